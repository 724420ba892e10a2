/*
 * Stand-in for Android-PullToRefresh's PullToRefreshBase (com.handmark.pulltorefresh.library): a
 * vertical LinearLayout holding a refreshable view (in a FrameLayout, which subclasses may also give
 * an empty view) between a header and a footer LoadingLayout. Dragging down while the view is at its top (mode
 * PULL_FROM_START or BOTH), or up while it is at its bottom (PULL_FROM_END or BOTH), shows the header
 * or footer; letting go past the release point starts refreshing, which calls onPullDownToRefresh or
 * onPullUpToRefresh. setRefreshing() starts a refresh from code; onRefreshComplete() ends it.
 */
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/**
 * This stub pulls only vertically, while the library also pulls sideways, chosen by
 * getPullToRefreshScrollDirection in each subclass.
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * The library's Mode also has MANUAL_REFRESH_ONLY, which this stub leaves out.
     */
    public enum Mode {
        DISABLED,
        PULL_FROM_START,
        PULL_FROM_END,
        BOTH;

        boolean permitsPullFromStart() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean permitsPullFromEnd() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    /** The finger moves this many pixels per pixel of pull. */
    private static final float FRICTION = 2f;
    private static final int RELEASE_POINT_DP = 48;

    private final T refreshableView;
    private final FrameLayout refreshableViewWrapper;
    private final LoadingLayout headerLayout;
    private final LoadingLayout footerLayout;
    private final int touchSlop;
    private final int releasePoint;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private Mode mode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> onRefreshListener;

    /** Direction of the drag or refresh under way: PULL_FROM_START or PULL_FROM_END. */
    private Mode currentMode = Mode.PULL_FROM_START;
    private boolean refreshing;
    private boolean beingDragged;
    private boolean pastReleasePoint;
    private float initialY;

    /**
     * This constructor reads no ptr attributes from attrs, unlike the library, so the mode and the
     * loading style cannot be set in XML.
     */
    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        releasePoint = (int) (RELEASE_POINT_DP * context.getResources().getDisplayMetrics().density);

        headerLayout = new LoadingLayout(context, "下拉刷新", "松开刷新", "正在刷新...");
        footerLayout = new LoadingLayout(context, "上拉加载更多", "松开加载更多", "正在加载...");
        refreshableView = createRefreshableView(context, attrs);
        refreshableViewWrapper = new FrameLayout(context);
        refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Added with super.addView: the LinearLayout keeps these three children only.
        super.addView(headerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(refreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(footerLayout, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Creates the view that scrolls and gets refreshed; called once from the constructor. */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    /** Whether the refreshable view shows its first content, so a drag down is a pull. */
    protected abstract boolean isReadyForPullStart();

    /** Whether the refreshable view shows its last content, so a drag up is a pull. */
    protected abstract boolean isReadyForPullEnd();

    public final T getRefreshableView() {
        return refreshableView;
    }

    /** The header's and the footer's texts and animation together. */
    public final ILoadingLayout getLoadingLayoutProxy() {
        return getLoadingLayoutProxy(true, true);
    }

    /** The texts and animation of the header (start) and/or the footer (end). */
    public final ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final LoadingLayout start = includeStart ? headerLayout : null;
        final LoadingLayout end = includeEnd ? footerLayout : null;
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence pullLabel) {
                if (start != null) start.setPullLabel(pullLabel);
                if (end != null) end.setPullLabel(pullLabel);
            }

            @Override
            public void setRefreshingLabel(CharSequence refreshingLabel) {
                if (start != null) start.setRefreshingLabel(refreshingLabel);
                if (end != null) end.setRefreshingLabel(refreshingLabel);
            }

            @Override
            public void setReleaseLabel(CharSequence releaseLabel) {
                if (start != null) start.setReleaseLabel(releaseLabel);
                if (end != null) end.setReleaseLabel(releaseLabel);
            }

            @Override
            public void setRefreshingDrawable(AnimationDrawable drawable) {
                // Header and footer may share one drawable: only one of them refreshes at a time,
                // and each takes the drawable into its image only while it refreshes.
                if (start != null) start.setRefreshingDrawable(drawable);
                if (end != null) end.setRefreshingDrawable(drawable);
            }
        };
    }

    public final Mode getMode() {
        return mode;
    }

    /** Which pulls the user may make; a refresh already running is not affected. */
    public final void setMode(Mode mode) {
        this.mode = mode == null ? Mode.PULL_FROM_START : mode;
    }

    /**
     * Only OnRefreshListener2 is accepted here, while the library also takes the single-callback
     * OnRefreshListener.
     */
    public final void setOnRefreshListener(OnRefreshListener2<T> listener) {
        this.onRefreshListener = listener;
    }

    /**
     * Starts a refresh from code, whatever the mode: from the end in mode PULL_FROM_END, from the
     * start otherwise. The listener is called on the main thread after this returns.
     */
    public final void setRefreshing() {
        if (refreshing) {
            return;
        }
        startRefreshing(mode == Mode.PULL_FROM_END ? Mode.PULL_FROM_END : Mode.PULL_FROM_START);
    }

    /** Ends the refresh under way, hiding the header/footer. */
    public final void onRefreshComplete() {
        refreshing = false;
        beingDragged = false;
        headerLayout.reset();
        footerLayout.reset();
    }

    private void startRefreshing(Mode from) {
        refreshing = true;
        currentMode = from;
        final boolean fromEnd = from == Mode.PULL_FROM_END;
        (fromEnd ? headerLayout : footerLayout).reset();
        (fromEnd ? footerLayout : headerLayout).refreshing();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // A refresh completed before this ran (or a new one in the other direction) is
                // not reported.
                if (!refreshing || (currentMode == Mode.PULL_FROM_END) != fromEnd || onRefreshListener == null) {
                    return;
                }
                if (fromEnd) {
                    onRefreshListener.onPullUpToRefresh(PullToRefreshBase.this);
                } else {
                    onRefreshListener.onPullDownToRefresh(PullToRefreshBase.this);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                initialY = event.getY();
                beingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event.getY());
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                beingDragged = false;
                break;
            default:
                break;
        }
        return beingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || mode == Mode.DISABLED) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Reached when no child took the touch, e.g. over an empty view.
                initialY = event.getY();
                beingDragged = false;
                return (mode.permitsPullFromStart() && isReadyForPullStart())
                        || (mode.permitsPullFromEnd() && isReadyForPullEnd());
            case MotionEvent.ACTION_MOVE:
                if (!beingDragged) {
                    startDragIfPulled(event.getY());
                }
                if (beingDragged) {
                    float pull = Math.abs(event.getY() - initialY) / FRICTION;
                    // Dragging back past the starting point shows the pull label again.
                    boolean rightWay = currentMode == Mode.PULL_FROM_START
                            ? event.getY() > initialY : event.getY() < initialY;
                    pastReleasePoint = rightWay && pull >= releasePoint;
                    (currentMode == Mode.PULL_FROM_END ? footerLayout : headerLayout).pulled(pastReleasePoint);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!beingDragged) {
                    return false;
                }
                beingDragged = false;
                if (pastReleasePoint && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefreshing(currentMode);
                } else {
                    headerLayout.reset();
                    footerLayout.reset();
                }
                pastReleasePoint = false;
                return true;
            default:
                return beingDragged;
        }
    }

    private void startDragIfPulled(float y) {
        float dy = y - initialY;
        if (dy > touchSlop && mode.permitsPullFromStart() && isReadyForPullStart()) {
            currentMode = Mode.PULL_FROM_START;
            beingDragged = true;
        } else if (dy < -touchSlop && mode.permitsPullFromEnd() && isReadyForPullEnd()) {
            currentMode = Mode.PULL_FROM_END;
            beingDragged = true;
        }
        if (beingDragged) {
            pastReleasePoint = false;
        }
    }
}
