/*
 * Mutable record of a like state: an item code, whether it is liked, and its like count, all set
 * at construction and changeable through setters.
 */
package app.model;

public final class LikeInfo {

    private String code;
    private boolean liked;
    private long like_count;

    /**
     * Parameter order is liked, code, like_count, which differs from the field declaration order.
     */
    public LikeInfo(final boolean liked, final String code, final long like_count) {
        super();
        this.liked = liked;
        this.code = code;
        this.like_count = like_count;
    }

    public final String getCode() {
        return this.code;
    }

    public final long getLike_count() {
        return this.like_count;
    }

    public final boolean getLiked() {
        return this.liked;
    }

    public final void setCode(String code) {
        this.code = code;
    }

    public final void setLike_count(long like_count) {
        this.like_count = like_count;
    }

    public final void setLiked(boolean liked) {
        this.liked = liked;
    }
}
