/*
 * Keeps one list, recentContacts, shared by the adapter, the observer and the initial query. Every
 * change goes through refresh(), which sorts the list, redraws the rows and recomputes the unread
 * total. The observer is registered in onViewCreated and unregistered in onDestroyView, so updates
 * arrive only while the view exists. The query replaces the whole list, while observer events
 * merge into it by session type and contact id.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.RequestCallbackWrapper;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.RecentContact;
import com.elbevio.jazhanghui.teacher.activity.ConfirmMsgActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupMessageListActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.RecentContactAdapter;
import com.elbevio.jazhanghui.teacher.yunxin.im.P2PMessageActivity;
import com.elbevio.jazhanghui.teacher.yunxin.im.TeamMessageActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Messages tab: the NIM recent sessions (P2P and team), latest first, kept up to date through
 * MsgServiceObserve. The total unread count goes to the hosting activity if it implements
 * UnreadCountListener. A row opens the session's chat screen (P2P or team). Above the list, two
 * entries open the sent group messages and the sent must-reach notices.
 */
public class RecentContactsFragment extends BaseFragment {

    /** Implemented by the hosting activity to show the total number of unread messages. */
    public interface UnreadCountListener {
        /**
         * Receives the sum of getUnreadCount over every listed session after each refresh.
         */
        void onUnreadCountChanged(int unreadCount);
    }

    private ListView recentContactLv;
    /**
     * The adapter is given this same list, so it is changed in place and notifyDataSetChanged is
     * then called; the field is never reassigned.
     */
    private final List<RecentContact> recentContacts = new ArrayList<RecentContact>();
    private RecentContactAdapter adapter;

    /** Latest message first. */
    private static final Comparator<RecentContact> TIME_DESC = new Comparator<RecentContact>() {
        @Override
        public int compare(RecentContact lhs, RecentContact rhs) {
            // Using the sign of the long difference avoids casting it to int, which could overflow
            // and flip the order. With lhs 5000 and rhs 3000, diff is -2000 and the result -1, so
            // the later lhs comes first.
            long diff = rhs.getTime() - lhs.getTime();
            return diff == 0 ? 0 : (diff > 0 ? 1 : -1);
        }
    };

    /** Changed sessions replace their old entry; new sessions are added. */
    private final Observer<List<RecentContact>> recentContactObserver = new Observer<List<RecentContact>>() {
        @Override
        public void onEvent(List<RecentContact> changed) {
            // A null event is ignored. For each changed session, a row with the same session type
            // and contact id is replaced in place, or else the session is appended. The single
            // refresh afterwards re-sorts everything by time.
            if (changed == null) {
                return;
            }
            for (RecentContact contact : changed) {
                int index = indexOf(contact);
                if (index >= 0) {
                    recentContacts.set(index, contact);
                } else {
                    recentContacts.add(contact);
                }
            }
            refresh();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_contacts, container, false);
        recentContactLv = (ListView) view.findViewById(R.id.recentContactLv);
        recentContactLv.setEmptyView(view.findViewById(R.id.emptyTv));
        adapter = new RecentContactAdapter(getActivity(), recentContacts);
        recentContactLv.setAdapter(adapter);
        recentContactLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View row, int position, long id) {
                // Team sessions open the team chat and every other session type opens the P2P
                // chat; both get the contact id.
                RecentContact contact = recentContacts.get(position);
                if (contact.getSessionType() == SessionTypeEnum.Team) {
                    TeamMessageActivity.start(getActivity(), contact.getContactId(), null, null);
                } else {
                    P2PMessageActivity.start(getActivity(), contact.getContactId(), null);
                }
            }
        });
        view.findViewById(R.id.toGroupMsgTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GroupMessageListActivity.class));
            }
        });
        view.findViewById(R.id.toConfirmMsgTv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), ConfirmMsgActivity.class));
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The observer is registered before the first query starts, so session changes during the
        // query reach the list; the query's result then replaces the whole list.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, true);
        queryRecentContacts();
    }

    @Override
    public void onDestroyView() {
        // This undoes the registration made in onViewCreated; without it, later events would still
        // reach the observer after the view is gone.
        NIMClient.getService(MsgServiceObserve.class).observeRecentContact(recentContactObserver, false);
        super.onDestroyView();
    }

    private void queryRecentContacts() {
        NIMClient.getService(MsgService.class).queryRecentContacts().setCallback(new RequestCallbackWrapper<List<RecentContact>>() {
            @Override
            public void onResult(int code, List<RecentContact> result, Throwable exception) {
                // Not logged in or failed: the list stays as it is (empty at first).
                if (result == null || getView() == null) {
                    return;
                }
                recentContacts.clear();
                recentContacts.addAll(result);
                refresh();
            }
        });
    }

    private int indexOf(RecentContact contact) {
        for (int i = 0; i < recentContacts.size(); i++) {
            RecentContact item = recentContacts.get(i);
            // A session is identified by both type and contact id, so a P2P chat and a team with
            // the same id stay separate rows. -1 means the session is not listed yet.
            if (item.getSessionType() == contact.getSessionType()
                    && item.getContactId().equals(contact.getContactId())) {
                return i;
            }
        }
        return -1;
    }

    private void refresh() {
        // Sorting runs on every refresh, so rows shift position as new messages move their
        // sessions to the top.
        Collections.sort(recentContacts, TIME_DESC);
        adapter.notifyDataSetChanged();

        int unread = 0;
        for (RecentContact contact : recentContacts) {
            unread += contact.getUnreadCount();
        }
        // The total is reported only when the hosting activity implements UnreadCountListener. A
        // detached fragment's null getActivity() fails the instanceof check as well.
        if (getActivity() instanceof UnreadCountListener) {
            ((UnreadCountListener) getActivity()).onUnreadCountChanged(unread);
        }
    }
}
