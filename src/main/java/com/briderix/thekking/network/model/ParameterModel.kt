/*
 * Declares TYPE_OS, a top-level read-only String whose value is "0".
 */
package com.briderix.thekking.network.model

val TYPE_OS: String = "0"
