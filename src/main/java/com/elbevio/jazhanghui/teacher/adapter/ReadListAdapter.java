package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.TeamExtServers;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.views.CircleImageView;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;

import java.util.List;

/**
 * Lists the accounts of one message's readers or non-readers, marking each member's teacher role
 * from the team's ext servers and showing an avatar or a two-character name fallback.
 */
public class ReadListAdapter extends BaseAdapter{
    private List<String> mReadOrUnReadAccount;
    private Context mContext;
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.avatar_teacher)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build();
    /**
     * Decodes avatars at 36dp square so the loader does not keep full-size bitmaps for small
     * circles.
     */
    private final ImageSize mImageSize = new ImageSize(DensityUtil.dip2px(36), DensityUtil.dip2px(36));

    private Team team;
    private TeamExtServers extServers;
    /**
     * Only holds the holder of the row last bound in getView; each row keeps its own holder in its
     * tag.
     */
    private ReadViewHolder viewHolder;

    public ReadListAdapter(Context context, List<String> readOrUnReadAccount) {
        this.mContext = context;
        this.mReadOrUnReadAccount = readOrUnReadAccount;
    }

    @Override
    public int getCount() {
        return mReadOrUnReadAccount.size();
    }

    @Override
    public Object getItem(int i) {
        return mReadOrUnReadAccount.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = View.inflate(mContext, R.layout.read_list_item,null);

            viewHolder = new ReadViewHolder(view);

            view.setTag(viewHolder);
        } else {

            viewHolder = (ReadViewHolder) view.getTag();

        }

        // Rebinding happens on every call, recycled or not, so setData must reset every view it
        // may have changed on an earlier account.
        viewHolder.setData(mReadOrUnReadAccount.get(i),i);

        return view;
    }

    /**
     * Must be called before the list is shown: setData reads team.getId() without a null check.
     */
    public void setTeam(Team team, TeamExtServers extServers){
        this.team = team;
        this.extServers = extServers;
    }

    public class ReadViewHolder{
        private View mTopDivider;
        private RelativeLayout mItemRlyt;
        private final TextView mAvatarTv;
        private final CircleImageView mAvatarIV;
        private TextView mName;
        private TextView mTeacherTypeTv;

        /**
         * Shared by every load started from this holder, so a failure always affects the row this
         * holder is bound to now.
         */
        ImageLoadingListener listener = new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {
                mAvatarTv.setVisibility(View.VISIBLE);
                mAvatarIV.setVisibility(View.GONE);
                String name = mName.getText().toString();
                int length = name.length();
                // Keeps the last two characters, e.g. "张小明" becomes "小明"; names of two characters
                // or fewer are shown whole, and an empty name leaves the text empty.
                if (length > 2) {
                    name = name.substring(length - 2);
                }
                mAvatarTv.setText(name);
            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {

            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        };


        public ReadViewHolder(View convertView) {
            mTopDivider = convertView.findViewById(R.id.v);
            mItemRlyt = (RelativeLayout) convertView.findViewById(R.id.ItemRlyt);
            mAvatarTv = (TextView) convertView.findViewById(R.id.avatarTv);
            mAvatarIV = (CircleImageView) convertView.findViewById(R.id.avatarIV);
            mName = (TextView) convertView.findViewById(R.id.name);
            mTeacherTypeTv = (TextView) convertView.findViewById(R.id.teacherTypeTv);
        }

        public void setData(String account,int position){
            // Only the first row shows the top divider; recycled rows must hide it again.
            mTopDivider.setVisibility(position == 0?View.VISIBLE:View.GONE);

            // Hidden first so a recycled row never keeps a role label from another account.
            mTeacherTypeTv.setVisibility(View.GONE);


            if(extServers != null && extServers.extServer != null && extServers.extServer.size() > 0) {
                for (TeamExtServers.ExtServer server : extServers.extServer) {
                    // The first matching server entry wins; later duplicates for the same account
                    // are ignored.
                    if (account.equals(server.id)) {
                        mTeacherTypeTv.setVisibility(View.VISIBLE);
                        mTeacherTypeTv.setText(getTeacherType(server.type));
                        break;
                    }
                }
            }

            // The name is set before the avatar because the text fallback is built from it.
            mName.setText(TeamDataCache.getInstance().getTeamMemberDisplayName(team.getId(), account));

            String avatar = getAvatar(account);

            if(TextUtils.isEmpty(avatar)){
                mAvatarTv.setVisibility(View.VISIBLE);
                mAvatarIV.setVisibility(View.GONE);
                String name = mName.getText().toString();
                int length = name.length();
                if (length > 2) {
                    name = name.substring(length - 2);
                }
                mAvatarTv.setText(name);
            }else{
                mAvatarTv.setVisibility(View.GONE);
                mAvatarIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(getAvatar(account), new ImageViewAware(mAvatarIV), options, mImageSize, listener, null);
            }

        }
        private String getTeacherType(String teacherType){
            // Codes "0", "1" and "2" map to three teacher roles; any other code gives an empty
            // label while the label stays visible. A null type would throw.
            return teacherType.equals("1") ? "辅导老师" : teacherType.equals("0") ? "主讲老师" : teacherType.equals("2") ? "班主任" : "";
        }

        private String getAvatar(String account) {
            UserInfoProvider.UserInfo userInfo =  NimUIKit.getUserInfoProvider().getUserInfo(account);
            // Gives an empty string for unknown users, which setData treats as having no avatar.
            return userInfo!=null?userInfo.getAvatar():"";
        }

    }
}
