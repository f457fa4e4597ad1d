/*
 * Holds the status code, message, message code and message parameters shared by API operation
 * results, and subclasses add their own fields. The no-argument constructor fills default values.
 * writeToParcel and the creator agree on one order: a presence marker and the status code, then
 * message, message code and parameter list.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import core.Checks;

public class ApiOperationResponse implements Parcelable {
    public static final Parcelable.Creator<ApiOperationResponse> CREATOR = new Creator();
    private final String message, messageCode;
    private final List<String> messageParameter;
    private final Integer statusCode;

    /**
     * Defaults are status code -1, an empty message and message code, and a null parameter list.
     */
    public ApiOperationResponse() {
        this(-1, "", "", null);
    }

    public final String getMessage() {
        return message;
    }

    public final String getMessageCode() {
        return messageCode;
    }

    public final List<String> getMessageParameter() {
        return messageParameter;
    }

    public final Integer getStatusCode() {
        return statusCode;
    }

    public ApiOperationResponse(Integer statusCode, String message, String messageCode, List<String> messageParameter) {
        this.statusCode = statusCode;
        this.message = message;
        this.messageCode = messageCode;
        this.messageParameter = messageParameter;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterIsNotNull(out, "out");
        // A null status code is written as 0; otherwise 1 is written followed by the value, so -1
        // becomes the pair 1, -1, and the creator turns a leading 0 back into null.
        Integer num = this.statusCode;
        if (num == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(num.intValue());
        }
        out.writeString(this.message);
        out.writeString(this.messageCode);
        // A null list is written with length -1, which createStringArrayList reads back as null.
        out.writeStringList(this.messageParameter);
    }

    public static final class Creator implements Parcelable.Creator<ApiOperationResponse> {
        public final ApiOperationResponse createFromParcel(Parcel parcel) {
            Checks.checkParameterIsNotNull(parcel, "parcel");
            return new ApiOperationResponse(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readString(), parcel.readString(), parcel.createStringArrayList());
        }

        public final ApiOperationResponse[] newArray(int i) {
            return new ApiOperationResponse[i];
        }
    }
}
