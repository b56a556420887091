/*
 * Handles the server's answer to a reward claim. It first clears the manager's completed flag and
 * hides the loading dialog, then, only on a successful non-null response, stores the new
 * CustomerData in the manager's CustomerStore, posts a CustomerUpdateEvent on the default EventBus
 * and shows the listener's resultMsg in a single-button message box.
 */
package app.reward;

import android.content.Context;

import app.model.CustomerUpdateEvent;
import app.network.BaseCallback;
import app.notice.popup.MessageBox;
import app.ui.LoadingDialog;

import com.briderix.thekking.network.model.CustomerData;

import org.greenrobot.eventbus.EventBus;

public final class RewardRequestCallback extends BaseCallback<CustomerData> {

    private final RewardAdListener listener;

    public RewardRequestCallback(final RewardAdListener listener, final Context context, final boolean bLoadingVisible) {
        super(context, bLoadingVisible);
        this.listener = listener;
    }

    @Override
    public void onResponse(final boolean success, final CustomerData response, final String message) {

        // Cleared before any check so a failed or empty response also cannot be claimed again by a
        // later close.
        listener.manager.bAdCompleted = false;

        LoadingDialog.hide(listener.manager.mContext);

        if (!success || response == null) return;

        listener.manager.getApp().set(response);
        EventBus.getDefault().post(new CustomerUpdateEvent());
        MessageBox.Companion.openSingle(listener.manager.mContext, listener.resultMsg);
    }
}
