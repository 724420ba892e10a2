/*
 * A popup window that shows a ListView of id/text items, with at most one id marked as selected.
 * updateItems replaces the item list and sizes the popup for it. selectItemById and item taps both
 * write selectedId, and the inner adapter reads it on every bind to choose a row's text color. A
 * tap reports the item to the PopListener first and closes the popup afterwards. Each dismissal,
 * whether from a tap or from the owner, is forwarded to the listener's onDismiss.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import java.util.ArrayList;

/**
 * Drop-down list of text items (the login page's city picker). A tap on an item marks it as
 * selected, reports it to the listener and then closes the popup. The popup is neither focusable
 * nor closed by outside touches: the owner closes it itself (back key, touches elsewhere).
 */
public class PopupList extends PopupWindow implements AdapterView.OnItemClickListener, PopupWindow.OnDismissListener {

    /** At most this many rows are visible; longer lists scroll. */
    private static final int MAX_VISIBLE_ROWS = 6;
    /**
     * Height of each row in dp. updateItems also uses it to work out the capped popup height, so
     * rows and the cap stay in step.
     */
    private static final int ROW_HEIGHT_DP = 44;
    private static final int TEXT_COLOR = 0xff333333;
    /**
     * Text color for any row whose id equals selectedId; every other row uses TEXT_COLOR.
     */
    private static final int SELECTED_TEXT_COLOR = 0xff00adb8;
    private static final int DIVIDER_COLOR = 0xffe5e5e5;

    /**
     * onPopItemClick runs while the popup is still showing; onDismiss follows once it closes.
     */
    public interface PopListener {
        void onDismiss();

        void onPopItemClick(View v, PopItem item);
    }

    /**
     * id is what selection matches, using equals; text is what the row shows. If two items share
     * an id, both rows get the selected color, but only the first one is scrolled to.
     */
    public static class PopItem {
        public String id;
        public String text;

        public PopItem(String id, String text) {
            this.id = id;
            this.text = text;
        }
    }

    private final Context context;
    /**
     * May be null; the popup then closes straight away inside the tap callback.
     */
    private final Handler handler;
    private final PopListener listener;
    private final ListView listView;
    private final ItemAdapter adapter = new ItemAdapter();
    private final ArrayList<PopItem> items = new ArrayList<PopItem>();
    /**
     * A null value means no row is marked. The value is not checked against items, so it can hold
     * an id that is not in the list.
     */
    private String selectedId;

    public PopupList(Context context, Handler handler, PopListener listener) {
        super(context);
        this.context = context;
        this.handler = handler;
        this.listener = listener;

        listView = new ListView(context);
        listView.setDivider(new ColorDrawable(DIVIDER_COLOR));
        // The one-pixel divider is counted in the height cap worked out in updateItems.
        listView.setDividerHeight(1);
        listView.setCacheColorHint(Color.TRANSPARENT);
        // A translucent black selector gives the pressed row its feedback.
        listView.setSelector(new ColorDrawable(0x11000000));
        listView.setVerticalScrollBarEnabled(true);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);

        setContentView(listView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(false);
        setOutsideTouchable(false);
        setOnDismissListener(this);
    }

    /**
     * The new items are copied into this popup's own list, and a null argument leaves it empty.
     * selectedId is kept, so the mark comes back if the same id is present again.
     */
    public void updateItems(ArrayList<PopItem> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        adapter.notifyDataSetChanged();
        // Long lists get a fixed height so the popup does not run off the screen.
        if (items.size() > MAX_VISIBLE_ROWS) {
            // Six rows plus the five one-pixel dividers between them. For example, if rowHeight()
            // is 132 px, the height is 132*6+5 = 797 px.
            setHeight(rowHeight() * MAX_VISIBLE_ROWS + (MAX_VISIBLE_ROWS - 1));
        } else {
            // With six or fewer rows the popup wraps its content, so a shorter list shrinks it
            // again.
            setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Marks the item with this id as selected and scrolls it into view; unknown ids clear the mark. */
    public void selectItemById(String id) {
        selectedId = id;
        adapter.notifyDataSetChanged();
        int position = indexOf(id);
        if (position >= 0) {
            // Scrolls the list so that the matching row can be seen.
            listView.setSelection(position);
        }
    }

    /**
     * Linear scan that returns the first match. A null id, or an id not in the list, gives -1.
     */
    private int indexOf(String id) {
        if (id == null) {
            return -1;
        }
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(items.get(i).id)) {
                return i;
            }
        }
        return -1;
    }

    private int rowHeight() {
        return DensityUtil.dip2px(context, ROW_HEIGHT_DP);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The list has no header views, so the tap position indexes items directly.
        PopItem item = items.get(position);
        selectedId = item.id;
        // Redraws so the tapped row takes the selected color before the popup closes.
        adapter.notifyDataSetChanged();
        if (listener != null) {
            listener.onPopItemClick(view, item);
        }
        // Closed on the next loop pass so the tap feedback is drawn first.
        Runnable close = new Runnable() {
            @Override
            public void run() {
                // Skips the dismiss if the listener or the owner already closed the popup.
                if (isShowing()) {
                    dismiss();
                }
            }
        };
        if (handler != null) {
            handler.post(close);
        } else {
            // With no handler the popup closes at once, before the tap feedback is drawn.
            close.run();
        }
    }

    @Override
    public void onDismiss() {
        if (listener != null) {
            listener.onDismiss();
        }
    }

    /**
     * Reads the outer items and selectedId directly; each item's id is its position.
     */
    private class ItemAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public PopItem getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Recycled views are the TextViews built below, so their one-time setup is skipped.
            TextView tv = (TextView) convertView;
            if (tv == null) {
                tv = new TextView(context);
                tv.setLayoutParams(new ListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, rowHeight()));
                tv.setGravity(Gravity.CENTER_VERTICAL);
                int padding = DensityUtil.dip2px(context, 12);
                tv.setPadding(padding, 0, padding, 0);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                tv.setSingleLine(true);
            }
            PopItem item = items.get(position);
            tv.setText(item.text);
            // The color is set on every bind, because a recycled row may still carry the selected
            // color.
            boolean selected = selectedId != null && selectedId.equals(item.id);
            tv.setTextColor(selected ? SELECTED_TEXT_COLOR : TEXT_COLOR);
            return tv;
        }
    }
}
