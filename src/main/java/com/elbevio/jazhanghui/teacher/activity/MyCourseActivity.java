/*
 * Shows a month calendar whose marked days have courses, above the course list of one selected
 * day. onCreate sets year, month and day to today and requests the month's calendar data. The
 * answer fills courseCalendar, marks its dates, may move the selection to the answer's
 * currentDate, and lists that date's courses. The month buttons and horizontal swipes go through
 * changeMonth, which resets the day and the map before requesting again. Tapping a day looks up
 * its course ids in courseCalendar and fetches those courses; both requests remember the selection
 * they were made for and drop answers that arrive after it moved on.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.elbevio.jazhanghui.teacher.adapter.MyCourseListAdapter;
import com.elbevio.jazhanghui.teacher.dto.CourseCalendarInfo;
import com.elbevio.jazhanghui.teacher.dto.CourseInfo;
import com.elbevio.jazhanghui.teacher.httpTask.GetMyCourseCalendarDataTask;
import com.elbevio.jazhanghui.teacher.httpTask.GetMyCourseListTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;
import com.elbevio.jazhanghui.teacher.views.DayCalendarWithoutRecentMonthInfo;
import com.elbevio.jazhanghui.teacher.views.ExpandedListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的排课表: a month calendar that marks the days with courses (GetMyCourseCalendarDataTask) over
 * the course list of the selected day. The calendar answer holds, per date ("yyyy-MM-dd"), the
 * ids of that day's courses, and the courses of its currentDate; picking another day loads that
 * day's courses by their ids (GetMyCourseListTask). A course row opens CourseDetailActivity.
 */
@NBSInstrumented
public class MyCourseActivity extends BaseActionBarActivity implements View.OnClickListener,
        DayCalendarWithoutRecentMonthInfo.DateSelectorListener,
        DayCalendarWithoutRecentMonthInfo.DateHorizontalScrollListener {

    private TextView monthTv;
    private DayCalendarWithoutRecentMonthInfo calendarView;
    private ExpandedListView courseLv;
    private TextView courseEmptyTv;
    private MyCourseListAdapter adapter;

    /**
     * Month is 1-based (January is 1), unlike Calendar.MONTH. Together, year, month and day are
     * the selection, shared by both requests, their callbacks and the calendar view.
     */
    private int year;
    private int month;
    private int day;
    /** date ("yyyy-MM-dd") -> ids of that day's courses, for the month shown */
    private Map<String, String> courseCalendar = new HashMap<String, String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_course);
        setTitle("我的排课表");
        setBackText("");
        initView();

        Calendar today = Calendar.getInstance();
        year = today.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so 1 is added to keep month in the 1..12 range that
        // changeMonth and the date strings use.
        month = today.get(Calendar.MONTH) + 1;
        day = today.get(Calendar.DATE);
        showMonth();
        // The request carries today's date, so the first answer can already bring today's courses.
        getCalendarData();
    }

    private void initView() {
        monthTv = (TextView) findViewById(R.id.monthTv);
        calendarView = (DayCalendarWithoutRecentMonthInfo) findViewById(R.id.calendarView);
        courseLv = (ExpandedListView) findViewById(R.id.courseLv);
        courseEmptyTv = (TextView) findViewById(R.id.courseEmptyTv);

        findViewById(R.id.preMonthTV).setOnClickListener(this);
        findViewById(R.id.nextMonthTV).setOnClickListener(this);

        calendarView.setDateSelectorListener(this);
        calendarView.setDateHorizontalScrollListener(this);

        // The adapter's rows are cleared and filled only through setCourseList.
        adapter = new MyCourseListAdapter(this, handler, courseLv);
        courseLv.setAdapter(adapter);
    }

    private void showMonth() {
        monthTv.setText(year + "年" + month + "月");
        // This shows the month at once while the request runs; setCalendarData calls setData again
        // once the answer may have moved the day.
        calendarView.setData(year, month, day);
    }

    @Override
    public void onClick(View v) {
        // Enter and exit wrap every branch, so each click is traced as one event.
        NBSEventTraceEngine.onClickEventEnter(v, this);
        if (v.getId() == R.id.preMonthTV) {
            changeMonth(-1);
        } else if (v.getId() == R.id.nextMonthTV) {
            changeMonth(1);
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    /** Swiping the calendar to the left shows the next month. */
    @Override
    public void scrollToLeft() {
        changeMonth(1);
    }

    @Override
    public void scrollToRight() {
        // Swiping right goes back one month, the opposite of scrollToLeft.
        changeMonth(-1);
    }

    /** Another month starts on its first day until the calendar answer names a day. */
    private void changeMonth(int offset) {
        // Example: month 1 with offset -1 gives 0, which wraps to month 12 of the previous year;
        // month 12 with +1 gives 13, which wraps to month 1 of the next year. Only single steps
        // are wrapped, and every caller shown passes 1 or -1.
        month += offset;
        if (month < 1) {
            month = 12;
            year--;
        } else if (month > 12) {
            month = 1;
            year++;
        }
        day = 1;
        // The old month's ids and marks are dropped, so a tap before the new answer arrives finds
        // no ids and shows the empty list.
        courseCalendar = new HashMap<String, String>();
        calendarView.setCourseDateList(new ArrayList<String>());
        showMonth();
        // Passing null empties the list and shows courseEmptyTv until the new answer arrives.
        setCourseList(null);
        getCalendarData();
    }

    @Override
    public void dayOnClick(int year, int month, int day) {
        // day is stored before the request, so getCourseList captures it as the day its answer
        // belongs to.
        this.day = day;
        String courseIds = courseCalendar.get(CommonUtils.getDateStr(year, month, day));
        // A date with no entry, or with an empty id string, shows the empty list without sending a
        // request.
        if (StringUtil.isNullOrEmpty(courseIds)) {
            setCourseList(null);
        } else {
            getCourseList(courseIds);
        }
    }

    private void getCalendarData() {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        // These are captured so the callback can compare them with the fields, which changeMonth
        // may change before the answer comes.
        final int reqYear = year;
        final int reqMonth = month;
        showWaitting();
        // The request carries the selected day; after changeMonth that is the first day of the new
        // month.
        new GetMyCourseCalendarDataTask(this, CommonUtils.getDateStr(year, month, day),
                new TaskCallback<CourseCalendarInfo, Object>() {
                    @Override
                    public void onSuccess(CourseCalendarInfo content) {
                        dismissWaitting();
                        // The user may have moved to another month meanwhile.
                        if (reqYear != year || reqMonth != month) {
                            // A late answer for an older month is dropped, and the newer month's
                            // request fills the view. The waiting indicator is still dismissed
                            // first.
                            return;
                        }
                        setCalendarData(content);
                    }

                    @Override
                    public void onFailure(Throwable error, String failture) {
                        // On failure the map stays as it was, so after changeMonth the month shows
                        // no marks and an empty list.
                        dismissWaitting();
                        DialogUtils.showFailureToast(MyCourseActivity.this, error);
                    }
                }).executeTask();
    }

    private void setCalendarData(CourseCalendarInfo content) {
        // The map is replaced, not merged. A null content or a null map leaves no marked days.
        courseCalendar = new HashMap<String, String>();
        if (content != null && content.courseCalendar != null) {
            courseCalendar.putAll(content.courseCalendar);
        }
        // Every date key becomes a marked day, including any whose id string is empty.
        calendarView.setCourseDateList(new ArrayList<String>(courseCalendar.keySet()));
        // The listed courses belong to currentDate; select it when it lies in the month shown.
        if (content != null) {
            int[] date = parseDate(content.currentDate);
            // A currentDate outside the month shown, or one that does not parse, leaves day
            // unchanged, so after a month change the first day stays selected.
            if (date != null && date[0] == year && date[1] == month) {
                day = date[2];
            }
        }
        // setData is called again because day may have changed just above.
        calendarView.setData(year, month, day);
        // content.courseList is shown directly, with no further request for the selected day.
        setCourseList(content == null ? null : content.courseList);
    }

    /** "yyyy-MM-dd" to {year, month, day}; null when it does not read as such. */
    private static int[] parseDate(String date) {
        if (StringUtil.isNullOrEmpty(date)) {
            return null;
        }
        // trim removes surrounding spaces, and splitting on "-" gives the year, month and day
        // parts; any parts past the third are ignored.
        String[] parts = date.trim().split("-");
        if (parts.length < 3) {
            return null;
        }
        try {
            // Only the first two characters of the day part are read. For example, a day part of
            // "05 10:30" parses as day 5, so a trailing time does not make the date unreadable.
            return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]),
                    Integer.parseInt(parts[2].length() > 2 ? parts[2].substring(0, 2) : parts[2])};
        } catch (NumberFormatException e) {
            // A non-numeric part makes the whole date unreadable, so setCalendarData keeps the
            // current day.
            return null;
        }
    }

    private void getCourseList(String courseIds) {
        if (!CommonUtils.isNetWorkAvaiable(this)) {
            DialogUtils.showNetErrorToast(this);
            return;
        }
        // All three values are captured. The answer is used only if the same day is still
        // selected, so a quick second tap or a month change drops the first answer.
        final int reqYear = year;
        final int reqMonth = month;
        final int reqDay = day;
        showWaitting();
        new GetMyCourseListTask(this, courseIds, new TaskCallback<ArrayList<CourseInfo>, Object>() {
            @Override
            public void onSuccess(ArrayList<CourseInfo> content) {
                dismissWaitting();
                // Only the day still selected takes the answer.
                if (reqYear == year && reqMonth == month && reqDay == day) {
                    // A stale answer is dropped silently; the waiting indicator was already
                    // dismissed above.
                    setCourseList(content);
                }
            }

            @Override
            public void onFailure(Throwable error, String failture) {
                dismissWaitting();
                DialogUtils.showFailureToast(MyCourseActivity.this, error);
            }
        }).executeTask();
    }

    private void setCourseList(List<CourseInfo> courses) {
        // Cleared first so the previous day's courses never remain alongside the new ones.
        adapter.clearItems();
        // Null and empty lists are treated alike: both show courseEmptyTv.
        if (courses != null && courses.size() > 0) {
            adapter.add(courses);
            courseEmptyTv.setVisibility(View.GONE);
        } else {
            adapter.notifyDataSetChanged();
            courseEmptyTv.setVisibility(View.VISIBLE);
        }
    }
}
