/*
 * Sorts HistoryItems by created-date string, descending, so later-sorting strings come first.
 */
package app.database;

import java.util.Comparator;

import app.db.model.HistoryItem;

class OrderDateComparator implements Comparator<HistoryItem> {

    @Override
    public int compare(HistoryItem a, HistoryItem b) {
        return b.getCreatedDate().compareTo(a.getCreatedDate());
    }

}
