/*
 * Returns the tapped pending-order row to the calling activity and closes the search screen. The
 * row's type and the result keys depend on the "searchType" extra of the intent that started
 * searchPendingorder. "NTPO" rows are read as OrderRequest and "ORDERREQUEST" rows as
 * OrderRequest2, with each field put into an extra prefixed "ntpo_" or "ordreq_". Every path ends
 * with RESULT_OK and finish.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.db.model.OrderRequest;
import app.db.model.OrderRequest2;

class PendingOrderItemListener implements AdapterView.OnItemClickListener {
    final searchPendingorder pendingOrder;

    PendingOrderItemListener(searchPendingorder activity) {
        pendingOrder = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        // With no starting intent there is no search type, so an empty result is returned, still
        // as RESULT_OK.
        if (pendingOrder.searchIntent == null) {
            pendingOrder.setResult(Activity.RESULT_OK, intent);
            pendingOrder.finish();
            return;
        }
        if (pendingOrder.searchIntent.getStringExtra("searchType").equals("NTPO")) {
            // The cast assumes the list holds OrderRequest rows whenever the search type is
            // "NTPO"; any other row type throws ClassCastException.
            OrderRequest orderRequest = (OrderRequest) parent.getItemAtPosition(position);
            intent.putExtra("searchType", "NTPO");
            intent.putExtra("ntpo_apprQty", orderRequest.getApprQty());
            intent.putExtra("ntpo_item", orderRequest.getItem());
            intent.putExtra("ntpo_poDate", orderRequest.getPoDate());
            intent.putExtra("ntpo_poNo", orderRequest.getPoNo());
            intent.putExtra("ntpo_price", orderRequest.getPrice());
            intent.putExtra("ntpo_rem_Qty", orderRequest.getRemQty());
            intent.putExtra("ntpo_variant", orderRequest.getVariant());
        } else if (pendingOrder.searchIntent.getStringExtra("searchType").equals("ORDERREQUEST")) {
            OrderRequest2 orderRequest2 = (OrderRequest2) parent.getItemAtPosition(position);
            intent.putExtra("searchType", "ORDERREQUEST");
            intent.putExtra("ordreq_Req_no", orderRequest2.getReqNo());
            intent.putExtra("ordreq_Cust_Code", orderRequest2.getCustCode());
            intent.putExtra("ordreq_Ship_id", orderRequest2.getShipId());
            intent.putExtra("ordreq_Sale_purpose", orderRequest2.getSalePurpose());
            intent.putExtra("ordreq_Item_Code", orderRequest2.getItemCode());
            intent.putExtra("ordreq_Variant", orderRequest2.getVariant());
            // The requested quantity is the only value turned into text here; for example 12.5f
            // goes in as "12.5".
            intent.putExtra("ordreq_Req_qty", Float.toString(orderRequest2.getReqQty()));
            intent.putExtra("ordreq_Trans_Mode", orderRequest2.getTransMode());
            intent.putExtra("ordreq_Rake_load_type", orderRequest2.getRakeLoadType());
            intent.putExtra("ordreq_Trucktype", orderRequest2.getTruckType());
            intent.putExtra("ordreq_Freight_method", orderRequest2.getFreightMethod());
            intent.putExtra("ordreq_Sales_chn", orderRequest2.getSalesChannel());
            intent.putExtra("ordreq_SupplyPointType", orderRequest2.getSupplyPointType());
            intent.putExtra("ordreq_Supplypoint", orderRequest2.getSupplyPoint());
            intent.putExtra("ordreq_Supplywarehouse", orderRequest2.getSupplyWarehouse());
            intent.putExtra("ordreq_Add1", orderRequest2.getAdd1());
            intent.putExtra("ordreq_Add2", orderRequest2.getAdd2());
        }
        // Any other search type falls through to here, returning RESULT_OK with an intent that
        // carries no extras.
        pendingOrder.setResult(Activity.RESULT_OK, intent);
        pendingOrder.finish();
    }
}
