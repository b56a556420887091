/*
 * Holds a list of items for a RecyclerView, with at most one optional header holder before them
 * and one optional footer holder after them, and maps adapter positions to list indexes.
 * getItemCount and getItemViewType shift by one for the header and add one slot for the footer.
 * onCreateViewHolder and onBindViewHolder dispatch on that layout, and subclasses create and bind
 * the item holders. The list mutators never call notify methods, so callers must refresh the
 * RecyclerView themselves. Two scroll listeners share one loading flag and one threshold to
 * request the next page as the end comes near.
 */
package com.briderix.thekking.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public abstract class _BaseRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{

	public interface OnItemCountListener
	{
		void onChangedItemCount();

		void onUpdateList();
	}

	/**
	 * View type codes returned by getItemViewType and switched on in onCreateViewHolder.
	 */
	public interface TYPE
	{
		int HEADER = 0, ITEM = 1, FOOTER = 2;
	}

	/**
	 * Backing list; its indexes are data indexes, one less than adapter positions when a header is
	 * set.
	 */
	protected ArrayList<T> mArrayData;
	protected RecyclerViewHeader mHeaderViews;
	protected RecyclerViewFooter mFooterViews;

	/**
	 * Raised when a load-more callback fires and cleared only by resetLoadMore or
	 * setLoadMoreLoading(false), so each page is requested once.
	 */
	private boolean isMoreLoading = false;

	public interface OnLoadMoreListener
	{
		void onLoadMore();
	}

	public interface OnLoadMoreEventListener
	{
		void onLoadMore();

		void onScrolling(int nFirstVisibleItem);
	}

	/**
	 * Scroll snapshot that both load-more listeners overwrite on every onScrolled call.
	 */
	int visibleItemCount;
	int totalItemCount;
	int firstVisibleItem;
	/**
	 * Number of rows of slack before the end at which load-more fires; resetLoadMore sets it back
	 * to 1.
	 */
	private int visibleThreshold = 1;

	public abstract static class RecyclerViewHeader extends RecyclerView.ViewHolder
	{
		public RecyclerViewHeader(View view)
		{
			super(view);
		}
	}

	public abstract static class RecyclerViewFooter extends RecyclerView.ViewHolder
	{
		public RecyclerViewFooter(View view)
		{
			super(view);
		}
	}

	public abstract static class BaseRecyclerViewItem extends RecyclerView.ViewHolder
	{
		public BaseRecyclerViewItem(View view)
		{
			super(view);
		}
	}

	public _BaseRecyclerViewAdapter()
	{
		mArrayData = new ArrayList<>();
	}

	public ArrayList<T> getDataList()
	{
		return mArrayData;
	}

	public T getItem(int position)
	{
		if (mArrayData == null)
		{
			return null;
		}
		// With a header, adapter position 1 is data index 0; position 0 (the header) becomes -1
		// and, like any index past the end, returns null.
		if (mHeaderViews != null)
		{
			position--;
		}

		if (mArrayData.size() > position && position > -1)
		{
			return mArrayData.get(position);
		}
		else
		{
			return null;
		}
	}

	public T getData(int position)
	{
		// getData and getIndex use raw data indexes with no header shift, unlike getItem.
		return mArrayData.get(position);
	}

	public int getIndex(T data)
	{
		return mArrayData.indexOf(data);
	}

	public void add(T data)
	{
		mArrayData.add(data);
	}

	public void add(int index, T data)
	{
		mArrayData.add(index, data);
	}

	public void addAll(Collection<? extends T> data)
	{
		mArrayData.addAll(data);
	}

	public void set(int index, T data)
	{
		// Takes an adapter position: with a header, position 3 writes data index 2. Out-of-range
		// indexes throw from ArrayList.set.
		if (mHeaderViews != null)
		{
			index = index - 1;
		}

		mArrayData.set(index, data);
	}

	public void addAll(@SuppressWarnings("unchecked") T... data)
	{
		Collections.addAll(mArrayData, data);
	}

	public void clear()
	{
		// The old list is emptied before it is replaced, so a list obtained earlier from
		// getDataList ends up empty and is no longer the adapter's list.
		mArrayData.clear();
		mArrayData = new ArrayList<>();
	}

	public void remove(T t)
	{
		mArrayData.remove(t);
	}

	public void remove(int i)
	{
		// Takes an adapter position; with a header, position 0 becomes -1 and nothing is removed.
		if (mHeaderViews != null)
		{
			i--;
		}
		if (i > -1)
		{
			mArrayData.remove(i);
		}

	}

	public void removeAll(Collection<T> c)
	{
		mArrayData.removeAll(c);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
	{
		RecyclerView.ViewHolder viewHolder = null;
		// Header and footer types return the single stored holder instance instead of inflating a
		// new one.
		switch (viewType)
		{
			case TYPE.HEADER:
				viewHolder = getHeaderViewHolder(parent);
				break;
			case TYPE.FOOTER:
				viewHolder = getFooterViewHolder(parent);
				break;
			default:
				viewHolder = getNormalItemViewHolder(parent);
				break;
		}

		return viewHolder;
	}

	/**
	 * Returns null here; subclasses override it to create item holders.
	 */
	public BaseRecyclerViewItem getNormalItemViewHolder(ViewGroup parent)
	{
		return null;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position)
	{
		// Dispatch goes by holder class, not by view type. Only item holders reach the overridable
		// onBindNormalItemView; header and footer binding does nothing.
		if (holder instanceof RecyclerViewHeader)
		{
			onBindHeaderView(holder, position);
		}
		else if (holder instanceof RecyclerViewFooter)
		{
			onBindFooterView(holder, position);
		}
		else
		{
			onBindNormalItemView(holder, position);
		}
	}

	private void onBindHeaderView(RecyclerView.ViewHolder holder, int position)
	{

	}

	public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position)
	{

	}

	private void onBindFooterView(RecyclerView.ViewHolder holder, int position)
	{

	}

	@Override
	public int getItemViewType(int position)
	{
		// With a header, a footer and 3 items the count is 5: position 0 is HEADER, 1 to 3 are
		// ITEM, and 4 (size + 1) is FOOTER. Without a header, the footer sits at position 3
		// (size).
		if (mHeaderViews != null && position == 0)
		{
			return TYPE.HEADER;
		}
		else if (mHeaderViews != null && mFooterViews != null && position == mArrayData.size() + 1)
		{
			return TYPE.FOOTER;
		}
		else if (mHeaderViews == null && mFooterViews != null && position == mArrayData.size())
		{
			return TYPE.FOOTER;
		}
		else
		{
			return TYPE.ITEM;
		}
	}

	@Override
	public int getItemCount()
	{
		if (mArrayData == null)
		{
			return 0;
		}
		else
		{
			// One slot is added for each of header and footer on top of the data count.
			int count = mArrayData.size();
			if (mHeaderViews != null)
			{
				count++;
			}
			if (mFooterViews != null)
			{
				count++;
			}
			return count;
		}
	}

	public int getDataCount()
	{
		// Counts data items only, leaving out header and footer.
		if (mArrayData == null)
		{
			return 0;
		}
		else
		{
			return mArrayData.size();
		}
	}

	public void addHeaderView(RecyclerViewHeader view)
	{
		// Only one header is kept and a later call replaces it; the adapter is not notified.
		mHeaderViews = view;
	}

	public void addFooterView(RecyclerViewFooter view)
	{
		mFooterViews = view;
	}

	public RecyclerViewHeader getHeaderViewHolder(ViewGroup parent)
	{
		return mHeaderViews;
	}

	public RecyclerViewFooter getFooterViewHolder(ViewGroup parent)
	{
		return mFooterViews;
	}

	public void resetLoadMore()
	{
		// Call this once a page has loaded so the next scroll can trigger another load.
		isMoreLoading = false;
		visibleThreshold = 1;
	}

	public boolean getIsLoadMoreLoading()
	{
		return isMoreLoading;
	}

	public void setLoadMoreLoading(boolean loading)
	{
		isMoreLoading = loading;
	}

	/**
	 * Load More
	 */
	public void addBottomLoadMore(final RecyclerView recyclerView, final LinearLayoutManager linearLayoutManager, final OnLoadMoreListener onLoadMoreListener)
	{

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);

				visibleItemCount = recyclerView.getChildCount();
				totalItemCount = linearLayoutManager.getItemCount();
				firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

				// Near-end test: with 20 items, 5 on screen and the first visible at 14, 20 - 5 =
				// 15 <= 14 + 1 = 15, so it fires; with the first visible at 13 it does not. The
				// item count includes the header and footer.
				if (!isMoreLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
				{
					// The flag is raised before the callback, so scroll events during the load do
					// not call it again.
					isMoreLoading = true;
					onLoadMoreListener.onLoadMore();
				}
			}
		});
	}

	public void addBottomLoadMoreEvent(final RecyclerView recyclerView, final LinearLayoutManager linearLayoutManager, final OnLoadMoreEventListener onLoadMoreEventListener)
	{

		recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);

				visibleItemCount = recyclerView.getChildCount();
				totalItemCount = linearLayoutManager.getItemCount();
				firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

				if (!isMoreLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold))
				{
					isMoreLoading = true;
					onLoadMoreEventListener.onLoadMore();
				}
				else
				{
					// Any scroll that does not start a load, including scrolls while a load is
					// running, reports the first visible position.
					onLoadMoreEventListener.onScrolling(firstVisibleItem);
				}
			}
		});
	}
}
