/*
 * Holds one alternate dismissal record parsed from a network response and carries it between
 * Android components as a Parcelable. The record has a centroid geofence, a grade list and two
 * nullable flags. writeToParcel and Creator.createFromParcel must keep the same field order: four
 * strings and the grade list, then a presence marker before the geofence and before each Boolean,
 * then the notification message last. equals, hashCode and toString cover all nine fields,
 * including the mutable arrival flag.
 */
package com.valsavel.mobileapp.application.data.networking.responses;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavel.mobileapp.domain.model.Geofence;

import java.util.ArrayList;
import java.util.List;

import helpers.Logger2;

import com.google.gson.annotations.SerializedName;

import core.Checks;

public final class AlternateDismissal implements Parcelable {
    /**
     * Android finds the unparceling factory through this public static field named CREATOR, so
     * renaming it breaks reading instances back from a Parcel.
     */
    public static final Parcelable.Creator<AlternateDismissal> CREATOR = new Creator();
    private final String id;
    private final String locationName, name, notificationMessage, schoolId;
    private final List<String> grades;
    /**
     * Gson fills this field from the JSON key centroid rather than from the field name.
     */
    @SerializedName("centroid")
    private final Geofence geofence;
    private final Boolean active;
    /**
     * The only field that is not final, so setIsArrived can change it after parsing; it still
     * takes part in equals and hashCode.
     */
    private Boolean isArrived;

    /**
     * The grades list is stored as given, so changes made through the caller's reference show up
     * here.
     */
    public AlternateDismissal(String id, String name, String schoolId, ArrayList<String> grades, String locationName, Geofence geofence, Boolean active, Boolean isArrived, String notificationMessage) {
        this.id = id;
        this.name = name;
        this.schoolId = schoolId;
        this.grades = grades;
        this.locationName = locationName;
        this.geofence = geofence;
        this.active = active;
        this.isArrived = isArrived;
        this.notificationMessage = notificationMessage;
    }

    public final Geofence getGeofence() {
        return geofence;
    }

    public final List<String> getGrades() {
        return grades;
    }

    public final String getId() {
        return id;
    }

    public final String getLocationName() {
        return locationName;
    }

    public final String getName() {
        return name;
    }

    public final String getNotificationMessage() {
        return notificationMessage;
    }

    public final Boolean getIsArrived() {
        return isArrived;
    }

    /**
     * Changing this flag changes hashCode and equals, so an instance held in a hash-based set or
     * map has to be removed before the change and added back after it.
     */
    public final void setIsArrived(Boolean arrived) {
        isArrived = arrived;
    }

    @Override
    public final String toString() {
        return "AlternateDismissal(id=" + id + ", name=" + name + ", schoolId=" + schoolId + ", grades=" + grades + ", locationName=" + locationName + ", geofence=" + geofence + ", active=" + active + ", isArrived=" + isArrived + ", notificationMessage=" + notificationMessage + ")";
    }

    @Override
    public final int hashCode() {
        // Chains every field in constructor order with multiplier 31, a null counting as 0; with
        // only id set and its hash h, the result is h times 31 to the eighth power, wrapping on
        // int overflow.
        int result = id == null ? 0 : id.hashCode();
        result = result * 31 + (name == null ? 0 : name.hashCode());
        result = result * 31 + (schoolId == null ? 0 : schoolId.hashCode());
        result = result * 31 + (grades == null ? 0 : grades.hashCode());
        result = result * 31 + (locationName == null ? 0 : locationName.hashCode());
        result = result * 31 + (geofence == null ? 0 : geofence.hashCode());
        result = result * 31 + (active == null ? 0 : active.hashCode());
        result = result * 31 + (isArrived == null ? 0 : isArrived.hashCode());
        return result * 31 + (notificationMessage == null ? 0 : notificationMessage.hashCode());
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlternateDismissal)) {
            return false;
        }
        AlternateDismissal alternateDismissal = (AlternateDismissal) other;
        if (!Checks.areEqual(id, alternateDismissal.id)) {
            return false;
        }
        if (!Checks.areEqual(name, alternateDismissal.name)) {
            return false;
        }
        if (!Checks.areEqual(schoolId, alternateDismissal.schoolId)) {
            return false;
        }
        if (!Checks.areEqual(grades, alternateDismissal.grades)) {
            return false;
        }
        if (!Checks.areEqual(locationName, alternateDismissal.locationName)) {
            return false;
        }
        if (!Checks.areEqual(geofence, alternateDismissal.geofence)) {
            return false;
        }
        if (!Checks.areEqual(active, alternateDismissal.active)) {
            return false;
        }
        if (!Checks.areEqual(isArrived, alternateDismissal.isArrived)) {
            return false;
        }
        if (!Checks.areEqual(notificationMessage, alternateDismissal.notificationMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    public final void writeToParcel(Parcel out, int flags) {
        Checks.checkParameterIsNotNull(out, "out");
        out.writeString(this.id);
        out.writeString(this.name);
        out.writeString(this.schoolId);
        out.writeStringList(this.grades);
        out.writeString(this.locationName);
        // A nullable field gets a leading int: 0 when absent, otherwise 1 and then the value,
        // which is what the creator tests with readInt() == 0.
        Geofence geofence = this.geofence;
        if (geofence == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            geofence.writeToParcel(out, flags);
        }
        Boolean bool = this.active;
        if (bool == null) {
            out.writeInt(0);
        } else {
            // The creator reads a nonzero marker here and then an int that becomes true when
            // nonzero, so this helper's output must keep that two-int shape.
            Logger2.writeBooleanEntry(out, 1, bool);
        }
        Boolean bool2 = this.isArrived;
        if (bool2 == null) {
            out.writeInt(0);
        } else {
            Logger2.writeBooleanEntry(out, 1, bool2);
        }
        out.writeString(this.notificationMessage);
    }

    public static final class Creator implements Parcelable.Creator<AlternateDismissal> {
        public final AlternateDismissal createFromParcel(Parcel parcel) {
            Checks.checkParameterIsNotNull(parcel, "parcel");
            // Java evaluates these arguments left to right, so each read matches the order
            // writeToParcel used; reordering arguments or constructor parameters would shift every
            // later read.
            return new AlternateDismissal(parcel.readString(), parcel.readString(), parcel.readString(), parcel.createStringArrayList(), parcel.readString(), (Geofence) (parcel.readInt() == 0 ? null : Geofence.CREATOR.createFromParcel(parcel)), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString());
        }

        public final AlternateDismissal[] newArray(int i) {
            return new AlternateDismissal[i];
        }
    }
}
