/*
 * Backs a dropdown list of customers that starts empty and is filled only by the filter it hands
 * out. getFilter returns a CustomerSearchFilter, which queries a remote search service with the
 * typed text and then adds the matching customers back into this adapter. Each row shows the
 * customer's toString text.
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

import app.db.model.Customer;

import com.selrelia.app.App;

public class CustomerAdapter extends ArrayAdapter<Customer> implements Filterable
{
    private LayoutInflater inflater;

    /**
     * Package-visible so CustomerSearchFilter can read the device Uuid that goes into each search
     * request.
     */
    App app;

    private StringBuilder builder = new StringBuilder();

    public CustomerAdapter(Context c, App _app)
    {
        // -1 is passed as the resource id because getView inflates its own row layout.
        super(c, -1);
        inflater = LayoutInflater.from(c);
        this.app = _app;
    }

    @Override
    public Filter getFilter()
    {
        // A fresh filter is built on each call, and every one of them publishes its results into
        // this same adapter.
        return new CustomerSearchFilter(this);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
        TextView text;
        // Reuses a recycled row when the list offers one. The built-in one-line dropdown layout is
        // a single TextView, which is why the cast holds.
        if (convertView == null)
        {
            text = (TextView) inflater.inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
        } else
        {
            text = (TextView) convertView;
        }
        Customer customer = getItem(position);
        text.setText(customer.toString());
        return text;
    }
}
