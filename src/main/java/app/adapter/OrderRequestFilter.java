/*
 * Narrows OrderRequestAdapter2's rows by a text key, reading and writing the adapter's
 * package-private list fields directly. performFiltering runs on the Filter's worker thread and
 * builds a new list of matches from allOrders. publishResults then runs on the UI thread, puts
 * that list into filteredOrders and tells the list to redraw. The first run stores the adapter's
 * current list as allOrders, and that snapshot is the source for every later key.
 */
package app.adapter;

import android.widget.Filter;

import app.db.model.OrderRequest2;

import java.util.ArrayList;
import java.util.List;

class OrderRequestFilter extends Filter {
    final OrderRequestAdapter2 adapter;

    OrderRequestFilter(OrderRequestAdapter2 adapter) {
        super();
        this.adapter = adapter;
    }


    @Override
    protected FilterResults performFiltering(CharSequence key) {

        FilterResults results = new FilterResults();
        ArrayList<OrderRequest2> filteredOrders = new ArrayList<>();

        // This snapshot must come before the loop. Without it, allOrders would stay null and
        // nothing could match.
        if(adapter.allOrders == null) {
            adapter.allOrders = adapter.filteredOrders;
        }

        // An empty key matches every order, because contains("") is true for any string. A key of
        // "" therefore restores the full list.
        if (key != null) {
            if (adapter.allOrders != null && adapter.allOrders.size() > 0) {
                for (OrderRequest2 order : adapter.allOrders) {
                    // The match ignores case. An order is kept when the key occurs in its customer
                    // code, ship-to code, item code or sale purpose.
                    if (order.getCustCode().toLowerCase().contains(key.toString().toLowerCase()) || order.getShipId().toLowerCase().contains(key.toString().toLowerCase())
                            || order.getItemCode().toLowerCase().contains(key.toString().toLowerCase()) || order.getSalePurpose().toLowerCase().contains(key.toString().toLowerCase())) {
                        filteredOrders.add(order);
                    }
                }
            }
            // For example, the key "s1" keeps an order whose ship-to code is "S1", because both
            // sides are lowercased before contains.
            results.values = filteredOrders;
        }
        return results;
    }

    @Override
    protected void publishResults(CharSequence constraint,
                                  FilterResults results) {
        // The cast holds because performFiltering puts an ArrayList into values.
        adapter.filteredOrders = (ArrayList<OrderRequest2>) results.values;
        adapter.notifyDataSetChanged();
    }
}
