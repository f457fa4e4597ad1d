/*
 * Exposes the array of Feature values that a provider reports as available.
 */
package app.maps.core;

public interface FeatureProvider {
    com.google.android.gms.common.Feature[] getAvailableFeatures();
}
