package com.selrelia.utils;

import android.widget.Spinner;

/**
 * findSpinnerPosition returns the position of the first entry whose text is item, or 0 when none
 * is.
 */
public class SpinnerHelper {

    public static int findSpinnerPosition(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getCount(); i++) {
            if (spinner.getItemAtPosition(i).toString().equals(item)) {
                return i;
            }
        }
        return 0;
    }
}
