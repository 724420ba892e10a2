package com.elbevio.jazhanghui.teacher.correct.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elbevio.jazhanghui.teacher.correct.view.AndroidDisplay;
import com.elbevio.jazhanghui.teacher.correct.view.viewcallback.BaseCallBack;

/**
 * Base of the correcting fragments, the fragment counterpart of the correct BaseActivity: the
 * subclass supplies its view, which is bound with ButterKnife before the two init hooks run, so
 * bound fields are usable there.
 */
public abstract class BaseFragment extends Fragment implements BaseCallBack {

    protected Activity mActivity;
    protected AndroidDisplay mDisplay;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the host context to be an Activity; any other context throws
        // ClassCastException here.
        mActivity = (Activity) context;
        mDisplay = new AndroidDisplay(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = setView();
        // The bindings are not undone in onDestroyView: the subclasses still use bound views in
        // onDestroy.
        ButterKnife.bind(this, view);
        // Runs after binding, so listeners can go on bound views. initOthers comes last and can
        // rely on those listeners.
        initListener();
        initOthers();
        return view;
    }

    public abstract View setView();

    public abstract void initListener();

    public abstract void initOthers();
}
