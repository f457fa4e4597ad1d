/*
 * Maps ResultCodePhoneValidation constants to small case numbers for switch statements:
 * PHONE_NUMBER_ERROR becomes 1, OPERATION_SUCCESS becomes 2, and any other constant stays 0.
 */
package app.phonenumber.viewmodel;

import com.valsavel.mobileapp.application.data.networking.responses.ResultCodePhoneValidation;

public abstract class ResultCodeSwitchMap {
    public static final int[] $SwitchMap$com$valsavel$mobileapp$application$data$networking$responses$ResultCodePhoneValidation;

    static {
        int[] iArr = new int[ResultCodePhoneValidation.values().length];
        // Each entry is guarded by NoSuchFieldError, so a constant absent at run time leaves its
        // slot at 0 instead of failing class initialization.
        try {
            iArr[ResultCodePhoneValidation.PHONE_NUMBER_ERROR.ordinal()] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            iArr[ResultCodePhoneValidation.OPERATION_SUCCESS.ordinal()] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        $SwitchMap$com$valsavel$mobileapp$application$data$networking$responses$ResultCodePhoneValidation = iArr;
    }
}
