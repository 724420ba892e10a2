/*
 * Shows a course's lessons as a RecyclerView list, one row per CourseBean, each with a lesson
 * title and a status line counting the people still awaiting grading. setData replaces the list
 * and redraws every row. A tap goes through the row holder to OnItemClickListener with the bean at
 * the row's current adapter position. A scroll listener set up in the constructor calls
 * OnloadMoreListener when the list reaches its bottom.
 */
package com.elbevio.jazhanghui.teacher.correct.view.adapter;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.model.bean.CourseBean;

import java.util.List;

public class CourseListAdapter extends RecyclerView.Adapter<CourseListAdapter.CourseListViewHolder> {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<CourseBean> mList;
    private boolean isLoadMore = false;
    private OnloadMoreListener mOnloadMoreListener;
    private OnItemClickListener mOnItemClickListener;
    public static final String STATUS_NO_CORRECTING = "0";

    public CourseListAdapter(Context context, RecyclerView recyclerView) {
        mContext = context;
        mRecyclerView = recyclerView;

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // Bottom means the list can no longer scroll down (direction 1).
                boolean isBottom = !ViewCompat.canScrollVertically(recyclerView, 1);
                if (isBottom) {
                    if (isLoadMore && mOnloadMoreListener != null) {
                        mOnloadMoreListener.onLoadMore();
                    }
                }
                // This runs on every scroll event, not only at the bottom, and nothing in this
                // class resets it. After the first scroll, each scroll event that ends at the
                // bottom calls onLoadMore.
                isLoadMore = true;

            }
        });

    }

    public void setData(List<CourseBean> data) {
        this.mList = data;
        notifyDataSetChanged();
    }

    @Override
    public CourseListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.correct_course_list_item, parent, false);
        CourseListViewHolder holder = new CourseListViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(CourseListViewHolder holder, int position) {
        // getItemCount reports 0 for a null list, so this line is only reached once setData has
        // supplied one.
        String taskNum = mList.get(position).taskNotStart;
        String lessonNum = mList.get(position).lessonNum;
        // A count of "0" hides the status with INVISIBLE, which keeps its layout space. Any other
        // value, such as "3", reads "3人待批".
        if (STATUS_NO_CORRECTING.equals(taskNum)) {
            holder.mTvCourseListItemStatus.setVisibility(View.INVISIBLE);
        } else {
            holder.mTvCourseListItemStatus.setVisibility(View.VISIBLE);
            holder.mTvCourseListItemStatus.setText(taskNum + "人待批");
        }
        // For example, lessonNum "5" gives "第5讲".
        holder.mTvCourseListItemText.setText("第" + lessonNum + "讲");
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    @NBSInstrumented
    public class CourseListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_course_list_item_status)
        TextView mTvCourseListItemStatus;
        @BindView(R.id.tv_course_list_item_text)
        TextView mTvCourseListItemText;

        public CourseListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // Reads the current adapter position and ignores taps while it is NO_POSITION, such as
            // while a data update is pending, or when it is past the end of the list.
            if (mOnItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION && mList.size() > getAdapterPosition()) {
                mOnItemClickListener.OnItemClick(mList.get(getAdapterPosition()), this);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

    }

    public static interface OnItemClickListener {
        void OnItemClick(CourseBean bean, CourseListViewHolder holder);
    }

    public static interface OnloadMoreListener {
        void onLoadMore();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnloadMoreListener(OnloadMoreListener onloadMoreListener) {
        this.mOnloadMoreListener = onloadMoreListener;
    }
}
