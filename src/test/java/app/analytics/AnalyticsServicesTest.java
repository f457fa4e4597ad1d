/*
 * Checks analytics and list helpers under Robolectric. The first test points the app's Mixpanel
 * tracker at a local HTTP server and reads the tracked event back from the request body. The
 * second reads the last event that Flurry's agent recorded after AnalyticsLogger logs one. The
 * last two feed Gson-built students, schools and scheduled dismissals to ValidationUtils and
 * DismissalUtils.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.flurry.android.FlurryAgent;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;
import com.sun.net.httpserver.HttpServer;
import com.valsavel.mobileapp.domain.model.ScheduledDismissals;
import com.valsavel.mobileapp.domain.model.School;
import com.valsavel.mobileapp.domain.model.Student;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import scheduling.DismissalUtils;
import validation.ValidationUtils;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsServicesTest {

    @Test
    public void mixpanelSendsTrackedEventsToTheConfiguredServer() throws Exception {
        // A local Mixpanel server: each request's path and its events (the base64 "data" form field).
        LinkedBlockingQueue<String> requests = new LinkedBlockingQueue<>();
        // Port 0 lets the system pick a free port, and the test reads it back from getAddress.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            // The body is a form field "data=…". Stripping the prefix and URL-decoding it leaves
            // base64, which is decoded to the JSON of the events.
            String data = URLDecoder.decode(body.toString("UTF-8").replaceFirst("^data=", ""), "UTF-8");
            requests.add(exchange.getRequestURI().getPath() + " " + new String(Base64.getDecoder().decode(data), "UTF-8"));
            // Answers "1", with a declared length of 1, for every request.
            exchange.sendResponseHeaders(200, 1);
            exchange.getResponseBody().write('1');
            exchange.close();
        });
        server.start();
        try {
            Context context = ApplicationProvider.getApplicationContext();
            // An earlier test's tracker may be backing off after failing to reach the default server: start afresh.
            Field held = TrackerProvider.class.getDeclaredField("tracker");
            held.setAccessible(true);
            // The null target is there because the field is static, so the next getTracker builds
            // a new tracker.
            held.set(null, null);
            MixpanelAPI tracker = TrackerProvider.getTracker(context);
            // The provider caches its tracker, so a second call returns the same instance.
            assertTrue(tracker == TrackerProvider.getTracker(context));
            tracker.setServerURL("http://127.0.0.1:" + server.getAddress().getPort());
            tracker.track("open_app", new JSONObject().put("user", "ana@example.com"));
            // flush sends the queued event now instead of waiting for the library's batch timer.
            tracker.flush();
            // Mixpanel may first send its own integration event; the app's event follows.
            String request = "";
            // poll returns null after 20 seconds without a request, which ends the loop. The next
            // assertion then fails with the message "null".
            while (request != null && !request.contains("\"event\":\"open_app\"")) {
                request = requests.poll(20, TimeUnit.SECONDS);
            }
            assertTrue(String.valueOf(request), request != null && request.startsWith("/track"));
            assertTrue(request, request.contains("\"event\":\"open_app\""));
            assertTrue(request, request.contains("\"user\":\"ana@example.com\""));
            // The project token comes from the app's configuration, so this also checks which key
            // the tracker was built with.
            assertTrue(request, request.contains("\"token\":\"valsavel-local\""));
        } finally {
            // stop(0) stops the server without a grace period, and it runs even when an assertion
            // has failed.
            server.stop(0);
        }
    }

    @Test
    public void theAppsEventsReachFlurry() {
        // The app built the agent at its start with the key of its resources.
        assertEquals("valsavel-local", FlurryAgent.apiKey);
        assertTrue(ReportingConfig.isEnabled());
        AnalyticsLogger.logEvent("open_app", new kotlin.Pair<>("user", "ana@example.com"));
        // loggedEvents keeps entries in logging order, so the last one is the event that was just
        // logged.
        Map.Entry<String, Map<String, String>> last = FlurryAgent.loggedEvents.get(FlurryAgent.loggedEvents.size() - 1);
        assertEquals("open_app", last.getKey());
        assertEquals("ana@example.com", last.getValue().get("user"));
    }

    @Test
    public void theAlternateIdIsTheFirstNonEmptyOneAndOnlySchoolsWithStudentsCount() {
        Gson gson = new Gson();
        List<Student> students = Arrays.asList(gson.fromJson("{\"id\":\"s1\",\"alternateId\":\"\"}", Student.class),
                gson.fromJson("{\"id\":\"s2\",\"alternateId\":\"alt7\"}", Student.class));
        assertEquals("alt7", ValidationUtils.alternateId(students));
        // With only the empty alternate id left, no student qualifies and the result is null.
        assertNull(ValidationUtils.alternateId(students.subList(0, 1)));

        School withStudents = gson.fromJson("{\"id\":\"a\",\"students\":[{\"id\":\"s1\"}]}", School.class);
        School empty = gson.fromJson("{\"id\":\"b\",\"students\":[]}", School.class);
        School none = gson.fromJson("{\"id\":\"c\"}", School.class);
        // School "b" has an empty list and "c" has no students field at all, so both are dropped.
        // Only "a" remains, in input order.
        assertEquals(Collections.singletonList(withStudents), ValidationUtils.validSchools(Arrays.asList(empty, withStudents, none)));
    }

    @Test
    public void aScheduledDismissalCountsOnlyOnItsDays() {
        String[] days = {"SUNDAY", "MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY"};
        // DAY_OF_WEEK is 1 for Sunday, so subtracting 1 indexes the array the same way
        // DismissalUtils does.
        String today = days[Calendar.getInstance(Locale.US).get(Calendar.DAY_OF_WEEK) - 1];
        // This guarantees a day other than today. For example, on a Monday otherDay is "TUESDAY".
        String otherDay = today.equals("MONDAY") ? "TUESDAY" : "MONDAY";
        ScheduledDismissals other = new ScheduledDismissals(null, new ArrayList<>(Arrays.asList(otherDay)));
        ScheduledDismissals todays = new ScheduledDismissals(null, new ArrayList<>(Arrays.asList(otherDay, today)));
        assertFalse(DismissalUtils.hasScheduledDismissal(null));
        // A dismissal with a null days list is skipped rather than failing.
        assertFalse(DismissalUtils.hasScheduledDismissal(Arrays.asList(other, new ScheduledDismissals(null, null))));
        assertTrue(DismissalUtils.hasScheduledDismissal(Arrays.asList(other, todays)));
    }
}
