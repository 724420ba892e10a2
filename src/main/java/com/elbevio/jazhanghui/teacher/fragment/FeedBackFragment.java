/*
 * Screen where the user types free-text feedback and sends it. onViewCreated wires the send and
 * menu buttons, the text field and the progress dialog. onResume focuses the field, raises the
 * keyboard and starts the MobclickAgent page; onPause hides the keyboard and ends that page. send
 * checks the network and that the text is not empty, then locks the send button, shows the dialog
 * and passes the content, userId and userType to FeedBackParser along with this fragment's
 * handler. The handler then unlocks the send button, dismisses the dialog and chooses a toast.
 */
package com.elbevio.jazhanghui.teacher.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.XESUserInfo;
import com.elbevio.jazhanghui.teacher.parser.FeedBackParser;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.HashMap;
import java.util.Map;

public class FeedBackFragment extends Fragment implements View.OnClickListener {
	private static final String TAG = FeedBackFragment.class.getSimpleName();

	private ImageView ivMenuAction;
	private TextView tvSend;
	private EditText etFeedBack;

	private Dialog progressDialog;

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();
		// etFeedBack is set in onViewCreated, which runs before onResume, so the field exists
		// here.
		popUpKeybord();
		MobclickAgent.onPageStart("FeedBackFragment");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Hides the keyboard so it does not stay open after the screen is left.
		closeKey();
		MobclickAgent.onPageEnd("FeedBackFragment");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(R.layout.fragment_feedback, null);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ivMenuAction = (ImageView) view.findViewById(R.id.iv_menu_action);
		ivMenuAction.setOnClickListener(this);

		tvSend = (TextView) view.findViewById(R.id.tv_send);
		tvSend.setOnClickListener(this);

		etFeedBack = (EditText) view.findViewById(R.id.et_user_feedback);
		etFeedBack.setHint("请留下点什么内容吧…");

		progressDialog = DialogUtils.progerssDialogSigle(getActivity());

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();

		switch (id) {
		case R.id.tv_send:
			send();
			break;
		case R.id.iv_menu_action:
			// On this screen, the menu button only hides the keyboard.
			closeKey();
			break;
		}
	}

	private void send() {
		// The network check comes first, so with no network an empty field gets the network toast
		// instead of the empty-content toast.
		if (!CommonUtils.isNetWorkAvaiable(getActivity())) {
			Toast.makeText(getActivity(), "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
		} else {
			String content = etFeedBack.getText().toString();

			// Only empty text is rejected; a single space has length 1 and is sent.
			if (content.length() < 1) {
				Toast.makeText(getActivity(), "请输入您的反馈内容，谢谢！", Toast.LENGTH_SHORT).show();
			} else {
				// Send stays disabled until the handler receives a message, which blocks double
				// submits.
				tvSend.setEnabled(false);
				progressDialog.show();
				Map<String, String> params = new HashMap<String, String>();
				params.put("content", content);
				// The userId key is always sent, as an empty string when no user id is stored.
				if (!StringUtil.isNullOrEmpty(XESUserInfo.getInstance().userId))
					params.put("userId", XESUserInfo.getInstance().userId);
				else {
					params.put("userId", "");
				}
				params.put("userType", "2");

				// The handler field is initialized when the fragment is constructed, so it is
				// non-null here even though it is declared further down.
				FeedBackParser feedBackparser = new FeedBackParser(handler, params);
				feedBackparser.parser();

				closeKey();
			}
		}
	}

	public void closeKey() {
		// The keyboard is hidden through the window token of the focused view; with no focused
		// view, nothing happens.
		InputMethodManager im = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
		View view = getActivity().getCurrentFocus();
		if (view != null) {
			IBinder binder = view.getApplicationWindowToken();
			if (binder != null && im != null && view != null)
				im.hideSoftInputFromWindow(binder, InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	public void popUpKeybord() {
		// Making the field focusable in touch mode lets requestFocus succeed before showSoftInput
		// asks for the keyboard.
		etFeedBack.setFocusableInTouchMode(true);
		etFeedBack.requestFocus();

		InputMethodManager inputManager = ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
		if (inputManager != null)
			inputManager.showSoftInput(etFeedBack, 0);
	}

	/**
	 * Every message that arrives while the screen is shown re-enables send and dismisses the
	 * dialog; only what values 250, 14000 and 14001 show a toast.
	 */
	private final Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Once the fragment is detached, the message is dropped without touching the dialog or
			// the button.
			if (getActivity() == null)
				return;
			// Dismisses the dialog and re-enables send for every message, before the switch on
			// what.
			progressDialog.dismiss();
			tvSend.setEnabled(true);

			switch (msg.what) {
			case 250:
				Toast.makeText(getActivity(), "网络连接失败，请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			case 14000:
				Toast.makeText(getActivity(), "反馈提交成功", Toast.LENGTH_SHORT).show();
				break;
			case 14001:
				Toast.makeText(getActivity(), "反馈提交失败，请稍后再试", Toast.LENGTH_SHORT).show();
				break;
			}
		}
	};
}
