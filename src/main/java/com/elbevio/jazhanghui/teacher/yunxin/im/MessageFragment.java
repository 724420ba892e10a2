/*
 * A chat screen fragment built around one list of IMMessage items, shared by the RecyclerView
 * adapter, the history loader and the SDK observers. onViewCreated registers the observers and
 * loads the newest page. When the list is scrolled to its top, loadHistory fetches the page before
 * the oldest shown message. withoutShown drops messages whose uuid is already listed. Outgoing
 * messages go through sendMessage, which appends this session's messages and then hands them to
 * MsgService. The input actions get this fragment as their ModuleProxy and get their activity
 * results back by index. Observers are removed in onDestroyView, and visible follows onResume and
 * onPause.
 */
package com.elbevio.jazhanghui.teacher.yunxin.im;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.attachment.FileAttachment;
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.QueryDirectionEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dataCache.MessageReadUtil;
import com.elbevio.jazhanghui.teacher.yunxin.cache.TeamDataCache;
import com.elbevio.jazhanghui.teacher.yunxin.customnotification.TeamReadChangeWatcher;
import com.elbevio.jazhanghui.teacher.yunxin.im.audio.MessageAudioControl;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.actions.BaseAction;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.actions.ConfirmAction;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.actions.FileShareAction;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.actions.ImageAction;
import com.elbevio.jazhanghui.teacher.yunxin.im.input.actions.PhotographAction;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.ModuleProxy;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.BaseMultiItemFetchLoadAdapter;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.list.MsgListPanelAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 聊天界面：一个会话（单聊或群聊）的消息列表和输入面板。
 * <p/>
 * The history comes from MsgService page by page (older pages as the list is scrolled to its
 * top); messages received, and status changes of messages (sent, failed, read by the other side,
 * voice played), reach the list through MsgServiceObserve. Team sessions also redraw when
 * students report having read a message (TeamReadChangeWatcher, while the screen is shown). While
 * the screen is shown, the session's unread count stays at 0.
 */
public class MessageFragment extends BaseMessageFragment implements ModuleProxy,
        MsgListPanelAdapter.ViewHolderEventListener, TeamReadChangeWatcher {

    /**
     * ARG_ACCOUNT holds the session id, which for Team sessions is the team id used with
     * TeamDataCache.
     */
    private static final String ARG_ACCOUNT = "account";
    private static final String ARG_SESSION_TYPE = "sessionType";
    /**
     * Uuid of a message to show first instead of the newest ones (must be on the first page).
     */
    private static final String ARG_ANCHOR = "anchor";

    /**
     * A query that returns fewer messages than this ends the fetching of older pages.
     */
    private static final int PAGE_SIZE = 20;

    private String sessionId;
    private SessionTypeEnum sessionType;
    private String anchorUuid;

    private RecyclerView messageListView;
    private MsgListPanelAdapter adapter;
    /**
     * Passed to the adapter when it is built. indexOf, withoutShown, the first page load and
     * status updates read or change it directly.
     */
    private final List<IMMessage> items = new ArrayList<IMMessage>();

    private EditText messageEditText;
    private LinearLayout actionsLayout;
    /**
     * A position in this list is that action's index, which onActivityResult uses to route results
     * back.
     */
    private final List<BaseAction> actions = new ArrayList<BaseAction>();

    /**
     * Set between onResume and onPause; incoming messages clear the unread count only while it is
     * true.
     */
    private boolean visible;

    /**
     * containerId goes into a field rather than the arguments bundle, so only the session values
     * come back from getArguments.
     */
    public static MessageFragment newInstance(String sessionId, SessionTypeEnum sessionType, String anchorUuid,
                                              int containerId) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(ARG_ACCOUNT, sessionId);
        args.putSerializable(ARG_SESSION_TYPE, sessionType);
        args.putString(ARG_ANCHOR, anchorUuid);
        fragment.setArguments(args);
        fragment.setContainerId(containerId);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requires the arguments bundle set by newInstance.
        Bundle args = getArguments();
        sessionId = args.getString(ARG_ACCOUNT);
        sessionType = (SessionTypeEnum) args.getSerializable(ARG_SESSION_TYPE);
        anchorUuid = args.getString(ARG_ANCHOR);

        View view = inflater.inflate(R.layout.nim_message_fragment, container, false);
        // The adapter must exist before onViewCreated registers the observers and starts the first
        // load, because both write to it.
        initMessageList(view);
        initInputPanel(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registering before the first load means messages that arrive during the query are not
        // lost, and withoutShown keeps the loaded page from adding them a second time.
        registerObservers(true);
        loadHistory(MessageBuilder.createEmptyMessage(sessionId, sessionType, 0), true);
    }

    @Override
    public void onResume() {
        super.onResume();
        visible = true;
        // Clears unread messages as soon as the screen is shown.
        NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
        if (sessionType == SessionTypeEnum.Team) {
            // read reports that came while another screen was shown
            MessageReadUtil.getInstance().setTeamReadChangeWatcher(this);
            adapter.notifyDataChanged();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        visible = false;
        // Stops any voice clip that is playing so it does not go on behind another screen.
        MessageAudioControl.getInstance(getActivity()).stopAudio();
        if (sessionType == SessionTypeEnum.Team) {
            // Unset while paused so updateReaded is not called for a hidden screen. Reports that
            // arrive meanwhile are picked up by the redraw in onResume.
            MessageReadUtil.getInstance().setTeamReadChangeWatcher(null);
        }
    }

    @Override
    public void onDestroyView() {
        // Uses the same observer instances as the registration; without this, callbacks would
        // still reach a fragment whose view is gone.
        registerObservers(false);
        super.onDestroyView();
    }

    // ---- message list

    private void initMessageList(View view) {
        messageListView = (RecyclerView) view.findViewById(R.id.messageListView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // a short history sits right above the input panel
        layoutManager.setStackFromEnd(true);
        messageListView.setLayoutManager(layoutManager);
        adapter = new MsgListPanelAdapter(messageListView, items);
        adapter.setEventListener(this);
        if (sessionType == SessionTypeEnum.Team) {
            // getTeamById returns null for an empty or unknown id, so the adapter can receive null
            // here.
            adapter.setTeam(TeamDataCache.getInstance().getTeamById(sessionId));
        }
        adapter.setOnFetchMoreListener(new BaseMultiItemFetchLoadAdapter.RequestFetchMoreListener() {
            @Override
            public void onFetchMoreRequested() {
                // items.get(0) is the oldest message shown. This relies on items being non-empty,
                // which holds once a full first page has switched fetch-more on.
                loadHistory(items.get(0), false);
            }
        });
        messageListView.setAdapter(adapter);
        messageListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, android.view.MotionEvent event) {
                // touching the list puts the keyboard and the action panel away
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    shouldCollapseInputPanel();
                }
                // Returning false leaves the touch to the list, so scrolling and row clicks still
                // work.
                return false;
            }
        });
    }

    /**
     * first: the newest page (anchor is an empty message); otherwise the page older than the
     * anchor, the oldest message shown.
     */
    private void loadHistory(IMMessage anchor, final boolean first) {
        NIMClient.getService(MsgService.class)
                .queryMessageListEx(anchor, QueryDirectionEnum.QUERY_OLD, PAGE_SIZE, true)
                .setCallback(new RequestCallbackWrapper<List<IMMessage>>() {
                    @Override
                    public void onResult(int code, List<IMMessage> result, Throwable exception) {
                        // The answer can arrive after the view is destroyed; the page is then
                        // dropped.
                        if (getView() == null) {
                            return;
                        }
                        // A null result, for example on failure, is treated as an empty page.
                        List<IMMessage> page = withoutShown(result != null ? result : Collections.<IMMessage>emptyList());
                        // hasMore is judged on the raw result, not the filtered page. For example,
                        // 20 results with 3 already shown adds 17 rows and still allows another
                        // fetch.
                        boolean hasMore = result != null && result.size() >= PAGE_SIZE;
                        downloadAttachments(page);
                        if (first) {
                            // Inserted at the front because pushed messages may already be in the
                            // list, and they are newer than this page.
                            items.addAll(0, page);
                            adapter.setFetchMoreEnable(hasMore);
                            adapter.notifyDataChanged();
                            scrollToAnchorOrBottom();
                        } else {
                            adapter.fetchMoreComplete(page, hasMore);
                        }
                    }
                });
    }

    /**
     * Builds a set of the listed uuids and keeps the other messages in their order. Duplicates
     * inside messages itself are kept, because only items fills the set.
     */
    private List<IMMessage> withoutShown(List<IMMessage> messages) {
        Set<String> shown = new HashSet<String>();
        for (IMMessage item : items) {
            shown.add(item.getUuid());
        }
        List<IMMessage> result = new ArrayList<IMMessage>();
        for (IMMessage message : messages) {
            if (!shown.contains(message.getUuid())) {
                result.add(message);
            }
        }
        return result;
    }

    /**
     * The anchor is found only if it is in the loaded items. Adapter positions include header
     * rows, so an anchor at index 5 with one header goes to position 6, placed at the top.
     */
    private void scrollToAnchorOrBottom() {
        int index = indexOf(anchorUuid);
        if (index >= 0) {
            ((LinearLayoutManager) messageListView.getLayoutManager())
                    .scrollToPositionWithOffset(index + adapter.getHeaderLayoutCount(), 0);
        } else {
            scrollToBottom();
        }
    }

    private void scrollToBottom() {
        // Guards against scrolling to position -1 when the list is empty.
        if (adapter.getItemCount() > 0) {
            messageListView.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private int indexOf(String uuid) {
        if (uuid == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (uuid.equals(items.get(i).getUuid())) {
                return i;
            }
        }
        return -1;
    }

    private boolean isThisSession(IMMessage message) {
        // Both the type and the id must match; TextUtils.equals also accepts null ids.
        return message.getSessionType() == sessionType && TextUtils.equals(message.getSessionId(), sessionId);
    }

    /**
     * Received pictures and voice clips are fetched if they are not on this device yet.
     */
    private void downloadAttachments(List<IMMessage> messages) {
        for (IMMessage message : messages) {
            // Only incoming audio or image messages whose file attachment is not yet transferred
            // are downloaded.
            if (message.getDirect() == MsgDirectionEnum.In
                    && (message.getMsgType() == MsgTypeEnum.audio || message.getMsgType() == MsgTypeEnum.image)
                    && message.getAttachment() instanceof FileAttachment
                    && message.getAttachStatus() != AttachStatusEnum.transferred) {
                NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            }
        }
    }

    // ---- observers

    private void registerObservers(boolean register) {
        MsgServiceObserve service = NIMClient.getService(MsgServiceObserve.class);
        // The same method both adds and removes, depending on register.
        service.observeReceiveMessage(incomingMessageObserver, register);
        service.observeMsgStatus(messageStatusObserver, register);
    }

    private final Observer<List<IMMessage>> incomingMessageObserver = new Observer<List<IMMessage>>() {
        @Override
        public void onEvent(List<IMMessage> messages) {
            // Pushes can carry messages of other sessions; only this session's messages are kept.
            List<IMMessage> mine = new ArrayList<IMMessage>();
            for (IMMessage message : messages) {
                if (isThisSession(message)) {
                    mine.add(message);
                }
            }
            mine = withoutShown(mine);
            if (mine.isEmpty()) {
                return;
            }
            // Checked before appending, because afterwards the new rows would make the list look
            // scrolled up. A reader who has scrolled up into history is not moved.
            boolean atBottom = isLastMessageVisible();
            downloadAttachments(mine);
            adapter.appendData(mine);
            if (atBottom) {
                scrollToBottom();
            }
            if (visible) {
                NIMClient.getService(MsgService.class).clearUnreadCount(sessionId, sessionType);
            }
        }
    };

    /**
     * Sent, failed, read by the other side, attachment fetched, voice played: the row is redrawn.
     */
    private final Observer<IMMessage> messageStatusObserver = new Observer<IMMessage>() {
        @Override
        public void onEvent(IMMessage message) {
            if (!isThisSession(message)) {
                return;
            }
            // A message found by uuid has its row replaced with the updated object. One that is
            // not found is appended only if it is outgoing and no older than the last row, so a
            // status change for a message outside the loaded pages does not land out of order.
            int index = indexOf(message.getUuid());
            if (index >= 0) {
                items.set(index, message);
                adapter.notifyDataItemChanged(index);
            } else if (message.getDirect() == MsgDirectionEnum.Out
                    && (items.isEmpty() || message.getTime() >= items.get(items.size() - 1).getTime())) {
                // just sent to this session from elsewhere (e.g. a mass send)
                adapter.appendData(Collections.singletonList(message));
                scrollToBottom();
            }
        }
    };

    private boolean isLastMessageVisible() {
        LinearLayoutManager layoutManager = (LinearLayoutManager) messageListView.getLayoutManager();
        // Counts as at the bottom when one of the last two positions is visible. For example, with
        // 30 items, position 28 or 29 counts.
        return layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 2;
    }

    @Override
    public void updateReaded(String teamId) {
        // Team read reports arrive for any team; only this session's team redraws.
        if (TextUtils.equals(teamId, sessionId)) {
            adapter.notifyDataChanged();
        }
    }

    // ---- input panel

    private void initInputPanel(View view) {
        messageEditText = (EditText) view.findViewById(R.id.editTextMessage);
        TextView sendButton = (TextView) view.findViewById(R.id.buttonSendMessage);
        ImageView moreButton = (ImageView) view.findViewById(R.id.buttonMoreFunction);
        actionsLayout = (LinearLayout) view.findViewById(R.id.actionsLayout);

        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The enter and exit calls bracket each click handler; any new click code belongs
                // between them.
                NBSEventTraceEngine.onClickEventEnter(v, this);
                sendText();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (actionsLayout.getVisibility() == View.VISIBLE) {
                    actionsLayout.setVisibility(View.GONE);
                } else {
                    // The keyboard is hidden before the action panel opens, so the two never show
                    // at once.
                    hideKeyboard();
                    actionsLayout.setVisibility(View.VISIBLE);
                    onInputPanelExpand();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        messageEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                // Tapping the text field closes the action panel to make room for the keyboard.
                actionsLayout.setVisibility(View.GONE);
                onInputPanelExpand();
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        initActions();
    }

    /**
     * Pictures, photos and cloud-disk files in every session; must-reach notices in class groups.
     */
    private void initActions() {
        // The order of these additions fixes each action's index, and with it which results reach
        // it.
        actions.add(new ImageAction());
        actions.add(new PhotographAction());
        actions.add(new FileShareAction());
        if (sessionType == SessionTypeEnum.Team) {
            actions.add(new ConfirmAction());
        }
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        for (int i = 0; i < actions.size(); i++) {
            final BaseAction action = actions.get(i);
            // BaseAction.getActionIndex decodes this index from a request code in
            // onActivityResult.
            action.setIndex(i);
            // Actions get this fragment as their ModuleProxy, so what they build goes out through
            // sendMessage.
            action.setContainer(getActivity(), sessionId, null, sessionType, this);

            View item = inflater.inflate(R.layout.nim_message_action_item, actionsLayout, false);
            ((ImageView) item.findViewById(R.id.actionIcon)).setImageResource(action.getIconResId());
            ((TextView) item.findViewById(R.id.actionTitle)).setText(action.getTitleId());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    action.onClick();
                    NBSEventTraceEngine.onClickEventExit();
                }
            });
            actionsLayout.addView(item);
        }
    }

    private void sendText() {
        String text = messageEditText.getText().toString();
        // Text made only of whitespace is not sent; any other text is sent untrimmed, as typed.
        if (TextUtils.isEmpty(text.trim())) {
            return;
        }
        // sendMessage here always returns true, so the field is always cleared after a send.
        if (sendMessage(MessageBuilder.createTextMessage(sessionId, sessionType, text))) {
            messageEditText.setText("");
        }
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(messageEditText.getWindowToken(), 0);
        }
    }

    // ---- ModuleProxy

    @Override
    public void onInputPanelExpand() {
        scrollToBottom();
    }

    @Override
    public void shouldCollapseInputPanel() {
        actionsLayout.setVisibility(View.GONE);
        hideKeyboard();
    }

    /**
     * A message of this session goes into the list at once; one for another session (a mass send
     * to several teams) is only sent.
     */
    @Override
    public boolean sendMessage(IMMessage msg) {
        // A message for another session is sent but not listed.
        if (isThisSession(msg)) {
            adapter.appendData(Collections.singletonList(msg));
            scrollToBottom();
        }
        // Later status changes reach messageStatusObserver, which finds the appended row by uuid
        // and redraws it.
        NIMClient.getService(MsgService.class).sendMessage(msg, false);
        return true;
    }

    @Override
    public boolean isLongClickEnabled() {
        // Long presses on rows are ignored while the action panel is open.
        return actionsLayout.getVisibility() != View.VISIBLE;
    }

    @Override
    public boolean sendMessages(List<IMMessage> msgList) {
        // Each message goes through sendMessage in turn, so this session's messages are appended
        // in list order.
        for (IMMessage message : msgList) {
            sendMessage(message);
        }
        return true;
    }

    // ---- row events

    /**
     * A message that failed to send can be sent again; a received one whose file could not be
     * fetched is fetched again.
     */
    @Override
    public void onFailedBtnClick(final IMMessage message) {
        // For a received message the attachment is fetched again, with no status check.
        if (message.getDirect() == MsgDirectionEnum.In) {
            NIMClient.getService(MsgService.class).downloadAttachment(message, false);
            return;
        }
        // An outgoing message is offered for resending only when its status is fail.
        if (message.getStatus() != MsgStatusEnum.fail) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setMessage("重发该消息？")
                .setNegativeButton("取消", null)
                .setPositiveButton("重发", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The same message object is sent again; its new status arrives through
                        // messageStatusObserver.
                        NIMClient.getService(MsgService.class).sendMessage(message, true);
                    }
                })
                .show();
    }

    /**
     * The app has no screen listing who has read a message, so the read label does nothing.
     */
    @Override
    public void onReadBtnClick(IMMessage message) {
    }

    /**
     * Text can be copied.
     */
    @Override
    public void onViewHolderLongClick(View clickView, View viewHolderView, final IMMessage item) {
        // Only text messages get the copy menu, and only while long clicks are enabled.
        if (!isLongClickEnabled() || item.getMsgType() != MsgTypeEnum.text) {
            return;
        }
        new AlertDialog.Builder(getActivity())
                .setItems(new String[]{"复制"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        clipboard.setPrimaryClip(ClipData.newPlainText("message", item.getContent()));
                        Toast.makeText(getActivity(), "已复制", Toast.LENGTH_SHORT).show();
                    }
                })
                .show();
    }

    // ---- from the activity

    /**
     * The action panel is closed first; true if that used up the back press.
     */
    public boolean onBackPressed() {
        // Null before onCreateView has run; the back press is then not used up.
        if (actionsLayout != null && actionsLayout.getVisibility() == View.VISIBLE) {
            actionsLayout.setVisibility(View.GONE);
            return true;
        }
        return false;
    }

    /**
     * Results of activities started by the input actions go back to the action that started them.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes that do not map to a known action index are ignored.
        int index = BaseAction.getActionIndex(requestCode);
        if (index >= 0 && index < actions.size()) {
            actions.get(index).onActivityResult(BaseAction.getActionRequestCode(requestCode), resultCode, data);
        }
    }
}
