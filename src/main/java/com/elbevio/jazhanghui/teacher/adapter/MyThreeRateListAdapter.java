/*
 * Shows one of four class rate statistics per row, each as a coloured percentage with a count and
 * total, plus an animated progress bar. getView reuses the Holder stored in a recycled row's tag.
 * Holder.fill picks a branch by the item's type code, casts the item to the matching subclass and
 * reads that subclass's fields. Every fill restarts an 800 ms animation of the bar from 0 to the
 * item's ratio, so a row replays it each time it is bound while scrolling.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ContinueOneRatioClassInfo;
import com.elbevio.jazhanghui.teacher.dto.ContinueTwoRatioClassInfo;
import com.elbevio.jazhanghui.teacher.dto.FullRatioClassInfo;
import com.elbevio.jazhanghui.teacher.dto.MyThreeRateClassInfo;
import com.elbevio.jazhanghui.teacher.dto.ReturnRatioClassInfo;
import com.elbevio.jazhanghui.teacher.utils.CommonUtils;
import com.elbevio.jazhanghui.teacher.views.progressCircle.MagicProgressBar;

import java.util.ArrayList;

public class MyThreeRateListAdapter extends BaseAdapter {

    Context context;
    /**
     * Kept by reference, not copied, and read directly by getCount and getItem, so a null list
     * throws on the first getCount.
     */
    ArrayList<MyThreeRateClassInfo> list;
    public MyThreeRateListAdapter(Context context, ArrayList<MyThreeRateClassInfo> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public MyThreeRateClassInfo getItem(int i) {
        return list.get(i);
    }

    /**
     * The position doubles as the id, so ids shift whenever the list changes.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        // Inflate and tag only when no view is recycled; a view this adapter handed out before
        // already carries its Holder.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.my_three_rate_list_item,null);
            holder = new Holder(view);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }
        holder.fill(getItem(i));
        return view;
    }

    private class Holder{
        private final TextView classNameTv;
        private final TextView classTimeTv;
        private final TextView classRateTv;
        private final MagicProgressBar rateProBar;

        public Holder(View view) {
            classNameTv = (TextView) view.findViewById(R.id.classNameTv);
            classTimeTv = (TextView) view.findViewById(R.id.classTimeTv);
            classRateTv = (TextView) view.findViewById(R.id.classRateTv);
            rateProBar = (MagicProgressBar) view.findViewById(R.id.rateProBar);
        }

        public void fill(MyThreeRateClassInfo item) {
            // The type code must match the runtime class, because each branch casts without a
            // check and a mismatch throws ClassCastException. A code outside 0 to 3 runs no
            // branch, leaving a recycled row with its previous item's text and bar.
            if(item.type == 0){
                FullRatioClassInfo fullRate = (FullRatioClassInfo) item;
                classNameTv.setText(fullRate.className);
                classTimeTv.setText(fullRate.classTime);
                // The ratio is a fraction scaled for the text, so 0.75 becomes 75 before
                // formatting and then gets a % sign. After two non-breaking spaces come stuOnRead
                // over limitStuCnt in brackets.
                classRateTv.setText(Html.fromHtml("<font color='#1cc420'>"
                                            + CommonUtils.getEffectiveValueStr(fullRate.clafullClassRatio * 100f) + "%</font>"
                                            + "&nbsp;&nbsp;<font color='#999999'>(</font>"
                                            + "<font color='#333333'>" + CommonUtils.getEffectiveValueStr(fullRate.stuOnRead) +"</font>"
                                            + "<font color='#999999'>/" + CommonUtils.getEffectiveValueStr(fullRate.limitStuCnt) + ")</font>"));
                // The fill colour matches the percentage text in the same branch.
                rateProBar.setFillColor(Color.parseColor("#1cc420"));

                // ObjectAnimator finds setPercent on the bar by name at runtime and drives it from
                // 0 to the unscaled fraction, 0.75 rather than 75.
                ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProBar, "percent", 0f, fullRate.clafullClassRatio);
                objAni.setDuration(800);
                // Starts slowly and speeds up toward the end value over the 800 ms.
                objAni.setInterpolator(new AccelerateInterpolator());
                objAni.start();

            } else if(1 == item.type){
                ReturnRatioClassInfo returnRate = (ReturnRatioClassInfo) item;
                classNameTv.setText(returnRate.className);
                classTimeTv.setText(returnRate.classTime);
                // Return branch: claReturnRatio as the percentage, with sumReturnReg over
                // studentCount in the brackets.
                classRateTv.setText(Html.fromHtml("<font color='#ff5b4c'>"
                        + CommonUtils.getEffectiveValueStr(returnRate.claReturnRatio * 100f)+ "%</font>"
                        + "&nbsp;&nbsp;<font color='#999999'>(</font>"
                        + "<font color='#333333'>" + CommonUtils.getEffectiveValueStr(returnRate.sumReturnReg) +"</font>"
                        + "<font color='#999999'>/" + CommonUtils.getEffectiveValueStr(returnRate.studentCount) + ")</font>"));
                rateProBar.setFillColor(Color.parseColor("#ff5b4c"));

                ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProBar, "percent", 0f, returnRate.claReturnRatio);
                objAni.setDuration(800);
                objAni.setInterpolator(new AccelerateInterpolator());
                objAni.start();

            } else if(2 == item.type){
                ContinueOneRatioClassInfo countinueOneRate = (ContinueOneRatioClassInfo) item;
                classNameTv.setText(countinueOneRate.className);
                classTimeTv.setText(countinueOneRate.classTime);
                // Types 2 and 3 share one colour; this one shows continueStuCount over stuOnRead.
                classRateTv.setText(Html.fromHtml("<font color='#16b8d9'>"
                    + CommonUtils.getEffectiveValueStr(countinueOneRate.claContinueOneRatio * 100f) + "%</font>"
                    + "&nbsp;&nbsp;<font color='#999999'>(</font>"
                    + "<font color='#333333'>" + CommonUtils.getEffectiveValueStr(countinueOneRate.continueStuCount) +"</font>"
                    + "<font color='#999999'>/" + CommonUtils.getEffectiveValueStr(countinueOneRate.stuOnRead) + ")</font>"));
                rateProBar.setFillColor(Color.parseColor("#16b8d9"));

                ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProBar, "percent", 0f, countinueOneRate.claContinueOneRatio);
                objAni.setDuration(800);
                objAni.setInterpolator(new AccelerateInterpolator());
                objAni.start();

            } else if(3 == item.type){
                ContinueTwoRatioClassInfo countinueTwoRate = (ContinueTwoRatioClassInfo) item;
                classNameTv.setText(countinueTwoRate.className);
                classTimeTv.setText(countinueTwoRate.classTime);
                // Same layout as type 2, but with claContinueTwoRatio and continueTwoStuCount,
                // still over stuOnRead.
                classRateTv.setText(Html.fromHtml("<font color='#16b8d9'>"
                        + CommonUtils.getEffectiveValueStr(countinueTwoRate.claContinueTwoRatio * 100f) + "%</font>"
                        + "&nbsp;&nbsp;<font color='#999999'>(</font>"
                        + "<font color='#333333'>" + CommonUtils.getEffectiveValueStr(countinueTwoRate.continueTwoStuCount) +"</font>"
                        + "<font color='#999999'>/" + CommonUtils.getEffectiveValueStr(countinueTwoRate.stuOnRead) + ")</font>"));
                rateProBar.setFillColor(Color.parseColor("#16b8d9"));

                ObjectAnimator objAni = ObjectAnimator.ofFloat(rateProBar, "percent", 0f, countinueTwoRate.claContinueTwoRatio);
                objAni.setDuration(800);
                objAni.setInterpolator(new AccelerateInterpolator());
                objAni.start();
            }
        }
    }
}
