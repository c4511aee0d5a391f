/*
 * Opens the pending-order search with searchType ORDERREQUEST. Its result comes back to the
 * factory order fragment under request code 3.
 */
package com.selrelia.emcorder;

import android.content.Intent;
import android.view.View;

class SearchOrderRequestClickListener implements View.OnClickListener {
    final FactoryOrderFragment fragment;

    SearchOrderRequestClickListener(FactoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        Intent nav = new Intent(fragment.getActivity(), searchPendingorder.class);
        nav.putExtra("searchType", "ORDERREQUEST" );
        fragment.startActivityForResult(nav, 3);
    }
}
