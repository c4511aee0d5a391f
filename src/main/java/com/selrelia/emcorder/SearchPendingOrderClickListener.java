/*
 * Opens the pending-order search screen in ORDERREQUEST mode from the depot order fragment.
 */
package com.selrelia.emcorder;

import android.content.Intent;
import android.view.View;

class SearchPendingOrderClickListener implements View.OnClickListener {
    final DepotOrderFragment fragment;

    SearchPendingOrderClickListener(DepotOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {

        Intent intent = new Intent(fragment.getActivity(), searchPendingorder.class);
        intent.putExtra("searchType", "ORDERREQUEST");
        // Started through the fragment, so the result for request code 3 comes back to the
        // fragment's onActivityResult.
        fragment.startActivityForResult(intent, 3);

    }
}
