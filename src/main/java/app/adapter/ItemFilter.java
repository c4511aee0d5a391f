/*
 * Filters a HistoryAdapter's rows by a case-insensitive substring match on the description. Each
 * query searches the list captured on first use, so successive queries match against that full
 * list rather than narrowing an already narrowed one.
 */
package app.adapter;

import android.widget.Filter;

import app.db.model.HistoryItem;

import java.util.ArrayList;
import java.util.List;

class ItemFilter extends Filter
{
    final HistoryAdapter adapter;

    ItemFilter(HistoryAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint)
    {
        final FilterResults results = new FilterResults();
        List<HistoryItem> filteredList;

        // On the first run the adapter's current items become the master list, and later runs
        // reuse it. Typing 'ab' and then deleting back to 'a' therefore matches against all items
        // again.
        if (adapter.filteredItems == null)
            adapter.filteredItems = adapter.items;

        if (constraint != null)
        {
            filteredList = new ArrayList<HistoryItem>();
            if (adapter.filteredItems != null && adapter.filteredItems.size() > 0)
            {
                for (HistoryItem item : adapter.filteredItems)
                {
                    // Both sides are lowercased, so 'Order' matches a description containing
                    // 'ORDER'.
                    if ((item.getDescription().toLowerCase().contains(constraint.toString().toLowerCase())))
                    {
                        filteredList.add(item);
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
        // Replaces only the list the adapter reads from; the master list in filteredItems is left
        // intact.
        adapter.items = (ArrayList<HistoryItem>) results.values;
        adapter.notifyDataSetChanged();
    }
}
