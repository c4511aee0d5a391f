/*
 * Shows HistoryItem rows with order type, description and remarks, and lets ItemFilter narrow them
 * by description. The adapter reads from its own items field rather than ArrayAdapter's storage,
 * so getCount and getItem follow whatever list ItemFilter last published. Once filtering has
 * begun, filteredItems holds the unfiltered list.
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

import app.db.model.HistoryItem;

import com.selrelia.R;

import java.util.List;

public class HistoryAdapter extends ArrayAdapter<HistoryItem> implements Filterable
{
	/**
	 * Package-visible so that ItemFilter can swap items and seed filteredItems.
	 */
	List<HistoryItem>
			items = null,
			filteredItems = null;
	
	public HistoryAdapter(Context context, int textViewResourceId, List<HistoryItem> items)
	{
		super(context, textViewResourceId, items);
		this.items = items;
	}
	
	@Override
	public int getCount()
	{
		return items.size();
	}
	
	@Override
	public HistoryItem getItem(int position)
	{
		return items.get(position);
	}
	
	@Override
	public Filter getFilter()
	{
		return new ItemFilter(this);
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		View v = convertView;
		HistoryViewHolder holder;
		if (v == null)
		{
			LayoutInflater vi;
			vi = LayoutInflater.from(getContext());
			// Each new row caches its three TextViews in a holder stored as the view's tag, so
			// recycled rows skip findViewById.
			v = vi.inflate(R.layout.fragment_history_data_list_dtls, null);
			
			holder = new HistoryViewHolder();
			holder.tranType = (TextView) v.findViewById(R.id.txtTranType);
			holder.info = (TextView) v.findViewById(R.id.txtInfo);
			holder.error = (TextView) v.findViewById(R.id.txtError);
			
			v.setTag(holder);
		}
		else
		{
			holder=(HistoryViewHolder)v.getTag();
		}
		
		final HistoryItem item = getItem(position);
		holder.tranType.setText(item.getOrderType());
		holder.info.setText(item.getDescription());
		holder.error.setText(item.getRemarks());
		
		return v;
	}
	
	public static class HistoryViewHolder
	{
		public TextView tranType;
		public TextView info;
		public TextView error;
	}
}
