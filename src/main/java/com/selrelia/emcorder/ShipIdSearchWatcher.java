package com.selrelia.emcorder;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the visible ship id list as the user types.
 */
class ShipIdSearchWatcher implements TextWatcher {

    final searchShipID shipIdSearch;

    ShipIdSearchWatcher(searchShipID shipIdSearch) {
        this.shipIdSearch = shipIdSearch;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The adapter is set by ShipIdLoadCallback; until a reply arrives there is nothing to filter.
        if (shipIdSearch.adapter != null) {
            shipIdSearch.adapter.getFilter().filter(s.toString());
        }
    }
}
