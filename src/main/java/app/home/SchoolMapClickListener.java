/*
 * Click listener that hands a stored School to a Kotlin callback. Both branches of the classId
 * switch run the same null checks on the callback and the school and then invoke the callback with
 * the school, so classId does not change what a click does; the callback's return value is
 * discarded.
 */
package app.home;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.valsavel.mobileapp.domain.model.School;

import kotlin.jvm.internal.Intrinsics;

import app.pickup2.StudentRowViewHolder;

public final class SchoolMapClickListener implements View.OnClickListener {
    public final int classId;
    public final Function1 onMapClicked;
    public final School school;

    public SchoolMapClickListener(Function1 clickCallback, School school, int classId) {
        this.classId = classId;
        this.onMapClicked = clickCallback;
        this.school = school;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.classId;
        School school = this.school;
        Function1 clickCallback = this.onMapClicked;
        switch (classId) {
            case 0:
                // These checks throw NullPointerException before the callback runs if the listener
                // was built with a null callback or school.
                Intrinsics.checkNotNullParameter(clickCallback, "$onMapClicked");
                Intrinsics.checkNotNullParameter(school, "$school");
                clickCallback.invoke(school);
                return;
            default:
                int initialState = StudentRowViewHolder.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(clickCallback, "$onMapClicked");
                Intrinsics.checkNotNullParameter(school, "$school");
                clickCallback.invoke(school);
                return;
        }
    }
}
