/*
 * Screen showing the data sync layout, with no logic of its own beyond inflation and attaching.
 * The last inflated view is kept in a static field shared by every instance; before inflating
 * again it is detached from whatever parent still holds it. The host activity must implement
 * SyncDataListener, or attaching throws.
 */
package com.selrelia.emcorder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.InflateException;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrelia.R;

/**
 * A simple {@link Fragment} subclass.
 * Activities that contain this fragment must implement the
 * {@link SyncDataFragment.SyncDataListener} interface.
 */
public class SyncDataFragment extends Fragment {
    private String param1Value;
    private String param2Value;
    /**
     * Static, so it outlives each fragment instance and is shared by all of them.
     */
    private static View cached = null;
    private SyncDataListener listener;

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Reuse the cached view after detaching it from its previous parent
        if(cached != null) {
            // A view can have only one parent, so the old one must release it before this view
            // could be added elsewhere.
            ViewGroup parent = (ViewGroup) cached.getParent() ;
            if (parent != null) {
                parent.removeView(cached);
            }
        }
        try {
            // Each call inflates a new view, which replaces the cached one.
            cached = inflater.inflate(R.layout.fragment_sync_data, container, false);
        }
        catch (InflateException e) {}
        return cached;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SyncDataListener) {
            listener = (SyncDataListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are optional; without them both values stay null.
        if (getArguments() != null) {
            param1Value = getArguments().getString("param1");
            param2Value = getArguments().getString("param2");
        }
    }

    /**
     * Implemented by the activity hosting this fragment.
     */
    public interface SyncDataListener {
    }
}
