/*
 * Fixed set of menu identifiers, in declaration order.
 */
package app.menu;

public enum MenuType {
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
