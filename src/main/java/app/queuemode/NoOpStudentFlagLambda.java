/*
 * Two-argument callback that takes a Student and a Boolean and returns Unit without any other
 * effect; INSTANCE is the shared copy, built with arity 2.
 */
package app.queuemode;

import com.valsavel.mobileapp.domain.model.Student;

public final class NoOpStudentFlagLambda extends lambdas.FunctionBase implements callbacks.BinaryInvocable {
    public static final NoOpStudentFlagLambda INSTANCE = new NoOpStudentFlagLambda(2);

    public NoOpStudentFlagLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object student, Object isChecked) {
        // Because of these casts, a non-Student first argument, or a null or non-Boolean flag,
        // fails before the parameter check.
        Student s = (Student) student;
        ((Boolean) isChecked).booleanValue();
        core.Checks.checkParameter(s, "<anonymous parameter 0>");
        return core.Unit.INSTANCE;
    }
}
