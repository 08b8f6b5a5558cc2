/*
 * Pins the output formats of StringUtil's number padding and timestamp string.
 */
package com.ralrora.mobile.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class StringUtilTest {

    @Test
    public void formatNumberPadsZeroToNinetyNineToThreeDigits() {
        assertEquals("000", StringUtil.formatNumber(0));
        assertEquals("007", StringUtil.formatNumber(7));
        assertEquals("042", StringUtil.formatNumber(42));
        assertEquals("100", StringUtil.formatNumber(100));
        // Negative numbers are expected to be left unpadded.
        assertEquals("-5", StringUtil.formatNumber(-5));
    }

    @Test
    public void getDateStringGivesFourteenDigitsInLocalTime() {
        Calendar time = Calendar.getInstance();
        // The time is set in the default zone, so the expected digits hold in any zone only if
        // getDateString also formats in local time; milliseconds are left as they are and fall
        // outside the seconds-precision string.
        time.set(2016, Calendar.DECEMBER, 15, 18, 30, 5);
        assertEquals("20161215183005", StringUtil.getDateString(time.getTimeInMillis()));
    }
}
