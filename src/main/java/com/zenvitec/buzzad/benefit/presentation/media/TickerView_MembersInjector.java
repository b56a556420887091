/*
 * Fills a TickerView's nativeAdTickerManager field from a provider. The constructor, or create,
 * stores the provider. injectMembers takes one NativeAdTickerManager from it and passes it to the
 * static injectNativeAdTickerManager, which writes the field directly.
 */
package com.zenvitec.buzzad.benefit.presentation.media;

import com.zenvitec.buzzad.benefit.presentation.nativead.NativeAdTickerManager;

import mf.a_2;

public final class TickerView_MembersInjector implements a_2<TickerView> {
    private final ui.a_2<NativeAdTickerManager> nativeAdTickerManagerProvider;

    public TickerView_MembersInjector(ui.a_2<NativeAdTickerManager> nativeAdTickerManagerProvider) {
        this.nativeAdTickerManagerProvider = nativeAdTickerManagerProvider;
    }

    public static a_2<TickerView> create(ui.a_2<NativeAdTickerManager> nativeAdTickerManagerProvider) {
        return new TickerView_MembersInjector(nativeAdTickerManagerProvider);
    }

    public static void injectNativeAdTickerManager(TickerView tickerView, NativeAdTickerManager nativeAdTickerManager) {
        tickerView.nativeAdTickerManager = nativeAdTickerManager;
    }

    @Override
    public void injectMembers(TickerView tickerView) {
        // get() is called again on each injectMembers call, so every view receives whatever the
        // provider returns at that moment.
        injectNativeAdTickerManager(tickerView, this.nativeAdTickerManagerProvider.get());
    }
}
