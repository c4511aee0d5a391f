/*
 * Filters the pending-order list as the user types: after each edit it passes the whole search
 * text to the filter of the adapter that matches the search type. The hooks for before and during
 * a change do nothing.
 */
package com.selrelia.emcorder;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {

    final searchPendingorder pendingOrderSearch;

    SearchTextWatcher(searchPendingorder pendingOrderSearch) {
        this.pendingOrderSearch = pendingOrderSearch;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (pendingOrderSearch.searchIntent.getStringExtra("searchType").equals("NTPO")) {
            // Uses the adapter that PendingOrderSuccessCallback stored for the same search type;
            // the adapter's Filter runs the filtering asynchronously.
            pendingOrderSearch.adapter.getFilter().filter(s.toString());
        } else if (pendingOrderSearch.searchIntent.getStringExtra("searchType").equals("ORDERREQUEST")) {
            pendingOrderSearch.adapter2.getFilter().filter(s.toString());
        }
    }
}
