/*
 * Parcelable value pairing an optional ApiResponsePhoneCode with a required phone number, so both
 * can travel together between Android components. writeToParcel and the nested Creator must agree
 * on order: a presence int, then the phone code's own parcel data when present, then the phone
 * number. equals and hashCode cover both fields, with a null phone code counting as 0.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePhoneCode;

import core.Checks;

public final class PhoneNumberValidationFlow implements Parcelable {
  public static final Parcelable.Creator<PhoneNumberValidationFlow> CREATOR =
      new PhoneNumberValidationFlow.Creator();

  private final ApiResponsePhoneCode apiResponsePhoneCode;
  private final String phoneNumber;

  public PhoneNumberValidationFlow(ApiResponsePhoneCode apiResponsePhoneCode, String str) {
    // Only the phone number must be non-null; the phone code may be null and is treated as absent
    // in equality, hashing and parcelling.
    Checks.checkNotNullParameter(str, "phoneNumber");
    this.apiResponsePhoneCode = apiResponsePhoneCode;
    this.phoneNumber = str;
  }

  public final ApiResponsePhoneCode getApiResponsePhoneCode() {
    return this.apiResponsePhoneCode;
  }

  public final String getPhoneNumber() {
    return this.phoneNumber;
  }

  @Override
  public final int describeContents() {
    return 0;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof PhoneNumberValidationFlow)) {
      return false;
    }
    PhoneNumberValidationFlow phoneNumberValidationFlow = (PhoneNumberValidationFlow) object;
    if (!Checks.areEqual(this.apiResponsePhoneCode, phoneNumberValidationFlow.apiResponsePhoneCode))
      return false;
    return Checks.areEqual(this.phoneNumber, phoneNumberValidationFlow.phoneNumber);
  }

  @Override
  public final int hashCode() {
    ApiResponsePhoneCode apiResponsePhoneCode = this.apiResponsePhoneCode;
    // Phone code hash times 31 plus the number's hash; a null code contributes 0, leaving just the
    // phone number's hash.
    return this.phoneNumber.hashCode()
        + ((apiResponsePhoneCode == null ? 0 : apiResponsePhoneCode.hashCode()) * 31);
  }

  @Override
  public final String toString() {
    ApiResponsePhoneCode apiResponsePhoneCode = this.apiResponsePhoneCode;
    String str = this.phoneNumber;
    StringBuilder sb = new StringBuilder("PhoneNumberValidationFlow(apiResponsePhoneCode=");
    sb.append(apiResponsePhoneCode);
    sb.append(", phoneNumber=");
    sb.append(str);
    sb.append(")");
    return sb.toString();
  }

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    Checks.checkNotNullParameter(parcel, "out");
    ApiResponsePhoneCode apiResponsePhoneCode = this.apiResponsePhoneCode;
    // A leading 0 or 1 marks whether the phone code's data follows; the reader checks this int
    // before delegating to ApiResponsePhoneCode.CREATOR.
    if (apiResponsePhoneCode == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      apiResponsePhoneCode.writeToParcel(parcel, i);
    }
    parcel.writeString(this.phoneNumber);
  }

  public static final class Creator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
      Checks.checkNotNullParameter(parcel, "parcel");
      // Java evaluates arguments left to right, so the presence int and the phone code are read
      // before the phone number, matching the write order.
      return new PhoneNumberValidationFlow(
          (ApiResponsePhoneCode)
              (parcel.readInt() == 0
                  ? null
                  : ApiResponsePhoneCode.CREATOR.createFromParcel(parcel)),
          parcel.readString());
    }

    @Override
    public final Object[] newArray(int i) {
      return new PhoneNumberValidationFlow[i];
    }
  }
}
