/*
 * Shows or hides the reports fragment's filter inputs to suit the report type picked in the
 * spinner. It compares the selected item's toString text with fixed report names and passes four
 * visibility values to setViewsVisibility.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

class ReportTypeSelectedListener implements AdapterView.OnItemSelectedListener {
    final ReportsFragment fragment;

    ReportTypeSelectedListener(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        // Matching is on display text. A name that matches no branch leaves the current visibility
        // unchanged, so renaming a report in the spinner data stops its inputs from switching.
        String pickedSpinnerReportValue = fragment.reportSpinner.getSelectedItem().toString();

        if(pickedSpinnerReportValue.equals("Sales and Collection")){
            // The arguments map in order to setViewsVisibility's four views. Here only the first
            // is shown, while Orders Booked Checklist, for example, shows the third and fourth.
            fragment.setViewsVisibility(View.VISIBLE,View.GONE,View.GONE,View.GONE);
        } else if (pickedSpinnerReportValue.equals("Pending Order (Depot)")){
            fragment.setViewsVisibility(View.GONE,View.GONE,View.GONE,View.GONE);
        } else if (pickedSpinnerReportValue.equals("Orders Booked Checklist")){
            fragment.setViewsVisibility(View.GONE,View.GONE,View.VISIBLE,View.VISIBLE);
        } else if (pickedSpinnerReportValue.equals("Customer OS (Bucket wise)")){
            fragment.setViewsVisibility(View.GONE,View.GONE,View.GONE,View.GONE);
        } else if(pickedSpinnerReportValue.equals("Cheque Bouncing")) {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        } else if(pickedSpinnerReportValue.equals("Depot Stock")) {
            fragment.setViewsVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
        } else if(pickedSpinnerReportValue.equals("Stock Transfer Pending")) {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        } else if(pickedSpinnerReportValue.equals("Invoices and Receipts - Datewise")) {
            fragment.setViewsVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        } else if(pickedSpinnerReportValue.equals("Pending Order")) {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        } else if(pickedSpinnerReportValue.equals("DCR Checklist")) {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
