/*
 * Routes observer callbacks to StudentsFragment. Each instance is built with a case id, and invoke
 * casts its argument by that id and sends it to one handler. Event cases consume content once
 * through contentIfNotHandled, so a replayed event does nothing. List cases refill one of two
 * adapters, and the remaining cases show dialogs, toasts or screens, or launch view-model work.
 */
package app.pickup2

import android.Manifest
import androidx.lifecycle.viewModelScope
import app.analytics.MessageFormatter
import app.events.Event
import app.home2.HomeViewModel
import android.widget.Toast
import com.valsavel.mobileapp.application.data.networking.responses.ApiOperationResponse
import com.valsavel.mobileapp.application.data.networking.responses.ApiResponseCommonResult
import com.valsavel.mobileapp.domain.model.DayStatus
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.Student
import com.valsavel.mobileapp.presentation.screens.main.MainActivity
import com.valsavel.mobileapp.presentation.screens.notifications.NotificationsActivity
import kotlinx.coroutines.launch

/**
 * caseId fixes both the expected argument type and the action, so an argument of another type
 * throws ClassCastException at the cast.
 */
class CallbackHandler(private val caseId: Int, private val fragment: StudentsFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (caseId) {
            0, 1, 2, 3, 4, 6, 8, 9, 10 -> handleResult(p1 as Event<Any?>?)
            5, 7 -> updateStudentAdapter(p1 as List<Student>?)
            // Case 11 copies the value, null included, into statusLiveData through setValue, which
            // LiveData requires to run on the main thread.
            11 -> {
                val code = p1 as Int?
                fragment.viewModel.statusLiveData.setValue(code)
            }
            12, 15 -> showManageStudent(p1 as Student)
            13, 16 -> openSchoolMap(p1 as School)
            else -> handleDayStatus(p1 as DayStatus)
        }
    }

    /**
     * Reached for every case id not listed in invoke, such as 14 or 17, each of which must pass a
     * DayStatus.
     */
    private fun handleDayStatus(status: DayStatus) {
        when (caseId) {
            else -> fragment.viewModel.onDayToggled(status)
        }
    }

    private fun openSchoolMap(school: School) {
        when (caseId) {
            else -> {
                SchoolMaps.open(
                    fragment.binding.root.context,
                    school
                )
            }
        }
    }

    private fun handleResult(event: Event<Any?>?) {
        when (caseId) {
            0 -> {
                // Shows the server result message, or an empty string, with result code -1 when
                // the code is null.
                event?.contentIfNotHandled?.let {
                    fragment.showMessageDialog(
                        (it as ApiResponseCommonResult).resultMessage ?: "",
                        it.resultCode ?: -1
                    )
                }
            }
            1 -> {
                event?.contentIfNotHandled?.let {
                    val activity = fragment.activity
                    if (activity is MainActivity) {
                        activity.reportSchoolsStatus()
                    }
                }
            }
            // Builds the dialog text from message, message code and parameters with
            // MessageFormatter, falling back to empty strings and to status -1.
            2 -> {
                event?.contentIfNotHandled?.let {
                    val response = it as ApiOperationResponse
                    val msg = MessageFormatter.format(
                        fragment.binding.root.context,
                        response.message ?: "",
                        response.messageCode ?: "",
                        response.messageParameter
                    )
                    fragment.showMessageDialog(msg, response.statusCode ?: -1)
                }
            }
            3 -> {
                // Case 3 ignores the event content and re-syncs pending students on the view
                // model's scope, but only while the fragment has a binding and is resumed.
                if (fragment.binding != null) {
                    if (fragment.isResumed) {
                        val pickupViewModel = fragment.viewModel
                        pickupViewModel.viewModelScope.launch {
                            pickupViewModel.syncStudentStatus()
                        }
                    }
                }
            }
            4 -> {
                event?.contentIfNotHandled?.let {
                    val response = it as ApiOperationResponse
                    Toast.makeText(fragment.requireContext(),
                        MessageFormatter.format(
                            fragment.binding.root.context,
                            response.message ?: "",
                            response.messageCode ?: "",
                            response.messageParameter
                        ), Toast.LENGTH_SHORT
                    ).show()
                }
            }
            6 -> {
                event?.contentIfNotHandled?.let {
                    NotificationsActivity.start(fragment.binding.root.context)
                }
            }
            8 -> {
                event?.contentIfNotHandled?.let {
                    // Case 8 casts the shared view model to HomeViewModel and runs SetDaysTask in
                    // that view model's scope, so the work follows its lifetime.
                    val home = fragment.sharedViewModelLazy.value as HomeViewModel
                    home.viewModelScope.launch {
                        app.home2.SetDaysTask(home).run()
                    }
                }
            }
            9 -> {
                // Case 9 asks for the camera permission through the fragment's launcher.
                event?.contentIfNotHandled?.let { fragment.permissionLauncher.launch(Manifest.permission.CAMERA) }
            }
            else -> {
                // Case 10 lands here with a student code. The tag lookup stops a second terms
                // dialog from opening while one is shown, and accepting the dialog launches
                // addAlternateStudent.
                event?.contentIfNotHandled?.let {
                    val studentCode = it as String
                    if (fragment.parentFragmentManager
                            .findFragmentByTag("TermsOfServiceAddAlternateStudentFragment") == null) {
                        val dialog = TermsOfServiceDialog()
                        dialog.onAccept = { fragment.viewModel.viewModelScope.launch { fragment.viewModel.addAlternateStudent(studentCode) } }
                        dialog.show(fragment.parentFragmentManager, "TermsOfServiceAddAlternateStudentFragment")
                    }
                }
            }
        }
    }

    private fun updateStudentAdapter(list: List<Student>?) {
        when (caseId) {
            // Case 5 fills the own-students adapter and case 7 the other-students adapter. A null
            // list leaves the adapter unchanged, and notifyDataSetChanged redraws every row.
            5 -> {
                list?.let {
                    with(fragment.myStudentSchoolAdapter) {
                        items = it
                        notifyDataSetChanged()
                    }
                }
            }
            else -> {
                list?.let {
                    with(fragment.otherStudentSchoolAdapter) {
                        items = it
                        notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun showManageStudent(student: Student) {
        when (caseId) {
            12 -> fragment.showManageStudent(student)
            else -> fragment.showManageStudent(student)
        }
    }


}
