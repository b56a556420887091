/*
 * Binds HistoryData items into list rows, choosing one of two row layouts per item and filling
 * title, point and date text. getItemViewType reduces each item's type to view type 1 or 0, and
 * onCreateViewHolder turns that into a layout. onBindViewHolder then builds the title from a
 * resource string picked by the item's result, followed by its optional title and detail.
 */
package app.history.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.adapter.LoadMoreAdapter;
import app.format.TextFormats;

import com.briderix.thekking.R;
import com.briderix.thekking.network.model.HistoryData;

public final class HistoryAdapter extends LoadMoreAdapter<HistoryData> {

    // Context
    private final Context mContext;

    // Inflater
    private final LayoutInflater inflater;


    /**
     * The inflater is built once from the same context and reused for every row created in
     * onCreateViewHolder, while mContext is kept for string lookups during binding.
     */
    public HistoryAdapter(Context context) {
        super();
        mContext = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Item types 2, 3 and 4 share view type 1, and every other value gets 0. getItem(pos) must
     * return a non-null item here.
     */
    @Override
    public int getItemViewType(int pos) {
        int type = getItem(pos).getType();
        switch (type) {
            case 2:
            case 3:
            case 4:
                return 1;
            default:
                return 0;
        }
    }

    public final Context getMContext() {
        return mContext;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int pos) {
        super.onBindViewHolder(viewHolder, pos);

        HistoryData item = getItem(pos);
        View view = viewHolder.itemView;

        // Title and detail are optional: a null one adds nothing, otherwise each gets a leading
        // space or " - " separator. For result 3 with title "Gold" and detail "x", the row shows
        // tag_4's text followed by " Gold - x".
        String title = item.getTitle() != null ? " "+item.getTitle() : "";
        String detail = item.getDetail() != null ? " - "+item.getDetail() : "";
        String titleText = "";
        // Results 0 to 21 map in order to tag_1 to tag_22. Any other result leaves titleText
        // empty, so only title and detail appear.
        switch (item.getResult()) {
            case 0:
                titleText=mContext.getString(R.string.tag_1);
                break;
            case 1:
                titleText=mContext.getString(R.string.tag_2);
                break;
            case 2:
                titleText=mContext.getString(R.string.tag_3);
                break;
            case 3:
                titleText=mContext.getString(R.string.tag_4);
                break;
            case 4:
                titleText=mContext.getString(R.string.tag_5);
                break;
            case 5:
                titleText=mContext.getString(R.string.tag_6);
                break;
            case 6:
                titleText=mContext.getString(R.string.tag_7);
                break;
            case 7:
                titleText=mContext.getString(R.string.tag_8);
                break;
            case 8:
                titleText=mContext.getString(R.string.tag_9);
                break;
            case 9:
                titleText=mContext.getString(R.string.tag_10);
                break;
            case 10:
                titleText=mContext.getString(R.string.tag_11);
                break;
            case 11:
                titleText=mContext.getString(R.string.tag_12);
                break;
            case 12:
                titleText=mContext.getString(R.string.tag_13);
                break;
            case 13:
                titleText=mContext.getString(R.string.tag_14);
                break;
            case 14:
                titleText=mContext.getString(R.string.tag_15);
                break;
            case 15:
                titleText=mContext.getString(R.string.tag_16);
                break;
            case 16:
                titleText=mContext.getString(R.string.tag_17);
                break;
            case 17:
                titleText=mContext.getString(R.string.tag_18);
                break;
            case 18:
                titleText=mContext.getString(R.string.tag_19);
                break;
            case 19:
                titleText=mContext.getString(R.string.tag_20);
                break;
            case 20:
                titleText=mContext.getString(R.string.tag_21);
                break;
            case 21:
                titleText=mContext.getString(R.string.tag_22);
                break;
            default:
                break;
        }
        final TextView ttitle = view.findViewById(ViewIds.tv_title);
        // Only the resource text is used as a format; title and detail are shown as they are
        ttitle.setText(String.format(titleText, new Object[0]) + title + detail);
        final TextView tpoint = view.findViewById(ViewIds.tv_point);
        tpoint.setText(TextFormats.toComma(item.getValue()));
        final TextView adate = view.findViewById(ViewIds.tv_adate);
        adate.setText(TextFormats.toDate(item.getAdate()));
    }

    @NonNull
    @Override
    public HistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int pos) {
        // The argument named pos receives the view type returned by getItemViewType, so 1 inflates
        // item_history_vr and any other value inflates item_history_point. attachToRoot is false
        // so that RecyclerView does the attaching.
        switch (pos) {
            case 1: {
                return new HistoryViewHolder(inflater.inflate(R.layout.item_history_vr, parent, false));
            } default: {
                return new HistoryViewHolder(inflater.inflate(R.layout.item_history_point, parent, false));
            }
        }
    }

    /**
     * Holds only the inflated row; onBindViewHolder looks its text views up with findViewById on
     * every bind.
     */
    public final class HistoryViewHolder extends RecyclerView.ViewHolder {
        public HistoryViewHolder(View itemView) {
            super(itemView);
        }


    }
}
