/*
 * Searches a web service for customers matching the text typed into a CustomerAdapter-backed field
 * and turns the reply into Customer objects. performFiltering, which Filter runs off the UI
 * thread, posts a JSON body with the app's Uuid and the search text, reads the whole response and
 * maps each array element to a Customer. publishResults then replaces the adapter's contents with
 * that list on the UI thread. convertResultToString decides what is written into the field when a
 * suggestion is picked.
 */
package app.adapter;

import android.util.Log;
import android.widget.Filter;

import app.db.model.Customer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CustomerSearchFilter extends Filter
{
    final CustomerAdapter adapter;

    CustomerSearchFilter(CustomerAdapter adapter)
    {
        super();
        this.adapter = adapter;
    }

    @Override
    public CharSequence convertResultToString(Object resultValue)
    {
        // A picked suggestion puts the customer code, not the toString display text, into the text
        // field. A null value yields an empty string.
        return resultValue == null ? "" : ((Customer) resultValue).getCode();
    }

    @Override
    protected FilterResults performFiltering(CharSequence constraint)
    {
        FilterResults filterResults = new FilterResults();
        // The list is created up front so that a null constraint, a non-200 status, a parse error
        // or an IO error still returns a non-null list that publishResults can iterate.
        filterResults.values = new ArrayList<Customer>();
        JSONObject json;
        BufferedReader reader;
        StringBuffer
                sb;
        URL
                url = null;
        HttpURLConnection
                cnn = null;

        // A null constraint skips the request entirely and yields zero results.
        if (constraint != null)
        {
            try
            {
                json = new JSONObject();

                try
                {
                    json.put("Uuid", adapter.app.getUuid());
                    json.put("Customer", "");
                    // The body carries three keys. Customer is always an empty string, and Search
                    // holds the constraint as typed.
                    json.put("Search", constraint);
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }

                // The endpoint can be overridden through the emc.customerSearchUrl system
                // property; otherwise the built-in address is used.
                url = new URL(System.getProperty("emc.customerSearchUrl", "http://203.0.113.10/orderservice/Service1.svc/CustomerSearch"));

                cnn = (HttpURLConnection) url.openConnection();

                cnn.setInstanceFollowRedirects(false);
                cnn.setRequestMethod("POST");
                cnn.setUseCaches(false);
                // Connecting may take up to 120 seconds (1000 * 120 ms), while each read waits at
                // most 10 seconds.
                cnn.setConnectTimeout(1000 * 120);
                cnn.setReadTimeout(10000);
                cnn.setDoOutput(true);
                cnn.setDoInput(true);
                cnn.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
                cnn.setRequestProperty("Content-Length", "" + Integer.toString(json.toString().getBytes().length));

                OutputStream os = cnn.getOutputStream();

                os.write(json.toString().getBytes("UTF-8"));
                os.close();

                // Only an HTTP 200 reply is read and parsed. Any other status leaves the result
                // list empty.
                if (cnn.getResponseCode() == HttpURLConnection.HTTP_OK)
                {
                    reader = new BufferedReader(new InputStreamReader(cnn.getInputStream()));
                    sb = new StringBuffer();
                    String line = null;
                    // readLine drops line breaks, so the body is joined into one string before it
                    // is parsed as a JSON array.
                    while ((line = reader.readLine()) != null)
                    {
                        // Append server response in string
                        sb.append(line);
                    }

                    // Closing the reader
                    reader.close();

                    try
                    {
                        JSONArray array = new JSONArray(sb.toString());
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject object = array.getJSONObject(i);
                            Customer c = new Customer();
                            // Serial numbers are 1-based positions in the reply, so the third
                            // element gets serial 3.
                            c.setSerial(i + 1);
                            // Server fields map onto Customer as CustNo to code, CustName to name,
                            // SalesChnl to unit, DfltShipID to type and FreightMethod to status. A
                            // missing key makes getString throw JSONException.
                            c.setCode(object.getString("CustNo").toString());
                            c.setName(object.getString("CustName").toString());
                            c.setUnit(object.getString("SalesChnl").toString());
                            c.setType(object.getString("DfltShipID").toString());
                            c.setStatus(object.getString("FreightMethod").toString());
                            ((ArrayList<Customer>) filterResults.values).add(c);
                        }
                    } catch (JSONException e)
                    {
                        // This catch sits outside the loop, so a bad element ends parsing at that
                        // point and keeps the customers already added.
                        Log.i("test", "JSONException error", e);
                    }
                }
            } catch (IOException e)
            {
            }
        }
        // count mirrors the list size so that publishResults can choose between
        // notifyDataSetChanged and notifyDataSetInvalidated.
        filterResults.count = ((ArrayList<Customer>) filterResults.values).size();
        return filterResults;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void publishResults(CharSequence constraint, FilterResults results)
    {
        // Clearing first makes each search replace the suggestions rather than append to them.
        adapter.clear();
        List<Customer> list = (List<Customer>) results.values;
        for (int i = 0; i < list.size(); i++)
        {
            adapter.add(list.get(i));
        }
        // With no results the adapter is invalidated, which tells the dropdown its data is gone
        // rather than merely changed.
        if (results.count > 0)
            adapter.notifyDataSetChanged();
        else
            adapter.notifyDataSetInvalidated();
    }
}
