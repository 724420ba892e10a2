/*
 * Binds CourseInfo rows into a reusable list-item layout and opens a detail screen when a row is
 * tapped. getView inflates a layout only when no recycled view is offered and attaches a Holder as
 * the view's tag. Later calls reuse that Holder and only call fill with the new row. A tap reads
 * whichever item was filled last, checks the network, then starts CourseDetailActivity with the
 * row's fields as extras.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.CourseDetailActivity;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.CourseInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;

public class MyCourseListAdapter extends BaseListAdapter<CourseInfo>{
    /**
     * Needed for the network check and for starting the activity on a click, since the superclass
     * constructor only receives the handler and list view.
     */
    Context context;
    public MyCourseListAdapter(Context context, Handler uiHandler, AbsListView listView) {
        super(uiHandler, listView);
        this.context = context;
    }

    @Override
    public View getView(int i, View convert, ViewGroup viewGroup) {

        CourseInfo item = getItem(i);

        Holder holder;
        // A null convert view means there is nothing to recycle, so inflate with the inherited
        // inflater and store a new Holder in the tag. A recycled view already carries the Holder
        // made here.
        if(convert == null){
            convert = inflater.inflate(R.layout.my_course_list_item,null);
            holder = new Holder(convert);
            convert.setTag(holder);
        } else {
            holder = (Holder) convert.getTag();
        }
        holder.fill(item);
        return convert;
    }

    @Override
    protected void recycleView(View view) {
    }

    @NBSInstrumented
    private class Holder implements View.OnClickListener{
        private final View rootLayout;
        private final TextView classNameTv;
        private final TextView classAdressTv;
        private final TextView classTimeTv;
        private final TextView courseNumTv;
        private final View registerClassTv;
        private final View transferClassTv;
        private final View adjustClassTv;
        /**
         * Replaced on every fill, so after a view is recycled the listener set once in the
         * constructor still sends the current row's data.
         */
        private CourseInfo item;
        public Holder(View view) {
            rootLayout = view.findViewById(R.id.rootLayout);
            classNameTv = (TextView) view.findViewById(R.id.classNameTv);
            classAdressTv = (TextView) view.findViewById(R.id.classAdressTv);
            classTimeTv = (TextView) view.findViewById(R.id.classTimeTv);
            courseNumTv = (TextView) view.findViewById(R.id.courseNumTv);
            registerClassTv = view.findViewById(R.id.registerClassTv);
            transferClassTv = view.findViewById(R.id.transferClassTv);
            adjustClassTv = view.findViewById(R.id.adjustClassTv);
            rootLayout.setOnClickListener(this);
        }
        public void fill(CourseInfo item) {
            this.item = item;
            classNameTv.setText(item.className);
            classAdressTv.setText(item.courseAddress);
            classTimeTv.setText(item.courseTime);
            courseNumTv.setText("第" + item.courseNum + "次课");
            // Only a flag of exactly 1 shows the marker; 0 or any other value hides it with GONE,
            // so it takes no space.
            registerClassTv.setVisibility(item.registerClass == 1 ? View.VISIBLE : View.GONE);
            transferClassTv.setVisibility(item.transferClass == 1 ? View.VISIBLE : View.GONE);
            adjustClassTv.setVisibility(item.adjustClass == 1 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
        	 // Enter and exit bracket the whole switch, and the break on network failure only
        	 // leaves the switch, so the exit call still runs.
        	 NBSEventTraceEngine.onClickEventEnter(view,this);
            switch (view.getId()){
                case R.id.rootLayout:
                    // course details need the network; otherwise only show a toast
                    if(!CommonUtils.isNetWorkAvaiable(context)){
                        DialogUtils.showNetErrorToast(context);
                        break;
                    }
                    Intent intent = new Intent(context,CourseDetailActivity.class);
                    // Extras are keyed by plain strings, so the receiving activity has to read
                    // these same keys.
                    intent.putExtra("key_course_id",item.courseId);
                    intent.putExtra("key_class_name",item.className);
                    intent.putExtra("key_class_address",item.courseAddress);
                    intent.putExtra("key_class_date",item.courseTime);
                    intent.putExtra("key_course_num",item.courseNum);

                    context.startActivity(intent);
                    break;
            }
           NBSEventTraceEngine.onClickEventExit();
        }
    }
}
