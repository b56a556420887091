/*
 * Holds an optional date string and a growable list of Long ids.
 */
package com.briderix.thekking.common.model

import java.util.ArrayList

class NoticeIgnore {
    var date:String? = null
    var ignore_list = ArrayList<Long>()
}
