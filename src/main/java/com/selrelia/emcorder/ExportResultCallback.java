/*
 * Shows a finished export's server response in a message dialog titled "EMC", then closes the
 * fragment's progress dialog if it is still showing.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;
import com.selrelia.utils.MessageDialog;

class ExportResultCallback implements HttpSyncTask.OutputListener {
    final CustomerSearchClickListener2 listener;

    ExportResultCallback(CustomerSearchClickListener2 listener) {
        this.listener = listener;
    }

    @Override
    public void onOutput(String result) {
        // The regex \\\\ matches one literal backslash, so every backslash is removed; for example
        // the text \"ok\" becomes "ok".
        String response = result.replaceAll("\\\\","");
        MessageDialog mdialog = new MessageDialog(listener.fragment.getActivity());
        mdialog.show("EMC", response, 1);
        if(listener.fragment.progressDialog.isShowing())
            listener.fragment.progressDialog.dismiss();

    }
}
