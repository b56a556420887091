/*
 * Shows support-vote entries from SupportVoteResponse objects as RecyclerView rows with a composed
 * title, image, date range, progress percentage and deadline icon. onCreateViewHolder inflates
 * item_support_vote, and onBindViewHolder fills each row and wires two clicks: the image opens
 * ArtistActivity for the item's code, and the rest of the row opens the vote detail screen for its
 * id. The mVisibleActive flag, set at construction or through its setter, is read on every bind to
 * choose the deadline icon. A CustomerStore is resolved lazily through AppLazyProvider.
 */
package app.support.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderix.thekking.R;
import com.briderix.thekking._frame._main.fragment.mall.support.SupportVoteDetailAcitvity;
import com.briderix.thekking._frame.artist.ArtistActivity;
import com.briderix.thekking.network.model.SupportVoteResponse;

import app.client.core.ViewIds;
import app.activity.AnimatedActivity;
import app.adapter.LoadMoreAdapter;
import app.format.ImageViewKt;
import app.format.TextFormats;
import app.config.CustomerStore;
import app.util.DateFormatter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SupportVoteAdapter extends LoadMoreAdapter<SupportVoteResponse> {

    private final AnimatedActivity mContext;
    private boolean mVisibleActive;
    private final LayoutInflater inflater;
    /**
     * Holds the Koin lookup, which runs on the first getApp call; the constructor itself does no
     * lookup.
     */
    private final Lazy appDelegate;

    public SupportVoteAdapter(AnimatedActivity mContext, boolean mVisibleActive) {
        super();
        this.mContext = mContext;
        this.mVisibleActive = mVisibleActive;
        this.inflater = LayoutInflater.from(mContext);
        appDelegate = LazyKt.lazy(new AppLazyProvider(mContext, null, null));
    }

    // Kotlin default-argument constructor: bit 2 of the mask makes mVisibleActive default to true
    public SupportVoteAdapter(AnimatedActivity mContext, boolean mVisibleActive, int mask, DefaultConstructorMarker marker) {
        this(mContext, (mask & 2) != 0 ? true : mVisibleActive);
    }

    public final CustomerStore getApp() {
        return (CustomerStore) appDelegate.getValue();
    }

    @Override
    public long getItemId(int position) {
        // Row ids come from the hash of the item's _id, so an entry keeps its id when it moves to
        // another position.
        return getItem(position).get_id().hashCode();
    }

    public final AnimatedActivity getMContext() {
        return mContext;
    }

    public final boolean getMVisibleActive() {
        return mVisibleActive;
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindViewHolder(viewHolder, position);

        final SupportVoteResponse item = getItem(position);
        View view = viewHolder.itemView;

        String name = item.getName();
        int request = item.getRequest();
        // The title is the name plus an underscore and a suffix chosen by request type: 0 and 1
        // use fixed strings, 2 formats the count by the same 0, under 100, and 100-or-more split
        // as DebutAdapter, and 3 defers to TextFormats.toSupportETC; any other value leaves the
        // bare name.
        if (request == 0) {
            name = name + "_" + mContext.getString(R.string.request_1);
        } else if (request == 1) {
            name = name + "_" + mContext.getString(R.string.request_2);
        } else if (request == 2) {
            String suffix;
            if (item.getItem() != 0) {
                if (item.getItem() >= 100) {
                    suffix = String.format(mContext.getString(R.string.request_3_2), item.getItem());
                } else {
                    suffix = String.format(mContext.getString(R.string.request_3_1), item.getItem());
                }
            } else {
                suffix = mContext.getString(R.string.request_3_0);
            }
            name = name + "_" + suffix;
        } else if (request == 3) {
            name = name + "_" + TextFormats.toSupportETC(item.getItem(), mContext);
        }
        ((TextView) view.findViewById(ViewIds.tv_name)).setText(name);

        ImageView imageView = (ImageView) view.findViewById(ViewIds.iv_image);
        ImageViewKt.intoVote(imageView, item.getPic(), true);
        ((ImageView) view.findViewById(ViewIds.iv_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                ArtistActivity.Companion.open(getMContext(), item.getCode());
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                SupportVoteDetailAcitvity.Companion.open(getMContext(), item.get_id());
            }
        });

        // The date line fills the desc_recruit_range template with the formatted start and end
        // dates.
        DateFormatter dateFormatter = DateFormatter.INSTANCE;
        ((TextView) view.findViewById(ViewIds.tv_date)).setText(
                String.format(mContext.getString(R.string.desc_recruit_range),
                        dateFormatter.getDate(item.getSdate()), dateFormatter.getDate(item.getEdate())));

        double goal = item.getGoal();
        // Percent of goal, truncated to int for the text and the bar. For example, progress 150 of
        // goal 200 gives 75. A goal of 0 gives 0 without dividing.
        double per = goal == 0 ? 0 : item.getProgress() / goal * 100;
        // Any nonzero progress shows at least 1 percent: progress 1 of goal 1000 gives 0.1, which
        // is raised to 1 so the bar does not look empty.
        if (item.getProgress() > 0L && per < 1) {
            per = 1.0;
        }
        ((TextView) view.findViewById(ViewIds.tv_per)).setText(TextFormats.toComma((int) per) + "%");
        ((ProgressBar) view.findViewById(ViewIds.progress)).setProgress((int) per);

        // 오늘, 5일 이내만
        long diff = dateFormatter.getDateDiff(item.getEdate());
        ImageView alertView = (ImageView) view.findViewById(ViewIds.iv_alert);
        // The icon is chosen in order: when mVisibleActive is false, img_alarm_3 is used whatever
        // the dates; otherwise a day difference from 0 to 5 inclusive picks img_alarm_2, and
        // everything else, including negative differences, picks img_alarm_1.
        if (!mVisibleActive) {
            alertView.setImageResource(R.drawable.img_alarm_3);
        } else if (5 >= diff && diff >= 0L) {
            alertView.setImageResource(R.drawable.img_alarm_2);
        } else {
            alertView.setImageResource(R.drawable.img_alarm_1);
        }
    }

    @Override
    public SupportVoteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_support_vote, parent, false);
        return new SupportVoteViewHolder(view);
    }

    /**
     * A new value affects only rows bound afterwards; rows already on screen keep their icon until
     * they are rebound.
     */
    public final void setMVisibleActive(boolean mVisibleActive) {
        this.mVisibleActive = mVisibleActive;
    }

    public final class SupportVoteViewHolder extends RecyclerView.ViewHolder {
        public SupportVoteViewHolder(View itemView) {
            super(itemView);
        }
    }
}
