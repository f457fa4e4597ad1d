package app.pickup2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import app.databinding.PickupOptionBinding
import com.valsavel.mobileapp.R
import pickup.PickupOptionViewModel

/**
 * The terms the user accepts before an alternate student is added (fragment_terms_of_service_add_alternate_student):
 * the accept button is enabled once the box is checked and runs [onAccept]; cancel and the close icon dismiss.
 */
class TermsOfServiceDialog : DialogFragment() {
    var onAccept: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<PickupOptionBinding>(inflater, R.layout.fragment_terms_of_service_add_alternate_student, container, false)
        binding.viewModel = PickupOptionViewModel({ dismiss() }, {
            dismiss()
            onAccept?.invoke()
        })
        binding.lifecycleOwner = this
        return binding.root
    }
}
