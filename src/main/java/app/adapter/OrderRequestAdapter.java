/*
 * Displays purchase order requests, one row per OrderRequest showing the PO number and a summary
 * line, and filters them through OrderFilter. getCount, getItem and getView all read the
 * package-visible items list, which OrderFilter replaces each time it publishes a result. After
 * the first filtering, filteredItems keeps the unfiltered list.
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

import app.db.model.OrderRequest;

import com.selrelia.R;

import java.util.List;

public class OrderRequestAdapter extends ArrayAdapter<OrderRequest> implements Filterable
{
    /**
     * items is what the list currently shows. filteredItems is set by OrderFilter and used as its
     * search source.
     */
    List<OrderRequest>
            items = null,
            filteredItems = null;

    public OrderRequestAdapter(Context context, int textViewResourceId, List<OrderRequest> items)
    {
        super(context, textViewResourceId, items);
        // The same list goes to ArrayAdapter and is kept here, but because getCount and getItem
        // are overridden, only this field decides what appears.
        this.items = items;
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public OrderRequest getItem(int position)
    {
        return items.get(position);
    }

    @Override
    public Filter getFilter()
    {
        return new OrderFilter(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        View v = convertView;
        OrderViewHolder holder;
        // Inflates the row and caches its two TextViews in a holder tag only when no recycled view
        // is supplied.
        if (v == null)
        {
            LayoutInflater vi;
            vi = LayoutInflater.from(getContext());
            v = vi.inflate(R.layout.orderrequest_list, null);

            holder = new OrderViewHolder();
            holder.reqId = (TextView) v.findViewById(R.id.tvReqId);
            holder.details = (TextView) v.findViewById(R.id.tvOrdReqDet);

            v.setTag(holder);
        } else
        {
            holder = (OrderViewHolder) v.getTag();
        }

        final OrderRequest item = getItem(position);
        holder.reqId.setText(item.getPoNo());
        // The summary reads date | item#variant | approved qty | remaining qty. A PO dated D for
        // item BOLT, variant M6, with 10 approved and 4 remaining shows 'D | BOLT#M6 | 10 | 4'.
        holder.details.setText(
                item.getPoDate()
                        + " | "
                        + item.getItem() + "#" + item.getVariant()
                        + " | " + item.getApprQty()
                        + " | " + item.getRemQty()
        );

        return v;
    }

    public static class OrderViewHolder
    {
        public TextView reqId;
        public TextView details;
    }


}
