/*
 * Shows ship-to entries, each as an id and an address, in a list that a text filter can narrow. It
 * uses the same scheme as the order request adapter. getCount and getItem read filteredShipIds,
 * which ShipIdFilter replaces with each result. allShipIds stays null until the filter's first run
 * copies the starting list into it. getView reuses recycled rows through a ViewHolder tag and sets
 * both text views from the item at that position.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import app.db.model.ShipId;

import com.selrelia.R;

import java.util.List;

public class ShipIdAdapter extends ArrayAdapter<ShipId> implements Filterable {

    /**
     * The rows now shown. It starts as the constructor's list and each published filter result
     * replaces it.
     */
    List<ShipId> filteredShipIds = null;
    /**
     * The full list, used as the source for every filter run. It is set once, on the filter's
     * first run.
     */
    List<ShipId> allShipIds = null;

    public ShipIdAdapter(Context context, int textViewResourceId, List<ShipId> objects) {
        super(context, textViewResourceId, objects);

        filteredShipIds = objects;
    }

    @Override
    public int getCount() {
        return filteredShipIds.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter; the lists it works on are held by this adapter.
        Filter filter = new ShipIdFilter(this);
        return filter;
    }

    @Override
    public ShipId getItem(int position) {
        return filteredShipIds.get(position);
    }

    public static class ViewHolder {
        public TextView shipIdView;
        public TextView addressView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        // A row is inflated and its views are looked up only when nothing is recycled. A reused
        // row gets its cached views back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.shipid_list, null);
            viewHolder = new ViewHolder();
            viewHolder.shipIdView = (TextView) rowView.findViewById(R.id.txtShipId);
            viewHolder.addressView = (TextView) rowView.findViewById(R.id.txtAddress);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The position indexes the filtered list, through the overridden getItem.
        ShipId data = getItem(position);
        viewHolder.shipIdView.setText(data.getShipId());
        viewHolder.addressView.setText(data.getAddress());

        return rowView;
    }

}
