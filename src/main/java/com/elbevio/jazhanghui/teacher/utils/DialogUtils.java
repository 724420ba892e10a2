/*
 * Builds the app's pop-up dialogs, progress dialogs, toasts and version-update prompt from custom
 * layouts. Many public helpers only choose button labels and delegate to five core builders:
 * dialogSingle, sysDialogSingle, dialogSingleForNoTitle, dialogCancelSure and
 * dialogCancelSureForNoTitle. Each core builder shows an AlertDialog, replaces its window content
 * with a layout, fills in the title and message from a listener, and wires each button to a
 * listener callback that receives the dialog. Confirm buttons never dismiss on their own, so the
 * callback decides when to close. showWarningDialog and showToast share the static mContext field,
 * one for throttling and one for reusing a Toast. The update prompt hands off to downloadApp,
 * which shows a blocking progress dialog, posts a notification and starts a DownloadAsynctask.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.activity.JzhApplication;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.httpTask.XesHttpException;

/**
 * Holds only static helpers, and the static fields further down are shared by every caller in the
 * process.
 */
public class DialogUtils {
    /**
     * Supplies text for a titled one-button dialog and handles its button. A null from setTitle or
     * setMessage makes the builder use a fixed default text. setPositiveButton receives the shown
     * dialog, so it can dismiss it.
     */
    public interface SetSingleSureDataListener {
        String setTitle();

        String setMessage();

        void setPositiveButton(final AlertDialog dig);
    }

    /**
     * Same contract as SetSingleSureDataListener, for layouts that have no title view.
     */
    public interface SetSingleSureForNoTitleDataListener {
        String setMessage();

        void setPositiveButton(final AlertDialog dig);
    }

    /**
     * Supplies the texts for a titled two-button dialog. setCancelButton always fires from the
     * tv_dialog_no view and setPositiveButton from tv_dialog_yes, whatever labels those views are
     * given.
     */
    public interface SetDoubleDataListener {
        String setTitle();

        String setMessage();

        void setCancelButton(final AlertDialog dig);

        void setPositiveButton(final AlertDialog dig);
    }

    /**
     * Title-less counterpart of SetDoubleDataListener, used by the no-title two-button builders
     * and by dialogSureCancelNoTitleDialog2.
     */
    public interface SetDoubleDataForNoTitleListener {
        String setMessage();

        void setCancelButton(final AlertDialog dig);

        void setPositiveButton(final AlertDialog dig);
    }


    /**
     * Labels the single button with the app's OK string resource, while the listener still decides
     * what the click does.
     */
    public static void dialogSingleSure(Context context, SetSingleSureDataListener setSingleSureDataListener) {
        dialogSingle(context, setSingleSureDataListener, context.getString(R.string.ok));
    }

    /**
     * Same texts and button as dialogSingleSure, but built by sysDialogSingle, so the back key
     * cannot close it.
     */
    public static void sysDialogSingleSure(Context context, SetSingleSureDataListener setSingleSureDataListener) {
        sysDialogSingle(context, setSingleSureDataListener, context.getString(R.string.ok));
    }

    /**
     * The button only dismisses the dialog, through the anonymous listener built in
     * dialogSingle(Context, String, String, String).
     */
    public static void dialogSingleSure(Context context, String title, String message) {
        dialogSingle(context, title, message, context.getString(R.string.ok));
    }


    /**
     * Same dialog as dialogSingleSure but with the CANCEL label. The click still goes to
     * setPositiveButton, because the single button has no other callback.
     */
    public static void dialogSingleCancel(Context context, SetSingleSureDataListener setSingleSureDataListener) {
        dialogSingle(context, setSingleSureDataListener, CANCEL);
    }

    public static void dialogSingleCancel(Context context, String title, String message) {
        dialogSingle(context, title, message, CANCEL);
    }

    public static void dialogSingleSureForNoTitle(Context context, SetSingleSureForNoTitleDataListener setSingleSureForNoTitleDataListener) {
        dialogSingleForNoTitle(context, setSingleSureForNoTitleDataListener, context.getString(R.string.ok));
    }

    public static void dialogSingleSureForNoTitle(Context context, String message) {
        dialogSingleForNoTitle(context, message, context.getString(R.string.ok));
    }

    /**
     * The button shows the CANCEL text, yet a click is still delivered to setPositiveButton.
     */
    public static void dialogSingleCancelForNoTitle(Context context, SetSingleSureForNoTitleDataListener setSingleSureForNoTitleDataListener) {
        dialogSingleForNoTitle(context, setSingleSureForNoTitleDataListener, CANCEL);
    }

    public static void dialogSingleCancelForNoTitle(Context context, String message) {
        dialogSingleForNoTitle(context, message, CANCEL);
    }


    /**
     * Cancel sits on the view that calls setCancelButton and OK on the one that calls
     * setPositiveButton, so here labels and callbacks match.
     */
    public static void dialogCancelAndSure(Context context, SetDoubleDataListener setDoubleDataListener) {
        dialogCancelSure(context, setDoubleDataListener, CANCEL, context.getString(R.string.ok));
    }

    /**
     * The labels are swapped relative to dialogCancelAndSure but the wiring is not. The OK text
     * sits on the view that calls setCancelButton, and Cancel on the one that calls
     * setPositiveButton.
     */
    public static void dialogSureAndCancel(Context context, SetDoubleDataListener setDoubleDataListener) {
        dialogCancelSure(context, setDoubleDataListener, context.getString(R.string.ok), CANCEL);
    }

    public static void dialogNoYes(Context context, SetDoubleDataListener setDoubleDataListener) {
        dialogCancelSure(context, setDoubleDataListener, NO, YES);
    }

    /**
     * As in dialogSureAndCancel, YES lands on the view wired to setCancelButton and NO on the one
     * wired to setPositiveButton.
     */
    public static void dialogYesNo(Context context, SetDoubleDataListener setDoubleDataListener) {
        dialogCancelSure(context, setDoubleDataListener, YES, NO);
    }

    /**
     * 自定义从左到右按钮顺序
     *
     * @param context
     * @param setDoubleDataListener
     */
    public static void dialogNoYesForNoTitle(Context context, SetDoubleDataForNoTitleListener setDoubleDataListener) {
        // NO is placed on tv_dialog_no, which calls setCancelButton, and YES on tv_dialog_yes,
        // which calls setPositiveButton.
        dialogCancelSureForNoTitle(context, setDoubleDataListener, NO, YES);
    }

    /**
     * YES goes on the view wired to setCancelButton here, so a caller handles the yes answer in
     * setCancelButton.
     */
    public static void dialogYesNoForNoTitle(Context context, SetDoubleDataForNoTitleListener setDoubleDataListener) {
        dialogCancelSureForNoTitle(context, setDoubleDataListener, YES, NO);
    }

    /**
     * Cancel goes on tv_dialog_no and OK on tv_dialog_yes, matching their callbacks.
     */
    public static void dialogCancelSureForNoTitle(Context context, SetDoubleDataForNoTitleListener setDoubleDataForNoTitleListener) {
        dialogCancelSureForNoTitle(context, setDoubleDataForNoTitleListener, CANCEL, context.getString(R.string.ok));
    }

    /**
     * The OK text lands on the view wired to setCancelButton, so the OK action belongs in that
     * callback.
     */
    public static void dialogSureCancelForNoTitle(Context context, SetDoubleDataForNoTitleListener setDoubleDataForNoTitleListener) {
        dialogCancelSureForNoTitle(context, setDoubleDataForNoTitleListener, context.getString(R.string.ok), CANCEL);
    }

    public static void dialogSureCancelNoTitleDialog2(Context context, String content, final SetDoubleDataForNoTitleListener setDoubleDataForNoTitleListener) {
        // Unlike the other two-button builders, this one uses the content as given with no
        // placeholder, leaves touch-outside behaviour unchanged and accepts a null listener. With
        // a null listener, both buttons do nothing.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show must come before setContentView because the AlertDialog installs its own layout
        // when first shown, which would replace content set earlier.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_genneral_no_yes_2);
        TextView tv_dialog_no = (TextView) window.findViewById(R.id.tv_dialog_no);
        TextView tv_dialog_yes = (TextView) window.findViewById(R.id.tv_dialog_yes);
        TextView dialog_error_title = (TextView) window.findViewById(R.id.dialog_error_title);
        // The content string is written into the dialog_error_title view of this layout.
        dialog_error_title.setText(content);
        tv_dialog_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setDoubleDataForNoTitleListener != null) {
                    setDoubleDataForNoTitleListener.setCancelButton(dialog);
                }
            }
        });
        tv_dialog_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (setDoubleDataForNoTitleListener != null) {
                    setDoubleDataForNoTitleListener.setPositiveButton(dialog);
                }
            }
        });
    }

    /**
     * The listener must be non-null, since setMessage is called before anything is shown.
     */
    public static void dialogProgress(Context context, final SetSingleSureForNoTitleDataListener setSingleSureForNoTitleDataListener) {
        String message = "";
        // setMessage runs twice when it returns non-null, so the listener should return the same
        // value on each call.
        if (setSingleSureForNoTitleDataListener.setMessage() == null) {
            message = "这里是提示消息";
        } else {
            message = setSingleSureForNoTitleDataListener.setMessage();
        }
        final AlertDialog dig = new AlertDialog.Builder(context).create();
        dig.show();
        Window window = dig.getWindow();
        window.setContentView(R.layout.dialog_general_progress_yuan);
        // Touch outside is disabled, but the back key still cancels because setCancelable is not
        // called.
        dig.setCanceledOnTouchOutside(false);
        ((TextView) window.findViewById(R.id.dialog_error_message)).setText
                (message);
        ((TextView) window.findViewById(R.id.dialog_error_button)).setText("取消");
        // The single button is always given a fixed cancel text, yet its click is delivered to
        // setPositiveButton.
        window.findViewById(R.id.dialog_error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSingleSureForNoTitleDataListener.setPositiveButton(dig);
            }
        });
    }

    /**
     * Core builder for title-less two-button dialogs. s labels tv_dialog_no, which calls
     * setCancelButton, and s1 labels tv_dialog_yes, which calls setPositiveButton. Neither click
     * closes the dialog unless the listener does.
     */
    public static void dialogCancelSureForNoTitle(Context context, final SetDoubleDataForNoTitleListener setDoubleDataForNoTitleListener, String s, String s1) {
        String message = "";
        // A null message falls back to a fixed placeholder, and a non-null one is fetched a second
        // time.
        if (setDoubleDataForNoTitleListener.setMessage() == null) {
            message = "这里是提示消息";
        } else {
            message = setDoubleDataForNoTitleListener.setMessage();
        }
        final AlertDialog dig = new AlertDialog.Builder(context).create();
        dig.show();
        Window window = dig.getWindow();
        window.setContentView(R.layout.dialog_general_no_yes_notitle);
        // Touch outside cannot close it, but the back key still can.
        dig.setCanceledOnTouchOutside(false);
        ((TextView) window.findViewById(R.id.dialog_error_message)).setText
                (message);
        ((TextView) window.findViewById(R.id.tv_dialog_no)).setText(s);
        window.findViewById(R.id.tv_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDoubleDataForNoTitleListener.setCancelButton(dig);
            }
        });
        ((TextView) window.findViewById(R.id.tv_dialog_yes)).setText(s1);
        window.findViewById(R.id.tv_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setDoubleDataForNoTitleListener.setPositiveButton(dig);
            }
        });
    }

    /**
     * Core builder for title-less one-button dialogs. s labels the button, and the click passes
     * the dialog to setPositiveButton.
     */
    public static void dialogSingleForNoTitle(final Context context, final SetSingleSureForNoTitleDataListener setSingleSureForNoTitleDataListener, String s) {
        String message = "";
        if (setSingleSureForNoTitleDataListener.setMessage() == null) {
            message = "这里是提示消息";
        } else {
            message = setSingleSureForNoTitleDataListener.setMessage();
        }
        final AlertDialog dig = new AlertDialog.Builder(context).create();
        dig.show();
        Window window = dig.getWindow();
        window.setContentView(R.layout.dialog_general_error_no_title);
        dig.setCanceledOnTouchOutside(false);
        ((TextView) window.findViewById(R.id.dialog_error_message)).setText
                (message);
        ((TextView) window.findViewById(R.id.dialog_error_button)).setText(s);
        window.findViewById(R.id.dialog_error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSingleSureForNoTitleDataListener.setPositiveButton(dig);
            }
        });
    }

    /**
     * Receives the clicked row view and that row's index in the array passed to the builder.
     */
    public interface OnMutipleItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Builds a vertical chooser with one inflated row per array entry and a divider before every
     * row except the first. Three entries give three rows and two dividers, and an empty array
     * leaves the container empty.
     */
    public static void dialogMutipleItem(Context context, final OnMutipleItemClickListener listener, String[] array) {
        final AlertDialog dig = new AlertDialog.Builder(context).create();
        dig.show();
        Window window = dig.getWindow();
        window.setContentView(R.layout.dialog_general_container);
        dig.setCanceledOnTouchOutside(false);
        LinearLayout container = (LinearLayout) window.findViewById(R.id.container);
        String item = "";
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                // add divider
                View divider = new View(context);
                // getDimensionPixelOffset truncates the dimension to whole pixels, so a fractional
                // divider height can come out as zero.
                divider.setBackgroundColor(context.getResources().getColor(R.color.gray99));
                container.addView(divider, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelOffset(R.dimen.list_divider))
                );
            }
            item = array[i];
            TextView v = (TextView) ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_general_mutiple_item, null);
            v.setText(item);
            // Copied into a final local so each row's click listener keeps its own index rather
            // than the loop variable.
            final int index = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before the dialog is cancelled, so it still sees the
                    // dialog open and cannot prevent the cancel.
                    listener.onItemClick(v, index);
                    dig.cancel();
                }
            });
            container.addView(v);
        }
    }

    /**
     * Same chooser as dialogMutipleItem with different layouts and divider colour, shown as a
     * full-width sheet at the bottom of the screen.
     */
    public static void dialogMutipleItemNewLayout(Context context, final OnMutipleItemClickListener listener, String[] array) {
        final AlertDialog dig = new AlertDialog.Builder(context).create();
        dig.show();
        Window window = dig.getWindow();
        window.setContentView(R.layout.dialog_general_containernewlayout);
        // Bottom gravity, zero decor padding and a MATCH_PARENT width together make the window
        // span the screen from edge to edge.
        window.setGravity(Gravity.BOTTOM);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dig.setCanceledOnTouchOutside(false);
        LinearLayout container = (LinearLayout) window.findViewById(R.id.container_new);
        String item = "";
        for (int i = 0; i < array.length; i++) {
            if (i > 0) {
                // add divider
                View divider = new View(context);
                // getDimensionPixelSize rounds, and it keeps any nonzero size at least one pixel,
                // unlike the offset variant used in dialogMutipleItem.
                divider.setBackgroundColor(context.getResources().getColor(R.color.bg_line_color));
                container.addView(divider, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.list_divider))
                );
            }
            item = array[i];
            TextView v = (TextView) ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_general_mutiple_itemnewlayout, null);
            v.setText(item);
            final int index = i;
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClick(v, index);
                    dig.cancel();
                }
            });
            container.addView(v);
        }
    }

    /**
     * Wraps plain strings in a listener whose button just dismisses the dialog, and a null message
     * still gets the placeholder.
     */
    public static void dialogSingleForNoTitle(Context mContext, String message, String titleBtn) {
        final String message1 = message;
        dialogSingleForNoTitle(mContext, new SetSingleSureForNoTitleDataListener() {
            @Override
            public String setMessage() {
                return message1;
            }

            @Override
            public void setPositiveButton(AlertDialog dig) {
                dig.dismiss();
            }
        }, titleBtn);

    }

    /**
     * Core builder for titled one-button dialogs, using the ConfirmDialog style and an inflated
     * view set to fill the window.
     */
    public static void dialogSingle(Context context, final SetSingleSureDataListener setSingleSureDataListener, String tishi) {
        String message = "";
        if (setSingleSureDataListener.setMessage() == null) {
            message = "这里是提示消息";
        } else {
            message = setSingleSureDataListener.setMessage();
        }
        String title = "";
        // A null title falls back to a fixed default heading text.
        if (setSingleSureDataListener.setTitle() == null) {
            title = "提示";
        } else {
            title = setSingleSureDataListener.setTitle();
        }
        final AlertDialog dig = new AlertDialog.Builder(context, R.style.ConfirmDialog).create();
        dig.show();
        Window window = dig.getWindow();
        View view = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_general_error, null);
        // The view is given MATCH_PARENT in both directions, so it fills whatever size the
        // ConfirmDialog style gives the window.
        window.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Touch outside is disabled, but the back key still cancels. sysDialogSingle is the
        // variant that blocks the back key as well.
        dig.setCanceledOnTouchOutside(false);
        ((TextView) window.findViewById(R.id.dialog_error_title)).setText
                (title);
        ((TextView) window.findViewById(R.id.dialog_error_message)).setText
                (message);
        ((TextView) window.findViewById(R.id.dialog_error_button)).setText(tishi);
        window.findViewById(R.id.dialog_error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSingleSureDataListener.setPositiveButton(dig);
            }
        });
    }

    /**
     * 系统弹框
     *
     * @param context
     * @param setSingleSureDataListener
     * @param tishi
     */
    public static void sysDialogSingle(Context context, final SetSingleSureDataListener setSingleSureDataListener, String tishi) {
        String message = "";
        if (setSingleSureDataListener.setMessage() == null) {
            message = "这里是提示消息";
        } else {
            message = setSingleSureDataListener.setMessage();
        }
        String title = "";
        if (setSingleSureDataListener.setTitle() == null) {
            title = "提示";
        } else {
            title = setSingleSureDataListener.setTitle();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.ConfirmDialog);
        final AlertDialog dig = builder.create();
        // The window is fetched before show here. The content is still set after show, so the
        // layout is not replaced.
        Window window = dig.getWindow();
        dig.show();
        View view = ((LayoutInflater) (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))).inflate(R.layout.dialog_general_error, null);
        window.setContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dig.setCanceledOnTouchOutside(false);
        // Unlike dialogSingle, the back key cannot close this dialog, so setPositiveButton is the
        // only way out and has to dismiss it.
        dig.setCancelable(false);
        ((TextView) window.findViewById(R.id.dialog_error_title)).setText
                (title);
        ((TextView) window.findViewById(R.id.dialog_error_message)).setText
                (message);
        ((TextView) window.findViewById(R.id.dialog_error_button)).setText(tishi);
        window.findViewById(R.id.dialog_error_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSingleSureDataListener.setPositiveButton(dig);
            }
        });
    }

    /**
     * The button callback only dismisses the dialog, and the title and message pass through the
     * null fallbacks of the listener-based dialogSingle.
     */
    public static void dialogSingle(Context mContext, String title, String message, String titleBtn) {
        final String title1 = title;
        final String message1 = message;
        dialogSingle(mContext, new SetSingleSureDataListener() {
            @Override
            public String setTitle() {
                return title1;
            }

            @Override
            public void setPositiveButton(AlertDialog dig) {
                dig.dismiss();
            }

            @Override
            public String setMessage() {
                return message1;
            }
        }, titleBtn);
    }

    /**
     * Core builder for titled two-button dialogs. tishi1 labels tv_dialog_no, which calls
     * setCancelButton, and tishi2 labels tv_dialog_yes, which calls setPositiveButton.
     */
    public static void dialogCancelSure(Context context, SetDoubleDataListener setDoubleDataListener, String tishi1, String tishi2) {
        String message = "";
        if (setDoubleDataListener.setMessage() == null) {
            message = "这里是提示消息";
        } else {
            message = setDoubleDataListener.setMessage();
        }
        String title = "";
        if (setDoubleDataListener.setTitle() == null) {
            title = "提示";
        } else {
            title = setDoubleDataListener.setTitle();
        }
        final AlertDialog dig = new AlertDialog.Builder(context).create();
        dig.show();
        Window window = dig.getWindow();
        window.setContentView(R.layout.dialog_general_no_yes);
        dig.setCanceledOnTouchOutside(false);
        ((TextView) window.findViewById(R.id.dialog_error_title)).setText
                (title);
        ((TextView) window.findViewById(R.id.dialog_error_message)).setText
                (message);
        ((TextView) window.findViewById(R.id.tv_dialog_no)).setText(tishi1);
        // A final copy lets the anonymous click listeners capture the non-final parameter.
        final SetDoubleDataListener finalSetDoubleDataListener = setDoubleDataListener;
        window.findViewById(R.id.tv_dialog_no).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalSetDoubleDataListener.setCancelButton(dig);
            }
        });
        ((TextView) window.findViewById(R.id.tv_dialog_yes)).setText(tishi2);
        window.findViewById(R.id.tv_dialog_yes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finalSetDoubleDataListener.setPositiveButton(dig);
            }
        });


    }

    /**
     * Returns a progress dialog that has not been shown, so the caller calls show and dismiss. The
     * context must be an Activity because it is cast to set the owner activity, otherwise a
     * ClassCastException is thrown.
     */
    public static Dialog progerssDialogSigle(final Context context) {
        final Dialog dig = new Dialog(context, R.style.WaittingBgWhiteDialog);
        dig.setOwnerActivity((Activity) context);
        Window window = dig.getWindow();
        window.setContentView(R.layout.dialog_progress);
        return dig;
    }

    /**
     * Inflates the view first so contentTv can be found and set to msg before the unshown dialog
     * is returned. The Activity cast rule applies here too.
     */
    public static Dialog progerssDialogSigle(final Context context, String msg) {
        final Dialog dig = new Dialog(context, R.style.WaittingBgWhiteDialog);
        dig.setOwnerActivity((Activity) context);
        Window window = dig.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        window.setContentView(view);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        contentTv.setText(msg);
        return dig;
    }

    /**
     * Same as progerssDialogSigle(Context, String) but with the dialog_progress_2 layout.
     */
    public static Dialog progerssDialogSigle2(final Context context, String msg) {
        final Dialog dig = new Dialog(context, R.style.WaittingBgWhiteDialog);
        dig.setOwnerActivity((Activity) context);
        Window window = dig.getWindow();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_progress_2, null);
        window.setContentView(view);
        TextView contentTv = (TextView) view.findViewById(R.id.contentTv);
        contentTv.setText(msg);
        return dig;
    }

    /**
     * Throttle window, in milliseconds, for showWarningDialog.
     */
    private static final long TOAST_SHOW_TIME_LENGTH_LONG = 2500;
    /**
     * Toast reused by showToast as long as the context stays the same.
     */
    private static Toast toast = null;
    /**
     * Last context seen. showWarningDialog uses it for throttling and showToast for deciding
     * whether to reuse toast, so a call to either one can affect the other.
     */
    private static Context mContext = null;
    private static long mLastTime = 0;      // 上一次

    /**
     * Shows a full-screen custom toast, but skips the call when the same context asked within 2500
     * ms. For example, if a warning is shown at t=10000, a same-context call at t=12000 (gap 2000)
     * is dropped and one at t=12600 (gap 2600) is shown. A non-null call from a different context
     * is never skipped.
     */
    public static void showWarningDialog(Context mContext, CharSequence msg) {
        if (mContext == null || msg == null) {
            return;
        }
        if (System.currentTimeMillis() - mLastTime < TOAST_SHOW_TIME_LENGTH_LONG && mContext.equals(DialogUtils.mContext)) {
            return;
        }
        // mContext and mLastTime change only when a warning is actually shown, so dropped calls do
        // not extend the window.
        DialogUtils.mContext = mContext;
        mLastTime = System.currentTimeMillis();
        // A local Toast is built on every call, and the static toast field is left to showToast.
        Toast toast = new Toast(mContext);
        View v = LayoutInflater.from(mContext).inflate(R.layout.bg_warning_toast, null);
        TextView tv = (TextView) v.findViewById(R.id.tv_remind);
        tv.setText(msg);
        // Gravity.FILL stretches the toast view over the screen.
        toast.setGravity(Gravity.FILL, 0, 0);
        toast.setView(v);
        toast.show();
    }

    /**
     * Shows the version-update prompt. FORCE_UPDATE_YES shows only the single-button row and hides
     * the close icon, and FORCE_UPDATE_NO shows the two-button row and the close icon. Any other
     * value hides both rows. status_code is used as the message text.
     */
    public static void myNewAlertDialog(final int update_type, final Context context, String status_code, final NotificationManager notificationManager, final Notification notification, final String url, final boolean recommend_action) {   //弹出对话框
        final AlertDialog dig = new AlertDialog.Builder(context).create();
        dig.show();
        // The application flag is set to false once the prompt is up, and every button and the
        // close icon set it back to true.
        JzhApplication.isShowingUpdateDialog = false;
        Window myWindow = dig.getWindow();
        myWindow.setContentView(R.layout.dialog_version_update);
        dig.setCanceledOnTouchOutside(false);
        ImageView iv_update_close = (ImageView) myWindow.findViewById(R.id.iv_update_close);
        TextView tv_update_message = (TextView) myWindow.findViewById(R.id.tv_update_message);
        TextView tv_update_left = (TextView) myWindow.findViewById(R.id.tv_update_left);
        TextView tv_update_right = (TextView) myWindow.findViewById(R.id.tv_update_right);
        LinearLayout ll_update_only = (LinearLayout) myWindow.findViewById(R.id.ll_update_only);
        LinearLayout ll_update_two = (LinearLayout) myWindow.findViewById(R.id.ll_update_two);
        ll_update_only.setVisibility(View.GONE);
        ll_update_two.setVisibility(View.GONE);
        if (update_type == FORCE_UPDATE_YES) {
            ll_update_only.setVisibility(View.VISIBLE);
            iv_update_close.setVisibility(View.GONE);
        } else if (update_type == FORCE_UPDATE_NO) {
            ll_update_two.setVisibility(View.VISIBLE);
            iv_update_close.setVisibility(View.VISIBLE);
        }
        tv_update_message.setText(status_code);
        // ScrollingMovementMethod lets a long message scroll inside its text view.
        tv_update_message.setMovementMethod(new ScrollingMovementMethod());
        ll_update_only.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dig.dismiss();
                JzhApplication.isShowingUpdateDialog = true;
                downloadApp(notificationManager, notification, context, url, update_type);
            }
        });
        tv_update_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dig.dismiss();
                JzhApplication.isShowingUpdateDialog = true;
                // Declining records isShowVersionUp as "1" through SPHelper, while the download
                // buttons do not write it.
                SPHelper.put(context, "isShowVersionUp", "1");

            }
        });
        tv_update_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dig.dismiss();
                JzhApplication.isShowingUpdateDialog = true;
                downloadApp(notificationManager, notification, context, url, update_type);
            }
        });
        iv_update_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dig.dismiss();
                JzhApplication.isShowingUpdateDialog = true;
                SPHelper.put(context, "isShowVersionUp", "1");

            }
        });
        // Called last so the back key cannot close the prompt, leaving only the visible buttons or
        // the close icon.
        dig.setCancelable(false);
    }

    /**
     * Button labels for cancel, no and yes, used by the builders above.
     */
    private static final String CANCEL = "取消";
    private static final String NO = "否";
    private static final String YES = "是";

    /**
     * Shows a progress dialog that neither the back key nor touch outside can close, and posts the
     * notification under a fixed id. It then starts DownloadAsynctask with the application
     * context, the dialog and flag, passing url to execute. The context must be an Activity,
     * because progerssDialogSigle casts it.
     */
    private static void downloadApp(NotificationManager notificationManager, Notification notification, Context context, String url, int flag) {

        Dialog pd;
        // Both branches make pd uncloseable by the user, and the only reference kept to it is the
        // one handed to DownloadAsynctask.
        if (flag == 10) {
            pd = progerssDialogSigle(context);
            pd.setCanceledOnTouchOutside(false);
            pd.setCancelable(false);
            pd.show();
        } else {
            pd = progerssDialogSigle(context);
            pd.setCancelable(false);
            pd.setCanceledOnTouchOutside(false);
            pd.show();
        }
        final int NOTIFICATION_ID = 109;
        notificationManager.notify(NOTIFICATION_ID, notification);
        // The task gets the application context, while pd still belongs to the Activity.
        DownloadAsynctask asynctask = new DownloadAsynctask(context.getApplicationContext(), notificationManager, notification, pd, flag);

        asynctask.execute(url);
    }


    /**
     * Uses JzhApplication.context, so the caller needs no context of its own.
     */
    public static void myToast(String str) {

        myToast(JzhApplication.context, str);
    }

    public static void myToast(Context context, String str) {

        // Any exception from creating or showing the toast is printed and swallowed, so callers
        // never see a failure.
        try {
            Toast toast = Toast.makeText(context, str, Toast.LENGTH_SHORT);
            toast.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 全局统一toast展示
     */
    public static void showToast(Context context, String msg) {
        if (context == null) {
            return;
        }
        // A new Toast is made on first use or when the context differs from mContext, including
        // after showWarningDialog stored another context. Otherwise the existing toast gets the
        // new text and is shown again.
        if (toast == null || context != mContext) {
            mContext = context;
            toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT);
        } else {
            toast.setText(msg);
        }
        toast.show();
    }

    /**
     * A null error or any other exception type gives the plain message. An XesHttpException with
     * code "5001" gives the same message with "(5001)" appended.
     */
    public static void showCommonErrorCodeToast(Context context, Throwable error) {
        String code = "";
        if (error != null && error instanceof XesHttpException) {
            code = ((XesHttpException) error).getCode();
        }
        if (!StringUtil.isNullOrEmpty(code)) {
            showToast(context, "系统开小差,请您下拉刷新再试(" + code + ")");
        } else {
            showToast(context, "系统开小差,请您下拉刷新再试");
        }
    }

    public static void showCommonErrorToast(Context context) {
        showToast(context, "系统开小差，请稍后再试");
    }

    public static void showNetErrorToast(Context context) {
        showToast(context, "网络连接失败，请稍后再试");
    }

    public static void showPullRefreshToast(Context context) {
        showToast(context, "系统开小差,请您下拉刷新再试");
    }

    /**
     * Uses the exception's own toast text when possible. A null error, another exception type, or
     * a toast text that StringUtil.isNullOrEmpty rejects falls back to showPullRefreshToast.
     */
    public static void showFailureToast(Context context, Throwable error) {
        if (error != null && error instanceof XesHttpException) {
            XesHttpException xesHttpException = (XesHttpException) error;
            String toast = xesHttpException.getToastStr();
            if (StringUtil.isNullOrEmpty(toast)) {
                showPullRefreshToast(context);
            } else {
                showToast(context, toast);
            }
        } else {
            showPullRefreshToast(context);
        }
    }

    /**
     * 强制升级为 不是强制升级
     */
    public static int FORCE_UPDATE_NO = 0;
    /**
     * 强制升级为是
     */
    public static int FORCE_UPDATE_YES = 1;
}
