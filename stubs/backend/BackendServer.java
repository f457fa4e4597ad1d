// Stands in for the app's REST backend (not available): an in-memory JDK HttpServer speaking the app's JSON, seeded from seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Answers every call of the app's API interfaces (app.data.api) on localhost. Business refusals come
 * back as HTTP 200 with a non-zero statusCode or resultCode, a missing or unknown Bearer token as 401,
 * and an app version below the seed's minAppVersion as 400 (the app's force-update signal).
 */
public final class BackendServer {
    public static final String DEFAULT_SEED = "stubs/backend/seed.json";

    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> phoneCodes = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    /** Each geofence call received, as its action and school id (e.g. "EXIT school-2"), in order. */
    public final List<String> geofenceCalls = new CopyOnWriteArrayList<>();

    private BackendServer(int port, JsonObject seed) throws IOException {
        this.data = seed;
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
    }

    /** Starts a server on the given port (0 picks a free one) with the users and schools of the seed file. */
    public static BackendServer start(int port, String seedPath) throws IOException {
        JsonObject seed;
        try (Reader reader = Files.newBufferedReader(Paths.get(seedPath), StandardCharsets.UTF_8)) {
            seed = JsonParser.parseReader(reader).getAsJsonObject();
        }
        BackendServer backend = new BackendServer(port, seed);
        backend.server.start();
        log("listening on http://localhost:" + backend.port() + "/ with seed " + seedPath);
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The car colour name a user sent with the last enter that carried one (what the pickup line's staff sees), or null. */
    public String carColorOf(String userId) {
        JsonObject user = find("users", userId);
        return user != null && user.has("carColor") ? str(user.getAsJsonObject("carColor"), "name") : null;
    }

    /** Usage: BackendServer [port] [seed file]; port 18080 and stubs/backend/seed.json by default. */
    public static void main(String[] args) throws IOException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 18080, args.length > 1 ? args[1] : DEFAULT_SEED);
    }

    private static void log(String line) {
        System.out.println("[backend] " + line);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceAll("^/+|/+$", "");
        int code;
        JsonElement reply;
        try (InputStream in = exchange.getRequestBody()) {
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            JsonObject body = text.isBlank() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
            synchronized (this) {
                Object[] answer = route(method, path, body, exchange.getRequestHeaders());
                code = (Integer) answer[0];
                reply = (JsonElement) answer[1];
            }
        } catch (RuntimeException e) {
            code = 500;
            reply = status(500, "Server error: " + e.getMessage(), "SERVER_ERROR");
        }
        log(method + " /" + path + " -> " + code);
        byte[] bytes = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private Object[] route(String method, String path, JsonObject body, Headers headers) {
        String version = headers.getFirst("Mobile-App-Version");
        if (version != null && compareVersions(version, data.get("minAppVersion").getAsString()) < 0) {
            return new Object[] {400, status(400, "Please update the app", "FORCE_UPDATE")};
        }
        String[] seg = path.split("/");
        String call = method + " " + path;
        // Calls made before there is a session.
        if (method.equals("GET") && seg.length == 4 && path.startsWith("auth/email/validate/")) {
            return ok(validateEmail(seg[3]));
        }
        switch (call) {
            case "POST auth/signin": return ok(login(body));
            case "POST auth/signup": return ok(signUp(body));
            case "POST auth/email/check": return ok(checkEmail(body));
            case "POST auth/email/send": return ok(sendEmail(body));
            case "POST auth/deeplink-signin": return ok(deepLinkSignIn(body));
            default: break;
        }
        String auth = headers.getFirst("Authorization");
        String userId = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7)) : null;
        JsonObject user = userId != null ? find("users", userId) : null;
        if (user == null) {
            return new Object[] {401, status(401, "Unauthorized", "UNAUTHORIZED")};
        }
        if (method.equals("GET") && seg.length == 2 && seg[0].equals("buses")) {
            return ok(getBuses(user, seg[1]));
        }
        if (method.equals("POST") && seg.length == 3 && seg[0].equals("queue") && seg[2].equals("remove")) {
            return ok(removeQueueStudent(user, seg[1], body));
        }
        switch (call) {
            case "POST auth/logout": return ok(logout(body, auth.substring(7)));
            case "POST auth/changePassword": return ok(changePassword(user, body));
            case "DELETE account": return ok(deleteAccount(user));
            case "GET profile": return ok(profile(user, auth.substring(7)));
            case "GET driver": return ok(driver(user));
            case "PUT driver": return ok(updateDriver(user, body));
            case "POST driver/push-token": return ok(saveToken(user, body));
            case "GET notifications": return ok(notifications(user));
            case "POST students/days": return ok(setDays(user, body));
            case "POST students/status": return ok(studentStatuses(user, body));
            case "POST students/add": return ok(addStudent(user, body));
            case "POST students/alternate": return ok(addAlternateStudent(user, body));
            case "POST students/revoke": return ok(revokeAuthorization(user, body));
            case "POST queue/mode": return ok(changeQueueMode(user, body));
            case "POST queue/schedule": return ok(changeScheduleQueueMode(user, body));
            case "POST early-release": return ok(createEarlyRelease(user, body));
            case "POST buses/students": return ok(addStudentsToBus(user, body));
            case "POST buses/students/remove": return ok(removeStudentBus(user, body));
            case "POST buses/rosterings": return ok(studentsInBuses(user, body));
            case "POST geofence/enter": return geofence(user, body, "ENTER", null);
            case "POST geofence/exit": return geofence(user, body, "EXIT", null);
            case "POST geofence/pickup-area": return geofence(user, body, "PICKUP_AREA", str(body, "pickupAreaId"));
            case "POST geofence/alternate-dismissal": return geofence(user, body, "ALTERNATE_DISMISSAL", str(body, "alternateDismissalId"));
            case "POST phone/validate": return ok(sendPhoneCode(body));
            case "POST phone/resend": return ok(sendPhoneCode(body));
            case "POST phone/verify": return ok(verifyPhoneCode(user, body));
            default: return new Object[] {404, status(404, "No such call: " + call, "NOT_FOUND")};
        }
    }

    // ---- accounts

    private JsonObject login(JsonObject body) {
        JsonObject user = findBy("users", "email", lower(str(body, "email")));
        if (user == null || !str(user, "type").equals("DRIVER") || !str(user, "password").equals(str(body, "password"))) {
            return status(1, "Wrong e-mail or password", "WRONG_CREDENTIALS");
        }
        JsonObject reply = status(0, "", "");
        reply.addProperty("token", newToken(user));
        return reply;
    }

    private JsonObject signUp(JsonObject body) {
        String email = lower(str(body, "email"));
        if (email.isEmpty() || str(body, "password").length() < 6) {
            return status(1, "E-mail and a password of at least 6 characters are needed", "INVALID_DATA");
        }
        if (findBy("users", "email", email) != null) {
            return status(2, "This e-mail is already registered", "EMAIL_EXISTS");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "driver-" + UUID.randomUUID());
        user.addProperty("type", "DRIVER");
        user.addProperty("email", email);
        user.addProperty("password", str(body, "password"));
        user.addProperty("name", str(body, "firstName"));
        user.addProperty("lastName", str(body, "lastName"));
        user.addProperty("phoneNumber", "");
        user.addProperty("allowNotification", true);
        user.addProperty("allowChangePassword", true);
        user.addProperty("emailValidated", false);
        user.add("students", new JsonObject());
        user.add("children", new JsonArray());
        user.add("studentDays", new JsonObject());
        data.getAsJsonArray("users").add(user);
        log("e-mail to " + email + ": welcome, confirm your address at " + validationLink(user));
        JsonObject reply = status(0, "", "");
        reply.addProperty("userId", str(user, "id"));
        reply.addProperty("email", email);
        return reply;
    }

    /** A guardian gets a sign-in link by e-mail; a driver is told to sign in with a password. */
    private JsonObject checkEmail(JsonObject body) {
        JsonObject user = findBy("users", "email", lower(str(body, "email")));
        if (user == null) {
            return status(1, "No account uses this e-mail", "USER_NOT_FOUND");
        }
        if (str(user, "type").equals("GUARDIAN")) {
            log("e-mail to " + str(user, "email") + ": sign in with valsavel://login/" + str(user, "id"));
            return status(0, "We sent you a sign-in link", "MAGIC_LINK_SENT");
        }
        // Not a success: the app tells of a sent link only on status 0.
        return status(2, "Sign in with your password", "PASSWORD_REQUIRED");
    }

    /**
     * Sign-up's resend and password recovery send the same e-mail: an account whose address is not
     * confirmed yet gets its confirmation link again; any other is recovering its password and gets
     * a temporary one that replaces the old one.
     */
    private JsonObject sendEmail(JsonObject body) {
        JsonObject user = findBy("users", "email", lower(str(body, "email")));
        if (user == null) {
            return status(1, "No account uses this e-mail", "USER_NOT_FOUND");
        }
        if (user.has("emailValidated") && !user.get("emailValidated").getAsBoolean()) {
            log("e-mail to " + str(user, "email") + ": confirm your address at " + validationLink(user));
            return status(0, "We sent you an e-mail", "EMAIL_SENT");
        }
        String temporary = "Tmp" + (100000 + random.nextInt(900000));
        user.addProperty("password", temporary);
        log("e-mail to " + str(user, "email") + ": your temporary password is " + temporary);
        return status(0, "We sent you an e-mail", "EMAIL_SENT");
    }

    /** The link of the sign-up e-mail, opened in a browser: it confirms the address. */
    private JsonObject validateEmail(String userId) {
        JsonObject user = find("users", userId);
        if (user == null) {
            return status(1, "This link is not valid", "INVALID_LINK");
        }
        if (!user.has("emailValidated") || user.get("emailValidated").getAsBoolean()) {
            return status(2, "This account is already validated", "accountAlreadyValidated");
        }
        user.addProperty("emailValidated", true);
        return status(0, "Your e-mail address is confirmed", "");
    }

    private String validationLink(JsonObject user) {
        return "http://localhost:" + port() + "/auth/email/validate/" + str(user, "id");
    }

    private JsonObject deepLinkSignIn(JsonObject body) {
        JsonObject user = find("users", str(body, "guardianId"));
        if (user == null || !str(user, "type").equals("GUARDIAN")) {
            return status(1, "This link is not valid", "INVALID_LINK");
        }
        JsonObject reply = status(0, "", "");
        reply.addProperty("token", newToken(user));
        reply.addProperty("uuid", str(body, "hardwareId"));
        reply.addProperty("pushNotificationsToken", user.has("pushToken") ? str(user, "pushToken") : "");
        return reply;
    }

    private JsonObject logout(JsonObject body, String token) {
        tokens.remove(token);
        return status(0, "", "");
    }

    private JsonObject changePassword(JsonObject user, JsonObject body) {
        if (!lower(str(body, "email")).equals(str(user, "email")) || !str(body, "password").equals(str(user, "password"))) {
            return status(1, "The current password is wrong", "WRONG_PASSWORD");
        }
        if (str(body, "newPassword").length() < 6) {
            return status(2, "The new password needs at least 6 characters", "WEAK_PASSWORD");
        }
        user.addProperty("password", str(body, "newPassword"));
        return status(0, "Your password was changed", "");
    }

    private JsonObject deleteAccount(JsonObject user) {
        data.getAsJsonArray("users").remove(user);
        tokens.values().removeIf(id -> id.equals(str(user, "id")));
        log("account " + str(user, "id") + " deleted");
        return result(0, "");
    }

    // ---- profile and driver

    private JsonObject profile(JsonObject user, String token) {
        JsonArray students = new JsonArray();
        for (Map.Entry<String, JsonElement> link : user.getAsJsonObject("students").entrySet()) {
            JsonObject student = find("students", link.getKey());
            if (student != null) {
                students.add(studentFor(user, student, link.getValue().getAsString()));
            }
        }
        JsonObject value = new JsonObject();
        value.add("students", students);
        value.addProperty("token", token);
        JsonObject reply = status(0, "", "");
        reply.add("value", value);
        return reply;
    }

    /** The Student model as the app reads it, with school details, links and today's state. */
    private JsonObject studentFor(JsonObject user, JsonObject student, String authorization) {
        JsonObject school = find("schools", str(student, "schoolId"));
        JsonObject out = new JsonObject();
        for (String key : new String[] {"id", "name", "gender", "schoolId", "gradeLevel", "alternateId", "permissions"}) {
            out.add(key, student.get(key));
        }
        out.addProperty("schoolName", str(school, "name"));
        out.addProperty("schoolPhone", str(school, "schoolPhone"));
        out.addProperty("schoolAddress", str(school, "schoolAddress"));
        out.add("studentSchoolArea", school.get("studentSchoolArea"));
        out.addProperty("status", authorization);
        out.addProperty("studentStatus", str(student, "studentStatus"));
        out.addProperty("enabled", true);
        out.addProperty("driverChild", contains(user.getAsJsonArray("children"), str(student, "id")));
        out.add("events", arrayOf(student, "events"));
        out.add("scheduledDismissals", arrayOf(student, "scheduledDismissals"));
        JsonArray busInfo = arrayOf(student, "busInfo");
        out.addProperty("isInABus", busInfo.size() > 0);
        if (busInfo.size() > 0) {
            out.addProperty("busName", str(busInfo.get(0).getAsJsonObject(), "name"));
        }
        JsonElement days = user.getAsJsonObject("studentDays").get(str(student, "id"));
        out.add("studentDays", days != null ? days : new JsonArray());
        JsonArray guardians = new JsonArray();
        JsonArray drivers = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("users")) {
            JsonObject other = e.getAsJsonObject();
            JsonElement link = other.getAsJsonObject("students").get(str(student, "id"));
            if (link == null) {
                continue;
            }
            JsonObject granted = new JsonObject();
            granted.addProperty("id", str(other, "id"));
            granted.addProperty("driverId", str(other, "id"));
            granted.addProperty("name", str(other, "name") + " " + str(other, "lastName"));
            granted.addProperty("authorizationStatus", link.getAsString());
            granted.addProperty("isDriver", str(other, "type").equals("DRIVER"));
            (str(other, "type").equals("GUARDIAN") ? guardians : drivers).add(granted);
        }
        out.add("guardians", guardians);
        out.add("grantedDrivers", drivers);
        return out;
    }

    private JsonObject driver(JsonObject user) {
        JsonObject reply = status(0, "", "");
        for (String key : new String[] {"id", "name", "lastName", "email", "phoneNumber", "allowNotification", "allowChangePassword"}) {
            reply.add(key, user.get(key));
        }
        int unread = 0;
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "userId").equals(str(user, "id")) && !n.get("read").getAsBoolean()) {
                unread++;
            }
        }
        reply.addProperty("unreadMessages", unread);
        return reply;
    }

    private JsonObject updateDriver(JsonObject user, JsonObject body) {
        String email = lower(str(body, "email"));
        if (!str(body, "id").equals(str(user, "id"))) {
            return status(1, "You can only edit your own profile", "FORBIDDEN");
        }
        JsonObject owner = findBy("users", "email", email);
        if (email.isEmpty() || (owner != null && owner != user)) {
            return status(2, "This e-mail is already registered", "EMAIL_EXISTS");
        }
        user.addProperty("name", str(body, "name"));
        user.addProperty("lastName", str(body, "lastName"));
        user.addProperty("email", email);
        user.add("allowNotification", body.get("allowNotification"));
        return status(0, "Your profile was saved", "");
    }

    private JsonObject saveToken(JsonObject user, JsonObject body) {
        if (str(body, "pushNotificationsToken").isEmpty()) {
            return status(1, "No push token", "EMPTY_TOKEN");
        }
        user.addProperty("pushToken", str(body, "pushNotificationsToken"));
        return status(0, "", "");
    }

    /** The user's notifications, newest first; reading them marks them read. */
    private JsonArray notifications(JsonObject user) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("notifications")) {
            JsonObject n = e.getAsJsonObject();
            if (str(n, "userId").equals(str(user, "id"))) {
                JsonObject copy = n.deepCopy();
                copy.remove("userId");
                list.add(copy);
                n.addProperty("read", true);
            }
        }
        return list;
    }

    // ---- students

    private JsonObject setDays(JsonObject user, JsonObject body) {
        for (JsonElement e : body.getAsJsonArray("students")) {
            JsonObject days = e.getAsJsonObject();
            if (linked(user, str(days, "studentId")) != null) {
                user.getAsJsonObject("studentDays").add(str(days, "studentId"), arrayOf(days, "daysOfWeek"));
            }
        }
        return status(0, "", "");
    }

    private JsonObject studentStatuses(JsonObject user, JsonObject body) {
        JsonArray list = new JsonArray();
        Set<String> schoolIds = new LinkedHashSet<>();
        for (JsonElement e : body.getAsJsonArray("students")) {
            JsonObject ask = e.getAsJsonObject();
            String mode = str(ask, "mode");
            JsonObject student = find("students", str(ask, "studentId"));
            String link = student != null ? user.getAsJsonObject("students").has(str(student, "id"))
                    ? user.getAsJsonObject("students").get(str(student, "id")).getAsString() : null : null;
            // Unknown or unlinked students are left out, which tells the app to drop them.
            if (link == null) {
                continue;
            }
            JsonArray events = arrayOf(student, "events");
            JsonObject out = new JsonObject();
            out.addProperty("mode", mode);
            out.addProperty("id", str(student, "id"));
            out.addProperty("studentId", str(student, "id"));
            out.addProperty("studentName", str(student, "name"));
            switch (mode) {
                case "AUTHORIZATION":
                    out.addProperty("status", link);
                    // The school's approval is not modelled: a pending link is approved once it has
                    // been reported as pending.
                    if (link.equals("PENDING")) {
                        user.getAsJsonObject("students").addProperty(str(student, "id"), "AUTHORIZED");
                        log("school approved " + str(user, "id") + " for " + str(student, "id"));
                    }
                    break;
                case "EARLY_RELEASE":
                    JsonObject release = student.getAsJsonObject("earlyRelease");
                    // Each row is an early release: a student without one is left out.
                    if (release == null) {
                        continue;
                    }
                    out.addProperty("status", str(release, "status"));
                    out.addProperty("hour", str(release, "hour"));
                    out.addProperty("hourDate", str(release, "hourDate"));
                    // the early release's own events, not the student's status history
                    events = arrayOf(release, "events");
                    break;
                case "BUS":
                    JsonArray busInfo = arrayOf(student, "busInfo");
                    out.addProperty("status", str(student, "studentStatus"));
                    out.addProperty("queueMode", "BUS");
                    if (busInfo.size() > 0) {
                        out.addProperty("busName", str(busInfo.get(0).getAsJsonObject(), "name"));
                    }
                    break;
                default:
                    out.addProperty("status", str(student, "studentStatus"));
                    out.addProperty("queueMode", student.has("queueMode") ? str(student, "queueMode") : "DEFAULT");
                    out.add("scheduledDismissals", arrayOf(student, "scheduledDismissals"));
                    break;
            }
            out.add("events", events);
            if (events.size() > 0) {
                JsonObject last = events.get(events.size() - 1).getAsJsonObject();
                out.addProperty("user", str(last, "user"));
                out.addProperty("time", str(last, "time"));
            }
            list.add(out);
            schoolIds.add(str(student, "schoolId"));
        }
        JsonArray schools = new JsonArray();
        for (String schoolId : schoolIds) {
            JsonObject school = find("schools", schoolId);
            JsonObject out = new JsonObject();
            out.addProperty("schoolId", schoolId);
            out.add("eventType", school.get("eventType"));
            out.add("alternateDismissal", school.get("alternateDismissal"));
            schools.add(out);
        }
        JsonObject value = new JsonObject();
        value.add("student", list);
        value.add("schools", schools);
        JsonObject reply = status(0, "", "");
        reply.add("value", value);
        return reply;
    }

    /** Links a scanned student to the user; the school's approval comes with the next status check. */
    private JsonObject addStudent(JsonObject user, JsonObject body) {
        JsonObject student = find("students", str(body, "studentId"));
        if (student == null) {
            return status(1, "This code does not belong to a student", "STUDENT_NOT_FOUND");
        }
        if (user.getAsJsonObject("students").has(str(student, "id"))) {
            return status(2, "This student is already on your list", "STUDENT_ALREADY_ADDED");
        }
        boolean authorized = body.has("authorized") && body.get("authorized").getAsBoolean();
        user.getAsJsonObject("students").addProperty(str(student, "id"), authorized ? "AUTHORIZED" : "PENDING");
        return status(0, "The student was added to your list.", "");
    }

    /** Links a student by the code the school printed on the student's card (the seed's cardCode). */
    private JsonObject addAlternateStudent(JsonObject user, JsonObject body) {
        JsonObject student = findBy("students", "cardCode", str(body, "studentId"));
        if (student == null) {
            return result(1, "This code does not belong to a student");
        }
        if (user.getAsJsonObject("students").has(str(student, "id"))) {
            return result(2, "This student is already on your list");
        }
        user.getAsJsonObject("students").addProperty(str(student, "id"), "PENDING");
        return result(0, "The student was added to your list");
    }

    /** A guardian of the student takes a driver's access away. */
    private JsonObject revokeAuthorization(JsonObject user, JsonObject body) {
        JsonObject driver = find("users", str(body, "driverId"));
        JsonObject reply = new JsonObject();
        if (!str(user, "type").equals("GUARDIAN") || linked(user, str(body, "studentId")) == null
                || driver == null || !driver.getAsJsonObject("students").has(str(body, "studentId"))) {
            reply.addProperty("statusCode", 1);
            reply.addProperty("value", false);
            return reply;
        }
        driver.getAsJsonObject("students").remove(str(body, "studentId"));
        reply.addProperty("statusCode", 0);
        reply.addProperty("value", true);
        return reply;
    }

    private JsonObject changeQueueMode(JsonObject user, JsonObject body) {
        JsonArray statuses = new JsonArray();
        for (JsonElement e : body.getAsJsonArray("students")) {
            JsonObject ask = e.getAsJsonObject();
            JsonObject student = linked(user, str(ask, "studentId"));
            JsonObject status = new JsonObject();
            status.addProperty("studentId", str(ask, "studentId"));
            if (student == null) {
                status.addProperty("executed", false);
                status.addProperty("message", "You are not authorized for this student");
            } else if (str(student, "studentStatus").equals("RELEASED")) {
                status.addProperty("executed", false);
                status.addProperty("message", str(student, "name") + " was already released today");
            } else {
                String mode = str(ask, "queueMode");
                student.addProperty("queueMode", mode);
                student.addProperty("studentStatus", mode.equals("DEFAULT") ? "" : "QUEUED");
                addEvent(student, mode.equals("DEFAULT") ? "REMOVED" : "QUEUED", user);
                status.addProperty("executed", true);
                status.addProperty("message", "");
            }
            statuses.add(status);
        }
        JsonObject value = new JsonObject();
        value.add("status", statuses);
        JsonObject reply = status(0, "", "");
        reply.add("value", value);
        return reply;
    }

    /** Sets the days a mode applies to for one student; an empty day list deletes that schedule. */
    private JsonObject changeScheduleQueueMode(JsonObject user, JsonObject body) {
        JsonObject student = linked(user, str(body, "studentId"));
        if (student == null) {
            return result(1, "You are not authorized for this student");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement e : arrayOf(student, "scheduledDismissals")) {
            if (!str(e.getAsJsonObject(), "mode").equals(str(body, "mode"))) {
                kept.add(e);
            }
        }
        if (arrayOf(body, "daysOfWeek").size() > 0) {
            JsonObject schedule = new JsonObject();
            schedule.add("daysOfWeek", body.get("daysOfWeek"));
            schedule.add("mode", body.get("mode"));
            kept.add(schedule);
        }
        student.add("scheduledDismissals", kept);
        return result(0, "");
    }

    /** Takes students out of today's queue; the key is the school id followed by the student's alternate id. */
    private JsonObject removeQueueStudent(JsonObject user, String key, JsonObject body) {
        for (JsonElement e : body.getAsJsonArray("studentIds")) {
            JsonObject student = linked(user, e.getAsString());
            if (student == null || !key.startsWith(str(student, "schoolId"))) {
                return status(1, "This student can't be removed from the queue", "NOT_ALLOWED");
            }
        }
        for (JsonElement e : body.getAsJsonArray("studentIds")) {
            JsonObject student = linked(user, e.getAsString());
            student.addProperty("queueMode", "DEFAULT");
            student.addProperty("studentStatus", "");
            student.remove("earlyRelease");
            addEvent(student, "REMOVED", user);
        }
        return status(0, "", "");
    }

    private JsonObject createEarlyRelease(JsonObject user, JsonObject body) {
        if (!str(body, "hour").matches("([01]\\d|2[0-3]):[0-5]\\d")) {
            return result(1, "The hour must look like 14:05");
        }
        JsonArray ids = arrayOf(body, "students");
        if (ids.size() == 0) {
            return result(2, "No student selected");
        }
        for (JsonElement e : ids) {
            JsonObject student = linked(user, e.getAsString());
            if (student == null || !student.getAsJsonObject("permissions").get("canDoEarlyRelease").getAsBoolean()) {
                return result(3, "Early release is not allowed for this student");
            }
        }
        for (JsonElement e : ids) {
            JsonObject student = linked(user, e.getAsString());
            JsonObject release = new JsonObject();
            release.addProperty("hour", str(body, "hour"));
            release.addProperty("hourDate", LocalDateTime.now().toLocalDate() + "T" + str(body, "hour") + ":00");
            release.addProperty("reason", str(body, "reason"));
            // the school's side is not modelled: the request waits for a staff approval that does not come
            release.addProperty("status", "PENDING_STAFF_APPROVAL");
            JsonArray events = new JsonArray();
            events.add(event("PENDING_STAFF_APPROVAL", user));
            release.add("events", events);
            student.add("earlyRelease", release);
            student.addProperty("queueMode", "EARLY_RELEASE");
            addEvent(student, "EARLY_RELEASE", user);
        }
        return result(0, "");
    }

    // ---- buses

    /** The buses of a school, each day's capacity with the riders it has. */
    private JsonArray getBuses(JsonObject user, String schoolId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("buses")) {
            JsonObject bus = e.getAsJsonObject();
            if (!str(bus, "schoolId").equals(schoolId)) {
                continue;
            }
            JsonObject out = bus.deepCopy();
            for (JsonElement c : out.getAsJsonArray("capacity")) {
                c.getAsJsonObject().addProperty("studentCount", riders(str(bus, "id"), str(c.getAsJsonObject(), "day")));
            }
            list.add(out);
        }
        return list;
    }

    /** Whether the student already has a seat on the bus that day (an edit sends the student's own days again). */
    private boolean ridesOn(JsonObject student, String busId, String day) {
        for (JsonElement b : arrayOf(student, "busInfo")) {
            if (str(b.getAsJsonObject(), "id").equals(busId) && contains(arrayOf(b.getAsJsonObject(), "days"), day)) {
                return true;
            }
        }
        return false;
    }

    /** Puts students on a bus day by day; a day on which the bus is full is refused. */
    private JsonObject addStudentsToBus(JsonObject user, JsonObject body) {
        JsonArray results = new JsonArray();
        boolean all = true;
        for (JsonElement e : body.getAsJsonArray("students")) {
            JsonObject ask = e.getAsJsonObject();
            JsonObject student = linked(user, str(ask, "studentId"));
            JsonObject bus = find("buses", str(ask, "busId"));
            JsonObject out = new JsonObject();
            out.addProperty("studentId", str(ask, "studentId"));
            out.addProperty("studentName", student != null ? str(student, "name") : "");
            JsonArray details = new JsonArray();
            JsonArray days = new JsonArray();
            for (JsonElement d : arrayOf(ask, "days")) {
                String day = d.getAsString();
                String refusal = student == null || bus == null ? "Unknown student or bus"
                        : !str(bus, "schoolId").equals(str(student, "schoolId")) ? "The bus belongs to another school"
                        : riders(str(bus, "id"), day) >= capacity(bus, day) && !ridesOn(student, str(bus, "id"), day) ? "The bus is full on " + day : null;
                JsonObject detail = new JsonObject();
                detail.addProperty("day", day);
                detail.addProperty("inserted", refusal == null);
                detail.addProperty("message", refusal == null ? "" : refusal);
                details.add(detail);
                if (refusal == null) {
                    days.add(day);
                } else {
                    all = false;
                }
            }
            if (days.size() > 0) {
                JsonArray kept = new JsonArray();
                for (JsonElement b : arrayOf(student, "busInfo")) {
                    if (!str(b.getAsJsonObject(), "id").equals(str(bus, "id"))) {
                        kept.add(b);
                    }
                }
                JsonObject info = new JsonObject();
                info.addProperty("id", str(bus, "id"));
                info.addProperty("name", str(bus, "name"));
                info.add("days", days);
                info.addProperty("isOpen", false);
                kept.add(info);
                student.add("busInfo", kept);
                student.add("busNotification", ask.get("notification"));
            }
            out.add("details", details);
            results.add(out);
        }
        JsonObject result = new JsonObject();
        result.add("students", results);
        JsonObject reply = result(all ? 0 : 1, all ? "" : "Some days could not be booked");
        reply.add("result", result);
        return reply;
    }

    private JsonObject removeStudentBus(JsonObject user, JsonObject body) {
        JsonObject student = linked(user, str(body, "studentId"));
        if (student == null) {
            return result(1, "You are not authorized for this student");
        }
        JsonArray kept = new JsonArray();
        for (JsonElement b : arrayOf(student, "busInfo")) {
            if (!str(b.getAsJsonObject(), "id").equals(str(body, "busId"))) {
                kept.add(b);
            }
        }
        if (kept.size() == arrayOf(student, "busInfo").size()) {
            return result(2, "The student is not on this bus");
        }
        student.add("busInfo", kept);
        return result(0, "");
    }

    private JsonObject studentsInBuses(JsonObject user, JsonObject body) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arrayOf(body, "studentIds")) {
            JsonObject student = linked(user, e.getAsString());
            // Only students on a bus are listed: the app reads a listed student as rostered (the tab's empty state,
            // the add sheet's full-bus line).
            if (student == null || arrayOf(student, "busInfo").size() == 0) {
                continue;
            }
            JsonObject rostering = new JsonObject();
            rostering.addProperty("id", str(student, "id"));
            rostering.addProperty("fullName", str(student, "name"));
            rostering.addProperty("canDoActions", student.getAsJsonObject("permissions").get("useBusRostering").getAsBoolean());
            rostering.add("notification", student.has("busNotification") ? student.get("busNotification") : null);
            rostering.add("busInfo", arrayOf(student, "busInfo"));
            list.add(rostering);
        }
        JsonObject reply = result(0, "");
        reply.add("result", list);
        return reply;
    }

    private int riders(String busId, String day) {
        int count = 0;
        for (JsonElement e : data.getAsJsonArray("students")) {
            for (JsonElement b : arrayOf(e.getAsJsonObject(), "busInfo")) {
                if (str(b.getAsJsonObject(), "id").equals(busId) && contains(arrayOf(b.getAsJsonObject(), "days"), day)) {
                    count++;
                }
            }
        }
        return count;
    }

    private static int capacity(JsonObject bus, String day) {
        for (JsonElement c : bus.getAsJsonArray("capacity")) {
            if (str(c.getAsJsonObject(), "day").equals(day)) {
                return c.getAsJsonObject().get("capacity").getAsInt();
            }
        }
        return 0;
    }

    // ---- geofence

    /**
     * Entering (the geofence, a pickup area or an alternate dismissal place) queues the students
     * who have no other mode, or all of them with override; leaving takes queued students out.
     */
    private Object[] geofence(JsonObject user, JsonObject body, String action, String placeId) {
        geofenceCalls.add(action + " " + str(body, "schoolId"));
        JsonObject school = find("schools", str(body, "schoolId"));
        if (school == null) {
            return new Object[] {404, status(404, "Unknown school", "SCHOOL_NOT_FOUND")};
        }
        if (action.equals("PICKUP_AREA") && !hasId(school.getAsJsonObject("studentSchoolArea").getAsJsonArray("pickupAreas"), placeId)
                || action.equals("ALTERNATE_DISMISSAL") && !hasId(school.getAsJsonArray("alternateDismissal"), placeId)) {
            return ok(status(2, "Unknown pickup place", "PLACE_NOT_FOUND"));
        }
        boolean override = body.has("override") && !body.get("override").isJsonNull() && body.get("override").getAsBoolean();
        // The staff at the pickup line look for the car by the colour sent with the enter
        if (body.has("carColor") && body.get("carColor").isJsonObject()) {
            user.add("carColor", body.get("carColor"));
        }
        JsonArray students = new JsonArray();
        // A student the server will not queue (released, or another mode without override) comes back as an error.
        boolean anyRefused = false;
        // The plain geofence call sends no student ids: it stands for all the user's students at the school.
        JsonArray ids = arrayOf(body, "studentIds");
        if (ids.size() == 0) { user.getAsJsonObject("students").keySet().forEach(ids::add); body.add("studentIds", ids); }
        for (JsonElement e : arrayOf(body, "studentIds")) {
            JsonObject student = linked(user, e.getAsString());
            if (student == null || !str(student, "schoolId").equals(str(school, "id"))) {
                continue;
            }
            String mode = student.has("queueMode") ? str(student, "queueMode") : "DEFAULT";
            String message;
            boolean refused = false;
            if (action.equals("EXIT")) {
                boolean queued = str(student, "studentStatus").equals("QUEUED");
                if (queued) {
                    student.addProperty("studentStatus", "");
                    addEvent(student, "REMOVED", user);
                }
                message = queued ? "Taken out of the pickup queue" : "";
            } else if (str(student, "studentStatus").equals("RELEASED")) {
                message = str(student, "name") + " was already released today";
                refused = true;
            } else if (!mode.equals("DEFAULT") && !override) {
                message = str(student, "name") + " goes home by " + mode + " today";
                refused = true;
            } else {
                student.addProperty("studentStatus", "QUEUED");
                student.addProperty("dismissalId", placeId != null ? placeId : str(body, "dismissalZoneId"));
                addEvent(student, "QUEUED", user);
                message = "Added to the pickup queue";
            }
            JsonArray events = arrayOf(student, "events");
            JsonObject information = new JsonObject();
            information.addProperty("message", message);
            information.addProperty("queueMode", mode);
            information.addProperty("queuedBy", str(user, "name") + " " + str(user, "lastName"));
            information.addProperty("userType", str(user, "type"));
            if (events.size() > 0) {
                // the last event: when, and by whom (who queued or released the student)
                JsonObject last = events.get(events.size() - 1).getAsJsonObject();
                String time = str(last, "time");
                information.addProperty("timeEvent", time);
                information.addProperty("startDate", time.substring(0, 10));
                information.addProperty("startTime", time.substring(11, 16));
                information.addProperty(str(student, "studentStatus").equals("RELEASED") ? "releasedBy" : "queuedBy", str(last, "user"));
            }
            JsonObject out = new JsonObject();
            out.addProperty("studentId", str(student, "id"));
            out.addProperty("studentName", str(student, "name"));
            out.addProperty("studentStatus", str(student, "studentStatus"));
            out.addProperty("dismissalId", str(student, "dismissalId"));
            // the app words a row only for a student it could not queue (released, or another mode today)
            out.addProperty("show", refused);
            out.addProperty("error", refused);
            out.add("information", information);
            students.add(out);
            anyRefused |= refused;
        }
        JsonObject value = new JsonObject();
        value.add("students", students);
        JsonObject reply = status(anyRefused ? 1 : 0, "", "");
        reply.add("value", value);
        reply.addProperty("error", false);
        return ok(reply);
    }

    // ---- phone number

    /** Sends a fresh 6-digit code to an E.164 number; the text message is printed to the log. */
    private JsonObject sendPhoneCode(JsonObject body) {
        String phone = str(body, "phoneNumber");
        JsonObject reply = new JsonObject();
        if (!phone.matches("\\+[1-9]\\d{7,14}")) {
            reply.addProperty("resultCode", "-1");
            reply.addProperty("resultMessage", "This phone number is not valid");
            return reply;
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        phoneCodes.put(phone, code);
        log("SMS to " + phone + ": your ValsaVel code is " + code);
        reply.addProperty("resultCode", "0");
        reply.addProperty("resultMessage", "We sent a code to " + phone);
        return reply;
    }

    private JsonObject verifyPhoneCode(JsonObject user, JsonObject body) {
        String phone = str(body, "phoneNumber");
        JsonObject reply = new JsonObject();
        if (!str(body, "verificationCode").equals(phoneCodes.get(phone))) {
            // PENDING_VERIFICATION: the app counts the attempt down and lets the user try again.
            reply.addProperty("resultCode", "1");
            reply.addProperty("resultMessage", "The code is not right");
            return reply;
        }
        phoneCodes.remove(phone);
        user.addProperty("phoneNumber", phone);
        reply.addProperty("resultCode", "0");
        reply.addProperty("resultMessage", "Phone number verified");
        return reply;
    }

    // ---- helpers

    private String newToken(JsonObject user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(user, "id"));
        return token;
    }

    /** The student, when the user holds an authorized link to it. */
    private JsonObject linked(JsonObject user, String studentId) {
        JsonElement link = user.getAsJsonObject("students").get(studentId);
        return link != null && link.getAsString().equals("AUTHORIZED") ? find("students", studentId) : null;
    }

    private void addEvent(JsonObject student, String status, JsonObject user) {
        JsonArray events = arrayOf(student, "events");
        events.add(event(status, user));
        student.add("events", events);
    }

    /** A status change made now by the user. */
    private JsonObject event(String status, JsonObject user) {
        JsonObject event = new JsonObject();
        event.addProperty("status", status);
        event.addProperty("time", LocalDateTime.now().format(DATE_TIME));
        // the time zone the time is written in, which the status row formats it from
        event.addProperty("timeEvent", ZoneId.systemDefault().getId());
        event.addProperty("user", str(user, "name") + " " + str(user, "lastName"));
        return event;
    }

    private JsonObject find(String table, String id) {
        return findBy(table, "id", id);
    }

    private JsonObject findBy(String table, String key, String value) {
        for (JsonElement e : data.getAsJsonArray(table)) {
            if (str(e.getAsJsonObject(), key).equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private static boolean hasId(JsonArray array, String id) {
        for (JsonElement e : array) {
            if (str(e.getAsJsonObject(), "id").equals(id)) {
                return true;
            }
        }
        return false;
    }

    private static boolean contains(JsonArray array, String value) {
        for (JsonElement e : array) {
            if (e.getAsString().equals(value)) {
                return true;
            }
        }
        return false;
    }

    private static JsonArray arrayOf(JsonObject object, String key) {
        JsonElement e = object != null ? object.get(key) : null;
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    private static String str(JsonObject object, String key) {
        JsonElement e = object != null ? object.get(key) : null;
        return e != null && !e.isJsonNull() ? e.getAsString() : "";
    }

    private static String lower(String text) {
        return text.trim().toLowerCase(java.util.Locale.ROOT);
    }

    private static JsonObject status(int code, String message, String messageCode) {
        JsonObject reply = new JsonObject();
        reply.addProperty("statusCode", code);
        reply.addProperty("message", message);
        reply.addProperty("messageCode", messageCode);
        return reply;
    }

    private static JsonObject result(int code, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("resultCode", code);
        reply.addProperty("resultMessage", message);
        return reply;
    }

    private static Object[] ok(JsonElement reply) {
        return new Object[] {200, reply};
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int q = i < y.length ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }
}
