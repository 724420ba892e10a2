/*
 * Lists classes with their renewal statistics. Each row shows the class name and time, then two
 * progress bars, each with a label and a text giving its percentage and student counts, taken from
 * the first two entries of xbzsClassInfo. Rows are reused through a holder kept as the tag, and
 * every bind restarts an 800 ms animation that fills both bars from zero up to their percentages.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.dto.ResubmitClassInfoBean;
import com.elbevio.jazhanghui.teacher.views.progressCircle.MagicProgressBar;

import java.util.List;

public class ResubmitAdapter extends BaseAdapter{

    private Context mContext;
    /**
     * Holds the holder of the row bound most recently; getView replaces it on every call.
     */
    private ViewHolder holder = null;
    private List<ResubmitClassInfoBean> mResubmitDatas;
    public ResubmitAdapter( Context context ,List<ResubmitClassInfoBean> resubmitDatas){
        this.mContext = context;
        this.mResubmitDatas = resubmitDatas;
    }

    @Override
    public int getCount() {
        return mResubmitDatas.size();
    }

    @Override
    public Object getItem(int position) {
        return mResubmitDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ResubmitClassInfoBean classInfoBean = mResubmitDatas.get(position);
        // A new row is inflated and its holder attached as the tag; a reused row has its holder
        // read back from the tag.
        if(null == convertView){
            convertView = View.inflate(mContext,R.layout.resubmit_assistant_item,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else{
            holder = ( ViewHolder) convertView.getTag();
        }
        holder.setData(classInfoBean);
        return convertView;
    }


    private class ViewHolder{
        private TextView mClassNameTv;
        private TextView mClassTimeTv;
        private TextView mOneLeftTv;
        private TextView mTwoLeftTv;
        private TextView mOneRightTv;
        private TextView mTwoRightTv;
        private MagicProgressBar mProgressbarOne;
        private MagicProgressBar mProgressbarTwo;
        private View view;

        public ViewHolder(View view){
            this.view = view;
            bindViews();
        }

        private void bindViews(){
            mClassNameTv = (TextView) view.findViewById(R.id.classNameTv);
            mClassTimeTv = (TextView) view.findViewById(R.id.classTimeTv);
            mOneLeftTv = (TextView) view.findViewById(R.id.oneLeftTv);
            mOneRightTv = (TextView) view.findViewById(R.id.oneRightTv);
            mProgressbarOne = (MagicProgressBar) view.findViewById(R.id.progressbarOne);
            mTwoLeftTv = (TextView) view.findViewById(R.id.twoLeftTv);
            mTwoRightTv = (TextView) view.findViewById(R.id.twoRightTv);
            mProgressbarTwo = (MagicProgressBar) view.findViewById(R.id.progressbarTwo);
        }

        public void setData(ResubmitClassInfoBean infoBean){
            List<ResubmitClassInfoBean.XbClassInfo> xbzsClassInfo = infoBean.xbzsClassInfo;
            // The list must have at least two entries. Only the first two are shown, and any
            // further entries are ignored.
            ResubmitClassInfoBean.XbClassInfo xbClassOneInfo = xbzsClassInfo.get(0);
            ResubmitClassInfoBean.XbClassInfo xbClassTwoInfo = xbzsClassInfo.get(1);
            // The animation is started on every bind, so scrolling a row back into view plays it
            // again from zero.
            initAnimator(xbClassOneInfo.percentage, xbClassTwoInfo.percentage);
            mClassNameTv.setText(infoBean.className);
            mClassTimeTv.setText(infoBean.classTimeName);
            mOneLeftTv.setText(xbClassOneInfo.type);
            mTwoLeftTv.setText(xbClassTwoInfo.type);
            // Suppose xubaoStudentCount is 3, noxubaoStudentCount is 1 and percentage is 75. The
            // text becomes "75%", a grey "(", then "3", then a grey "/4)", where 4 is renewed plus
            // not renewed.
            mOneRightTv.setText(getColorText(xbClassOneInfo.percentage+"%", "(", ""+xbClassOneInfo.xubaoStudentCount, "/"+(xbClassOneInfo.noxubaoStudentCount+xbClassOneInfo.xubaoStudentCount)+")"));
            mTwoRightTv.setText(getColorText(xbClassTwoInfo.percentage+"%", "(", ""+xbClassTwoInfo.xubaoStudentCount, "/"+(xbClassTwoInfo.noxubaoStudentCount+xbClassTwoInfo.xubaoStudentCount)+")"));
        }

        /**
         * 显示动画
         */
        private void initAnimator(int oneCount,int twoCount) {
            // ObjectAnimator drives a property named percent, which it sets through a
            // setPercent(float) method on the bar. The whole-number percentage is scaled to a
            // fraction, so 75 becomes 0.75f.
            ObjectAnimator backgroundOne = ObjectAnimator.ofFloat(mProgressbarOne, "percent", 0.0f, oneCount/100.0f);
            ObjectAnimator backgroundTwo = ObjectAnimator.ofFloat(mProgressbarTwo, "percent", 0.0f, twoCount/100.0f);
            AnimatorSet backgroundSet = new AnimatorSet();
            backgroundSet.playTogether(backgroundOne, backgroundTwo);
            // The duration applies to both child animators, so the two bars fill together over the
            // same 800 ms.
            backgroundSet.setDuration(800);
            backgroundSet.setInterpolator(new AccelerateInterpolator());
            backgroundSet.start();
        }

        /**
         * 颜色字符串的拼装
         */
        private Spanned getColorText(String color1,String number1,String number2,String color2){
            // Only the opening parenthesis and the part from the slash onward are grey. The
            // percentage and the renewed count keep the TextView's own text color.
            String numberColor = "#999999";
            Spanned spanned = Html.fromHtml(color1+"<font color='"+numberColor+"'>"+number1+"</font>"
                    + number2 + "<font color='"+numberColor+"'>"+color2+"</font>");
            return spanned;
        }
    }
}
