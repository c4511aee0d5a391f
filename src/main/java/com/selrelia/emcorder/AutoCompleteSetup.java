/*
 * Hooks an AutoCompleteTextView to a filtering adapter over the given strings, so suggestions
 * start after one typed character.
 */
package com.selrelia.emcorder;

import android.content.Context;
import android.widget.AutoCompleteTextView;

import com.selrelia.R;

import app.adapter.StringFilterAdapter;

import java.util.ArrayList;
import java.util.List;

class AutoCompleteSetup {
    public AutoCompleteSetup(List<String> strings, AutoCompleteTextView autoCompleteTextView, Context context) {
        autoCompleteTextView.setThreshold(1);

        // The adapter gets its own copy of the list, so later changes to the caller's list do not
        // reach the suggestions.
        StringFilterAdapter dataAdapter = new StringFilterAdapter(context, R.layout.list_item, R.id.tvAutoComplete, new ArrayList<>(strings));
        autoCompleteTextView.setAdapter(dataAdapter);
    }
}
