/*
 * Builds one combined, newest-first history list from six transaction tables: factory, depot,
 * stock transfer, adhoc, DCR and customer query rows. Each table is read on the same open
 * connection, and every row becomes a HistoryItem with a type code, a readable description,
 * remarks, status and CrDt. Column names differ between tables, so each block reads its own names.
 * Stock transfer and adhoc rows also look up a name through OuDao or CustomerCodeTable for each
 * row. Once all cursors are closed, the connection is released and the list is re-sorted by
 * OrderDateComparator.
 */
package app.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import app.db.DatabaseManager;
import app.db.model.HistoryItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OrderSummaryDao {

    /**
     * Returns an empty list when all six tables are empty. The HistoryItem created here is never
     * added, since each row builds a new one.
     */
    public List<HistoryItem> getAllOrderSummaries() {
        HistoryItem oSum = new HistoryItem();
        List<HistoryItem> recList = new ArrayList<HistoryItem>();
        SQLiteDatabase db = DatabaseManager.getInstance().openDatabase();

        //FACTORY ####################################################################################
        String query = " SELECT * FROM " + "FacOrderTranData" + " ORDER BY "
                + "CrDt"
                + " DESC ";
        // Within this block rows arrive by CrDt descending, but that order only matters for ties,
        // because the final sort reorders the whole list.
        Cursor cur = db.rawQuery(query, null);

        if (cur.moveToFirst()) {
            do {
                oSum = new HistoryItem();
                // Every block sets source type 1, so items are told apart by the order type code,
                // here SO.
                oSum.setSourceType(1);
                oSum.setId(cur.getInt(cur.getColumnIndex("Id")));
                oSum.setOrderType("SO");
                String descStr = "Factory Order booking for " + cur.getString(cur.getColumnIndex("CustName"));
                descStr += "(" + cur.getString(cur.getColumnIndex("CustCode"))+ ") for Item ";
                descStr += cur.getString(cur.getColumnIndex("ItemCode")) + "-";
                descStr += cur.getString(cur.getColumnIndex("Variant")) + ", QTY:";
                // Formats the quantity with two decimals in the default locale, so 12.5 becomes
                // 12.50, with the decimal separator following device settings.
                String qty = String.format("%.2f", cur.getFloat(cur.getColumnIndex("ItemQty")));
                descStr += qty;
                oSum.setDescription(descStr);
                // Remarks join the order number and the error message with one space between them.
                String remStr = cur.getString(cur.getColumnIndex("ord_number")) + " ";
                remStr += cur.getString(cur.getColumnIndex("errormsg"));
                oSum.setRemarks(remStr);
                oSum.setStatus(cur.getString(cur.getColumnIndex("ord_status")));
                oSum.setCreatedDate(cur.getString(cur.getColumnIndex("CrDt")));

                recList.add(oSum);
            } while (cur.moveToNext());
        }
        cur.close();
        //###########################################################################################

        //DEPOT #####################################################################################
        String query2 = "SELECT * FROM " + "DepOrderTranData" + " ORDER BY "
                + "CrDt"
                + " DESC ";
        // Depot rows are typed DO and, like factory rows, keep their status in ord_status and the
        // order number in ord_number.
        Cursor cur2 = db.rawQuery(query2, null);

        if (cur2.moveToFirst()) {
            do {
                oSum = new HistoryItem();
                oSum.setSourceType(1);
                oSum.setId(cur2.getInt(cur2.getColumnIndex("Id")));
                oSum.setOrderType("DO");
                String descStr = "Depot Order booking for " + cur2.getString(cur2.getColumnIndex("CustName"));
                // Depot rows use different column names (cust_code, item_Code, variant, qty) from
                // the factory table, so the two blocks cannot share one reader.
                descStr += "(" + cur2.getString(cur2.getColumnIndex("cust_code"))+ ") for Item ";
                descStr += cur2.getString(cur2.getColumnIndex("item_Code")) + "-";
                descStr += cur2.getString(cur2.getColumnIndex("variant")) + ", QTY:";
                String qty = String.format("%.2f", cur2.getFloat(cur2.getColumnIndex("qty")));
                descStr += qty;
                oSum.setDescription(descStr);
                String remStr = cur2.getString(cur2.getColumnIndex("ord_number")) + " ";
                remStr += cur2.getString(cur2.getColumnIndex("errormsg"));
                oSum.setRemarks(remStr);
                oSum.setStatus(cur2.getString(cur2.getColumnIndex("ord_status")));
                oSum.setCreatedDate(cur2.getString(cur2.getColumnIndex("CrDt")));

                recList.add(oSum);
            } while (cur2.moveToNext());
        }
        cur2.close();
        //###########################################################################################

        //STOCK TRANSFER ############################################################################
        String query3 = " SELECT * FROM " + "StOrderTranData" + " ORDER BY "
                + "CrDt"
                + " DESC ";
        // Stock transfer rows are typed STO; item, variant and quantity come from Item, Variant
        // and Qty.
        Cursor cur3 = db.rawQuery(query3, null);

        if (cur3.moveToFirst()) {
            do {
                oSum = new HistoryItem();
                oSum.setSourceType(1);
                // This table's key column is read as lowercase id.
                oSum.setId(cur3.getInt(cur3.getColumnIndex("id")));
                oSum.setOrderType("STO");
                // Each row triggers a separate OuDao lookup to get the name, so the cost grows
                // with the row count. The lookup's result must not be null for getOuName to succeed.
                String descStr = "Stock Transfer Order booking for "
                        + new OuDao().findByOuId(cur3.getString(cur3.getColumnIndex("ouid"))).getOuName();
                // The ouid appears twice: once resolved to a name by the lookup above and once raw
                // inside the parentheses.
                descStr += "(" + cur3.getString(cur3.getColumnIndex("ouid"))+ ") for Item ";
                descStr += cur3.getString(cur3.getColumnIndex("Item")) + "-";
                descStr += cur3.getString(cur3.getColumnIndex("Variant")) + ", QTY:";
                String qty = String.format("%.2f", cur3.getFloat(cur3.getColumnIndex("Qty")));
                descStr += qty;
                oSum.setDescription(descStr);
                String remStr = cur3.getString(cur3.getColumnIndex("ord_number")) + " ";
                remStr += cur3.getString(cur3.getColumnIndex("errormsg"));
                oSum.setRemarks(remStr);
                oSum.setStatus(cur3.getString(cur3.getColumnIndex("ord_status")));
                oSum.setCreatedDate(cur3.getString(cur3.getColumnIndex("CrDt")));

                recList.add(oSum);
            } while (cur3.moveToNext());
        }
        cur3.close();
        //###########################################################################################

        //ADHOC #####################################################################################
        String query4 = " SELECT * FROM " + "AdhocTranData" + " ORDER BY " + "CrDt"
                + " DESC ";
        // Adhoc rows are typed ADHOC and take their customer code from cust_Code, which is also
        // used for the name lookup below.
        Cursor cur4 = db.rawQuery(query4, null);

        if (cur4.moveToFirst()) {
            do {
                oSum = new HistoryItem();
                oSum.setSourceType(1);
                oSum.setId(cur4.getInt(cur4.getColumnIndex("Id")));
                oSum.setOrderType("ADHOC");
                // The result of findByCustNo is concatenated as it is, so its string form goes
                // straight into the description.
                String descStr = "Adhoc for " + new CustomerCodeTable().findByCustNo(cur4.getString(cur4.getColumnIndex("cust_Code")));
                descStr += "(" + cur4.getString(cur4.getColumnIndex("cust_Code"))+ ") for Item ";
                // Adhoc descriptions carry no variant. Remarks use Check_Norms in place of an
                // order number, and status comes from the status column, not ord_status.
                descStr += cur4.getString(cur4.getColumnIndex("Item")) + ", QTY:";
                String qty = String.format("%.2f", cur4.getFloat(cur4.getColumnIndex("Qty")));
                descStr += qty;
                oSum.setDescription(descStr);
                String remStr = cur4.getString(cur4.getColumnIndex("Check_Norms")) + " ";
                remStr += cur4.getString(cur4.getColumnIndex("errormsg"));
                oSum.setRemarks(remStr);
                oSum.setStatus(cur4.getString(cur4.getColumnIndex("status")));
                oSum.setCreatedDate(cur4.getString(cur4.getColumnIndex("CrDt")));

                recList.add(oSum);
            } while (cur4.moveToNext());
        }
        cur4.close();
        //###########################################################################################

        //DCR #######################################################################################
        String query5 = " SELECT * FROM " + "DCRTranData" + " ORDER BY " + "CrDt"
                + " DESC ";
        // DCR rows are typed DCR and only describe the customer name and code.
        Cursor cur5 = db.rawQuery(query5, null);

        if (cur5.moveToFirst()) {
            do {
                oSum = new HistoryItem();
                oSum.setSourceType(1);
                oSum.setId(cur5.getInt(cur5.getColumnIndex("Id")));
                oSum.setOrderType("DCR");
                String descStr = "DCR for " + cur5.getString(cur5.getColumnIndex("CustName"));
                descStr += "(" + cur5.getString(cur5.getColumnIndex("CustCode"))+ ")";
                oSum.setDescription(descStr);
                // Remarks repeat the description and append errormsg directly with no separator.
                // DCR rows carry no item or quantity.
                String remStr = descStr + cur5.getString(cur5.getColumnIndex("errormsg"));
                oSum.setRemarks(remStr);
                oSum.setStatus(cur5.getString(cur5.getColumnIndex("status")));
                oSum.setCreatedDate(cur5.getString(cur5.getColumnIndex("CrDt")));

                recList.add(oSum);
            } while (cur5.moveToNext());
        }
        cur5.close();
        //###########################################################################################

        //CUSTOMER QUERY ############################################################################
        String query6 = " SELECT * FROM " + "CustomerQueryTranData" + " ORDER BY "
                + "CrDt"
                + " DESC ";
        // Customer query rows are typed CUSTOMERQUERY and, like DCR rows, read their status from
        // status rather than ord_status.
        Cursor cur6 = db.rawQuery(query6, null);

        if (cur6.moveToFirst()) {
            do {
                oSum = new HistoryItem();
                oSum.setSourceType(1);
                oSum.setId(cur6.getInt(cur6.getColumnIndex("Id")));
                oSum.setOrderType("CUSTOMERQUERY");
                String descStr = "Customer Query for " + cur6.getString(cur6.getColumnIndex("CustName"));
                descStr += "(" + cur6.getString(cur6.getColumnIndex("CustCode"))+ ")";
                oSum.setDescription(descStr);
                // Built the same way as the DCR remarks: the description followed straight by
                // errormsg.
                String remStr = descStr + cur6.getString(cur6.getColumnIndex("errormsg"));
                oSum.setRemarks(remStr);
                oSum.setStatus(cur6.getString(cur6.getColumnIndex("status")));
                oSum.setCreatedDate(cur6.getString(cur6.getColumnIndex("CrDt")));

                recList.add(oSum);
            } while (cur6.moveToNext());
        }
        cur6.close();
        //###########################################################################################

        DatabaseManager.getInstance().closeDatabase();

        // Collections.sort is stable, so rows with equal CrDt keep the block order: factory first,
        // then depot, stock transfer, adhoc, DCR and customer query.
        Collections.sort(recList, new OrderDateComparator());

        return recList;
    }

}
