package app.pickup2

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.valsavel.mobileapp.R

/** Asks the user to accept the terms before an alternate student is added; accepting runs [onAccept]. */
class TermsOfServiceDialog : DialogFragment() {
    var onAccept: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.terms_add_alternate_student_title)
            .setMessage(R.string.terms_add_alternate_student_message)
            .setPositiveButton(R.string.terms_add_alternate_student_accept) { _, _ -> onAccept?.invoke() }
            .setNegativeButton(R.string.terms_add_alternate_student_cancel, null)
            .create()
}
