package com.briderix.thekking.util

/**
 * Null-safe emptiness checks for Kotlin and Java callers.
 */
object StringUtil {

    @JvmStatic
    fun isEmpty(str: String?): Boolean {
        return str == null || str.isEmpty()
    }

    @JvmStatic
    fun isNotEmpty(str: String?): Boolean {
        return !isEmpty(str)
    }
}
