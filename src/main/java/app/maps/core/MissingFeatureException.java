/*
 * Unsupported-operation error that holds the missing Feature; getMessage builds "Missing " plus
 * String.valueOf(feature), so a null feature reads "Missing null".
 */
package app.maps.core;

public final class MissingFeatureException extends UnsupportedOperationException
{
    public final com.google.android.gms.common.Feature feature;

    public MissingFeatureException(com.google.android.gms.common.Feature feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing ".concat(String.valueOf(this.feature));
    }
}
