/*
 * Answers the agenda, speaker, profile, room, lounge and meeting calls from session-data.json,
 * read once at construction from the folder of the file named by the stubserver.data property;
 * seats, room members, bans and meetings then change only in memory and are never written back.
 * Session and meeting times are fixed at load relative to the current date in the event's zone
 * (day offsets), or to the current minute for startsInMinutes sessions, so they shift with every
 * restart. Each public call is synchronized and first resolves the token through loggedIn, which
 * fails as unauthorized without a logged-in user, and then only looks at records of that user's
 * event. agendaItem and agendaInfo build the session JSON shared by the agenda, detail, schedule
 * and speaker answers, reading mySchedule and registered under "event:user" keys. booths and
 * briefcase may stay null, in which case bookmarks read false and files read as not in the
 * briefcase.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the event platform's API server: sessions, speakers, rooms, the lounge and
 * meetings, answered from session-data.json (next to the main data file) and the server's state:
 * the seats taken at lounge tables and the meetings booked. Every call needs a logged-in user,
 * taken from the Authorization token, and answers for the event of the user's session.
 */
final class SessionCalls {

    static final class Session {
        int id;
        int eventId;
        String title;
        int day;
        String startTime;
        String endTime;
        List<String> trackIds = new ArrayList<>();
        List<String> speakerIds = new ArrayList<>();
        List<String> customTags = new ArrayList<>();
        String isStream;
        String streamLink;
        int registrationLimit;
        String isAttendeeRegistration;
        String isLetUnregister;
        JsonArray files = new JsonArray();
        /** How the session is played: the recording after it ends, the player and hosting kinds. */
        String streamRecordingLink;
        String playerTypeId;
        String isSelfHosted;
        /** The hostId (event-data.json's users) of the session's webinar host, who runs its polls. */
        String webinarHostId;
        /** A session on at any hour: it starts this many minutes from the server's start and lasts minutes (day and times unused). */
        Integer startsInMinutes;
        int minutes;
        /** How it streams (5: a Zoom webinar opened in a custom tab) and the Zoom webinar it is. */
        Integer streamTypeId;
        String webinarId;
        transient long startMillis;
        transient long endMillis;
    }

    static final class SpeakerProfile {
        String speakerId;
        String userId;
        String categoryName;
        String shortDescription;
        String about;
        String isOptOutChat;
        String isOptOutMeeting;
        /** The speaker's LinkedIn page, if any. */
        String linkedinUrl;
        /** The files on the profile: filename (shown) and realFilename. */
        JsonArray files = new JsonArray();
    }

    static final class Room {
        String id;
        int eventId;
        String name;
        List<String> memberIds = new ArrayList<>();
        /** Room moderation: its presenters (the others after the host are spectators), the spectators its host banned, and the users whose audio and video it turned off. */
        List<String> presenterIds = new ArrayList<>();
        transient Set<String> bannedIds = new java.util.HashSet<>();
        transient Set<String> avOffIds = new java.util.HashSet<>();
        /** When the room is open: the day from the server's start, and the times that day. */
        int day;
        String startTime = "00:00";
        String endTime = "23:59";
    }

    static final class LoungeTable {
        String id;
        int eventId;
        String tableName;
        String sourceId;
        int seats;
        /** The users seated, in seat order (seat number = index + 1). */
        List<String> seated = new ArrayList<>();
    }

    static final class Meeting {
        String id;
        int eventId;
        String requesterId;
        String targetId;
        int day;
        String startTime;
        int minutes;
        String message;
        String status;
        long startMillis;
        long endMillis;
    }

    private static final class File {
        List<Session> sessions = new ArrayList<>();
        Map<String, List<Integer>> mySchedule = new HashMap<>();
        List<SpeakerProfile> speakerProfiles = new ArrayList<>();
        List<Room> rooms = new ArrayList<>();
        List<LoungeTable> loungeTables = new ArrayList<>();
        /** The agenda's tracks, by id and title. */
        List<JsonObject> tracks = new ArrayList<>();
        List<Meeting> meetings = new ArrayList<>();
    }

    private final EventData data;
    private final Sessions sessions;
    private final File file;
    /** The booth calls, which keep each user's bookmarks (of speakers too); set by StubServer. */
    BoothCalls booths;
    /** The users' briefcases, which tell whether a session's file is in the user's (set by StubServer). */
    ProfileCalls briefcase;
    private int nextMeetingId = 1;
    /** Per event and user ("event:user"), the sessions in the user's schedule (from the data file) and registered for. */
    final Map<String, Set<Integer>> mySchedule = new HashMap<>();
    final Map<String, Set<Integer>> registered = new HashMap<>();

    SessionCalls(EventData data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
        Path main = Paths.get(System.getProperty("stubserver.data", "stubs/server/event-data.json"));
        Path path = (main.getParent() == null ? Paths.get(".") : main.getParent()).resolve("session-data.json");
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            file = new Gson().fromJson(reader, File.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Session session : file.sessions) {
            if (session.startsInMinutes != null) {
                continue; // timed from the server's start, below
            }
            session.startMillis = millis(session.eventId, session.day, session.startTime);
            session.endMillis = millis(session.eventId, session.day, session.endTime);
        }
        long started = System.currentTimeMillis() / 60_000L * 60_000L;
        for (Session session : file.sessions) {
            if (session.startsInMinutes != null) {
                session.startMillis = started + session.startsInMinutes * 60_000L;
                session.endMillis = session.startMillis + session.minutes * 60_000L;
            }
        }
        file.mySchedule.forEach((userId, ids) -> {
            for (Session session : file.sessions) {
                if (ids.contains(session.id)) {
                    mySchedule.computeIfAbsent(session.eventId + ":" + userId, k -> new TreeSet<>()).add(session.id);
                }
            }
        });
        for (Meeting meeting : file.meetings) {
            meeting.startMillis = millis(meeting.eventId, meeting.day, meeting.startTime);
            meeting.endMillis = meeting.startMillis + meeting.minutes * 60_000L;
            nextMeetingId++;
        }
    }

    /**
     * The event's sessions that match the search text (in the title), the date (trackDate,
     * yyyy-MM-dd in the event's time zone), the span from startTime to endTime, the tracks, speakers and tags (any of each list that
     * is not empty), and with sendLiveAgenda YES only those live now; by start time.
     */
    synchronized StubServer.Reply sessions(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String needle = lower(request.text("search"));
        String trackDate = request.text("trackDate");
        Set<String> trackIds = texts(request, "trackIds");
        Set<String> speakerIds = texts(request, "speakerIds");
        Set<String> tags = texts(request, "customTag");
        boolean liveOnly = "YES".equalsIgnoreCase(request.text("sendLiveAgenda"));
        ZoneId zone = ZoneId.of(data.event(session.eventId).timezone);
        long now = System.currentTimeMillis();
        List<Session> found = new ArrayList<>();
        for (Session item : file.sessions) {
            if (item.eventId != session.eventId || !lower(item.title).contains(needle)) {
                continue;
            }
            if (trackDate != null && !trackDate.isEmpty()
                    && !Instant.ofEpochMilli(item.startMillis).atZone(zone).toLocalDate().toString().equals(trackDate)) {
                continue;
            }
            if (!matches(trackIds, item.trackIds) || !matches(speakerIds, item.speakerIds) || !matches(tags, item.customTags)) {
                continue;
            }
            // The agenda filter's start and end: only sessions running some time between them.
            if (!withinSpan(request, item)) {
                continue;
            }
            if (liveOnly && !(item.startMillis <= now && now < item.endMillis)) {
                continue;
            }
            found.add(item);
        }
        found.sort((a, b) -> Long.compare(a.startMillis, b.startMillis));
        JsonArray agenda = new JsonArray();
        for (Session item : found) {
            agenda.add(agendaItem(item, session.userId));
        }
        JsonObject answer = new JsonObject();
        answer.add("agenda", agenda);
        return new StubServer.Reply(answer, found.size() + " sessions.");
    }

    /** Whether item runs some time between the request's startTime and endTime (epoch milliseconds; either may be empty). */
    private static boolean withinSpan(ApiRequest request, Session item) {
        String start = request.text("startTime");
        String end = request.text("endTime");
        return (start == null || start.isEmpty() || item.endMillis > Long.parseLong(start))
                && (end == null || end.isEmpty() || item.startMillis < Long.parseLong(end));
    }

    /**
     * Joining a session's Zoom webinar (user-interaction SESSION_ZOOM_WEBINAR, webinarId): the
     * link the user joins by, {joinUrl}, while the event's session with that webinar is on.
     */
    synchronized StubServer.Reply joinZoomWebinar(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String webinarId = request.text("webinarId");
        long now = System.currentTimeMillis();
        for (Session item : file.sessions) {
            if (item.eventId == session.eventId && webinarId != null && webinarId.equals(item.webinarId)) {
                if (now < item.startMillis || item.endMillis <= now) {
                    throw new ApiError("400", "The webinar is not on now.");
                }
                EventData.User user = data.user(session.userId);
                JsonObject answer = new JsonObject();
                answer.addProperty("joinUrl", "https://zoom.us/w/" + webinarId + "?uname="
                        + URLEncoder.encode(name(user), StandardCharsets.UTF_8));
                return new StubServer.Reply(answer, "Join " + item.title + ".");
            }
        }
        throw new ApiError("404", "No such webinar.");
    }

    /** One session of the user's event with its files, by agenda_id. */
    synchronized StubServer.Reply sessionDetail(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Session item = session(session.eventId, request.number("agenda_id"));
        JsonObject info = agendaInfo(item, session.userId);
        JsonArray files = new JsonArray();
        for (JsonElement element : item.files) {
            JsonObject fileItem = element.getAsJsonObject().deepCopy();
            fileItem.addProperty("inBriefcase", briefcase != null && briefcase.inBriefcase(session, "SESSION", String.valueOf(item.id), fileItem) ? "YES" : "NO");
            files.add(fileItem);
        }
        info.add("multipleFile", files);
        JsonObject answer = agendaItem(item, session.userId);
        answer.add("agendaInfo", info);
        return new StubServer.Reply(answer, item.title + ".");
    }

    /** A page (from 0, limit long, default 10) of the user's schedule at the event, by start time. */
    synchronized StubServer.Reply mySessions(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        int page = orDefault(request.number("page"), 0);
        int limit = orDefault(request.number("limit"), 10);
        if (page < 0 || limit < 1) {
            throw new ApiError("400", "page starts at 0 and limit at 1.");
        }
        List<Session> mine = new ArrayList<>();
        for (Integer id : mySchedule.getOrDefault(session.eventId + ":" + session.userId, Set.of())) {
            for (Session item : file.sessions) {
                if (item.id == id && item.eventId == session.eventId) {
                    mine.add(item);
                }
            }
        }
        mine.sort((a, b) -> Long.compare(a.startMillis, b.startMillis));
        JsonArray items = new JsonArray();
        for (int i = page * limit; i < Math.min(mine.size(), (page + 1) * limit); i++) {
            items.add(agendaItem(mine.get(i), session.userId));
        }
        JsonObject answer = new JsonObject();
        answer.add("scheduleAgenda", items);
        answer.addProperty("totalPages", (mine.size() + limit - 1) / limit);
        return new StubServer.Reply(answer, items.size() + " of your " + mine.size() + " sessions.");
    }

    /**
     * What the agenda can be filtered by: the tracks, speakers and tags of the event's
     * sessions, each {id, title}.
     */
    synchronized StubServer.Reply sessionFilters(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Set<String> trackIds = new TreeSet<>();
        Set<String> speakerIds = new TreeSet<>();
        Set<String> tags = new TreeSet<>();
        for (Session item : file.sessions) {
            if (item.eventId == session.eventId) {
                trackIds.addAll(item.trackIds);
                speakerIds.addAll(item.speakerIds);
                tags.addAll(item.customTags);
            }
        }
        JsonArray tracks = new JsonArray();
        for (JsonObject track : file.tracks) {
            if (trackIds.contains(track.get("id").getAsString())) {
                tracks.add(track);
            }
        }
        JsonArray speakers = new JsonArray();
        for (SpeakerProfile profile : file.speakerProfiles) {
            EventData.User user = data.user(profile.userId);
            if (speakerIds.remove(profile.speakerId) && user != null) {
                speakers.add(filterValue(profile.speakerId, user.firstName + " " + user.lastName));
            }
        }
        JsonArray customTags = new JsonArray();
        for (String tag : tags) {
            customTags.add(filterValue(tag, tag));
        }
        JsonObject answer = new JsonObject();
        answer.add("tracks", tracks);
        answer.add("speakers", speakers);
        answer.add("customTags", customTags);
        return new StubServer.Reply(answer, "");
    }

    private static JsonObject filterValue(String id, String title) {
        JsonObject value = new JsonObject();
        value.addProperty("id", id);
        value.addProperty("title", title);
        return value;
    }

    /** The title of the event's session of that id ("" for none): what a note on it is called. */
    synchronized String sessionTitle(int eventId, String id) {
        for (Session item : file.sessions) {
            if (item.eventId == eventId && String.valueOf(item.id).equals(id)) {
                return item.title;
            }
        }
        return "";
    }

    /** The sessions of the user's event that are live now. */
    synchronized StubServer.Reply liveStatus(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        long now = System.currentTimeMillis();
        JsonArray live = new JsonArray();
        for (Session item : file.sessions) {
            if (item.eventId == session.eventId && item.startMillis <= now && now < item.endMillis) {
                live.add(item.id);
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("liveAgendaIds", live);
        return new StubServer.Reply(answer, live.size() + " sessions are live.");
    }

    /**
     * A page (from 1, limit long, default 10) of the event's speakers whose names contain search,
     * by name for sortBy 1, else in the data's order.
     */
    synchronized StubServer.Reply speakers(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        int page = orDefault(request.number("page"), 1);
        int limit = orDefault(request.number("limit"), 10);
        if (page < 1 || limit < 1) {
            throw new ApiError("400", "page and limit start at 1.");
        }
        String needle = lower(request.text("search"));
        List<JsonObject> found = new ArrayList<>();
        for (SpeakerProfile profile : file.speakerProfiles) {
            EventData.User user = speakerUser(profile.speakerId, session.eventId);
            if (user != null && lower(name(user)).contains(needle)) {
                JsonObject speaker = new JsonObject();
                speaker.addProperty("speakerId", profile.speakerId);
                speaker.addProperty("name", name(user));
                speaker.addProperty("isBookmark", booths != null && booths.bookmarked(session, "SPEAKER", profile.speakerId));
                found.add(speaker);
            }
        }
        if (Integer.valueOf(1).equals(request.number("sortBy"))) {
            found.sort((a, b) -> lower(a.get("name").getAsString()).compareTo(lower(b.get("name").getAsString())));
        }
        JsonArray speakers = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            speakers.add(found.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("speakers", speakers);
        answer.addProperty("totalPages", (found.size() + limit - 1) / limit);
        return new StubServer.Reply(answer, found.size() + " speakers.");
    }

    /** A speaker's profile at the user's event, with their sessions, by speakerId. */
    synchronized StubServer.Reply speakerDetail(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String speakerId = request.text("speakerId");
        EventData.User user = speakerUser(speakerId, session.eventId);
        SpeakerProfile profile = null;
        for (SpeakerProfile candidate : file.speakerProfiles) {
            if (candidate.speakerId.equals(speakerId)) {
                profile = candidate;
            }
        }
        if (user == null || profile == null) {
            // Not a speaker: the attendee profile sheet asks the same call with a user's id.
            EventData.User attendee = data.user(speakerId);
            if (attendee != null) {
                return attendeeDetail(session, attendee);
            }
            throw new ApiError("404", "There is no speaker " + speakerId + " at this event.");
        }
        JsonObject detail = new JsonObject();
        detail.addProperty("name", name(user));
        detail.addProperty("categoryName", profile.categoryName);
        detail.addProperty("shortDescription", profile.shortDescription);
        detail.addProperty("userIdOfSpeaker", user.id);
        detail.addProperty("isBookmark", booths != null && booths.bookmarked(session, "SPEAKER", speakerId));
        detail.addProperty("multipleFile", profile.files.toString());
        detail.addProperty("linkedinUrl", profile.linkedinUrl);
        JsonArray agendas = new JsonArray();
        for (Session item : file.sessions) {
            if (item.eventId == session.eventId && item.speakerIds.contains(speakerId)) {
                agendas.add(agendaItem(item, session.userId));
            }
        }
        detail.add("agendas", agendas);
        JsonObject info = new JsonObject();
        info.addProperty("firstName", user.firstName);
        info.addProperty("lastName", user.lastName);
        info.addProperty("designation", user.designation);
        info.addProperty("organisationName", user.organisationName);
        info.addProperty("about", profile.about);
        info.addProperty("lookingfor", user.lookingFor);
        info.addProperty("offering", user.offering);
        info.addProperty("industry", user.industry);
        info.add("intrests", StubServer.GSON.toJsonTree(user.interests));
        info.addProperty("isOptOutChat", profile.isOptOutChat);
        info.addProperty("isOptOutMeeting", profile.isOptOutMeeting);
        // The profile shows the LinkedIn button when userInfo carries the link, and opens linkedinUrl.
        info.addProperty("linkedinLink", profile.linkedinUrl);
        detail.add("userInfo", info);
        return new StubServer.Reply(detail, name(user) + ".");
    }

    /** A user's (attendee's) profile, as the speaker profile without the speaker's parts. */
    private StubServer.Reply attendeeDetail(Sessions.Session session, EventData.User user) {
        JsonObject detail = new JsonObject();
        detail.addProperty("name", name(user));
        detail.addProperty("userIdOfSpeaker", user.id);
        detail.addProperty("isBookmark", booths != null && booths.bookmarked(session, "ATTENDEE", user.id));
        detail.add("agendas", new JsonArray());
        JsonObject info = new JsonObject();
        info.addProperty("firstName", user.firstName);
        info.addProperty("lastName", user.lastName);
        info.addProperty("designation", user.designation);
        info.addProperty("organisationName", user.organisationName);
        info.addProperty("lookingfor", user.lookingFor);
        info.addProperty("offering", user.offering);
        info.addProperty("industry", user.industry);
        info.add("intrests", StubServer.GSON.toJsonTree(user.interests));
        detail.add("userInfo", info);
        return new StubServer.Reply(detail, name(user) + ".");
    }

    /** The room of the user's event that the user is a member of; none when there is none. */
    synchronized StubServer.Reply room(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        JsonObject answer = new JsonObject();
        for (Room room : file.rooms) {
            if (room.eventId == session.eventId && room.memberIds.contains(session.userId)
                    && roomMatchesFilter(room, request)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", room.id);
                item.addProperty("name", room.name);
                answer.add("room", item);
                return new StubServer.Reply(answer, room.name + ".");
            }
        }
        return new StubServer.Reply(answer, "You are in no room.");
    }

    /**
     * The rooms tab's filter: with organisationIds, a room where someone of those organisations is
     * a member; with startTime and endTime (milliseconds, as text), a room open at some time
     * between them.
     */
    private boolean roomMatchesFilter(Room room, ApiRequest request) throws ApiError {
        JsonElement organisations = request.data.get("organisationIds");
        if (organisations != null && organisations.isJsonArray() && organisations.getAsJsonArray().size() > 0) {
            Set<String> picked = new TreeSet<>();
            organisations.getAsJsonArray().forEach(id -> picked.add(id.getAsString()));
            if (room.memberIds.stream().map(data::user).noneMatch(user -> user != null && picked.contains(user.organisationName))) {
                return false;
            }
        }
        long from = parseMillis(request.text("startTime"), Long.MIN_VALUE);
        long to = parseMillis(request.text("endTime"), Long.MAX_VALUE);
        return millis(room.eventId, room.day, room.startTime) <= to && millis(room.eventId, room.day, room.endTime) >= from;
    }

    private static long parseMillis(String text, long absent) throws ApiError {
        if (text == null || text.isEmpty()) {
            return absent;
        }
        try {
            return Long.parseLong(text);
        } catch (NumberFormatException e) {
            throw new ApiError("400", "startTime and endTime are times in milliseconds.");
        }
    }

    /** A page (from 1, limit long, default 10) of the lounge tables of the user's event. */
    synchronized StubServer.Reply lounge(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        int page = orDefault(request.number("page"), 1);
        int limit = orDefault(request.number("limit"), 10);
        if (page < 1 || limit < 1) {
            throw new ApiError("400", "page and limit start at 1.");
        }
        List<LoungeTable> tables = new ArrayList<>();
        for (LoungeTable table : file.loungeTables) {
            if (table.eventId == session.eventId) {
                tables.add(table);
            }
        }
        // The organisation filter: the tables with someone of the organisations given.
        JsonElement organisations = request.data.get("organisationIds");
        if (organisations != null && organisations.isJsonArray() && organisations.getAsJsonArray().size() > 0) {
            Set<String> picked = new TreeSet<>();
            organisations.getAsJsonArray().forEach(id -> picked.add(id.getAsString()));
            tables.removeIf(table -> table.seated.stream().map(data::user)
                    .noneMatch(user -> user != null && picked.contains(user.organisationName)));
        }
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(tables.size(), page * limit); i++) {
            items.add(loungeTable(tables.get(i)));
        }
        JsonObject answer = new JsonObject();
        answer.add("loungeTables", items);
        answer.addProperty("totalPages", (tables.size() + limit - 1) / limit);
        return new StubServer.Reply(answer, tables.size() + " tables.");
    }

    /**
     * Seats the user at the table (loungeTableId, sourceId); the user leaves any other table
     * first. A full table refuses.
     */
    synchronized StubServer.Reply joinLoungeTable(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String tableId = request.text("loungeTableId");
        LoungeTable table = null;
        for (LoungeTable candidate : file.loungeTables) {
            if (candidate.eventId == session.eventId && candidate.id.equals(tableId)) {
                table = candidate;
            }
        }
        if (table == null) {
            throw new ApiError("404", "There is no lounge table " + tableId + ".");
        }
        String sourceId = request.text("sourceId");
        if (sourceId != null && !sourceId.equals(table.sourceId)) {
            throw new ApiError("400", "Table " + tableId + " is not in lounge " + sourceId + ".");
        }
        if (!table.seated.contains(session.userId)) {
            if (table.seated.size() >= table.seats) {
                throw new ApiError("409", table.tableName + " is full.");
            }
            for (LoungeTable other : file.loungeTables) {
                other.seated.remove(session.userId);
            }
            table.seated.add(session.userId);
        }
        return new StubServer.Reply(loungeTable(table), "You took seat " + (table.seated.indexOf(session.userId) + 1)
                + " at " + table.tableName + ".");
    }

    /** Gives up the user's seat at the table (loungeTableId); the answer is the table. */
    synchronized StubServer.Reply leaveLoungeTable(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String tableId = request.text("loungeTableId");
        for (LoungeTable table : file.loungeTables) {
            if (table.eventId == session.eventId && table.id.equals(tableId)) {
                if (!table.seated.remove(session.userId)) {
                    throw new ApiError("409", "You have no seat at " + table.tableName + ".");
                }
                return new StubServer.Reply(loungeTable(table), "You left " + table.tableName + ".");
            }
        }
        throw new ApiError("404", "There is no lounge table " + tableId + ".");
    }

    /**
     * Books a meeting of the user with userId from meetingStartTime to meetingEndTime (millis)
     * with the message (10 to 300 characters). It must lie within the event, and neither user may
     * have another meeting then.
     */
    synchronized StubServer.Reply setMeeting(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String targetId = request.text("userId");
        EventData.User target = targetId == null ? null : data.user(targetId);
        if (target == null) {
            throw new ApiError("404", "There is no user " + targetId + ".");
        }
        if (target.id.equals(session.userId)) {
            throw new ApiError("400", "You cannot meet yourself.");
        }
        String message = request.text("message");
        int length = message == null ? 0 : message.trim().length();
        if (length < 10 || length > 300) {
            throw new ApiError("400", "Describe the purpose of the meeting in 10 to 300 characters.");
        }
        JsonElement startValue = request.data.get("meetingStartTime");
        JsonElement endValue = request.data.get("meetingEndTime");
        if (startValue == null || endValue == null || startValue.isJsonNull() || endValue.isJsonNull()) {
            throw new ApiError("400", "Give the meeting's start and end.");
        }
        long start = startValue.getAsLong();
        long end = endValue.getAsLong();
        EventData.Event event = data.event(session.eventId);
        if (end <= start || start < event.startMillis || end > event.endMillis) {
            throw new ApiError("400", "The meeting must start before it ends and lie within " + event.name + ".");
        }
        for (Meeting meeting : file.meetings) {
            boolean sameUser = meeting.requesterId.equals(session.userId) || meeting.targetId.equals(session.userId)
                    || meeting.requesterId.equals(targetId) || meeting.targetId.equals(targetId);
            if (meeting.eventId == session.eventId && sameUser && meeting.startMillis < end && start < meeting.endMillis) {
                throw new ApiError("409", "That time is already taken by another meeting.");
            }
        }
        Meeting meeting = new Meeting();
        meeting.id = "m-" + nextMeetingId++;
        meeting.eventId = session.eventId;
        meeting.requesterId = session.userId;
        meeting.targetId = targetId;
        meeting.startMillis = start;
        meeting.endMillis = end;
        meeting.minutes = (int) ((end - start) / 60_000L);
        meeting.message = message.trim();
        meeting.status = "PENDING";
        file.meetings.add(meeting);
        JsonObject answer = new JsonObject();
        answer.addProperty("meetingStartTime", start);
        answer.addProperty("meetingEndTime", end);
        answer.addProperty("message", meeting.message);
        answer.addProperty("numberOfSlots", 1);
        answer.addProperty("slotDuration", meeting.minutes);
        return new StubServer.Reply(answer, "Your meeting request has been sent to " + target.firstName + ".");
    }

    /**
     * The meeting availability of the user with userId for the logged-in user: the event's window
     * (startTimeMilli, endTimeMilli) and, as meetingSettings.openSlots, on each day in the user's
     * time zone (time_zone; none: the event's) the first half hour in which neither of the two has
     * a meeting; quickSlots offer the same half hours (meetingStartTimeMilli, meetingEndTimeMilli).
     */
    synchronized StubServer.Reply meetingAvailability(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String targetId = request.text("userId");
        EventData.User target = targetId == null ? null : data.user(targetId);
        if (target == null) {
            throw new ApiError("404", "There is no user " + targetId + ".");
        }
        EventData.Event event = data.event(session.eventId);
        List<long[]> busy = new ArrayList<>();
        for (Meeting meeting : file.meetings) {
            boolean either = meeting.requesterId.equals(session.userId) || meeting.targetId.equals(session.userId)
                    || meeting.requesterId.equals(targetId) || meeting.targetId.equals(targetId);
            if (meeting.eventId == session.eventId && either) {
                busy.add(new long[] {meeting.startMillis, meeting.endMillis});
            }
        }
        busy.sort((a, b) -> Long.compare(a[0], b[0]));
        JsonArray openSlots = new JsonArray();
        long from = event.startMillis;
        for (long[] meeting : busy) {
            if (meeting[0] > from) {
                openSlots.add(openSlot(from, Math.min(meeting[0], event.endMillis)));
            }
            from = Math.max(from, meeting[1]);
        }
        if (from < event.endMillis) {
            openSlots.add(openSlot(from, event.endMillis));
        }
        String timeZone = request.text("time_zone");
        JsonArray slots = firstHalfHourEachDay(openSlots, ZoneId.of(timeZone == null || timeZone.isEmpty() ? event.timezone : timeZone));
        JsonArray quickSlots = new JsonArray();
        for (JsonElement slot : slots) {
            JsonObject quickSlot = new JsonObject();
            quickSlot.add("meetingStartTimeMilli", slot.getAsJsonObject().get("startMilli"));
            quickSlot.add("meetingEndTimeMilli", slot.getAsJsonObject().get("endMilli"));
            quickSlots.add(quickSlot);
        }
        JsonObject settings = new JsonObject();
        settings.add("openSlots", slots);
        JsonObject answer = new JsonObject();
        answer.addProperty("startTimeMilli", String.valueOf(event.startMillis));
        answer.addProperty("endTimeMilli", String.valueOf(event.endMillis));
        answer.add("meetingSettings", settings);
        answer.add("quickSlots", quickSlots);
        return new StubServer.Reply(answer, "");
    }

    /**
     * The meeting slots offered: on each day (in the zone given) the first half hour,
     * on the hour or half past and not yet begun, that lies within one of the free stretches.
     */
    private static JsonArray firstHalfHourEachDay(JsonArray stretches, ZoneId zone) {
        long halfHour = 30 * 60_000L;
        long now = System.currentTimeMillis();
        java.util.Map<LocalDate, JsonObject> slots = new java.util.TreeMap<>();
        for (JsonElement element : stretches) {
            long from = Long.parseLong(element.getAsJsonObject().get("startMilli").getAsString());
            long to = Long.parseLong(element.getAsJsonObject().get("endMilli").getAsString());
            long start = (Math.max(from, now) + halfHour - 1) / halfHour * halfHour;
            for (; start + halfHour <= to; start += halfHour) {
                java.time.ZonedDateTime at = java.time.Instant.ofEpochMilli(start).atZone(zone);
                if (at.toLocalDate().equals(java.time.Instant.ofEpochMilli(start + halfHour - 1).atZone(zone).toLocalDate())) {
                    slots.putIfAbsent(at.toLocalDate(), openSlot(start, start + halfHour));
                }
            }
        }
        JsonArray answer = new JsonArray();
        slots.values().forEach(answer::add);
        return answer;
    }

    private static JsonObject openSlot(long start, long end) {
        JsonObject slot = new JsonObject();
        slot.addProperty("startMilli", String.valueOf(start));
        slot.addProperty("endMilli", String.valueOf(end));
        return slot;
    }

    /** Joins meetingId, an accepted meeting of the user that has not ended. */
    synchronized StubServer.Reply joinMeeting(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String meetingId = request.text("meetingId");
        for (Meeting meeting : file.meetings) {
            if (meeting.id.equals(meetingId) && meeting.eventId == session.eventId
                    && (meeting.requesterId.equals(session.userId) || meeting.targetId.equals(session.userId))) {
                if (!"ACCEPTED".equals(meeting.status)) {
                    throw new ApiError("409", "The meeting is " + meeting.status.toLowerCase(Locale.ROOT) + ", not accepted.");
                }
                if (meeting.endMillis <= System.currentTimeMillis()) {
                    throw new ApiError("409", "The meeting has ended.");
                }
                JsonObject answer = new JsonObject();
                answer.addProperty("meetingId", meeting.id);
                answer.addProperty("channelName", "meeting-" + meeting.id);
                return new StubServer.Reply(answer, "Joining the meeting.");
            }
        }
        throw new ApiError("404", "You have no meeting " + meetingId + ".");
    }

    private JsonObject agendaItem(Session item, String userId) {
        JsonObject agenda = new JsonObject();
        agenda.addProperty("id", item.id);
        agenda.addProperty("title", item.title);
        boolean mine = registered.getOrDefault(item.eventId + ":" + userId, Set.of()).contains(item.id);
        agenda.addProperty("isRegistred", "YES".equals(item.isAttendeeRegistration) && mine ? "YES" : "NO");
        agenda.addProperty("registrationStatus", "YES".equals(item.isAttendeeRegistration) && mine ? "ACCEPTED" : "");
        agenda.addProperty("registrationLimit", String.valueOf(item.registrationLimit));
        agenda.addProperty("isRegistrationUnlimited", item.registrationLimit == 0 ? "true" : "false");
        agenda.add("agendaInfo", agendaInfo(item, userId));
        return agenda;
    }

    private JsonObject agendaInfo(Session item, String userId) {
        JsonObject info = new JsonObject();
        info.addProperty("startTimeMilli", String.valueOf(item.startMillis));
        info.addProperty("endTimeMilli", String.valueOf(item.endMillis));
        info.addProperty("isStream", item.isStream);
        info.addProperty("streamLink", item.streamLink);
        info.addProperty("isAttendeeRegistration", "YES".equals(item.isAttendeeRegistration) ? "1" : "0");
        if ("YES".equals(item.isAttendeeRegistration)) {
            // Registration opens a week before the session and closes as it ends.
            info.addProperty("registrationStartTimeMilli", String.valueOf(item.startMillis - 7 * 86_400_000L));
            info.addProperty("registrationEndTimeMilli", String.valueOf(item.endMillis));
            info.addProperty("isRegistrationStatusOpen", 1);
        }
        info.addProperty("isLetUnregister", item.isLetUnregister);
        info.addProperty("isInMySchedule", String.valueOf(mySchedule.getOrDefault(item.eventId + ":" + userId, Set.of()).contains(item.id)));
        // Playing the session.
        info.addProperty("streamRecordingLink", item.streamRecordingLink);
        info.addProperty("playerTypeId", item.playerTypeId);
        info.addProperty("isSelfHosted", item.isSelfHosted);
        info.addProperty("webinarHostId", item.webinarHostId);
        info.addProperty("streamTypeId", item.streamTypeId);
        info.addProperty("webinarId", item.webinarId);
        return info;
    }

    private JsonObject loungeTable(LoungeTable table) {
        JsonObject item = new JsonObject();
        item.addProperty("id", table.id);
        item.addProperty("tableName", table.tableName);
        item.addProperty("sourceId", table.sourceId);
        JsonArray users = new JsonArray();
        for (int i = 0; i < table.seated.size(); i++) {
            EventData.User user = data.user(table.seated.get(i));
            JsonObject seated = new JsonObject();
            seated.addProperty("userId", user.id);
            seated.addProperty("name", name(user));
            seated.addProperty("seatNumber", i + 1);
            users.add(seated);
        }
        item.add("channelUsers", users);
        item.addProperty("seats", table.seats);
        return item;
    }

    private Session session(int eventId, Integer id) throws ApiError {
        for (Session item : file.sessions) {
            if (id != null && item.id == id && item.eventId == eventId) {
                return item;
            }
        }
        throw new ApiError("404", "There is no session " + id + " at this event.");
    }

    /** The user of speaker id at the event, or null. */
    EventData.User speakerUser(String speakerId, int eventId) {
        for (SpeakerProfile profile : file.speakerProfiles) {
            EventData.Speaker speaker = data.speakerOf(profile.userId, eventId);
            if (profile.speakerId.equals(speakerId) && speaker != null && speaker.id.equals(speakerId)) {
                return data.user(profile.userId);
            }
        }
        return null;
    }

    private long millis(int eventId, int day, String time) {
        ZoneId zone = ZoneId.of(data.event(eventId).timezone);
        return LocalDate.now(zone).plusDays(day).atTime(LocalTime.parse(time)).atZone(zone).toInstant().toEpochMilli();
    }

    private Sessions.Session loggedIn(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session;
    }

    private static Set<String> texts(ApiRequest request, String name) {
        Set<String> values = new LinkedHashSet<>();
        JsonElement value = request.data.get(name);
        if (value != null && value.isJsonArray()) {
            for (JsonElement element : value.getAsJsonArray()) {
                if (!element.isJsonNull() && !element.getAsString().isEmpty()) {
                    values.add(element.getAsString());
                }
            }
        }
        return values;
    }

    /** An empty filter matches everything; otherwise the item must have one of its values. */
    private static boolean matches(Set<String> filter, List<String> values) {
        if (filter.isEmpty()) {
            return true;
        }
        for (String value : values) {
            if (filter.contains(value)) {
                return true;
            }
        }
        return false;
    }

    private static String name(EventData.User user) {
        return (user.firstName + " " + user.lastName).trim();
    }

    private static String lower(String text) {
        return text == null ? "" : text.trim().toLowerCase(Locale.ROOT);
    }

    private static int orDefault(Integer value, int fallback) {
        return value == null ? fallback : value;
    }

    /** A user's profile by user id (the attendee profile screen): the answer an attendee's detail gets. */
    synchronized StubServer.Reply userDetail(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String userId = request.text("userId");
        EventData.User user = data.user(userId);
        if (user == null) {
            throw new ApiError("404", "There is no user " + userId + ".");
        }
        return attendeeDetail(session, user);
    }

    /**
     * room/live-users: a page (page from 0, limit long, default 10) of the people in a room of the
     * user's event (roomId, else the user's own room): its members, the first one the host.
     */
    synchronized StubServer.Reply liveUsers(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String roomId = request.text("roomId");
        Room found = null;
        for (Room room : file.rooms) {
            boolean wanted = roomId == null || roomId.isEmpty() ? room.memberIds.contains(session.userId) : room.id.equals(roomId);
            if (room.eventId == session.eventId && wanted) {
                found = room;
                break;
            }
        }
        if (found == null) {
            throw new ApiError("404", "There is no such room.");
        }
        int page = orDefault(request.number("page"), 0);
        int limit = orDefault(request.number("limit"), 10);
        if (page < 0 || limit < 1) {
            throw new ApiError("400", "page starts at 0 and limit at 1.");
        }
        JsonArray users = new JsonArray();
        for (int i = page * limit; i < Math.min(found.memberIds.size(), (page + 1) * limit); i++) {
            String id = found.memberIds.get(i);
            EventData.User user = data.user(id);
            JsonObject item = new JsonObject();
            item.addProperty("userId", id);
            item.addProperty("firstName", user == null ? id : user.firstName);
            item.addProperty("lastName", user == null ? "" : user.lastName);
            item.addProperty("role", i == 0 ? "HOST" : found.presenterIds.contains(id) ? "PRESENTER" : "SPECTATOR");
            users.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("liveUserData", users);
        // The page count travels as text, as the app reads it.
        answer.addProperty("totalPages", String.valueOf((found.memberIds.size() + limit - 1) / limit));
        return new StubServer.Reply(answer, found.memberIds.size() + " people in " + found.name + ".");
    }

    // --- Joining and leaving a room ---

    /** The room roomId of the caller's event, or a 404. */
    private Room roomOf(Sessions.Session session, String roomId) throws ApiError {
        for (Room room : file.rooms) {
            if (room.eventId == session.eventId && room.id.equals(roomId)) {
                return room;
            }
        }
        throw new ApiError("404", "There is no room " + roomId + ".");
    }

    /** room/validate: whether the user may join the room roomId of the event. */
    synchronized StubServer.Reply validateJoinRoom(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Room room = roomOf(session, request.text("roomId"));
        requireNotBanned(room, session);
        JsonObject answer = new JsonObject();
        answer.addProperty("roomId", room.id);
        answer.addProperty("canJoin", true);
        return new StubServer.Reply(answer, "You may join " + room.name + ".");
    }

    /** room/join: the user is live in the room roomId; answers the first page of its live users. */
    synchronized StubServer.Reply joinRoom(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Room room = roomOf(session, request.text("roomId"));
        requireNotBanned(room, session);
        if (!room.memberIds.contains(session.userId)) {
            room.memberIds.add(session.userId);
        }
        return liveUsers(request);
    }

    /** room/leave: the user is no longer live in the room roomId. */
    synchronized StubServer.Reply leaveRoom(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Room room = roomOf(session, request.text("roomId"));
        room.memberIds.remove(session.userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("roomId", room.id);
        answer.addProperty("left", true);
        return new StubServer.Reply(answer, "You left " + room.name + ".");
    }

    // --- end joining and leaving a room ---

    // --- Moderating a room ---

    /** The room roomId of the caller's event whose host (its first member) the caller is, or a 404/403. */
    private Room hostedRoom(Sessions.Session session, String roomId) throws ApiError {
        Room room = roomOf(session, roomId);
        if (room.memberIds.isEmpty() || !room.memberIds.get(0).equals(session.userId)) {
            throw new ApiError("403", "Only the room's host can do that.");
        }
        return room;
    }

    /**
     * user-interaction/ROOM_BAN_USER: the host of roomId bans the spectator targetId (action YES:
     * it leaves the room and may not join again) or lets it back (NO).
     */
    synchronized StubServer.Reply banRoomUser(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Room room = hostedRoom(session, request.text("roomId"));
        String targetId = request.text("targetId");
        if (targetId == null || targetId.equals(session.userId)) {
            throw new ApiError("400", "Say which spectator (targetId).");
        }
        boolean ban = "YES".equals(request.text("action"));
        if (ban) {
            room.bannedIds.add(targetId);
            room.memberIds.remove(targetId);
        } else {
            room.bannedIds.remove(targetId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("targetId", targetId);
        answer.addProperty("banned", ban);
        return new StubServer.Reply(answer, ban ? "The spectator was removed from " + room.name + "." : "The spectator may join again.");
    }

    /** user-interaction/ROOM_OFF_AV_BY_MODERATOR: the host of roomId turns off the audio and video of targetId, live there. */
    synchronized StubServer.Reply turnOffRoomUserAv(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Room room = hostedRoom(session, request.text("roomId"));
        String targetId = request.text("targetId");
        if (targetId == null || !room.memberIds.contains(targetId)) {
            throw new ApiError("404", "That user is not in " + room.name + ".");
        }
        if (!room.avOffIds.add(targetId)) {
            throw new ApiError("400", "That user's audio and video are already off.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("targetId", targetId);
        answer.addProperty("audioVideo", "OFF");
        return new StubServer.Reply(answer, "Audio and video turned off.");
    }

    /** A 403 when the caller was banned from the room (room/validate and room/join ask). */
    private static void requireNotBanned(Room room, Sessions.Session session) throws ApiError {
        if (room.bannedIds.contains(session.userId)) {
            throw new ApiError("403", "The host removed you from " + room.name + ".");
        }
    }

    // --- end moderating a room ---

    /**
     * meetings: a page (from 1, limit long, default 10) of the user's meetings in the user's event,
     * asked for or asked of them, by start time.
     */
    synchronized StubServer.Reply meetings(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        int page = orDefault(request.number("page"), 1);
        int limit = orDefault(request.number("limit"), 10);
        if (page < 1 || limit < 1) {
            throw new ApiError("400", "page and limit start at 1.");
        }
        List<Meeting> mine = new ArrayList<>();
        for (Meeting meeting : file.meetings) {
            if (meeting.eventId == session.eventId
                    && (meeting.requesterId.equals(session.userId) || meeting.targetId.equals(session.userId))) {
                mine.add(meeting);
            }
        }
        mine.sort((a, b) -> Long.compare(a.startMillis, b.startMillis));
        JsonArray items = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) {
            Meeting meeting = mine.get(i);
            String otherId = meeting.requesterId.equals(session.userId) ? meeting.targetId : meeting.requesterId;
            JsonObject item = new JsonObject();
            item.addProperty("id", meeting.id);
            item.addProperty("meetingId", meeting.id);
            item.add("targetUser", targetUser(otherId));
            item.addProperty("meetingStartTime", meeting.startMillis);
            item.addProperty("meetingEndTime", meeting.endMillis);
            item.addProperty("message", meeting.message);
            item.addProperty("status", meeting.status);
            items.add(item);
        }
        JsonObject list = new JsonObject();
        list.add("listitem", items);
        list.addProperty("totalPages", (mine.size() + limit - 1) / limit);
        JsonObject answer = new JsonObject();
        answer.add("meetings", list);
        return new StubServer.Reply(answer, mine.size() + " meetings.");
    }

    /** The other user of a meeting, as the meeting list gives it (targetUser). */
    private JsonObject targetUser(String userId) {
        EventData.User user = data.user(userId);
        JsonObject target = new JsonObject();
        target.addProperty("id", userId);
        target.addProperty("userId", userId);
        target.addProperty("firstName", user == null ? userId : user.firstName);
        target.addProperty("lastName", user == null ? "" : user.lastName);
        return target;
    }

    /**
     * Moves one of the user's meetings (meetingId) to start at meetingStartTime, keeping its length:
     * the new time lies within the event and is free for both users; the other user is asked again
     * (PENDING). The answer is the meeting as the meeting list gives it.
     */
    synchronized StubServer.Reply rescheduleMeeting(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String meetingId = request.text("meetingId");
        Meeting moved = null;
        for (Meeting meeting : file.meetings) {
            if (meeting.id.equals(meetingId) && meeting.eventId == session.eventId
                    && (meeting.requesterId.equals(session.userId) || meeting.targetId.equals(session.userId))) {
                moved = meeting;
            }
        }
        if (moved == null) {
            throw new ApiError("404", "You have no meeting " + meetingId + ".");
        }
        JsonElement startValue = request.data.get("meetingStartTime");
        if (startValue == null || startValue.isJsonNull()) {
            throw new ApiError("400", "Give the meeting's new start.");
        }
        long start = startValue.getAsLong();
        long end = start + (moved.endMillis - moved.startMillis);
        EventData.Event event = data.event(session.eventId);
        if (start < event.startMillis || end > event.endMillis) {
            throw new ApiError("400", "The meeting must lie within " + event.name + ".");
        }
        for (Meeting meeting : file.meetings) {
            boolean sameUser = meeting.requesterId.equals(moved.requesterId) || meeting.targetId.equals(moved.requesterId)
                    || meeting.requesterId.equals(moved.targetId) || meeting.targetId.equals(moved.targetId);
            if (meeting != moved && meeting.eventId == session.eventId && sameUser && meeting.startMillis < end && start < meeting.endMillis) {
                throw new ApiError("409", "That time is already taken by another meeting.");
            }
        }
        moved.startMillis = start;
        moved.endMillis = end;
        moved.status = "PENDING";
        String otherId = moved.requesterId.equals(session.userId) ? moved.targetId : moved.requesterId;
        EventData.User other = data.user(otherId);
        JsonObject item = new JsonObject();
        item.addProperty("id", moved.id);
        item.addProperty("meetingId", moved.id);
        item.add("targetUser", targetUser(otherId));
        item.addProperty("meetingStartTime", moved.startMillis);
        item.addProperty("meetingEndTime", moved.endMillis);
        item.addProperty("message", moved.message);
        item.addProperty("status", moved.status);
        return new StubServer.Reply(item, "The new time has been sent to " + (other == null ? otherId : other.firstName) + ".");
    }
}
