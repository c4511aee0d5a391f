package com.selrelia.emcorder;

import android.support.v7.app.AlertDialog;

import com.selrelia.utils.HttpSyncTask;

import java.util.regex.Pattern;

/**
 * Splits the reply on "~$~" into a title and a message. "Saved~$~Order 5" shows "Saved", a blank
 * line, then "Order 5". A reply without the marker is shown whole.
 */
class ResultDialogCallback implements HttpSyncTask.OutputListener {
    final DepotOrderFragment2 owner;

    ResultDialogCallback(DepotOrderFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onOutput(String output) {
        String[] parts = output.split(Pattern.quote("~$~"), -1);
        String title = parts[0];
        String message = parts.length > 1 ? parts[1] : "";

        AlertDialog.Builder resultDialogBuilder = new AlertDialog.Builder(owner.getContext());
        resultDialogBuilder.setTitle("Result");
        resultDialogBuilder.setMessage(title + "\n\n" + message);
        resultDialogBuilder.setCancelable(false);
        resultDialogBuilder.setPositiveButton("Ok", new ResultOkListener(this));

        AlertDialog resultDialog = resultDialogBuilder.create();
        resultDialog.show();

        // The progress dialog is hidden only after the result dialog is up.
        if (owner.progressDialog.isShowing()) {
            owner.progressDialog.dismiss();
        }
    }
}
