/*
 * Starts the searchPendingorder activity with searchType "ORDERREQUEST". It is launched through
 * the fragment with request code 3, so the result comes back to that fragment's onActivityResult.
 */
package com.selrelia.emcorder;

import android.content.Intent;
import android.view.View;

class SearchPendingClickListener implements View.OnClickListener {
    final OrderRequestCancelFragment fragment;
    SearchPendingClickListener(OrderRequestCancelFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), searchPendingorder.class);
        intent.putExtra("searchType", "ORDERREQUEST");
        fragment.startActivityForResult(intent, 3);
    }
}
