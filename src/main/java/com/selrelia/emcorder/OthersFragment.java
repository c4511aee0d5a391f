/*
 * Shows a web page in a WebView and adds the employee code from App to the end of the page URL.
 * onCreate prepares a non-cancelable loading dialog and the App reference before onCreateView
 * calls setupWebView, which needs both. The inner WebViewClient shows the dialog when a page
 * starts loading or a link is followed. It dismisses the dialog when the page finishes, and it
 * keeps followed links inside the same WebView.
 */
package com.selrelia.emcorder;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.selrelia.R;
import com.selrelia.app.App;

/**
 * A simple fragment showing the "others" web page.
 * Activities that contain this fragment must implement the
 * {@link OthersFragment.OnFragmentInteractionListener} interface.
 */
public class OthersFragment extends android.support.v4.app.Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;

    private OnFragmentInteractionListener listener;

    /**
     * Set by setupWebView when the view is created.
     */
    WebView webView;
    /**
     * Holds the full address built in setupWebView, including the employee code.
     */
    String url;
    private ProgressDialog progressDialog;

    private App app;
    public OthersFragment() {
        // Required empty public constructor
    }

    // releases the host listener
    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_others, container, false);
        setupWebView(view);
        return view;
    }



    // the host must implement the interaction listener
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            listener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment.
     */
    public interface OnFragmentInteractionListener {
    }

    public void setupWebView(View view){
        webView=(WebView)view.findViewById(R.id.webView);
        // The base comes from the emc.othersUrl system property, or from the built-in default when
        // that property is unset. The employee code is appended directly, so the base is expected
        // to end with the parameter name, as the default does. For example, code E42 yields a URL
        // ending in ?User=E42.
        url =System.getProperty("emc.othersUrl", "http://portal.example/EMCExternalService/others.html?User=") + app.getEmpCode();
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAllowContentAccess(true);
        webView.loadUrl(url);
        webView.setWebViewClient(new OthersWebViewClient());

    }


    // reads the arguments and prepares the loading dialog and app reference
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }

        // Title and message are fixed here; OthersWebViewClient only shows and dismisses the
        // dialog.
        progressDialog = new ProgressDialog(getActivity());

        progressDialog.setTitle("EMC:Loading");
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        app = (App) getActivity().getApplication();
    }

    /**
     * This is an inner class rather than a static one, so it can reach the fragment's
     * progressDialog.
     */
    public class OthersWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {

            super.onPageFinished(view, url);
            //If progress dialog is shown then dismiss it
            if(progressDialog.isShowing())
                progressDialog.dismiss();

        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            //Show the progress dialog
            progressDialog.show();

            super.onPageStarted(view, url, favicon);
        }
        /**
         * Returning true tells the WebView the URL is handled here. The explicit loadUrl then
         * opens it in this same view, with the dialog already showing until onPageFinished.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url )
        {
            progressDialog.show();
            view.loadUrl(url);
            return true;
        }
    }

}
