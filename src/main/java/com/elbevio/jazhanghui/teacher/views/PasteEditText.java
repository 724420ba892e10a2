package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.text.Spannable;
import android.util.AttributeSet;
import android.widget.EditText;

import com.easemob.chatuidemo.widget.SmileUtils;

public class PasteEditText extends EditText {
	public PasteEditText(Context context) {
		super(context, null);
	}
	public PasteEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	

	@Override
	public boolean onTextContextMenuItem(int id) {
		// After a paste, the whole text is re-rendered
		// with smiley spans and the cursor moves to the end.
		boolean res = super.onTextContextMenuItem(id);
		if (id == android.R.id.paste) {
			String oriString = this.getText().toString();
			Spannable spannable = SmileUtils.getSmiledText(getContext(), oriString);
			setText(spannable);
			setSelection(spannable.length());
		}
		return res;
	}
}
