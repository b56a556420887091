/*
 * Supplies a Function0 that, when invoked, fetches CustomerStore from the Koin container reached
 * through the given ComponentCallbacks, passing the stored qualifier and parameters;
 * SupportVoteAdapter wraps it in a Kotlin lazy so the lookup runs on first access.
 */
package app.support.adapter;

import android.content.ComponentCallbacks;

import app.config.CustomerStore;

import org.koin.android.ext.android.ComponentCallbackExtKt;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

// Resolves the CustomerStore instance from Koin's root scope
public final class AppLazyProvider extends Lambda implements Function0 {

  public final ComponentCallbacks thisInject;
  public final Qualifier qualifier;
  public final Function0 parameters;

  public AppLazyProvider(ComponentCallbacks callbacks, Qualifier qualifier, Function0 parameters) {
    super(0);
    this.thisInject = callbacks;
    this.qualifier = qualifier;
    this.parameters = parameters;
  }

  @Override
  public final Object invoke() {
    // Each call does a fresh container lookup; any caching comes only from the wrapping lazy.
    return ComponentCallbackExtKt
        .getKoin(this.thisInject)
        .get(Reflection.getOrCreateKotlinClass(CustomerStore.class), this.qualifier, this.parameters);
  }
}
