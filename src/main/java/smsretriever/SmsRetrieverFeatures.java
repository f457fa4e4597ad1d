/*
 * Declares the named, versioned Play services features of the SMS retriever client. The features
 * array lists all four, and userConsentFeature is also exposed on its own.
 */
package smsretriever;

import com.google.android.gms.common.Feature;

public abstract class SmsRetrieverFeatures {
    public static final Feature userConsentFeature;
    public static final Feature[] features;

    static {
        Feature autofillFeature = new Feature("sms_code_autofill", 2L);
        Feature browserFeature = new Feature("sms_code_browser", 2L);
        Feature retrieveFeature = new Feature("sms_retrieve", 1L);
        userConsentFeature = new Feature("user_consent", 3L);
        features = new Feature[]{autofillFeature, browserFeature, retrieveFeature, SmsRetrieverFeatures.userConsentFeature};
    }
}
