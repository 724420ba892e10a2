package com.elbevio.jazhanghui.teacher.activity;

import android.os.Bundle;

import com.elbevio.jazhanghui.teacher.fragment.MicroReportFragment;

/**
 * 微报告: hosts MicroReportFragment, which shows the service state and starts or stops it.
 */
public class MicroReportActivity extends BaseActionBarActivity implements ChangeMRFragmentListener {

    private static final String TAG_MICRO_REPORT = MicroReportFragment.class.getName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the action bar and its empty content frame; the fragment fills the frame.
        setContentView(0);
        setTitle("微报告");
        setBackText("");
        // After a recreation the fragment manager restores the fragment by itself.
        if (savedInstanceState == null) {
            showMicroReportFragment();
        }
    }

    @Override
    public void showMicroReportFragment() {
        openFragment(MicroReportFragment.class, null, TAG_MICRO_REPORT, false);
    }
}
