/*
 * Fetches and shows the teacher's ICS number, caching it in the private SharedPreferences file
 * "ICS" under the key "ICSNumble". load runs when the activity is created and when the get button
 * is tapped. With no network or no user id, it shows the cached number. Otherwise updateICS runs
 * GetICSByTeacherIdTask and, on success, chains into loadICS, which runs ShowICSByTeacherIdTask. A
 * number that matches the cache is shown; a different number is stored and the get button is shown
 * instead. Both failure paths show a toast and fall back to the cached number.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.AreaItem;
import com.elbevio.jazhanghui.teacher.dto.ICSs;
import com.elbevio.jazhanghui.teacher.httpTask.GetICSByTeacherIdTask;
import com.elbevio.jazhanghui.teacher.httpTask.ShowICSByTeacherIdTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

public class ICSFragment extends Fragment implements View.OnClickListener {
	private static final String TAG = ICSFragment.class.getSimpleName();

	private ImageView ivMenuAction;
	private TextView tvICSGet;
	private RelativeLayout rlICSShow;
	private TextView tvICSShow;

	private Dialog progressDialog;
	private SharedPreferences sp;

	/**
	 * Taken in onAttach from the "selected_city" entry of the key-value store; it stays null when
	 * that entry is missing.
	 */
	private String area;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		AreaItem area = (AreaItem) OrmDBHelper.getHelper().getKvStoreDao().get("selected_city");
		if (area != null) {
			this.area = area.area;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Runs after onViewCreated, so the views, sp and the dialog already exist when load uses
		// them.
		load();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onPageStart(TAG);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(TAG);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_ics, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		progressDialog = DialogUtils.progerssDialogSigle(getActivity());
		sp = getActivity().getSharedPreferences("ICS", Context.MODE_PRIVATE);

		ivMenuAction = (ImageView) view.findViewById(R.id.iv_menu_action);
		ivMenuAction.setOnClickListener(this);

		tvICSGet = (TextView) view.findViewById(R.id.tv_ics_get);
		tvICSGet.setOnClickListener(this);

		tvICSShow = (TextView) view.findViewById(R.id.tv_ics_show);
		rlICSShow = (RelativeLayout) view.findViewById(R.id.rl_ics_show);
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.tv_ics_get:
			load();
			break;
		}
	}

	private void showICS() {
		dismissWaitting();
		tvICSGet.setVisibility(View.GONE);
		rlICSShow.setVisibility(View.VISIBLE);
		// When nothing is cached, the default is null and the number field shows empty text.
		tvICSShow.setText(sp.getString("ICSNumble", null));
	}

	private void showICS(ICSs ics) {
		dismissWaitting();
		tvICSGet.setVisibility(View.GONE);
		rlICSShow.setVisibility(View.VISIBLE);
		tvICSShow.setText(ics.ICSNumble);
	}

	// Stores the new number and shows the get button instead of the number
	private void directShowICS(ICSs ics) {
		dismissWaitting();
		SharedPreferences.Editor edit = sp.edit();
		edit.putString("ICSNumble", ics.ICSNumble);
		edit.commit();

		tvICSGet.setVisibility(View.VISIBLE);
		rlICSShow.setVisibility(View.GONE);
	}

	protected void showWaitting() {
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	protected void dismissWaitting() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	private void updateICS(String teacherId) {
		GetICSByTeacherIdTask task = new GetICSByTeacherIdTask(getActivity(), teacherId, new TaskCallback<ICSs, Object>() {

			@Override
			public void onSuccess(ICSs ics) {
				// The ICSs from this task is ignored; success only starts the second request, and
				// the progress dialog stays up until loadICS's callback.
				loadICS(teacherId);
			}

			@Override
			public void onFailure(String errorMsg) {
				dismissWaitting();
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "系统开小差了，请稍后再试", Toast.LENGTH_LONG).show();
				}
				showICS();
			}
		});
		// The dialog is shown before the first task starts, and it spans both requests.
		showWaitting();
		task.execute();
	}

	private void loadICS(String teacherId) {
		ShowICSByTeacherIdTask task = new ShowICSByTeacherIdTask(getActivity(), teacherId, new TaskCallback<ICSs, Object>() {

			@Override
			public void onSuccess(ICSs ics) {
				dismissWaitting();
				// A null result only dismisses the dialog and leaves the view unchanged.
				if (ics != null) {
					// With "A" cached, a returned "A" is shown directly. A returned "B" is stored
					// and the get button appears; the next tap fetches "B" again, which now
					// matches and is shown. On the first run the cache is null, so any number
					// takes the store path.
					if (ics.ICSNumble.equals(sp.getString("ICSNumble", null)))
						showICS(ics);
					else
						directShowICS(ics);
				}
			}

			@Override
			public void onFailure(String errorMsg) {
				dismissWaitting();
				if (getActivity() != null) {
					Toast.makeText(getActivity(), "系统开小差了，请稍后再试", Toast.LENGTH_LONG).show();
				}
				showICS();
			}
		});
		task.execute();
	}

	public void load() {
		String teacherId = XESUserInfo.getInstance().userId;

		// A missing user id leads to the same toast and cached number as a missing network.
		if (!CommonUtils.isNetWorkAvaiable(getActivity()) || StringUtil.isNullOrEmpty(teacherId)) {
			Toast.makeText(getActivity(), "网络链接失败，请稍后再试", Toast.LENGTH_LONG).show();
			showICS();
		} else {
			updateICS(teacherId);
		}
	}
}
