/*
 * Shows how close parents are to one class: a total praise count at the top and one row per user
 * with a bar whose length follows that user's value. BaseListActivity drives loading through
 * loadData. Here loadData turns off paging and runs GetGoodFromListTask with the app-wide teacher
 * id and a class id from saved state or the Intent. On success fill either passes the users to
 * onLoadSuccess or, when the total is zero, only ends loading and shows a toast. The adapter's
 * change listener sorts the rows by value, highest first. The first row therefore holds the
 * maximum, which every row uses to scale its bar.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter;
import com.elbevio.jazhanghui.teacher.adapter.BaseListAdapter.OnAdapterChangeListener;
import com.elbevio.jazhanghui.teacher.bitmap.ImageWorkFactory;
import com.elbevio.jazhanghui.teacher.dto.GoodFrom;
import com.elbevio.jazhanghui.teacher.dto.GoodFromUser;
import com.elbevio.jazhanghui.teacher.httpTask.GetGoodFromListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.ChartHelper;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.utils.UMengStatisHelper;

import java.util.Collections;
import java.util.Comparator;

/**
 * 家长亲密度列表
 * 
 */
public class GoodFromStudentListActivity extends BaseListActivity<GoodFromUser> {

    /**
     * Page name reported to MobclickAgent in onResume and onPause.
     */
    private static final String TAG = GoodFromStudentListActivity.class.getSimpleName();

    public static final String TEACHER_ID = "teacher_id";
    public static final String CLASS_ID = "class_id";

    private TextView tvValue;

    private String teacherId;
    private String classId;
    private GoodFrom goodFrom;

    private Comparator<GoodFromUser> comparator;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // A saved class id is used first; the Intent extra is read only if it is still empty.
        if (savedInstanceState != null) {
            if ((StringUtil.isNullOrEmpty(classId))) classId = savedInstanceState.getString(CLASS_ID);
        }

        // The teacher id always comes from the application field; only CLASS_ID is read back from
        // saved state.
        teacherId = JzhApplication.teacherId;
        if (StringUtil.isNullOrEmpty(classId)) classId = getIntent().getStringExtra(CLASS_ID);

        initView();

        enableBackButton();
        setTitle("家长亲密度");
        UMengStatisHelper.statisticsByKey(this, "jzh_t_entry_qinmidu_count");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(TAG);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(TAG);
    }
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        if (!StringUtil.isNullOrEmpty(teacherId)) outState.putString(TEACHER_ID, teacherId);
        if (!StringUtil.isNullOrEmpty(classId)) outState.putString(CLASS_ID, classId);
    }

    private void initView() {
        tvValue = (TextView) findViewById(R.id.tv_value);

        // Sorts by value, highest first, e.g. values 5, 9, 2 become 9, 5, 2; equal values compare
        // as 0.
        comparator = new Comparator<GoodFromUser>() {
            @Override
            public int compare(GoodFromUser lhs, GoodFromUser rhs) {
                int result = 0;
                if (lhs.value > rhs.value)
                    result = -1;
                else if (lhs.value == rhs.value)
                    result = 0;
                else if (lhs.value < rhs.value) {
                    result = 1;
                }

                return result;
            }};

            // Sorting on every data change keeps data.get(0) as the largest value, which getView
            // uses as the bar maximum.
            adapter.setDataChangedListener(new OnAdapterChangeListener() {
                @Override
                public void onDataChanged(int cnt) {
                    Collections.sort(adapter.getData(), comparator);
                }
            });
    }

    private void fill() {
        if (goodFrom != null) {
            // The header shows the total even when it is zero.
            tvValue.setText(String.valueOf(goodFrom.totalPraise));
            // With no praise the list gets no users; loading just ends and a toast explains why.
            if (goodFrom.totalPraise > 0) {
                onLoadSuccess(goodFrom.users);
            } else {
                loadFinished();
                Toast.makeText(this, "您还没有收到赞，请继续努力", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void loadData() {
        // All users come in one response, so load-more is turned off and loadMoreData has nothing
        // to do.
        disableLoadMore();
        requestData();
    }

    @Override
    protected void loadMoreData(int pageNum) {
    }

    private void requestData() {
        GetGoodFromListTask task = new GetGoodFromListTask(this, teacherId, classId,
                new TaskCallback<GoodFrom, Object>() {
            @Override
            public void onSuccess(GoodFrom result) {
                // A page count of 1 marks the list as complete; a null result only ends loading.
                setPageCount(1);
                loadFinished();
                if (result != null) {
                    goodFrom = result;
                    fill();
                }

            }

            @Override
            public void onFailure(String error) {
                loadFinished();
            }
        });
        task.execute();
    }

    @Override
    protected BaseListAdapter<GoodFromUser> getAdapter() {
        // handler and listView are supplied by BaseListActivity.
        return new PointAdapter(handler, listView);
    }

    @Override
    protected int getLayout() {
        return R.layout.good_from_student;
    }

    private class PointAdapter extends BaseListAdapter<GoodFromUser> {

        public PointAdapter(Handler handler, AbsListView mListView) {
            super(handler, mListView);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // One Holder is made per inflated row and kept in its tag, so reused rows skip the
                // findViewById calls.
                convertView = inflater.inflate(R.layout.teacher_point_list_item, null);

                Holder holder = new Holder(convertView);
                convertView.setTag(holder);
            }

            Holder holder = (Holder) convertView.getTag();
            GoodFromUser item = getItem(position);
            // The bar scale is recomputed for every row from the first item, which the sort has
            // made the highest.
            holder.setMaxValue(data.get(0).value);
            // The base adapter's shouldLoadImg decides whether the avatar is fetched or the
            // default picture is shown.
            holder.fill(item, shouldLoadImg(item.avatarUrl));

            return convertView;
        }

        @Override
        protected void recycleView(View paramView) {
            // Clearing the avatar bitmap on recycle lets the image be released while the row is
            // off screen.
            if (paramView != null) {
                Object object = paramView.getTag();

                if (object != null && object instanceof Holder) {
                    ((Holder) object).recycleView();
                }
            }
        }
    }

    private class Holder implements View.OnClickListener {

        private final ImageView ivAvatar;
        private final TextView tvName;
        private final TextView tvValue;

        private int valueMax;
        private final int widthMax;
        private float valueMin;
        private float widthPer;

        public Holder(View convertView) {
            ivAvatar = (ImageView) convertView.findViewById(R.id.iv_avatar);
            tvName = (TextView) convertView.findViewById(R.id.tv_name);
            tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            tvValue.setBackgroundResource(R.drawable.bg_shape_red);
            // Space for the longest bar in pixels: screen width minus 94dp.
            widthMax = DensityUtil.getWidth() - DensityUtil.dip2px(94);

            ivAvatar.setOnClickListener(this);
        }

        public void fill(GoodFromUser item, boolean load) {
            if (load && !StringUtil.isNullOrEmpty(item.avatarUrl)) {
                ImageWorkFactory.getCircleFetcher().loadImage(item.avatarUrl, ivAvatar,
                        R.drawable.user_installed_avatar);
            } else {
                ivAvatar.setImageResource(R.drawable.user_installed_avatar);

            }

            tvName.setText(item.name);
            tvValue.setText(item.value + "");
            RelativeLayout.LayoutParams paramValue = (RelativeLayout.LayoutParams) tvValue.getLayoutParams();
            // Bar width is value times widthPer, never less than valueMin; e.g. widthMax 600 and
            // max 30 give widthPer 20, so value 12 gets 240 px.
            float tvWidth = item.value * widthPer;
            if (tvWidth >= valueMin)
                paramValue.width = (int) tvWidth;
            else
                paramValue.width = (int) valueMin;
            tvValue.setLayoutParams(paramValue);
        }

        public void setMaxValue(int max) {
            valueMax = max;

            int[] widthAndHeight = new int[2];
            ChartHelper.getTextSize(GoodFromStudentListActivity.this, widthAndHeight,
                    getResources().getDimension(R.dimen.BasicTextSize), "9");
            // The smallest bar is as wide as one "9" at BasicTextSize, so a single digit always
            // fits.
            valueMin = widthAndHeight[0];

            widthPer = (float) widthMax / (float) valueMax;
        }

        public void recycleView() {
            ivAvatar.setImageBitmap(null);
        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
            case R.id.iv_avatar:
                break;
            }
        }

    }
}
