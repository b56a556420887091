/*
 * Base RecyclerView adapter that keeps a flat list of data objects plus at most one header holder
 * and one footer holder. When a header is set, every adapter position is one ahead of its data
 * index. getItemViewType tags rows as 0 (header), 1 (normal) or 2 (footer), and onCreateViewHolder
 * maps those tags back to the three holder factory methods that subclasses override. The two
 * scroll listeners share the isMoreLoading flag: it is set before each load-more callback and
 * stays set until the caller clears it with resetLoadMore or setLoadMoreLoading(false). None of
 * the list mutators call notify*, so callers must notify the adapter themselves.
 */
package com.briderix.thekking.common.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter {
    // Callbacks for addBottomLoadMoreEvent: onLoadMore fires when the list nears its end, and
    // onScrolling receives the first visible position on every other scroll event.
    public interface OnLoadMoreScrollListener {
        void onLoadMore();

        void onScrolling(int pos);
    }

    // Marker type that onBindViewHolder detects with instanceof to route binding to
    // bindFooterViewHolder.
    public static abstract class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Marker type that onBindViewHolder detects with instanceof to route binding to
    // bindHeaderViewHolder.
    public static abstract class HeaderViewHolder extends RecyclerView.ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Base for normal rows; onBindViewHolder sends any holder that is neither header nor footer to
    // onBindNormalItemView.
    public static abstract class NormalViewHolder extends RecyclerView.ViewHolder {
        public NormalViewHolder(View itemView) {
            super(itemView);
        }
    }

    // Gate that allows only one load-more callback per load; the scroll listeners set it and only
    // resetLoadMore or setLoadMoreLoading clear it.
    private boolean isMoreLoading = false;
    // Scroll metrics that every onScrolled call overwrites; both listener types write the same
    // fields.
    int firstVisibleItem, visibleItemCount, totalItemCount;
    // Number of extra rows before the end at which loading starts; resetLoadMore puts it back to
    // 1.
    private int visibleThreshold = 1;
    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    // Data rows only, so its indices exclude the header row.
    protected ArrayList<Object> mArrayData;
    protected HeaderViewHolder mHeaderViews;
    protected FooterViewHolder mFooterViews;

    public BaseRecyclerAdapter() {
        mArrayData = new ArrayList<>();
    }

    // Appends to the end of the list without notifying the adapter.
    public void add(Object data) {
        int pos = mArrayData.size();
        mArrayData.add(data);
    }

    // location is a raw list index, unlike remove(int) and set, which subtract one for the header.
    public void add(int location, Object data) {
        mArrayData.add(location, data);
    }

    public void addAll(Collection<Object> coll) {
        mArrayData.addAll(coll);
    }

    // Checks on every scroll, in either direction. Example: total 20, visible 5, first 14,
    // threshold 1 gives 15 <= 15, so onLoadMore fires once and isMoreLoading blocks further calls
    // until it is reset.
    public void addBottomLoadMore(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, OnLoadMoreListener onLoadMoreListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isMoreLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    isMoreLoading = true;
                    onLoadMoreListener.onLoadMore();
                }
            }
        });
    }

    // Same trigger as addBottomLoadMore, but every scroll that does not start a load reports the
    // first visible position. That includes all scrolls while a load is still pending.
    public void addBottomLoadMoreEvent(RecyclerView recyclerView, LinearLayoutManager linearLayoutManager, OnLoadMoreScrollListener onLoadMoreListener) {
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = recyclerView.getChildCount();
                totalItemCount = linearLayoutManager.getItemCount();
                firstVisibleItem = linearLayoutManager.findFirstVisibleItemPosition();

                if (!isMoreLoading && (totalItemCount - visibleItemCount) <= (firstVisibleItem + visibleThreshold)) {
                    isMoreLoading = true;
                    onLoadMoreListener.onLoadMore();
                } else {
                    //스크롤 될때마다 위치 저장
                    onLoadMoreListener.onScrolling(firstVisibleItem);
                }

            }
        });
    }

    // Keeps a single holder, so a later call replaces the earlier one; it adds one row at position
    // size (no header) or size + 1.
    public void addFooterView(FooterViewHolder viewHolder) {
        mFooterViews = viewHolder;
    }

    // Keeps a single holder; once it is set, all data positions shift down by one.
    public void addHeaderView(HeaderViewHolder viewHolder) {
        mHeaderViews = viewHolder;
    }

    // Empties the old list and then swaps in a new one, so a list obtained earlier from
    // getDataList stays empty and no longer reflects the adapter.
    public void clear() {
        mArrayData.clear();
        mArrayData = new ArrayList<Object>();
    }

    // Footer binding does nothing here
    public final void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder, int pos) {
    }

    // Header binding does nothing here
    public final void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    // Raw list index with no header offset; an out-of-range index makes ArrayList.get throw.
    public Object getData(int pos) {
        return mArrayData.get(pos);
    }



    // Counts data rows only, without the header or footer.
    public int getDataCount() {
        return mArrayData == null ? 0 : mArrayData.size();
    }

    // Returns the live list, so changes made through it affect the adapter directly.
    public ArrayList<Object> getDataList() {
        return mArrayData;
    }

    /**
     * 해당하는 곳에 레이아웃 및 bindview를 정의해주세요.
     */
    public NormalViewHolder getNormalItemViewHolder(ViewGroup parent) {
        // Returns null by default; subclasses override it to supply the holder for view type 1.
        return null;
    }

    /**
     * 해당하는 곳에 레이아웃 및 bindview를 정의해주세요.
     */
    public FooterViewHolder getFooterViewHolder(ViewGroup parent) {
        // Returns the same stored holder instance every time the RecyclerView asks for a footer.
        return mFooterViews;
    }

    /**
     * 해당하는 곳에 레이아웃 및 bindview를 정의해주세요.
     */
    public HeaderViewHolder getHeaderViewHolder(ViewGroup parent) {
        // Returns the same stored holder instance every time the RecyclerView asks for a header.
        return mHeaderViews;
    }

    // Raw list index found by equals, or -1 when the object is absent.
    public int getIndex(Object data) {
        return mArrayData.indexOf(data);
    }

    public boolean getIsLoadMoreLoading() {
        return isMoreLoading;
    }

    // Converts an adapter position to a data row. Example with a header: pos 0 becomes -1 and
    // returns null for the header row, and pos 3 returns data[2]. A footer position runs past the
    // end and also returns null.
    public Object getItem(int pos) {
        if (mArrayData == null)
            return null;

        if (mHeaderViews != null)
            pos--;

        if (mArrayData.size() > pos && pos > -1)
            return mArrayData.get(pos);
        else
            return null;
    }

    // Example: 10 data rows plus a header and a footer gives 12.
    @Override
    public int getItemCount() {
        if (mArrayData == null)
            return 0;

        int cnt = mArrayData.size();

        cnt += mHeaderViews != null ? 1 : 0;
        cnt += mFooterViews != null ? 1 : 0;

        return cnt;
    }

    // Example with a header, a footer and 3 rows: position 0 is 0, positions 1 to 3 are 1, and
    // position 4 is 2. With no header but a footer, position 3 is 2.
    @Override
    public int getItemViewType(int position) {
        if (mHeaderViews != null && position == 0)
            return 0;
        else if (mHeaderViews != null && mFooterViews != null && position == mArrayData.size() + 1)
            return 2;
        else if (mHeaderViews == null && mFooterViews != null && position == mArrayData.size())
            return 2;

        return 1;
    }

    /**
     * viewholder 종류에 해당되는 viewholder 화면을 보여주기 위함
     */
    public void onBindNormalItemView(RecyclerView.ViewHolder itemContainer, int position) {

    }

    // Normal rows receive the raw adapter position, so subclasses must allow for the header offset
    // themselves, for example by using getItem.
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            bindHeaderViewHolder(holder, position);
        } else if (holder instanceof BaseRecyclerAdapter.FooterViewHolder) {
            bindFooterViewHolder(holder, position);
        } else {
            onBindNormalItemView(holder, position);
        }
    }

    // The switch values match the tags returned by getItemViewType.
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

    // Removes only the first element equal to data.
    public void remove(Object data) {
        mArrayData.remove(data);
    }

    // Takes an adapter position. With a header set, position 0 becomes -1 and nothing is removed,
    // because that row is the header.
    public void remove(int location) {
        if (mHeaderViews != null)
            location--;

        if (location > -1) {
            mArrayData.remove(location);
        }
    }

    // Removes every data element equal to any member of coll.
    public void removeAll(Collection<Object> coll) {
        mArrayData.removeAll(coll);
    }

    // Re-arms load-more after the caller's load finishes.
    public void resetLoadMore() {
        isMoreLoading = false;
        visibleThreshold = 1;
    }

    // Takes an adapter position. With a header, pos must be at least 1, because index -1 makes
    // ArrayList.set throw.
    public void set(int pos, Object object) {
        int location = mHeaderViews != null ? pos - 1 : pos;

        mArrayData.set(location, object);
    }

    // Lets callers set or clear the load-more gate directly.
    public void setLoadMoreLoading(boolean loading) {
        this.isMoreLoading = loading;
    }

    // Appends the varargs in order without notifying the adapter.
    public void addAll(Object... objects) {
        Collections.addAll(mArrayData, objects);
    }



}
