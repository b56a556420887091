/*
 * Adapts a connection status object to the client event manager's state interface, reporting its
 * connection state on each query and never supplying a connection hint.
 */
package com.google.android.gms.common.api.internal;

import android.os.Bundle;

import com.google.android.gms.common.internal.GmsClientEventManager;

public final class zaav implements GmsClientEventManager.GmsClientEventState {
    private final zaaw zagv;

    public zaav(zaaw connectionStatus) {
        this.zagv = connectionStatus;
    }

    @Override
    public final Bundle getConnectionHint() {
        return null;
    }

    @Override
    public final boolean isConnected() {
        return this.zagv.isConnected();
    }
}
