/*
 * Pairs a queue mode with a mutable, nullable selection flag, as a value compared, hashed and
 * printed over both fields.
 */
package com.valsavel.mobileapp.domain.model;

import core.Checks;

public final class PickupMode {

  /**
   * Mutable yet included in equals and hashCode, so toggling it changes how the instance compares
   * and hashes, including inside hash-based collections.
   */
  private Boolean isSelected;
  private final QueueModeType queueModeType;

  public PickupMode(QueueModeType queueModeType, Boolean bool) {
    this.queueModeType = queueModeType;
    this.isSelected = bool;
  }

  public final QueueModeType getQueueModeType() {
    return this.queueModeType;
  }

  public final Boolean getIsSelected() {
    return this.isSelected;
  }

  public final void setIsSelected(Boolean bool) {
    this.isSelected = bool;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof PickupMode)) {
      return false;
    }
    PickupMode pickupMode = (PickupMode) obj;
    // Enum constants are singletons, so reference comparison suffices and also counts two null
    // modes as equal.
    if (this.queueModeType != pickupMode.queueModeType) {
      return false;
    }
    return Checks.areEqual(this.isSelected, pickupMode.isSelected);
  }

  @Override
  public final int hashCode() {
    QueueModeType queueModeType2 = this.queueModeType;
    int i = 0;
    // A null mode or null flag each contributes 0; for example a null mode with a null flag hashes
    // to 0.
    int hashCode = (queueModeType2 == null ? 0 : queueModeType2.hashCode()) * 31;
    Boolean bool = this.isSelected;
    if (bool != null) {
      i = bool.hashCode();
    }
    return hashCode + i;
  }

  @Override
  public final String toString() {
    QueueModeType queueModeType2 = this.queueModeType;
    Boolean bool = this.isSelected;
    StringBuilder sb = new StringBuilder("PickupMode(queueModeType=");
    sb.append(queueModeType2);
    sb.append(", isSelected=");
    sb.append(bool);
    sb.append(")");
    return sb.toString();
  }
}
