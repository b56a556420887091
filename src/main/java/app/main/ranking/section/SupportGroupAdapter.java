/*
 * Shows support groups as rows in a RecyclerView list, built on LoadMoreAdapter. The constructor
 * turns on stable ids and keeps one LayoutInflater from the activity. onCreateViewHolder inflates
 * a plain holder, and onBindNormalItemView fills each row from the item at its position. Tapping a
 * row opens SupportActivity with that item's id and title, launched from the constructor's
 * activity.
 */
package app.main.ranking.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderix.thekking.R;
import com.briderix.thekking._frame._main.fragment.mall.support.SupportActivity;
import com.briderix.thekking.network.model.SupportGroupResponse;

import app.ViewIds;
import app.activity.AnimatedActivity;
import app.adapter.LoadMoreAdapter;
import app.format.ImageViewKt;
import kotlin.jvm.internal.Intrinsics;

public final class SupportGroupAdapter extends LoadMoreAdapter<SupportGroupResponse> {
    private final AnimatedActivity mContext;
    private final LayoutInflater inflater;

    public SupportGroupAdapter(AnimatedActivity mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        // Stable ids have to be switched on before the adapter gets observers, since RecyclerView
        // rejects the change afterwards, so the constructor is the place for it.
        setHasStableIds(true);
        LayoutInflater from = LayoutInflater.from(this.mContext);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(mContext)");
        this.inflater = from;
    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the item's _id string, so the same group keeps the same row id
        // when the list is reloaded and RecyclerView can reuse its view.
        return getItem(position).get_id().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_main_section_support_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…t_item, viewGroup, false)");
        return new SupportGroupViewHolder(view);
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindNormalItemView(viewHolder, position);

        // With a null holder, every view step below is skipped, though the item is still read.
        View view = viewHolder != null ? viewHolder.itemView : null;
        SupportGroupResponse item = getItem(position);

        if (view != null) {
            TextView titleView = (TextView) view.findViewById(ViewIds.tv_title);
            if (titleView != null) {
                titleView.setText(item.getTitle());
            }
        }
        if (view != null) {
            TextView titleView = (TextView) view.findViewById(ViewIds.tv_title);
            if (titleView != null) {
                // Selecting the title lets marquee-ellipsized text scroll, since marquee runs only
                // on selected or focused views.
                titleView.setSelected(true);
            }
        }

        if (view != null) {
            ImageView backgroundView = (ImageView) view.findViewById(ViewIds.iv_bg);
            if (backgroundView != null) {
                ImageViewKt.intoSupportGroup(backgroundView, item.getPic());
            }
        }

        if (view != null) {
            // The listener is set on every bind and captures this item, so a recycled row opens
            // the group it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SupportActivity.Companion.open(getMContext(), item.get_id(), item.getTitle());
                }
            });
        }
    }

    public final class SupportGroupViewHolder extends RecyclerView.ViewHolder {
        public SupportGroupViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public final AnimatedActivity getMContext() {
        return mContext;
    }
}
