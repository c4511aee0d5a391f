/*
 * On a failed request, marks the Transporter record "F", stores the error text in its city field,
 * saves it and refreshes the history list, in the same order as HistoryRecordCallback's success
 * path.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.database.DepOrderTranTable;
import app.db.model.Transporter;

class HistorySaveCallback implements HttpSyncTask.ErrorListener {
    final HistoryDataList historyList;
    final Transporter orderRequest;
    final DepOrderTranTable orderRequestRepo;

    HistorySaveCallback(HistoryDataList historyList, Transporter orderRequest, DepOrderTranTable orderRequestRepo) {
        this.historyList = historyList;
        this.orderRequest = orderRequest;
        this.orderRequestRepo = orderRequestRepo;
    }

    @Override
    public void onError(String message) {
        orderRequest.setIfsc("F");
        orderRequest.setCity(message);
        orderRequestRepo.update(orderRequest);
        historyList.refreshList();
    }
}
