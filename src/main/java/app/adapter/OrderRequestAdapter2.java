/*
 * Shows order requests in a list whose rows a text filter can narrow. getCount and getItem read
 * the adapter's own filteredOrders field, not the base adapter's list, so when the filter replaces
 * that field the list changes. getView builds or reuses a row, keeps its two text views in a
 * ViewHolder stored as the row's tag, and fills them from the item at that position. allOrders
 * starts as null and is filled by OrderRequestFilter on its first run.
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

import app.db.model.OrderRequest2;

import com.selrelia.R;

import java.util.List;

public class OrderRequestAdapter2 extends ArrayAdapter<OrderRequest2> implements Filterable {

    /**
     * The rows now shown. It starts as the constructor's list and each published filter result
     * replaces it, so every row count and lookup follows the last filter.
     */
    List<OrderRequest2> filteredOrders = null;
    /**
     * The full, unfiltered list. It stays null until the first filter run copies filteredOrders
     * into it, so later keys are matched against every order, not the previous matches.
     */
    List<OrderRequest2> allOrders = null;

    public OrderRequestAdapter2(Context context, int textViewResourceId, List<OrderRequest2> objects) {
        super(context, textViewResourceId, objects);

        filteredOrders = objects;
    }

    @Override
    public int getCount() {
        return filteredOrders.size();
    }

    @Override
    public Filter getFilter() {
        // Each call makes a new filter, but all of its state lives in the adapter's two list
        // fields.
        Filter filter = new OrderRequestFilter(this);
        return filter;
    }

    @Override
    public OrderRequest2 getItem(int position) {
        return filteredOrders.get(position);
    }

    /**
     * Holds a row's text views so that reused rows skip the findViewById lookups.
     */
    public static class ViewHolder {
        public TextView requestIdView;
        public TextView detailView;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        // A null convertView means there is no recycled row to reuse. The layout is inflated once
        // and its views are cached in the tag; a reused row already carries that tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.orderrequest_list, null);
            viewHolder = new ViewHolder();
            viewHolder.requestIdView = (TextView) rowView.findViewById(R.id.tvReqId);
            viewHolder.detailView = (TextView) rowView.findViewById(R.id.tvOrdReqDet);
            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Reads from filteredOrders through getItem, so each position indexes the filtered rows.
        OrderRequest2 data = getItem(position);
        viewHolder.requestIdView.setText(data.getReqNo());
        // For example, codes C1, S1 and I1 with quantity 2.5 and sale purpose Open give "C1 | S1 |
        // I1 | 2.5 | Open".
        String detail = data.getCustCode() + " | " + data.getShipId() + " | " + data.getItemCode() + " | " +  Float.toString(data.getReqQty()) + " | " + data.getSalePurpose();
        viewHolder.detailView.setText(detail);

        return rowView;
    }

}
