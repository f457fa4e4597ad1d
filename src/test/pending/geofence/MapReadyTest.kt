/*
 * Checks under Robolectric what MapActivity draws once its map is ready. A school with two
 * geofences is put into the activity's view model and a map fragment is attached. An
 * ActivityLocation built from the activity and a fixed user location is then passed as the
 * map-ready callback, and the markers, camera bounds and style JSON are read from the captured
 * map.
 */
package geofence

import android.location.Location
import app.map.screen.ActivityLocation
import app.map.screen.MapViewModel
import com.google.android.gms.maps.SupportMapFragment
import com.valsavel.mobileapp.domain.model.GeoFencePoint
import com.valsavel.mobileapp.domain.model.Geofence
import com.valsavel.mobileapp.domain.model.School
import com.valsavel.mobileapp.domain.model.SchoolEventType
import com.valsavel.mobileapp.domain.model.StudentSchoolArea
import com.valsavel.mobileapp.presentation.screens.map.MapActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MapReadyTest {
    @Test
    fun theMapShowsAMarkerPerSchoolGeofenceAndTheUser() {
        val activity = Robolectric.buildActivity(MapActivity::class.java).setup().get()
        val area = StudentSchoolArea("a", false, listOf(
            Geofence("g1", null, GeoFencePoint("Point", arrayListOf(37.422, -122.084)), 150f),
            Geofence("g2", null, GeoFencePoint("Point", arrayListOf(37.425, -122.080)), 60f)), null)
        (activity.viewModel.value as MapViewModel).messages.value =
            School("school-1", "Maple Elementary", null, "Gym door", null, null, false, null, SchoolEventType.EMPTY, null, area)
        val fragment = SupportMapFragment()
        activity.supportFragmentManager.beginTransaction().add(fragment, "map").commitNow()
        var map: com.google.android.gms.maps.GoogleMap? = null
        // This callback only captures the map for the assertions. They assume both getMapAsync
        // callbacks run before the call returns; otherwise map!! throws.
        fragment.getMapAsync { map = it }
        val you = Location("gps").apply { latitude = 37.420; longitude = -122.090 }
        fragment.getMapAsync(ActivityLocation(activity, you))

        val markers = map!!.markers
        assertEquals(listOf("Gym door", "Gym door", "You"), markers.map { it.title })
        // The bounds span all three points. South is min(37.422, 37.425, 37.420) = 37.420, the
        // user, and east is max(-122.084, -122.080, -122.090) = -122.080, from g2.
        val bounds = map!!.cameraBounds
        assertEquals(37.420, bounds.southwest.latitude, 1e-9)
        assertEquals(-122.080, bounds.northeast.longitude, 1e-9)
        assertTrue(map!!.mapStyle.json.contains("poi.business"))
    }
}
