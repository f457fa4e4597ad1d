/*
 * One-argument function that checks its Student argument and returns Unit with no other effect,
 * shared through INSTANCE.
 */
package app.queuemode;

import com.valsavel.mobileapp.domain.model.Student;

public final class NoOpStudentLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final NoOpStudentLambda INSTANCE = new NoOpStudentLambda(1);

    public NoOpStudentLambda(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object s) {
        // A non-Student argument fails at this cast.
        Student student = (Student) s;
        core.Checks.checkParameter(student, "it");
        return kotlin.Unit.INSTANCE;
    }
}
