/*
 * Runs after a vote dialog finishes. A non-null result copies its total into the clicked item,
 * redraws that one row, and posts a VoteUpdatedEvent on the default EventBus so other subscribers
 * can react.
 */
package app.ranking.vote;

import app.client.core.common.event.VoteUpdatedEvent;

import com.briderix.thekking.network.model.VoteContents;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.greenrobot.eventbus.EventBus;
import org.jetbrains.annotations.Nullable;

public final class VoteCompletionCallback extends Lambda implements Function1 {
    public final VoteClickListener clickListener;

    @Override
    public Object invoke(Object p1) {
        this.invoke(((VoteContents)p1));
        return Unit.INSTANCE;
    }

    public final void invoke(final @Nullable VoteContents it) {
        // A null result, for example when no vote went through, leaves the item, the row and the
        // event bus untouched.
        if(it != null) {
            this.clickListener.item.setTotal(it.getTotal());
            // Uses the position captured when the row was bound, so it redraws whatever row sits
            // at that index now.
            this.clickListener.adapter.notifyItemChanged(this.clickListener.position);
            EventBus.getDefault().post(new VoteUpdatedEvent());
        }

    }

    public VoteCompletionCallback(VoteClickListener clickListener) {
        super(1);
        this.clickListener = clickListener;
    }
}
