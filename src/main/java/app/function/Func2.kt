package app.function

/**
 * This is a two-argument function type; inputs are contravariant and the result covariant.
 */
interface Func2<in P1, in P2, out R> : Function<R> {
    /** Invokes the function with the specified arguments. */
    operator fun invoke(arg1: P1, arg2: P2): R
}
