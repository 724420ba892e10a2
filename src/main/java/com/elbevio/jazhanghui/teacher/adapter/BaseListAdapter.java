/*
 * Generic list adapter base that keeps its rows in a mutable List<T> and wires itself into an
 * AbsListView. The constructor makes the adapter the list's scroll listener and installs recycler
 * and hierarchy listeners, so each row the list scraps or removes is passed to the subclass's
 * recycleView. The mutators create the list lazily, and most of them call notifyDataSetChanged,
 * which also reports the new size to an optional OnAdapterChangeListener. Scroll state is tracked
 * so that subclasses can skip image loads while flinging, and reaching either end of the list
 * while idle fires the optional load-more callbacks.
 */
package com.elbevio.jazhanghui.teacher.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.OnHierarchyChangeListener;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.AbsListView.RecyclerListener;
import android.widget.BaseAdapter;

import com.elbevio.jazhanghui.teacher.bitmap.ImageCache;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter implements OnScrollListener {

	protected List<T> data = null;
	protected LayoutInflater inflater = null;
	protected AbsListView listView = null;
	protected Handler handler;
	/**
	 * Positions captured at the start of a touch scroll. They stay -1 until the first touch
	 * scroll, so an idle state reached without one always counts as moved.
	 */
	protected int firstVisiblePos = -1;
	protected int lastVisiblePos = -1;
	protected int scrollState;

	protected String gaString;

	protected OnAdapterChangeListener changedListener;
	
	//＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝下拉回调＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝＝
	private OnFastLoadMoreListener onRefreshListener;
	
	public interface OnAdapterChangeListener {
		void onDataChanged(int count);
	}

	/**
	 * Runs when the list moves a row to its scrap heap for reuse. The row's drawing cache is
	 * dropped before the subclass releases the row's resources.
	 */
	protected RecyclerListener recycleListener = new RecyclerListener() {
		@Override
		public void onMovedToScrapHeap(View view) {
			if(view != null)
				view.destroyDrawingCache();
			recycleView(view);
		}
	};

	protected abstract void recycleView(View v);

	protected OnHierarchyChangeListener childViewRemovedListener = new OnHierarchyChangeListener() {
		@Override
		public void onChildViewRemoved(View parent, View child) {
			recycleView(child);
		}

		@Override
		public void onChildViewAdded(View parent, View child) {

		}
	};

	/**
	 * Applies the same release step as the recycler listener to each row currently attached to the
	 * list.
	 */
	public void recycleAllView() {
		int count = listView.getChildCount();
		for (int i = 0; i < count; i++) {
			View v = listView.getChildAt(i);
			if(v != null)
				v.destroyDrawingCache();
			recycleView(v);
		}
	}

	public List<T> getData() {
		return data;
	}

	public void setGaString(String gaString) {
		this.gaString = gaString;
	}

	public boolean isScroll() {
		return scrollState == OnScrollListener.SCROLL_STATE_FLING;
	}

	public BaseListAdapter(Handler h, AbsListView l) {
		this(h, l, null);
	}

	/**
	 * l must be non-null. Registering as the scroll listener replaces any scroll listener set on
	 * the list before. A later setOnScrollListener on the list would stop both scroll tracking and
	 * the load-more callbacks.
	 */
	public BaseListAdapter(Handler h, AbsListView l, List<T> data) {
		this.listView = l;
		this.data = data;
		this.handler = h;
		this.listView.setRecyclerListener(recycleListener);
		this.listView.setOnScrollListener(this);
		this.listView.setOnHierarchyChangeListener(childViewRemovedListener);
		this.inflater = (LayoutInflater) l.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public abstract View getView(int position, View convertview, ViewGroup parent);

	/**
	 * The listener receives 0 when data is null, which matches getCount.
	 */
	public void notifyDataSetChanged() {
		super.notifyDataSetChanged();
		if (changedListener != null) {
			int size = data == null ? 0 : data.size();
			changedListener.onDataChanged(size);
		}
	}

	public void setDataChangedListener(OnAdapterChangeListener listener) {
		changedListener = listener;
	}

	/**
	 * Returns true unless the list is flinging; during a fling only URLs already in ImageCache are
	 * loaded. For example, an uncached url gives false while flinging and true while idle.
	 */
	public boolean shouldLoadImg(String url) {
		return this.scrollState != OnScrollListener.SCROLL_STATE_FLING
				|| ImageCache.getInstance().containBitmap(url);
	}

	public int getCount() {
		int count = 0;
		if (data != null) {
			count = data.size();
		}
		return count;
	}

	/**
	 * Removes obj as a list of items when it is an ArrayList not held as an item; otherwise as a
	 * single item, and if that throws, obj is treated as a list of items instead.
	 */
	@SuppressWarnings("unchecked")
	public void tryRemove(Object obj) {
		if (obj instanceof ArrayList && (data == null || !data.contains(obj))) {
			removeItems((ArrayList<T>)obj);
			return;
		}
		try {
			removeItem((T)obj);
		} catch (Exception e) {
			removeItems((ArrayList<T>)obj);
		}
	}
	
	public T getItem(int position) {
		T t = null;
		if (data != null) {
			t = data.get(position);
		}
		return t;
	}
	
	public int getItemPosition(T object){
		return data == null ? -1 : data.indexOf(object);
	}

	/**
	 * A null list still refreshes the view. insert(List), by contrast, returns without notifying.
	 */
	public void add(List<T> l) {
		if (l == null) {
			notifyDataSetChanged();
			return;
		}
		if (data == null) {
			data = new ArrayList<T>();
		}

		data.addAll(l);
		notifyDataSetChanged();
	}
	
	/**
	 * Casts each element without a check and does not notify. The caller must call
	 * notifyDataSetChanged afterwards for the new rows to appear.
	 */
	public void tryAdd(List<?> l) {
		if (l == null)	return;
		if (data == null) {
			data = new ArrayList<T>();
		}
		for (Object t : l) {
			data.add((T)t);
		}
	}

	public void add(T e) {
		if (e == null) {
			return;
		}
		if (data == null) {
			data = new ArrayList<T>();
		}

		data.add(e);
		notifyDataSetChanged();

	}

	/**
	 * Prepends l and keeps its order. For example, inserting [c,d] into [a,b] gives [c,d,a,b].
	 */
	public void insert(List<T> l) {
		if (l == null) {
			return;
		}
		if (data == null) {
			data = new ArrayList<T>();
		}

		data.addAll(0, l);
		notifyDataSetChanged();
	}

	public void insert(T e) {
		if (e == null) {
			return;
		}
		if (data == null) {
			data = new ArrayList<T>();
		}

		data.add(0, e);
		notifyDataSetChanged();
	}

	/**
	 * Every row reports id 0.
	 */
	public long getItemId(int position) {
		return 0;
	}

	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	/**
	 * The visible range is recorded when a touch scroll starts; on idle the list refreshes only if
	 * that range moved. Reaching the top calls onPullDownLoadMore and the last row onPullUpLoadMore.
	 */
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
		switch (scrollState) {
		case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
			this.firstVisiblePos = view.getFirstVisiblePosition();
			this.lastVisiblePos = view.getLastVisiblePosition();
			break;

		case OnScrollListener.SCROLL_STATE_IDLE:
			// Example: a touch scroll that starts with rows 3..10 visible and settles on 5..12
			// gives dif 2+2 = 4, so the rows are rebound. Settling back on 3..10 gives 0, and no
			// refresh happens.
			int dif = Math.abs(view.getFirstVisiblePosition() - firstVisiblePos);
			dif += Math.abs(view.getLastVisiblePosition() - lastVisiblePos);
			if (dif > 0) {
				notifyDataSetChanged();
			}
			// Both end checks run on every idle state. A list whose rows all fit on screen
			// therefore fires both callbacks at once.
			if(view.getFirstVisiblePosition() == 0 ){
				if(onRefreshListener != null){
					onRefreshListener.onPullDownLoadMore();
				}				
			}
			if(view.getLastVisiblePosition() == view.getCount() - 1 ){
				if(onRefreshListener != null){
					onRefreshListener.onPullUpLoadMore();
				}
			}
			break;
		}
	}

	@Override
	public int getViewTypeCount() {
		return 1;
	}

	public void clearItems() {
		if (data != null) {
			data.clear();
			notifyDataSetChanged();
		}
	}
	/**
	 * Each element removes its first equal match, and the adapter notifies once after all
	 * removals. Nothing happens when data is null.
	 */
	public void removeItems(ArrayList<T> items) {
		if (data != null) {
			for(T item : items){
				data.remove(item);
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
	 * Does not notify. An index at or past the end appends instead; for example, size 3 with index
	 * 5 puts the item at position 3. With no list yet, the item becomes the only element.
	 */
	public void replaceItem(int index, T item) {
		if (data == null) {
			data = new ArrayList<T>();
			data.add( item);
		} else if (data.size() > index) {
			data.remove(index); 
			data.add(index, item); 
		} else {  
			data.add(item);
		}
	}
	
	public void setonRefreshListener(OnFastLoadMoreListener pullListener){
		this.onRefreshListener=pullListener;
	}
	public interface OnFastLoadMoreListener{
		void onPullDownLoadMore();
		void onPullUpLoadMore();
	}
}
