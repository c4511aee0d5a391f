/*
 * Runs the report chosen in the fragment's report spinner by passing the code of the selected
 * LookupItem to runReport. The cast requires the spinner to hold LookupItem entries.
 */
package com.selrelia.emcorder;

import android.view.View;

import app.db.model.LookupItem;

class ReportOpenClickListener implements View.OnClickListener {
    final ReportsFragment fragment;

    ReportOpenClickListener(ReportsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        final LookupItem reportLookup = (LookupItem) fragment.reportSpinner.getSelectedItem();
        fragment.runReport(reportLookup.getCode());
    }
}
