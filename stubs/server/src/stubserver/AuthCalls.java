package stubserver;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the event platform's API server: log-in. A known user asks for a code by e-mail,
 * which goes to the {@link Outbox}; log-in with the e-mail, mode OTP and that code opens a session
 * whose new access token identifies the user from then on. A logged-in user can ask for another
 * code and have it checked. A logged-in user sets a password, or changes it once a code was
 * checked; a new user signs up for an event. Also the app-update check.
 */
final class AuthCalls {

    private final EventData data;
    private final Sessions sessions;
    private final Outbox outbox;
    /** The passwords users set, by user id. */
    private final Map<String, String> passwords = new HashMap<>();
    /** The consent items each user accepted at log-in (userConsents' ids), by user id. */
    private final Map<String, java.util.Set<String>> consents = new HashMap<>();
    /** The app language each user last told the platform (the language header), by user id. */
    private final Map<String, String> languages = new HashMap<>();

    private static final long CODE_CHECK_VALID_MS = 10 * 60 * 1000;
    private static final int MIN_PASSWORD_LENGTH = 6;

    AuthCalls(EventData data, Sessions sessions, Outbox outbox) {
        this.data = data;
        this.sessions = sessions;
        this.outbox = outbox;
    }

    /** E-mails a log-in code to the user with the request's e-mail. */
    StubServer.Reply requestOtp(ApiRequest request) throws ApiError {
        EventData.User user = userByEmail(request.text("email"));
        outbox.send(user.email, Outbox.LOGIN);
        return new StubServer.Reply(email(user), "A log-in code has been sent to " + user.email + ".");
    }

    /** Logs in with e-mail, mode OTP and the latest code e-mailed to the user. */
    StubServer.Reply login(ApiRequest request) throws ApiError {
        String mode = request.text("mode");
        if (mode == null || !mode.toUpperCase(Locale.ROOT).equals("OTP")) {
            throw new ApiError("400", "Log-in here is with an e-mailed code (mode OTP), not " + mode + ".");
        }
        EventData.User user = userByEmail(request.text("email"));
        String otp = request.text("otp");
        if (otp == null || otp.trim().isEmpty()) {
            throw new ApiError("400", "Enter the code sent to " + user.email + ".");
        }
        outbox.redeem(user.email, Outbox.LOGIN, otp);

        // The event is the one asked for, else the one the caller's token belongs to
        Sessions.Session previous = sessions.find(request.token);
        Integer eventId = request.number("eventId");
        if (eventId == null) {
            eventId = previous != null ? previous.eventId : data.defaultEventId();
        }
        if (data.event(eventId) == null) {
            throw new ApiError("404", "There is no event " + eventId + ".");
        }
        String deviceToken = request.text("deviceToken");
        boolean elsewhere = sessions.loggedInElsewhere(user.id, eventId, deviceToken);
        if (previous != null && previous.userId == null) {
            sessions.close(previous.token);
        }
        Sessions.Session session = sessions.open(eventId, user.id, deviceToken);
        // The consent items accepted (selected "true") are kept.
        synchronized (this) {
        if (request.data.has("userConsents") && request.data.get("userConsents").isJsonArray()) {
            for (com.google.gson.JsonElement consent : request.data.getAsJsonArray("userConsents")) {
                JsonObject item = consent.getAsJsonObject();
                if (item.has("id") && "true".equals(item.has("selected") ? item.get("selected").getAsString() : null)) {
                    consents.computeIfAbsent(user.id, k -> new java.util.TreeSet<>()).add(item.get("id").getAsString());
                }
            }
        }
        }

        return new StubServer.Reply(loginAnswer(user, session, elsewhere), "Welcome, " + user.firstName + ".");
    }

    /** Sets the logged-in user's password (password, confirmPassword); answers as a log-in. */
    StubServer.Reply setPassword(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.User user = data.user(session.userId);
        String password = checkedPassword(request.text("password"), request.text("confirmPassword"));
        passwords.put(user.id, password);
        return new StubServer.Reply(loginAnswer(user, session, false), "Your password is set.");
    }

    /**
     * Changes the logged-in user's password (newPassword, confirmPassword); the user must have had
     * an e-mailed code checked in the last ten minutes.
     */
    StubServer.Reply changePassword(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.User user = data.user(session.userId);
        if (System.currentTimeMillis() - session.codeVerifiedAt > CODE_CHECK_VALID_MS) {
            throw new ApiError("403", "Check the code e-mailed to " + user.email + " first.");
        }
        String password = checkedPassword(request.text("newPassword"), request.text("confirmPassword"));
        passwords.put(user.id, password);
        session.codeVerifiedAt = 0;
        JsonObject changed = new JsonObject();
        changed.addProperty("changed", true);
        return new StubServer.Reply(changed, "Your password is changed.");
    }

    /**
     * Signs a new user up for an event (firstName, lastName, email, eventId) and logs them in
     * there; an e-mail address that has an account is refused.
     */
    StubServer.Reply signUp(ApiRequest request) throws ApiError {
        String email = request.text("email");
        if (email == null || !email.trim().matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new ApiError("400", "Enter a valid e-mail address.");
        }
        String firstName = request.text("firstName");
        if (firstName == null || firstName.trim().isEmpty()) {
            throw new ApiError("400", "Enter your first name.");
        }
        if (data.userByEmail(email.trim()) != null) {
            throw new ApiError("409", "There is already an account for " + email.trim() + "; log in instead.");
        }
        Integer eventId = request.number("eventId");
        if (eventId == null) {
            eventId = data.defaultEventId();
        }
        if (data.event(eventId) == null) {
            throw new ApiError("404", "There is no event " + eventId + ".");
        }
        EventData.User user = data.addUser(email.trim(), firstName.trim(), request.text("lastName"));
        Sessions.Session previous = sessions.find(request.token);
        if (previous != null && previous.userId == null) {
            sessions.close(previous.token);
        }
        Sessions.Session session = sessions.open(eventId, user.id, request.text("deviceToken"));
        return new StubServer.Reply(loginAnswer(user, session, false), "Welcome, " + user.firstName + ".");
    }

    private static String checkedPassword(String password, String confirmPassword) throws ApiError {
        if (password == null || password.trim().length() < MIN_PASSWORD_LENGTH) {
            throw new ApiError("400", "A password has at least " + MIN_PASSWORD_LENGTH + " characters.");
        }
        if (!password.equals(confirmPassword)) {
            throw new ApiError("400", "The passwords do not match.");
        }
        return password;
    }

    private static JsonObject loginAnswer(EventData.User user, Sessions.Session session, boolean elsewhere) {
        JsonObject login = new JsonObject();
        login.addProperty("accessToken", session.token);
        login.addProperty("multipleDeviceLoggedIn", elsewhere);
        login.addProperty("id", user.id);
        login.addProperty("firstName", user.firstName);
        login.addProperty("lastName", user.lastName);
        login.addProperty("designation", user.designation);
        login.addProperty("userRole", user.userRole);
        if (user.profilePictures != null) {
            login.add("profilePictures", user.profilePictures.deepCopy());
        }
        login.addProperty("organisationName", user.organisationName);
        login.addProperty("country", user.country);
        return login;
    }

    /** E-mails a code to the logged-in user. */
    StubServer.Reply requestLoginCode(ApiRequest request) throws ApiError {
        EventData.User user = data.user(loggedIn(request).userId);
        outbox.send(user.email, Outbox.VERIFY);
        return new StubServer.Reply(email(user), "A code has been sent to " + user.email + ".");
    }

    /** Checks the code (sent as password) against the latest one e-mailed to the logged-in user. */
    StubServer.Reply verifyLoginCode(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.User user = data.user(session.userId);
        String code = request.text("password");
        if (code == null || code.trim().isEmpty()) {
            throw new ApiError("400", "Enter the code sent to " + user.email + ".");
        }
        outbox.redeem(user.email, Outbox.VERIFY, code);
        session.codeVerifiedAt = System.currentTimeMillis();
        JsonObject verified = new JsonObject();
        verified.addProperty("verified", true);
        return new StubServer.Reply(verified, "The code is verified.");
    }

    /**
     * Keeps the language the logged-in user picked (sent in the language header) after a log-in or
     * sign-up; answers with an empty interaction.
     */
    synchronized StubServer.Reply updateLanguageTimezone(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        if (request.language != null && !request.language.isEmpty()) {
            languages.put(session.userId, request.language);
        }
        return new StubServer.Reply(new JsonObject(), "Your language and time zone are updated.");
    }

    /** The consent items the user accepted at log-in (ids), empty when none. */
    synchronized java.util.Set<String> consentsOf(String email) {
        EventData.User user = data.userByEmail(email);
        return user == null ? java.util.Collections.emptySet() : consents.getOrDefault(user.id, java.util.Collections.emptySet());
    }

    /** Compares the app's version with the newest one for its device type. */
    StubServer.Reply appUpdate(ApiRequest request) throws ApiError {
        String deviceType = request.text("deviceType");
        String latest = deviceType == null ? null : data.latestAppVersion(deviceType);
        if (latest == null) {
            throw new ApiError("400", "Unknown device type " + deviceType + ".");
        }
        Integer organiserId = request.number("organiserId");
        if (organiserId == null || organiserId != data.organiser().id) {
            throw new ApiError("404", "Unknown organiser " + organiserId + ".");
        }
        Integer eventId = request.number("eventId");
        if (eventId != null && data.event(eventId) == null) {
            throw new ApiError("404", "There is no event " + eventId + ".");
        }
        String version = request.text("appVersion");
        String message = latest.equals(version) ? "The app is up to date."
                : "Version " + latest + " of the app is available.";
        return new StubServer.Reply(new JsonObject(), message);
    }

    // --- Log-out ---

    /** Log-out: the caller's token no longer stands for the user. */
    StubServer.Reply logout(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        sessions.close(session.token);
        JsonObject answer = new JsonObject();
        answer.addProperty("loggedOut", true);
        return new StubServer.Reply(answer, "You are logged out.");
    }

    // --- end log-out ---

    private EventData.User userByEmail(String email) throws ApiError {
        if (email == null || email.trim().isEmpty()) {
            throw new ApiError("400", "Enter your e-mail address.");
        }
        EventData.User user = data.userByEmail(email.trim());
        if (user == null) {
            throw new ApiError("404", "There is no account for " + email.trim() + ".");
        }
        return user;
    }

    private Sessions.Session loggedIn(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session;
    }

    private static JsonObject email(EventData.User user) {
        JsonObject sent = new JsonObject();
        sent.addProperty("email", user.email);
        return sent;
    }
}
