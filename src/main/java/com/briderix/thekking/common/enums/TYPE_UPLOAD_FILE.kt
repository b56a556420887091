/*
 * Plain enum with two values, PROFILE and SUPPORT, ordinals following declaration order.
 */
package com.briderix.thekking.common.enums

enum class TYPE_UPLOAD_FILE {
    PROFILE,
    SUPPORT
}
