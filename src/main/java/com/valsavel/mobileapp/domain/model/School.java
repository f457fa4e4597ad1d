/*
 * Holds one school's details: identity, contact data, whether the user has arrived, its students,
 * an event type, alternate dismissals and a student school area. Two bitmask factories build
 * instances by choosing, per field, between a given value and a default or null. Both then hand
 * every field to the full constructor. hasAssignedStudents scans the students for alternate ids,
 * and isAlternateDismissal reuses that result. writeToParcel and the nested Creator must keep the
 * same field order, because the parcel carries no field names.
 */
package com.valsavel.mobileapp.domain.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.valsavel.mobileapp.application.data.networking.responses.AlternateDismissal;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;

public final class School implements Parcelable {

  /**
   * Android finds this field by the name CREATOR when rebuilding a School from a Parcel, so it
   * must stay public, static and keep that name.
   */
  public static final Parcelable.Creator<School> CREATOR = new School.Creator();

  private String id;
  private String name;
  private String alternateName;
  private String alternateLocationName;
  private String schoolPhone;
  private String schoolAddress;
  /**
   * Nullable; the parcel format keeps null distinct from false.
   */
  private Boolean arrived;
  /**
   * May be null; writeToParcel writes only a 0 flag for null, and the Creator reads that back as
   * null rather than an empty list.
   */
  private List<Student> students;
  private SchoolEventType eventType;
  private List<AlternateDismissal> alternateDismissal;
  private StudentSchoolArea studentSchoolArea;

  public School() {
    // Starts with empty strings for id, name, both alternate names, phone and address, arrived set
    // to false, an empty student list and the last three fields null.
    this("", "", "", "", "", "", Boolean.FALSE, CollectionsKt.emptyList(), null, null, null);
  }

  // Each set bit in mask replaces the matching argument with its default
  public School(String id, String name, String schoolPhone, String schoolAddress, Boolean arrived, SchoolEventType eventType, List<AlternateDismissal> alternateDismissal, StudentSchoolArea studentSchoolArea, int mask) {
    // Example: mask 0x30 gives schoolPhone null and schoolAddress "" whatever was passed.
    // Regardless of mask, id is taken as given and both alternate names are null. There is no
    // students argument here, so students is an empty list when bit 0x80 is set and null
    // otherwise.
    this(id, (mask & 2) != 0 ? "" : name, null, null, (mask & 0x10) != 0 ? null : schoolPhone, (mask & 0x20) != 0 ? "" : schoolAddress, (mask & 0x40) != 0 ? Boolean.FALSE : arrived, (mask & 0x80) != 0 ? CollectionsKt.emptyList() : null, (mask & 0x100) != 0 ? null : eventType, (mask & 0x200) != 0 ? null : alternateDismissal, (mask & 0x400) != 0 ? null : studentSchoolArea);
  }

  public School(String id, String name, String alternateName, String alternateLocationName, String schoolPhone, String schoolAddress, Boolean arrived, List<Student> students, SchoolEventType eventType, List<AlternateDismissal> alternateDismissal, StudentSchoolArea studentSchoolArea) {
    this.id = id;
    this.name = name;
    this.alternateName = alternateName;
    this.alternateLocationName = alternateLocationName;
    this.schoolPhone = schoolPhone;
    this.schoolAddress = schoolAddress;
    this.arrived = arrived;
    this.students = students;
    this.eventType = eventType;
    this.alternateDismissal = alternateDismissal;
    this.studentSchoolArea = studentSchoolArea;
  }

  // Copies the fields whose bit is set in mask; the others are null, except students, which come from the argument
  public static School copyWithStudents(School school, ArrayList<Student> students, int mask) {
    return copy(school, students, mask);
  }

  /**
   * Bit 1 is id, and each later field takes the next power of two up to 0x400, in the full
   * constructor's argument order. Example: mask 0x7FF copies every field and ignores the students
   * argument. Mask 0x03 keeps id and name, takes students from the argument and leaves the rest
   * null.
   */
  public static School copy(School school, ArrayList<Student> students, int mask) {
    String id = (mask & 1) != 0 ? school.id : null;
    String name = (mask & 2) != 0 ? school.name : null;
    String alternateName = (mask & 4) != 0 ? school.alternateName : null;
    String alternateLocationName = (mask & 8) != 0 ? school.alternateLocationName : null;
    String schoolPhone = (mask & 0x10) != 0 ? school.schoolPhone : null;
    String schoolAddress = (mask & 0x20) != 0 ? school.schoolAddress : null;
    Boolean arrived = (mask & 0x40) != 0 ? school.arrived : null;
    List<Student> studentList = (mask & 0x80) != 0 ? school.students : students;
    SchoolEventType eventType = (mask & 0x100) != 0 ? school.eventType : null;
    List<AlternateDismissal> alternateDismissal = (mask & 0x200) != 0 ? school.alternateDismissal : null;
    StudentSchoolArea studentSchoolArea = (mask & 0x400) != 0 ? school.studentSchoolArea : null;
    return new School(id, name, alternateName, alternateLocationName, schoolPhone, schoolAddress, arrived, studentList, eventType, alternateDismissal, studentSchoolArea);
  }

  public List<AlternateDismissal> getAlternateDismissal() {
    return alternateDismissal;
  }

  public String getAlternateLocationName() {
    return alternateLocationName;
  }

  public String getAlternateName() {
    return alternateName;
  }

  /**
   * Returns the same field as getArrived, under another name.
   */
  public Boolean getEntered() {
    return arrived;
  }

  public Boolean getArrived() {
    return arrived;
  }

  public SchoolEventType getEventType() {
    return eventType;
  }

  public String getId() {
    return id;
  }

  public String getName() {
    return name;
  }

  // The id and name under the names the analytics logger reads.
  public String getSchoolId() {
    return id;
  }

  public String getSchoolName() {
    return name;
  }

  public String getSchoolAddress() {
    return schoolAddress;
  }

  public String getSchoolPhone() {
    return schoolPhone;
  }

  /**
   * Returns the same field as getStudentSchoolArea.
   */
  public StudentSchoolArea getSchoolArea() {
    return studentSchoolArea;
  }

  public StudentSchoolArea getStudentSchoolArea() {
    return studentSchoolArea;
  }

  public List<Student> getStudents() {
    return students;
  }

  public boolean hasAssignedStudents() {
    boolean found = false;
    // A null list counts as having no assigned students.
    if (students == null) return false;
    List<Student> list = students;
    // An empty list skips the loop and returns found, which is still false.
    if (!(list instanceof Collection) || !(list = students).isEmpty()) {
      Iterator<Student> iterator = list.iterator();
      // Stops at the first student whose getAlternateId is non-null. Example: students [a with no
      // alternate id, b with one] returns true on reaching b. A list where every alternate id is
      // null runs out and returns false.
      do {
        if (!iterator.hasNext()) {
          return false;
        }
      } while (iterator.next().getAlternateId() == null);
      return true;
    }
    return found;
  }

  public boolean isHaltStart() {
    // A null event type, HALT_END or EMPTY all give false; the enum constant is compared by
    // identity.
    return eventType == SchoolEventType.HALT_START;
  }

  /** A school holding alternate-dismissal students (the geofence controller's name). */
  public boolean isAlternateDismissal() {
    // Ignores the alternateDismissal list; the answer comes only from the students' alternate ids.
    return hasAssignedStudents();
  }

  public void setAlternateDismissal(List<AlternateDismissal> alternateDismissal) {
    this.alternateDismissal = alternateDismissal;
  }

  public void setAlternateLocationName(String alternateLocationName) {
    this.alternateLocationName = alternateLocationName;
  }

  public void setAlternateName(String alternateName) {
    this.alternateName = alternateName;
  }

  public void setArrived(Boolean arrived) {
    this.arrived = arrived;
  }

  public void setEventType(SchoolEventType eventType) {
    this.eventType = eventType;
  }

  public void setId(String id) {
    this.id = id;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setSchoolAddress(String schoolAddress) {
    this.schoolAddress = schoolAddress;
  }

  public void setSchoolPhone(String schoolPhone) {
    this.schoolPhone = schoolPhone;
  }

  public void setStudentSchoolArea(StudentSchoolArea studentSchoolArea) {
    this.studentSchoolArea = studentSchoolArea;
  }

  public void setStudents(List<Student> students) {
    this.students = students;
  }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof School)) {
            return false;
        }
        School school = (School) other;
        if (!Objects.equals(id, school.id)) {
            return false;
        }
    if (!Objects.equals(name, school.name)) {
            return false;
        }
    if (!Objects.equals(alternateName, school.alternateName)) {
            return false;
        }
    if (!Objects.equals(alternateLocationName, school.alternateLocationName)) {
            return false;
        }
    if (!Objects.equals(schoolPhone, school.schoolPhone)) {
            return false;
        }
    if (!Objects.equals(schoolAddress, school.schoolAddress)) {
            return false;
        }
    if (!Objects.equals(arrived, school.arrived)) {
            return false;
        }
    if (!Objects.equals(students, school.students)) {
            return false;
        }
    if (eventType != school.eventType) {
            return false;
        }
    if (!Objects.equals(alternateDismissal, school.alternateDismissal)) {
            return false;
        }
    if (!Objects.equals(studentSchoolArea, school.studentSchoolArea)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Chains each field's hash with multiplier 31 in the same order equals compares them, so
        // equal Schools give equal hashes; a null field after id adds 0.
        int hash = id.hashCode();
        int withName = ((hash * 31) + (name == null ? 0 : name.hashCode())) * 31;
        String altName = alternateName;
        int altNameHash = altName == null ? 0 : altName.hashCode();
        int withAltLocation = ((withName + altNameHash) * 31) + (alternateLocationName == null ? 0 : alternateLocationName.hashCode());
        int phoneHash = schoolPhone == null ? 0 : schoolPhone.hashCode();
        int withStudents = ((((((((withAltLocation * 31) + phoneHash) * 31) + (schoolAddress == null ? 0 : schoolAddress.hashCode())) * 31) + (arrived == null ? 0 : arrived.hashCode())) * 31) + (students == null ? 0 : students.hashCode())) * 31;

        SchoolEventType schoolEventType = eventType;
        int eventTypeHash = schoolEventType == null ? 0 : schoolEventType.hashCode();
        int result = (((((withStudents + eventTypeHash) * 31) + (alternateDismissal == null ? 0 : alternateDismissal.hashCode())) * 31) + (studentSchoolArea != null ? studentSchoolArea.hashCode() : 0));
        return result;
    }

  @Override
  public String toString() {
    return "School(id=" + id + ", name=" + name + ", alternateName=" + alternateName + ", alternateLocationName=" + alternateLocationName + ", schoolPhone=" + schoolPhone + ", schoolAddress=" + schoolAddress + ", arrived=" + arrived + ", students=" + students + ", eventType=" + eventType + ", alternateDismissal=" + alternateDismissal + ", studentSchoolArea=" + studentSchoolArea + ")";
  }

  @Override
  public int describeContents() {
    // No file descriptors are written, so the contents flag is 0.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    // The six strings go first, in constructor order; Parcel.writeString accepts null and
    // readString returns it.
    parcel.writeString(id);
    parcel.writeString(name);
    parcel.writeString(alternateName);
    parcel.writeString(alternateLocationName);
    parcel.writeString(schoolPhone);
    parcel.writeString(schoolAddress);
    // The nullable Boolean is written as one or two ints: 0 for null, or 1 followed by 1 or 0.
    // Example: TRUE writes 1,1 and FALSE writes 1,0.
    if (arrived == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(arrived ? 1 : 0);
    }

    // Writes a presence flag, the size, then each student with no per-entry flag, so the reader
    // calls Student.CREATOR exactly size times.
    if (students == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(students.size());
      for (Student student : students) {
        student.writeToParcel(parcel, flags);
      }
    }

    if (eventType == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      // Stored by constant name, so reading it back needs that constant to still exist in
      // SchoolEventType.
      parcel.writeString(eventType.name());
    }

    if (alternateDismissal == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);
      parcel.writeInt(alternateDismissal.size());
      // Entries here carry their own presence flag, so a null entry survives the round trip as
      // null.
      for (AlternateDismissal alternateDismissal : alternateDismissal) {
        if (alternateDismissal == null) {
          parcel.writeInt(0);
        } else {
          parcel.writeInt(1);
          alternateDismissal.writeToParcel(parcel, flags);
        }
      }

    }

    // Written last; the Creator also reads it last, inside the constructor call.
    if (studentSchoolArea == null) {
      parcel.writeInt(0);
    } else {
      parcel.writeInt(1);

      studentSchoolArea.writeToParcel(parcel, flags);
    }
  }

  /**
   * Reads fields in exactly the order writeToParcel writes them. Any change to one side must be
   * mirrored on the other, or every later read lands on the wrong data.
   */
  public static final class Creator implements Parcelable.Creator<School> {

    @Override
    public School createFromParcel(Parcel source) {
      String id = source.readString();
      String name = source.readString();
      String alternateName = source.readString();
      String alternateLocationName = source.readString();
      String schoolPhone = source.readString();
      String schoolAddress = source.readString();
      // Reads the presence int first and only then the value int, so null consumes one int and a
      // set value consumes two.
      Boolean arrived = source.readInt() == 0 ? null : source.readInt() != 0;
      List<Student> students;
      if (source.readInt() == 0) {
        students = null;
      } else {
        int size = source.readInt();
        ArrayList<Student> arrayList = new ArrayList<>(size);
        int i = 0;
        while (i != size) {
          // Each student is added at index i, filling the preallocated list in parcel order.
          arrayList.add(i, Student.CREATOR.createFromParcel(source));
          i++;
        }
        students = arrayList;
      }

      // valueOf throws IllegalArgumentException if the stored name matches no constant.
      SchoolEventType eventType = source.readInt() == 0 ? null : SchoolEventType.valueOf(source.readString());
      List<AlternateDismissal> alternateDismissal;
      if (source.readInt() == 0) {
        alternateDismissal = null;
      } else {
        int size = source.readInt();
        ArrayList<AlternateDismissal> dismissals = new ArrayList<>(size);
        int index = 0;
        while (index != size) {
          // The per-entry flag decides between building an AlternateDismissal and keeping a null
          // slot.
          dismissals.add(index, source.readInt() != 0 ? AlternateDismissal.CREATOR.createFromParcel(source) : null);
          index++;
        }
        alternateDismissal = dismissals;
      }

      // Java evaluates arguments left to right, so the inline read of the area comes after every
      // earlier field, matching the write order.
      return new School(id, name, alternateName, alternateLocationName, schoolPhone, schoolAddress, arrived, students, eventType, alternateDismissal, source.readInt() == 0 ? null : StudentSchoolArea.CREATOR.createFromParcel(source));
    }

    @Override
    public School[] newArray(int i) {
      // Parcel uses this to size typed arrays; every slot starts null.
      return new School[i];
    }
  }

}
