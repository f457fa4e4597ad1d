/*
 * Immutable sign-in request body made of a guardian id, a hardware id and a platform that is
 * always "ANDROID".
 */
package com.valsavel.mobileapp.application.data.networking.models;


import helpers.Logger2;

import kotlin.jvm.internal.Intrinsics;

/**
 * {@code data class} <br>
 * <p>
 * Data to sign in deep linking
 * </p>
 */
public final class DataToDeepLinkSignIn {

    private final String guardianId;
    private final String hardwareId;
    private final String platform;

    /**
     * Both ids must be non-null or the constructor throws. platform cannot be set by callers, so
     * in practice equality depends only on the two ids.
     */
    public DataToDeepLinkSignIn(String guardianId, String hardwareId) {
        Intrinsics.checkNotNullParameter(guardianId, "guardianId");
        Intrinsics.checkNotNullParameter(hardwareId, "hardwareId");
        this.guardianId = guardianId;
        this.hardwareId = hardwareId;
        this.platform = "ANDROID";
    }

    public final String getGuardianId() {
        return guardianId;
    }

    /**
     * Starts from 31 times the guardianId hash and folds hardwareId in through Logger2.hashStep.
     * The platform term is null-guarded even though the constructor always sets it.
     */
    @Override
    public final int hashCode() {
        int result = guardianId.hashCode() * 31;
        result = Logger2.hashStep(hardwareId, result, 31);
        return result + (platform == null ? 0 : platform.hashCode());
    }

    @Override
    public final String toString() {
        return Logger2.appendAndBuild(
                Logger2.builderOf("DataToDeepLinkSignIn(guardianId=", guardianId, ", hardwareId=", hardwareId,
                        ", platform="),
                platform, ")");
    }

    /**
     * Checks guardianId, hardwareId and then platform, returning false at the first field that
     * differs.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DataToDeepLinkSignIn)) {
            return false;
        }
        DataToDeepLinkSignIn other = (DataToDeepLinkSignIn) o;
        if (!Intrinsics.areEqual(guardianId, other.guardianId)) {
            return false;
        }
        if (!Intrinsics.areEqual(hardwareId, other.hardwareId)) {
            return false;
        }
        return Intrinsics.areEqual(platform, other.platform);
    }
}
