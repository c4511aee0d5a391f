package com.selrelia;

import static org.junit.Assert.assertEquals;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.database.FactoryOrderDao;
import app.database.SyncDataDao;
import app.db.model.SalesOrder;
import app.db.model.SyncData;

public class AppStartTest extends AppTestBase {

    @Test
    public void firstStartFillsTheSyncTableAndALaterStartResetsFailedRows() {
        SyncDataDao dao = new SyncDataDao();
        List<SyncData> rows = dao.getAll();
        assertEquals(17, rows.size());
        SyncData customer = rows.get(0);
        assertEquals(1, customer.getTypeId());
        assertEquals("Customer", customer.getName());
        assertEquals(server.serviceUrl() + "CustomerSync", customer.getUrl());
        assertEquals("GET", customer.getMethod());
        assertEquals("A", customer.getStatus());
        assertEquals(server.serviceUrl() + "FetchOrderRequest", rows.get(16).getUrl());

        customer.setLastSync("Last Sync @ today");
        dao.updateSyncStatus(customer);
        SyncData item = rows.get(2);
        item.setLastSync("Syncing...");
        item.setStatus("P");
        dao.updateSyncStatus(item);

        // Acts as a later app start on the same database; the count staying 17 shows the rows were
        // not added twice.
        RuntimeEnvironment.getApplication().onCreate();

        rows = dao.getAll();
        assertEquals(17, rows.size());
        assertEquals("Last Sync @ today", rows.get(0).getLastSync());
        assertEquals("Error", rows.get(2).getLastSync());
        assertEquals("A", rows.get(2).getStatus());
    }

    @Test
    public void anInsertedOrderTrimsTheSentRowsToTenAndTheNextIdFollowsTheLast() {
        FactoryOrderDao dao = new FactoryOrderDao();
        for (int i = 0; i < 12; i++) {
            SalesOrder order = new SalesOrder();
            order.setId(dao.getLastOrderId() + 1);
            // Row 1 gets "F" and the rest get "A". The asserts expect id 2, the oldest of the
            // eleven "A" rows, to be trimmed and read back with a null status, while rows 1 and 3
            // remain.
            order.setStatus(i == 0 ? "F" : "A");
            dao.insertOrder(order);
        }
        assertEquals(12, dao.getLastOrderId());
        assertEquals("F", dao.getOrderById("1").getStatus());
        assertEquals(null, dao.getOrderById("2").getStatus());
        assertEquals("A", dao.getOrderById("3").getStatus());
    }
}
