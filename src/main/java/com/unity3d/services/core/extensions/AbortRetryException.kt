/*
 * Exception whose only content is the reason passed as its message.
 */
package com.unity3d.services.core.extensions

internal class AbortRetryException(private val reason: String) : Exception(reason)
