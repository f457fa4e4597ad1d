package app.home;

import android.view.View;

import ch.l_2;

import com.valsavel.mobileapp.domain.model.School;

import core.a_2;

import app.pickup2.StudentRowViewHolder;

/**
 * Forwards the clicked school to onMapClicked. Both classId branches make the same call, so every
 * classId value behaves alike.
 */
public final class SchoolMapClickListener implements View.OnClickListener {
    public final int classId;
    public final l_2 onMapClicked;
    public final School school;

    public SchoolMapClickListener(l_2 clickCallback, School school, int classId) {
        this.classId = classId;
        this.onMapClicked = clickCallback;
        this.school = school;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.classId;
        School school = this.school;
        l_2 clickCallback = this.onMapClicked;
        switch (classId) {
            case 0:
                a_2.j(clickCallback, "$onMapClicked");
                a_2.j(school, "$school");
                clickCallback.b(school);
                return;
            default:
                // The value read here is never used; only the call below has an effect.
                int initialState = StudentRowViewHolder.INITIAL_STATE;
                a_2.j(clickCallback, "$onMapClicked");
                a_2.j(school, "$school");
                clickCallback.b(school);
                return;
        }
    }
}
