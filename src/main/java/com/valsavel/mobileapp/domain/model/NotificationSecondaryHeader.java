/*
 * Value wrapper for a single date string, compared, hashed and printed by that string alone.
 */
package com.valsavel.mobileapp.domain.model;

import helpers.Logger2;
import core.Checks;


public final class NotificationSecondaryHeader {

  private final String date;

  public NotificationSecondaryHeader(String str) {
    this.date = str;
  }

  public final String getDate() {
    return this.date;
  }

  @Override
  public final boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (!(object instanceof NotificationSecondaryHeader)) {
      return false;
    }
    return Checks.areEqual(this.date, ((NotificationSecondaryHeader) object).date);
  }

  @Override
  public final int hashCode() {
    // Requires a non-null date: the string's own hashCode is returned directly, so a header built
    // with null throws NullPointerException here even though equals accepts it.
    return this.date.hashCode();
  }

  @Override
  public final String toString() {
    return Logger2.concat("NotificationSecondaryHeader(date=", this.date, ")");
  }
}
