/*
 * Filters an OrderRequestAdapter's orders by a case-insensitive substring that may appear in the
 * item, PO number, remaining quantity or PO date. Each query searches the list first captured in
 * filteredItems, and publishResults swaps the adapter's visible list.
 */
package app.adapter;

import android.widget.Filter;

import app.db.model.OrderRequest;

import java.util.ArrayList;
import java.util.List;

class OrderFilter extends Filter
{
    final OrderRequestAdapter adapter;

    OrderFilter(OrderRequestAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint)
    {
        final FilterResults results = new FilterResults();
        List<OrderRequest> filteredList;

        // filteredItems is seeded from items only once, before any result is published, so it
        // keeps the unfiltered list for all later queries.
        if (adapter.filteredItems == null)
            adapter.filteredItems = adapter.items;

        if (constraint != null)
        {
            filteredList = new ArrayList<OrderRequest>();
            if (adapter.filteredItems != null && adapter.filteredItems.size() > 0)
            {
                for (OrderRequest order : adapter.filteredItems)
                {
                    // An order matches if any of the four fields contains the text. For example,
                    // 'a1' matches an order whose item is 'PA100' even if its PO number does not.
                    if ((order.getItem().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (order.getPoNo().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (order.getRemQty().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (order.getPoDate().toLowerCase().contains(constraint.toString().toLowerCase()))
                            )
                    {
                        filteredList.add(order);
                    }
                }
            }
            results.values = filteredList;
        }
        return results;
    }

    @SuppressWarnings("unchecked")
    @Override
    protected void publishResults(CharSequence constraint, FilterResults results)
    {
        // filteredItems still holds the master list, so clearing the text restores every order: an
        // empty string is contained in every field.
        adapter.items = (ArrayList<OrderRequest>) results.values;
        adapter.notifyDataSetChanged();
    }
}
