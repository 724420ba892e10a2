/*
 * Shows the students of one class, headed by a synthetic "class broadcast" row. A network load
 * prepends that row and saves the list both to the student database and to a key-value cache keyed
 * by class id and selected city. The cache is used instead when class info or class id is missing,
 * or the device is offline. Rows are bound by Holder, whose click handler opens a chat. For the
 * broadcast row it first seeds an empty conversation with a notice message. Tapping the install
 * tip confirms with a dialog and then requests a server-side reminder.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMConversation;
import com.easemob.chat.EMMessage;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.db.StudentDatabaseHelper;
import com.elbevio.jazhanghui.teacher.dto.AreaItem;
import com.elbevio.jazhanghui.teacher.dto.StudentBean;
import com.elbevio.jazhanghui.teacher.dto.TeacherClassInfoItem;
import com.elbevio.jazhanghui.teacher.httpTask.GetStudentsListTask;
import com.elbevio.jazhanghui.teacher.httpTask.SendUnInstallStrMessageTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.EMMessageBuilder;
import com.elbevio.jazhanghui.teacher.utils.EasemobIdsUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class StudentsListActivity extends BaseListActivity<StudentBean> {
    /**
     * Used both as the intent extra key and as the saved-state key, so restoration and first
     * launch read the same name.
     */
    public static final String TEACHER_MYCLASSINFO = "teacher_myclassinfo";

    /**
     * Used as the task argument, as part of the cache key, as the broadcast row's studentId and in
     * broadcast message attributes.
     */
    private String classId;
    private TeacherClassInfoItem teacherMyClassInfo;
    private String area;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AreaItem item = (AreaItem)OrmDBHelper.getHelper().getKvStoreDao().get("selected_city");
        if (item != null) {
            area = item.area;
        }
        // Saved state takes precedence; the intent extra is only read when nothing was restored.
        if(savedInstanceState != null && teacherMyClassInfo == null){
            teacherMyClassInfo = (TeacherClassInfoItem) savedInstanceState.getSerializable(TEACHER_MYCLASSINFO);
        }
        if(teacherMyClassInfo == null){
            teacherMyClassInfo = (TeacherClassInfoItem) getIntent().getSerializableExtra(TEACHER_MYCLASSINFO);
        }

        enableBackButton();
        setTitle("同学");
        listView.setDivider(getResources().getDrawable(R.drawable.line_divider_all));
        // Divider height is 1 dp converted to pixels for the current screen density.
        listView.setDividerHeight(DensityUtil.dip2px(1));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if(teacherMyClassInfo != null){
            outState.putSerializable(TEACHER_MYCLASSINFO, teacherMyClassInfo);
        }
    }

    @Override
    protected void loadData() {
        // Paging is switched off because the whole list comes from one request; loadMoreData is
        // therefore left empty.
        disableLoadMore();
        requestData();
    }

    @Override
    protected void loadMoreData(int pageIndex) {

    }

    /**
     * Three guards fall back to cached data before any request is made: missing class info, empty
     * class id, and no network.
     */
    private void requestData() {
        if(teacherMyClassInfo == null){
            useCacheData();
            return;
        }
        if(StringUtil.isNullOrEmpty(classId)){
            useCacheData();
            return;
        }

        if(!CommonUtils.isNetWorkAvaiable(this)){
            useCacheData();
            Toast.makeText(this, "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }
        GetStudentsListTask task = new GetStudentsListTask(this, classId, new TaskCallback<ArrayList<StudentBean>, Object>() {

            @Override
            public void onSuccess(ArrayList<StudentBean> arrayList) {
                // Called first in both callbacks so the loading state ends whether or not rows are
                // shown.
                loadFinished();
                StudentDatabaseHelper databaseHelper = new StudentDatabaseHelper(StudentsListActivity.this);
                // A null or empty response only ends loading; the current rows, the database and
                // the cache stay untouched.
                if (arrayList != null && arrayList.size() > 0) {
                    StudentBean stu = new StudentBean();
                    stu.studentId = classId;
                    stu.name = teacherMyClassInfo.classtimeNames;
                    stu.type = 1;
                    // The broadcast row uses the class id as its studentId and type 1, and is
                    // placed at index 0. It is therefore saved to the database and cache along
                    // with the students. For example, 30 students give 31 rows.
                    arrayList.add(0, stu);
                    databaseHelper.insertOrUpdateUserList(arrayList);
                    OrmDBHelper.getHelper().getKvStoreDao().put(getCacheKey(), arrayList);
                    onLoadSuccess(arrayList);
                }
            }

            @Override
            public void onFailure(String failture) {
                loadFinished();
                Toast.makeText(StudentsListActivity.this, "系统开小差，请稍后再试", Toast.LENGTH_SHORT).show();
            }
        });
        task.execute();
    }

    @Override
    protected BaseListAdapter<StudentBean> getAdapter() {
        return new PointAdapter(handler, listView);
    }

    private void useCacheData() {
        // Only an ArrayList is accepted. Its elements are assumed to be StudentBean, as written by
        // requestData; anything else just ends loading with no rows.
        Object object = OrmDBHelper.getHelper().getKvStoreDao().get(getCacheKey());
        if (object != null && object instanceof  ArrayList) {
            @SuppressWarnings(value = "unchecked")
            ArrayList<StudentBean> array = (ArrayList<StudentBean>) object;
            onLoadSuccess(array);
        } else {
            loadFinished();
        }
    }

    /**
     * Reads the selected city fresh on each call. For example, class "123" and area "bj" give
     * "StudentsListActivity_123_bj", and with no stored city the key is
     * "StudentsListActivity_123_".
     */
    private String getCacheKey() {
        String area = "";
        Object obj = OrmDBHelper.getHelper().getKvStoreDao().get("selected_city");
        if (obj instanceof AreaItem) {
            area = ((AreaItem) obj).area;
        }
        return "StudentsListActivity_" + classId + "_" + area;
    }

    private class PointAdapter extends BaseListAdapter<StudentBean> {

        public PointAdapter(Handler handler, AbsListView listview) {
            super(handler, listview);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A new row is inflated only when no recycled view is offered; its Holder is kept in
            // the view tag and reused afterwards.
            if(convertView == null){
                convertView = inflater.inflate(R.layout.students_list_item, null);
                Holder holder = new Holder(convertView);
                convertView.setTag(holder);
            }
            Holder holder = (Holder)convertView.getTag();
            StudentBean student = getItem(position);
            // The boolean from shouldLoadImg decides whether fill may fetch the remote avatar for
            // this row.
            holder.fill(student, shouldLoadImg(student.avatarUrl));
            return convertView;
        }

        @Override
        protected void recycleView(View view) {
            if (view != null) {
                Object obj = view.getTag();
                if (obj != null && obj instanceof Holder) {
                    Holder holder = (Holder)obj;
                    holder.recycleView();
                }
            }
        }
    }
    /**
     * Binds one row and handles clicks on both the row and its install tip; item is replaced on
     * every fill, so clicks act on the student currently shown.
     */
    private class Holder implements View.OnClickListener{
        private final View rootView;
        private final ImageView ivAvatar;
        private final TextView tvName;
        private final ImageView ivChatWrite;
        private final TextView  tvTipInstall;
        private StudentBean item;
        public Holder(View view){
            rootView = view;
            ivAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
            tvName = (TextView) view.findViewById(R.id.tv_name);
            ivChatWrite = (ImageView) view.findViewById(R.id.tv_chat_write);
            tvTipInstall = (TextView) view.findViewById(R.id.tv_tip_install);
            rootView.setOnClickListener(this);
            tvTipInstall.setOnClickListener(this);
        }

        public void fill(StudentBean item, boolean experiemObj) {
            this.item = item;
            // Type 1 is the broadcast row: fixed title and icon, always chat-enabled, never shows
            // the install tip.
            if(item.type == 1){
                tvName.setText("班级群发");
                tvName.setAlpha(1.0f);
                ivAvatar.setImageResource(R.drawable.avatar_class_msg);
                ivChatWrite.setVisibility(View.VISIBLE);
                tvTipInstall.setVisibility(View.GONE);
            }else {
                // A loadable avatar URL takes precedence over install status. Otherwise
                // isInstalled 1 shows a normal row, and 0 dims the name, hides the chat icon and
                // shows the install tip.
                if (experiemObj && !StringUtil.isNullOrEmpty(item.avatarUrl)) {
                    ImageWorkFactory.getCircleFetcher().loadImage(item.avatarUrl, ivAvatar, R.drawable.user_installed_avatar);
                    tvName.setText(item.name);
                    tvName.setAlpha(1.0f);
                    ivChatWrite.setVisibility(View.VISIBLE);
                    tvTipInstall.setVisibility(View.GONE);
                } else if (item.isInstalled == 1) {
                    ivAvatar.setImageResource(R.drawable.user_installed_avatar);
                    tvName.setText(item.name);
                    tvName.setAlpha(1.0f);
                    ivChatWrite.setVisibility(View.VISIBLE);
                    tvTipInstall.setVisibility(View.GONE);
                } else if(item.isInstalled == 0){
                    ivAvatar.setImageResource(R.drawable.user_installed_avatar);
                    tvName.setText(item.name);
                    tvName.setAlpha(0.6f);
                    tvTipInstall.setVisibility(View.VISIBLE);
                    // The alert flag is compared as the strings "0" (not yet reminded) and "1"
                    // (already reminded).
                    if ("0".equals(item.alertFlag)) {
                        tvTipInstall.setText("提醒安装");
                        tvTipInstall.setAlpha(1.0f);
                    } else if ("1".equals(item.alertFlag)) {
                        tvTipInstall.setText("已提醒");
                        tvTipInstall.setAlpha(0.6f);
                    }
                    ivChatWrite.setVisibility(View.GONE);
                }
            }

        }

        public void recycleView() {
            ivAvatar.setImageBitmap(null);
        }
        @Override
        public void onClick(View view) {
            // A row click opens the chat; a click on the tip label reaches only the switch below,
            // because it is a different view.
            if(view.equals(rootView)){

                if (item.type == 1) {
                        // For the broadcast row, studentId is the class id, so this conversation
                        // is the class one. The notice is added only while it holds no messages,
                        // which happens on first open.
                        EMConversation conversation = EMChatManager.getInstance().getConversation(item.studentId);
                    int count = conversation.getMsgCount();
                        if (count == 0){
                        // 保存消息为发送类型
                        EMMessage eMMsg = EMMessageBuilder.createSentTextMsg(classId,"您的消息将群发给班级学员，他们会通过私聊给您做出回复");
                        // The message carries msgType 80001 plus the class id and lesson index as
                        // attributes.
                        eMMsg.setAttribute("msgType", 80001);
                        eMMsg.setAttribute("classId",classId);
                        eMMsg.setAttribute("lesson",teacherMyClassInfo.lessonIndex);
                        // 保存messge到本地
                        EMChatManager.getInstance().importMessage(eMMsg, false);
                        //将EMMessage添加到conversation中
                        conversation.addMessage(eMMsg);
                    }
                }
                // Every row, including the broadcast one, opens ChatActivity with the row's id,
                // avatar URL and name, and the entry is counted in Umeng.
                Map<String, String> map = new HashMap<String, String>();
                map.put("toUserId", item.studentId);
                map.put("toUserImg", item.avatarUrl);
                map.put("toUserName", item.name);
                CommonUtils.standardIntentSetValue(StudentsListActivity.this, ChatActivity.class, map);
                UMengStatisHelper.statisticsByKey(StudentsListActivity.this, "jzh_t_entry_chat_from_stu_count");
            }
            switch (view.getId()) {
                case R.id.tv_tip_install:
                    // "0" asks for confirmation before sending a reminder; "1" only repeats the
                    // already-notified dialog.
                    if ("0".equals(item.alertFlag)) {
                        showDialog(item.studentId);
                    } else if ("1".equals(item.alertFlag)) {
                        showTip();
                    }
                    break;
            }
        }
        public void showDialog(final String studentId) {
            DialogUtils.dialogCancelAndSure(StudentsListActivity.this, new DialogUtils.SetDoubleDataListener() {
                @Override
                public String setTitle() {
                    return "安装提醒";
                }

                @Override
                public void setPositiveButton(AlertDialog dialog) {
                    // The positive button starts the send check and then closes the dialog.
                    isNetWork(studentId);
                    dialog.dismiss();
                }

                @Override
                public String setMessage() {
                    return "是否需要后台提醒学生安装？";
                }

                @Override
                public void setCancelButton(AlertDialog dialog) {
                    dialog.dismiss();
                }
            });
        }

        /**
         * 发送未安装消息
         */
        protected final void sendMessage(String userId, String studentId) {
            // The waiting indicator is shown before execute and dismissed in both callbacks. On
            // success the tip label is updated in place, without reloading the list, and the
            // notified dialog is shown.
            SendUnInstallStrMessageTask sdTask = new SendUnInstallStrMessageTask(StudentsListActivity.this, userId, studentId, new TaskCallback<Object, Object>() {

                @Override
                public void onSuccess(Object object) {
                    dismissWaitting();
                    tvTipInstall.setText("已提醒");
                    tvTipInstall.setAlpha(0.6f);
                    item.alertFlag = 1;
                    showTip();
                }

                @Override
                public void onFailure(String failture) {
                    dismissWaitting();
                    Toast.makeText(getApplicationContext(), "系统开小差了，请稍后再试", Toast.LENGTH_LONG).show();
                }

            });
            showWaitting();
            sdTask.execute();
        }

        /**
         * Converts the logged-in teacher's id to its chat id for the request. It sends only when
         * the network is available and that id is non-empty. A conversion exception is printed and
         * no message is shown.
         */
        protected void isNetWork(final String studentId) {
            try {
                String userIde = XESUserInfo.getInstance().userId;
                String userId = EasemobIdsUtil.convertEasemobLoginCodeId(userIde, JzhApplication.areaCode, EasemobIdsUtil.BusinessType.TEACHER);

                if (CommonUtils.isNetWorkAvaiable(StudentsListActivity.this) && !StringUtil.isNullOrEmpty(userId)) {
                    sendMessage(userId, studentId);
                } else {
                    Toast.makeText(StudentsListActivity.this, "网络链接失败，请稍后再试", Toast.LENGTH_LONG).show();
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }

        /**
         * 对话框
         */
        protected void showTip() {
            // Single-button dialog with no title, whose "知道了" button only dismisses it.
            DialogUtils.dialogSingleForNoTitle(StudentsListActivity.this, new DialogUtils.SetSingleSureForNoTitleDataListener() {
                @Override
                public void setPositiveButton(android.app.AlertDialog dialog) {
                    dialog.dismiss();
                }
                @Override
                public String setMessage() {
                    return "已通知后台提醒安装";
                }
            }, "知道了");
        }
    }

}
