/*
 * Backs a suggestion list of strings with a case-insensitive contains filter. The constructor
 * keeps the given list as the visible items and a copy as the master list. StringFilter matches
 * against that copy on a worker thread, and publishResults swaps the visible list, which getCount
 * and getItem read instead of ArrayAdapter's own storage.
 */
package app.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.Filterable;

import java.util.ArrayList;

public class StringFilterAdapter extends ArrayAdapter<String> implements Filterable 
{

	private StringFilter filter;
	private ArrayList<String> items;
	private ArrayList<String> originalItems;
	
	
	public StringFilterAdapter(Context context, int textViewResourceId, int dropDown, ArrayList<String> items) 
	{
		super(context, textViewResourceId,dropDown, items);
		this.items = items;
		// Copied so that replacing items with filter results never changes the list being
		// searched.
		originalItems = new ArrayList<String>(items);
	}
	
	
	@Override
	public int getCount() 
	{
		return items.size();
	}
	
	@Override
	public Filter getFilter() 
	{
		// Created lazily and reused, so all queries share one filter and its lock.
		if(filter == null)
			filter = new StringFilter();
		
		return filter;
	}
	
	@Override
	public String getItem(int position) 
	{
		return items.get(position);
	}
	
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) 
	{
		// ArrayAdapter draws the row from the layout ids given to the constructor and fetches the
		// text through getItem, so rows follow the filtered items.
		View v =  super.getView(position, convertView, parent);
		return v;
	}
	
	
	private class StringFilter extends Filter
	{
		/**
		 * Guards copying of the master list, since performFiltering runs on a background thread.
		 */
		private Object lock = new Object();
		
		protected FilterResults performFiltering(CharSequence prefix) 
		{
			FilterResults results = new FilterResults();
			
			if(originalItems == null)
			{
				synchronized (lock) 
				{
					originalItems = new ArrayList<String>(items);
				}
			}
			
			// A null or empty prefix returns a copy of every original string, which restores the
			// full list.
			if(prefix == null || prefix.length() == 0) 
			{
				synchronized (lock)
				{
					ArrayList<String> list = new ArrayList<String>(originalItems);
					results.values = list;
					results.count = list.size();
				}
			}
			else 
			{
				// Matching is by contains, not starts-with, so 'an' matches both 'Andes' and
				// 'Japan'.
				String prefixString = prefix.toString().toLowerCase();
				
				ArrayList<String> values = originalItems;
				int count = values.size();
				
				ArrayList<String> newItems = new ArrayList<String>(count);
				
				for(int i=0; i<count; i++) 
				{
					String item = values.get(i);
					if(item.toLowerCase().contains(prefixString)) 
					{
						newItems.add(item);
					}
				}
				
				results.values = newItems;
				results.count = newItems.size();
			}
			
			return results;
		}
		
		@SuppressWarnings("unchecked")
		protected void publishResults(CharSequence constraint, FilterResults results) 
		{
			// A null values field becomes an empty list, so getCount never reads null.
			if(results.values != null)
				items = (ArrayList<String>)results.values;
			else
				items = new ArrayList<String>();
			
			if(results.count > 0)
				notifyDataSetChanged();
			else
				notifyDataSetInvalidated();
		}
	}
}
