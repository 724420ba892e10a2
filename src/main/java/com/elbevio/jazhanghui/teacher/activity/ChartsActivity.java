/*
 * Shows a weekly teacher ranking, with the current teacher's own row above a list of every
 * teacher's row, and lets the user step back or forward seven days at a time. On create, week
 * bounds kept in shared preferences select cached rows from the local ORM database, and then a
 * request for the current week ("-1") is sent. A successful response stores the new bounds, writes
 * the own row and the list rows to the database and redraws the screen; a failure switches to one
 * of two fallback layouts. Week navigation reads the database first and goes to the network only
 * when no own row is cached for that week. The fields startDate, endDate, beginDate,
 * teacherSelfChart and teachersCharts are shared by all of these paths.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.elbevio.jazhanghui.teacher.adapter.CommonAdapter;
import com.elbevio.jazhanghui.teacher.adapter.ViewHolder;
import com.elbevio.jazhanghui.teacher.base.BaseActionBarActivity;
import com.elbevio.jazhanghui.teacher.dataCache.OrmDBHelper;
import com.elbevio.jazhanghui.teacher.dto.TeacherCharts;
import com.elbevio.jazhanghui.teacher.dto.TeachersCharts;
import com.elbevio.jazhanghui.teacher.httpTask.GetTeachersChartsTask;
import com.elbevio.jazhanghui.teacher.httpTask.TaskCallback;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.utils.DateUtil;
import com.elbevio.jazhanghui.teacher.utils.DialogUtils;
import com.elbevio.jazhanghui.teacher.utils.StringUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChartsActivity extends BaseActionBarActivity implements View.OnClickListener {
	private RelativeLayout rlChartsY;
	private RelativeLayout rlChartsDate;
	private RelativeLayout rlChartsSelf;
	private RelativeLayout rlChartAll;
	private RelativeLayout rlLastNextDateN;
	private RelativeLayout rlChartsDateN;
	private LinearLayout llChartsN;
	private TextView tvChartsLast;
	private TextView tvChartsNext;
	private TextView tvChartsLastN;
	private TextView tvChartsNextN;
	
	private TextView tvChartsDate;
	private TextView tvChartsSalfNum;
	private TextView tvChartsSelf;
	private TextView tvChartsSelfZan;
	private TextView tvChartsSelfMC;
	private TextView tvChartsSelfFD;
	private TextView tvChartsSelfR;
	
	private TextView tvChartsSalfPlace;
	private TextView tvChartsSalfMove;
	private TextView tvChartsAll;
	private ListView lvCharts;
	/**
	 * beginDate is the lower limit for the "last" button and endDate the upper limit for "next"
	 * (see setDateUI); startDate and endDate are the bounds of the latest week stored.
	 */
	private String beginDate;
	private String startDate;
	private String endDate;
	/**
	 * Raw preference values: each is the date with the teacher id appended, and getDateBySp
	 * removes the id.
	 */
	private String beginDateId;
	private String startDateId;
	private String endDateId;
	
	private CommonAdapter<TeacherCharts> mAdapter;
	private TeacherCharts teacherSelfChart;
	private List<TeacherCharts> teachersCharts;
	/**
	 * Preference file name and keys. The keys include the teacher id, so each teacher keeps a
	 * separate stored week; the id is read when the activity object is constructed.
	 */
	public String CHARTS = "charts";
	public String STARTDATE = "startdate"+JzhApplication.teacherId;
	public String ENDDATE = "enddate"+JzhApplication.teacherId;
	public String BEGINDATE = "begindate"+JzhApplication.teacherId;
	private Dialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charts);
		init();
		getChartsdata();
		setTitle("亲密度排行");
		setBackText("");
	}

	private void getChartsdata() {
		startDateId = (String)CommonUtils.getMySP(this, CHARTS, STARTDATE, String.class, "");
		startDate = getDateBySp(startDateId);
		endDateId = (String)CommonUtils.getMySP(this, CHARTS, ENDDATE, String.class, "");
		endDate = getDateBySp(endDateId);
		beginDateId = (String)CommonUtils.getMySP(this, CHARTS, BEGINDATE, String.class, "");
		beginDate = getDateBySp(beginDateId);
		// With no stored week there is nothing to look up locally, so only the network request
		// runs.
		if(StringUtil.isNullOrEmpty(startDate)||StringUtil.isNullOrEmpty(endDate)){
			getDataByNet("-1");
		}else{
			teacherSelfChart = OrmDBHelper.getHelper().getChartDao().getTeacherChart(startDate, endDate);
			teachersCharts = OrmDBHelper.getHelper().getChartsDao().getTeachersCharts(startDate, endDate);
			// Cached rows are drawn at once, and a request for the current week then follows. If
			// the cache has no own-row for the stored week, nothing is drawn before the request.
			if(teacherSelfChart!=null){
				flushUI();
			}
			getDataByNet("-1");
		}
		
	}
	/**
	 * nowDate is "-1" for the current week and otherwise a bound of the week to fetch; it also
	 * decides how a result or a failure is handled.
	 */
	private void getDataByNet(final String nowDate) {
		if (CommonUtils.isNetWorkAvaiable(this)) {
			GetTeachersChartsTask task = new GetTeachersChartsTask(
					this, JzhApplication.teacherId,
					nowDate, new TaskCallback<TeachersCharts, Object>() {
						@Override
						public void onSuccess(TeachersCharts content) {
							dismissWaitting();
							// The response is dropped when it is null, or when teacherSelfChart is
							// set and startDate already equals the response's start, meaning that
							// week is already on screen from the cache.
							if(content==null||(teacherSelfChart!=null&&startDate.equals(content.startDate)))
								return;
							// Only a current-week response moves the stored bounds, so fetching an
							// older week leaves startDate and endDate on the latest week and keeps
							// the "next" limit there.
							if("-1".equals(nowDate)){
								CommonUtils.setMySP(ChartsActivity.this, CHARTS, STARTDATE, content.startDate+JzhApplication.teacherId);
								CommonUtils.setMySP(ChartsActivity.this, CHARTS, ENDDATE, content.endDate+JzhApplication.teacherId);
								CommonUtils.setMySP(ChartsActivity.this, CHARTS, BEGINDATE, content.beginDate+JzhApplication.teacherId);
								endDate = content.endDate;
								startDate = content.startDate;
							}
							beginDate = content.beginDate;
							// Cleared before insertOrm appends the new rows, so rows of the week
							// shown before do not mix with the fetched ones.
							teachersCharts.clear();
							insertOrm(content);
							flushUI();
						}

						@Override
						public void onFailure(String failture) {
							dismissWaitting();
							// For the current week the empty layout appears only when no week was
							// ever stored (startDate is ""), so cached rows already drawn stay
							// visible; for any other week the layout with a "next" button back to
							// the latest week is shown.
							if("-1".equals(nowDate)){
								if("".equals(startDate)){
									showFailUI();
								}
							}else{
								showFailUIWithDate();
							}
							Toast.makeText(ChartsActivity.this,
									"系统开小差，请稍后再试",
									Toast.LENGTH_SHORT).show();
						}
					});
			showWaitting();
			task.execute();
		} else {
			// The same choice as in onFailure, made without sending a request.
			if("-1".equals(nowDate)){
				if("".equals(startDate)){
					showFailUI();
				}
			}else{
				showFailUIWithDate();
			}
			Toast.makeText(this, "网络连接失败，请稍后再试",
					Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Fallback for a failed week other than the current one: "last" is disabled, and "next" is the
	 * only clickable control, which in onClick reloads the stored latest week.
	 */
	protected void showFailUIWithDate() {
		rlChartsY.setVisibility(View.GONE);
		rlLastNextDateN.setVisibility(View.VISIBLE);
		llChartsN.setVisibility(View.GONE);
		tvChartsLastN.setEnabled(false);
		tvChartsNextN.setEnabled(true);
		tvChartsNextN.setOnClickListener(this);
	}

	/**
	 * Fallback when nothing is stored: both the rows and the navigation strip are hidden, leaving
	 * only the empty layout.
	 */
	protected void showFailUI() {
		rlChartsY.setVisibility(View.GONE);
		rlLastNextDateN.setVisibility(View.GONE);
		llChartsN.setVisibility(View.VISIBLE);
	}

	/**
	 * teacherSelfChart must be non-null here; callers check it or set it in insertOrm. The method
	 * draws the date range and buttons, then the own row, then builds a new adapter over
	 * teachersCharts.
	 */
	protected void flushUI() {
		rlChartsY.setVisibility(View.VISIBLE);
		rlLastNextDateN.setVisibility(View.GONE);
		llChartsN.setVisibility(View.GONE);
		setDateUI();
		// When praise count, rank and change are all empty, the own-row labels become INVISIBLE,
		// so they keep their space in the layout.
		if(StringUtil.isNullOrEmpty(teacherSelfChart.praiseCount)&&StringUtil.isNullOrEmpty(teacherSelfChart.level)&&StringUtil.isNullOrEmpty(teacherSelfChart.changeLevel)){
			tvChartsSelf.setVisibility(View.INVISIBLE);
			tvChartsSelfZan.setVisibility(View.INVISIBLE);
			tvChartsSelfFD.setVisibility(View.INVISIBLE);
			tvChartsSelfMC.setVisibility(View.INVISIBLE);
			tvChartsSelfR.setVisibility(View.INVISIBLE);
		}
		if(!StringUtil.isNullOrEmpty(teacherSelfChart.praiseCount)){
			tvChartsSalfNum.setText(teacherSelfChart.praiseCount);
		}else{
			tvChartsSalfNum.setText("");
		}
		if(!StringUtil.isNullOrEmpty(teacherSelfChart.level)){
			// The rank is padded with one space on each side.
			tvChartsSalfPlace.setText(" "+teacherSelfChart.level+" ");
		}else{
			tvChartsSalfPlace.setText("");
		}
		if(!StringUtil.isNullOrEmpty(teacherSelfChart.changeLevel)){
			// changeLevel must hold an integer string; for example "-2" becomes -2 and gets the
			// down icon.
			int changelevel = Integer.parseInt(teacherSelfChart.changeLevel);
			changeLeve(changelevel);
		}else{
			tvChartsSalfMove.setText("");
		}
		String allTeachers = "本周"+JzhApplication.areaName+"老师排行榜";
		tvChartsAll.setText(allTeachers);
		// setCompoundDrawables draws with the bounds already set on the drawable, so setBounds is
		// needed first or the icon has no size.
		Drawable drawable= getResources().getDrawable(R.drawable.charts_top);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvChartsAll.setCompoundDrawables(null,null,drawable,null);
		lvCharts.setAdapter(mAdapter=new CommonAdapter<TeacherCharts>(this, teachersCharts, R.layout.charts_item) {
					@Override
					public void convert(ViewHolder helper, TeacherCharts item) {
						// item.level must parse as an int. Ranks 1 to 3 show an image and hide the
						// number text; any other rank, for example "4", hides the image and shows
						// "4" as text.
						int levelI = Integer.parseInt(item.level);
						if(levelI==1){
							helper.showImg(R.id.iv_level);
							helper.deleTv(R.id.tv_level);
							helper.setImageResource(R.id.iv_level, R.drawable.level_one);
						}else if(levelI==2){
							helper.showImg(R.id.iv_level);
							helper.deleTv(R.id.tv_level);
							helper.setImageResource(R.id.iv_level, R.drawable.level_two);
						}else if(levelI == 3){
							helper.showImg(R.id.iv_level);
							helper.deleTv(R.id.tv_level);
							helper.setImageResource(R.id.iv_level, R.drawable.level_three);
						}else {
							helper.deleImg(R.id.iv_level);
							helper.showTv(R.id.tv_level);
							helper.setText(R.id.tv_level, item.level);
						}
						helper.setText(R.id.tv_name, item.teacherName);
						helper.setText(R.id.tv_num, item.praiseCount);
						helper.setText(R.id.tv_changelevel, item.changeLevel);
						// The sign of the change picks the icon: "3" gives up, "0" gives flat and
						// "-1" gives down.
						int change =Integer.parseInt(item.changeLevel);
						Drawable drawable = null;
						if(change>0){
							drawable=getResources().getDrawable(R.drawable.charts_up);
						}else if(change==0){
							drawable = getResources().getDrawable(R.drawable.charts_fair);
						}else if(change<0){
							drawable = getResources().getDrawable(R.drawable.chart_down);
						}
						helper.setTextDrawable(R.id.tv_changelevel, drawable);
					}
				});
	}

	/**
	 * The dialog is shown only if its owner activity is not finishing and it is not already
	 * showing, so repeated requests do not call show twice.
	 */
	protected void showWaitting() {
		if (!progressDialog.getOwnerActivity().isFinishing()&&!progressDialog.isShowing()) {
			progressDialog.show();
		}
	}

	protected void dismissWaitting() {
		if (progressDialog!=null&&!progressDialog.getOwnerActivity().isFinishing()&&progressDialog.isShowing()) {
			progressDialog.dismiss();
		}
	}

	/**
	 * "last" is enabled while beginDate comes before the shown start, and "next" while the shown
	 * end comes before the stored endDate. When the latest week is shown, its end equals endDate,
	 * before() is false and "next" is disabled.
	 */
	private void setDateUI() {
		String start = getDate(teacherSelfChart.startDate);
		String end = getDate(teacherSelfChart.endDate);
		tvChartsDate.setText(start+"-"+end);
		boolean last = getState(beginDate,teacherSelfChart.startDate);
		boolean next = getState(teacherSelfChart.endDate, endDate);
		tvChartsLast.setEnabled(last);
		tvChartsNext.setEnabled(next);
	}

	/**
	 * Returns true only when date1 is strictly earlier than date2 under DateUtil.standard_format;
	 * it returns false when both are empty.
	 */
	private boolean getState(String date1, String date2) {
		boolean before=false;
		if(StringUtil.isNullOrEmpty(date1)&&StringUtil.isNullOrEmpty(date2)){
			before=false;
		}else{
			Date date11 = DateUtil.parse(date1, DateUtil.standard_format);
			Date date22 = DateUtil.parse(date2, DateUtil.standard_format);
			before= date11.before(date22);
		}
		return before;
	}

	/**
	 * For a string laid out as yyyy-MM-dd, characters 5 and 6 give the month and everything from
	 * index 8 gives the day, producing "MM月dd日"; null or empty input returns null.
	 */
	private String getDate(String dateStr) {
		String s = null;
		if(!StringUtil.isNullOrEmpty(dateStr)){
			String mon = (String) dateStr.subSequence(5, 7);
			String day = dateStr.substring(8);
			 s = mon+"月"+day+"日";
		}
		return s;
	}

	/**
	 * Same sign rule as in the list rows; the text gets a leading space so it sits apart from the
	 * icon.
	 */
	private void changeLeve(int changelevel) {
		Drawable drawable =null;
		if(changelevel>0){
			drawable=getResources().getDrawable(R.drawable.charts_up);
		}else if(changelevel==0){
			drawable = getResources().getDrawable(R.drawable.charts_fair);
		}else if(changelevel<0){
			drawable = getResources().getDrawable(R.drawable.chart_down);
		}
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		tvChartsSalfMove.setCompoundDrawables(null,null,drawable,null);
		tvChartsSalfMove.setText(" "+teacherSelfChart.changeLevel);
	}

	/**
	 * Every row is stamped with the response's week bounds, so getTeacherChart and
	 * getTeachersCharts can later find them by startDate and endDate. The own row becomes
	 * teacherSelfChart, and the list rows are appended to teachersCharts before the whole list is
	 * inserted.
	 */
	protected void insertOrm(TeachersCharts content) {
		teacherSelfChart= content.self;
		teacherSelfChart.startDate = content.startDate;
		teacherSelfChart.endDate = content.endDate;
		OrmDBHelper.getHelper().getChartDao().insert(teacherSelfChart);
		for(TeacherCharts ts:content.teachersCharts){
			ts.startDate = content.startDate;
			ts.endDate = content.endDate;
			teachersCharts.add(ts);
		}
		OrmDBHelper.getHelper().getChartsDao().insert(teachersCharts);
		
	}

	private void init() {
		// An empty own row is set here so later code can read it before any data arrives. Its
		// empty startDate makes the week buttons in onClick do nothing until a week is loaded.
		teacherSelfChart  = new TeacherCharts();
		teachersCharts = new ArrayList<TeacherCharts>();
		// showWaitting uses this dialog and expects it to exist.
		progressDialog = DialogUtils.progerssDialogSigle(this);
		rlChartsY = (RelativeLayout)findViewById(R.id.rl_charts_Y);
		rlChartsDate = (RelativeLayout)findViewById(R.id.rl_charts_date);
		rlChartsSelf = (RelativeLayout)findViewById(R.id.rl_charts_self);
		rlChartAll = (RelativeLayout)findViewById(R.id.rl_charts_all);
		rlLastNextDateN = (RelativeLayout)findViewById(R.id.rl_last_next_date_n);
		rlChartsDateN = (RelativeLayout)findViewById(R.id.rl_charts_date_n);
		llChartsN = (LinearLayout)findViewById(R.id.ll_charts_N);
		tvChartsLast = (TextView)findViewById(R.id.tv_charts_last);
		tvChartsLast.setOnClickListener(this);
		tvChartsNext = (TextView)findViewById(R.id.tv_charts_next);
		tvChartsNext.setOnClickListener(this);
		tvChartsLastN = (TextView)findViewById(R.id.tv_charts_last_n);
		tvChartsNextN = (TextView)findViewById(R.id.tv_charts_next_n);
		tvChartsDate = (TextView)findViewById(R.id.tv_charts_date);
		tvChartsSalfNum = (TextView)findViewById(R.id.tv_charts_salf_num);
		tvChartsSelf = (TextView)findViewById(R.id.tv_charts_self);
		tvChartsSelfZan = (TextView)findViewById(R.id.tv_charts_salf_zan);
		tvChartsSelfMC = (TextView)findViewById(R.id.tv_charts_self_mc);
		tvChartsSelfFD = (TextView)findViewById(R.id.tv_charts_salf_fd);
		tvChartsSelfR = (TextView)findViewById(R.id.tv_charts_salf_r);
		tvChartsSalfPlace = (TextView)findViewById(R.id.tv_charts_salf_place);
		tvChartsSalfMove = (TextView)findViewById(R.id.tv_charts_salf_move);
		tvChartsAll = (TextView)findViewById(R.id.tv_charts_all);
		lvCharts = (ListView)findViewById(R.id.lv_charts);
		lvCharts.setClickable(false);
		
	}

	/**
	 * "last" and "next" move both bounds of the shown week by seven days. The net date is the
	 * shown start for "last" and the shown end for "next", and it is sent as nowDate only on a
	 * cache miss. "next_n" reloads the stored latest week from the fallback layout.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_charts_last:
			if(!StringUtil.isNullOrEmpty(teacherSelfChart.startDate)){
				String startL = DateUtil.getSpecifiedDay(teacherSelfChart.startDate, -7);
				String endL = DateUtil.getSpecifiedDay(teacherSelfChart.endDate, -7);
				clickDate(startL,endL,teacherSelfChart.startDate);
			}
			break;
		case R.id.tv_charts_next:
			if(!StringUtil.isNullOrEmpty(teacherSelfChart.startDate)){
				String startN = DateUtil.getSpecifiedDay(teacherSelfChart.startDate, 7);
				String endN = DateUtil.getSpecifiedDay(teacherSelfChart.endDate, 7);
				clickDate(startN,endN,teacherSelfChart.endDate);
			}
			break;
		case R.id.tv_charts_next_n:
			clickDate(startDate,endDate,endDate);
			break;
		default:
			break;
		}
		
	}

	/**
	 * The shown rows are replaced with cached rows for the given week, and a cache miss triggers a
	 * request with dateNet. An empty startSql does nothing, for example when tv_charts_next_n is
	 * tapped before any week is stored.
	 */
	private void clickDate(String startSql, String endSpl, String dateNet) {
		if(!StringUtil.isNullOrEmpty(startSql)){
			String logsql = new StringBuilder(String .valueOf(JzhApplication.teacherId))
			.append(startSql).toString();
			teacherSelfChart = OrmDBHelper.getHelper().getChartDao().getTeacherChart(startSql, endSpl);
			teachersCharts = OrmDBHelper.getHelper().getChartsDao().getTeachersCharts(startSql, endSpl);
			if(teacherSelfChart!=null){
				flushUI();
			}else{
				getDataByNet(dateNet);
			}
		}
	}
	/**
	 * The dialog is cancelled and set to null before super.onDestroy, so a callback that arrives
	 * later finds null in dismissWaitting and skips it.
	 */
	@Override
	protected void onDestroy() {
		if(progressDialog!=null){
			progressDialog.cancel();
			progressDialog = null;
		}
		super.onDestroy();
	}
	
	// Stored values are the date followed by the teacher id; keep only the leading date part.
	private String getDateBySp(String dateId) {
		return (!StringUtil.isNullOrEmpty(dateId))?dateId.substring(0,10):"";
	}
}
