/*
 * Checks, under Robolectric's application context, that formatNumber gives digit strings an
 * international form with exactly one leading "+", whether or not one was typed, and returns null
 * for input that is too short or not numeric.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import androidx.test.core.app.ApplicationProvider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PhoneNumberHelperTest {

    private final PhoneNumberHelper helper = new PhoneNumberHelper(ApplicationProvider.getApplicationContext());

    @Test
    public void aValidNumberWithoutItsPlusIsFormattedInternationally() {
        assertEquals("+44 7911 123456", helper.formatNumber("447911123456", false));
        // the number field's form: one "+", as typed or not
        assertEquals("+1 415-555-0188", helper.formatNumber("14155550188", true));
        assertEquals("+1 415-555-0188", helper.formatNumber("+1 415-555-0188", true));
    }

    @Test
    public void anInvalidOrUnparsableNumberGivesNull() {
        // Null, not a partial format, is the answer both for a four-digit string and for text with
        // no digits.
        assertNull(helper.formatNumber("4412", false));
        assertNull(helper.formatNumber("abc", false));
    }
}
