/*
 * Shared string and numeric constants: flag values, content type codes, package and service names,
 * and folder fragments meant to be joined, since PATH_PROJECT + PATH_IMAGES gives
 * "/Thek-King/Images/" because only the project path carries a leading slash.
 */
package com.briderix.thekking.defined

object def {
    const val OBJECT_ID_NULL: String = "000000000000000000000000"

    const val TRUE = "1"
    const val FALSE = "0"
    const val YES = "Y"
    const val NO = "N"
    const val EMPTY = ""
    const val FILE_URI = "file://"

    const val PACKAGE_NAME = "com.briderix.thekking"
    const val SERVICE_NAME = "Thek-King"

    const val NOTIFICATION_ID = 1000
    /**
     * Declared const, so every use is fixed at compile time and cannot be switched at runtime.
     */
    const val TEST_MODE = true

    const val TYPE_CONTENTS_MESSAGE = "00"
    const val TYPE_CONTENTS_FILE = "01"
    const val TYPE_CONTENTS_SUGGEST = "02"


    const val PATH_PROJECT              = "/Thek-King/"
    const val PATH_IMAGES               = "Images/"
    const val PATH_DB                   = "Data/"
    const val PATH_CACHE                = "Cache/"
    const val PATH_DOWNLOADS            = "Downloads/"
}
