/*
 * Displays a list of plain strings as tappable rows, reusing the item_debut row layout and its
 * tv_name text view. onBindViewHolder sets each string as the row text and wires a click that
 * passes the row position and the string to the optional listener, which is null when built
 * through the default-argument constructor.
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

public final class TextAdapter extends LoadMoreAdapter<String> {

    private final AnimatedActivity mContext;
    private final Function2<Integer, String, Unit> listener;
    private final LayoutInflater inflater;

    public TextAdapter(AnimatedActivity mContext, Function2<? super Integer, ? super String, Unit> listener) {
        super();
        this.mContext = mContext;
        this.listener = (Function2<Integer, String, Unit>) listener;
        this.inflater = LayoutInflater.from(mContext);
    }

    // Kotlin default-argument constructor: bit 2 of the mask leaves the listener unset
    public TextAdapter(AnimatedActivity mContext, Function2 listener, int mask, DefaultConstructorMarker marker) {
        this(mContext, (mask & 2) != 0 ? null : listener);
    }

    public final Function2<Integer, String, Unit> getListener() {
        return listener;
    }

    public final AnimatedActivity getMContext() {
        return mContext;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        super.onBindViewHolder(viewHolder, position);

        final String item = getItem(position);
        View view = viewHolder.itemView;

        ((TextView) view.findViewById(ViewIds.tv_name)).setText(item);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // Fetched through the getter at click time; a null listener makes the tap do
                // nothing.
                Function2<Integer, String, Unit> listener = getListener();
                if (listener != null) {
                    listener.invoke(position, item);
                }
            }
        });
    }

    @Override
    public TextViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Shares the item_debut layout with DebutAdapter, so that layout must keep a TextView with
        // the tv_name id.
        View view = inflater.inflate(R.layout.item_debut, parent, false);
        return new TextViewHolder(view);
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder {
        public TextViewHolder(View itemView) {
            super(itemView);
        }
    }
}
