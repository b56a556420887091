/*
 * Mutable wrapper around a single tid string, given at construction.
 */
package app.model;

public final class TidResult {

    private String tid;

    public TidResult(final String tid) {
        super();
        this.tid = tid;
    }

    public final String getTid() {
        return this.tid;
    }

    public final void setTid(final String tid) {
        this.tid = tid;
    }
}
