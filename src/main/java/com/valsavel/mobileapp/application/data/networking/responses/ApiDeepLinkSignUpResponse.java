/*
 * Carries the push token, token and uuid returned for a deep-link sign-up, extending the generic
 * operation response. Its writeToParcel and creator handle only these three strings, in the order
 * push token, token, uuid. A parcelled copy is rebuilt through the three-argument constructor.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import core.Checks;

public final class ApiDeepLinkSignUpResponse extends ApiOperationResponse implements Parcelable {
    public static final Parcelable.Creator<ApiDeepLinkSignUpResponse> CREATOR = new Creator();
    private final String pushNotificationsToken;
    private final String token;
    private final String uuid;

    /**
     * Implicitly calls the parent's no-argument constructor, so status code, message, message code
     * and parameter list start at -1, "", "" and null.
     */
    public ApiDeepLinkSignUpResponse(String pushNotificationsToken, String token, String uuid) {
        this.pushNotificationsToken = pushNotificationsToken;
        this.token = token;
        this.uuid = uuid;
    }

    public final String getToken() {
        return token;
    }

    @Override
    public final String toString() {
        return "ApiDeepLinkSignUpResponse(pushNotificationsToken=" + pushNotificationsToken + ", token=" + token + ", uuid=" + uuid + ")";
    }

    @Override
    public final int hashCode() {
        // Chains the three strings with 31, null as 0; a null push token, token "a" and null uuid
        // give (0*31 + 97)*31 + 0 = 3007, with parent fields left out.
        return (((pushNotificationsToken == null ? 0 : pushNotificationsToken.hashCode()) * 31) + (token == null ? 0 : token.hashCode())) * 31 + (uuid == null ? 0 : uuid.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApiDeepLinkSignUpResponse)) {
            return false;
        }
        // Equality, like hashCode and toString, looks only at the three fields declared here, so
        // two responses with different status codes can still be equal.
        ApiDeepLinkSignUpResponse apiDeepLinkSignUpResponse = (ApiDeepLinkSignUpResponse) other;
        if (!Checks.areEqual(pushNotificationsToken, apiDeepLinkSignUpResponse.pushNotificationsToken)) {
            return false;
        }
        if (!Checks.areEqual(token, apiDeepLinkSignUpResponse.token)) {
            return false;
        }
        if (!Checks.areEqual(uuid, apiDeepLinkSignUpResponse.uuid)) {
            return false;
        }
        return true;
    }

    /**
     * Replaces the parent's writeToParcel without calling it; the creator reads back just these
     * three strings in this order.
     */
    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterIsNotNull(out, "out");
        out.writeString(pushNotificationsToken);
        out.writeString(token);
        out.writeString(uuid);
    }

    public static final class Creator implements Parcelable.Creator<ApiDeepLinkSignUpResponse> {
        public final ApiDeepLinkSignUpResponse createFromParcel(Parcel parcel) {
            Checks.checkParameterIsNotNull(parcel, "parcel");
            return new ApiDeepLinkSignUpResponse(parcel.readString(), parcel.readString(), parcel.readString());
        }

        public final ApiDeepLinkSignUpResponse[] newArray(int i) {
            return new ApiDeepLinkSignUpResponse[i];
        }
    }
}
