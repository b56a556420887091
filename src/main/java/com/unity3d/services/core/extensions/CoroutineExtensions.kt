package com.unity3d.services.core.extensions

import java.util.concurrent.CancellationException

/**
 * Returns a [Result] of running the given [block] function.
 * Re-throws [CancellationException] in case [block] throws.
 */
internal fun <R> runSuspendCatching(block: () -> R): Result<R> =
    try {
        Result.success(block())
    } catch (e: CancellationException) {
        // Cancellation is rethrown so the caller's coroutine keeps cancelling. Every other
        // Throwable, errors included, becomes a failed Result.
        throw e
    } catch (e: Throwable) {
        Result.failure(e)
    }

/**
 * Returns a [Result] of running the given [block] function.
 * Re-throws [CancellationException] in case [block] throws.
 */
internal fun <R> runReturnSuspendCatching(block: () -> R): Result<R> {
    // Cancellation has already been rethrown inside runSuspendCatching. Other failures come back
    // as a Result carrying the same exception.
    val result = runSuspendCatching<R>(block)
    return when {
        result.isSuccess -> result
        else -> result.exceptionOrNull()?.let { Result.failure(it) } ?: result
    }
}
