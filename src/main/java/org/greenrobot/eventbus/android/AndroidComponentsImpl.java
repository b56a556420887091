package org.greenrobot.eventbus.android;

import V0.a_2;
import V0.c_2;
import V0.d_2;

/**
 * The "EventBus" string is the only argument fixed here. The second object is built with no
 * arguments.
 */
public class AndroidComponentsImpl extends a_2 {
    /**
     * A compile-time constant, so code that reads it gets 0 copied in when compiled.
     */
    public static final int a = 0;

    /**
     * Takes no arguments. The superclass receives a fresh pair of collaborators each time.
     */
    public AndroidComponentsImpl() {
        super(new c_2("EventBus"), new d_2());
    }
}
