/*
 * A RecyclerView adapter base that keeps a list of data items, with an optional header holder
 * before them and an optional footer holder after them, and can watch a RecyclerView's scrolling
 * to ask for more data near the end. Adapter positions shift by one when a header is set: getItem,
 * remove(int) and set take adapter positions and subtract it, while add, getData and getIndex use
 * raw list indexes. Subclasses supply the normal item holder and its binding. Both scroll
 * listeners share the adapter's isMoreLoading flag, which the caller has to clear after each load.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

public abstract  class LoadMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Set when a load-more request fires, and blocks further requests until resetLoadMore or
     * setLoadMoreLoading(false) clears it.
     */
    private boolean isMoreLoading = false;

    /**
     * Written on every scroll by whichever listener the addBottomLoadMore methods registered;
     * public, so callers can read the last values.
     */
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;
    /**
     * How close to the end, in items, the list may get before a load triggers; resetLoadMore puts
     * it back to 1.
     */
    private int visibleThreshold = 1;
    /**
     * One header and one footer holder, built by the caller and handed back as they are from
     * onCreateViewHolder; null means none, and getItemCount, getItemViewType and the position
     * shifts all test these for null.
     */
    public HeaderViewHolder mHeaderViews;
    public FooterViewHolder mFooterViews;
    public ArrayList<T> mArrayData = new ArrayList<>();
    /**
     * Scroll callback variant: onScrolling gets the first visible position on each scroll that
     * does not start a load.
     */
    public interface LoadMoreScrollListener {
        void onLoadMore();
        void onScrolling(int firstVisibleItem);
    }
    //接口
    public interface LoadMoreListener {
        void onLoadMore();
    }
    /**
     * Uses raw list indexes, not adapter positions, and does not notify the RecyclerView; the
     * caller has to call a notify method afterwards.
     */
    public void add(int location, T object) {
        mArrayData.add(location, object);
    }

    public void add(T object) {
        mArrayData.add( object);
    }

    public void addAll(Collection<? extends T> collection) {
        mArrayData.addAll(collection);
    }

    public void addAll(T... items) {
        Collections.addAll(mArrayData, items);
    }
    /**
     * Fires loadMoreListener once as the list nears its end. Example: total 20, 8 children on
     * screen, first visible 11; then 20 - 8 = 12 and 11 + 1 = 12, so the load fires and
     * isMoreLoading stays true until the caller clears it. The total comes from the layout
     * manager, so it counts header and footer rows.
     */
    public void addBottomLoadMore(RecyclerView recyclerView, LinearLayoutManager manager, LoadMoreListener loadMoreListener){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //有一件事要弄清楚，分两刻度 第一个getChildCount;已经显示出来的Item数量
                //第二个totalItemCount=mLayoutManager.getItemCount(); 所有的得到Item数量
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = manager.getItemCount();
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                //因为我如果在加载数据，就没必要每次滑动都检查。
                if (!isMoreLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    //哼哼，在这个地方设置正在加载，在我们得到数据后，注意设置正在加载为false哟。
                    isMoreLoading = true;
                    loadMoreListener.onLoadMore();
                }
            }
        });
    }

    /**
     * Same trigger as addBottomLoadMore, but each scroll that does not start a load, including
     * scrolls while a load is still pending, is passed to onScrolling.
     */
    public void addBottomLoadMoreEvent(RecyclerView recyclerView, LinearLayoutManager manager, LoadMoreAdapter.LoadMoreScrollListener loadMoreListener){
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //有一件事要弄清楚，分两刻度 第一个getChildCount;已经显示出来的Item数量
                //第二个totalItemCount=mLayoutManager.getItemCount(); 所有的得到Item数量
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = manager.getItemCount();
                firstVisibleItem = manager.findFirstVisibleItemPosition();
                //因为我如果在加载数据，就没必要每次滑动都检查。
                if (!isMoreLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    //哼哼，在这个地方设置正在加载，在我们得到数据后，注意设置正在加载为false哟。
                    isMoreLoading = true;
                    loadMoreListener.onLoadMore();
                }else{
                    loadMoreListener.onScrolling(firstVisibleItem);
                }
            }
        });
    }

    public void addFooterView(FooterViewHolder footerView) {
        mFooterViews = footerView;
    }//添加header布局

    public void addHeaderView(HeaderViewHolder headerView) {
        mHeaderViews = headerView;
    }

    /**
     * Empties the current list and then replaces it, so a list taken earlier from getDataList is
     * left empty and is no longer the adapter's list.
     */
    public void clear() {
        mArrayData.clear();
        mArrayData = new ArrayList<>();
    }

    public abstract  static class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }
    public abstract static class HeaderViewHolder extends RecyclerView.ViewHolder {

        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }
    public abstract static class NormalViewHolder extends RecyclerView.ViewHolder {

        public NormalViewHolder(View itemView) {
            super(itemView);
        }
    }
    /**
     * Final and empty, so subclasses cannot bind the header or footer here; those rows show
     * whatever their holders already contain.
     */
    public final void onBindFooterView(RecyclerView.ViewHolder holder, int position) {
    }
    public final void onBindHeaderView(RecyclerView.ViewHolder holder, int position) {

    }
    public T getData(int position) {
        return mArrayData.get(position);
    }
    public int getDataCount() {
        return mArrayData == null ? 0 : mArrayData.size();
    }
    public ArrayList<T> getDataList() {
        return mArrayData;
    }

    public FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        return mFooterViews;
    }

    public HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        return mHeaderViews;
    }

    public int getIndex(T object) {
        return mArrayData.indexOf(object);
    }

    public boolean getIsLoadMoreLoading() {
        return isMoreLoading;
    }

    /**
     * Maps an adapter position to a data item. With a header, position 0 becomes -1 and returns
     * null, and position 1 returns the first item; positions past the data, such as the footer,
     * also return null.
     */
    public T getItem(int index) {
        if (mArrayData == null) return null;
        if(mHeaderViews!=null)
            --index;
        return (index > -1 && mArrayData.size() > index) ? mArrayData.get(index) : null;
    }

    @Override
    public int getItemCount() {
        if (mArrayData == null) return 0;
        int count = mArrayData.size(); // 5,6,7
        if (mHeaderViews != null) {
            count++; // 6,7,8
        }
        if (mFooterViews != null) {
            count++; // 7,8,9
        }
        return count;
    }

    // 视图类型: 0 头部, 1 普通, 2 脚部
    @Override
    public int getItemViewType(int position) {
        // 如果有头部，第一个是头
        if (mHeaderViews != null && position == 0) {
            return 0;
        }
        // 如果有头部和脚，那么最后一个就是脚
        if (mHeaderViews != null && mFooterViews != null && position == mArrayData.size() + 1) {
            // Example: 5 items with a header and a footer give position 0 header, 1 to 5 items,
            // and 6 footer, since 6 equals size + 1; with no header the footer sits at 5, the data
            // size.
            return 2;
        }
        // 只有脚，那么最后一个是脚
        else if (mHeaderViews == null && mFooterViews != null && position == mArrayData.size()) {
            return 2;
        } else {
            return 1;
        }
    }
    /**
     * Returns null unless a subclass overrides it to build the holder for view type 1.
     */
    public NormalViewHolder getNormalItemViewHolder(ViewGroup parent){
        return null;
    }

    /**
     * Gets the adapter position, so with a header the matching data item is getItem(position), not
     * getData(position).
     */
    public void onBindNormalItemView(RecyclerView.ViewHolder holder, int position)
    {

    }
    /**
     * Dispatches on the holder's class, not on the view type, so a normal holder that extends the
     * header or footer class would be sent to their empty binders.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            onBindHeaderView(holder, position);
            return;
        }
        if(holder instanceof FooterViewHolder) {
            onBindFooterView(holder, position);
            return;
        }
        onBindNormalItemView(holder, position);
    }

    /**
     * View types 0 and 2 return the stored header and footer holders; any other type asks the
     * subclass.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                return getHeaderViewHolder(parent);
            case 2:
                return getFooterViewHolder(parent);
            default:
                return getNormalItemViewHolder(parent);
        }
    }
    /**
     * Removes by adapter position. With a header, position 1 removes the first item, and position
     * 0 becomes -1 and is ignored; an index past the data makes ArrayList throw.
     */
    public void remove(int index) {
        if(mHeaderViews!=null)
            --index;
        if (index > -1)
            mArrayData.remove(index);
    }
    public void remove(T object) {
        mArrayData.remove(object);
    }
    public void removeAll(Collection<T> collection) {
        mArrayData.removeAll(collection);
    }
    /**
     * Call after each load finishes so the scroll listener can fire again.
     */
    public void resetLoadMore() {
        isMoreLoading = false;
        visibleThreshold = 1;
    }
    /**
     * Takes an adapter position as remove(int) does, but has no bounds check, so header position 0
     * becomes -1 and ArrayList throws.
     */
    public void set(int index, T object) {
        if (mHeaderViews != null) {
            index--;
        }
        mArrayData.set(index, object);
    }

    public void setLoadMoreLoading(boolean isMoreLoading) {
        this.isMoreLoading = isMoreLoading;
    }
}
