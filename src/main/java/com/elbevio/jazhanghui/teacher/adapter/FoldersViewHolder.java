/*
 * Binds one folder row of the cloud disk list. The row's checkbox is hidden when isEdit is 0 and
 * shown for any other value, its state is restored from a per-position flag list, and the folder
 * name is set. A checkbox click keeps that flag list and the caller's shared set of selected beans
 * in step, caps the set at ten, and then asks the hosting activity to refresh through handleEdit.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.MyCloundDiskActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.CloundDiskListBean;

import java.util.ArrayList;
import java.util.HashSet;

class FoldersViewHolder {
	private View view;
	private Context mContext;
	private ImageView ivCloundDiskFolderItem;
	private TextView tvCloundDiskItemFoldername;
	private CheckBox cbCloundDiskFolderItem;

	public FoldersViewHolder(Context context,View view) {
		this.view=view;
		this.mContext=context;
		initView(view);
	}

	private void initView(View view) {
		cbCloundDiskFolderItem = (CheckBox) view.findViewById(R.id.cb_clound_disk_folder_item);
		ivCloundDiskFolderItem = (ImageView) view.findViewById(R.id.iv_clound_disk_folder_item);
		tvCloundDiskItemFoldername = (TextView) view.findViewById(R.id.tv_clound_disk_item_foldername);
	}

	public void fillData(final CloundDiskListBean cloundDiskBean, final int isEdit, final int position,
			final ArrayList<Boolean> isCheck, final HashSet<CloundDiskListBean> selectedFiles) {
		if (isEdit == 0) {
			cbCloundDiskFolderItem.setVisibility(View.GONE);
		} else {
			cbCloundDiskFolderItem.setVisibility(View.VISIBLE);
		}
		// The click listener reads this tag to index isCheck, so isCheck must hold at least
		// position + 1 entries.
		cbCloundDiskFolderItem.setTag(position);
		cbCloundDiskFolderItem.setChecked(isCheck.get(position));
		tvCloundDiskItemFoldername.setText(cloundDiskBean.name);
		cbCloundDiskFolderItem.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				NBSEventTraceEngine.onClickEventEnter(view, this);
				boolean check = isCheck.get((Integer) view.getTag());
				if (check) {
					isCheck.set((int) view.getTag(), !check);
					selectedFiles.remove(cloundDiskBean);
				} else {
					// The cap counts beans in the set, not flags. With 10 already selected, size
					// 10 > 9, so the toast shows and the box is forced back to unchecked. With 9,
					// the bean is added and the set reaches 10. Either way the context is then
					// cast to MyCloundDiskActivity, so it must be that activity.
					if (selectedFiles.size() > 9) {
						Toast.makeText(mContext, "最多只能选中10个文件", Toast.LENGTH_SHORT).show();
						cbCloundDiskFolderItem.setChecked(false);
					} else {
						isCheck.set((int) view.getTag(), !check);
						selectedFiles.add(cloundDiskBean);
					}
				}
				((MyCloundDiskActivity) mContext).handleEdit();
				NBSEventTraceEngine.onClickEventExit();
			}
		});
	}
}
