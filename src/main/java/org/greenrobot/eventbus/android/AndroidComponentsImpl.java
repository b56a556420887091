/*
 * Supplies EventBus's Android components: a logger tagged EventBus and default main-thread
 * support.
 */
package org.greenrobot.eventbus.android;

public class AndroidComponentsImpl extends AndroidComponents {
    public static final int a = 0;

    public AndroidComponentsImpl() {
        super(new AndroidLogger("EventBus"), new DefaultAndroidMainThreadSupport());
    }
}
