/*
 * Immutable value holder for Android device and build details that fits the transport library's
 * client-info base type by overriding each getter to return a final field set once in the
 * constructor. equals, hashCode and toString all walk the same twelve fields in declaration order,
 * so instances that compare equal also hash alike. Adding or reordering a field means updating all
 * three methods together.
 */
package clientlog;

import helpers.Logger2;

public final class AndroidClientInfo extends com.google.android.datatransport.cct.internal.AndroidClientInfo {

    /**
     * All twelve fields are boxed or reference types and may be null; the constructor checks none
     * of them, and every method below treats null as an ordinary value.
     */
    public final Integer sdkVersion;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    public final String applicationBuild;

    /**
     * Copies each argument straight into its field in parameter order, with no validation or
     * defaults; most parameters are Strings, so callers passing values in the wrong order would
     * still compile.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device,
            String product, String osBuild, String manufacturer, String fingerprint,
            String locale, String country, String mccMnc, String applicationBuild) {

        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter returns its field unchanged, so a null stored at construction comes back as null
     * through the base-class interface.
     */
    @Override public Integer getSdkVersion() { return sdkVersion; }
    @Override public String getModel() { return model; }
    @Override public String getHardware() { return hardware; }
    @Override public String getDevice() { return device; }
    @Override public String getProduct() { return product; }
    @Override public String getOsBuild() { return osBuild; }
    @Override public String getManufacturer() { return manufacturer; }
    @Override public String getFingerprint() { return fingerprint; }
    @Override public String getLocale() { return locale; }
    @Override public String getCountry() { return country; }
    @Override public String getMccMnc() { return mccMnc; }
    @Override public String getApplicationBuild() { return applicationBuild; }

    @Override
    public final boolean equals(Object o) {
        // An instance always equals itself without any field being compared.
        if (o == this) {
            return true;
        }

        // A null argument fails this instanceof test and so returns false; for a matching object,
        // the other object's fields are read after casting it to this class.
        if (o instanceof com.google.android.datatransport.cct.internal.AndroidClientInfo) {
            com.google.android.datatransport.cct.internal.AndroidClientInfo info = (com.google.android.datatransport.cct.internal.AndroidClientInfo) o;

            // Fields are checked in declaration order, sdkVersion first; two instances differing
            // only in applicationBuild pass eleven checks and fail at the last one.
            Integer sdkVersion = this.sdkVersion;
            if (sdkVersion == null ? ((AndroidClientInfo) info).sdkVersion == null
                    : sdkVersion.equals(((AndroidClientInfo) info).sdkVersion)) {

                String model = this.model;
                if (model == null ? ((AndroidClientInfo) info).model == null
                        : model.equals(((AndroidClientInfo) info).model)) {

                    String hardware = this.hardware;
                    if (hardware == null ? ((AndroidClientInfo) info).hardware == null
                            : hardware.equals(((AndroidClientInfo) info).hardware)) {

                        String device = this.device;
                        if (device == null ? ((AndroidClientInfo) info).device == null
                                : device.equals(((AndroidClientInfo) info).device)) {

                            String product = this.product;
                            if (product == null ? ((AndroidClientInfo) info).product == null
                                    : product.equals(((AndroidClientInfo) info).product)) {

                                String osBuild = this.osBuild;
                                if (osBuild == null ? ((AndroidClientInfo) info).osBuild == null
                                        : osBuild.equals(((AndroidClientInfo) info).osBuild)) {

                                    String manufacturer = this.manufacturer;
                                    if (manufacturer == null ? ((AndroidClientInfo) info).manufacturer == null
                                            : manufacturer.equals(((AndroidClientInfo) info).manufacturer)) {

                                        String fingerprint = this.fingerprint;
                                        if (fingerprint == null ? ((AndroidClientInfo) info).fingerprint == null
                                                : fingerprint.equals(((AndroidClientInfo) info).fingerprint)) {

                                            String locale = this.locale;
                                            if (locale == null ? ((AndroidClientInfo) info).locale == null
                                                    : locale.equals(((AndroidClientInfo) info).locale)) {

                                                String country = this.country;
                                                if (country == null ? ((AndroidClientInfo) info).country == null
                                                        : country.equals(((AndroidClientInfo) info).country)) {

                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc == null ? ((AndroidClientInfo) info).mccMnc == null
                                                            : mccMnc.equals(((AndroidClientInfo) info).mccMnc)) {

                                                        String build = this.applicationBuild;
                                                        if (build == null ? ((AndroidClientInfo) info).applicationBuild == null
                                                                : build.equals(((AndroidClientInfo) info).applicationBuild)) {

                                                            // Reached only when all twelve fields matched.
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        return false;
    }

    /**
     * Mixes each field's hash into the running value with XOR and multiplication by 1000003, using
     * 0 for a null field, in the same order equals compares them; int multiplication overflows and
     * wraps, so the result stays in int range.
     */
    @Override
    public final int hashCode() {
        // The seed enters only through the first field: the sdkVersion hash is XORed with it
        // before the first multiply.
        int result = 1000003;

        Integer sdkVersion = this.sdkVersion;
        int hash = sdkVersion == null ? 0 : sdkVersion.hashCode();
        // For sdkVersion 30 this step computes (30 ^ 1000003) * 1000003, since Integer.hashCode
        // returns the value itself.
        hash = (hash ^ result) * 1000003;

        String model = this.model;
        int hash2 = model == null ? 0 : model.hashCode();
        hash = (hash ^ hash2) * 1000003;

        String hardware = this.hardware;
        int hash3 = hardware == null ? 0 : hardware.hashCode();
        hash = (hash ^ hash3) * 1000003;

        String device = this.device;
        int hash4 = device == null ? 0 : device.hashCode();
        hash = (hash ^ hash4) * 1000003;

        String product = this.product;
        int hash5 = product == null ? 0 : product.hashCode();
        hash = (hash ^ hash5) * 1000003;

        String osBuild = this.osBuild;
        int hash6 = osBuild == null ? 0 : osBuild.hashCode();
        hash = (hash ^ hash6) * 1000003;

        String manufacturer = this.manufacturer;
        int hash7 = manufacturer == null ? 0 : manufacturer.hashCode();
        hash = (hash ^ hash7) * 1000003;

        String fingerprint = this.fingerprint;
        int hash8 = fingerprint == null ? 0 : fingerprint.hashCode();
        hash = (hash ^ hash8) * 1000003;

        String locale = this.locale;
        int hash9 = locale == null ? 0 : locale.hashCode();
        hash = (hash ^ hash9) * 1000003;

        String country = this.country;
        int hash10 = country == null ? 0 : country.hashCode();
        hash = (hash ^ hash10) * 1000003;

        String mccMnc = this.mccMnc;
        int hash11 = mccMnc == null ? 0 : mccMnc.hashCode();
        hash = (hash ^ hash11) * 1000003;

        String build = this.applicationBuild;
        int hash12 = build == null ? 0 : build.hashCode();

        // The last field is XORed in without a trailing multiply, so its hash flips bits of the
        // running value directly.
        return hash ^ hash12;
    }

    /**
     * Renders every field as name=value in declaration order; StringBuilder.append prints a null
     * field as the text null.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=")
                .append(sdkVersion)
                .append(", model=")
                .append(model)
                .append(", hardware=")
                .append(hardware)
                .append(", device=")
                .append(device)
                .append(", product=")
                .append(product)
                .append(", osBuild=")
                .append(osBuild)
                .append(", manufacturer=")
                .append(manufacturer)
                .append(", fingerprint=")
                .append(fingerprint)
                .append(", locale=")
                .append(locale)
                .append(", country=")
                .append(country)
                .append(", mccMnc=")
                .append(mccMnc)
                .append(", applicationBuild=");

        // The final step hands the builder, the last field and the closing brace to
        // Logger2.appendAndBuild to produce the finished string.
        return Logger2.appendAndBuild(sb, applicationBuild, "}");
    }

}
