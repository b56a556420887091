/*
 * Shows support vote entries as rows in a RecyclerView list, built on LoadMoreAdapter, with one
 * inflater and stable ids set up in the constructor. Each bind builds a display name from the
 * item's name plus a suffix picked by its request type. It then shows the picture, a start-to-end
 * date range and a progress percent, and makes the row open SupportVoteDetailAcitvity for the
 * item's id. Every view step needs the holder's view, so with a null holder nothing is bound.
 */
package app.main.ranking.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderix.thekking.R;
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteDetailAcitvity;
import com.briderix.thekking.network.model.SupportVoteResponse;

import app.ViewIds;
import app.activity.AnimatedActivity;
import app.adapter.LoadMoreAdapter;
import app.format.ImageViewKt;
import app.format.TextFormats;
import app.util.DateFormatter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.StringCompanionObject;

import java.util.Arrays;

public final class SupportVoteAdapter extends LoadMoreAdapter<SupportVoteResponse> {
    private final AnimatedActivity mContext;
    private final LayoutInflater inflater;

    public SupportVoteAdapter(AnimatedActivity mContext) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        setHasStableIds(true);
        LayoutInflater from = LayoutInflater.from(this.mContext);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(mContext)");
        this.inflater = from;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the hash of the item's _id string, which keeps them steady across reloads of
        // the same votes.
        return getItem(position).get_id().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        View view = this.inflater.inflate(R.layout.item_main_section_support_vote_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(\n      …      false\n            )");
        return new SupportVoteViewHolder(view);
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindNormalItemView(viewHolder, position);
        SupportVoteResponse item = getItem(position);
        // The name is built up in a Ref.ObjectRef so each switch case can replace it with a longer
        // string.
        final Ref.ObjectRef<String> building = new Ref.ObjectRef<>();
        building.element = item.getName();


        View itemView = viewHolder != null ? viewHolder.itemView : null;

        if(itemView != null) {
            View view = itemView;
            // Append the request type to the name
            switch (item.getRequest()) {
                // Requests 0 and 1 each append one fixed string resource after an underscore.
                case 0:
                    building.element = ((String) building.element) + "_" + mContext.getString(R.string.request_1);
                    break;
                case 1:
                    Ref.ObjectRef nameRef = building;
                    StringBuilder sb = new StringBuilder();
                    sb.append((String) building.element);
                    sb.append("_");
                    sb.append(mContext.getString(R.string.request_2));
                    nameRef.element = sb.toString();
                    break;
                // Request 2 picks one of three formats by item count: 0 uses request_3_0, 1 to 99
                // use request_3_1, and 100 or more use request_3_2, each formatted with the count.
                // For example, an item of 150 formats request_3_2 with 150. A negative count also
                // takes request_3_1, since it is below 100 and not 0.
                case 2:
                    if (item.getItem() != 0) {
                        if (item.getItem() < 100) {
                            building.element = ((String) building.element) + "_" + String.format(mContext.getString(R.string.request_3_1), item.getItem());
                        } else {
                            building.element = ((String) building.element) + "_" + String.format(mContext.getString(R.string.request_3_2), item.getItem());
                        }
                        break;
                    } else {
                        building.element = ((String) building.element) + "_" + this.mContext.getString(R.string.request_3_0);
                        break;
                    }
                // Request 3 appends the text TextFormats.toSupportETC builds from the item count.
                // Any other request value leaves the plain name.
                case 3:
                    Ref.ObjectRef etcNameRef = building;
                    StringBuilder etcBuilder = new StringBuilder();
                    etcBuilder.append((String) building.element);
                    etcBuilder.append("_");
                    etcBuilder.append(TextFormats.toSupportETC(item.getItem(), this.mContext));
                    etcNameRef.element = etcBuilder.toString();
                    break;
            }
            Intrinsics.checkNotNullExpressionValue(view, "view");
            ((TextView) view.findViewById(ViewIds.tv_name)).setText((CharSequence) building.element);
            ImageViewKt.intoSupportVote((ImageView) view.findViewById(ViewIds.iv_image), item.getPic(), false);
            // The listener is replaced on every bind and captures this item, so a recycled row
            // opens the vote it now shows.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    SupportVoteDetailAcitvity.Companion.open(getMContext(), item.get_id());
                }
            });
            // Both the name and the date views are selected, which lets marquee-ellipsized text
            // scroll.
            TextView tv_name = view.findViewById(ViewIds.tv_name);
            Intrinsics.checkNotNullExpressionValue(tv_name, "view.tv_name");
            tv_name.setSelected(true);

            TextView tv_date = (TextView) view.findViewById(ViewIds.tv_date);
            Intrinsics.checkNotNullExpressionValue(tv_date, "view.tv_date");
            StringCompanionObject stringCompanionObject = StringCompanionObject.INSTANCE;
            // desc_range is filled with the start and end dates, each formatted by DateFormatter
            // from getSdate and getEdate.
            String string = this.mContext.getString(R.string.desc_range);
            Intrinsics.checkNotNullExpressionValue(string, "mContext.getString(R.string.desc_range)");
            Object[] dateArgs = {DateFormatter.INSTANCE.getDate(item.getSdate()), DateFormatter.INSTANCE.getDate(item.getEdate())};
            String format = String.format(string, Arrays.copyOf(dateArgs, dateArgs.length));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
            tv_date.setText(format);

            TextView tv_date2 = view.findViewById(ViewIds.tv_date);
            Intrinsics.checkNotNullExpressionValue(tv_date2, "view.tv_date");
            tv_date2.setSelected(true);

            // Once there is any progress, show at least 1% and draw at least 6% of the bar
            double goal = (double)item.getGoal();
            // Percent of goal. For example, progress 30 with goal 200 gives 15.0. A goal of 0 gives
            // 0 without dividing.
            double progress = goal == 0 ? 0 : ((double) item.getProgress() / goal) * ((double) 100);
            // progress2 is the percent shown as text, and progress is the value given to the bar.
            // They start equal, and only the floors below make them differ. Both are cut to int
            // when shown, so 15.9 displays as 15% with a bar of 15.
            double progress2 = progress;
            // For example, progress 1 with goal 1000 gives 0.1, so the text shows 1% and the bar
            // gets 6. Progress 50 gives 5.0, for text of 5% and a bar of 6. Progress 0 leaves both
            // at 0.
            if (item.getProgress() > 0) {
                if (progress2 < 1) {
                    progress2 = 1.0d;
                }
                if (progress2 < 6) {
                    progress = 6.0d;
                }
            }

            ((TextView)view.findViewById(ViewIds.tv_per)).setText(TextFormats.toComma((int) progress2) + "%");
            ((ProgressBar)view.findViewById(ViewIds.progress)).setProgress((int) progress);
        }
    }

    public final class SupportVoteViewHolder extends RecyclerView.ViewHolder {
        public SupportVoteViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public final AnimatedActivity getMContext() {
        return mContext;
    }
}
