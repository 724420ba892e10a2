/*
 * Hosts GroupMessageEditFragment and passes the Intent extras to it as arguments. The hardware
 * back key and onBack both check the fragment when it is the only back-stack entry. If it reports
 * content, a confirm dialog is shown; otherwise the activity finishes. When onBack finds more than
 * one entry, it pops the top entry.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.KeyEvent;

import com.elbevio.jazhanghui.teacher.fragment.GroupMessageEditFragment;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

/**
 * 群发消息编辑页，只作为编辑页外的容器使用（适配Fragment的容器加载）
 */
public class GroupMessageEditActivity extends BaseActionBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(0);

		Intent intent = getIntent();
		if (intent != null) {
			GroupMessageEditFragment fragment = new GroupMessageEditFragment();
			// The caller's extras become the fragment's arguments, so the fragment reads them as
			// its own data.
			fragment.setArguments(intent.getExtras());
			// The class name is the tag that both back handlers use to find the fragment.
			openFragment(fragment, GroupMessageEditFragment.class.getName(),
					true);
		} else {
			openFragment(new GroupMessageEditFragment(),
					GroupMessageEditFragment.class.getName(), true);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			FragmentManager fm = getSupportFragmentManager();
			int count = fm.getBackStackEntryCount();
			// The content check applies only when the editor is the sole entry; in all other cases
			// the key goes to the superclass.
			if (count == 1) {
				Fragment fragment = fm
						.findFragmentByTag(GroupMessageEditFragment.class
								.getName());
				if (null != fragment
						&& fragment instanceof GroupMessageEditFragment) {
					GroupMessageEditFragment messageEditFragment = (GroupMessageEditFragment) fragment;
					boolean hasContent = messageEditFragment.isHasContent();
					if (hasContent) {
						showExistDialog();
						// Returning true consumes the key, so the activity stays open behind the
						// dialog.
						return true;
					}
				}
				finish();
			}
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onBack() {
		FragmentManager fm = getSupportFragmentManager();
		int count = fm.getBackStackEntryCount();
		if (count == 1) {
			Fragment fragment = fm
					.findFragmentByTag(GroupMessageEditFragment.class.getName());
			if (null != fragment
					&& fragment instanceof GroupMessageEditFragment) {
				GroupMessageEditFragment messageEditFragment = (GroupMessageEditFragment) fragment;
				boolean hasContent = messageEditFragment.isHasContent();
				if (hasContent) {
					showExistDialog();
					return;
				}
			}
			finish();
		} else {
			// With more than one entry, back removes the top fragment instead of leaving the
			// screen.
			fm.popBackStackImmediate();
		}
	}

	/**
	 * The confirm button closes the dialog and finishes the activity, dropping the edited content;
	 * cancel only closes the dialog.
	 */
	private void showExistDialog() {
		DialogUtils
				.dialogCancelSureForNoTitle(
						this,
						new DialogUtils.SetDoubleDataForNoTitleListener() {
							@Override
							public void setPositiveButton(AlertDialog dialog) {
								dialog.dismiss();
								finish();
							}

							@Override
							public String setMessage() {
								return getString(R.string.exist_with_content);
							}

							@Override
							public void setCancelButton(AlertDialog dialog) {
								dialog.dismiss();
							}
						});
	}
}
