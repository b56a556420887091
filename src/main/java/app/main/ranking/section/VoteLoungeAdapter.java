/*
 * Shows vote lounges as rows in a RecyclerView list, built on LoadMoreAdapter, with one inflater
 * and stable ids set in the constructor. A row with contents gets a numbered background drawable,
 * the picture of its first contents entry and its title. Its frame opens VoteAcitvity with the
 * list handed to the constructor and the row's position. A row without contents has its images,
 * title and frame click cleared instead.
 */
package app.main.ranking.section;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.briderix.thekking.R;
import com.briderix.thekking._frame._main.fragment.ranking.vote.VoteAcitvity;
import com.briderix.thekking.network.model.LoungeResponse;
import com.briderix.thekking.network.model.VoteContents;

import app.ViewIds;
import app.activity.AnimatedActivity;
import app.adapter.LoadMoreAdapter;
import app.format.ImageViewKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VoteLoungeAdapter extends LoadMoreAdapter<LoungeResponse> {
    private final AnimatedActivity mContext;
    private final LayoutInflater inflater;
    /**
     * The list given at construction, passed whole to VoteAcitvity on a tap; the rows themselves
     * are read through getItem.
     */
    private final ArrayList<LoungeResponse> mVoteLounge;

    public VoteLoungeAdapter(AnimatedActivity mContext, ArrayList<LoungeResponse> mVoteLounge) {
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.mContext = mContext;
        this.mVoteLounge = mVoteLounge;
        // Stable ids are set before any observer is attached, as RecyclerView requires.
        setHasStableIds(true);
        LayoutInflater from = LayoutInflater.from(this.mContext);
        Intrinsics.checkNotNullExpressionValue(from, "LayoutInflater.from(mContext)");
        this.inflater = from;
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the hash of each lounge's _id string.
        return getItem(position).get_id().hashCode();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "viewGroup");
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.item_main_section_vote_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…e_item, viewGroup, false)");
        return new VoteLoungeViewHolder(view);
    }

    @Override
    public void onBindNormalItemView(RecyclerView.ViewHolder viewHolder, int position) {
        super.onBindNormalItemView(viewHolder, position);
        View view = viewHolder != null ? viewHolder.itemView : null;
        LoungeResponse item = getItem(position);
        // Only rows with at least one contents entry are bound. With empty contents, the row is
        // cleared so a recycled row shows nothing of its previous item.
        if (item.getContents().size() > 0) {
            // Background drawables are named img_bg_vote_sum1, img_bg_vote_sum2, ...
            int identifier = this.mContext.getResources().getIdentifier("img_bg_vote_sum" + (item.getBg() + 1), "drawable", "com.briderix.thekking");
            if (view != null) {
                ImageView backgroundView = (ImageView) view.findViewById(ViewIds.iv_bg);
                if (backgroundView != null) {
                    backgroundView.setImageResource(identifier);
                }
            }
            // Only the first contents entry is used, for its picture; the size check above ensures
            // get(0) has an entry.
            VoteContents voteContents = item.getContents().get(0);
            Intrinsics.checkNotNullExpressionValue(voteContents, "vote.contents.get(0)");
            if (view != null) {
                ImageView imageView = (ImageView) view.findViewById(ViewIds.iv_image);
                if (imageView != null) {
                    ImageViewKt.intoVote(imageView, voteContents.getPic(), true);
                }
            }

            // The click goes on the frame rather than the whole row and captures the position this
            // bind was given, which VoteAcitvity receives together with the constructor's list.
            if (view != null) {
                ((FrameLayout)view.findViewById(ViewIds.layout_frame)).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        VoteAcitvity.Companion.open(getMContext(), getMVoteLounge(), position);
                    }
                });
            }

            if (view != null) {
                TextView titleView = (TextView) view.findViewById(ViewIds.tv_title);
                if (titleView != null) {
                    titleView.setText(item.getTitle());
                }
            }
            if (view != null) {
                // Selecting the title lets marquee-ellipsized text scroll.
                TextView titleView = (TextView) view.findViewById(ViewIds.tv_title);
                if (titleView != null) {
                    titleView.setSelected(true);
                }
            }
        } else if (view != null) {
            ImageView backgroundView = (ImageView) view.findViewById(ViewIds.iv_bg);
            if (backgroundView != null) {
                backgroundView.setImageDrawable(null);
            }
            ImageView imageView = (ImageView) view.findViewById(ViewIds.iv_image);
            if (imageView != null) {
                imageView.setImageDrawable(null);
            }
            FrameLayout frameView = (FrameLayout) view.findViewById(ViewIds.layout_frame);
            if (frameView != null) {
                // Dropping the listener keeps a cleared row from opening the lounge it showed
                // before.
                frameView.setOnClickListener(null);
            }
            TextView titleView = (TextView) view.findViewById(ViewIds.tv_title);
            if (titleView != null) {
                titleView.setText(null);
            }
        }
    }

    public final class VoteLoungeViewHolder extends RecyclerView.ViewHolder {
        public VoteLoungeViewHolder(View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }

    public final AnimatedActivity getMContext() {
        return mContext;
    }

    /**
     * Read by the click listener to pass the whole list to VoteAcitvity.
     */
    public final ArrayList<LoungeResponse> getMVoteLounge() {
        return mVoteLounge;
    }
}
