/*
 * Opens the pending-order search for the customer code typed in the factory order fragment. When
 * the field is empty, it shows a message dialog asking for a code instead.
 */
package com.selrelia.emcorder;

import android.content.Intent;
import android.view.View;

import com.selrelia.utils.MessageDialog;

class SearchCustomerClickListener implements View.OnClickListener{
    final FactoryOrderFragment fragment;

    SearchCustomerClickListener(FactoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if(fragment.custCodeInput.getText().length()>0) {
            // The result returns to the fragment's onActivityResult under request code 1.
            Intent nav = new Intent(fragment.getActivity(), searchPendingorder.class);
            nav.putExtra("searchType", "NTPO");
            String custNo = fragment.custCodeInput.getText().toString();
            // Text made only of spaces passes the length check above and is sent as "123".
            if(custNo.trim().length()==0)
            {
                custNo="123";
            }
            nav.putExtra("CustNo", custNo);
            fragment.startActivityForResult(nav, 1);
        }
        else{
            MessageDialog mdialog = new MessageDialog(fragment.getActivity());
            mdialog.show("EMC","Enter Customer Code.",2);
        }
    }

}
