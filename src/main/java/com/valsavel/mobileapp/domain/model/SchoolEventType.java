/*
 * Kinds of event a School can carry; School.isHaltStart tests for HALT_START.
 */
package com.valsavel.mobileapp.domain.model;

public enum SchoolEventType {

    HALT_START,
    HALT_END,
    EMPTY,

}
