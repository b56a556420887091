/*
 * Binds VoteContents items into the rows of a load-more list for vote ranking and turns taps into
 * votes or artist navigation. Each bind sets the vote button icon from the current LoungeResponse
 * type, loads the picture, and shows the name and the comma-formatted total. The vote button gets
 * a new VoteClickListener that holds this adapter, the item and its position. That listener opens
 * VoteDialogs, and through VoteCompletionCallback it writes the new total back into the item and
 * refreshes that row.
 */
package app.ranking.vote;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.client.core.ViewIds;
import app.activity.AnimatedActivity;
import app.adapter.LoadMoreAdapter;
import app.format.CommonExtensionsKt;
import app.format.ImageViewKt;
import app.format.TextFormats;
import app.config.CustomerStore;

import com.briderix.thekking.R;
import com.briderix.thekking._frame.artist.ArtistActivity;
import com.briderix.thekking.network.model.LoungeResponse;
import com.briderix.thekking.network.model.VoteContents;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class VoteRankingAdapter extends LoadMoreAdapter<VoteContents> {
    /**
     * Created in the constructor but resolved from Koin only on the first getApp call.
     */
    private final Lazy<CustomerStore> appLazy;
    public final CustomerStore getApp() {
        return appLazy.getValue();
    }

    public final AnimatedActivity getMContext() {
        return this.mContext;
    }

    private final AnimatedActivity mContext;
    public final LoungeResponse getMVoteData() {
        return this.mVoteData;
    }

    /**
     * The setter does not notify the list, so rows already on screen keep their old icon until
     * they are bound again.
     */
    public final void setMVoteData( @NotNull LoungeResponse mVoteData) {
        Intrinsics.checkNotNullParameter(mVoteData, "<set-?>");
        this.mVoteData = mVoteData;
    }

    private LoungeResponse mVoteData;
    private final LayoutInflater inflater;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // The parent bind runs first so LoadMoreAdapter can do its own handling before this row is
        // filled in.
        super.onBindViewHolder(viewHolder, position);
        final VoteContents item = this.getItem(position);
        View view = viewHolder.itemView;
        Intrinsics.checkNotNullExpressionValue(view, "viewHolder.itemView");
        ((ImageView) view.findViewById(ViewIds.btn_vote)).setImageResource(this.mVoteData.getType() == 0? R.drawable.icon_vote_heart:R.drawable.icon_orange_light_big);
        String pic = item.getPic();
        ImageView imageView = (ImageView)view.findViewById(ViewIds.iv_image);
        Intrinsics.checkNotNullExpressionValue(imageView, "view.iv_image");
        ImageViewKt.intoVote(imageView, pic, true);
        (view.findViewById(ViewIds.iv_image)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // Opens the artist screen for this item's code, using the adapter's activity as
                // the context.
                ArtistActivity.Companion.open(mContext, item.getCode());
            }
        });
        TextView nameView = (TextView)view.findViewById(ViewIds.tv_name);
        Intrinsics.checkNotNullExpressionValue(nameView, "view.tv_name");
        nameView.setText((CharSequence)item.getName());
        TextView countView = (TextView)view.findViewById(ViewIds.tv_vote_count);
        Intrinsics.checkNotNullExpressionValue(countView, "view.tv_vote_count");
        countView.setText((CharSequence)TextFormats.toComma(item.getTotal()));
        ImageView voteButton = (ImageView)view.findViewById(ViewIds.btn_vote);
        Intrinsics.checkNotNullExpressionValue(voteButton, "view.btn_vote");
        // A new listener is made on every bind, so it always holds the item and position of the
        // latest bind for this view.
        CommonExtensionsKt.setClickAnimationListener(voteButton, new VoteClickListener(this, item, position));
    }

    @Override
    public VoteRankingAdapter.VoteViewHolder onCreateViewHolder( @NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        AnimatedActivity context = this.mContext;
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        View view = this.inflater.inflate(R.layout.item_ranking_search, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "inflater.inflate(R.layou…ng_search, parent, false)");
        return new VoteRankingAdapter.VoteViewHolder(context, view);
    }

    public VoteRankingAdapter( @NotNull AnimatedActivity mContext,  @NotNull LoungeResponse mVoteData) {
        super();
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        Intrinsics.checkNotNullParameter(mVoteData, "mVoteData");
        this.mContext = mContext;
        this.mVoteData = mVoteData;
        LayoutInflater layoutInflater = LayoutInflater.from((Context)this.mContext);
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "LayoutInflater.from(mContext)");
        this.inflater = layoutInflater;
        // Null qualifier and parameters mean Koin resolves the default CustomerStore definition.
        this.appLazy = LazyKt.lazy(new AppLazyInitializer(mContext, null, null));
    }

    /**
     * Holds no view references; binding looks views up with findViewById on each call.
     */
    public final class VoteViewHolder extends RecyclerView.ViewHolder {

        public VoteViewHolder( @NotNull Context context,  @NotNull View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(itemView, "itemView");
        }
    }
}
