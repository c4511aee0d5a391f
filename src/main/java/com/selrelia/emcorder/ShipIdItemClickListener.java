/*
 * Returns the tapped ship ID to the calling activity. It reads the ShipId row at the tapped
 * position, puts its ID under the "ShipId" extra, sets RESULT_OK and closes the search screen.
 */
package com.selrelia.emcorder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import app.db.model.ShipId;

class ShipIdItemClickListener implements AdapterView.OnItemClickListener {
    final searchShipID activity;

    ShipIdItemClickListener(searchShipID activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ShipId selectedShip = (ShipId) parent.getItemAtPosition(position);
        Intent resultIntent = new Intent();
        resultIntent.putExtra("ShipId", selectedShip.getShipId());
        activity.setResult(Activity.RESULT_OK, resultIntent);
        activity.finish();
    }
}
