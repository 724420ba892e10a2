/*
 * Shows a first-run guide: a ViewPager of image pages with one dot indicator, and a start button
 * that is only visible on the last page. Tapping the button stores isFirstStart as false in the
 * user preferences, opens SplashActivity and finishes. onCreate calls findViews before
 * initViewPager, because the pager setup uses the views it finds. The inflated root becomes the
 * content view only after both calls.
 */
package com.elbevio.jazhanghui.teacher.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elbevio.jazhanghui.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class WelcomeActivity extends Activity
{
    private static final String TAG = WelcomeActivity.class.getSimpleName();
    private ViewGroup view;
    private ViewPager viewPager;
    private ViewGroup viewGroup;

    private ImageView imageDot;

    private List<View> viewList;

    /**
     * One indicator drawable per page; its length also fixes which page index counts as the last
     * one.
     */
    private final int[] dot_focused = new int[] { R.drawable.dot_1, R.drawable.dot_2, R.drawable.dot_3 };

    private TextView start;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        findViews();
        initViewPager();

        setContentView(this.view);

        loadImg();
    }

    protected void findViews()
    {
        view = (ViewGroup) LayoutInflater.from(this).inflate(R.layout.activity_welcome, null);
        viewPager = (ViewPager) view.findViewById(R.id.viewPager);
        viewGroup = (ViewGroup) view.findViewById(R.id.viewGroup);
        start = (TextView) view.findViewById(R.id.tv_guide_start_taste);
        start.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View arg0)
            {
                CommonUtils.setMySP(getApplicationContext(), "user", "isFirstStart", false);
                CommonUtils.standardIntent(WelcomeActivity.this, SplashActivity.class);
                finish();
            }
        });
    }

    protected void initViewPager()
    {
        setViewPager();
        setViewPageDot();
        // The adapter holds viewList itself, and setViewPager creates it empty, so the pager's
        // pages are only those views placed in that list.
        viewPager.setAdapter(new ViewPagerAdapter(viewList));
    }

    private void loadImg()
    {

    }

    public void login()
    {

    }

    protected void setViewPager()
    {
        viewList = new ArrayList<View>();
    }

    protected void setViewPageDot()
    {
        LinearLayout layout = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.viewpage_dots, null);
        imageDot = (ImageView) layout.findViewById(R.id.viewpage_dots);
        imageDot.setVisibility(View.VISIBLE);
        // removeAllViews detaches the dot image from its inflated parent, because a view that
        // still has a parent cannot be added to viewGroup.
        layout.removeAllViews();
        viewGroup.addView(imageDot);
        viewPager.setOnPageChangeListener(pcl);
    }

    private final ViewPager.OnPageChangeListener pcl = new ViewPager.OnPageChangeListener()
    {

        @Override
        public void onPageSelected(int position)
        {
            // Example with three drawables: position 2 shows the start button and dot_3; position
            // 0 hides the button and shows dot_1.
            if (position == dot_focused.length - 1)
            {
                start.setVisibility(View.VISIBLE);
            }
            else
            {
                start.setVisibility(View.GONE);
            }
            imageDot.setBackgroundDrawable(getResources().getDrawable(dot_focused[position]));
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2)
        {
        }

        @Override
        public void onPageScrollStateChanged(int arg0)
        {

        }

    };

    /**
     * Inflates one pager page and stretches the drawable to fill it with FIT_XY. The Bitmap
     * overload below does the same for an image in memory.
     */
    protected View getView(int drawid)
    {
        View view = LayoutInflater.from(this).inflate(R.layout.verpage_image, null);
        ImageView imgViewPager = (ImageView) view.findViewById(R.id.imageView);
        imgViewPager.setImageDrawable(getResources().getDrawable(drawid));
        imgViewPager.setScaleType(ImageView.ScaleType.FIT_XY);

        return view;
    }

    protected View getView(Bitmap bitmap)
    {
        View view = LayoutInflater.from(this).inflate(R.layout.verpage_image, null);
        ImageView imgViewPager = (ImageView) view.findViewById(R.id.imageView);
        imgViewPager.setImageBitmap(bitmap);
        imgViewPager.setScaleType(ImageView.ScaleType.FIT_XY);

        return view;
    }

    public void getGradeInfo()
    {

    }

    public static class ViewPagerAdapter extends PagerAdapter
    {
        private final List<View> viewList;

        public ViewPagerAdapter(List<View> viewList)
        {
            this.viewList = viewList;
        }

        @Override
        public int getCount()
        {
            // A null list reports zero pages instead of failing.
            return viewList == null ? 0 : viewList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView(viewList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            // The key object for each page is the view itself, which is why isViewFromObject
            // compares by identity and destroyItem removes that same view.
            container.addView(viewList.get(position));
            return viewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1)
        {
            return arg0 == arg1;
        }

    }
}
