/*
 * Applies a successful server reply to a Transporter record, then saves the record and refreshes
 * the history list.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.database.DepOrderTranTable;
import app.db.model.Transporter;

import java.util.regex.Pattern;

class HistoryRecordCallback implements HttpSyncTask.OutputListener {
    final HistoryDataList historyList;
    final Transporter orderRequest;
    final DepOrderTranTable orderRequestRepo;

    HistoryRecordCallback(HistoryDataList historyList, Transporter orderRequest, DepOrderTranTable orderRequestRepo) {
        this.historyList = historyList;
        this.orderRequest = orderRequest;
        this.orderRequestRepo = orderRequestRepo;
    }

    @Override
    public void onOutput(String output) {
        // Every backslash is stripped first, so a\b becomes ab.
        String outputMessage = output.replaceAll("\\\\", "");
        // With the ~$~ marker, the first part becomes the branch and the second the city, so
        // "B1~$~C2" sets branch B1 and city C2, and any later parts are dropped. Without the
        // marker, the whole text is the city.
        if (outputMessage.contains("~$~")) {
            String[] parts = outputMessage.split(Pattern.quote("~$~"), -1);
            orderRequest.setBranch(parts[0]);
            orderRequest.setCity(parts[1]);
        } else {
            orderRequest.setCity(outputMessage);
        }
        // Marks the record "A", where the error path in HistorySaveCallback marks it "F".
        orderRequest.setIfsc("A");

        orderRequestRepo.update(orderRequest);
        historyList.refreshList();
    }
}
