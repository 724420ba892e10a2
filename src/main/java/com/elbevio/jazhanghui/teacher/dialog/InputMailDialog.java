/*
 * Shows a fixed-size dialog with an email text field, a close icon and a confirm label, and sends
 * both taps to one DialogInterface.OnClickListener given at construction. onCreate inflates the
 * layout, sizes the window and then wires the views in initViews. The close icon reports
 * BUTTON_NEGATIVE and the confirm label reports BUTTON_POSITIVE. The dialog never dismisses
 * itself, so the listener decides what happens next and can read the typed text through
 * getContent.
 */
package com.elbevio.jazhanghui.teacher.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

public class InputMailDialog extends Dialog{

    private ImageView ivClose;
    private EditText etMail;
    private TextView tvSure;
    /**
     * May be null; then both taps are ignored and the dialog stays open.
     */
    private final DialogInterface.OnClickListener mClickListener;

    public InputMailDialog(Context context, int themeResId,DialogInterface.OnClickListener mClickListener) {
        super(context, themeResId);
        this.mClickListener = mClickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_mail_dialog);
        // Sizes are truncated to int: a height of 1920 from DensityUtil gives 576 pixels, and a
        // width of 1080 gives 972.
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.height = (int) (DensityUtil.getHeight() * 0.3);
        layoutParams.width = (int) (DensityUtil.getWidth() * 0.9);
        getWindow().setAttributes(layoutParams);
        initViews();
    }

    /**
     * Runs only from onCreate. Before that, getContent throws because etMail is still null, and
     * getEditText returns null.
     */
    private void initViews() {
        ivClose = (ImageView)findViewById(R.id.iv_close);
        etMail = (EditText)findViewById(R.id.et_input_mail);
        tvSure = (TextView)findViewById(R.id.tv_input_mail_sure);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(InputMailDialog.this, DialogInterface.BUTTON_NEGATIVE);
                }
            }
        });

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mClickListener != null) {
                    mClickListener.onClick(InputMailDialog.this, DialogInterface.BUTTON_POSITIVE);
                }
            }
        });

    }

    public String getContent(){
        return etMail.getText().toString();
    }

    public EditText getEditText(){
        return etMail;
    }

}
