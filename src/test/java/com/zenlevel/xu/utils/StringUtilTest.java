/*
 * Checks that StringUtil.isMobileNO accepts eleven-digit numbers starting with 1 and rejects
 * empty, null, ten- and twelve-digit input, a wrong first digit and separators.
 */
package com.zenlevel.xu.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The mobile-number check that the address and appointment forms rest on. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void mobileNumberCheck() {
        // Both accepted numbers have 11 digits and start with 1, but their second digits (3 and 9)
        // differ.
        assertTrue(StringUtil.isMobileNO("13812345678"));
        assertTrue(StringUtil.isMobileNO("19900001111"));
        assertFalse("empty", StringUtil.isMobileNO(""));
        assertFalse("null", StringUtil.isMobileNO(null));
        assertFalse("ten digits", StringUtil.isMobileNO("1381234567"));
        assertFalse("twelve digits", StringUtil.isMobileNO("138123456789"));
        assertFalse("must start with 1", StringUtil.isMobileNO("23812345678"));
        assertFalse("digits only", StringUtil.isMobileNO("138-1234-567"));
    }
}
