package geofence

import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolAndManuallyRelease

internal suspend fun manualRelease(
    handler: SchoolGeofenceHandler,
    schoolToRelease: SchoolAndManuallyRelease,
    schoolList: List<School>,
) {
    val locationHandler = handler.locationHandler
    // A fresh loader over schoolList is built on every call and handed to releaseManually.
    val schoolRepository = SchoolLoader(schoolList, handler)
    locationHandler.releaseManually(schoolList, schoolRepository, schoolToRelease)
}
