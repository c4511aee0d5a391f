/*
 * Reloads the variant spinner whenever a selection arrives, using the current item-code choice,
 * then may preselect a variant from a pending order or an order request.
 */
package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

import app.database.FactoryOrderDao;
import app.db.model.LookupItem;

class VariantSelectedListener implements AdapterView.OnItemSelectedListener {
    final FactoryOrderFragment fragment;

    VariantSelectedListener(FactoryOrderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The item code is read from the fragment's itemCodeSpinner, not from parent or position.
        DropdownSpinnerLoader loader = new DropdownSpinnerLoader("variant", ((LookupItem) this.fragment.itemCodeSpinner.getSelectedItem()).getCode(), this.fragment.variantSpinner, fragment.getActivity());

        if(MainActivity.pendingOrderType=="SO"&& MainActivity.pendingOrderData !="")
        {
            FactoryOrderDao fdao=new FactoryOrderDao();
            // Pending SO order: the variant comes from the stored factory order looked up by the
            // pending id.
            loader.selectSpinnerItem(this.fragment.variantSpinner,fdao.getOrderById(MainActivity.pendingOrderData).getVariant());
        }
        else if (this.fragment.fromOrderRequest == 1) {
            // One-shot preselect for an order request; clearing the flag and value afterwards
            // stops later item changes from forcing the same variant.
            loader.selectSpinnerItem(this.fragment.variantSpinner, this.fragment.pendingVariant);
            this.fragment.fromOrderRequest = 0;
            this.fragment.pendingVariant = "";
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
