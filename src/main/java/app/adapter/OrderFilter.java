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

        if (adapter.filteredItems == null)
            adapter.filteredItems = adapter.items;

        if (constraint != null)
        {
            filteredList = new ArrayList<OrderRequest>();
            if (adapter.filteredItems != null && adapter.filteredItems.size() > 0)
            {
                for (OrderRequest app : adapter.filteredItems)
                {
                    if ((app.getItem().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (app.getPoNo().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (app.getRemQty().toLowerCase().contains(constraint.toString().toLowerCase()))
                            || (app.getPoDate().toLowerCase().contains(constraint.toString().toLowerCase()))
                            )
                    {
                        filteredList.add(app);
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
        adapter.items = (ArrayList<OrderRequest>) results.values;
        adapter.notifyDataSetChanged();
    }
}
