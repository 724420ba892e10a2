/*
 * Abstract base for chat message rows in a RecyclerView list. convert stores the holder's root
 * view, context, message and fling flag. findView then looks up the shared row widgets and
 * inflates the subclass's content layout into msgItemContent. setView fills in the name, avatar,
 * time, send status, click handlers, alignment and read state, then lets the subclass bind its own
 * content. Received messages sit on the left and sent ones on the right, and a missing or failed
 * avatar falls back to the last two characters of a display name. Subclasses supply the content
 * layout and binding, and may override the middle-item, click and long-click hooks.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.team.model.Team;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.StudentInfoActivity;
import com.elbevio.jazhanghui.teacher.dataCache.MessageRead;
import com.elbevio.jazhanghui.teacher.dataCache.MessageReadUtil;
import com.elbevio.jazhanghui.teacher.dto.TeamExtServers;
import com.elbevio.jazhanghui.teacher.utils.DateUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.views.CircleImageView;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.elbevio.jazhanghui.teacher.yunxin.cache.NimUserInfoCache;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.MsgListPanelAdapter;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 消息Item viewholder抽象基类
 * <p/>
 */
public abstract class MsgViewHolderBase extends
        RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
    /**
     * Reassigned on every convert call, together with view, message and isScrolling, so these
     * fields describe the row currently being bound, not an earlier message the recycled holder
     * showed.
     */
    protected Context context;

    protected View view;

    protected IMMessage message;

    /**
     * Failed-send indicator shown by setStatus for failed messages; tapping it reaches
     * onFailedBtnClick when the adapter has an event listener.
     */
    protected ImageView mImFail;

    /**
     * Read-receipt label under the bubble; setContent positions it and setIsReaded decides its
     * text and final visibility.
     */
    protected TextView mTvIsRead;

    // 长按事件响应processor
    protected View.OnLongClickListener longClickListener;


    /**
     * These widgets are looked up again by findView on every bind.
     */
    protected TextView mMsgItemTime;
    protected TextView mAvatarLeftTv;
    protected TextView mAvatarRightTv;
    protected CircleImageView mImageLeft;
    protected CircleImageView mImageRight;
    protected TextView mTextLeft;
    protected TextView mTextRight;
    protected TextView mTvLabel;
    protected ProgressBar mPbSending;
    protected RelativeLayout mNickNameRl;
    /**
     * Shared avatar options: avatar_teacher is shown while loading, and the image is cached in
     * memory and on disk.
     */
    private DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.avatar_teacher)
            .cacheInMemory(true).cacheOnDisc(true).build();
    /**
     * Target decode size of 48dp by 48dp handed to the image loader for avatars.
     */
    private final ImageSize mImageSize = new ImageSize(DensityUtil.dip2px(48), DensityUtil.dip2px(48));
    /**
     * MsgListPanelAdapter
     */
    protected BaseMultiItemFetchLoadAdapter adapter;
    /**
     * Fling flag passed to convert; the base class only stores it for subclasses.
     */
    protected boolean isScrolling;
    protected RelativeLayout mMsgBody;
    protected RelativeLayout mMsgItemContent;
    protected RelativeLayout body;

    public MsgViewHolderBase(BaseMultiItemFetchLoadAdapter messageAdapter) {
        super(messageAdapter);
        this.adapter = messageAdapter;
    }

    /**
     * Hook run when the content area is tapped; the default does nothing.
     */
    protected void onItemClick() {
    }

    /**
     * Return true to claim the long press, which stops the base handler from calling the adapter's
     * onViewHolderLongClick; the default false lets the adapter handle it.
     */
    protected boolean onItemLongClick() {
        return false;
    }

    /**
     * Item内容的布局资源
     */
    protected abstract int getContentResId();

    /**
     * Item内容控件的findView
     */
    protected abstract void inflateContentView();

    /**
     * Item内容控件的数据绑定
     */
    protected abstract void bindContentView();

    /**
     * 是否显示通知消息
     */
    protected boolean isMiddleItem() {
        // Returning true centres the content and body horizontally in setContent, and skips the
        // step there that shows the read label.
        return false;
    }

    /**
     * 是否显示头像
     */
    protected boolean isShowHeadImage() {
        return true;
    }

    /**
     * 是否显示气泡
     */
    protected boolean isShowBubble() {
        return true;
    }

    /**
     * 获取MsgListPanelAdapter
     *
     * @return MsgListPanelAdapter
     */
    protected final MsgListPanelAdapter getMsgAdapter() {
        // The adapter given to the constructor must be a MsgListPanelAdapter, or this cast throws
        // ClassCastException; the time, click, read and teacher-label steps all go through it.
        return (MsgListPanelAdapter) adapter;
    }

    /**
     * Only FileAttachment messages trigger a download through the NIM MsgService; other attachment
     * types and a null attachment are ignored.
     */
    protected void downloadAttachment() {
        if (message.getAttachment() != null && message.getAttachment() instanceof FileAttachment) {
            // start download
            NIMClient.getService(MsgService.class).downloadAttachment(message, true);
        }
    }


    /**
     * Each view must already have layout params, for example from being attached to a parent,
     * because they are fetched and edited in place rather than created.
     */
    protected void setLayoutParams(int width, int height, View... views) {
        for (View view : views) {
            ViewGroup.LayoutParams vl = view.getLayoutParams();
            vl.width = width;
            vl.height = height;
            view.setLayoutParams(vl);
        }
    }

    /**
     * Unchecked cast to whatever type the caller assigns to; a mismatched id type fails with
     * ClassCastException at the assignment.
     */
    protected <T extends View> T findViewById(int id) {
        return (T) view.findViewById(id);
    }

    /**
     * Direction In means the message was received, so it is drawn on the left.
     */
    protected boolean isReceivedMessage() {
        return message.getDirect() == MsgDirectionEnum.In;
    }

    @Override
    public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isFling) {
        // The fields are set before findView and setView because both of them read view, context
        // and message.
        this.view = holder.getConvertView();
        this.context = holder.getContext();
        this.message = data;
        this.isScrolling = isFling;
        findView();
        setView();
    }

    /**
     * If msgItemContent already has children from an earlier bind, the content layout is not
     * inflated again, and inflateContentView only re-finds the subclass's views.
     */
    protected final void findView() {
        mMsgItemTime = findViewById(R.id.msgItemTime);
        mAvatarRightTv = findViewById(R.id.avatarRightTv);
        mAvatarLeftTv = findViewById(R.id.avatarLeftTv);
        mImageLeft = findViewById(R.id.imageLeft);
        mImageRight = findViewById(R.id.imageRight);
        mNickNameRl = findViewById(R.id.nickNameRl);
        mTextLeft = findViewById(R.id.textLeft);
        mTextRight = findViewById(R.id.textRight);
        mTvLabel = findViewById(R.id.tvLabel);
        mMsgBody = findViewById(R.id.msgBody);
        body = findViewById(R.id.body);
        mMsgItemContent = findViewById(R.id.msgItemContent);
        mImFail = findViewById(R.id.imFail);
        mPbSending = findViewById(R.id.pb_sending);
        mTvIsRead = findViewById(R.id.tvIsRead);
        if (mMsgItemContent.getChildCount() == 0) {
            View.inflate(view.getContext(), getContentResId(), mMsgItemContent);
        }
        inflateContentView();
    }

    /**
     * The order matters here. setNameTextView runs before setHeadImageView so mTextLeft already
     * holds the name that the avatar failure fallback reads. setContent makes the read label
     * visible for side rows before setIsReaded settles it. bindContentView runs last, so a
     * subclass can override anything set earlier.
     */
    protected final void setView() {
        setNameTextView();
        setHeadImageView();
        setTimeTextView();
        setStatus();
        setOnClickListener();
        setContent();
        setIsReaded();
        bindContentView();
    }

    private void setTimeTextView() {
        // The adapter decides whether this row gets a timestamp header, and DateUtils formats the
        // message time for it.
        if (getMsgAdapter().needShowTime(message)) {
            mMsgItemTime.setVisibility(View.VISIBLE);
            String text = DateUtils.getTimeShowString(message.getTime(), false);
            mMsgItemTime.setText(text);
        } else {
            mMsgItemTime.setVisibility(View.GONE);
        }
    }

    private void setStatus() {
        // fail shows the failure icon, sending shows the progress bar, and every other status
        // hides both.
        MsgStatusEnum status = message.getStatus();
        switch (status) {
            case fail:
                mPbSending.setVisibility(View.GONE);
                mImFail.setVisibility(View.VISIBLE);
                break;
            case sending:
                mPbSending.setVisibility(View.VISIBLE);
                mImFail.setVisibility(View.GONE);
                break;
            default:
                mPbSending.setVisibility(View.GONE);
                mImFail.setVisibility(View.GONE);
                break;
        }
    }

    private void setHeadImageView() {

        // The avatar side is chosen from the direction: left for received messages, right for sent
        // ones.
        final CircleImageView show = isReceivedMessage() ? mImageLeft : mImageRight;
        final CircleImageView hide = isReceivedMessage() ? mImageRight : mImageLeft;

        final TextView showTv = isReceivedMessage() ? mAvatarLeftTv : mAvatarRightTv;
        final TextView hideTv = isReceivedMessage() ? mAvatarRightTv : mAvatarLeftTv;

        // The opposite side's image and initials are made INVISIBLE rather than GONE, so they
        // still take up layout space.
        hide.setVisibility(View.INVISIBLE);
        hideTv.setVisibility(View.INVISIBLE);

        show.setVisibility(View.VISIBLE);
        showTv.setVisibility(View.INVISIBLE);
        // getAvatar returns an empty string when the provider has no user info, so missing info
        // falls through to the text avatar below.
        String avatar = getAvatar(message.getFromAccount());
        if (TextUtils.isEmpty(avatar)) {
            showTv.setVisibility(View.VISIBLE);
            show.setVisibility(View.INVISIBLE);
            String username = NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount());
            if (!TextUtils.isEmpty(username)) {
                // Only the last two characters are kept, so "abcd" shows as "cd", while names of
                // one or two characters are shown unchanged.
                int length = username.length();
                if (length > 2) {
                    username = username.substring(length - 2);
                }
                showTv.setText(username);
            }
        } else {
            showTv.setVisibility(View.INVISIBLE);
            show.setVisibility(View.VISIBLE);
            // The image is loaded asynchronously into the shown avatar using the shared options
            // and 48dp size; only the failure callback acts, and the trailing null means no
            // progress listener.
            ImageLoader.getInstance().displayImage(avatar, new ImageViewAware(show), options, mImageSize, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {

                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    // On a failed load the avatar switches to text taken from mTextLeft, which
                    // setNameTextView filled earlier; if that text is empty, the label is set to
                    // empty.
                    showTv.setVisibility(View.VISIBLE);
                    show.setVisibility(View.INVISIBLE);
                    String username = mTextLeft.getText().toString();
                    int length = username.length();
                    if (length > 2) {
                        username = username.substring(length - 2);
                    }
                    showTv.setText(username);
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {

                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            }, null);
        }
    }

    private String getAvatar(String account) {
        // Asks the UI kit's user info provider for the sender's avatar URL.
        UserInfoProvider.UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(account);
        return userInfo != null ? userInfo.getAvatar() : "";
    }

    private void setOnClickListener() {
        // The failure-icon and read-label click handlers are attached only when the adapter has an
        // event listener.
        if (getMsgAdapter().getEventListener() != null) {
            mImFail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    getMsgAdapter().getEventListener().onFailedBtnClick(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });

            mTvIsRead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    getMsgAdapter().getEventListener().onReadBtnClick(message);
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
        }

        mMsgItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onItemClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        // A long press is passed to the adapter's listener, with the content view, the row view
        // and the message, only when onItemLongClick declines it and a listener exists. Only in
        // that case is it consumed.
        longClickListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                boolean ret = false;
                if (!onItemLongClick() && getMsgAdapter().getEventListener() != null) {
                    ret = true;
                    getMsgAdapter().getEventListener().onViewHolderLongClick(mMsgItemContent, view, message);
                }
                return ret;
            }
        };
        mMsgItemContent.setOnLongClickListener(longClickListener);
        // A tap on an avatar in a team session goes to the session listener, if one is set; in
        // other session types it opens the student info screen.
        View.OnClickListener portraitListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // 头像点击事件
                if (message.getSessionType() == SessionTypeEnum.Team) {
                    if (NimUIKit.getSessionListener() != null) {
                        NimUIKit.getSessionListener().onAvatarClicked(context, message);
                    }
                } else {
                    goToStudentInfo();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        };

        View.OnLongClickListener portraitLongListener = new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (NimUIKit.getSessionListener() != null) {
                    NimUIKit.getSessionListener().onAvatarLongClicked(context, message);
                }

                // The press is always consumed, even when no session listener is set.
                return true;
            }
        };

        // Listeners are attached only to the left-side avatar and initials, so tapping your own
        // right-side avatar does nothing.
        mImageLeft.setOnClickListener(portraitListener);
        mAvatarLeftTv.setOnClickListener(portraitListener);
        mImageLeft.setOnLongClickListener(portraitLongListener);
        mAvatarLeftTv.setOnLongClickListener(portraitLongListener);

    }

    private void setLongClickListener() {


    }

    /**
     * For received team messages the member's team display name and the teacher label are shown.
     * Otherwise the user display name is still written into mTextLeft but hidden, which keeps it
     * available for the avatar failure fallback.
     */
    public void setNameTextView() {
        if (message.getSessionType() == SessionTypeEnum.Team && isReceivedMessage()) {
            mTextLeft.setVisibility(View.VISIBLE);
            mTvLabel.setVisibility(View.VISIBLE);
            // This hides the label again unless the sender matches a teacher entry, so the VISIBLE
            // set just above can be undone.
            setTeacherLabel();
            mTextLeft.setText(TeamDataCache.getInstance().getTeamMemberDisplayName(message.getSessionId(), message.getFromAccount()));
        } else {
            mTextLeft.setText(NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount()));
            mTextLeft.setVisibility(View.GONE);
            mTvLabel.setVisibility(View.GONE);
        }
    }

    private void setContent() {

        // New params for the content, the body and the read label replace the current ones on
        // every bind, so rules from a previous message do not carry over.
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams contentParamsBody = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams contentParamsTv = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A middle item is centred and gets no left or right rule; its read label is only placed
        // below the body.
        if (isMiddleItem()) {
            contentParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            contentParamsBody.addRule(RelativeLayout.CENTER_HORIZONTAL);
        } else {
            if (isReceivedMessage()) {
                contentParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                contentParamsBody.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                // In both directions the read label's right edge lines up with the body's right
                // edge.
                contentParamsTv.addRule(RelativeLayout.ALIGN_RIGHT, R.id.body);
            } else {
                contentParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                contentParamsBody.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                contentParamsTv.addRule(RelativeLayout.ALIGN_RIGHT, R.id.body);

            }
            // Made visible here for side rows only; setIsReaded, which runs later, may hide it
            // again.
            mTvIsRead.setVisibility(View.VISIBLE);
        }
        contentParamsTv.addRule(RelativeLayout.BELOW,R.id.body);
        // A 5dp gap separates the read label from the body above it.
        contentParamsTv.topMargin = DensityUtil.dip2px(context,5);
        mMsgItemContent.setLayoutParams(contentParams);
        body.setLayoutParams(contentParamsBody);
        mTvIsRead.setLayoutParams(contentParamsTv);
    }

    /**
     * Received messages never show the label. P2P messages show 已读 or 未读 from isRemoteRead. Team
     * messages hide it when the adapter's isShowRead is "0", and otherwise show an unread count.
     */
    private void setIsReaded() {
        if (isReceivedMessage()) {
            mTvIsRead.setVisibility(View.GONE);
        } else {
            if (message.getSessionType() == SessionTypeEnum.P2P) {
                mTvIsRead.setVisibility(View.VISIBLE);
                if (message.isRemoteRead()) {
                    mTvIsRead.setText("已读");
                } else {
                    mTvIsRead.setText("未读");
                }
            } else {
                if (!"0".equals(getMsgAdapter().getIsShowRead())) {
                    mTvIsRead.setVisibility(View.VISIBLE);
                    Team team = getMsgAdapter().getTeam();
                    if (team != null) {
                        int memberCount = team.getMemberCount();
                        // The starting count is the member count minus one, which leaves out the
                        // sender. For example, 10 members and 3 read records give 10-3-1=6, shown
                        // as 6人未读, while 9 or more records give 全部已读.
                        mTvIsRead.setText((memberCount - 1) + "人未读");
                        String uuid = message.getUuid();
                        // The lookup uses the last character of the uuid, the full uuid and "1" as
                        // arguments, so the uuid must be non-empty or substring throws.
                        String testUuid = uuid.substring(uuid.length() - 1);
                        List<MessageRead> readCountMessage = MessageReadUtil.getInstance().getReadCountMessage(testUuid, uuid, "1");
                        // When the lookup returns null, the label keeps the member count minus one
                        // text set above.
                        if (readCountMessage != null) {
                            if ((memberCount - (readCountMessage.size()) - 1) > 0) {
                                mTvIsRead.setText((memberCount - (readCountMessage.size()) - 1) + "人未读");
                            } else {
                                mTvIsRead.setText("全部已读");
                            }
                        }
                    }
                } else {
                    mTvIsRead.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * 给老师标识标签
     */
    private void setTeacherLabel() {
        // The label is hidden by default and shown only when the sender's account equals an
        // extServer id; the first match decides the text.
        mTvLabel.setVisibility(View.GONE);
        TeamExtServers teamExtServers = getMsgAdapter().getTeamExtServers();
        if (teamExtServers != null && teamExtServers.extServer != null) {
            if (teamExtServers.extServer.size() > 0) {
                for (TeamExtServers.ExtServer extServer : teamExtServers.extServer) {
                    if (message.getFromAccount().equals(extServer.id)) {
                        mTvLabel.setVisibility(View.VISIBLE);
                        mTvLabel.setText(getTeacherType(extServer.type));
                        break;
                    }
                }
            }
        }
    }

    /**
     * 通过老师类型返回对应文案
     */
    private String getTeacherType(String type) {
        // Maps "0", "1" and "2" to their role labels and any other value to an empty string; type
        // must not be null, since equals is called on it.
        return type.equals("1") ? "辅导老师" : type.equals("0") ? "主讲老师" : type.equals("2") ? "班主任" : "";
    }

    /**
     * 通过account跳转至学生信息
     */
    private void goToStudentInfo() {
        // The student info screen opens only when the cache has user info for the sender and that
        // info has no extension map; it passes from "1" and the sender's account as student_id.
        NimUserInfoCache userInfoCache = NimUserInfoCache.getInstance();
        NimUserInfo userInfo = userInfoCache.getUserInfo(message.getFromAccount());
        if (userInfo != null) {
            Map<String, Object> extension = userInfo.getExtensionMap();
            if (extension == null) {
                Intent intent = new Intent(context, StudentInfoActivity.class);
                intent.putExtra("from", "1");
                intent.putExtra("student_id", message.getFromAccount());
                context.startActivity(intent);

            }
        }
    }


}
