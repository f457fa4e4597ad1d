package app.queuemode

import com.valsavel.mobileapp.domain.model.QueueModeType
import com.valsavel.mobileapp.domain.model.Student

/** A pickup mode picked on the schedule sheet, with the student it is for. */
data class QueueModeTypeWithStudent(val queueModeType: QueueModeType?, val student: Student?)
