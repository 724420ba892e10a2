/*
 * Shows a bottom popup with a title, two side-by-side single-choice lists, and cancel and OK
 * buttons. initData copies both lists into fields that the adapters share, then marks the items
 * matching the given values and scrolls to them. Tapping a row makes it the only selected item of
 * its list, and OK passes both selected items to the listener before dismissing. Every show method
 * refuses to open while either list is empty, and opening dims the host window, which dismissal
 * restores. The constructor's Context must be an Activity, because the dimming casts it to one.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.DataItem;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented public class DoubleListPopwindow extends PopupWindow implements View.OnClickListener {

    private final Context context;
    private View contentView;
    private TextView titleTv;
    private Button cancleBtn;
    private Button okBtn;

    private DoubleListAdapter leftAdapter;
    private DoubleListAdapter rightAdapter;
    private ListView leftLv;
    private ListView rightLv;

    /**
     * The adapters keep references to these two list objects, so new data is always copied into
     * them in place; assigning new lists here would leave the adapters drawing the old ones.
     */
    private List<DataItem> leftList=new ArrayList<DataItem>();
    private List<DataItem> rightList = new ArrayList<DataItem>();

    /**
     * Set by setSelectedItem and by row taps; handleOk refuses to confirm while either is null.
     */
    private DataItem leftSelectedItem;
    private DataItem rightSelectedItem;

    /**
     * Only used to scroll the list in setSelectedItem; a row tap changes the selected item but not
     * this position.
     */
    private int leftSelectedPositon;
    private int rightSelectedPositon;

    private DataSelectorListener dataSelectorListener;

    public interface DataSelectorListener {
        public void sureBtOnclick(DataItem leftItem, DataItem rightItem);

    }

    /**
     * The listener is called only from handleOk, after both items are chosen.
     */
    public void setYearTermSelectorListener(DataSelectorListener dataSelectorListener) {
        this.dataSelectorListener = dataSelectorListener;
    }

    public void setTitle(String title){
        titleTv.setText(title);
    }

    /**
     * initView must run first because initPopuwindow hands the inflated contentView to
     * setContentView.
     */
    public DoubleListPopwindow(Context context) {
        super(context);
        this.context = context;
        initView();
        initPopuwindow();
    }

    private void initView() {
        contentView = View.inflate(context, R.layout.double_list_pop_view, null);

        titleTv = (TextView) contentView.findViewById(R.id.titleTv);

        leftLv=(ListView)contentView.findViewById(R.id.yearLv);
        rightLv=(ListView)contentView.findViewById(R.id.termLv);

        leftAdapter=new DoubleListAdapter(context,leftList,DoubleListAdapter.TYPE_LEFT);
        rightAdapter=new DoubleListAdapter(context,rightList,DoubleListAdapter.TYPE_RIGHT);

        leftLv.setAdapter(leftAdapter);
        rightLv.setAdapter(rightAdapter);

        cancleBtn = (Button) contentView.findViewById(R.id.cancleBtn);
        okBtn = (Button) contentView.findViewById(R.id.okBtn);

        cancleBtn.setOnClickListener(this);
        okBtn.setOnClickListener(this);
    }

    private void initPopuwindow() {
        this.setContentView(contentView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Height is a fixed 215dp converted to pixels, whatever the list lengths; the lists scroll
        // inside it.
        this.setHeight(DensityUtil.dip2px(context, 215f));
        this.setBackgroundDrawable(new ColorDrawable(0x00000000));
        this.setAnimationStyle(R.style.bottom_dialog_animation);
        this.setOutsideTouchable(true);
        // Runs on every dismissal, including taps outside the popup, so the host window never
        // stays dimmed.
        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                setWindowBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * A negative y offset equal to the anchor's height moves the popup up over the anchor instead
     * of below it; for a 48px anchor the offset is -48. The call goes through the overridden
     * three-argument showAsDropDown, which applies the empty-list check and the dimming.
     */
    public void showPopuWindow(View anchor) {
        // Both lists need at least one item, otherwise a long toast is shown; calling this while
        // already showing does nothing.
        if (leftList.size() != 0&&rightList.size()!=0) {
            if (!this.isShowing()) {
                showAsDropDown(anchor, 0, -anchor.getHeight());
                setWindowBackgroundAlpha(0.7f);
            }
        }else{
            Toast.makeText(context, "没有数据!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showAsDropDown(View anchor) {
        if (leftList.size() != 0&&rightList.size()!=0) {
            if (!this.isShowing()) {
                super.showAsDropDown(anchor);
                setWindowBackgroundAlpha(0.7f);
            }
        }else{
            Toast.makeText(context, "没有数据!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        if (leftList.size() != 0&&rightList.size()!=0) {
            if (!this.isShowing()) {
                super.showAsDropDown(anchor, xoff, yoff);
                setWindowBackgroundAlpha(0.7f);
            }
        }else{
            Toast.makeText(context, "没有数据!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        if (leftList.size() != 0&&rightList.size()!=0) {
            if (!this.isShowing()) {
                super.showAtLocation(parent, gravity, x, y);
                setWindowBackgroundAlpha(0.7f);
            }
        }else{
            Toast.makeText(context, "没有数据!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * dismiss also fires the dismiss listener, which resets the alpha at once; the delayed call
     * then resets it again 500ms later. new Handler() binds to the calling thread's Looper, so
     * this must be called from a thread that has one, such as the UI thread.
     */
    public void dismissPopuWindow() {
        if (this.isShowing()) {
            this.dismiss();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    setWindowBackgroundAlpha(1.0f);
                }
            }, 500);
        }
    }

    /**
     * Sets both the window alpha and the dim amount to the same value, so 0.7 makes the host
     * window slightly transparent and dims what lies behind it.
     */
    public void setWindowBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.dimAmount = bgAlpha;
        ((Activity) context).getWindow().setAttributes(lp);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        // Exact float comparison: only exactly 1 clears the dim and blur flags added just above;
        // any other value leaves them on.
        if (bgAlpha == 1) {
            ((Activity) context).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND | WindowManager.LayoutParams.FLAG_BLUR_BEHIND);
        }
    }

    /**
     * Marks every item whose value matches; when several match, the last one wins for the
     * remembered item and position. If none matches, the remembered item is cleared and the
     * position reset to 0.
     */
    private void initLeftSeletedItem(List<DataItem>leftList,int value) {
        leftSelectedItem = null;
        leftSelectedPositon = 0;
        int i = 0;
        for (DataItem item : leftList) {
            if (item.value==value) {
                item.isSelected = true;
                leftSelectedItem = item;
                leftSelectedPositon = i;
            } else {
                item.isSelected = false;
            }
            i++;
        }
    }

    /**
     * Same rules as initLeftSeletedItem: several matches leave the last one remembered, and no
     * match clears the item and resets the position to 0.
     */
    private void initRightSeletedItem(List<DataItem>rightList,int value) {
        rightSelectedItem = null;
        rightSelectedPositon = 0;
        int i = 0;
        for (DataItem item : rightList) {
            if (item.value==value) {
                item.isSelected = true;
                rightSelectedItem = item;
                rightSelectedPositon = i;
            } else {
                item.isSelected = false;
            }
            i++;
        }
    }

    /**
     * A null list is treated as empty. Example: left values [5, 7] with leftSelectedValue 7 marks
     * the second item, remembers it, and scrolls the left list to position 1.
     */
    public void initData(List<DataItem> mLeftList,List<DataItem>mRightList,int leftSelectedValue, int rightSelectedValue){
        // Both lists are cleared before either adapter is notified, so neither list ever keeps
        // rows from the previous call.
        rightList.clear();
        leftList.clear();
        if(mLeftList!=null)
        leftList.addAll(mLeftList);
        leftAdapter.notifyDataSetChanged();
        if(mRightList!=null)
        rightList.addAll(mRightList);
        rightAdapter.notifyDataSetChanged();
        setSelectedItem(leftSelectedValue,rightSelectedValue);
    }

    /**
     * Can be called alone to change the selection without reloading the data; a value with no
     * match leaves that list with nothing selected.
     */
    public void setSelectedItem(int leftSelectedValue, int rightSelectedValue) {
        initLeftSeletedItem(leftList, leftSelectedValue);
        leftAdapter.notifyDataSetChanged();
        leftLv.setSelection(leftSelectedPositon);

        initRightSeletedItem(rightList, rightSelectedValue);
        rightAdapter.notifyDataSetChanged();
        rightLv.setSelection(rightSelectedPositon);
    }

    /**
     * Reads the same list object the popup fills; type only decides which of the popup's
     * selected-item fields a row tap writes.
     */
    private class DoubleListAdapter extends BaseAdapter{

        public static final int TYPE_LEFT=0;
        public static final int TYPE_RIGHT=1;

        private Context context;
        private List<DataItem>list;
        private int type;

        public DoubleListAdapter(Context context,List<DataItem>list,int type){
            this.context=context;
            this.list=list;
            this.type=type;
        }

        @Override public int getCount() {
            return list.size();
        }

        @Override public DataItem getItem(int position) {
            return list.get(position);
        }

        @Override public long getItemId(int position) {
            return 0;
        }

        /**
         * A holder is created once per inflated row and kept as the view's tag; fill rebinds it to
         * the current item on every call, so the click listener set up once in the holder always
         * acts on the row's current item.
         */
        @Override public View getView(int position, View convertView, ViewGroup parent) {
            if(convertView==null){
                convertView=LayoutInflater.from(context).inflate(R.layout.double_list_pop_item,null);
                ViewHodler holder=new ViewHodler(convertView);
                convertView.setTag(holder);
            }
            ViewHodler holder=(ViewHodler)convertView.getTag();
            holder.fill(getItem(position));
            return convertView;
        }

        /**
         * Compares by reference, so after a tap the tapped object is the only selected entry of
         * this list.
         */
        private void cancleOther(DataItem item){
            for(DataItem bean:list){
                if(bean!=item){
                    bean.isSelected = false;
                }
            }
        }

        private class ViewHodler {
            private TextView valueTv;
            private DataItem item;

            public ViewHodler(View view){
                valueTv=(TextView)view.findViewById(R.id.valueTv);

                valueTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        NBSEventTraceEngine.onClickEventEnter(view, this);
                        // Only the selected-item field changes here; the remembered position keeps
                        // the value from setSelectedItem.
                        if(type==TYPE_LEFT)
                            leftSelectedItem=item;
                        else
                            rightSelectedItem=item;

                        item.isSelected=true;
                        cancleOther(item);
                        // Redraws every row so the newly selected item and the ones cleared by
                        // cancleOther pick up their new colour and size.
                        notifyDataSetChanged();
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }

            public void fill(DataItem item){
                this.item=item;
                valueTv.setText(item.name+"");
                // Selected rows get the highlight colour and 15sp text, all others the grey colour
                // and 13sp, so the look follows isSelected alone.
                valueTv.setTextColor(item.isSelected? Color.parseColor("#0083f8") : Color.parseColor("#999999"));
                valueTv.setTextSize(item.isSelected?15:13);
            }
        }
    }

    /**
     * Clicks from views other than the two buttons fall through the switch with no action.
     */
    @Override public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()){
            case R.id.okBtn:
                handleOk();
                break;
            case R.id.cancleBtn:
                dismissPopuWindow();
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /**
     * Dismisses first and then calls the listener with both items; without a listener the popup
     * still closes.
     */
    private void handleOk(){
        if(leftSelectedItem==null||rightSelectedItem==null){
            Toast.makeText(context, "没有数据!", Toast.LENGTH_LONG).show();
        }else {
            dismissPopuWindow();
            if (dataSelectorListener != null) {
                dataSelectorListener.sureBtOnclick(leftSelectedItem, rightSelectedItem);
            }
        }
    }

}
