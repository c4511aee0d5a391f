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
        String pickedSpinnerReportValue = fragment.reportSpinner.getSelectedItem().toString();

        if(pickedSpinnerReportValue == "Sales and Collection"){
            fragment.setViewsVisibility(View.VISIBLE,View.GONE,View.GONE,View.GONE);
        } else if (pickedSpinnerReportValue == "Pending Order (Depot)"){
            fragment.setViewsVisibility(View.GONE,View.GONE,View.GONE,View.GONE);
        } else if (pickedSpinnerReportValue =="Orders Booked Checklist"){
            fragment.setViewsVisibility(View.GONE,View.GONE,View.VISIBLE,View.VISIBLE);
        } else if (pickedSpinnerReportValue =="Customer OS (Bucket wise)"){
            fragment.setViewsVisibility(View.GONE,View.GONE,View.GONE,View.GONE);
        } else if(pickedSpinnerReportValue == "Cheque Bouncing") {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        } else if(pickedSpinnerReportValue == "Depot Stock") {
            fragment.setViewsVisibility(View.VISIBLE, View.GONE, View.GONE, View.GONE);
        } else if(pickedSpinnerReportValue == "Stock Transfer Pending") {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        } else if(pickedSpinnerReportValue == "Invoices and Receipts - Datewise") {
            fragment.setViewsVisibility(View.GONE, View.VISIBLE, View.VISIBLE, View.VISIBLE);
        } else if(pickedSpinnerReportValue == "Pending Order") {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.GONE, View.GONE);
        } else if(pickedSpinnerReportValue == "DCR Checklist") {
            fragment.setViewsVisibility(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE);
        }


    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
