package app.function

/**
 * This is a four-argument function type; inputs are contravariant and the result covariant.
 */
interface Func4<in P1, in P2, in P3, in P4, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(arg1: P1, arg2: P2, arg3: P3, arg4: P4): R
}
