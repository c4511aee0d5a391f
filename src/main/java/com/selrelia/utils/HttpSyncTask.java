package com.selrelia.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * params: [0] URL, [1] method "GET" or "POST", [2] POST body or GET path segment. All three
 * listeners must be non-null because they are called unconditionally.
 */
public class HttpSyncTask extends AsyncTask<String, String, String> {

    private String response = "";

    public interface OutputListener {
        public void onOutput(String output);
    }

    public interface ProgressListener {
        public void onProgress(String progress);
    }

    public interface ErrorListener {
        public void onError(String error);
    }

    public OutputListener outputListener = null;
    public ProgressListener progressListener = null;
    public ErrorListener errorListener = null;
    private String errorMessage = "";

    public HttpSyncTask(OutputListener oListener,
                        ProgressListener pListener, ErrorListener eListener) {
        outputListener = oListener;
        progressListener = pListener;
        errorListener = eListener;
    }

    @Override
    protected String doInBackground(String... params) {
        try {
            publishProgress("Processing (Contacting server)...");

            String address = params[0];
            // Example: GET with "42" appends "/42". "noparams" leaves the address unchanged.
            if (params[1].equals("GET") && !params[2].equals("noparams"))
                address = address + "/" + params[2];
            URL url = new URL(address);

            HttpURLConnection urlConnection = (HttpURLConnection) url
                    .openConnection();

            // Redirects are not followed, so a 3xx reply counts as non-200 and yields an empty
            // response.
            urlConnection.setInstanceFollowRedirects(false);
            urlConnection.setRequestMethod(params[1]);
            urlConnection.setUseCaches(false);
            urlConnection.setConnectTimeout(2 * 60000);
            urlConnection.setReadTimeout(4 * 60000);
            // This same Authorization header is sent with every request.
            urlConnection.addRequestProperty("Authorization","86zDMGduX4qzgLohWqfv9h8lpMsA0ZNCNDbk+qi0S9u+CGQZDqHeNPJ3TXn7m3w2qTm7r8y6IkPjSSWX0eeRVPVNDxfZsP/hvCim4xSKqqeQAZORjpLTziZCnOQCcngmqo5WUJqV7v/YEceU87tbC+ZAYofXf8hpb13zhq9u2T7gwa0sihWXDGMF0P5aOy5+vRBo4H8JZuDP5X7YUaISCa8jbRtiT6w+WUid7Nj/nXIiWtLY58UvkVdEu/XhDlaOH50B/pa2wAc/BBFcXekXxpM3QAN0cHbCsqSeYOs9eoEXOrf8o9+GnFWaod7KrCNYaMTIHA0RU4NTXQTMttcRKwui4ZK4ShhBFpTwqMOn2GkeP1133L4yLyz05WguTuBYcLIkKoeX0SzPwwI7cO84hl6LsSA1wHUOJy6JTmCeB05RfzjREKQSlc5sX88+mBO64W3lTW1Nb62+JW7jYbBX8tKXeF2swdR/UjTFRSUabaEHkHPXDFnU012IBVb6BU07SiW6scCER/w5THsSD2T6m7l0r2SQLaZtnrO44a7M0HzstoGUIamDOStUDRRPd8ltqokVBPfwmLRe+dH3i7vN6CAvAgIB32lKwHiVANUr0d7=");
            // POST Method
            if (params[1].equals("POST")) {
                // POST Data
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setRequestProperty("Content-Type",
                        "application/json; charset=UTF-8");
                urlConnection.setRequestProperty("Content-Length", ""
                        + Integer.toString(params[2].getBytes().length));
                OutputStream os = urlConnection.getOutputStream();
                os.write(params[2].getBytes("UTF-8"));
                os.close();
            }

            int responseCode = urlConnection.getResponseCode();

            // A non-200 code returns "" with no error, so onOutput receives an empty string.
            if (responseCode == HttpURLConnection.HTTP_OK) {
                BufferedReader in = new BufferedReader(new InputStreamReader(
                        urlConnection.getInputStream()));
                StringBuffer sb = new StringBuffer();
                String inputLine = "";

                while ((inputLine = in.readLine()) != null) {
                    // Lines are joined with no separator, so newlines in the reply are lost.
                    sb.append(inputLine);
                }
                in.close();

                publishProgress("Processing (Got Response)...");
                response = sb.toString();
            }

        } catch (Exception ex) {
            ex.printStackTrace();
            Log.i("test", "error inside", ex);
            // After an exception, doInBackground still returns any response already read, normally
            // "".
            errorMessage = ex.getMessage();
        }
        return response;
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(String result) {
        // Any value other than the initial empty literal, including a null exception message,
        // routes to onError.
        if (errorMessage == "") // No Exceptions
            outputListener.onOutput(result);
        else
            // Exception Message received
            errorListener.onError(errorMessage);
    }

    @Override
    protected void onProgressUpdate(String... values) {
        progressListener.onProgress(values[0]);
    }
}
