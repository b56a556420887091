/*
 * String keys, each spelled as the snake_case form of its name; being plain val rather than const
 * val, they are read as object properties at runtime instead of being inlined where used.
 */
package com.briderix.thekking.defined

object MODEL {
    val SEQ = "seq"
    val TID = "tid"
    val ADDRESS = "address"
    val BIRTH = "birth"
    val UID = "uid"
    val NAME = "name"
    val EMAIL = "email"
    val ID = "id"
    val AKEY = "akey"

    val TYPE = "type"
    val URL = "url"
    val CODE = "code"
    val DATA = "data"
    val TITLE = "title"
    val CATEGORY = "category"

    val INDEX = "index"
    val AUTO_LOGIN = "auto_login"
    val GID = "gid"
    val LOGIN_TYPE = "login_type"

    val VIEW_MODEL = "view_model"

    val PATH = "path"

    val MODE = "mode"
    val REV = "rev"

    val VOTE_INDEX = "vote_index"

    val DEBUG_SEQ = "debug_seq"

    val DEBUG_PW = "debug_pw"
}
