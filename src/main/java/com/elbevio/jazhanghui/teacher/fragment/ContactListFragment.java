/*
 * Shows a teacher's classes in an expandable list grouped by class state. Each class row can open
 * an inline list of its students, and depending on mode the screen lets the user pick classes or
 * students, chat with a student, remind a student who has not installed the app, open class
 * details or start a group message. Class, student and account lists are read from a key-value
 * cache first and fetched over the network only when the cache is missing, empty or older than
 * twelve hours; a failed fetch falls back to the cache regardless of age. The adapter holds one
 * list per group and redraws whenever a request method hands it new data, with a lone blank bean
 * standing for loading and a bean whose classId is "empty" standing for no classes. In selector
 * mode the fragment edits the caller's selection collections in place, keeping whole-class picks
 * and per-student picks apart.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ExpandableListView;
import android.widget.ExpandableListView.OnGroupExpandListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.activity.ClassworkDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.GroupMessageEditActivity;
import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.activity.BaseActionBarActivity;
import com.elbevio.jazhanghui.teacher.base.BaseListFragment;
import com.elbevio.jazhanghui.teacher.base.BaseTaskCallBack;
import com.elbevio.jazhanghui.teacher.base.HXSDKHelper;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.db.StudentDatabaseHelper;
import com.elbevio.jazhanghui.teacher.dto.ClassBean;
import com.elbevio.jazhanghui.teacher.dto.PublicAccountBean;
import com.elbevio.jazhanghui.teacher.dto.StudentBean;
import com.elbevio.jazhanghui.teacher.dto.XESContact;
import com.elbevio.jazhanghui.teacher.httpTask.GetClassListTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetPublicAccountTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetStudentListTask;
import com.elbevio.jazhanghui.teacher.httpTask.SendUnInstallStrMessageTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils.SetSingleSureForNoTitleDataListener;
import com.elbevio.jazhanghui.teacher.utils.EasemobIdsUtil;
import com.elbevio.jazhanghui.teacher.views.DontPressWithParentCheckBox;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ContactListFragment extends BaseListFragment {
	/**
	 * Keys for the cached lists in the key-value store; each also has a companion timestamp stored
	 * under the same key plus "_time".
	 */
	public static final String CACHE_ON_CLASS_KEY = "on_class";
	public static final String CACHE_OFF_CLASS_KEY = "off_class";
	public static final String CACHE_UNOPEN_CLASS_KEY = "unopen_class";
	public static final String CACHE_PUBLIC_ACCOUNT_KEY = "public_account";
	/**
	 * Group order for the list: index 0 is on_class, 1 unopen_class, 2 off_class; the adapter maps
	 * each index back to the string id at that position to pick its data list.
	 */
	private final int[] titleAll = {R.string.on_class, R.string.unopen_class, R.string.off_class};
	private final int[] titleClass = {R.string.on_class, R.string.unopen_class, R.string.off_class};
	private int[] title = titleAll;
	private ExpandableListView expListview;
	private ClassListAdapter mAdapter;
	private GetClassListTask onClassTask; //获取开课班级列表任务
	private GetClassListTask offClassTask;//获取结课班级列表任务
	private GetClassListTask unOpenClassTask;//获取已布置尚未开课班级列表任务
	private GetStudentListTask studentTask;//获取班级下的学生列表
	private GetPublicAccountTask publicAccountTask;//获取公众账号列表任务
	/**
	 * ClassIds of class rows whose student lists are open, one set per group, so the open state
	 * survives the adapter rebuilding its rows; collapsing a group clears its set.
	 */
	private Set<String> onClassExplands = new HashSet<String>();
	private Set<String> offClassExplands = new HashSet<String>();
	private Set<String> unopenClassExplands = new HashSet<String>();
	/**
	 * In selector mode this set and the two maps below are the caller's own collections, so every
	 * change made here is visible to the caller once the fragment is popped.
	 */
	private Set<String> selectedClassList;//存储选中班级的classId
	private boolean isSelector;
	/**
	 * The checkbox handlers remove a class's entry here whenever the class itself becomes
	 * selected, so a class is tracked either as a whole-class pick or as a partial pick.
	 */
	private Map<String, List<StudentBean>> selectedStudentList;//存储选中的人，key值是classId,值是选中的学生列表
	private Map<String, ClassBean> classMap;
	/**
	 * Full student list of each class whose students have been rendered, keyed by classId; the
	 * selection handlers compare against its sizes, so an entry must exist before a student
	 * checkbox is toggled.
	 */
	private Map<String, List<StudentBean>> allDataMap = new HashMap<String, List<StudentBean>>();
	/**
	 * Set only by the boolean constructor; when true, tapping a class opens its detail screen
	 * instead of expanding its students.
	 */
	private boolean isClassList;
	
	/**
	 * Plain contact mode: no selection collections are set, so none of the selector branches may
	 * run.
	 */
	public ContactListFragment(){
		title = titleAll;
	}
	
	/**
	 * Selector mode: shows checkboxes and a complete action, and records every bound class into
	 * cList by classId.
	 */
	public ContactListFragment(Set<String> classList,Map<String, List<StudentBean>> studentList,Map<String, ClassBean> cList){
		title = titleClass;
		isSelector = true;
		selectedClassList = classList;
		selectedStudentList = studentList;
		classMap = cList;
	}
	
	public ContactListFragment(boolean isClassList){
		title = titleClass;
		this.isClassList = isClassList;
	}
	
	/**
	 * In selector mode this also relabels the back button and title and adds the complete action,
	 * which casts the host to BaseActionBarActivity.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.contact_list, container, false);
		expListview =(ExpandableListView) view.findViewById(android.R.id.list);
		expListview.setOnGroupExpandListener(new OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
			}
		});
		if (isSelector) {
			setBackText(getString(R.string.cancel));
			setTitle(getString(R.string.title_send_to));
			addCompleteAction();
		}
		return view;
	}

	/**
	 * The adapter is kept across view recreation so loaded lists survive; group 0 starts expanded
	 * and only the on-class list is requested here, while the other groups load when their header
	 * is tapped.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (mAdapter == null) {
			mAdapter = new ClassListAdapter();
		}
		expListview.setAdapter(mAdapter);
		expListview.expandGroup(0);
		requestOnClassList();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * Cancels each request still held so no callback touches the adapter or views after the
	 * fragment is gone; only the most recent task of each kind is held, so earlier ones are not
	 * reached here.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if(onClassTask != null)
			onClassTask.cancel();
		if(offClassTask != null)
			offClassTask.cancel();
		if(unOpenClassTask != null)
			unOpenClassTask.cancel();
		if(publicAccountTask != null)
			publicAccountTask.cancel();
		if(studentTask != null)
			studentTask.cancel();
		
		if(!isSelector && mAdapter != null)
			mAdapter.addOnClassList(null);
	}
	
	
	/**
	 * Builds a fresh complete button on each call and passes it to the activity's addRightAction;
	 * the selection handlers call this again after each change so the colour matches the current
	 * state. With nothing selected the text takes the disabled colour and a tap only recolours it;
	 * otherwise a tap pops this fragment off the back stack, leaving the picks in the caller's
	 * collections.
	 */
	private void addCompleteAction(){
		final TextView send = (TextView) getLayoutInflater(null).inflate(R.layout.action_bar_action_item, null);
		send.setText(R.string.complete);
		if ((selectedClassList.size() == 0) && (selectedStudentList.size() == 0)) {
			send.setTextColor(getResources().getColor(R.color.enable_text));
		}
		send.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if ((selectedClassList.size() == 0) && (selectedStudentList.size() == 0)) {
					send.setTextColor(getResources().getColor(R.color.enable_text));
				}else{
					((BaseActionBarActivity)getActivity()).getSupportFragmentManager().popBackStackImmediate();
				}
			}
		});
		((BaseActionBarActivity)getActivity()).addRightAction(send);
	}
	
	/**
	 * Returns true for an empty map and for a map whose lists are all empty, and false as soon as
	 * one class has a non-empty list.
	 */
	private boolean isSelectedStudentListNull(){
		boolean b = true;
		
		if (selectedStudentList.size() == 0) {
			return b;
		}
		
		Iterator<String> it = selectedStudentList.keySet().iterator();
		while (it.hasNext()) {
			String key = it.next();
			List<StudentBean> list = selectedStudentList.get(key);
			if (list.size() != 0) {
				b = false;
				return b;
			}
		}
		return b;
	}
	
	/**
	 * Fills studentContainer with the students of classId, preferring a cache entry that is
	 * present, non-empty and under twelve hours old; only without one does it fire a request.
	 * isExpland decides whether the loading view is shown, so a refresh triggered by a class
	 * checkbox redraws without it. A cached list is recorded in allDataMap alongside rendering so
	 * the selection handlers can count the class.
	 */
	private void requestStudentList(final LinearLayout studentContainer, final View loading, final View empty, final String classId,boolean isExpland){
		List<StudentBean> cache = getStudentListCache(classId, false);
		if(cache != null && cache.size() > 0){
			explandStudentList(studentContainer, cache, classId);
			allDataMap.put(classId, cache);
			return;
		}
		if(isExpland)
			loading.setVisibility(View.VISIBLE);
		// Only the latest student request is kept in studentTask, so opening a second class
		// replaces the reference used for cancellation.
		studentTask = new GetStudentListTask(getActivity(), classId, new BaseTaskCallBack<List<StudentBean>,Object>(getActivity()){

			@Override
			public void onSuccess(List<StudentBean> content) {
				loading.setVisibility(View.GONE);
				// A non-empty reply is timestamped, cached under the bare classId, written to the
				// student database and rendered; an empty or null reply shows the empty view and
				// leaves the cache untouched.
				if(content != null && content.size() > 0){
					setCacheTime(classId);
					OrmDBHelper.getHelper().getKvStoreDao().put(classId, content);
					new StudentDatabaseHelper(getActivity()).insertOrUpdateUserList(content);
					explandStudentList(studentContainer, content, classId);
					allDataMap.put(classId, content);
					empty.setVisibility(View.GONE);
				}else{
					empty.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailure(String content) {
				super.onFailure(content);
				// The cache is read with isForce true, so an expired list is still shown; with
				// none at all both the loading and empty views are hidden, leaving the container
				// blank.
				List<StudentBean> cache = getStudentListCache(classId, true);
				if(cache != null && cache.size() > 0){
					explandStudentList(studentContainer, cache, classId);
					allDataMap.put(classId, cache);
					loading.setVisibility(View.GONE);
					empty.setVisibility(View.GONE);
				}else{
					loading.setVisibility(View.GONE);
					empty.setVisibility(View.GONE);
				}
			}
			
		});
		studentTask.execute();
	}

	/**
	 * Rebuilds the student rows of one class from scratch, so calling it again after a selection
	 * change redraws every checkbox. It returns early when the fragment is detached, because a
	 * network callback can arrive after it left its activity and getResources would then fail.
	 */
	private void explandStudentList(LinearLayout studentContainer,List<StudentBean> students,final String classId) {
		if(!isAdded()){
			return;
		}
		studentContainer.removeAllViews();
		for (final StudentBean stu : students) {
			final View child = getLayoutInflater(null).inflate(R.layout.contact_item, null);
			
			child.findViewById(R.id.loading).setVisibility(View.GONE);
			
			final CheckBox check = (CheckBox) child.findViewById(R.id.contact_check);
			final TextView nameTv = (TextView) child.findViewById(R.id.contact_name);
			final ImageView avatarImg = (ImageView) child.findViewById(R.id.contact_avatar);
			final TextView installRemind = (TextView)child.findViewById(R.id.install_remind);
			
			nameTv.setText(stu.name);
			// Installed students get their avatar fetched into a circular image with the installed
			// drawable as fallback; others show the default avatar.
			if (stu.isInstalled == 1) {//已安装
				ImageWorkFactory.getCircleFetcher().loadImage(stu.avatarUrl, avatarImg,R.drawable.user_installed_avatar);
				nameTv.setTextColor(getResources().getColor(R.color.text_black_gray));
				installRemind.setVisibility(View.GONE);
			} else {//未安装
				avatarImg.setImageResource(R.drawable.user_default_avatar);
			}
			
			// A student shows as checked when its whole class is picked or when it is in the
			// class's partial list, matched by studentId.
			if (isSelector) {//是不是选择状态
				List<StudentBean> selList = selectedStudentList.get(classId);
				if (selectedClassList.contains(classId) || (selList != null && isStuInList(stu, selList))) {//存在于班级选中或者学生选中就选中
					check.setChecked(true);
				} else {
					check.setChecked(false);
				}
				check.setVisibility(View.VISIBLE);
				installRemind.setVisibility(View.GONE);
			} else {
				check.setVisibility(View.GONE);
				if (stu.isInstalled == 1) {//已安装
					nameTv.setTextColor(getResources().getColor(R.color.text_black_gray));
					installRemind.setVisibility(View.GONE);
				} else {//未安装
					nameTv.setTextColor(getResources().getColor(R.color.text_gray));
					installRemind.setVisibility(View.VISIBLE);
					if (stu.alertFlag == 0) {
						installRemind.setText("提醒安装");
						installRemind.setAlpha(1);
						installRemind.setOnClickListener(new OnClickListener() {
							@Override
							public void onClick(View v) {
								showInstallRemindDialog(classId, stu);
							}
						});
						avatarImg.setImageResource(R.drawable.user_default_avatar);
						
					} else if (stu.alertFlag == 1) {
						installRemind.setText("已提醒");
						installRemind.setAlpha(0.6f);
						installRemind.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
						installRemind.setOnClickListener(null);
						avatarImg.setImageResource(R.drawable.user_default_avatar);
						
					}
				}
			}
			studentContainer.addView(child);
			// In selector mode a tap on the row flips the checkbox, which runs the checkbox
			// handler below; otherwise it opens a chat using a messaging id built from studentId,
			// the application area code and the student business type.
			child.setOnClickListener(new OnClickListener(){
				@Override
				public void onClick(View v) {
					if(isSelector){
						check.setChecked(!check.isChecked());
					}else{
						// Any exception while building the id or opening the chat is printed and
						// the tap has no further effect.
						try {
							String hx_id = EasemobIdsUtil
									.convertEasemobLoginCodeId(stu.studentId, JzhApplication.areaCode,
											EasemobIdsUtil.BusinessType.STUDENT);
							HXSDKHelper.startChatActivity(
									getActivity(),
									stu.name,
									hx_id,
									stu.avatarUrl);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					
				}
				
			});
			// Attached after the initial setChecked, so binding a row does not fire it. A pick
			// adds the student to the class's partial list, and when that list reaches the class
			// size in allDataMap the class is promoted to selectedClassList and the partial entry
			// dropped; an unpick removes the student and unselects the class.
			check.setOnCheckedChangeListener(new OnCheckedChangeListener() {

						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							List<StudentBean> selected = selectedStudentList.get(classId);
							if (selected != null) {//学生列表有本班级的记录
								
								// Example: a class of 3 with 2 already picked; picking the third
								// makes selected.size() equal 3, so the class is selected, its
								// partial entry removed and the list redrawn, returning before the
								// entry could be put back.
								if(isChecked && !selected.contains(stu)){// 如果是选中的，而且已选学生列表中没有这个学生
									selected.add(stu);
									if(selected.size() == allDataMap.get(classId).size()){//当选中的数目等于本班级学生数目时，选中这个班级
										selectedClassList.add(classId);
										mAdapter.notifyDataSetChanged();
										selectedStudentList.remove(classId);
										addCompleteAction();
										return;
									}
								}else{
									deleteStuInList(stu, selected);
									selectedClassList.remove(classId);
									mAdapter.notifyDataSetChanged();
								}
								// An emptied partial list is removed instead of stored, so no
								// class keeps an empty entry in the map.
								if (selected != null && selected.size() > 0) {
									selectedStudentList.put(classId, selected);
								}else{
									selectedStudentList.remove(classId);
								}
							} else {
								List<StudentBean> list = new ArrayList<StudentBean>();
								if (isChecked) {//选中学生列表没有数据，本学生被选中
									if(!isStuInList(stu, list)){
										list.add(stu);
										if (list.size() == allDataMap.get(classId).size()) {//当选中的数目等于本班级学生数目时，选中这个班级
											selectedClassList.add(classId);
											selectedStudentList.remove(classId);
											mAdapter.notifyDataSetChanged();
											addCompleteAction();
											return;
										}
									}
									selectedStudentList.put(classId, list);
								}else{//选中学生列表没有数据，本班被取消
									// Unpicking from a fully picked class turns the class pick
									// into a partial pick: a copy of every student except this
									// one. Example: a class of 4 leaves a partial list of 3 and
									// the class leaves selectedClassList.
									list.addAll(allDataMap.get(classId));
									deleteStuInList(stu, list);
									selectedClassList.remove(classId);
									if (list != null && list.size() > 0) {
										selectedStudentList.put(classId, list);
									}
									mAdapter.notifyDataSetChanged();
								}
							}
							addCompleteAction();
						}
					});
		}
	}

	/**
	 * Matches by studentId with equals, so two beans for the same student count as one; each entry
	 * in list needs a non-null studentId.
	 */
	private boolean isStuInList(StudentBean stu, List<StudentBean> list) {
		boolean b = false;
		for (StudentBean s : list) {
			if (s.studentId.equals(stu.studentId)) {
				b = true;
				return b;
			}
		}
		return b;
	}

	/**
	 * Removes entries whose studentId equals the given student's; a null list leaves nothing to
	 * do.
	 */
	private void deleteStuInList(StudentBean stu, List<StudentBean> list) {
		for (int i = 0; list != null && i < list.size(); i++) {
			if (list.get(i).studentId.equals(stu.studentId)) {
				list.remove(i);
			}
		}
	}
	
	/**
	 * A fresh cache entry is shown and ends the call; otherwise a lone blank ClassBean is shown as
	 * the loading row while classes of type 2 are requested for the current teacher. The off-class
	 * and unopen methods follow the same steps with their own key, type 3 or 1, and group index
	 * for the collapse on failure.
	 */
	private void requestOnClassList() {
		List<ClassBean> cache = getClassCache(CACHE_ON_CLASS_KEY, false);
		if(cache != null && cache.size() > 0){
			mAdapter.addOnClassList(cache);
			return;
		}else{
			List<ClassBean> placeHolder = new ArrayList<ClassBean>();
			placeHolder.add(new ClassBean());
			mAdapter.addOnClassList(placeHolder);
		}
		onClassTask = new GetClassListTask(getActivity(), JzhApplication.teacherId, 2, new BaseTaskCallBack<List<ClassBean>,Object>(getActivity()){
			@Override
			public void onSuccess(List<ClassBean> content) {
				// A non-empty reply is cached with its timestamp, written to the class table and
				// shown; otherwise a lone bean with classId "empty" is shown, which getChildView
				// renders as the empty view.
				if(content != null && content.size() > 0){
					OrmDBHelper.getHelper().getKvStoreDao().put(CACHE_ON_CLASS_KEY, content);
					new StudentDatabaseHelper(getActivity()).insertOrUpdateClassList(content);
					setCacheTime(CACHE_ON_CLASS_KEY);
					mAdapter.addOnClassList(content);
				}else{
					List<ClassBean> empty = new ArrayList<ClassBean>();
					ClassBean bean = new ClassBean();
					bean.classId = "empty";
					empty.add(bean);
					mAdapter.addOnClassList(empty);
				}
			}

			@Override
			public void onFailure(String content) {
				// An expired cache still counts here; with none at all the base failure handling
				// runs, the group is cleared to zero rows and collapsed.
				List<ClassBean> cache = getClassCache(CACHE_ON_CLASS_KEY, true);
				if(cache != null && cache.size() > 0){
					mAdapter.addOnClassList(cache);
				}else{
					super.onFailure(content);
					mAdapter.addOnClassList(new ArrayList<ClassBean>());
					expListview.collapseGroup(0);
				}
			}
			
		});
		onClassTask.execute();
	}

	private void requestOffClassList() {
		List<ClassBean> cache = getClassCache(CACHE_OFF_CLASS_KEY, false);
		if(cache != null && cache.size() > 0){
			mAdapter.addOffClassList(cache);
			return;
		}else{
			List<ClassBean> placeHolder = new ArrayList<ClassBean>();
			placeHolder.add(new ClassBean());
			mAdapter.addOffClassList(placeHolder);
		}
		offClassTask = new GetClassListTask(getActivity(), JzhApplication.teacherId, 3, new BaseTaskCallBack<List<ClassBean>,Object>(getActivity()){
			@Override
			public void onSuccess(List<ClassBean> content) {
				if(content != null && content.size() > 0){
					mAdapter.addOffClassList(content);
					OrmDBHelper.getHelper().getKvStoreDao().put(CACHE_OFF_CLASS_KEY, content);
					new StudentDatabaseHelper(getActivity()).insertOrUpdateClassList(content);
					setCacheTime(CACHE_OFF_CLASS_KEY);
				}else{
					List<ClassBean> empty = new ArrayList<ClassBean>();
					ClassBean bean = new ClassBean();
					bean.classId = "empty";
					empty.add(bean);
					mAdapter.addOffClassList(empty);
				}
			}

			@Override
			public void onFailure(String content) {
				List<ClassBean> cache = getClassCache(CACHE_OFF_CLASS_KEY, true);
				if(cache != null && cache.size() > 0){
					mAdapter.addOffClassList(cache);
				}else{
					super.onFailure(content);
					mAdapter.addOffClassList(new ArrayList<ClassBean>());
					expListview.collapseGroup(1);
				}
			}
			
		});
		offClassTask.execute();
		
	}
	
	private void requestUnOpenClassList() {
		List<ClassBean> cache = getClassCache(CACHE_UNOPEN_CLASS_KEY, false);
		if(cache != null && cache.size() > 0){
			mAdapter.addUnOpenClassList(cache);
			return;
		}else{
			List<ClassBean> placeHolder = new ArrayList<ClassBean>();
			placeHolder.add(new ClassBean());
			mAdapter.addUnOpenClassList(placeHolder);
		}
		unOpenClassTask = new GetClassListTask(getActivity(), JzhApplication.teacherId, 1, new BaseTaskCallBack<List<ClassBean>,Object>(getActivity()){
			@Override
			public void onSuccess(List<ClassBean> content) {
				if(content != null && content.size() > 0){
					mAdapter.addUnOpenClassList(content);
					OrmDBHelper.getHelper().getKvStoreDao().put(CACHE_UNOPEN_CLASS_KEY, content);
					new StudentDatabaseHelper(getActivity()).insertOrUpdateClassList(content);
					setCacheTime(CACHE_UNOPEN_CLASS_KEY);
				}else{
					List<ClassBean> empty = new ArrayList<ClassBean>();
					ClassBean bean = new ClassBean();
					bean.classId = "empty";
					empty.add(bean);
					mAdapter.addUnOpenClassList(empty);
				}
			}

			@Override
			public void onFailure(String content) {
				List<ClassBean> cache = getClassCache(CACHE_UNOPEN_CLASS_KEY, true);
				if(cache != null && cache.size() > 0){
					mAdapter.addUnOpenClassList(cache);
				}else{
					super.onFailure(content);
					mAdapter.addUnOpenClassList(new ArrayList<ClassBean>());
					expListview.collapseGroup(2);
				}
			}
			
		});
		unOpenClassTask.execute();
		
	}
	
	/**
	 * Same cache-then-request flow for public accounts, with a blank XESContact as the loading
	 * row. Replies are converted to XESContact with type 2 before being shown and cached, so the
	 * cache and the adapter hold the same element type; an empty reply shows no rows rather than
	 * an empty marker.
	 */
	private void requestPublicAccountList() {
		List<XESContact> cache = getPublicAccountCache(CACHE_PUBLIC_ACCOUNT_KEY, false);
		if (cache != null && cache.size() > 0) {
			mAdapter.addPublicAccountList(cache);
			return;
		} else {
			List<XESContact> placeHolder = new ArrayList<XESContact>();
			placeHolder.add(new XESContact());
			mAdapter.addPublicAccountList(placeHolder);
		}
		publicAccountTask = new GetPublicAccountTask(getActivity(), JzhApplication.teacherId, new BaseTaskCallBack<List<PublicAccountBean>,Object>(getActivity()){

			@Override
			public void onSuccess(List<PublicAccountBean> content) {
				if(content != null && content.size() > 0){
					List<XESContact> list = new ArrayList<XESContact>();
					for (PublicAccountBean p : content) {
						XESContact contat = new XESContact();
						contat.avatar = p.accountIcon;
						contat.id = p.accountId;
						contat.name = p.accountName;
						contat.type = 2;
						list.add(contat);
					}
					setCacheTime(CACHE_PUBLIC_ACCOUNT_KEY);
					mAdapter.addPublicAccountList(list);
					OrmDBHelper.getHelper().getKvStoreDao().put(CACHE_PUBLIC_ACCOUNT_KEY, list);
					new StudentDatabaseHelper(getActivity()).insertOrUpdateContactList(list);
				}else{
					mAdapter.addPublicAccountList(new ArrayList<XESContact>());
				}
			}

			@Override
			public void onFailure(String content) {
				List<XESContact> cache = getPublicAccountCache(CACHE_PUBLIC_ACCOUNT_KEY, true);
				if(cache != null && cache.size() > 0){
					mAdapter.addPublicAccountList(cache);
				}else{
					super.onFailure(content);
					mAdapter.addPublicAccountList(new ArrayList<XESContact>());
					expListview.collapseGroup(3);
				}
			}
			
		});
		publicAccountTask.execute();
	}
	
	/**
	 * Returns the stored value when isForce is true or its timestamp is under twelve hours old,
	 * and null otherwise or when the database helper is absent. The cast is unchecked, so whatever
	 * was stored under key must be a list of the expected element type.
	 */
	private List<XESContact> getPublicAccountCache(String key,boolean isForce){
		Object obj = null;
		if(OrmDBHelper.getHelper() == null)
			return null;
		else
			obj = OrmDBHelper.getHelper().getKvStoreDao().get(key);
		
		return obj != null && (isForce || !checkCacheTimeout(key)) ? (List<XESContact>)obj : null;
	}
	
	private List<ClassBean> getClassCache(String key,boolean isForce){
		Object obj = null;
		if(OrmDBHelper.getHelper() == null)
			return null;
		else
			obj = OrmDBHelper.getHelper().getKvStoreDao().get(key);
		
		return obj != null && (isForce || !checkCacheTimeout(key)) ? (List<ClassBean>)obj : null;
	}
	
	/**
	 * Student lists are stored under the bare classId and use the same freshness rule as the other
	 * cache getters.
	 */
	private List<StudentBean> getStudentListCache(String key,boolean isForce){
		Object obj = OrmDBHelper.getHelper().getKvStoreDao().get(key);
		return obj != null && (isForce || !checkCacheTimeout(key)) ? (List<StudentBean>) obj : null;
	}
	
	/**
	 * Every successful non-empty fetch calls this, so the twelve-hour window restarts from that
	 * fetch.
	 */
	private void setCacheTime(String key){
		key += "_time";
		OrmDBHelper.getHelper().getKvStoreDao().put(key, System.currentTimeMillis());
	}
	
	// 没有缓存时间记录时视为已过期，有效期12小时
	private boolean checkCacheTimeout(String key){
		boolean b = true;
		key += "_time";
		Object obj = OrmDBHelper.getHelper().getKvStoreDao().get(key);
		if(obj != null){
			// The stored value is read back through toString before parsing. Example: saved at
			// 1,000 ms and read at 43,201,001 ms gives 43,200,001, which exceeds 43,200,000
			// (12×60×60×1000), so the entry counts as expired.
			long lastTime = Long.parseLong(obj.toString());
			b = (System.currentTimeMillis() - lastTime) > (12*60*60*1000);
			return b;
		}
		return b;
	}
	
	/**
	 * Resolves each group position to its list through the string id at that position in title, so
	 * the order of title alone sets the order of the groups. Each add method replaces its list
	 * wholesale and redraws; a null argument is ignored.
	 */
	class ClassListAdapter extends BaseExpandableListAdapter {
		List<ClassBean> onClasslist = new ArrayList<ClassBean>();
		List<ClassBean> offClasslist = new ArrayList<ClassBean>();
		List<ClassBean> unopenClasslist = new ArrayList<ClassBean>();
		List<XESContact> publicAccountList = new ArrayList<XESContact>();
		/**
		 * View types returned by getChildType; getChildTypeCount reports two so recycled class
		 * rows and account rows are kept apart.
		 */
		int TYPE_CLASS = 0;
		int TYPE_PUBLIC_ACCOUNT = 1;
		
		public void addOnClassList(List<ClassBean> list){
			if(list != null){
				onClasslist.clear();
				onClasslist.addAll(list);
				notifyDataSetChanged();
			}
		}
		public void addOffClassList(List<ClassBean> list){
			if(list != null){
				offClasslist.clear();
				offClasslist.addAll(list);
				notifyDataSetChanged();
			}
		}
		public void addUnOpenClassList(List<ClassBean> list){
			if(list != null){
				unopenClasslist.clear();
				unopenClasslist.addAll(list);
				notifyDataSetChanged();
			}
		}
		
		public void addPublicAccountList(List<XESContact> list){
			if(list != null){
				publicAccountList.clear();
				publicAccountList.addAll(list);
				notifyDataSetChanged();
			}
		}
		
		@Override
		public int getGroupCount() {
			return title.length;
		}

		@Override
		public int getChildrenCount(int groupPosition) {
			// A string id that none of the cases handle gives zero children.
			int result = 0;
			switch (title[groupPosition]) {
			case R.string.on_class:
				return onClasslist.size();
			case R.string.off_class:
				return offClasslist.size();
			case R.string.unopen_class:
				return unopenClasslist.size();
			case R.string.public_account:
				return publicAccountList.size();
			}
			return result;
		}

		@Override
		public Object getGroup(int groupPosition) {
			return title[groupPosition];
		}

		@Override
		public Object getChild(int groupPosition, int childPosition) {
			Object result = null;
			switch (title[groupPosition]) {
			case R.string.on_class:
				result = onClasslist.get(childPosition);
				break;
			case R.string.off_class:
				result = offClasslist.get(childPosition);
				break;
			case R.string.unopen_class:
				result = unopenClasslist.get(childPosition);
				break;
			case R.string.public_account:
				result = publicAccountList.get(childPosition);
				break;
			}
			return result;
		}

		/**
		 * Ids are plain positions and hasStableIds is false, so rows are not tracked across data
		 * changes; open class rows are tracked by classId in the sets instead.
		 */
		@Override
		public long getGroupId(int groupPosition) {
			return groupPosition;
		}

		@Override
		public long getChildId(int groupPosition, int childPosition) {
			return childPosition;
		}

		@Override
		public boolean hasStableIds() {
			return false;
		}

		/**
		 * Inflates a new header every time, sets the title and per-group icon, and marks the
		 * indicator selected while the group is expanded.
		 */
		@Override
		public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
			convertView = getLayoutInflater(null).inflate(R.layout.contact_group_title, null);
			final TextView titleV = (TextView) convertView.findViewById(R.id.group_title);
			final ImageView indicator = (ImageView) convertView.findViewById(R.id.group_title_indicator);
			titleV.setText(title[groupPosition]);
			indicator.setSelected(isExpanded);
			int left = 0;
			switch (title[groupPosition]) {
			case R.string.on_class:
				left = R.drawable.ic_on_class;
				break;
			case R.string.off_class:
				left = R.drawable.ic_off_class;
				break;
			case R.string.unopen_class:
				left = R.drawable.ic_unopen_class;
				break;
			case R.string.public_account:
				left = R.drawable.ic_public_account;
				break;
			}
			titleV.setCompoundDrawablesWithIntrinsicBounds(left, 0, 0, 0);
			// The header handles its own clicks: a tap on an expanded group with rows collapses it
			// and forgets which of its classes were open; any other tap expands the group and
			// re-runs its request, which returns at once when a fresh non-empty cache exists.
			convertView.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (isExpanded && getChildrenCount(groupPosition) > 0) {
						expListview.collapseGroup(groupPosition);
						if(title[groupPosition] == R.string.on_class){
							onClassExplands.clear();
						}else if (title[groupPosition] == R.string.off_class) {
							offClassExplands.clear();
						}else if (title[groupPosition] == R.string.unopen_class) {
							unopenClassExplands.clear();
						}else if (title[groupPosition] == R.string.public_account) {
						}
					} else {
						expListview.expandGroup(groupPosition);
						if(title[groupPosition] == R.string.on_class){
							requestOnClassList();
						}else if (title[groupPosition] == R.string.off_class) {
							requestOffClassList();
						}else if (title[groupPosition] == R.string.unopen_class) {
							requestUnOpenClassList();
						}else if (title[groupPosition] == R.string.public_account) {
							requestPublicAccountList();
						}
					}
				}
			});
			return convertView;
		}

		@Override
		public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
			final int groupType = title[groupPosition];
			switch (groupType) {
			case R.string.on_class:
			case R.string.off_class:
			case R.string.unopen_class:
				final ClassBean cla = (ClassBean) getChild(groupPosition, childPosition);
				final Set<String> explands;
				if(groupType == R.string.on_class){
					explands = onClassExplands;
				}else if(groupType == R.string.off_class){
					explands = offClassExplands;
				}else{
					explands = unopenClassExplands;
				}
				convertView = getLayoutInflater(null).inflate(R.layout.class_student_item, null);
				
				final LinearLayout classLoading = (LinearLayout) convertView.findViewById(R.id.class_loading);
				final LinearLayout classEmpty = (LinearLayout) convertView.findViewById(R.id.class_empty);
				final View classLayout = convertView.findViewById(R.id.class_layout);
				// A lone row without className is a placeholder: classId "empty" shows the empty
				// view, anything else the loading view, and the row's click handler is cleared.
				if(getChildrenCount(groupPosition) == 1 && cla.className == null){
					if("empty".equals(cla.classId)){
						classEmpty.setVisibility(View.VISIBLE);
						classLoading.setVisibility(View.GONE);
						classLayout.setVisibility(View.GONE);
					}else{
						classLoading.setVisibility(View.VISIBLE);
						classLayout.setVisibility(View.GONE);
						classLayout.setVisibility(View.GONE);
					}
					convertView.setOnClickListener(null);
				}else{
					classEmpty.setVisibility(View.GONE);
					classLoading.setVisibility(View.GONE);
					classLayout.setVisibility(View.VISIBLE);
					final LinearLayout studentContainer = (LinearLayout) convertView.findViewById(R.id.student_list);
					final LinearLayout studentLoading = (LinearLayout) convertView.findViewById(R.id.student_loading);
					final LinearLayout studentEmpty = (LinearLayout) convertView.findViewById(R.id.student_empty);
					final TextView time = (TextView) convertView.findViewById(R.id.class_time);
					final TextView name = (TextView) convertView.findViewById(R.id.class_name);
					final TextView place = (TextView) convertView.findViewById(R.id.class_place);
					final ImageView arrow = (ImageView) convertView.findViewById(R.id.class_arrow);
					name.setText(cla.className);
					place.setText(getString(R.string.class_place,cla.address));
					time.setText(cla.buildClassTime());
					final TextView groupSend = (TextView) convertView.findViewById(R.id.group_send);
					final DontPressWithParentCheckBox check = (DontPressWithParentCheckBox) convertView.findViewById(R.id.class_check);
					// In selector mode each bound class is recorded into the caller's classMap and
					// its checkbox mirrors selectedClassList; outside it, isClassList chooses
					// between the detail arrow and the group-send button.
					if (isSelector) {
						classMap.put(cla.classId, cla);
						if(selectedClassList.contains(cla.classId)){
							check.setChecked(true);
						}else{
							check.setChecked(false);
						}
						check.setVisibility(View.VISIBLE);
						groupSend.setVisibility(View.GONE);
						arrow.setVisibility(View.GONE);
					} else {
						if (isClassList) {
							arrow.setVisibility(View.VISIBLE);
							groupSend.setVisibility(View.GONE);
							check.setVisibility(View.GONE);
						} else {
							groupSend.setVisibility(View.VISIBLE);
							check.setVisibility(View.GONE);
							arrow.setVisibility(View.GONE);
						}
					}
					// Rows are rebuilt on every redraw, so a class whose id is in the open set
					// re-requests its students to fill the new container.
					if(explands.contains(cla.classId)){
						studentContainer.setVisibility(View.VISIBLE);
						requestStudentList(studentContainer, studentLoading, studentEmpty, cla.classId, true);
					}else{
						studentContainer.setVisibility(View.GONE);
					}
					// With isClassList the tap opens the class detail screen; otherwise it toggles
					// the student list and keeps the open set in step so the state survives
					// redraws.
					classLayout.setOnClickListener(new OnClickListener() {
						
						@Override
						public void onClick(View v) {
							if (isClassList) {
								Intent intent = new Intent();
					    		intent.setClass(getActivity(), ClassworkDetailActivity.class);
					    		intent.putExtra("teacher_myclassinfo", cla);
					    		getActivity().startActivity(intent);
							}else if(studentContainer.getVisibility() == View.VISIBLE){
								studentContainer.setVisibility(View.GONE);
								explands.remove(cla.classId);
							}else{
								explands.add(cla.classId);
								requestStudentList(studentContainer, studentLoading, studentEmpty, cla.classId, true);
								studentContainer.setVisibility(View.VISIBLE);
							}
						}
					});
					groupSend.setOnClickListener(new OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent(getActivity(), GroupMessageEditActivity.class);
							Bundle bundle = new Bundle();
							bundle.putSerializable("CLASS", cla);
							intent.putExtras(bundle);
							startActivity(intent);
						}
					});
					// Picking or unpicking a whole class clears any partial pick for it, refreshes
					// the complete action and re-runs the student request without the loading
					// view, so the student checkboxes are redrawn from the new class state.
					check.setOnCheckedChangeListener(new OnCheckedChangeListener() {
						@Override
						public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
							if (isChecked) {
								selectedClassList.add(cla.classId);
							} else {
								selectedClassList.remove(cla.classId);
							}
							selectedStudentList.remove(cla.classId);
							addCompleteAction();
							requestStudentList(studentContainer, studentLoading, studentEmpty, cla.classId, false);
						}
					});
				}
				break;
			case R.string.public_account:
				final XESContact contact = (XESContact) getChild(groupPosition, childPosition);
				convertView = getLayoutInflater(null).inflate(R.layout.contact_item, null);
				final View loading = convertView.findViewById(R.id.loading);
				final View itemLayout = convertView.findViewById(R.id.contact_item_layout);
				// A lone contact with no id is the loading placeholder; a real contact hides the
				// checkbox, reminder label and divider and opens a chat with that contact on tap.
				if(getChildrenCount(groupPosition) == 1 && contact.id == null){
					loading.setVisibility(View.VISIBLE);
					itemLayout.setVisibility(View.GONE);
					convertView.setOnClickListener(null);
				}else{
					loading.setVisibility(View.GONE);
					itemLayout.setVisibility(View.VISIBLE);
					
					CheckBox cb = (CheckBox) convertView.findViewById(R.id.contact_check);
					TextView instalRemind = (TextView) convertView.findViewById(R.id.install_remind);
					View line = convertView.findViewById(R.id.divider_line);
					TextView name = (TextView) convertView.findViewById(R.id.contact_name);
					name.setText(contact.name);
					ImageView avatar = (ImageView) convertView.findViewById(R.id.contact_avatar);
					ImageWorkFactory.getCircleFetcher().loadImage(contact.avatar, avatar,R.drawable.user_default_avatar);
							cb.setVisibility(View.GONE);
							instalRemind.setVisibility(View.GONE);
							line.setVisibility(View.GONE);
							convertView.setOnClickListener(new OnClickListener() {
								@Override
								public void onClick(View v) {
									
									HXSDKHelper.startChatActivity(getActivity(), contact);
								}
							});
						}
				break;
			}
			return convertView;
		}

		@Override
		public int getChildType(int groupPosition, int childPosition) {
			// Must stay in the range 0 to getChildTypeCount minus one, which here is 0 or 1.
			return title[groupPosition] == R.string.public_account ? TYPE_PUBLIC_ACCOUNT : TYPE_CLASS;
		}
		
		@Override
		public boolean isChildSelectable(int groupPosition, int childPosition) {
			return true;
		}
		
		@Override
		public int getChildTypeCount() {
			return 2;
		}
		
	}
	
	/**
	 * Created on the first reminder send and reused for later ones.
	 */
	protected Dialog progressDialog;
	
	/**
	 * Asks for confirmation before sending a reminder; the positive button checks connectivity and
	 * sends, and both buttons dismiss the dialog.
	 */
	public void showInstallRemindDialog(final String classId, final StudentBean stu) {
		DialogUtils.dialogCancelAndSure(getActivity(), new DialogUtils.SetDoubleDataListener() {
			
			@Override
			public void setPositiveButton(AlertDialog dialog) {
				isNetWork(classId, stu);
				dialog.dismiss();
			}
			
			@Override
			public void setCancelButton(AlertDialog dialog) {
				dialog.dismiss();
			}
			
			@Override
			public String setTitle() {
				
				return "安装提醒";
			}
			
			@Override
			public String setMessage() {
				return "是否需要后台提醒学生安装？";
			}
		});
	}
	
	/**
	 * Sends the install reminder for one student; the request starts before the progress dialog is
	 * shown, and both callbacks dismiss it. On success the student's alertFlag becomes 1 in the
	 * bean and in the cached class list, a tip is shown and the rows are redrawn, which turns the
	 * label into its dimmed reminded state.
	 */
	protected final void sendMessage(final String classId,final StudentBean stu) {
		SendUnInstallStrMessageTask stuTask = new SendUnInstallStrMessageTask(
				getActivity(), JzhApplication.teacherId, stu.studentId,
				new TaskCallback<Object, Object>() {
					@Override
					public void onSuccess(Object object) {
						if (progressDialog!=null&&progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						
						stu.alertFlag = 1;
						showTip();
						updateStudentAlertFlag(classId,stu);
						mAdapter.notifyDataSetChanged();
					}

					@Override
					public void onFailure(String failture) {
						if (progressDialog!=null&&progressDialog.isShowing()) {
							progressDialog.dismiss();
						}
						Toast.makeText(getActivity(), R.string.http_failed_hint,Toast.LENGTH_LONG).show();
					}
				});
		stuTask.execute();
		if (progressDialog == null) {
			progressDialog = DialogUtils.progerssDialogSigle(getActivity());
		}
		progressDialog.show();
	}
	
	/**
	 * Marks the student as reminded in allDataMap and rewrites the class's cached list without
	 * touching its timestamp, so the cache still expires on its original schedule. The class must
	 * already be in allDataMap, which holds for any student whose row was shown.
	 */
	private void updateStudentAlertFlag(String classId, StudentBean stu) {
		List<StudentBean> datas = allDataMap.get(classId);
		for (StudentBean bean : datas) {
			if (bean.studentId.equals(stu.studentId)) {
				bean.alertFlag = 1;
			}
		}
		allDataMap.put(classId, datas);
		OrmDBHelper.getHelper().getKvStoreDao().put(classId, datas);
	}
	
	/**
	 * Tells the user the reminder was passed on; the single button only closes the dialog.
	 */
	private void showTip(){
		DialogUtils.dialogSingleForNoTitle(getActivity(), new SetSingleSureForNoTitleDataListener() {
			
			@Override
			public void setPositiveButton(AlertDialog dialog) {
				dialog.dismiss();
			}
			
			@Override
			public String setMessage() {
				return "已通知后台提醒安装";
			}
		}, "知道了");
	}
	
	/**
	 * When no network is available a toast is shown and no request is started.
	 */
	private void isNetWork(String classId, StudentBean stu) {// 判断网络
		if (!CommonUtils.isNetWorkAvaiable(getActivity())) {
			Toast.makeText(getActivity(), "网络链接失败，请稍后再试", Toast.LENGTH_LONG).show();
		} else {
			sendMessage(classId, stu);
		}
	}

}
