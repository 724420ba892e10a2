/*
 * Resolves resource values and opens screens for callers that hold only this object, all through
 * the Context given at construction. Resource getters read from that context's resources. Each
 * navigation method builds an explicit Intent for one activity, copies an optional Bundle into its
 * extras, and starts it. goToGraffiti without a fragment casts the context to Activity, so that
 * path needs an Activity context.
 */
package com.elbevio.jazhanghui.teacher.correct.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.elbevio.jazhanghui.teacher.correct.view.activity.BrowserActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.CorrectActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.CorrectCourseListActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.CourseDetailStudentActivity;
import com.elbevio.jazhanghui.teacher.correct.view.activity.GraffitiActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class AndroidDisplay extends BaseDisplay {
    private Context mContext = null;
    public AndroidDisplay(Context context){
        mContext = context;
    }

    @Override
    public Drawable getDrawable(int drawableId) {
        return mContext.getResources().getDrawable(drawableId);
    }

    @Override
    public String getString(int stringId) {
        return mContext.getResources().getString(stringId);
    }

    @Override
    public Float getDimen(int dimid) {
        return mContext.getResources().getDimension(dimid);
    }

    @Override
    public int getColor(int colorid){
        return mContext.getResources().getColor(colorid);
    }

    /**
     * The result goes back to the fragment when one is given, otherwise to the activity; a null
     * fragment with a non-Activity context fails with ClassCastException.
     */
    public void goToGraffiti(int requestCode, Bundle data,Fragment fragment){
        Intent intent = new Intent(mContext, GraffitiActivity.class);
        // A null bundle simply leaves the intent without extras; the same rule holds for the other
        // goTo methods.
        if(data != null){
            intent.putExtras(data);
        }
        if(fragment != null) {
            fragment.startActivityForResult(intent,requestCode);
        }else {
            ((Activity)mContext).startActivityForResult(intent, requestCode);
        }
    }

    public void goToCourseDetailStudent(Bundle data){
        Intent intent = new Intent(mContext, CourseDetailStudentActivity.class);
        if(data!=null){
            intent.putExtras(data);
        }
        mContext.startActivity(intent);
    }

    public void goToCorrect(Bundle data){
        Intent intent = new Intent(mContext, CorrectActivity.class);
        if(data!=null){
            intent.putExtras(data);
        }
        mContext.startActivity(intent);
    }

    public void goToCorrectCourseList(Bundle data){
        Intent intent = new Intent(mContext,CorrectCourseListActivity.class);
        if(data!=null){
            intent.putExtras(data);
        }
        mContext.startActivity(intent);
    }
    public void gotoBrowserActivity(String uri,String title){
        // Percent-decodes the uri before sending it, e.g. "a%2Fb" becomes "a/b", and URLDecoder
        // also turns '+' into a space; if decoding fails, the uri is passed on unchanged.
        try {
             uri = URLDecoder.decode(uri,"utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent(mContext, BrowserActivity.class);
        // The target screen reads the address from "url_key" and the heading from "title".
        intent.putExtra("url_key",uri);
        intent.putExtra("title",title);
        mContext.startActivity(intent);
    }

    /**
     * Request and result codes kept here so the starting side and the receiving side compare
     * against the same numbers.
     */
    public static class RequestCode{
        public static final int CLICK_CORRECT_PICTURE = 1;
    }

    public static class ResultCode{
        public static final int GRAFFITI_CLEAR = 101;
    }
}
