/*
 * Shows the history data layout and does nothing else. onAttach requires the host to implement the
 * empty HistoryDataListener, onDetach drops that reference, and onCreate keeps the optional param1
 * and param2 arguments.
 */
package com.selrelia.emcorder;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selrelia.R;

public class HistoryDataFragment extends Fragment {

    public interface HistoryDataListener {
    }

    private HistoryDataListener listener;

    private String paramOne;
    private String paramTwo;

    public HistoryDataFragment() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clears the host reference so the fragment does not keep a detached activity.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_history_data, container, false);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes attaching throw a RuntimeException,
        // so the fragment cannot be shown there.
        if (context instanceof HistoryDataListener) {
            listener = (HistoryDataListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            paramOne = getArguments().getString("param1");
            paramTwo = getArguments().getString("param2");
        }
    }

}
