package app.pickup2

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valsavel.mobileapp.R
import com.valsavel.mobileapp.domain.model.School
import toast.ToastHelper

/**
 * Opens a school in the maps app, looked up by its address, or by its name when it has none. With no app that
 * views the link, says so, as the map screen's directions do.
 */
object SchoolMaps {
    fun open(context: Context, school: School) {
        val address = school.schoolAddress?.takeIf { it.isNotEmpty() } ?: school.name ?: return
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
        } catch (e: ActivityNotFoundException) {
            ToastHelper.showToast(context, R.string.student_share_fragment_maps_application_not_found)
        }
    }
}
