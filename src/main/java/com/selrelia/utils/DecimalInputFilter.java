package com.selrelia.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalInputFilter implements InputFilter {

    Pattern pattern;

    public DecimalInputFilter(int length,int decimalDigits) {
        // Example: length 5, decimalDigits 3 gives "[0-9]{0,4}+((\.[0-9]{0,2})?)||(\.)?".
        String regexStr = "[0-9]{0," + (length-1) + "}+((\\."
                + "[0-9]{"+"0," + (decimalDigits-1) + "}" + ")?)||(\\.)?";
        this.pattern = java.util.regex.Pattern.compile(regexStr);
    }

    /** True for plain decimal text such as "5", "5." or ".5"; false for "", "." or anything else. */
    public static boolean isNumber(String text) {
        return text.matches("\\d+\\.?\\d*|\\.\\d+");
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest,
                               int dstart, int dend) {
        // Matches dest, the text before this edit. Returning "" drops the new input and null keeps
        // it.
        Matcher matcher = pattern.matcher(dest);

        if (!matcher.matches()) {
            return "";
        }
        return null;
    }

}
