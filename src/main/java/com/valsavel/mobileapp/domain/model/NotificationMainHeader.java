/*
 * Immutable value holding a nullable date string and a nullable count, with equality, hashing and
 * text built from both fields.
 */
package com.valsavel.mobileapp.domain.model;

import core.Checks;

public final class NotificationMainHeader {

  private final Integer count;

  private final String date;

  /**
   * Bit 1 of i forces the date to null and bit 2 forces the count to null, whatever was passed;
   * for example i = 3 builds a header with both fields null, while i = 0 keeps both arguments.
   */
  public NotificationMainHeader(String str, Integer num, int i) {
    str = (i & 1) != 0 ? null : str;
    num = (i & 2) != 0 ? null : num;
    this.date = str;
    this.count = num;
  }

  public final Integer getCount() {
    return this.count;
  }

  public final String getDate() {
    return this.date;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof NotificationMainHeader)) {
      return false;
    }
    NotificationMainHeader notificationMainHeader = (NotificationMainHeader) object;
    if (!Checks.areEqual(this.date, notificationMainHeader.date)) {
      return false;
    }
    return Checks.areEqual(this.count, notificationMainHeader.count);
  }

  @Override
  public final int hashCode() {
    String str = this.date;
    // A null field contributes 0 and the date is weighted by 31 before the count is added; for
    // example a null date with count 5 hashes to 0 * 31 + 5 = 5.
    int hashCode = (str == null ? 0 : str.hashCode()) * 31;
    Integer num = this.count;
    return hashCode + (num != null ? num.hashCode() : 0);
  }

  @Override
  public final String toString() {
    String str = this.date;
    Integer num = this.count;
    StringBuilder sb = new StringBuilder("NotificationMainHeader(date=");
    sb.append(str);
    sb.append(", count=");
    sb.append(num);
    sb.append(")");
    return sb.toString();
  }
}
