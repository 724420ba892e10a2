package com.elbevio.jazhanghui.teacher.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.attachment.NotificationAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageLoadListener;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.utils.AitHelper;
import com.elbevio.jazhanghui.teacher.utils.DateUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.views.CircleImageView;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.emoji.MoonUtil;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomNoTalkingAttachment;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.TeamNotificationHelper;
import com.elbevio.jazhanghui.teacher.yunxin.uinfo.UserInfoHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Binds one recent-contact row: title, avatar, unread badge, last-message digest, send status and
 * time.
 */
public class RecentContactViewHolder {
    private View view;
    private CircleImageView avatarIV;
    private TextView avatarTv;
    private TextView unreadCountTv;
    private TextView fromNickNameTv;
    private TextView lastMsgContentTv;
    private ImageView msgStatusIv;
    private TextView timeTv;

    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.avatar_teacher)
            .cacheInMemory(true)
            .cacheOnDisc(true)
            .build();
    /**
     * Avatars are decoded at 48dp square to match the row's avatar size.
     */
    private final ImageSize mImageSize = new ImageSize(DensityUtil.dip2px(48), DensityUtil.dip2px(48));

    public RecentContactViewHolder(View view){
        this.view = view;
        findView();
    }
    private void findView() {
        avatarIV = (CircleImageView) findViewById(R.id.avatarIV);
        avatarTv = (TextView) findViewById(R.id.avatarTv);
        unreadCountTv = (TextView) findViewById(R.id.unreadCountTv);
        fromNickNameTv = (TextView) findViewById(R.id.fromNickNameTv);
        lastMsgContentTv = (TextView) findViewById(R.id.lastMsgContentTv);
        msgStatusIv = (ImageView) findViewById(R.id.msgStatusIv);
        timeTv = (TextView) findViewById(R.id.timeTv);
    }

    private View findViewById(int id){
        return view.findViewById(id);
    }

    public void setViewData(RecentContact recentContact){
        // The title must be set before setAvatar, which builds its text fallback from this label.
        updateNickLabel(UserInfoHelper.getUserTitleName(recentContact.getContactId(), recentContact.getSessionType()));

        setAvatar(recentContact);
        int unreadNum = recentContact.getUnreadCount();
        unreadCountTv.setVisibility(unreadNum > 0 ? View.VISIBLE : View.GONE);
        // The count is set even when hidden; above 99 it reads "99+".
        unreadCountTv.setText(unreadCountShowRule(unreadNum));

        setLastMsg(recentContact);
    }

    private void setAvatar(RecentContact recentContact) {
        // Session types other than P2P and Team leave the avatar views as the recycled row had
        // them.
        if (recentContact.getSessionType() == SessionTypeEnum.P2P) {
            String avatar = getAvatar(recentContact.getContactId());
            if(TextUtils.isEmpty(avatar)){
                avatarTv.setVisibility(View.VISIBLE);
                avatarIV.setVisibility(View.GONE);
                String name = fromNickNameTv.getText().toString();
                int length = name.length();
                // Uses the last two characters of the title, e.g. "李老师" becomes "老师"; shorter
                // titles are shown whole.
                if (length > 2) {
                    name = name.substring(length - 2);
                }
                avatarTv.setText(name);
            }else{
                avatarTv.setVisibility(View.GONE);
                avatarIV.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().displayImage(avatar, new ImageViewAware(avatarIV), options, mImageSize, listener, null);
            }
        } else if (recentContact.getSessionType() == SessionTypeEnum.Team){
            avatarTv.setVisibility(View.GONE);
            avatarIV.setVisibility(View.VISIBLE);
            Team team = TeamDataCache.getInstance().getTeamById(recentContact.getContactId());
            if(team != null){
                // Team icons go through a different loader; a failed load there does not switch to
                // the text fallback.
                ImageWorkFactory.getFetcher().loadImage(team.getIcon(), avatarIV, R.drawable.group_data_default_avatar, null, false, false);
            }else{
                avatarIV.setImageResource(R.drawable.group_data_default_avatar);
            }
        }
    }

    private String getAvatar(String account) {
        UserInfoProvider.UserInfo userInfo =  NimUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo!=null?userInfo.getAvatar():"";
    }

    /**
     * Falls back to the name text when status code 0 is reported.
     */
    ImageLoadListener loadListener = new ImageLoadListener() {
        @Override
        public void onLoadFinished(String url, Bitmap btmp, int statusCode) {
            if(statusCode==ImageLoadListener.STATUS_FAIL){
                avatarTv.setVisibility(View.VISIBLE);
                avatarIV.setVisibility(View.GONE);
                String name = fromNickNameTv.getText().toString();
                int length = name.length();
                if (length > 2) {
                    name = name.substring(length - 2);
                }
                avatarTv.setText(name);
            }
        }
    };

    /**
     * Shared by all loads from this holder; on failure it replaces the image with the last two
     * characters of the current title.
     */
    ImageLoadingListener listener = new ImageLoadingListener() {
        @Override
        public void onLoadingStarted(String s, View view) {

        }

        @Override
        public void onLoadingFailed(String s, View view, FailReason failReason) {
            avatarTv.setVisibility(View.VISIBLE);
            avatarIV.setVisibility(View.GONE);
            String name = fromNickNameTv.getText().toString();
            int length = name.length();
            if (length > 2) {
                name = name.substring(length - 2);
            }
            avatarTv.setText(name);
        }

        @Override
        public void onLoadingComplete(String s, View view, Bitmap bitmap) {

        }

        @Override
        public void onLoadingCancelled(String s, View view) {

        }
    };

    private void setLastMsg(RecentContact recent) {
        // The digest is built first; status icon and time follow and always overwrite the recycled
        // row's values.
        MoonUtil.identifyRecentVHFaceExpressionAndTags(NimUIKit.getContext(), lastMsgContentTv, getContent(recent), 0, 0.45f);
        MsgStatusEnum status = recent.getMsgStatus();
        switch (status) {
            case fail:
                msgStatusIv.setImageResource(R.drawable.send_fail_alert_icon);
                msgStatusIv.setVisibility(View.VISIBLE);
                break;
            case sending:
                msgStatusIv.setImageResource(R.drawable.recent_contact_sending);
                msgStatusIv.setVisibility(View.VISIBLE);
                break;
            default:
                msgStatusIv.setVisibility(View.GONE);
                break;
        }

        // The boolean argument is passed to DateUtils and is fixed for every row.
        String timeString = DateUtils.getTimeShowString(recent.getTime(), true);
        timeTv.setText(timeString);
    }

    private String getContent(RecentContact recent) {
        String content;
        if (recent.getSessionType() == SessionTypeEnum.P2P) {
            content = descOfMsg(recent);
        } else { // 群聊
            content = descOfMsg(recent);
            String fromId = recent.getFromAccount();

            // Team digests get the sender's team nickname prefixed, except for the user's own
            // messages and for notifications, which already name their actors.
            if (!TextUtils.isEmpty(fromId)
                    && !fromId.equals(NimUIKit.getAccount())
                    && !(recent.getAttachment() instanceof NotificationAttachment)) {
                String tid = recent.getContactId();
                String teamNick = getTeamUserDisplayName(tid, fromId);
                content = teamNick + ": " + content;
            }

            // Once a team chat has no unread messages, its @-mention flag is cleared; while unread
            // remains, the digest carries the mention alert.
            if (AitHelper.hasAitExtention(recent)) {
                if (recent.getUnreadCount() == 0) {
                    AitHelper.clearRecentContactAited(recent);
                } else {
                    content = AitHelper.getAitAlertString(content);
                }
            }
        }
        return content;
    }

    /**
     * Text messages show their raw content; tip messages try the remote extension and then the
     * default digest; anything else with no attachment is unknown.
     */
    private String descOfMsg(RecentContact recent) {
        String content;
        // 根据消息类型显示 缩略消息
        if (recent.getMsgType() == MsgTypeEnum.text) {
            content = recent.getContent();
        } else if (recent.getMsgType() == MsgTypeEnum.tip) {
            content = getDigestOfTipMsg(recent);
            if (content == null) {
                content = getDefaultDigest(null, recent);
            }
        } else if (recent.getAttachment() != null) {
            content = getDefaultDigest(recent.getAttachment(), recent);
        } else {
            content = "未知消息";
        }
        return content;
    }

    private String getDigestOfTipMsg(RecentContact recent) {
        // 根据RecentContact获取自定义消息
        String msgId = recent.getRecentMessageId();
        List<String> uuids = new ArrayList<>(1);
        uuids.add(msgId);
        // A blocking local query on the binding thread, run for each tip row that is bound.
        List<IMMessage> msgs = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
        if (msgs != null && !msgs.isEmpty()) {
            IMMessage msg = msgs.get(0);
            Map<String, Object> content = msg.getRemoteExtension();
            if (content != null && !content.isEmpty()) {
                // Returns whatever the "content" extension key holds, which may be null and then
                // sends the caller to the default digest.
                return (String) content.get("content");
            }
        }
        return null;
    }

    private String getDefaultDigest(MsgAttachment attachment, RecentContact recent) {
        String content;
        switch (recent.getMsgType()){
            case text:
                content = recent.getContent();
                break;
            case image:
                content = "[图片]";
                break;
            case video:
                content = "[视频]";
                break;
            case audio:
                content = "[语音消息]";
                break;
            case location:
                content = "[位置]";
                break;
            case file:
                content = "[文件]";
                break;
            case tip:
                List<String> uuids = new ArrayList<String>();
                uuids.add(recent.getRecentMessageId());
                // Used when the tip's extension gave no text; with no stored message a generic
                // notice label is shown.
                List<IMMessage> messages = NIMClient.getService(MsgService.class).queryMessageListByUuidBlock(uuids);
                if (messages != null && messages.size() > 0) {
                    content = messages.get(0).getContent();
                }else{
                    content = "[通知提醒]";
                }
                break;
            case notification:
                content = TeamNotificationHelper.getTeamNotificationText(recent.getContactId(), recent.getFromAccount(),
                        (NotificationAttachment)recent.getAttachment());
                break;
            default:
                // Custom attachments are told apart only by their numeric type; the cast for type
                // 2 assumes that type is always a CustomNoTalkingAttachment.
                if(attachment != null && attachment instanceof CustomAttachment){
                    // custom types: 3 file, 2 team no-talking, 1 must-reach notice
                    int type=((CustomAttachment) attachment).getType();
                    if(type==3){
                        content="[文件]";
                    }else if(type==2){
                        content=((CustomNoTalkingAttachment)attachment).getContent();
                        // An empty no-talking text falls back to a fixed member-mute label.
                        if(TextUtils.isEmpty(content)){
                            content= "普通成员禁言";
                        }
                    }else if(type==1){
                        content = "[必达通知]";
                    } else{
                        content="未知消息";
                    }
                }else{
                    content = "未知消息";
                }
                break;
        }

        return content;
    }

    private String getTeamUserDisplayName(String tid, String fromId) {
        return TeamDataCache.getInstance().getTeamMemberDisplayName(tid, fromId);
    }

    private void updateNickLabel(String displayName) {
        fromNickNameTv.setText(displayName);
    }

    protected String unreadCountShowRule(int unread) {
        return unread > 99 ? "99+" : String.valueOf(unread);
    }
}
