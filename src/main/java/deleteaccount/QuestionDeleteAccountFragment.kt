/*
 * Shows the confirm-deletion dialog. onCreateView inflates and keeps the binding, onCreate wires
 * the view model's events, and onViewCreated attaches the view model to the layout. A deletion
 * notifies the parent fragment; a cancel notifies the listener and dismisses the dialog.
 */
package deleteaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.valsavel.mobileapp.R
import app.databinding.DialogBindingBase
import app.databinding.QuestionBinding
import app.events.CallbackObserver
import app.fragment.BaseDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionDeleteAccountFragment : BaseDialogFragment() {

    lateinit var binding: DialogBindingBase
    private val viewModel: DialogViewModel by viewModel()
    var listener: QuestionDeleteAccountFragmentListener? = null

    override fun onViewCreated(view: View) {
        // binding must already be set by onCreateView, since reading an unassigned lateinit
        // throws; the cast fails if the inflated binding is not a QuestionBinding.
        with(binding as QuestionBinding) {
            viewModel = this@QuestionDeleteAccountFragment.viewModel
            // mark the view model as changed before rebinding
            synchronized(this) {
                dirtyFlags = dirtyFlags or 1L
            }
            notifyPropertyChanged(54)
            // Applies the new view model at once rather than on the next frame.
            executePendingBindings()
        }
        // Lets LiveData used by the layout update the views while this fragment is alive.
        binding.setLifecycleOwner(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        applyStyle(R.style.AppTheme_Dialog_Custom)
        // Looks up the parent when the event fires instead of using listener.
        viewModel.accountDeleted.observe(this, CallbackObserver { (parentFragment as? QuestionDeleteAccountFragmentListener)?.onAccountDeleted() })
        viewModel.deleteCancelled.observe(this, CallbackObserver {
            listener?.onAccountDeleteCancel()
            dismiss()
        })
        // listener stays null when the parent does not implement the interface, so a cancel then
        // only dismisses.
        if (parentFragment is QuestionDeleteAccountFragmentListener) listener = parentFragment as QuestionDeleteAccountFragmentListener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DialogBindingBase.inflate(inflater, container, false).run {
            binding = this
            root
        }
}
