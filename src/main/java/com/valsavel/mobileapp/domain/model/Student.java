/*
 * Holds one student's record as the app receives it from the server and carries it between Android
 * components as a Parcelable. Gson fills the fields from JSON, and the status fields, queue mode,
 * bus data and driver lists can then be changed through setters. canBeQueued combines
 * studentStatus with localQueueMode to decide whether queueing is allowed. writeToParcel and
 * Creator.createFromParcel must handle the same fields in the same order, since the parcel holds
 * no field names. equals and hashCode cover every field, including the mutable ones.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavel.mobileapp.application.data.networking.responses.ApiResponsePermission;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import helpers.Logger2;

import com.google.gson.annotations.SerializedName;

import core.Checks;

import kotlin.collections.CollectionsKt;

public final class Student implements Parcelable {
   /**
    * These constants are the string values the status fields can hold; canBeQueued compares
    * against its own literal copies of four of them, so renaming a constant here does not change
    * that method.
    */
   public static final String STATUS_ALREADY_QUEUE = "ALREADY_QUEUED";
   public static final String STATUS_AUTHORIZATION_AUTHORIZED = "AUTHORIZED";
   public static final String STATUS_AUTHORIZATION_PENDING = "PENDING";
   public static final String STATUS_GONE = "GONE";
   public static final String STATUS_HOLDING = "HOLDING";
   public static final String STATUS_IS_IN_A_BUS = "IS_IN_A_BUS";
   public static final String STATUS_LOADED = "LOADED";
   public static final String STATUS_NOT_IN_DISMISSAL_TIME = "NOT_IN_DISMISSAL_TIME";
   public static final String STATUS_ON_HOLD = "ON_HOLD";
   public static final String STATUS_PENDING_GUARDIAN_APPROVAL = "PENDING_GUARDIAN_APPROVAL";
   public static final String STATUS_PENDING_STAFF_APPROVAL = "PENDING_STAFF_APPROVAL";
   public static final String STATUS_QUEUED = "QUEUED";
   public static final String STATUS_READY_TO_RELEASE = "READY_TO_RELEASE";
   public static final String STATUS_REJECTED = "REJECTED";
   public static final String STATUS_RELEASED = "RELEASED";
   public static final String STATUS_STUDENT_GONE_BUS = "STUDENT_GONE";
   public static final String STATUS_STUDENT_QUEUED_BUS = "STUDENT_QUEUED";
   public static final String STATUS_STUDENT_RELEASED_BUS = "STUDENT_RELEASED";
   public static final String STATUS_WAITING_DRIVER = "WAITING_DRIVER";
   /**
    * Companion declares no members, so this instance only gives the class a static handle.
    */
   public static final Student.Companion Companion = new Student.Companion();
   /**
    * Android finds this field by its name CREATOR when it rebuilds a Student from a Parcel.
    */
   public static final Parcelable.Creator<Student> CREATOR = new Student.Creator();
   private final String id;
   private final String name;
   private final String gender;
   private final String schoolId;
   private final String schoolName;
   private final String schoolPhone;
   private final String schoolAddress;
   /**
    * Gson reads the JSON key status into this field, not a key named statusAuthorization, so
    * renaming the field keeps the mapping.
    */
   @SerializedName("status")
   private String statusAuthorization;
   private final String photoProfile;
   /**
    * Mutable and read by canBeQueued; setStudentStatus changes the outcome of that check without
    * touching localQueueMode.
    */
   private String studentStatus;
   private Boolean enabled;
   /**
    * The same list object is handed out by both getDays and getDayStatuses.
    */
   private List<DayStatus> days;
   /**
    * Mutable flag that equals and hashCode both include, so changing it changes whether two
    * records compare equal.
    */
   private Boolean isClicked;
   private final ApiResponsePermission permissions;
   private List<GrantedDriver> guardians;
   private List<GrantedDriver> grantedDrivers;
   private final Boolean driverChild;
   private List<StudentStatusHistory> events;
   /**
    * Together with studentStatus, this decides canBeQueued: only DEFAULT and BUS block requeueing
    * a student who is already queued.
    */
   private QueueModeType localQueueMode;
   private List<ScheduledDismissals> scheduledDismissals;
   private String busName;
   private Boolean isInABus;
   private final List<String> studentDays;
   private final String gradeLevel;
   private String alternateId;
   private final StudentSchoolArea studentSchoolArea;

   /**
    * Only id is checked for null; every other argument may be null, and the lists are stored by
    * reference, so later changes to a caller's list show up in this Student.
    */
   public Student(String id, String name, String gender, String schoolId, String schoolName, String schoolPhone, String schoolAddress, String statusAuthorization, String photoProfile, String studentStatus, Boolean enabled, List days, Boolean isClicked, ApiResponsePermission permissions, List guardians, List grantedDrivers, Boolean driverChild, List events, QueueModeType localQueueMode, List scheduledDismissals, String busName, Boolean isInABus, List studentDays, String gradeLevel, String alternateId, StudentSchoolArea studentSchoolArea) {
      Checks.checkNotNullParameter(id, "id");
      this.id = id;
      this.name = name;
      this.gender = gender;
      this.schoolId = schoolId;
      this.schoolName = schoolName;
      this.schoolPhone = schoolPhone;
      this.schoolAddress = schoolAddress;
      this.statusAuthorization = statusAuthorization;
      this.photoProfile = photoProfile;
      this.studentStatus = studentStatus;
      this.enabled = enabled;
      this.days = days;
      this.isClicked = isClicked;
      this.permissions = permissions;
      this.guardians = guardians;
      this.grantedDrivers = grantedDrivers;
      this.driverChild = driverChild;
      this.events = events;
      this.localQueueMode = localQueueMode;
      this.scheduledDismissals = scheduledDismissals;
      this.busName = busName;
      this.isInABus = isInABus;
      this.studentDays = studentDays;
      this.gradeLevel = gradeLevel;
      this.alternateId = alternateId;
      this.studentSchoolArea = studentSchoolArea;
   }

   /**
    * Never null once construction passes its check, which hashCode depends on when it calls
    * id.hashCode() without a guard.
    */
   public final String getId() {
      return this.id;
   }

   // The id under the name the analytics logger reads.
   public final String getStudentId() {
      return this.id;
   }

   public final String getName() {
      return this.name;
   }

   public final String getGender() {
      return this.gender;
   }

   public final String getSchoolId() {
      return this.schoolId;
   }

   public final String getSchoolName() {
      return this.schoolName;
   }

   public final String getSchoolPhone() {
      return this.schoolPhone;
   }

   public final String getSchoolAddress() {
      return this.schoolAddress;
   }

   public final String getStatusAuthorization() {
      return this.statusAuthorization;
   }

   public final String getPhotoProfile() {
      return this.photoProfile;
   }

   public final String getStudentStatus() {
      return this.studentStatus;
   }

   public final Boolean getEnabled() {
      return this.enabled;
   }

   /**
    * Returns the live list, not a copy, so a caller that edits it also changes this record and its
    * hash.
    */
   public final List getDays() {
      return this.days;
   }

   /**
    * Same object as getDays; the two names are interchangeable.
    */
   public final List getDayStatuses() {
      return this.days;
   }

   /**
    * A Boolean that may be null, so unboxing it without a check can throw.
    */
   public final Boolean isClicked() {
      return this.isClicked;
   }

   /**
    * setIsClicked and setClicked write the same field; either can be used.
    */
   public final void setIsClicked(Boolean isClicked) {
      this.isClicked = isClicked;
   }

   // Pairs with isClicked() so Kotlin can write `student.isClicked = ...`.
   public final void setClicked(Boolean isClicked) {
      this.isClicked = isClicked;
   }

   public final ApiResponsePermission getPermissions() {
      return this.permissions;
   }

   public final List getGuardians() {
      return this.guardians;
   }

   public final List getGrantedDrivers() {
      return this.grantedDrivers;
   }

   public final Boolean getDriverChild() {
      return this.driverChild;
   }

   // Marks every guardian as not being a granted driver.
   public final List prepareGuardians() {
      // Changes the GrantedDriver objects in place and returns this same list, not a new one.
      List<GrantedDriver> guardians = this.guardians;
      List mapped;
      if (guardians != null) {
         for (GrantedDriver guardian : guardians) {
            guardian.setDriver(Boolean.FALSE);
         }
         // If an object is in both guardians and grantedDrivers, its driver flag ends up as set by
         // whichever prepare method ran last.
         mapped = guardians;
      } else {
         mapped = null;
      }

      // A null guardians list yields the Kotlin empty list, which cannot be modified, so callers
      // should not add to the result.
      return mapped == null ? CollectionsKt.emptyList() : mapped;
   }

   // Marks every granted driver as a driver.
   public final List prepareGrantedDrivers() {
      // Works like prepareGuardians but sets the flag to TRUE, again on the shared objects.
      List<GrantedDriver> grantedDrivers = this.grantedDrivers;
      List mapped;
      if (grantedDrivers != null) {
         for (GrantedDriver driver : grantedDrivers) {
            driver.setDriver(Boolean.TRUE);
         }
         mapped = grantedDrivers;
      } else {
         mapped = null;
      }

      // A null field yields the Kotlin empty list, not null.
      return mapped == null ? CollectionsKt.emptyList() : mapped;
   }

   public final List getEvents() {
      return this.events;
   }

   public final QueueModeType getLocalQueueMode() {
      return this.localQueueMode;
   }

   /**
    * Returns the same field as getLocalQueueMode.
    */
   public final QueueModeType getQueueMode() {
      return this.localQueueMode;
   }

   public final List getScheduledDismissals() {
      return this.scheduledDismissals;
   }

   public final String getAlternateId() {
      return this.alternateId;
   }

   public final void setAlternateId(String alternateId) {
      this.alternateId = alternateId;
   }

   /** The alternate dismissal id under the geofence controller's name. */
   public final String getQueueCode() {
      // Returns the same value as getAlternateId, and setAlternateId updates it.
      return this.alternateId;
   }

   public final String getBusName() {
      return this.busName;
   }

   public final Boolean isInABus() {
      return this.isInABus;
   }

   public final List getStudentDays() {
      return this.studentDays;
   }

   public final String getGradeLevel() {
      return this.gradeLevel;
   }

   public final StudentSchoolArea getStudentSchoolArea() {
      return this.studentSchoolArea;
   }

   /**
    * Takes an ArrayList although the field is typed as List, so callers must pass an ArrayList.
    */
   public final void setDays(ArrayList days) {
      this.days = days;
   }

   public final void setIsInABus(Boolean isInABus) {
      this.isInABus = isInABus;
   }

   public final void setBusName(String busName) {
      this.busName = busName;
   }

   public final void setGrantedDrivers(List grantedDrivers) {
      this.grantedDrivers = grantedDrivers;
   }

   public final void setStatusAuthorization(String statusAuthorization) {
      this.statusAuthorization = statusAuthorization;
   }

   public final void setStudentStatus(String studentStatus) {
      this.studentStatus = studentStatus;
   }

   public final void setLocalQueueMode(QueueModeType localQueueMode) {
      this.localQueueMode = localQueueMode;
   }

   public final void setEvents(List events) {
      this.events = events;
   }

   public final void setScheduledDismissals(List scheduledDismissals) {
      this.scheduledDismissals = scheduledDismissals;
   }

   // A released student, or one already queued in default or bus mode, cannot be queued.
   public final boolean canBeQueued() {
      // Either released status ends the check with false, whatever the queue mode: for example,
      // RELEASED in any mode gives false.
      if (!Checks.areEqual(this.studentStatus, "RELEASED") && !Checks.areEqual(this.studentStatus, "STUDENT_RELEASED")) {
         QueueModeType localQueueMode = this.localQueueMode;
         // A queued status blocks queueing only in DEFAULT or BUS mode: QUEUED with DEFAULT gives
         // false, but QUEUED with any other mode value gives true, and so does HOLDING with
         // DEFAULT.
         return !((localQueueMode == QueueModeType.DEFAULT || localQueueMode == QueueModeType.BUS)
               && (Checks.areEqual(this.studentStatus, "QUEUED") || Checks.areEqual(this.studentStatus, "STUDENT_QUEUED")));
      }
      return false;
   }

   @Override
   public final String toString() {
      // Prints every field in declaration order; lists and nested objects appear through their own
      // toString.
      return "Student(id=" + this.id + ", name=" + this.name + ", gender=" + this.gender + ", schoolId=" + this.schoolId + ", schoolName=" + this.schoolName + ", schoolPhone=" + this.schoolPhone + ", schoolAddress=" + this.schoolAddress + ", statusAuthorization=" + this.statusAuthorization + ", photoProfile=" + this.photoProfile + ", studentStatus=" + this.studentStatus + ", enabled=" + this.enabled + ", days=" + this.days + ", isClicked=" + this.isClicked + ", permissions=" + this.permissions + ", guardians=" + this.guardians + ", grantedDrivers=" + this.grantedDrivers + ", driverChild=" + this.driverChild + ", events=" + this.events + ", localQueueMode=" + this.localQueueMode + ", scheduledDismissals=" + this.scheduledDismissals + ", busName=" + this.busName + ", isInABus=" + this.isInABus + ", studentDays=" + this.studentDays + ", gradeLevel=" + this.gradeLevel + ", alternateId=" + this.alternateId + ", studentSchoolArea=" + this.studentSchoolArea + ")";
   }

   @Override
   public final int hashCode() {
      // Starts from id without a null check, relying on the constructor having rejected a null id.
      int result = this.id.hashCode();
      // Each step multiplies the running result by 31 and adds the next field's hash, with 0 for
      // null: for id hash 5 and a null name the result is 5*31+0 = 155. Because mutable fields are
      // included, changing one while the Student is a HashSet or HashMap key makes it unfindable
      // there.
      result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
      result = result * 31 + (this.gender == null ? 0 : this.gender.hashCode());
      result = result * 31 + (this.schoolId == null ? 0 : this.schoolId.hashCode());
      result = result * 31 + (this.schoolName == null ? 0 : this.schoolName.hashCode());
      result = result * 31 + (this.schoolPhone == null ? 0 : this.schoolPhone.hashCode());
      result = result * 31 + (this.schoolAddress == null ? 0 : this.schoolAddress.hashCode());
      result = result * 31 + (this.statusAuthorization == null ? 0 : this.statusAuthorization.hashCode());
      result = result * 31 + (this.photoProfile == null ? 0 : this.photoProfile.hashCode());
      result = result * 31 + (this.studentStatus == null ? 0 : this.studentStatus.hashCode());
      result = result * 31 + (this.enabled == null ? 0 : this.enabled.hashCode());
      result = result * 31 + (this.days == null ? 0 : this.days.hashCode());
      result = result * 31 + (this.isClicked == null ? 0 : this.isClicked.hashCode());
      result = result * 31 + (this.permissions == null ? 0 : this.permissions.hashCode());
      result = result * 31 + (this.guardians == null ? 0 : this.guardians.hashCode());
      result = result * 31 + (this.grantedDrivers == null ? 0 : this.grantedDrivers.hashCode());
      result = result * 31 + (this.driverChild == null ? 0 : this.driverChild.hashCode());
      result = result * 31 + (this.events == null ? 0 : this.events.hashCode());
      result = result * 31 + (this.localQueueMode == null ? 0 : this.localQueueMode.hashCode());
      result = result * 31 + (this.scheduledDismissals == null ? 0 : this.scheduledDismissals.hashCode());
      result = result * 31 + (this.busName == null ? 0 : this.busName.hashCode());
      result = result * 31 + (this.isInABus == null ? 0 : this.isInABus.hashCode());
      result = result * 31 + (this.studentDays == null ? 0 : this.studentDays.hashCode());
      result = result * 31 + (this.gradeLevel == null ? 0 : this.gradeLevel.hashCode());
      result = result * 31 + (this.alternateId == null ? 0 : this.alternateId.hashCode());
      result = result * 31 + (this.studentSchoolArea == null ? 0 : this.studentSchoolArea.hashCode());
      return result;
   }

   @Override
   public final boolean equals(Object other) {
      // Checks fields in declaration order and stops at the first difference, so two students with
      // the same id but different isClicked values are not equal.
      if (this == other) {
         return true;
      } else if (!(other instanceof Student)) {
         return false;
      } else {
         Student student = (Student)other;
         if (!Checks.areEqual(this.id, student.id)) {
            return false;
         } else if (!Checks.areEqual(this.name, student.name)) {
            return false;
         } else if (!Checks.areEqual(this.gender, student.gender)) {
            return false;
         } else if (!Checks.areEqual(this.schoolId, student.schoolId)) {
            return false;
         } else if (!Checks.areEqual(this.schoolName, student.schoolName)) {
            return false;
         } else if (!Checks.areEqual(this.schoolPhone, student.schoolPhone)) {
            return false;
         } else if (!Checks.areEqual(this.schoolAddress, student.schoolAddress)) {
            return false;
         } else if (!Checks.areEqual(this.statusAuthorization, student.statusAuthorization)) {
            return false;
         } else if (!Checks.areEqual(this.photoProfile, student.photoProfile)) {
            return false;
         } else if (!Checks.areEqual(this.studentStatus, student.studentStatus)) {
            return false;
         } else if (!Checks.areEqual(this.enabled, student.enabled)) {
            return false;
         } else if (!Checks.areEqual(this.days, student.days)) {
            return false;
         } else if (!Checks.areEqual(this.isClicked, student.isClicked)) {
            return false;
         } else if (!Checks.areEqual(this.permissions, student.permissions)) {
            return false;
         } else if (!Checks.areEqual(this.guardians, student.guardians)) {
            return false;
         } else if (!Checks.areEqual(this.grantedDrivers, student.grantedDrivers)) {
            return false;
         } else if (!Checks.areEqual(this.driverChild, student.driverChild)) {
            return false;
         } else if (!Checks.areEqual(this.events, student.events)) {
            return false;
         } else if (this.localQueueMode != student.localQueueMode) {
            return false;
         } else if (!Checks.areEqual(this.scheduledDismissals, student.scheduledDismissals)) {
            return false;
         } else if (!Checks.areEqual(this.busName, student.busName)) {
            return false;
         } else if (!Checks.areEqual(this.isInABus, student.isInABus)) {
            return false;
         } else if (!Checks.areEqual(this.studentDays, student.studentDays)) {
            return false;
         } else if (!Checks.areEqual(this.gradeLevel, student.gradeLevel)) {
            return false;
         } else if (!Checks.areEqual(this.alternateId, student.alternateId)) {
            return false;
         } else {
            // The last field's result is returned directly, since no fields come after it.
            return Checks.areEqual(this.studentSchoolArea, student.studentSchoolArea);
         }
      }
   }

   @Override
   public final int describeContents() {
      // 0 means the parcel holds no file descriptors.
      return 0;
   }

   @Override
   public final void writeToParcel(Parcel out, int flags) {
      // Nullable non-String fields are written as an int flag, 0 for null and 1 for present,
      // followed by the value. Lists then carry a size and their elements.
      // Creator.createFromParcel must read back in exactly this order.
      Checks.checkNotNullParameter(out, "out");
      // writeString accepts null itself, so plain String fields need no presence flag.
      out.writeString(this.id);
      out.writeString(this.name);
      out.writeString(this.gender);
      out.writeString(this.schoolId);
      out.writeString(this.schoolName);
      out.writeString(this.schoolPhone);
      out.writeString(this.schoolAddress);
      out.writeString(this.statusAuthorization);
      out.writeString(this.photoProfile);
      out.writeString(this.studentStatus);
      Boolean enabled = this.enabled;
      // A null Boolean is written as a single 0; createFromParcel reads it as the flag and then
      // reads nothing more for this field.
      if (enabled == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlaggedBoolean(out, 1, enabled);
      }

      List<DayStatus> days = this.days;
      // A null list writes only 0; otherwise the flag, size and element writes come through
      // Logger2, and each element then writes itself.
      if (days == null) {
         out.writeInt(0);
      } else {
         Iterator iterator = Logger2.writeFlaggedListIterator(out, 1, days);
         while (iterator.hasNext()) {
            ((DayStatus)iterator.next()).writeToParcel(out, flags);
         }
      }

      Boolean isClicked = this.isClicked;
      if (isClicked == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlaggedBoolean(out, 1, isClicked);
      }

      ApiResponsePermission permissions = this.permissions;
      // The nested object writes its own fields after the flag, so its layout must also match its
      // own CREATOR.
      if (permissions == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         permissions.writeToParcel(out, flags);
      }

      List<GrantedDriver> guardians = this.guardians;
      if (guardians == null) {
         out.writeInt(0);
      } else {
         Iterator iterator = Logger2.writeFlaggedListIterator(out, 1, guardians);
         while (iterator.hasNext()) {
            ((GrantedDriver)iterator.next()).writeToParcel(out, flags);
         }
      }

      List<GrantedDriver> grantedDrivers = this.grantedDrivers;
      if (grantedDrivers == null) {
         out.writeInt(0);
      } else {
         Iterator iterator = Logger2.writeFlaggedListIterator(out, 1, grantedDrivers);
         while (iterator.hasNext()) {
            ((GrantedDriver)iterator.next()).writeToParcel(out, flags);
         }
      }

      Boolean driverChild = this.driverChild;
      if (driverChild == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlaggedBoolean(out, 1, driverChild);
      }

      List<StudentStatusHistory> events = this.events;
      if (events == null) {
         out.writeInt(0);
      } else {
         Iterator iterator = Logger2.writeFlaggedListIterator(out, 1, events);
         while (iterator.hasNext()) {
            ((StudentStatusHistory)iterator.next()).writeToParcel(out, flags);
         }
      }

      QueueModeType localQueueMode = this.localQueueMode;
      // The enum is stored by its constant name; renaming a QueueModeType constant breaks reading
      // parcels written under the old name.
      if (localQueueMode == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         out.writeString(localQueueMode.name());
      }

      List<ScheduledDismissals> scheduledDismissals = this.scheduledDismissals;
      if (scheduledDismissals == null) {
         out.writeInt(0);
      } else {
         Iterator iterator = Logger2.writeFlaggedListIterator(out, 1, scheduledDismissals);
         while (iterator.hasNext()) {
            ((ScheduledDismissals)iterator.next()).writeToParcel(out, flags);
         }
      }

      out.writeString(this.busName);
      Boolean isInABus = this.isInABus;
      if (isInABus == null) {
         out.writeInt(0);
      } else {
         Logger2.writeFlaggedBoolean(out, 1, isInABus);
      }

      // writeStringList handles null itself, so this list has no separate presence flag, unlike
      // the other lists.
      out.writeStringList(this.studentDays);
      out.writeString(this.gradeLevel);
      out.writeString(this.alternateId);
      // Last in the parcel; createFromParcel also reads it last.
      StudentSchoolArea studentSchoolArea = this.studentSchoolArea;
      if (studentSchoolArea == null) {
         out.writeInt(0);
      } else {
         out.writeInt(1);
         studentSchoolArea.writeToParcel(out, flags);
      }
   }

   public static final class Companion {
   }

   public static final class Creator implements Parcelable.Creator {
      @Override
      public final Object createFromParcel(Parcel in) {
         // Reads fields in the order writeToParcel wrote them; a mismatch shifts every read after
         // it and gives corrupt values or exceptions.
         Checks.checkNotNullParameter(in, "parcel");
         String id = in.readString();
         String name = in.readString();
         String gender = in.readString();
         String schoolId = in.readString();
         String schoolName = in.readString();
         String schoolPhone = in.readString();
         String schoolAddress = in.readString();
         String statusAuthorization = in.readString();
         String photoProfile = in.readString();
         String studentStatus = in.readString();
         // The first int is the presence flag; only when it is nonzero is a second int read as the
         // value, where any nonzero value means true.
         Boolean enabled = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);

         ArrayList days;
         if (in.readInt() == 0) {
            days = null;
         } else {
            // The size follows the presence flag and sets the list's initial capacity.
            int size = in.readInt();
            days = new ArrayList<>(size);
            // Each call's return value becomes the next i, and the loop ends when i equals size;
            // for size 0 the body never runs and the list stays empty.
            for (int i = 0; i != size; i = Logger2.readIntoList(DayStatus.CREATOR, in, days, i, 1)) {
            }
         }

         Boolean isClicked;
         if (in.readInt() == 0) {
            isClicked = null;
         } else {
            isClicked = in.readInt() != 0;
         }

         // A 0 flag means no nested data follows, so the nested CREATOR is called only when the
         // flag is nonzero.
         ApiResponsePermission permissions = (ApiResponsePermission) (in.readInt() == 0 ? null
               : ApiResponsePermission.CREATOR.createFromParcel(in));

         ArrayList guardians;
         if (in.readInt() == 0) {
            guardians = null;
         } else {
            int size = in.readInt();
            guardians = new ArrayList<>(size);
            for (int i = 0; i != size; i = Logger2.readIntoList(GrantedDriver.CREATOR, in, guardians, i, 1)) {
            }
         }

         ArrayList grantedDrivers;
         if (in.readInt() == 0) {
            grantedDrivers = null;
         } else {
            int size = in.readInt();
            grantedDrivers = new ArrayList<>(size);
            for (int i = 0; i != size; i = Logger2.readIntoList(GrantedDriver.CREATOR, in, grantedDrivers, i, 1)) {
            }
         }

         Boolean driverChild = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);

         ArrayList events;
         if (in.readInt() == 0) {
            events = null;
         } else {
            int size = in.readInt();
            events = new ArrayList<>(size);
            for (int i = 0; i != size; i = Logger2.readIntoList(StudentStatusHistory.CREATOR, in, events, i, 1)) {
            }
         }

         // QueueModeType.valueOf throws IllegalArgumentException if the stored name matches no
         // constant.
         QueueModeType localQueueMode = in.readInt() == 0 ? null : QueueModeType.valueOf(in.readString());

         ArrayList scheduledDismissals;
         if (in.readInt() == 0) {
            scheduledDismissals = null;
         } else {
            int size = in.readInt();
            scheduledDismissals = new ArrayList<>(size);
            for (int i = 0; i != size; i = Logger2.readIntoList(ScheduledDismissals.CREATOR, in, scheduledDismissals, i, 1)) {
            }
         }

         String busName = in.readString();
         Boolean isInABus = in.readInt() == 0 ? null : Boolean.valueOf(in.readInt() != 0);
         // Pairs with writeStringList and gives null back if null was written.
         ArrayList<String> studentDays = in.createStringArrayList();
         String gradeLevel = in.readString();
         String alternateId = in.readString();
         StudentSchoolArea studentSchoolArea = (StudentSchoolArea) (in.readInt() == 0 ? null
               : StudentSchoolArea.CREATOR.createFromParcel(in));

         // Goes through the public constructor, so a parcel whose id string is null fails the same
         // id check as any other caller.
         return new Student(id, name, gender, schoolId, schoolName, schoolPhone, schoolAddress, statusAuthorization, photoProfile, studentStatus, enabled, days, isClicked, permissions, guardians, grantedDrivers, driverChild, events, localQueueMode, scheduledDismissals, busName, isInABus, studentDays, gradeLevel, alternateId, studentSchoolArea);
      }

      @Override
      public final Object[] newArray(int size) {
         // Returns an array of the given length with every slot null, as the Parcelable.Creator
         // contract expects.
         return new Student[size];
      }
   }
}
