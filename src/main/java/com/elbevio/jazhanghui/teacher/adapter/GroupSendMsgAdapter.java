/*
 * Shows a list of IM messages, picking one of four holder classes per row from the message type:
 * text, image, audio, or a custom attachment of type 3 shown as a file. getImageType maps each
 * message to 0–3, and the same value is the row's view type. The list therefore only hands back
 * recycled views whose tag holds the matching holder. Every holder is bound through the shared
 * base type's setViewData.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.extension.CustomAttachment;

import java.util.List;

public class GroupSendMsgAdapter extends BaseAdapter {
    private List<IMMessage> mMsgs;
    private Context mContext;
    private Team2TeamMsgBaseHolder msgViewHolder;

    public GroupSendMsgAdapter(Context context, List<IMMessage> contents){
        mMsgs = contents;
        mContext = context;
    }

    @Override
    public int getCount() {
        return mMsgs.size();
    }

    @Override
    public Object getItem(int i) {
        return mMsgs.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getViewTypeCount() {
        // Must equal the number of values getImageType can return, since ListView keeps a separate
        // recycle pool for each view type.
        return 4;
    }

    @Override
    public int getItemViewType(int position) {
        return getImageType(position);
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        IMMessage messageAttachment = mMsgs.get(i);

        int imageType = getImageType(i);
        // All four holders inflate the same layout; only the holder class stored in the tag
        // differs.
        if(view == null){
            view = View.inflate(mContext, R.layout.group_msg_item, null);
            switch (imageType){
                case 0:
                    msgViewHolder = new Team2TeamMsgTextHolder(view, mContext);
                    break;
                case 1:
                    msgViewHolder = new Team2TeamMsgImageHolder(view, mContext);
                    break;
                case 2:
                    msgViewHolder = new Team2TeamMsgAudioHolder(view, mContext);
                    break;
                case 3:
                    msgViewHolder = new Team2TeamMsgFileHolder(view, mContext);
                    break;

            }
            view.setTag(msgViewHolder);
        }else{
            // These casts hold because a recycled view always comes from the pool of the same view
            // type.
            switch (imageType){
                case 0:
                    msgViewHolder = (Team2TeamMsgTextHolder)view.getTag();
                    break;
                case 1:
                    msgViewHolder = (Team2TeamMsgImageHolder)view.getTag();
                    break;
                case 2:
                    msgViewHolder = (Team2TeamMsgAudioHolder)view.getTag();
                    break;
                case 3:
                    msgViewHolder = (Team2TeamMsgFileHolder)view.getTag();
                    break;

            }
        }

        msgViewHolder.setViewData(messageAttachment);
        return view;
    }

    /**
     * 根据消息类型显示相应的消息
     * @param position 元素位置
     * @return 文本=0，图片=1，语音=2，文件=3
     */
    private int getImageType(int position) {
        IMMessage item = mMsgs.get(position);
        // Starts at 0, so any message type not listed, and any custom attachment whose type is not
        // 3, is shown with the text holder.
        int imageType = 0;
        switch (item.getMsgType()) {
            case text:
                imageType = 0;
                break;
            case image:
                imageType = 1;
                break;
            case audio:
                imageType = 2;
                break;
            default:
                // Any non-null attachment here is cast to CustomAttachment. For example, getType()
                // 3 yields 3 (file), while 5 leaves the result at 0.
                MsgAttachment attachment = item.getAttachment();
                if (attachment != null) {
                    CustomAttachment customAttch = (CustomAttachment)attachment;
                    int type = customAttch.getType();
                    switch (type) {

                        case 3:
                            imageType = 3;
                            break;

                    }
                }
                break;
        }
        return imageType;
    }
}
