/*
 * Mutable holder pairing a date string with a list of long values; the list starts empty and the
 * date starts null until set.
 */
package app.model;

import java.util.ArrayList;

public final class DateIgnoreList {

    private String date;
    private ArrayList<Long> ignore_list = new ArrayList<>();

    public DateIgnoreList() {
    }

    public final String getDate() {
        return this.date;
    }

    public final ArrayList<Long> getIgnore_list() {
        return this.ignore_list;
    }

    public final void setDate(final String date) {
        this.date = date;
    }

    /**
     * Replaces the list reference itself, so a list obtained earlier from getIgnore_list is no
     * longer the one held here.
     */
    public final void setIgnore_list(final ArrayList<Long> ignore_list) {
        this.ignore_list = ignore_list;
    }
}
