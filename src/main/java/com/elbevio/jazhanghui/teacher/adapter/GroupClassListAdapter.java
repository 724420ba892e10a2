/*
 * Feeds a list of class groups. Each row shows a status section header, an avatar, the class name
 * and a time-and-headcount line. In edit mode a row tap toggles the group's classGroupId in
 * checkGroups, up to 20, and reports the change to the registered listener. Outside edit mode a
 * tap opens that group's team chat. Status headers assume the data is ordered by type, because a
 * header is drawn only where the type differs from the previous row. The listener must be set
 * before setCheckGroups or any edit-mode tap, since both call it.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.GroupClassListActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.GroupClassBean;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.yunxin.im.TeamMessageActivity;

import java.util.ArrayList;
import java.util.List;

public class GroupClassListAdapter  extends BaseAdapter {
	private List<GroupClassBean> groupClassDatas;
	private Context mContext;
	private GroupClassListViewHolder groupClassListViewHolder;
	private boolean isEdit;
	/**
	 * Selected groups are kept as classGroupId strings, and getCheckGroups hands out this live
	 * list itself.
	 */
	private List<String> checkGroups = new ArrayList<>();
	private isChangeListener isChangeListener;

	public GroupClassListAdapter(Context context, List<GroupClassBean> groupClassDatas){
		this.mContext = context;
		this.groupClassDatas = groupClassDatas;
	}

	/**
	 * Replaces the selection with the given ids, and null simply clears it. The listener is told
	 * of a change even when the ids are the same as before.
	 */
	public void setCheckGroups(List<String> checkGroups){
		this.checkGroups.clear();
		if(checkGroups != null){
			this.checkGroups.addAll(checkGroups);
		}
		isChangeListener.changed(true);
	}
	/**
	 * Only rows bound after the next refresh see the new mode, because nothing here triggers a
	 * redraw.
	 */
	public void setEdit(boolean isEdit) {
		this.isEdit = isEdit;
	}

	public List<String> getCheckGroups(){
		return checkGroups;
	}

	public interface isChangeListener{
		void changed(boolean isChanged);
	}

	public void setIsChangeListener(isChangeListener isChangeListener){
		this.isChangeListener = isChangeListener;
	}
	@Override
	public int getCount() {
		return groupClassDatas.size();
	}

	@Override
	public Object getItem(int i) {
		return groupClassDatas.get(i);
	}

	@Override
	public long getItemId(int i) {
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		if (view == null){
			view = View.inflate(mContext, R.layout.group_class_item, null);
			groupClassListViewHolder = new GroupClassListViewHolder(view);
			view.setTag(groupClassListViewHolder);
		}else{
			groupClassListViewHolder = (GroupClassListViewHolder) view.getTag();
		}
		// A recycled view keeps the listener set in its holder's constructor, and that listener
		// reads the holder's position field. Rebinding here points taps at the row now shown.
		groupClassListViewHolder.setGroupClassData(i);
		return view;
	}

	public class GroupClassListViewHolder{
		private final TextView classStatusTv;
		private final ImageView checkIV;
		private final ImageView groupAvatarIv;
		private final TextView groupNameTv;
		private final TextView groupClassTimeAndNum;
		/**
		 * Rewritten on every bind and read by the click listener.
		 */
		private int position;

		public GroupClassListViewHolder(View view) {
			classStatusTv = (TextView) view.findViewById(R.id.classStatusTv);
			checkIV = (ImageView) view.findViewById(R.id.checkIV);
			groupAvatarIv = (ImageView) view.findViewById(R.id.groupAvatarIv);
			groupNameTv = (TextView) view.findViewById(R.id.groupNameTv);
			groupClassTimeAndNum = (TextView) view.findViewById(R.id.groupClassTimeAndNum);
			setClick(view);
		}

		public void setGroupClassData(int i){

			this.position = i;

			GroupClassBean groupClassBean = groupClassDatas.get(i);

			//设置是否是编辑状态
			checkIV.setVisibility(isEdit ? View.VISIBLE : View.GONE);

			//设置是否选中
			checkIV.setSelected(checkGroups.contains(groupClassDatas.get(i).classGroupId));
			//设置班级状态
			setClassStatu(i, groupClassBean);
			ImageWorkFactory.getFetcher().loadImage(groupClassBean.classPhoto, groupAvatarIv, R.drawable.group_data_default_avatar, null, false);

			groupNameTv.setText(groupClassBean.className);

			// Course time, four spaces, then the student count with the people suffix.
			groupClassTimeAndNum.setText(groupClassBean.courseTime + "    " + groupClassBean.classStudentNumm + "人");
		}

		private void setClassStatu(int i, GroupClassBean groupClassBean) {
			classStatusTv.setText(getClassType(i));
			// For example, types [beginClass, beginClass, notBeginClass] show headers on rows 0
			// and 2 only.
			if( i == 0){
				classStatusTv.setVisibility(View.VISIBLE);
			}else{
				if(groupClassBean.type.equals(groupClassDatas.get(i-1).type)){
					classStatusTv.setVisibility(View.GONE);
				}else{
					classStatusTv.setVisibility(View.VISIBLE);
				}
			}
		}

		/**
		 * Any type other than beginClass or notBeginClass, including unknown values, is labelled
		 * as finished.
		 */
		private String getClassType(int i) {
			String type = groupClassDatas.get(i).type;
			String classStatu = "";
			if ("beginClass".equals(type)){
				classStatu = "开课中";
			}else if ("notBeginClass".equals(type)){
				classStatu = "未开课";
			}else{
				classStatu = "已结课";
			}
			return classStatu;
		}

		private void setClick(View view){
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					NBSEventTraceEngine.onClickEventEnter(view, this);
					if(isEdit){
						boolean contains = checkGroups.contains(groupClassDatas.get(position).classGroupId);
						if(contains){
							checkIV.setSelected(false);
							checkGroups.remove(groupClassDatas.get(position).classGroupId);
						}else{
							// With 20 ids already held, size 20 > 19 refuses a 21st. The trace
							// exit call is made before the early return so the enter/exit pair
							// stays matched.
							if(checkGroups != null && checkGroups.size() > 19){
								DialogUtils.showToast(mContext, "最多只能选择20个班哦");
								NBSEventTraceEngine.onClickEventExit();
								return;
							}
							checkIV.setSelected(true);
							checkGroups.add(groupClassDatas.get(position).classGroupId);
						}
						isChangeListener.changed(true);
					}else{
                        TeamMessageActivity.start(mContext, groupClassDatas.get(position).classGroupId, GroupClassListActivity.class ,null);
					}
					NBSEventTraceEngine.onClickEventExit();
				}
			});
		}

	}
}
