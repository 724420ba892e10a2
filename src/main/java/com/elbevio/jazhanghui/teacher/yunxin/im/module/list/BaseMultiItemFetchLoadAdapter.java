package com.elbevio.jazhanghui.teacher.yunxin.im.module.list;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.elbevio.jazhanghui.teacher.activity.R;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.BaseViewHolder;
import com.elbevio.jazhanghui.teacher.yunxin.im.module.viewholder.RecyclerViewHolder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * RecyclerView adapter for several kinds of item, each bound by its own RecyclerViewHolder, that
 * fetches older items when the list is scrolled to its top: a "fetching" row (FETCHING_VIEW) is
 * shown above the data until the listener hands the older items to fetchMoreComplete.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T> extends RecyclerView.Adapter<BaseViewHolder>
        implements IRecyclerView {

    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    protected final RecyclerView recyclerView;
    /**
     * The caller's list is used as it is, not copied; changes made to it directly must be followed
     * by a notify call.
     */
    protected final List<T> mData;

    /**
     * One item holder per row, so a holder may keep state for the row it binds.
     */
    private final Map<BaseViewHolder, RecyclerViewHolder<?, BaseViewHolder, T>> itemHolders =
            new HashMap<BaseViewHolder, RecyclerViewHolder<?, BaseViewHolder, T>>();

    private RequestFetchMoreListener fetchMoreListener;
    private boolean fetchMoreEnable;
    private boolean fetching;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        this.recyclerView = recyclerView;
        this.mData = data;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView view, int dx, int dy) {
                // onScrolled also fires after layout changes, not only on user scrolls, so a short
                // list showing its top row can trigger a fetch.
                checkFetchMore();
            }
        });
    }

    /**
     * View type of an item; must not be one of the IRecyclerView reserved types.
     */
    protected abstract int getViewType(T item);

    /**
     * Layout of the row for a view type.
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * A new holder binding items of this view type.
     */
    protected abstract RecyclerViewHolder<?, BaseViewHolder, T> createItemHolder(int viewType);

    /**
     * Called after the data list changed through this adapter.
     */
    protected void onDataChanged() {
    }

    public List<T> getData() {
        return mData;
    }

    public T getItem(int position) {
        // Position is an adapter position; the fetching row, when shown, sits above data index 0.
        return mData.get(position - getHeaderLayoutCount());
    }

    @Override
    public int getHeaderLayoutCount() {
        // The fetching row exists only while a fetch is in progress, always at position 0.
        return fetching ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return mData.size() + getHeaderLayoutCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return FETCHING_VIEW;
        }
        return getViewType(getItem(position));
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == FETCHING_VIEW) {
            return new BaseViewHolder(inflater.inflate(R.layout.nim_message_fetching, parent, false));
        }
        BaseViewHolder holder = new BaseViewHolder(inflater.inflate(getLayoutId(viewType), parent, false));
        itemHolders.put(holder, createItemHolder(viewType));
        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        RecyclerViewHolder<?, BaseViewHolder, T> itemHolder = itemHolders.get(holder);
        // The fetching row has no item holder, so nothing is bound for it.
        if (itemHolder == null) {
            return;
        }
        // The holder is told whether the list is still moving; it is true in any state other than
        // idle.
        boolean isScrolling = recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE;
        itemHolder.convert(holder, getItem(position), position - getHeaderLayoutCount(), isScrolling);
    }

    // ---- data changes

    public void appendData(List<T> items) {
        mData.addAll(items);
        onDataChanged();
        notifyDataSetChanged();
    }

    /**
     * Item at a data index (not counting the fetching row) changed.
     */
    public void notifyDataItemChanged(int dataIndex) {
        onDataChanged();
        // Shifted by the fetching row, so the right row is updated.
        notifyItemChanged(dataIndex + getHeaderLayoutCount());
    }

    public void notifyDataChanged() {
        onDataChanged();
        notifyDataSetChanged();
    }

    // ---- fetching older items

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
    }

    /**
     * Whether there may be older items to fetch.
     */
    public void setFetchMoreEnable(boolean enable) {
        this.fetchMoreEnable = enable;
    }

    /**
     * The older items (oldest first) have arrived; hasMore tells whether even older ones may exist.
     * The list keeps showing the item that was at its top.
     */
    public void fetchMoreComplete(List<T> older, boolean hasMore) {
        // The fetching row goes away, and the older items come in, in a single full refresh.
        fetching = false;
        // With hasMore false, no further fetch is ever requested until setFetchMoreEnable(true).
        fetchMoreEnable = hasMore;
        mData.addAll(0, older);
        onDataChanged();
        notifyDataSetChanged();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager && !older.isEmpty()) {
            ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(older.size(), 0);
        }
    }

    private void checkFetchMore() {
        // Nothing is requested while fetching is disabled, a fetch is running, there is no
        // listener, or the list is empty.
        if (!fetchMoreEnable || fetching || fetchMoreListener == null || mData.isEmpty()) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (!(layoutManager instanceof LinearLayoutManager)
                || ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition() != 0) {
            return;
        }
        // Not while the RecyclerView is scrolling: the change is made on the next loop.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                // Several scroll events may post before the first post runs; only that first one
                // starts a fetch.
                if (fetching) {
                    return;
                }
                fetching = true;
                // Setting fetching adds the row at position 0 to the count, which this insert
                // reports.
                notifyItemInserted(0);
                // The listener must call fetchMoreComplete in the end; until then fetching stays
                // true and no further fetch is requested.
                fetchMoreListener.onFetchMoreRequested();
            }
        });
    }

}
