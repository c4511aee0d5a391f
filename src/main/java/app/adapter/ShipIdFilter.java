/*
 * Narrows ShipIdAdapter's rows by a key without regard to case. On the worker thread it collects
 * matches from the adapter's full list, and on the UI thread it publishes them as the adapter's
 * current list and asks the list to redraw. The first run stores the starting list as the full
 * list.
 */
package app.adapter;

import android.widget.Filter;

import app.db.model.ShipId;

import java.util.ArrayList;
import java.util.List;

class ShipIdFilter extends Filter {
    final ShipIdAdapter adapter;

    ShipIdFilter(ShipIdAdapter adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    protected FilterResults performFiltering(CharSequence key) {

        FilterResults results = new FilterResults();
        ArrayList<ShipId> filteredShipIds = new ArrayList<>();

        // Stores the full list once. After that, each key searches every entry and not the last
        // result.
        if (adapter.allShipIds == null) {
            adapter.allShipIds = adapter.filteredShipIds;
        }

        if (key != null) {
            if (adapter.allShipIds != null && adapter.allShipIds.size() > 0) {
                for (ShipId shipId : adapter.allShipIds) {
                    // An entry is kept when the key occurs in its id or its address. For example,
                    // the key "road" keeps an entry with the address "5 Mill Road".
                    if (shipId.getShipId().toLowerCase().contains(key.toString().toLowerCase()) || shipId.getAddress().toLowerCase().contains(key.toString().toLowerCase())){
                        filteredShipIds.add(shipId);
                    }
                }
            }
            results.values = filteredShipIds;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint,
                                  FilterResults results) {
        // Replacing the adapter's list and then calling notifyDataSetChanged makes getCount and
        // getView use the new rows.
        adapter.filteredShipIds = (ArrayList<ShipId>) results.values;
        adapter.notifyDataSetChanged();
    }
}
