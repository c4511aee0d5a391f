package com.selrelia.emcorder;

import android.content.Intent;
import android.view.View;

class SearchPendingOrderClickListener implements View.OnClickListener {
    final ShortCloseOrderFragment fragment;

    SearchPendingOrderClickListener(ShortCloseOrderFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {

        Intent intent = new Intent(fragment.d(), searchPendingorder.class);
        // The key and value are plain literals and must agree with what searchPendingorder reads.
        intent.putExtra("searchType", "ORDERREQUEST");
        fragment.a(intent, 3);

    }
}
