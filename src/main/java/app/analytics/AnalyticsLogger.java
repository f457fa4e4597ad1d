/*
 * Builds analytics events as lists of string key/value pairs and sends each one to several
 * tracking back ends. logEvent and logGeofenceEnter assemble the pairs, and logGeofenceEnter adds
 * school-wide fields through addSchoolParams. Both end in logEventBundle, which turns the pairs
 * into a map, a JSON object, a Bundle and a readable string before dispatch. The static
 * firebaseAnalytics field is shared state: while it is null, logEventBundle still builds its
 * containers but sends and logs nothing. appendParams and addEventList only forward to
 * addSchoolParams.
 */
package app.analytics;

import android.os.Bundle;
import android.util.Log;

import com.valsavel.mobileapp.application.ValsaVelApp;
import com.valsavel.mobileapp.domain.model.Geofence;
import com.valsavel.mobileapp.domain.model.PickupAreas;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;
import com.valsavel.mobileapp.domain.model.StudentSchoolArea;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import analytics.Analytics2;
import core.Checks;
import helpers.Logger2;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import validation.ValidationUtils;

public abstract class AnalyticsLogger {
    private static final String IS_IN_BACKGROUND = "is_in_background";
    private static final String SCHOOL_IDS = "school_ids";

    /**
     * Set from outside this class. It gates every dispatch in logEventBundle, including the
     * Mixpanel track and the debug log, not just the Firebase call.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    /**
     * Picks a list form by arity: no pairs gives the shared empty list, one pair a single-element
     * list, and more a list view of the array. Order is kept in all three cases.
     */
    public static void logEvent(String event, Pair... params) {
        Checks.checkNotNull(event, "event");
        Checks.checkNotNull(params, "params");
        int length = params.length;
        logEventBundle(event, length != 0
                ? length != 1 ? ArraysKt.asList(params) : CollectionsKt.listOf(params[0])
                : EmptyList.INSTANCE);
    }

    /**
     * The params argument is read as the school list handed to addSchoolParams, not as event
     * pairs. The event's own pairs are collected in eventParams.
     */
    public static void logGeofenceEnter(ArrayList params, School school, Boolean isAreaEnter, String alternateId, Boolean isOverrideQueue) {
        String flowType;
        Checks.checkNotNull(school, "school");
        // Only an explicit TRUE marks a manual entry; null or FALSE gives automatic. A manual
        // entry with a non-empty alternateId is manual_individual, and one with a null or empty
        // alternateId is manual_group.
        if (Checks.areEqual(isAreaEnter, Boolean.TRUE)) {
            flowType = alternateId != null && alternateId.length() != 0 ? "manual_individual" : "manual_group";
        } else {
            flowType = "automatic";
        }
        // A null flag counts as false, so the pair value is always the string "true" or "false".
        boolean overrideQueue = isOverrideQueue != null ? isOverrideQueue.booleanValue() : false;
        List students = school.getStudents();
        // Derived from the whole student list; it is attached at the end only when it is
        // non-empty.
        String studentAlternateId = students != null ? ValidationUtils.alternateId(students) : null;
        Pair flowTypeParam = new Pair("flow_type", flowType);
        Pair overrideQueueParam = new Pair("override_queue", String.valueOf(overrideQueue));
        String schoolId = school.getSchoolId();
        String schoolName = school.getSchoolName();
        // Keeps the school_name value non-null even when the school has no name.
        if (schoolName == null) {
            schoolName = "";
        }

        Pair schoolNameParam = new Pair("school_name", schoolName);
        List schoolStudents = school.getStudents();
        ArrayList studentIds;
        if (schoolStudents != null) {
            // Capacity hint only: the list's size for a collection, 10 otherwise.
            studentIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(schoolStudents, 10));
            for (Student student : (Iterable<Student>) schoolStudents) {
                studentIds.add(student.getStudentId());
            }
        } else {
            studentIds = null;
        }

        // A null student list is sent as the text "null". Students with ids 7 and 9 give "[7, 9]".
        Pair studentIdsParam = new Pair("student_ids", String.valueOf(studentIds));
        ArrayList eventParams = CollectionsKt.arrayListOf(flowTypeParam, overrideQueueParam, new Pair("school_id", schoolId), schoolNameParam, studentIdsParam);
        if (studentAlternateId != null && studentAlternateId.length() != 0) {
            eventParams.add(new Pair("alternate_id", studentAlternateId));
        }

        addSchoolParams(eventParams, params);
        StudentSchoolArea area = school.getStudentSchoolArea();
        // Chooses the event name: a school area whose pickup flag is exactly TRUE gives
        // enter_area_api_called. No area, or a null or false flag, gives
        // enter_geofence_api_called.
        boolean schoolHasArea = area != null && Checks.areEqual(area.getPickupAreaFlag(), Boolean.TRUE);
        logEventBundle(schoolHasArea ? "enter_area_api_called" : "enter_geofence_api_called", eventParams);
    }

    public static void appendParams(ArrayList params, List schools) {
        addSchoolParams(params, schools);
    }

    public static void addEventList(ArrayList params, List schools) {
        addSchoolParams(params, schools);
    }

    /**
     * Appends background state, school ids, pickup-area flags, every geofence and area id, and the
     * ids marked inside, each rendered as a string. Flags and full id lists come from every
     * school, but school ids and inside ids come only from the schools that validSchools returns.
     * A null schools list gives "null" for the list values and leaves out the inside keys.
     */
    public static void addSchoolParams(ArrayList params, List schools) {
        Iterable origIterable = schools != null ? ValidationUtils.validSchools(schools) : null;

        ArrayList areaFlags;
        if (schools != null) {
            areaFlags = new ArrayList<>();
            for (School school : (Iterable<School>) schools) {
                StudentSchoolArea area = school.getStudentSchoolArea();
                Boolean areaFlag = area != null ? area.getPickupAreaFlag() : null;
                // Null flags are skipped, so this list can be shorter than schools. Schools with
                // TRUE, no area and FALSE give "[true, false]".
                if (areaFlag != null) {
                    areaFlags.add(areaFlag);
                }
            }
        } else {
            areaFlags = null;
        }
        String flag = String.valueOf(areaFlags);
        EmptyList emptyList = EmptyList.INSTANCE;

        ArrayList geofenceIdList;
        if (schools != null) {
            geofenceIdList = new ArrayList<>();
            for (School school : (Iterable<School>) schools) {
                StudentSchoolArea area = school.getStudentSchoolArea();
                List geofences;
                Object ids;
                // A school with no area or no geofence list adds nothing, and null ids are
                // dropped. The empty-list fallback keeps addAll from receiving null.
                if (area != null && (geofences = area.getGeofences()) != null) {
                    ArrayList schoolGeofenceIds = new ArrayList<>();
                    ids = schoolGeofenceIds;
                    for (Object element : geofences) {
                        String id = ((Geofence) element).getGeofenceId();
                        if (id != null) {
                            schoolGeofenceIds.add(id);
                        }
                    }
                } else {
                    ids = null;
                }
                if (ids == null) {
                    ids = emptyList;
                }
                // Flattens across schools in order and keeps duplicates, so a geofence shared by
                // two schools appears twice.
                CollectionsKt.addAll(geofenceIdList, (Iterable) ids);
            }
        } else {
            geofenceIdList = null;
        }
        String geofenceIds = String.valueOf(geofenceIdList);

        ArrayList areaIdList;
        if (schools != null) {
            areaIdList = new ArrayList<>();
            for (School school : (Iterable<School>) schools) {
                StudentSchoolArea area = school.getStudentSchoolArea();
                List pickupAreas;
                Object ids;
                // Same rule as the geofence ids: a missing area or pickup list adds nothing, and
                // null ids are skipped.
                if (area != null && (pickupAreas = area.getPickupAreas()) != null) {
                    ArrayList schoolAreaIds = new ArrayList<>();
                    ids = schoolAreaIds;
                    for (Object element : pickupAreas) {
                        String id = ((PickupAreas) element).getAreaId();
                        if (id != null) {
                            schoolAreaIds.add(id);
                        }
                    }
                } else {
                    ids = null;
                }
                if (ids == null) {
                    ids = emptyList;
                }
                CollectionsKt.addAll(areaIdList, (Iterable) ids);
            }
        } else {
            areaIdList = null;
        }
        String areaIds = String.valueOf(areaIdList);

        // Ids of the pickup areas and geofences flagged as inside.
        List building1 = new ArrayList();
        List building2 = new ArrayList();
        if (origIterable != null) {
            for (School school : (Iterable<School>) origIterable) {
                StudentSchoolArea area = school.getStudentSchoolArea();
                if (area != null) {
                    List pickupAreas = area.getPickupAreas();
                    Object pickUpAreaIds;
                    if (pickupAreas != null) {
                        ArrayList insidePickupAreas = new ArrayList<>();
                        for (Object element : pickupAreas) {
                            // Only an explicit TRUE counts as inside; null or FALSE leaves the
                            // area out.
                            if (Checks.areEqual(((PickupAreas) element).getInside(), Boolean.TRUE)) {
                                insidePickupAreas.add(element);
                            }
                        }
                        ArrayList insideAreaIds = new ArrayList<>();
                        pickUpAreaIds = insideAreaIds;
                        for (Object element : insidePickupAreas) {
                            String id = ((PickupAreas) element).getAreaId();
                            if (id != null) {
                                insideAreaIds.add(id);
                            }
                        }
                    } else {
                        pickUpAreaIds = null;
                    }
                    if (pickUpAreaIds == null) {
                        pickUpAreaIds = emptyList;
                    }
                    building1.addAll((Collection) pickUpAreaIds);

                    List geofences = area.getGeofences();
                    Object geofenceIdsInside;
                    if (geofences != null) {
                        ArrayList insideGeofences = new ArrayList<>();
                        for (Object element : geofences) {
                            if (Checks.areEqual(((Geofence) element).getInside(), Boolean.TRUE)) {
                                insideGeofences.add(element);
                            }
                        }
                        ArrayList insideIds = new ArrayList<>();
                        geofenceIdsInside = insideIds;
                        for (Object element : insideGeofences) {
                            String id = ((Geofence) element).getGeofenceId();
                            if (id != null) {
                                insideIds.add(id);
                            }
                        }
                    } else {
                        geofenceIdsInside = null;
                    }
                    if (geofenceIdsInside == null) {
                        geofenceIdsInside = emptyList;
                    }
                    building2.addAll((Collection) geofenceIdsInside);
                }
            }
        }

        // The background flag is read when the event is built, not when it is dispatched.
        params.add(new Pair(IS_IN_BACKGROUND, String.valueOf(BackgroundState.isInBackground)));
        Iterable schoolIds = null;
        if (origIterable != null) {
            ArrayList ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(origIterable, 10));
            for (School school : (Iterable<School>) origIterable) {
                ids.add(school.getSchoolId());
            }

            schoolIds = ids;
        }

        // When schools is null, schoolIds stays null and is sent as "null".
        params.add(new Pair(SCHOOL_IDS, String.valueOf(schoolIds)));
        params.add(new Pair("pickup_area_flag", flag));
        params.add(new Pair("geofence_ids", geofenceIds));
        params.add(new Pair("area_ids", areaIds));
        // Unlike the keys above, which are always added, the inside keys are added only when at
        // least one id qualifies.
        if (!building2.isEmpty()) {
            params.add(new Pair("geofence_ids_inside", building2.toString()));
        }

        if (!building1.isEmpty()) {
            params.add(new Pair("area_ids_inside", building1.toString()));
        }

    }

    /**
     * Every pair's key and value are cast to String, so any other type fails the cast and the
     * catch rethrows the error. A repeated key replaces the earlier value in the map, JSON object
     * and Bundle, but both copies appear in the text.
     */
    public static void logEventBundle(String event, List params) {
        try {
            HashMap nameMap = new HashMap<>();
            JSONObject json = new JSONObject();
            Bundle bundle = new Bundle();
            StringBuilder builder = new StringBuilder();

            for (Pair param : (List<Pair>) params) {
                Object key = param.getFirst();
                Object value = param.getSecond();
                nameMap.put(key, value);
                String name = (String) param.getFirst();
                json.put(name, value);
                String text = (String) value;
                bundle.putString(name, text);
                // Adds "name=value, " for each pair, so keys a and b give "a=1, b=2, ".
                Logger2.appendAll(builder, name, "=", text, ", ");
            }

            if (firebaseAnalytics != null) {
                // The reporting switch affects only the Analytics2 recording. Firebase and
                // Mixpanel still receive the event, and a null event is reported only on this
                // branch.
                if (ReportingConfig.isEnabled()) {
                    if (event == null) {
                        Log.e("FlurryAgent", "String eventId passed to logEvent was null.");
                    } else {
                        Analytics2.getInstance().recordEvent(event, 2, nameMap, false, false);
                    }
                }

                firebaseAnalytics.logEvent(event, bundle);

                // The tracker comes from the application instance. It is skipped when the user has
                // opted out, a check that Firebase does not get here.
                ValsaVelApp app = ValsaVelApp.instance;
                MixpanelAPI tracker = TrackerProvider.getTracker(app);
                if (!tracker.hasOptedOutTracking()) {
                    tracker.track(event, json);
                }

                Log.d("ea", "Logged event: " + event + ". With params: " + builder);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The return type lets callers write throw sneakyThrow(e) so the compiler sees the path
        // end. The method itself never returns.
        throw (T) thrown;
    }
}
