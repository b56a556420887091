/*
 * Mutable wrapper around a single tid string, given at construction.
 */
package app.model;

public final class TidRequest {

    private String tid;

    public TidRequest(final String tid) {
        super();
        this.tid = tid;
    }

    public final String getTid() {
        return this.tid;
    }


    public final void setTid(String tid) {
        this.tid = tid;
    }
}
