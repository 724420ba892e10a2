/*
 * Shows the students of a course as a RecyclerView list, with an optional header view at position
 * 0 that moves every student row down by one. setList supplies the beans and setHeaderView the
 * header. getItemViewType, getItemCount and getRealPosition all account for the header.
 * onBindViewHolder saves each row's list index in its holder so the click handler can pass the
 * matching bean to the item listener. A scroll listener added in the constructor asks
 * OnloadMoreListener for more data when the list reaches its bottom, gated by the isLoadMore flag.
 */
package com.elbevio.jazhanghui.teacher.correct.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.correct.model.bean.DetailStudentBean;
import com.elbevio.jazhanghui.teacher.correct.presenter.manager.ImageManager;

import java.util.List;

public class CourseDetailAdapter extends RecyclerView.Adapter<CourseDetailAdapter.CourseDetailViewHolder> {
    private Context mContext;
    private RecyclerView mRecyclerView;
    private List<DetailStudentBean> mList;
    /**
     * Gates onLoadMore and starts false, so the first time the list is seen at the bottom only
     * arms it.
     */
    private boolean isLoadMore = false;
    private OnloadMoreListener mOnloadMoreListener;
    private OnItemClickListener mOnItemClickListener;
    private View mHeaderView;
    public static final String NOT_TASK_CORRECT = "0";
    public static final String STATUS_NO_CORRECTING = "0";
    public static final int TYPE_HEADER = 0;
    public static final int TYPE_NORMAL = 1;

    public CourseDetailAdapter(Context context, RecyclerView recyclerView) {
        this.mContext = context;
        this.mRecyclerView = recyclerView;

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Bottom means the list can no longer scroll down (direction 1). The first bottom
                // event with the flag false only sets it, and each later scroll event that ends at
                // the bottom calls onLoadMore again.
                boolean isBottom = !ViewCompat.canScrollVertically(recyclerView, 1);
                if (isBottom) {
                    if (mOnloadMoreListener != null && isLoadMore) {
                        mOnloadMoreListener.onLoadMore();
                    }
                    isLoadMore = true;
                }
            }
        });
    }

    public void setList(List<DetailStudentBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }

    public void setHeaderView(View headerView) {
        mHeaderView = headerView;
        // Reports one item inserted at index 0, matching the extra count that getItemCount adds
        // for the header.
        notifyItemInserted(0);
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * @param loadMore 是否加载更多
     */
    public void setLoadMore(boolean loadMore) {
        // Passing false holds off only the next bottom event, because the scroll handler sets the
        // flag back to true whenever it reaches the bottom.
        isLoadMore = loadMore;
    }

    @Override
    public CourseDetailAdapter.CourseDetailViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The header holder wraps the caller's view as it is; every other row inflates a fresh
        // item layout.
        if (mHeaderView != null && viewType == TYPE_HEADER) {
            return new CourseDetailViewHolder(mHeaderView);
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_correct_list_course_detail, parent, false);
        return new CourseDetailViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CourseDetailAdapter.CourseDetailViewHolder holder, int position) {
        // Header rows have no bound child views, so there is nothing to fill.
        if (getItemViewType(position) == TYPE_HEADER) return;
        // Saved on the holder so onClick can look up the same bean later. For example, with a
        // header, layout position 3 gives list index 2.
        final int pos = holder.position = getRealPosition(holder);
        if (mList != null && mList.get(pos) != null) {
            String userName = mList.get(pos).name;
            String headIcon = mList.get(pos).photo;
            int status = mList.get(pos).type;
            holder.mTvCourseListItemStatus.setText(mList.get(pos).notice);
            // Colors the notice by comparing the bean's type with the CorrectType ordinals; any
            // type other than the first two gets the third color.
            holder.mTvCourseListItemStatus.setTextColor(Color.parseColor(status == DetailStudentBean.CorrectType.UN_CORRECTED.ordinal() ? "#ff9600"//待批改
                    : (status == DetailStudentBean.CorrectType.UN_SUBMIT.ordinal() ? "#bdbdbd"/*未提交*/ : "#1cc420")/*已批改*/));
            userName = (userName == null) ? "未知" : userName;
            holder.mTvCourseListItemText.setText(userName);
            // The text view gets the full name, while the round avatar shows at most the last two
            // characters. For example, a three-character name keeps only its last two.
            if (userName.length() > 2) userName = userName.substring(userName.length() - 2);
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .textColor(mContext.getResources().getColor(R.color.color17))
                    .useFont(Typeface.DEFAULT)
                    .fontSize((int) mContext.getResources().getDimension(R.dimen.text_size_06))
                    .bold()
                    .endConfig()
                    .buildRound(userName, mContext.getResources().getColor(R.color.color20));
            // Without a photo the text avatar is set directly; with one, ImageManager receives
            // both the photo value and the drawable.
            if (headIcon != null) {
                ImageManager.getInstance().showCicleImage(holder.mIvCourseDetailItemIcon, headIcon, drawable);
            } else {
                holder.mIvCourseDetailItemIcon.setImageDrawable(drawable);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (mHeaderView != null && position == 0) ? TYPE_HEADER : TYPE_NORMAL;
    }

    @Override
    public int getItemCount() {
        // For example, 5 students plus a header give 6 items, and a null list with a header gives
        // 1.
        return ((mList == null) ? 0 : mList.size()) + ((mHeaderView != null) ? 1 : 0);
    }

    /**
     * RecyclerView添加headerView后 itemView会下移 获取真实位置
     *
     * @param holder
     * @return position
     */
    public int getRealPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        // The header takes layout position 0, so every student row sits one slot after its list
        // index.
        return (mHeaderView == null ? position : position - 1);
    }

    @NBSInstrumented
    public class CourseDetailViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public int position;
        @BindView(R.id.tv_course_list_item_status)
        TextView mTvCourseListItemStatus;
        @BindView(R.id.iv_course_detail_item_icon)
        ImageView mIvCourseDetailItemIcon;
        @BindView(R.id.tv_course_list_item_text)
        TextView mTvCourseListItemText;

        CourseDetailViewHolder(View itemView) {
            super(itemView);
            // The header holder skips view binding and click handling, so its view fields stay
            // null and taps on it never reach the item listener.
            if (itemView == mHeaderView) return;
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            if (mOnItemClickListener != null) {
                // Uses the index saved in onBindViewHolder rather than the current adapter
                // position.
                mOnItemClickListener.OnItemClick(mList.get(position), this);
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    }

    public static interface OnItemClickListener {
        void OnItemClick(DetailStudentBean bean, CourseDetailViewHolder holder);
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
