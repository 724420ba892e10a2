/*
 * Maps a tag to a new picture or video correction fragment on each call; an unrecognized tag
 * returns null, and a null tag throws NullPointerException.
 */
package com.elbevio.jazhanghui.teacher.correct.view.fragment;

public class FragmentFactory {

    public static BaseFragment getFragmentByTag(String tag) {
        if (tag.equals(CorrectPictureFragment.TAG)) {
            return new CorrectPictureFragment();
        } else if (tag.equals(CorrectVideoFragment.TAG)) {
            return new CorrectVideoFragment();
        }

        return null;
    }

}
