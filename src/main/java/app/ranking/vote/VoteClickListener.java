/*
 * Handles a tap on a ranking row's vote button. It reads the customer data from the adapter's
 * store, takes vr1 and vr2 from it, and opens VoteDialogs with the adapter's current vote data and
 * this row's item. The position captured at bind time is kept so the completion callback can
 * refresh the right row.
 */
package app.ranking.vote;

import android.view.View;

import app.notice.popup.VoteDialogs;

import com.briderix.thekking.network.model.CustomerData;
import com.briderix.thekking.network.model.LoungeResponse;
import com.briderix.thekking.network.model.VoteContents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class VoteClickListener extends Lambda implements Function1 {
    public final VoteRankingAdapter adapter;
    public final VoteContents item;
    public final int position;

    @Override
    public Object invoke(Object p1) {
        this.invoke(((View)p1));
        return Unit.INSTANCE;
    }

    public final void invoke( @NotNull View it) {
        // The store's value is cast to CustomerData here, and the cast fails if the store holds
        // anything else.
        CustomerData data = (CustomerData)this.adapter.getApp().get();
        VoteDialogs dialogs = new VoteDialogs(this.adapter.getMContext());
        long vr1 = data.getVr1();
        long vr2 = data.getVr2();
        LoungeResponse voteData = this.adapter.getMVoteData();
        VoteContents contents = this.item;
        Intrinsics.checkNotNullExpressionValue(contents, "item");
        // The callback receives this listener so that it can reach the same item, adapter and
        // position after the dialog finishes.
        dialogs.open(vr1, vr2, voteData, contents, (Function1)(new VoteCompletionCallback(this)));
    }

    public VoteClickListener(VoteRankingAdapter adapter, VoteContents item, int position) {
        super(1);
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }
}
