package app.function

/**
 * The parameter is contravariant and the result covariant, like Kotlin's Function1.
 */
interface Func1<in P1, out R> : Function<R> {
    /** Invokes the function with the specified argument. */
    operator fun invoke(arg1: P1): R
}
