/*
 * Opens the pending-order search screen for the depot order, passing search type "NTPO" and the
 * entered customer number, and waits for its result under request code 1.
 */
package com.selrelia.emcorder;

import android.content.Intent;
import android.view.View;

class OpenPendingOrderSearchListener implements View.OnClickListener {
    final DepotOrderFragment2 fragment;

    OpenPendingOrderSearchListener(DepotOrderFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent searchPage = new Intent(this.fragment.getActivity(), searchPendingorder.class);
        searchPage.putExtra("searchType", "NTPO");
        String id = this.fragment.customerInput.getText().toString();
        // A blank or whitespace-only customer field is replaced by a fixed id, so the CustNo extra
        // is never empty.
        if (id.trim().length() == 0) {
            id = "123";
        }
        searchPage.putExtra("CustNo", id);
        this.fragment.startActivityForResult(searchPage, 1);
    }
}
