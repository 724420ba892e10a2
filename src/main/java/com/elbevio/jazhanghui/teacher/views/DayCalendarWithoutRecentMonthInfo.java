/*
 * Shows one month as a grid of Day cells: setData fixes the year, month and selected day, then
 * setCalendarData rebuilds the shared day list with blank cells before the 1st, the numbered days
 * and blank trailing cells, tells DayListAdapter to redraw and resizes the GridView. Days matching
 * a string in the course date list get a course flag, the cells for today and the selection get
 * their own backgrounds, and tapping a numbered cell moves the selection and reports it to
 * DateSelectorListener. Horizontal swipes are caught in onInterceptTouchEvent and passed to
 * DateHorizontalScrollListener. Course dates are read while the list is built, so
 * setCourseDateList should come before setData.
 */
package com.elbevio.jazhanghui.teacher.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DensityUtil;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DayCalendarWithoutRecentMonthInfo extends LinearLayout {

    /**
     * Upper bound on cells: six rows of seven.
     */
    private static final int CALENDAR_LIST_LEN = 42;
    private final String TAG = "ViewCalendar";
    private final Context context;
    private View contentView;
    private GridView dayGv;

    /**
     * setData falls back to the current year when the given year lies outside minYear..maxYear.
     */
    private int maxYear = 2050;
    private int minYear = 1900;
    /**
     * Default "today" from the device clock at construction, with a 1-based month; setToday can
     * replace it.
     */
    private int dayOftoday = Calendar.getInstance().get(Calendar.DATE);
    private int monthOfToday = Calendar.getInstance().get(Calendar.MONTH) + 1;
    private int yearOfToday = Calendar.getInstance().get(Calendar.YEAR);

    private List<Day> dayList = new ArrayList<Day>();
    private DayListAdapter dayAdapter;
    private DateSelectorListener dateSelectorListener;
    private int year;
    private int month;
    /**
     * Compared by exact string equality with CommonUtils.getDateStr output.
     */
    private List<String> courserDateList;
    /**
     * Selected date; its year and month are copied from the view's fields when set, so a cell
     * shows as selected only when all three parts match.
     */
    private Day selecteItem;


    public DayCalendarWithoutRecentMonthInfo(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public DayCalendarWithoutRecentMonthInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    /**
     * A month outside 1..12 falls back to the current month.
     */
    public void setData(int year, int month) {
        int yearTmp = (year < minYear || year > maxYear) ? Calendar.getInstance().get(Calendar.YEAR) : year;
        int monthTmp = (month <= 0 || month > 12) ? Calendar.getInstance().get(Calendar.MONTH) + 1 : month;
        this.year = yearTmp;
        this.month = monthTmp;

        // An existing selection is kept, so after switching to another month no cell starts
        // selected until the user taps one.
        if (selecteItem == null) {
            setSelecteDay(1);
        }
        setCalendarData();
    }

    public void setData(int year, int month, int selectedDay) {
        int yearTmp = (year < minYear || year > maxYear) ? Calendar.getInstance().get(Calendar.YEAR) : year;
        int monthTmp = (month <= 0 || month > 12) ? Calendar.getInstance().get(Calendar.MONTH) + 1 : month;
        this.year = yearTmp;
        this.month = monthTmp;
        // Runs after this.year is set because February's length depends on it; e.g. year 2023,
        // month 2, day 30 gives 28 days, so day 1 is selected instead.
        int selectDaytmp = (selectedDay < 1 || selectedDay > getDayCountOfMonth(monthTmp)) ? 1 : selectedDay;
        this.setSelecteDay(selectDaytmp);
        setCalendarData();
    }

    public void setDateSelectorListener(DateSelectorListener dateSelectorListener) {
        this.dateSelectorListener = dateSelectorListener;
    }

    public void setCourseDateList(List<String> courseDateList) {
        this.courserDateList = courseDateList;
    }

    public void setToday(int yearOfToday, int monthOfToday, int dayOftoday) {
        this.yearOfToday = yearOfToday;
        this.monthOfToday = monthOfToday;
        this.dayOftoday = dayOftoday;
    }

    /**
     * Only clamps to 1..31, not to the month's length, and stamps the current year and month
     * fields, so call it after those are set.
     */
    public void setSelecteDay(int selecteDay) {
        selecteItem = new Day();
        selecteItem.day = (selecteDay < 1 || selecteDay > 31) ? 1 : selecteDay;
        selecteItem.year = year;
        selecteItem.month = month;
    }

    public Day getSelectedDay(){
        return selecteItem;
    }

    private void initView() {
        setOrientation(LinearLayout.VERTICAL);
        setMeasureWithLargestChildEnabled(true);

        contentView = View.inflate(context, R.layout.view_date_calendar, null);
        addView(contentView);

        dayGv = (GridView) contentView.findViewById(R.id.calendarGv);
        // The adapter holds this same list object, so setCalendarData refills it in place instead
        // of replacing it.
        dayAdapter = new DayListAdapter(context, dayList);
        dayGv.setAdapter(dayAdapter);
    }

    private void setCalendarData() {
        List<Day> tmpDayList = new ArrayList<>();

        int i = 0;
        // Number of blank cells before the 1st, 0 when the month starts on Sunday.
        int daysInFirst = getDayCountOfLastMonth(year, month);
        // Leading blanks carry day 0 and the previous month's year and month; January wraps to
        // December of the year before.
        for (i = (daysInFirst - 1); i >= 0; i--) {
            Day day = new Day();
            day.day = 0;
            day.year = (month == 1) ? year - 1 : year;
            day.month = (month == 1) ? 12 : month - 1;
            day.courseFlag = Day.COURSE_OF_NONE;

            tmpDayList.add(day);
        }

        int currentDayOfMonth = getDayCountOfMonth(month);
        for (i = 1; i <= currentDayOfMonth; i++) {
            Day day = new Day();
            day.day = i;
            day.year = year;
            day.month = month;
            // Only the day matching the stored selection in day, month and year starts selected.
            day.isSelected = (i == selecteItem.day && month == selecteItem.month && year == selecteItem.year);
            day.courseFlag = courseFlagOfDay(year, month, day.day);

            tmpDayList.add(day);
        }

        // Fills up to 42 cells but drops one full blank row: a month starting Wednesday has 3
        // blanks plus 30 days = 33, leaving 9, minus 7 gives 2, so 35 cells. A 28-day month
        // starting Sunday leaves 14, minus 7 gives 7 blanks.
        int nextMonthdays = CALENDAR_LIST_LEN - tmpDayList.size();
        if (nextMonthdays >= 7) {
            nextMonthdays -= 7;
        }
        for (i = 0; i < nextMonthdays; i++) {
            Day day = new Day();
            day.day = 0;
            day.year = (month == 12) ? year + 1 : year;
            day.month = (month == 12) ? 1 : month + 1;
            day.courseFlag = Day.COURSE_OF_NONE;

            tmpDayList.add(day);
        }

        // The new list is built first and swapped in whole before the adapter is notified.
        dayList.clear();
        dayList.addAll(tmpDayList);

        dayAdapter.notifyDataSetChanged();
        resetGridViewHeight();

    }

    /**
     * Five rows or fewer (35 cells) get 246 dp, six rows get 285 dp; the height is written to the
     * existing layout params object.
     */
    private void resetGridViewHeight() {
        if (dayList.size() > 0) {
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) dayGv.getLayoutParams();
            lp.height = DensityUtil.dip2px(context,(dayList.size() <= 35) ? 246 : 285);
            invalidate();
        }
    }

    /**
     * February uses the year field, not a parameter, for the leap test.
     */
    private int getDayCountOfMonth(int month) {
        int days = 0;
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                days = 31;
                break;
            case 2:
                days = isLeapYear(year) ? 29 : 28;
                break;
            default:
                days = 30;
                break;
        }

        return days;
    }

    /**
     * Returns COURSE_OF_HAS on the first course string equal to the formatted date; a null or
     * empty list gives COURSE_OF_NONE.
     */
    private int courseFlagOfDay(int year, int month, int day) {

        if (courserDateList != null && courserDateList.size() > 0) {
            for (String cDate : courserDateList) {
                String date = CommonUtils.getDateStr(year, month, day);
                if (date.equals(cDate)) {
                    return Day.COURSE_OF_HAS;
                }
            }
        }
        return Day.COURSE_OF_NONE;
    }

    /**
     * Calendar.MONTH is 0-based, hence month - 1. DAY_OF_WEEK runs from 1 for Sunday to 7 for
     * Saturday, so the result is 0 to 6: a month whose 1st is a Wednesday (4) yields 3.
     */
    private int getDayCountOfLastMonth(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.YEAR, year);
        c.set(Calendar.MONTH, month - 1);
        c.set(Calendar.DATE, 1);
        int week = c.get(Calendar.DAY_OF_WEEK);
        return (week - 1);
    }

    /**
     * Gregorian rule: divisible by 4 except centuries not divisible by 400; 1900 gives false, 2000
     * true, and years of 0 or below false.
     */
    private boolean isLeapYear(int year) {
        boolean isLeapYear = true;
        if (year <= 0) {
            isLeapYear = false;
        } else if ((year % 4) == 0) {
            if ((year % 100) == 0) {
                if ((year % 400) == 0) {
                    isLeapYear = true;
                } else {
                    isLeapYear = false;
                }
            } else {
                isLeapYear = true;
            }
        } else {
            isLeapYear = false;
        }

        return isLeapYear;
    }

    public int getMaxYear() {
        return maxYear;
    }

    public void setMaxYear(int maxYear) {
        this.maxYear = maxYear;
    }

    public int getMinYear() {
        return minYear;
    }

    public void setMinYear(int minYear) {
        this.minYear = minYear;
    }

    public interface DateSelectorListener {
        public void dayOnClick(int year, int month, int day);
    }

    /**
     * A day of 0 marks a blank padding cell; isSelected and courseFlag drive the cell styling in
     * fill.
     */
    public static class Day {
        public static final int COURSE_OF_NONE = 0;
        public static final int COURSE_OF_HAS = 1;
        public int day, year, month;
        protected boolean isSelected;
        protected int courseFlag;

    }

    /**
     * Touch position at ACTION_DOWN, the origin for measuring swipe distance.
     */
    private float mDownPosX = 0, mDownPosY = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean consumed = false;
        // On down the origin is recorded and flag reset, so each new gesture may report one swipe.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mDownPosX = ev.getX();
                mDownPosY = ev.getY();
                flag = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float deltaX = ev.getX() - mDownPosX;
                float deltaY = ev.getY() - mDownPosY;

                // A move counts as a swipe when horizontal travel exceeds vertical travel and 100
                // pixels.
                if (Math.abs(deltaX) > Math.abs(deltaY) && Math.abs(deltaX) > 100) {

                    // Fires at most once per gesture (flag) and at most once per 400 ms
                    // (startTime); a finger moving right (positive deltaX) calls scrollToRight.
                    if (dateHorizontalScrollListener != null && !flag && System.currentTimeMillis() - startTime > 400) {
                        startTime = System.currentTimeMillis();
                        flag = true;
                        if (deltaX > 0) {
                            dateHorizontalScrollListener.scrollToRight();
                        } else {
                            dateHorizontalScrollListener.scrollToLeft();
                        }
                    }
                    // Returns false, so the swipe is reported without taking the touch stream from
                    // the child views.
                    return consumed;
                }
                break;
        }
        consumed = super.onInterceptTouchEvent(ev);
        return consumed;
    }

    /**
     * flag marks a swipe already reported in the current gesture; startTime holds when the last
     * one fired.
     */
    private boolean flag = false;
    private DateHorizontalScrollListener dateHorizontalScrollListener;
    private long startTime = 0;

    public void setDateHorizontalScrollListener(DateHorizontalScrollListener dateHorizontalScrollListener) {
        this.dateHorizontalScrollListener = dateHorizontalScrollListener;
    }

    public interface DateHorizontalScrollListener {
        void scrollToLeft();

        void scrollToRight();
    }

    private class DayListAdapter extends BaseAdapter {

        private Context context;
        private List<Day> list;

        public DayListAdapter(Context context, List<Day> list) {
            this.context = context;
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Day getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // All items report id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHodler viewHodler = null;

            // Holders are stored in the view tag so recycled cells reuse their looked-up views.
            if (convertView == null) {
                convertView = LayoutInflater.from(context).inflate(R.layout.date_calendar_item, null);
                viewHodler = new ViewHodler(convertView);

                convertView.setTag(viewHodler);
            } else {
                viewHodler = (ViewHodler) convertView.getTag();
            }

            viewHodler.fill(getItem(position));

            return convertView;
        }

        /**
         * Clears the selected mark on every other cell so only the tapped one stays selected.
         */
        private void cancleOther(Day item) {
            for (Day bean : list) {
                if (bean != item) {
                    bean.isSelected = false;
                }
            }
        }

        private class ViewHodler {
            private TextView valueTv;
            private TextView coureseFlagTv;
            /**
             * Updated by fill on every bind, so the click listener set once in the constructor
             * acts on the Day currently shown.
             */
            private Day item;

            public ViewHodler(View view) {
                valueTv = (TextView) view.findViewById(R.id.valueTv);
                coureseFlagTv = (TextView) view.findViewById(R.id.coureseFlagTv);

                valueTv.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        // Blank padding cells ignore taps; the trace exit still runs on this early
                        // return.
                        if(item.day == 0) {
                            NBSEventTraceEngine.onClickEventExit();
                            return;
                        }
                        item.isSelected = true;
                        cancleOther(item);

                        // Stores the tapped day with the view's current year and month so a later
                        // rebuild keeps it selected.
                        setSelecteDay(item.day);
                        DayListAdapter.this.notifyDataSetChanged();

                        if (dateSelectorListener != null) {
                            // Reports the view's current year and month with the tapped day.
                            dateSelectorListener.dayOnClick(year, month, item.day);
                        }
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }

            public void fill(Day item) {
                this.item = item;
                // Recycled cells keep old styling, so each branch sets text, background and flag
                // visibility again.
                if (item.day == 0) {
                    valueTv.setText("");
                    valueTv.setBackgroundColor(Color.parseColor("#ffffff"));
                    coureseFlagTv.setVisibility(View.GONE);
                } else {
                    valueTv.setText(item.day + "");

                    valueTv.setTextColor(Color.parseColor("#333333"));
                    valueTv.setBackgroundColor(Color.parseColor("#ffffff"));
                    if (item.year == yearOfToday && item.month == monthOfToday && item.day == dayOftoday) {
                        valueTv.setTextColor(Color.parseColor("#ffffff"));
                        valueTv.setBackgroundResource(R.drawable.bg_shape_sport_course_cur_date);
                    }

                    // Checked after the today style, so a selected today cell shows the selected
                    // background.
                    if (item.isSelected) {
                        valueTv.setTextColor(Color.parseColor("#ffffff"));
                        valueTv.setBackgroundResource(R.drawable.bg_shape_sport_course_date);
                    }

                    if (item.courseFlag == Day.COURSE_OF_NONE) {
                        coureseFlagTv.setVisibility(View.GONE);
                    } else {
                        coureseFlagTv.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }
}
