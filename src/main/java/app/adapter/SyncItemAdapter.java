/*
 * Shows one row for each sync record, with its name and its last-sync text. The same list object
 * goes both to the base ArrayAdapter and to syncItems. getCount reads syncItems while getView
 * reads items through the base getItem, and the two agree only while that list is shared and not
 * replaced. Rows are reused through a ViewHolder kept in each row's tag.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import app.db.model.SyncData;

import com.selrelia.R;

import java.util.List;

public class SyncItemAdapter extends ArrayAdapter<SyncData> {

    /**
     * The same list reference that the base adapter holds. Adding to or removing from it changes
     * what getCount reports.
     */
    List<SyncData> syncItems;

    /**
     * No copy of the list is made. Changes to it show up once the adapter is told the data
     * changed.
     */
    public SyncItemAdapter(Context context, int textViewResourceId, List<SyncData> objects) {
        super(context, textViewResourceId, objects);

        this.syncItems = objects;

    }

    @Override
    public int getCount() {
        return syncItems.size();
    }

    /**
     * Caches the name and status views of a row so a recycled row needs no new lookups.
     */
    public static class ViewHolder {
        public TextView nameView;
        public TextView statusView;
    }



    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ViewHolder viewHolder;

        // A null convertView means a new row must be inflated and its views cached. Otherwise the
        // cached views come back from the tag.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(getContext());
            rowView = inflater.inflate(R.layout.fragment_sync_data_list_dtls, null);
            viewHolder = new ViewHolder();
            viewHolder.nameView = (TextView) rowView.findViewById(R.id.syncname);
            viewHolder.statusView = (TextView) rowView.findViewById(R.id.syncstatus);

            rowView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The base adapter's getItem reads the same list that getCount measures here.
        SyncData data = getItem(position);
        viewHolder.nameView.setText(data.getName());
        // The status view shows the raw last-sync value as returned, with no formatting.
        viewHolder.statusView.setText(data.getLastSync());

        return rowView;
    }

}
