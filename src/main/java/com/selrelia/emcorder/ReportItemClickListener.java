/*
 * After an entry is picked from the customer suggestions, this cuts the customer field's text down
 * to the code in front of the separator.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

class ReportItemClickListener implements AdapterView.OnItemClickListener {
    final ReportsFragment fragment;

    ReportItemClickListener(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        String selectedData = fragment.customerCodeView.getText().toString();
        // The cut ends one character before the first hyphen. For example, "C1001 - Name" has its
        // hyphen at index 6, so substring(0, 5) gives "C1001".
        String selectedCustomerCode = selectedData.substring(0, selectedData.indexOf("-")-1);
        fragment.customerCodeView.setText(selectedCustomerCode);
    }
}
