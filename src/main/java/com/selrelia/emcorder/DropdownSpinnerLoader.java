/*
 * Fills Android spinners with LookupItem lists chosen by a string key and can later select an
 * entry by its shown text. Each constructor picks a list in a switch, either from a DAO or built
 * in place. It wraps the list in an ArrayAdapter with the platform's simple spinner layouts and
 * sets that adapter on the spinner, so a spinner must be loaded before selectSpinnerItem can find
 * anything in it. The filtered constructor knows five DAO-backed keys. The other constructor
 * handles those same five with "%%" as the filter, plus every other key.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import app.database.CancelReasonDao;
import app.database.CarrierCodeDao;
import app.database.CustomerTypeTable;
import app.database.FreightMethodDao;
import app.database.ItemDao;
import app.database.OuDao;
import app.database.RakeLoadTypeDao;
import app.database.SalePurposeDao;
import app.database.ServiceItemDao;
import app.database.SupplyPointDao;
import app.database.TransModeDao;
import app.database.TruckTypeDao;
import app.database.VariantDao;
import app.database.WareHouseDao;
import app.db.model.LookupItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a Spinner from a lookup source as a side effect of construction; callers may discard the
 * instance.
 */
public class DropdownSpinnerLoader {

    /**
     * The filter is passed straight to the chosen DAO. An unknown resourceType leaves the spinner
     * with an empty adapter, and a null one throws NullPointerException from the String switch.
     */
    public DropdownSpinnerLoader(String resourceType, String filter, Spinner spinner, Activity activity) {
        // Starts as an empty list, so the adapter still gets a list when no case matches.
        List<LookupItem> items = new ArrayList<>();
        items.clear();

        // Each matching case replaces the list with the one its DAO returns, and that returned
        // list is what the adapter is given.
        switch (resourceType) {
            case "variant":
                items = new VariantDao().findByItemCode(filter);
                break;
            case "serviceitem":
                items = new ServiceItemDao().getLookupsByOu(filter);
                break;
            case "supplypoint":
                items = new SupplyPointDao().findNamesByOu(filter);
                break;
            case "warehouse":
                items = new WareHouseDao().findLookupByOu(filter);
                break;
            case "carrier":
                items = new CarrierCodeDao().findLookupByOu(filter);
                break;
            default:
                // do nothing
        }

        // ArrayAdapter shows each LookupItem through its toString(), so that is also what
        // selectSpinnerItem and the "DEALER" checks compare against.
        ArrayAdapter<LookupItem> itemAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_spinner_item, items);
        // Without this call, the open dropdown rows would reuse simple_spinner_item, the layout of
        // the closed spinner.
        itemAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // Setting an adapter replaces any earlier one, so loading the same spinner again drops its
        // previous entries and selection.
        spinner.setAdapter(itemAdapter);
    }

    /**
     * Same as the filtered constructor, but with no caller filter: DAO-backed cases pass "%%", and
     * the fixed lists are built here. Keys must match exactly, including the spelling
     * "frieghtmethod".
     */
    public DropdownSpinnerLoader(String dropdown, Spinner spinner, Activity activity) {
        // Starts empty so the adapter has a list even when no case matches. The switch below has
        // no default, so an unknown key leaves the spinner empty.
        List<LookupItem> allItems = new ArrayList<>();
        allItems.clear();

        switch(dropdown) {
            case "item":
                allItems = new ItemDao().getLookups();
                break;
            case "variant":
                // The five DAO-backed keys shared with the filtered constructor are given "%%"
                // here instead of a caller value.
                allItems = new VariantDao().findByItemCode("%%");
                break;
            case "serviceitem":
                allItems = new ServiceItemDao().getLookupsByOu("%%");
                break;
            case "transportmode":
                allItems = new TransModeDao().getValues();
                break;
            case "rakeloadtype":
                allItems = new RakeLoadTypeDao().getLookups();
                break;
            case "trucktype":
                allItems = new TruckTypeDao().getValues();
                break;
            // Callers must pass this spelling; "freightmethod" would fall through and leave the
            // spinner empty.
            case "frieghtmethod":
                allItems = new FreightMethodDao().getFreightMethodNames();
                break;
            // A Spinner selects position 0 by default, so "3" is preselected.
            case "priority":
                allItems.add(new LookupItem("3", "3"));
                allItems.add(new LookupItem("2", "2"));
                allItems.add(new LookupItem("1", "1"));
                break;
            case "salepurpose":
                allItems = new SalePurposeDao().getLookups();
                break;
            case "depot":
                allItems = new OuDao().getUnits();
                break;
            case "cancelreason":
                allItems = new CancelReasonDao().findLookups();
                break;
            case "supplypoint":
                allItems = new SupplyPointDao().findNamesByOu("%%");
                break;
            case "warehouse":
                allItems = new WareHouseDao().findLookupByOu("%%");
                break;
            case "carrier":
                allItems = new CarrierCodeDao().findLookupByOu("%%");
                break;
            case "paymentmode":
                // Each entry's code and text are the same, so "DD" is both what is shown and what
                // a caller reads from the item.
                allItems.add(new LookupItem("CHEQUE", "CHEQUE"));
                allItems.add(new LookupItem("DD", "DD"));
                allItems.add(new LookupItem("NEFT", "NEFT"));
                allItems.add(new LookupItem("RTGS", "RTGS"));
                allItems.add(new LookupItem("CASH", "CASH"));
                allItems.add(new LookupItem("OTHERS", "OTHERS"));
                break;
            // These lists start with an empty entry, so a fresh form has the blank entry
            // preselected rather than a real answer.
            case "shoppaint":
                allItems.add(new LookupItem("", ""));
                // Only the text is shown, and the code can differ from it. Choosing "NOT REQUIRED"
                // yields "NR", and "FADED" yields "FD", as the DCR test expects in its sent JSON.
                allItems.add(new LookupItem("Y", "YES"));
                allItems.add(new LookupItem("NO", "NO"));
                allItems.add(new LookupItem("NR", "NOT REQUIRED"));
                allItems.add(new LookupItem("FD", "FADED"));
                break;
            // Same five entries as shoppaint, blank entry first.
            case "dealercertificate":
                allItems.add(new LookupItem("", ""));
                allItems.add(new LookupItem("Y", "YES"));
                allItems.add(new LookupItem("NO", "NO"));
                allItems.add(new LookupItem("NR", "NOT REQUIRED"));
                allItems.add(new LookupItem("FD", "FADED"));
                break;
            // Same five entries as shoppaint, blank entry first.
            case "dealerboard":
                allItems.add(new LookupItem("", ""));
                allItems.add(new LookupItem("Y", "YES"));
                allItems.add(new LookupItem("NO", "NO"));
                allItems.add(new LookupItem("NR", "NOT REQUIRED"));
                allItems.add(new LookupItem("FD", "FADED"));
                break;
            case "customertype":
                // These labels come from the database, and CustomerQueryTypeListener compares the
                // selected text against "DEALER" ignoring case.
                allItems = new CustomerTypeTable().findAllLabels();
                break;

            // Same five entries as shoppaint, blank entry first.
            case "inshopbrand":
                allItems.add(new LookupItem("", ""));
                allItems.add(new LookupItem("Y", "YES"));
                allItems.add(new LookupItem("NO", "NO"));
                allItems.add(new LookupItem("NR", "NOT REQUIRED"));
                allItems.add(new LookupItem("FD", "FADED"));
                break;

            case "reports":
                // Code and text are identical for every report, so the shown text can be matched
                // directly.
                allItems.add(new LookupItem("Sales and Collection", "Sales and Collection"));
                allItems.add(new LookupItem("Pending Order (Depot)", "Pending Order (Depot)"));
                allItems.add(new LookupItem("Orders Booked Checklist", "Orders Booked Checklist"));
                allItems.add(new LookupItem("Customer OS (Bucket wise)", "Customer OS (Bucket wise)"));
                allItems.add(new LookupItem("Cheque Bouncing", "Cheque Bouncing"));
                allItems.add(new LookupItem("Depot Stock", "Depot Stock"));
                allItems.add(new LookupItem("Stock Transfer Pending", "Stock Transfer Pending"));
                allItems.add(new LookupItem("Invoices and Receipts - Datewise", "Invoices and Receipts - Datewise"));
                allItems.add(new LookupItem("Pending Order", "Pending Order"));
                allItems.add(new LookupItem("DCR Checklist", "DCR Checklist"));
                break;
            case "querycategory":
                // Codes differ from the shown text. "QUALITY RELATED" carries "C0002", which is
                // the CatagoryCode the customer query test expects to be sent.
                allItems.add(new LookupItem("C0001", "PRODUCT RELATED"));
                allItems.add(new LookupItem("C0002", "QUALITY RELATED"));
                allItems.add(new LookupItem("C0003", "STATEMENT RELATED"));
                break;
            case "dcractivity":
                allItems.add(new LookupItem("Market Visit - Dealers", "Market Visit - Dealers"));
                allItems.add(new LookupItem("Market Visit - Others", "Market Visit - Others"));
                allItems.add(new LookupItem("Clearing and Forwarding Work", "Clearing and Forwarding Work"));
                allItems.add(new LookupItem("Administrative Work", "Administrative Work"));
                break;
            case "checknorms":
                // "N" is first and so preselected, which is why the adhoc test has to choose "Y"
                // explicitly.
                allItems.add(new LookupItem("N", "N"));
                allItems.add(new LookupItem("Y", "Y"));
                break;
        }

        ArrayAdapter<LookupItem> adapter = new ArrayAdapter<LookupItem>(activity, android.R.layout.simple_spinner_item, allItems);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /**
     * Selects the first item whose toString() equals value. If nothing matches, or value is null,
     * the current selection is left unchanged.
     */
    public void selectSpinnerItem(Spinner spinner, String value) {
        // Linear scan over the adapter. For the "priority" list, a value of "1" is found at
        // position 2.
        for (int i = 0; i < spinner.getCount(); i++) {
            String itemText = spinner.getItemAtPosition(i).toString();
            if (itemText.equals(value)) {
                // When the position actually changes, the spinner's OnItemSelectedListener runs
                // for the newly selected item.
                spinner.setSelection(i);
                break;
            }
        }
    }
}
