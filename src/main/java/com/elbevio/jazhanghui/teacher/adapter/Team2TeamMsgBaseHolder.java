/*
 * Base for the team message row holders, which share one row layout with an avatar, a send-status
 * area and a content container. The constructor finds the shared views and inflates the subclass
 * layout named by getContentResId into the container. It then calls inflateContentView so a
 * subclass can find its own views. setViewData stores the message and refreshes the avatar,
 * status, subclass content and click handling. Clicks on the content area are routed to
 * onItemClick.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.netease.nimlib.sdk.uinfo.UserInfoProvider;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.views.AvatarTextView;
import com.elbevio.jazhanghui.teacher.yunxin.NimUIKit;
import com.elbevio.jazhanghui.teacher.yunxin.cache.NimUserInfoCache;

public abstract class Team2TeamMsgBaseHolder {

    private View view;

    /**
     * 每个消息项都有的控件
     */
    private AvatarTextView userHeadIV;
    private RelativeLayout teamMsgContent;
    private ProgressBar mPbSending;
    private ImageView mImFail;

    protected IMMessage message;
    protected Context context;


    public Team2TeamMsgBaseHolder(View view, Context context) {
        this.view = view;
        this.context = context;
        // finview runs inside this constructor and calls the subclass's getContentResId and
        // inflateContentView before any subclass field initializers run. A subclass field set
        // there must have no initializer, because Java would reset it afterwards.
        finview();
    }

    protected <T extends View> T findViewById(int id) {
        return view.findViewById(id);
    }

    private void finview() {

        userHeadIV = (AvatarTextView) findViewById(R.id.userHeadIV);
        teamMsgContent = (RelativeLayout) findViewById(R.id.teamMsgContent);
        mPbSending = (ProgressBar) findViewById(R.id.pb_sending);
        mImFail = (ImageView) findViewById(R.id.imFail);

        // The content layout is inflated only into an empty container, so a row that already holds
        // content is not inflated a second time.
        if (teamMsgContent.getChildCount() == 0) {
            View.inflate(view.getContext(), getContentResId(), teamMsgContent);
        }
        inflateContentView();
    }

    /**
     * The message must be stored first because every later step reads it. The click listener is
     * set last, once the content is bound.
     */
    public void setViewData(IMMessage messageAttachment) {
        this.message = messageAttachment;
        setUserAvatar();
        setStatus();
        bindContentView();
        setClick();
    }

    /**
     * inflate one layout view
     *
     * @return layout resId
     */
    protected abstract int getContentResId();

    /**
     * 每个子区域的控件初始化
     */
    protected abstract void inflateContentView();

    /**
     * 绑定view
     */
    protected abstract void bindContentView();

    /**
     * 点击子区域回调
     */
    protected void onItemClick() {

    }

    /**
     * 设置用户头像
     */
    private void setUserAvatar() {
        String avatar = getAvatar(message.getFromAccount());
        // The fallback name is the sender's display name.
        CommonUtils.setAvator(userHeadIV, avatar, NimUserInfoCache.getInstance().getUserDisplayName(message.getFromAccount()));
    }


    /**
     * 获取ContactId的用户头像
     *
     * @param contactId 用户id
     * @return 头像地址
     */
    private String getAvatar(String contactId) {
        UserInfoProvider.UserInfo userInfo = NimUIKit.getUserInfoProvider().getUserInfo(contactId);
        // Returns an empty string when the provider has no info for the account.
        return userInfo != null ? userInfo.getAvatar() : "";
    }

    /**
     * 消息发送状态
     */
    private void setStatus() {
        MsgStatusEnum status = message.getStatus();
        // A failed message shows the fail icon and a sending message shows the progress bar. Every
        // other status hides both, which also clears state left by a previous message.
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


    /**
     * 设置子区域监听
     */
    private void setClick() {
        // A new listener is set on each bind. It calls onItemClick, whose default does nothing
        // unless a subclass overrides it.
        teamMsgContent.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The enter and exit calls wrap the dispatch so the tracing engine sees the whole
                // click.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                onItemClick();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }


    /**
     * 修改控件高宽
     */
    protected void setLayoutParams(int width, int height, View... views) {
        // Applies the same width and height to each given view; passing no views changes nothing.
        for (View v : views) {
            ViewGroup.LayoutParams maskParams = v.getLayoutParams();
            maskParams.width = width;
            maskParams.height = height;
            v.setLayoutParams(maskParams);
        }
    }


}
