package app.function

/**
 * This is a zero-argument function type, and its result is covariant.
 */
interface Func0<out R> : Function<R> {
    /** Invokes the function. */
    operator fun invoke(): R
}
