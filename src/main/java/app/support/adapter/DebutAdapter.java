/*
 * Displays a list of integer counts as tappable rows in a RecyclerView, with item storage coming
 * from LoadMoreAdapter. onCreateViewHolder inflates the item_debut row, and onBindViewHolder turns
 * the row's number into a localized label and wires a click that hands the number and that label
 * to the optional listener.
 */
package app.support.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderix.thekking.R;

import app.client.core.ViewIds;
import app.activity.AnimatedActivity;
import app.adapter.LoadMoreAdapter;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DebutAdapter extends LoadMoreAdapter<Integer> {

    private final AnimatedActivity mContext;
    /**
     * Optional callback; it is null when built through the default-argument constructor, and then
     * clicks do nothing.
     */
    private final Function2<Integer, String, Unit> listener;
    private final LayoutInflater inflater;

    public DebutAdapter(AnimatedActivity mContext, Function2<? super Integer, ? super String, Unit> listener) {
        super();
        this.mContext = mContext;
        this.listener = (Function2<Integer, String, Unit>) listener;
        this.inflater = LayoutInflater.from(mContext);
    }

    // Kotlin default-argument constructor: bit 2 of the mask leaves the listener unset
    public DebutAdapter(AnimatedActivity mContext, Function2 listener, int mask, DefaultConstructorMarker marker) {
        this(mContext, (mask & 2) != 0 ? null : listener);
    }

    public final Function2<Integer, String, Unit> getListener() {
        return listener;
    }

    public final AnimatedActivity getMContext() {
        return mContext;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        final Integer item = getItem(position);
        View view = viewHolder.itemView;

        // The label picks one of three string resources by value: 0 uses request_3_0 as is, 100 or
        // more formats request_3_2 with the number, and any other value formats request_3_1; for
        // example 150 takes the request_3_2 format and 7 takes request_3_1.
        String name = "";
        if (item == null || item.intValue() != 0) {
            if (item.intValue() >= 100) {
                name += String.format(mContext.getString(R.string.request_3_2), item);
            } else {
                name += String.format(mContext.getString(R.string.request_3_1), item);
            }
        } else {
            name += mContext.getString(R.string.request_3_0);
        }
        // The final copy lets the click handler report exactly the text shown in the row.
        final String label = name;
        ((TextView) view.findViewById(ViewIds.tv_name)).setText(label);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The listener is read through the getter when the click happens rather than
                // captured at bind time.
                Function2<Integer, String, Unit> listener = getListener();
                if (listener != null) {
                    listener.invoke(item, label);
                }
            }
        });
    }

    @Override
    public DebutViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_debut, parent, false);
        return new DebutViewHolder(view);
    }

    public final class DebutViewHolder extends RecyclerView.ViewHolder {
        public DebutViewHolder(View itemView) {
            super(itemView);
        }
    }
}
