/*
 * Base fragment for a grouped, expandable list with a title, a menu button and a hint page that
 * takes the list's place when there is no data or a network error. onAttach resolves clsKey from
 * the subclass's generic declaration. onCreateView inflates getLayout() and wires the list, the
 * hint views and the adapter the subclass returns from getAdapter(). onActivityCreated then calls
 * loadNormal to start loading. Child taps become onItemClick(C) calls with the adapter's child,
 * and subclasses switch between states with showListData, showNoDataPage and showNetErrorPage.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.adapter.BaseSectionListAdapter;
import com.elbevio.jazhanghui.teacher.adapter.Groupable;
import com.elbevio.jazhanghui.teacher.adapter.PullRefeshListener;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class BaseFragSectionList<G extends Groupable<C>, C> extends Fragment implements ExpandableListView.OnChildClickListener, PullRefeshListener,
		View.OnClickListener {

	protected Handler handler = new Handler();
	/**
	 * Set in onAttach, before any view exists; for a subclass declared as extends
	 * BaseFragSectionList<Foo, Bar>, this is Foo.class.
	 */
	protected Class<?> clsKey;
	protected ExpandableListView eListView;

	protected RelativeLayout rlHint;
	protected TextView tvTitle;
	protected TextView tvHint;
	protected BaseSectionListAdapter<G, C> sectionAdapter;
	private Dialog progressDialog;

	protected ImageView ivMenuAction;

	/**
	 * The header and footer containers are added to the list once, in initView; later header and
	 * footer changes go into these containers, so the list's own headers never change after
	 * setAdapter.
	 */
	protected LinearLayout headerContainer;
	protected LinearLayout footerContainer;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Runs in onAttach, so clsKey is already set when onCreate and onCreateView run.
		initClasses();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(getLayout(), null);
		initView(view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		loadNormal();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	// Resolves the first type argument of the nearest parameterized superclass
	private void initClasses() {
		Class<?> cls = this.getClass();
		Type superCls = cls.getGenericSuperclass();

		// Walks up past subclasses without type arguments; for Y extends X extends
		// BaseFragSectionList<Foo, Bar>, Y's superclass is plain X, so the loop moves to X, whose
		// generic superclass is parameterized.
		while (!(superCls instanceof ParameterizedType)) {
			cls = cls.getSuperclass();
			superCls = cls.getGenericSuperclass();
		}
		ParameterizedType parameterizedType = (ParameterizedType) superCls;
		Type[] types = parameterizedType.getActualTypeArguments();
		// Index 0 is the argument bound to G, the group type.
		clsKey = (Class<?>) types[0];
	}

	private void initView(View view) {
		// The containers must exist before addHeaderView and addFooterView below.
		initHeaderAndFooter();

		// showWaitting and dismissWaitting depend on this dialog, so they only work once the view
		// has been created.
		progressDialog = DialogUtils.progerssDialogSigle(getActivity());

		tvTitle = (TextView) view.findViewById(R.id.tv_list_title);
		ivMenuAction = (ImageView) view.findViewById(R.id.iv_menu_action);

		eListView = (ExpandableListView) view.findViewById(R.id.elv_base_frag_list);

		// Header and footer are attached before setAdapter at the end of this method.
		eListView.addHeaderView(headerContainer);
		eListView.addFooterView(footerContainer);
		eListView.setOnChildClickListener(this);

		// Hook runs before the adapter is set; the default removes the group expand arrow.
		configSectionList();

		// hint page
		rlHint = (RelativeLayout) view.findViewById(R.id.rl_nodata_hint);
		tvHint = (TextView) view.findViewById(R.id.tv_hint);

		// getAdapter is called on each view creation, so a recreated view gets the adapter
		// returned by that call.
		sectionAdapter = getAdapter();
		eListView.setAdapter(sectionAdapter);

		ivMenuAction.setOnClickListener(this);
	}

	protected void configSectionList() {
		eListView.setGroupIndicator(null);
	}

	private void initHeaderAndFooter() {
		headerContainer = new LinearLayout(getActivity());
		footerContainer = new LinearLayout(getActivity());

		headerContainer.setOrientation(LinearLayout.VERTICAL);
		footerContainer.setOrientation(LinearLayout.VERTICAL);
		// The one-pixel top padding on the footer keeps a gap between the last row and the footer
		// content.
		footerContainer.setPadding(0, 1, 0, 0);
	}

	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.iv_menu_action:

			break;
		}
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		C item = sectionAdapter.getChild(groupPosition, childPosition);
		if (item != null) {
			onItemClick(item);
		}
		// Returning true consumes the click, even when the child is null and onItemClick is
		// skipped.
		return true;
	}

	protected void onItemClick(C item) {
	}

	protected void setTitle(CharSequence title) {
		tvTitle.setText(title);
	}

	/**
	 * 加载数据成功
	 */
	protected void showListData() {
		eListView.setVisibility(View.VISIBLE);
		rlHint.setVisibility(View.GONE);
	}

	protected void showNoDataPage(String nodataHint, int resId) {
		eListView.setVisibility(View.GONE);
		rlHint.setVisibility(View.VISIBLE);
		tvHint.setText(nodataHint);
		// With R.id.invalidResId, the drawable already on tvHint is left as it was.
		if (resId != R.id.invalidResId)
			tvHint.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(resId), null, null);
		// Clears any retry listener that showNetErrorPage left, so tapping the empty page does
		// nothing.
		rlHint.setOnClickListener(null);
	}

	protected void showNetErrorPage(View.OnClickListener listener) {
		eListView.setVisibility(View.GONE);
		rlHint.setVisibility(View.VISIBLE);
		tvHint.setText("点击屏幕 重新加载");
		tvHint.setCompoundDrawablesWithIntrinsicBounds(null, getActivity().getResources().getDrawable(R.drawable.icon_net_error), null, null);
		// With a null listener, any listener set earlier stays on rlHint.
		if (listener != null)
			rlHint.setOnClickListener(listener);
	}

	protected void showWaitting() {
		// The guard stops a second show() while the dialog is already up; dismissWaitting mirrors
		// it.
		if (!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	protected void dismissWaitting() {
		if (progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	protected abstract BaseSectionListAdapter<G, C> getAdapter();

	/**
	 * An override must still provide every id that initView looks up, or those lookups return
	 * null.
	 */
	protected int getLayout() {
		return R.layout.base_frag_section_list;
	}

	/**
	 * Replaces all header content; passing null just empties the header.
	 */
	protected void setListHeader(View headerView) {
		headerContainer.removeAllViews();
		if(headerView != null)
			headerContainer.addView(headerView);
	}
	
	protected void addHeaderView(View headerView) {
		headerContainer.addView(headerView);
	}

	protected void addFooterView(View footerView) {
		footerContainer.addView(footerView);
	}

	protected void removeHeaderView(View headerView) {
		headerContainer.removeView(headerView);
	}

	protected void removeFooterView(View footerView) {
		footerContainer.removeView(footerView);
	}

}
