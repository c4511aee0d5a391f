package com.selrelia.emcorder;

import android.view.View;
import android.widget.AdapterView;

/**
 * Reloads the variant dropdown for the chosen item, keyed by the item's toString text, and selects
 * the picked PO's variant once one is set.
 */
class VariantSelectedListener2 implements AdapterView.OnItemSelectedListener {
    final DepotOrderFragment2 owner;

    VariantSelectedListener2(DepotOrderFragment2 owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        DropdownSpinnerLoader spinnerLoader = new DropdownSpinnerLoader("variant", owner.itemSpinner.getSelectedItem().toString(), owner.variantSpinner, owner.getActivity());
        if (owner.selectedVariant != null) spinnerLoader.selectSpinnerItem(owner.variantSpinner, owner.selectedVariant);
    }

    /**
     * Variants are left as they were.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
