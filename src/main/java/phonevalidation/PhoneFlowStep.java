/*
 * Two zero-argument Kotlin function objects that do nothing and return Unit. The dialog uses
 * SECOND as its default finish step.
 */
package phonevalidation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PhoneFlowStep extends Lambda implements Function0 {
    public static final PhoneFlowStep FIRST;
    public static final PhoneFlowStep SECOND;

    static {
        FIRST = new PhoneFlowStep(0);
        SECOND = new PhoneFlowStep(1);
    }

    public PhoneFlowStep(int i) {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
