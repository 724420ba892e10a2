/*
 * Draws a score chart, one column per lesson, into a Bitmap. It paints a white band, lesson labels
 * along the bottom, a base line and dashed vertical guides. Each score gets a dot labelled with
 * its value, and adjacent dots are joined by a filled trapezoid. The constructor measures one
 * digit at the large text size, and configParams() uses that height to fix the chart height and
 * the y of the base line. getPointByHeight(), getItemWidth() and getLeftPadding() give callers the
 * same column geometry getChartView() draws, so their points line up with the guides.
 * getLessonAnsBg() draws a separate background of three horizontal rules. The Paint and Path are
 * shared and reset by each drawing call, so calls must not overlap across threads.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;

import java.util.ArrayList;

public class ChartHelper {
	/**
	 * The tallest height the chart reserves room for. getPointByHeight() does not clamp its
	 * argument, so callers keep heights between 0 and this value.
	 */
	public static final int LADDER_HEIGHT_MAX = DensityUtil.dip2px(100f);
	
	public static final int POINT_BG_RADIUS = DensityUtil.dip2px(8f);
	
	 /**
     * 表格线条的粗细
     */
    public static final int LINE_WIDTH = DensityUtil.dip2px(1f);

	/** 圆点半径 */
	private final int POINT_RADIUS = DensityUtil.dip2px(6f);
	/** 梯形宽度 */
	private final int LADDER_WIDTH = DensityUtil.dip2px(50f);
	/**底部横线的高度*/
	private final int BOTTOM_LINE_HEIGHT = DensityUtil.dip2px(2f);

	/** 分数显示距离 梯形顶部的间距 */
	private final int MARGIN_SCORE_VALUE = DensityUtil.dip2px(5f);
	/**分数显示距离课程次数的间距*/
	private final int MARGIN_SCORE_INDEX = DensityUtil.dip2px(10f);
	
	/**底部课次文字距离底部的高度*/
	private final int PADDING_CHART_BOTTOM = DensityUtil.dip2px(5f);
	private final int PADDING_CHART_TOP = DensityUtil.dip2px(30f);
	/** 水平方向上的padding值 */
	private final int PADDING_CHART_HORIZONTAL = DensityUtil.dip2px(15f);

	/** 视图高度 */
	private int chartHidth;
	/**
	 * Width and height in pixels of the digit "9" at the large text size. One-digit labels are
	 * centered using numHalfW; two-digit labels shift left by numW.
	 */
	private final int numW;
	private final int numH;
	private final int numHalfW;
	
	/**底部线 Y轴坐标*/
	private int lineBottomY;
	
	private final Paint paint;
	private final Path path;

	private final Context context;
	private final Resources res ;
	
	
	public ChartHelper(Context context){
		this.paint = new Paint();
		this.path = new Path();
		this.context = context;
		this.res = this.context.getResources();
		// 测量数字的宽度和高度
		int[] size = new int[2];
		getTextSize(context, size, res.getDimension(R.dimen.LargeTextSize), "9");
		numW = size[0];
		numH = size[1];
		// Rounded half width: for example, numW 19 gives 9.5 + 0.5 = 10.
		numHalfW = (int) (numW / 2f + 0.5);
		
		/**配置基本的参数信息*/
		configParams();
	}
	
	public void configParams(){
		// The total height stacks the tallest trapezoid, the outer dot radius, the base line, both
		// label gaps, the top and bottom padding, and two text rows: the score and the lesson
		// label.
		chartHidth = LADDER_HEIGHT_MAX + POINT_BG_RADIUS + BOTTOM_LINE_HEIGHT + MARGIN_SCORE_VALUE + MARGIN_SCORE_INDEX + PADDING_CHART_TOP + PADDING_CHART_BOTTOM + 2 * numH;
		//底部线 Y轴坐标
		lineBottomY = chartHidth - numH - PADDING_CHART_BOTTOM - MARGIN_SCORE_INDEX;
	}

	 /**计算point坐标点信息*/
	public Point getPointByHeight(int height, int lessonNumber) {
		// height is measured up from the top edge of the base line, so height 0 puts the point on
		// the line and larger heights move it higher.
		int y = lineBottomY - BOTTOM_LINE_HEIGHT - height;
		// 距离左边界=水平方向padding+圆点半径+（线的数目-1）*线的总宽度
		int x = PADDING_CHART_HORIZONTAL + POINT_BG_RADIUS+ (lessonNumber - 1) * (LADDER_WIDTH + LINE_WIDTH);
		Point point = new Point(x, y);
		return point;
	}

	/**
	 * Measures msg with a throwaway TextView without font padding, writing its width to size[0]
	 * and its height to size[1]; size needs at least two slots.
	 */
	public static void getTextSize(Context context, int[] size, float textSize,
			String msg) {
		TextView tv = new TextView(context);
		tv.setIncludeFontPadding(false);
		Paint paint = tv.getPaint();
		paint.setTextSize(textSize);
		tv.setText(msg);
		// UNSPECIFIED specs let the view take its natural size for the text.
		tv.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		size[0] = tv.getMeasuredWidth();
		size[1] = tv.getMeasuredHeight();
	}
	
	public int getItemWidth(){
		return LADDER_WIDTH + LINE_WIDTH;
	}
	
	public int getLeftPadding(){
		return PADDING_CHART_HORIZONTAL + POINT_BG_RADIUS;
	}
	
	/**
	 * Returns null for a size of zero or less. The width fits size columns one item width apart,
	 * the left padding on both sides and 10 spare pixels; size 3 gives two item widths, one line
	 * width, twice the left padding, plus 10.
	 */
	public Bitmap getChartView(int size, ArrayList<Point> points, ArrayList<Integer> scores){
		if(size<=0){
			return null;
		}
		int width = (LADDER_WIDTH + LINE_WIDTH) * (size - 1) + LINE_WIDTH + (PADDING_CHART_HORIZONTAL + POINT_BG_RADIUS) * 2 + 10;
		
		paint.reset();
		path.reset();
		// The height is always chartHidth as set by configParams(), whatever the scores are.
		Bitmap bmpLineBg = Bitmap.createBitmap(width, chartHidth, Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bmpLineBg);
		canvas.drawColor(Color.TRANSPARENT);
		paint.setStyle(Paint.Style.FILL);
		paint.setAntiAlias(true);
		paint.setTextSize(res.getDimension(R.dimen.LargeTextSize));

		// 1.画背景
		paint.setColor(Color.WHITE);
		path.reset();
		// The white band runs from the top down to the top edge of the base line.
		path.moveTo(0, lineBottomY - BOTTOM_LINE_HEIGHT);
		path.lineTo(0, 0);
		path.lineTo(width, 0);
		path.lineTo(width, lineBottomY - BOTTOM_LINE_HEIGHT);
		path.close();
		canvas.drawPath(path, paint);
		
	    // 2. 画课次文字
        paint.setColor(-7629678);

        int x = 0;
        // Labels are centered on their column while the index is below 9; from the tenth label on,
        // the number has two digits and shifts left by a full digit width.
        for (int i = 0; i < size; i++) {
            String message = "" + (i + 1) + "课";
            if (i == 0) {
                x = PADDING_CHART_HORIZONTAL + POINT_BG_RADIUS;
                canvas.drawText(message, x - numHalfW, chartHidth - PADDING_CHART_BOTTOM, paint);
            } else if(i<9){
            	x = x + (LADDER_WIDTH + LINE_WIDTH);
                canvas.drawText(message, x - numHalfW, chartHidth - PADDING_CHART_BOTTOM, paint);
            }else{
            	 x = x + (LADDER_WIDTH + LINE_WIDTH);
                 canvas.drawText(message, x - numW, chartHidth - PADDING_CHART_BOTTOM, paint);
            }
        }
		
        // 3. 画底部的线
        paint.setColor(-4608093);
        paint.setStrokeWidth(BOTTOM_LINE_HEIGHT);
        canvas.drawLine(0, lineBottomY, width, lineBottomY, paint);
        
        // 4.画辅助线
        paint.setStyle(Paint.Style.STROKE);
        // Dashes of 15 pixels on and 15 pixels off.
        paint.setPathEffect(new DashPathEffect(new float[] { 15, 15, 15, 15 }, 0));
        paint.setColor(-5314055);
        paint.setStrokeWidth(LINE_WIDTH);
        // One full-height guide per column, starting at the same x that getLeftPadding() returns.
        x = PADDING_CHART_HORIZONTAL + POINT_BG_RADIUS;
        for (int i = 0; i < size; i++) {
            if (i==0) {
                canvas.drawLine(x, lineBottomY, x, 0, paint);
            } else {
                x = x + (LADDER_WIDTH + LINE_WIDTH);
                canvas.drawLine(x, lineBottomY, x, 0, paint);
            }
        }
        // The fill style is restored and the dash effect cleared, so the dots and trapezoids below
        // are solid.
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(null);
        
        
        //5. 画圆圈和梯形
        if (points != null && scores != null) {
            for (int i = 0; i < points.size(); i++) {
                // Every index but the last draws its own dot and may join the next point. The last
                // index falls to the else branch and draws its dot there, which for a single point
                // is its only dot.
                if (i + 1 <= points.size() - 1) {
                    Point poi1 = points.get(i);
                    Point poi2 = points.get(i + 1);
                    int score1 = scores.get(i);
                    int score2 = scores.get(i + 1);
                    // Only neighboring columns are joined: a gap wider than one item width, such
                    // as a skipped lesson, leaves no trapezoid between the two dots.
                    if (poi2.x - poi1.x <= LADDER_WIDTH + LINE_WIDTH) {
                        paint.setColor(-7212801);
                        paint.setStrokeWidth(1f);
                        path.reset();
                        // The trapezoid runs from the top of the base line up to both points, so
                        // its slope follows the change in score.
                        path.moveTo(poi1.x, lineBottomY - BOTTOM_LINE_HEIGHT);
                        path.lineTo(poi1.x, poi1.y);
                        path.lineTo(poi2.x, poi2.y);
                        path.lineTo(poi2.x, lineBottomY - BOTTOM_LINE_HEIGHT);
                        path.close();

                        canvas.drawPath(path, paint);
                    }

                    paint.setColor(-7212801);
                    canvas.drawCircle(poi1.x, poi1.y, POINT_BG_RADIUS, paint);
                    paint.setColor(-16726529);
                    canvas.drawCircle(poi1.x, poi1.y, POINT_RADIUS, paint);
                    int startX;
                    // Scores above 9 shift left by a full digit width so that two digits straddle
                    // the point; a single digit is centered with the half width.
                    if (score1 > 9) {
                        startX = poi1.x - numW;
                    } else {
                        startX = poi1.x - numHalfW;
                    }
                    // The score's baseline sits just above the outer dot.
                    canvas.drawText(score1 + "", startX, poi1.y - POINT_BG_RADIUS - PADDING_CHART_BOTTOM, paint);

                    // When this pair ends at the last point, that point's dot and score are drawn
                    // here too.
                    if (i + 1 == points.size() - 1) {
                        paint.setColor(-7212801);
                        canvas.drawCircle(poi2.x, poi2.y, POINT_BG_RADIUS, paint);
                        paint.setColor(-16726529);
                        canvas.drawCircle(poi2.x, poi2.y, POINT_RADIUS, paint);
                        int startX2;
                        if (score2 > 9) {
                            startX2 = poi2.x - numW;
                        } else {
                            startX2 = poi2.x - numHalfW;
                        }
                        canvas.drawText(score2 + "", startX2, poi2.y - POINT_BG_RADIUS - PADDING_CHART_BOTTOM, paint);
                    }

                } else {
                    Point poi1 = points.get(i);
                    int score1 = scores.get(i);

                    paint.setColor(-7212801);
                    canvas.drawCircle(poi1.x, poi1.y, POINT_BG_RADIUS, paint);
                    paint.setColor(-16726529);
                    canvas.drawCircle(poi1.x, poi1.y, POINT_RADIUS, paint);
                    int startX;
                    if (score1 > 9) {
                        startX = poi1.x - numW;
                    } else {
                        startX = poi1.x - numHalfW;
                    }
                    canvas.drawText(score1 + "", startX, poi1.y - POINT_BG_RADIUS - PADDING_CHART_BOTTOM, paint);
                }
            }
        }

        canvas.save();
		return bmpLineBg;
	}
	
	/**
     * 返回课堂表现背景图
     */
    public Bitmap getLessonAnsBg(int width,int height) {
        // The rules sit at 45, 90 and 135 dp from the top whatever the height, so a bitmap shorter
        // than 135 dp shows fewer of them.
        int spaceH = DensityUtil.dip2px(45.0f);
        
        paint.reset();
        path.reset();
        Bitmap bmpLineBg = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpLineBg);
        canvas.drawColor(Color.TRANSPARENT);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setTextSize(res.getDimension(R.dimen.LargeTextSize));
        paint.setColor(-5460820);
        paint.setStrokeWidth(1f);
        canvas.drawLine(0, spaceH, width, spaceH, paint);
        canvas.drawLine(0, 2 * spaceH, width, 2 * spaceH, paint);
        canvas.drawLine(0, 3 * spaceH, width, 3 * spaceH, paint);

        canvas.save();

        return bmpLineBg;
    }

}
