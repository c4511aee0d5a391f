package com.selrelia.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TimestampFormatter {

    public String getTimestamp() {
        // This uses a 24-hour clock with the default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");

        // A new formatter per call keeps no state shared between threads.
        return sdf.format(new Date());
    }
}
