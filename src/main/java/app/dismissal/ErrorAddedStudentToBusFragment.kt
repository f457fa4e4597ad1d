package app.dismissal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BaseDialogFragment
import app.map.screen.BundleExtras
import app.valsavel.dismissal.DismissalListAdapter
import com.valsavel.mobileapp.R

/**
 * Lists the students that could not be added to the bus, read from "apiResponseAddBusStudentList".
 * Both the image (binding_1) and the button (binding_2) close it.
 */
class ErrorAddedStudentToBusFragment : BaseDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_error_added_student_to_bus, container, false)

    override fun onViewCreated(view: View) {
        val adapter = DismissalListAdapter(0)
        adapter.setItems(arguments?.let { BundleExtras.getApiResponseAddBusStudents(it) } ?: emptyList<Any>())
        view.findViewById<RecyclerView>(R.id.rvStudentError).adapter = adapter
        view.findViewWithTag<View>("binding_1").setOnClickListener { dismiss() }
        view.findViewWithTag<View>("binding_2").setOnClickListener { dismiss() }
    }
}
