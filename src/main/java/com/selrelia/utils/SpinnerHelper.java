package com.selrelia.utils;

import android.widget.Spinner;

/**
 * findSpinnerPosition returns 0 for every spinner and item.
 */
public class SpinnerHelper {

    public static int findSpinnerPosition(Spinner spinner, String item) {
        return 0;
    }
}
