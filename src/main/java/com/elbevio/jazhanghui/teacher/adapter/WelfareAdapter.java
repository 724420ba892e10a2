/*
 * Base list adapter that keeps a mutable List<T> and leaves only getView and recycleView to
 * subclasses. The constructor wires it into the given AbsListView as scroll listener, recycler
 * listener and hierarchy listener, so row views leaving the screen or the view pass through
 * recycleView. Scroll state drives two things. shouldLoadImg holds back uncached images during a
 * fling. On returning to idle, the adapter refreshes if the visible range moved, and asks the pull
 * listener for more rows when the last row is showing.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;

import com.elbevio.jazhanghui.teacher.bitmap.ImageCache;

import java.util.ArrayList;
import java.util.List;

public abstract class WelfareAdapter<T> extends BaseAdapter implements AbsListView.OnScrollListener {
    /**
     * May stay null until the first add, insert or replace, which create an ArrayList on demand;
     * every reader treats null as an empty list.
     */
    protected List<T> data = null;
    protected LayoutInflater inflater = null;
    protected AbsListView listView = null;

    /**
     * Visible range captured when a touch scroll starts; while still -1, any transition to idle
     * counts as a moved range.
     */
    protected int firstVisiblePos = -1;
    protected int lastVisiblePos = -1;
    protected String gaString;

    protected int scrollState;

    private PullRefeshListener pullListener;

    protected Handler handler = null;

    protected OnAdapterChangeListener changedListener;

    public WelfareAdapter(Handler handler, AbsListView listView, List<T> data) {

        this.listView = listView;
        this.data = data;
        this.handler = handler;

        // Field initializers run before this constructor body, so recycleListener and
        // childViewRemovedListener are already non-null here.
        this.listView.setRecyclerListener(recycleListener);

        // An AbsListView holds a single scroll listener, so setting another one on this view later
        // stops the scroll-state tracking below.
        this.listView.setOnScrollListener(this);
        this.listView.setOnHierarchyChangeListener(childViewRemovedListener);

        this.inflater = (LayoutInflater) listView.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public WelfareAdapter(Handler handler, AbsListView listView) {
        this(handler, listView, null);
    }

    public void setPullListener(PullRefeshListener pullListener) {
        this.pullListener = pullListener;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        int size = 0;
        if (null != changedListener) {
            if (null != data) {
                size = data.size();
            }

            changedListener.onDataChanged(size);
        }
    }

    public void setDataChangedListener(OnAdapterChangeListener listener) {
        this.changedListener = listener;
    }

    public boolean shouldLoadImg(String imgUrl) {
        // Example: while idle or during a touch scroll this returns true; during a fling it
        // returns true only when ImageCache already holds imgUrl.
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING && !ImageCache.getInstance().containBitmap(imgUrl)) {
            return false;
        }
        return true;
    }

    @Override
    public int getCount() {
        int size = 0;
        if (data != null) {
            size = data.size();
        }
        return size;
    }

    @Override
    public T getItem(int position) {
        T item = null;
        if (data != null) {
            item = data.get(position);
        }
        return item;
    }

    public int getItemPosition(T item) {
        // Returns -1 both when there is no list and when the item is absent; indexOf matches with
        // equals and returns the first hit.
        return data == null ? -1 : data.indexOf(item);
    }

    public void add(List<T> new_items) {
        // A null list changes nothing but still notifies; a non-null list is appended in order,
        // duplicates kept.
        if (new_items == null) {
        } else {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.addAll(new_items);
        }

        this.notifyDataSetChanged();
    }

    /**
     * The cast to T is unchecked under erasure, so elements are stored as given, and no
     * notification is sent; the view shows them only after notifyDataSetChanged.
     */
    public void tryAdd(List<?> new_items) {
        if (new_items != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            for (Object item : new_items) {
                data.add((T) item);
            }
        }
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    public void add(T new_item) {
        // A null item is ignored without a notification, unlike add(List).
        if (new_item != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(new_item);
            this.notifyDataSetChanged();
        }
    }

    public void insert(List<T> new_items) {
        if (new_items != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            // New items keep their order ahead of the old ones: [c] with [a, b] inserted becomes
            // [a, b, c].
            data.addAll(0, new_items);
            this.notifyDataSetChanged();
        }
    }

    public void insert(T new_item) {
        if (new_item != null) {
            if (data == null) {
                data = new ArrayList<T>();
            }
            data.add(0, new_item);
            this.notifyDataSetChanged();
        }
    }

    public void clearItems() {
        if (data != null) {
            data.clear();
            notifyDataSetChanged();
        }
    }

    @SuppressWarnings("unchecked")
    public void removeItems(ArrayList<T> items) {
        if (data != null) {
            // Each List.remove(Object) drops only the first equal element, so a duplicate in data
            // survives one pass; items must be non-null once data exists.
            for (T pair : items) {
                data.remove(pair);
            }
            notifyDataSetChanged();
        }
    }

    public void removeItem(T item) {
        if (data != null) {
            data.remove(item);
            notifyDataSetChanged();
        }
    }

    /**
     * Example with data [a, b, c]: position 1 gives [a, x, c], position 5 appends to give [a, b,
     * c, x]. No notification is sent.
     */
    public void replaceItem(int position, T item) {
        if (data == null) {
            data = new ArrayList<T>();
            data.add(item);
        } else if (data.size() > position) {
            data.remove(position);
            data.add(position, item);
        } else {
            data.add(item);
        }
    }

    @SuppressWarnings("unchecked")
    public void tryRemove(Object object) {
        // A list is removed item by item; anything else is removed as a single item, and the
        // list cast below is reached only when that path throws.
        try {
            if (object instanceof ArrayList) {
                removeItems((ArrayList) object);
            } else {
                removeItem((T) object);
            }
        } catch (Exception e) {
            removeItems((ArrayList) object);
        }
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    protected abstract void recycleView(View view);

    protected AbsListView.RecyclerListener recycleListener = new AbsListView.RecyclerListener() {

        public void onMovedToScrapHeap(View view) {
            if (view != null) {
                view.destroyDrawingCache();
            }
            // recycleView is called even when view is null, here and in recycleAllView, so
            // implementations must accept null.
            recycleView(view);
        }
    };

    protected ViewGroup.OnHierarchyChangeListener childViewRemovedListener = new ViewGroup.OnHierarchyChangeListener() {
        @Override
        public void onChildViewRemoved(View parent, View child) {
            // Every child removed from the list view also reaches recycleView, so implementations
            // should tolerate a view arriving through both listeners.
            recycleView(child);
        }

        @Override
        public void onChildViewAdded(View parent, View child) {
        }
    };

    public void recycleAllView() {
        // Covers only the children attached at call time, indexes 0 to getChildCount()-1, not
        // every item in data.
        View[] thisCashView = new View[listView.getChildCount()];
        int child_count = thisCashView.length;
        for (int i = 0; i < child_count; i++) {
            thisCashView[i] = listView.getChildAt(i);
            View view = thisCashView[i];
            if (view != null) {
                view.destroyDrawingCache();
            }
            recycleView(view);
        }
    }

    public List<T> getData() {
        return data;
    }

    public void setGaString(String gaString) {
        this.gaString = gaString;
    }

    public boolean isScroll() {
        if (scrollState == OnScrollListener.SCROLL_STATE_FLING) {
            return true;
        }
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem,
                         int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        this.scrollState = scrollState;
        switch (scrollState) {
            case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                firstVisiblePos = view.getFirstVisiblePosition();
                lastVisiblePos = view.getLastVisiblePosition();
                break;
            case OnScrollListener.SCROLL_STATE_IDLE:
                // Example: touch at rows 3..10, rest at 5..12 gives differences 2 and 2, so
                // visible rows are rebound while the state is idle, where shouldLoadImg allows
                // every image.
                int firstDiffSize = Math.abs(view.getFirstVisiblePosition() - firstVisiblePos);
                int lastDiffSize = Math.abs(view.getLastVisiblePosition() - lastVisiblePos);
                if (firstDiffSize > 0 || lastDiffSize > 0) {
                    notifyDataSetChanged();
                }
                // Checked on every transition to idle, so loadMore runs again each time scrolling
                // stops with the last row visible.
                if ((view.getLastVisiblePosition() == (view.getCount() - 1)) && pullListener != null) {
                    pullListener.loadMore();
                }
                break;

        }

    }
}
