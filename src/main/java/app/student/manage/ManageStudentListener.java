package app.student.manage;

/** Marks the parent fragment that ManageStudentFragment tells when it is dismissed. */
public interface ManageStudentListener {
}
