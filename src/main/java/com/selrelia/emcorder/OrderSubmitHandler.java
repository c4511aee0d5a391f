/*
 * Error callback for an order submission. It marks the order as failed, stores the error text on
 * it, saves it through FactoryOrderDao and refreshes the history list.
 */
package com.selrelia.emcorder;

import com.selrelia.utils.HttpSyncTask;

import app.database.FactoryOrderDao;
import app.db.model.SalesOrder;

class OrderSubmitHandler implements HttpSyncTask.ErrorListener {
    final HistoryDataList historyList;
    final SalesOrder order;
    final FactoryOrderDao orderStore;

    OrderSubmitHandler(HistoryDataList historyList, SalesOrder order, FactoryOrderDao orderStore) {
        this.historyList = historyList;
        this.order = order;
        this.orderStore = orderStore;
    }

    @Override
    public void onError(String error) {
        order.setStatus("F");
        order.setMessage(error);
        // The order is updated before refreshList runs, so a list that reloads from the store
        // shows status "F" and the message.
        orderStore.updateOrder(order);
        historyList.refreshList();
    }
}
