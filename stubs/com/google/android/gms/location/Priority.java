// Stands in for play-services-location's Priority (fused location cannot run without Play services).
package com.google.android.gms.location;

public final class Priority {
    public static final int PRIORITY_HIGH_ACCURACY = 100;

    private Priority() {
    }
}
