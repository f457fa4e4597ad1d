package app.core;

import android.content.Context;
import android.telephony.TelephonyManager;

import collections.CollectionExtensions;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.logging.Level;
import java.util.logging.Logger;

import phone.ParseFailure;
import phone.ParsedNumber;
import phone.PhoneNumbers;
import phone.RegionMetadata;

import phoneloader.MetadataReader;

import phonemetadata.MetadataDefaults;

import phonesource.MetadataStore;

import support.Strings;

import text.TextUtil;

/**
 * Parses, formats and resolves regions for phone numbers through one process-wide PhoneNumbers
 * instance.
 */
public final class PhoneNumberHelper {

    public final Context context;
    public final PhoneNumbers phoneUtil;

    public PhoneNumberHelper(Context context) {
        this.context = context;
        Logger logger = PhoneNumbers.LOGGER;
        PhoneNumbers instance;
        // Lazily creates the shared phone number utility.
        synchronized (PhoneNumbers.class) {
            // The class lock lets only the first helper build the instance, even across threads.
            // Later helpers reuse it.
            if (PhoneNumbers.instance == null) {
                MetadataDefaults defaults = MetadataDefaults.INSTANCE;
                MetadataReader loader = defaults.metadataLoader;
                // A null loader makes construction fail with IllegalArgumentException.
                if (loader == null) {
                    throw new IllegalArgumentException("metadataLoader could not be null.");
                }
                MetadataStore store = new MetadataStore(defaults.fileNames, loader, defaults.parser, 0);
                PhoneNumbers.setInstance(new PhoneNumbers(store, CollectionExtensions.countryCodeRegions()));
            }
            instance = PhoneNumbers.instance;
        }
        this.phoneUtil = instance;
    }

    /**
     * Returns null on a parse failure, on a region whose country code differs from the number's,
     * or on type code 12. include prepends "+". For example, "15551234567" is parsed as
     * "+15551234567".
     */
    public final String formatNumber(String number, boolean include) {
        ParsedNumber numberObject = parseNumber(number);
        String result = null;
        if (numberObject != null) {
            PhoneNumbers dVar = this.phoneUtil;
            int countryCode = numberObject.countryCode;
            List list = (List) dVar.regionsByCountryCode.get(countryCode);
            String regionCode;
            findRegion: {
                if (list != null) {
                    // A single region for the code is used as is. With several, the first wins
                    // whose leading-digits pattern matches the start of the national number, or,
                    // when it has no pattern, whose type code isn't 12.
                    if (list.size() == 1) {
                        regionCode = (String) list.get(0);
                    } else {
                        String nationalNumber = PhoneNumbers.nationalSignificantNumber(numberObject);
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            regionCode = (String) iterator.next();
                            RegionMetadata metadata = dVar.metadataForRegion(regionCode);
                            if (metadata.hasLeadingDigits) {
                                String leadingDigits = metadata.leadingDigits;
                                if (!dVar.patternCache.compile(leadingDigits).matcher(nationalNumber).lookingAt()) {
                                    continue;
                                }
                            } else if (dVar.numberTypeCode(metadata, nationalNumber) == 12) {
                                continue;
                            }
                            break findRegion;
                        }
                        // No candidate region matched the number.
                        regionCode = null;
                    }
                } else {
                    Level level = Level.INFO;
                    String message = Strings.concat("Missing/invalid country_code (", countryCode, ")");
                    PhoneNumbers.LOGGER.log(level, message);
                    regionCode = null;
                }
            }
            int numberCountryCode = numberObject.countryCode;
            RegionMetadata metadata = dVar.metadataForCountryOrRegion(numberCountryCode, regionCode);
            if (metadata != null) {
                // "001" skips the check that the region belongs to the number's country code.
                if (!"001".equals(regionCode)) {
                    RegionMetadata regionMetadata = dVar.metadataForRegion(regionCode);
                    if (regionMetadata == null) {
                        throw new IllegalArgumentException(Strings.concat("Invalid region code: ", regionCode));
                    }
                    if (numberCountryCode != regionMetadata.countryCode) {
                        return result;
                    }
                }
                if (dVar.numberTypeCode(metadata, PhoneNumbers.nationalSignificantNumber(numberObject)) != 12) {
                    result = dVar.format(numberObject, 2);
                    if (include) {
                        result = TextUtil.concat("+", result);
                    }
                }
            }
        }
        return result;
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
            PhoneNumbers dVar = this.phoneUtil;
            int countryCode;
            if (!dVar.supportedRegions.contains(regionCode)) {
                Level level = Level.WARNING;
                String message = Strings.concat("Invalid or missing region code (", regionCode, ") provided.");
                PhoneNumbers.LOGGER.log(level, message);
                countryCode = 0;
            } else {
                RegionMetadata metadata = dVar.metadataForRegion(regionCode);
                if (metadata == null) {
                    throw new IllegalArgumentException("Invalid region code: ".concat(regionCode));
                }
                countryCode = metadata.countryCode;
            }
            return String.valueOf(countryCode);
        }
        return null;
    }

    /**
     * Expects the number without its leading "+" and adds it. Parse failures return null instead
     * of throwing.
     */
    public final ParsedNumber parseNumber(String number) {
        ParsedNumber parsed = null;
        try {
            parsed = this.phoneUtil.parse("+" + number);
        } catch (ParseFailure e) {
        }
        return parsed;
    }
}
