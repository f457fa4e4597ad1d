package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Locale;

/**
 * Parses, formats and resolves regions for phone numbers through one process-wide PhoneNumbers
 * instance.
 */
public final class PhoneNumberHelper {

    public final Context context;
    public final PhoneNumberUtil phoneUtil;

    public PhoneNumberHelper(Context context) {
        this.context = context;
        // Lazily creates the shared phone number utility.
        // The class lock lets only the first helper build the instance, even across threads.
        // Later helpers reuse it.
        this.phoneUtil = PhoneNumberUtil.getInstance();
    }

    public final String format(String number, boolean include) {
        return formatNumber(number, include);
    }

    /**
     * Returns null on a parse failure, on a region whose country code differs from the number's,
     * or on type code 12. The international form carries the "+". For example, "15551234567" is parsed as
     * "+15551234567".
     */
    public final String formatNumber(String number, boolean include) {
        Phonenumber.PhoneNumber numberObject = parseNumber(number);
        String result = null;
        if (numberObject != null && this.phoneUtil.isValidNumber(numberObject)) {
            result = this.phoneUtil.format(numberObject, PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL);
        }
        return result;
    }

    /**
     * The SIM's calling code for the phone check's prefill, or null when the SIM names no region
     * with one (getSimRegion's "0"), so the number field is left empty and shows its hint.
     */
    public final String getCountryCode() {
        String code = getSimRegion();
        return "0".equals(code) ? null : code;
    }

    /**
     * Returns the SIM country's calling code as a string. It returns "0" when that region is
     * unsupported and null when the phone service isn't a TelephonyManager.
     */
    public final String getSimRegion() {
        Object phoneService = this.context.getSystemService("phone");
        if (phoneService instanceof TelephonyManager) {
            String simCountryIso = ((TelephonyManager) phoneService).getSimCountryIso();
            // Locale.ROOT keeps upper-casing independent of the device locale.
            String regionCode = simCountryIso.toUpperCase(Locale.ROOT);
            int countryCode = this.phoneUtil.getCountryCodeForRegion(regionCode);
            return String.valueOf(countryCode);
        }
        return null;
    }

    /**
     * Expects the number without its leading "+" and adds it. Parse failures return null instead
     * of throwing.
     */
    public final Phonenumber.PhoneNumber parseNumber(String number) {
        Phonenumber.PhoneNumber parsed = null;
        try {
            parsed = this.phoneUtil.parse("+" + number, null);
        } catch (NumberParseException e) {
        }
        return parsed;
    }
}
