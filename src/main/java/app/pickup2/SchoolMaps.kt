package app.pickup2

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.valsavel.mobileapp.domain.model.School

/** Opens a school in the maps app, looked up by its address, or by its name when it has none. */
object SchoolMaps {
    fun open(context: Context, school: School) {
        val address = school.schoolAddress?.takeIf { it.isNotEmpty() } ?: school.name ?: return
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address))))
    }
}
