/*
 * Clickable text span that hands the clicked view and its stored link URL to a listener. The
 * handoff sits inside NBSEventTraceEngine enter and exit hooks.
 */
package com.elbevio.jazhanghui.teacher.utils;

import android.text.style.ClickableSpan;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
    public class UrlClickableSpan extends ClickableSpan {

        private final OnLinkClickListener onLinkClickListener;

        private final CharSequence linkUrl;

        public UrlClickableSpan(CharSequence linkUrl,
                                OnLinkClickListener listener) {
            super();

            this.onLinkClickListener = listener;
            this.linkUrl = linkUrl;
        }

        @Override
        public void onClick(View widget) {
            NBSEventTraceEngine.onClickEventEnter(widget, this);
            // A null listener turns the click into a no-op apart from the trace hooks. There is no
            // finally block, so the exit hook runs only if the listener returns normally.
            if (null != onLinkClickListener) {
                onLinkClickListener.onLinkClick(widget, linkUrl);
            }
            NBSEventTraceEngine.onClickEventExit();
        }

        public interface OnLinkClickListener {

            public void onLinkClick(View view, CharSequence linkUrl);
        }

    }
