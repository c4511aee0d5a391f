/*
 * Saves the user's picks on the defaults screen. For each of thirteen spinners it takes the
 * selected model object, sets one flag field on it to 1 and writes it back through its DAO. The
 * field differs by type: isDefault for most, and count, sequence or position for others. Any
 * failure ends with a message dialog and no success dialog; otherwise a success dialog is shown
 * that can only be closed with its button.
 */
package com.selrelia.emcorder;

import android.util.Log;
import android.view.View;

import com.selrelia.utils.MessageDialog;

class SetDefaultClickListener implements View.OnClickListener {
    final SetDefaultFragment fragment;

    SetDefaultClickListener(SetDefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // One try covers all thirteen updates. If one throws, for example on a null selection from
        // an empty spinner, the later updates are skipped, the earlier ones stay saved, and a
        // failure message takes the place of the success dialog.
        try {

            app.database.SupplyPointDao supplyPointTable = new app.database.SupplyPointDao();
            // The cast must match the element type of the adapter the fragment put on this
            // spinner; a mismatch throws ClassCastException, which the catch below turns into the
            // failure message.
            app.db.model.SupplyPoint sp = (app.db.model.SupplyPoint) fragment.supplyPointSpinner.getSelectedItem();
            // Only the selected object is changed and passed to update here; this code touches no
            // other row of the table.
            sp.setIsDefault(1);
            supplyPointTable.update(sp);

            app.database.WareHouseDao wareHouseTable = new app.database.WareHouseDao();
            app.db.model.WareHouse wh = (app.db.model.WareHouse) fragment.warehouseSpinner.getSelectedItem();
            wh.setCount(1);
            wareHouseTable.update(wh);

            app.database.ServiceItemDao serviceItemTable = new app.database.ServiceItemDao();
            app.db.model.ServiceItem si = (app.db.model.ServiceItem) fragment.serviceItemSpinner.getSelectedItem();
            si.setIsDefault(1);
            serviceItemTable.update(si);

            app.database.CarrierCodeDao carCodeTable = new app.database.CarrierCodeDao();
            app.db.model.TruckType cc = (app.db.model.TruckType) fragment.carrierCodeSpinner.getSelectedItem();
            cc.setCount(1);
            carCodeTable.update(cc);

            app.database.TruckTypeDao truckTypeTable = new app.database.TruckTypeDao();
            app.db.model.TruckType2 tt = (app.db.model.TruckType2) fragment.truckTypeSpinner.getSelectedItem();
            tt.setIsDefault(1);
            truckTypeTable.update(tt);

            app.database.SalePurposeDao sPurposeTable = new app.database.SalePurposeDao();
            app.db.model.SalePurpose sp2 = (app.db.model.SalePurpose) fragment.salePurposeSpinner.getSelectedItem();
            sp2.setIsDefault(1);
            sPurposeTable.update(sp2);

            app.database.ItemDao itemTable = new app.database.ItemDao();
            app.db.model.Item2 item = (app.db.model.Item2) fragment.itemSpinner.getSelectedItem();
            item.setIsDefault(1);
            itemTable.update(item);

            app.database.TransModeDao transModeTable = new app.database.TransModeDao();
            app.db.model.TransMode tm = (app.db.model.TransMode) fragment.transModeSpinner.getSelectedItem();
            tm.setIsDefault(1);
            transModeTable.update(tm);

            app.database.FreightMethodDao frtMetodTable = new app.database.FreightMethodDao();
            app.db.model.FrtMethod fm = (app.db.model.FrtMethod) fragment.freightMethodSpinner.getSelectedItem();
            fm.setIsDefault(1);
            // FreightMethodDao saves through updateFreightMethod, not update like the others.
            frtMetodTable.updateFreightMethod(fm);

            app.database.OuDao ouTable = new app.database.OuDao();
            // The default operating unit comes from ouSpinner; selectOuSpinner, which drives the
            // dependent lists, is not saved.
            app.db.model.OperatingUnit ou = (app.db.model.OperatingUnit) fragment.ouSpinner.getSelectedItem();
            ou.setIsDefault(1);
            ouTable.update(ou);

            app.database.CancelReasonDao cancelReasonTable = new app.database.CancelReasonDao();
            app.db.model.CarrierCode cr = (app.db.model.CarrierCode) fragment.cancelReasonSpinner.getSelectedItem();
            cr.setSequence(1);
            cancelReasonTable.update(cr);

            app.database.RakeLoadTypeDao rakeLoadTypeTable = new app.database.RakeLoadTypeDao();
            app.db.model.RakeLoadType rl = (app.db.model.RakeLoadType) fragment.rakeLoadTypeSpinner.getSelectedItem();
            rl.setIsDefault(1);
            rakeLoadTypeTable.update(rl);

            app.database.CustomerTypeTable customerTypeTable = new app.database.CustomerTypeTable();
            app.db.model.CancelReason customerType = (app.db.model.CancelReason) fragment.customerTypeSpinner.getSelectedItem();
            customerType.setPosition(1);
            customerTypeTable.update(customerType);


        } catch (Exception ex) {
            // The exception is logged with its stack trace under tag "test" at info level before
            // the user sees the message.
            Log.i("test", "error", ex);
            new MessageDialog(fragment.getActivity()).show("EMC", "Default not set. Select a value in each list.", 2);
            // Returning here keeps the success dialog from appearing after a partial or failed
            // save.
            return;
        }

        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(
                fragment.getContext());
        // Setting Dialog Title
        builder.setTitle("Success");
        // Setting Dialog Message
        builder.setMessage("Default set successfully");
        // Not cancelable, so back presses and outside taps do not close it; only the Ok button
        // does.
        builder.setCancelable(false);
        builder.setPositiveButton("Ok",
                new NoOpDialogListener(this));
        android.support.v7.app.AlertDialog dialog = builder.create();
        dialog.show();
    }
}
