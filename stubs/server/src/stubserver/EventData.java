package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the event platform's API server: the platform's data (organiser, events, languages,
 * time zones, users, booths, speakers and surveys), read once from the JSON data file. Event days count from the day the server starts, in each event's time zone.
 */
final class EventData {

    static final class Organiser {
        int id;
        String name;
    }

    static final class Event {
        int id;
        String name;
        int startDay;
        String startTime;
        int endDay;
        String endTime;
        String timezone;
        String eventType;
        String isOtpLogin;
        List<String> languageIds = new ArrayList<>();
        String baseLanguageId;
        JsonObject settings = new JsonObject();
        String isWebappMultiskinSupport;
        String isLookingForMandatory;
        String isIndustryMandatory;
        boolean showOnboarding;
        String comments;
        JsonArray features = new JsonArray();
        JsonArray eventData = new JsonArray();
        JsonObject theme = new JsonObject();
        JsonArray webTab = new JsonArray();
        /** The consent items asked for at log-in: [{id, consentText}]. */
        JsonArray userConsent = new JsonArray();

        /** The Reception's banners: imgFileName and the link a tap opens. */
        JsonArray banners = new JsonArray();
        /** Computed at load time from the days and times above. */
        transient long startMillis;
        transient long endMillis;
    }

    static final class Language {
        String id;
        String name;
        String nativeName;
        String shortCode;
    }

    static final class User {
        String id;
        String email;
        String firstName;
        String lastName;
        String designation;
        String organisationName;
        String country;
        String userRole;
        JsonObject profilePictures;
        Integer timeFormat;
        String timeZone;
        String industry;
        String offering;
        String lookingFor;
        List<String> interests = new ArrayList<>();
        String onboardingDone;
        Integer hostId;
    }

    static final class Booth {
        int id;
        int eventId;
        String name;
        String logo;
        Integer isPremium;
        Integer isShowAnalytics;
        Integer isManageProfile;
        List<String> memberIds = new ArrayList<>();
    }

    static final class Speaker {
        String id;
        int eventId;
        String userId;
    }

    static final class Survey {
        int id;
        int eventId;
        String type;
        String title;
    }

    /** The file's layout; the file's lists of later areas are read once their calls come in. */
    private static final class File {
        Organiser organiser;
        JsonObject latestAppVersion = new JsonObject();
        int defaultEventId;
        List<Language> languages = new ArrayList<>();
        List<String> timezones = new ArrayList<>();
        List<Event> events = new ArrayList<>();
        List<User> users = new ArrayList<>();
        List<Booth> booths = new ArrayList<>();
        List<Speaker> speakers = new ArrayList<>();
        List<Survey> surveys = new ArrayList<>();
    }

    private final File file;

    private EventData(File file) {
        this.file = file;
    }

    static EventData load(Path path) throws IOException {
        File file;
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            file = new Gson().fromJson(reader, File.class);
        }
        for (Event event : file.events) {
            ZoneId zone = ZoneId.of(event.timezone);
            LocalDate today = LocalDate.now(zone);
            event.startMillis = today.plusDays(event.startDay).atTime(LocalTime.parse(event.startTime))
                    .atZone(zone).toInstant().toEpochMilli();
            event.endMillis = today.plusDays(event.endDay).atTime(LocalTime.parse(event.endTime))
                    .atZone(zone).toInstant().toEpochMilli();
        }
        return new EventData(file);
    }

    Organiser organiser() {
        return file.organiser;
    }

    /** The newest app version for a device type (ANDROID, IOS), or null for an unknown type. */
    String latestAppVersion(String deviceType) {
        return file.latestAppVersion.has(deviceType) ? file.latestAppVersion.get(deviceType).getAsString() : null;
    }

    int defaultEventId() {
        return file.defaultEventId;
    }

    List<Event> events() {
        return file.events;
    }

    Event event(int id) {
        for (Event event : file.events) {
            if (event.id == id) {
                return event;
            }
        }
        return null;
    }

    Language language(String id) {
        for (Language language : file.languages) {
            if (language.id.equals(id)) {
                return language;
            }
        }
        return null;
    }

    List<String> timezones() {
        return file.timezones;
    }

    User userByEmail(String email) {
        for (User user : file.users) {
            if (user.email.equalsIgnoreCase(email)) {
                return user;
            }
        }
        return null;
    }

    /** A new user, signed up by e-mail and name. */
    synchronized User addUser(String email, String firstName, String lastName) {
        User user = new User();
        user.id = String.format(java.util.Locale.ROOT, "signup-%04d", file.users.size() + 1);
        user.email = email;
        user.firstName = firstName;
        user.lastName = lastName;
        user.userRole = "ATTENDEE";
        user.onboardingDone = "NO";
        file.users.add(user);
        return user;
    }

        User user(String id) {
        for (User user : file.users) {
            if (user.id.equals(id)) {
                return user;
            }
        }
        return null;
    }

    /** The user whose badge at the event (the QR code the app draws) holds hash, or null. */
    User userByBadge(String hash, int eventId) {
        for (User user : file.users) {
            if (EventCalls.qrCodeHash(user.id, eventId).equals(hash)) {
                return user;
            }
        }
        return null;
    }

    /** The booth of the event that the user is a member of, or null. */
    Booth boothOf(String userId, int eventId) {
        for (Booth booth : file.booths) {
            if (booth.eventId == eventId && booth.memberIds.contains(userId)) {
                return booth;
            }
        }
        return null;
    }

    /** The booths of the event, in the file's order. */
    List<Booth> booths(int eventId) {
        List<Booth> booths = new ArrayList<>();
        for (Booth booth : file.booths) {
            if (booth.eventId == eventId) {
                booths.add(booth);
            }
        }
        return booths;
    }

    /** The speaker entry of that id, or null. */
    Speaker speaker(String id) {
        for (Speaker speaker : file.speakers) {
            if (speaker.id.equals(id)) {
                return speaker;
            }
        }
        return null;
    }

    /** The user's speaker entry at the event, or null. */
    Speaker speakerOf(String userId, int eventId) {
        for (Speaker speaker : file.speakers) {
            if (speaker.eventId == eventId && speaker.userId.equals(userId)) {
                return speaker;
            }
        }
        return null;
    }

    List<Survey> surveys(int eventId) {
        List<Survey> surveys = new ArrayList<>();
        for (Survey survey : file.surveys) {
            if (survey.eventId == eventId) {
                surveys.add(survey);
            }
        }
        return surveys;
    }
}
