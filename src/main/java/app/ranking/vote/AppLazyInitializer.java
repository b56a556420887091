/*
 * Works as a zero-argument function that looks up a CustomerStore in the Koin container reached
 * through the given ComponentCallbacks, passing along the qualifier and the parameter supplier.
 * VoteRankingAdapter wraps it in a Kotlin lazy, so the lookup runs on the first getApp call and
 * the result is reused afterward.
 */
package app.ranking.vote;

import android.content.ComponentCallbacks;

import app.config.CustomerStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

public final class AppLazyInitializer extends Lambda implements Function0 {
    public final ComponentCallbacks callbacks;
    public final Qualifier qualifier;
    public final Function0 parameters;

    @Override
    public final Object invoke() {
        return ComponentCallbackExtKt.getKoin(this.callbacks).get(Reflection.getOrCreateKotlinClass(CustomerStore.class), this.qualifier, this.parameters);
    }

    public AppLazyInitializer(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.callbacks = callbacks;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }
}
