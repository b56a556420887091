/*
 * Adapts a Func0 to Callable: each call() runs the wrapped function's invoke() and returns its
 * result.
 */
package org.jetbrains.anko;

import app.function.Func0;

import java.util.concurrent.Callable;

public final class f_2 implements Callable {
    private final Func0 function;

    public f_2(Func0 function) {
        this.function = function;
    }

    @Override
    public final Object call() {
        return this.function.invoke();
    }
}
