/*
 * Opens the ship id search screen for the customer entered on the depot order, under request code
 * 2 so the fragment can tell its result from the pending-order search, which uses 1; with no
 * customer entered it shows a short toast instead.
 */
package com.selrelia.emcorder;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

class ShipIdSearchClickListener implements View.OnClickListener {
    final DepotOrderFragment2 fragment;

    ShipIdSearchClickListener(DepotOrderFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (this.fragment.customerInput.getText().toString().length() != 0) {
            Intent searchPage = new Intent(this.fragment.getActivity(), searchShipID.class);
            searchPage.putExtra("CustNo", this.fragment.customerInput.getText().toString());
            this.fragment.startActivityForResult(searchPage, 2);
            return;
        }
        Toast.makeText(this.fragment.getActivity(), "Selected Customer code", Toast.LENGTH_SHORT).show();
    }
}
