/*
 * Twelve enum constants with no fields, so each carries only its name and ordinal, from 0 to 11.
 */
package com.briderix.thekking.common.enums

enum class FT {
    RANKING,
    POINT,
    MALL,
    VOTE_UNIT,
    SIGNUP1,
    SIGNUP2,
    SIGNUP3,
    POINT_UNIT,
    LOGIN,
    FIND_PW,
    EMPTY,
    PLAY,
}
