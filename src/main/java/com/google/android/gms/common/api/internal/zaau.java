package com.google.android.gms.common.api.internal;

public abstract class zaau implements Runnable {
    private final zaak zafz;

    private zaau(zaak owner) {
        this.zafz = owner;
    }

    public zaau(zaak owner, zaaj ignored) {
        this(owner);
    }

    // Runs the task while holding the owner's lock; runtime failures are passed to the owner's handler.
    @Override
    public void run() {
        zaak.zac(this.zafz).lock();
        try {
            // Thread.interrupted() also clears the interrupt flag, so an interrupted task is
            // skipped and the flag is lost.
            if (!Thread.interrupted()) {
                zaal();
            }
        } catch (RuntimeException e) {
            zaak.zad(this.zafz).zab(e);
        } finally {
            // Unlocking in finally releases the lock even if the handler throws.
            zaak.zac(this.zafz).unlock();
        }
    }

    public abstract void zaal();
}
