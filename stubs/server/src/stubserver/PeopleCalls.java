package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Stand-in for the event platform's API server: people, direct chat, the leaderboard and the
 * user's interactions. The attendees of each event, the chats, what each activity earns and the
 * points users start with come from people-data.json (next to the main data file); the chats a
 * user has deleted, the sessions in each user's schedule or registered for, and the points earned
 * by those interactions are the server's own state. Every call needs a log-in.
 */
final class PeopleCalls {

    private static final class File {
        int pageSize = 10;
        Map<String, List<String>> attendees = new HashMap<>();
        List<Chat> chats = new ArrayList<>();
        List<Points> points = new ArrayList<>();
        Map<String, Integer> startingPoints = new HashMap<>();
    }

    private static final class Chat {
        String id;
        List<String> userIds = new ArrayList<>();
    }

    private static final class Points {
        String activity;
        String title;
        int points;
    }

    /** The fields of a user that the people filter offers values of. */
    private static final List<String> FILTER_FIELDS = List.of("organisationName", "designation", "country");

    private final EventData data;
    private final Sessions sessions;
    private final File file;

    /** Chat ids each user has deleted from their list. */
    private final Map<String, Set<String>> deletedChats = new HashMap<>();
    /** Per event and user ("event:user"), the sessions in the user's schedule and registered for. */
    private final Map<String, Set<Integer>> mySchedule;
    private final Map<String, Set<Integer>> registered;
    /** Per event and user, the activities already paid ("ACTIVITY:agendaId"), and the points earned. */
    private final Map<String, Set<String>> paid = new HashMap<>();
    private final Map<String, Integer> earned = new HashMap<>();

    PeopleCalls(EventData data, Sessions sessions, SessionCalls sessionCalls) {
        this.data = data;
        this.sessions = sessions;
        this.mySchedule = sessionCalls.mySchedule;
        this.registered = sessionCalls.registered;
        Path mainFile = Paths.get(System.getProperty("stubserver.data", "stubs/server/event-data.json"));
        Path folder = mainFile.toAbsolutePath().getParent();
        try (Reader reader = Files.newBufferedReader(folder.resolve("people-data.json"), StandardCharsets.UTF_8)) {
            this.file = new Gson().fromJson(reader, File.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** One page (page, limit) of the event's attendees, matching search, sorted A-Z (sort 1: Z-A). */
    synchronized StubServer.Reply attendees(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String search = lower(request.text("search"));
        List<EventData.User> found = new ArrayList<>();
        for (EventData.User user : attendeesOf(session.eventId)) {
            if (search.isEmpty() || lower(user.firstName + " " + user.lastName).contains(search)
                    || lower(user.organisationName).contains(search) || lower(user.designation).contains(search)) {
                found.add(user);
            }
        }
        Comparator<EventData.User> byName = Comparator.comparing((EventData.User u) -> lower(u.firstName))
                .thenComparing(u -> lower(u.lastName));
        Integer sort = request.number("sort");
        found.sort(sort != null && sort == 1 ? byName.reversed() : byName);

        JsonArray page = new JsonArray();
        for (EventData.User user : page(found, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", user.id);
            item.addProperty("_id", user.id);
            item.addProperty("userId", user.id);
            item.addProperty("firstName", user.firstName);
            item.addProperty("lastName", user.lastName);
            item.addProperty("isBookmark", false);
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("attendees", page);
        answer.addProperty("totalPages", totalPages(found.size(), request));
        return new StubServer.Reply(answer, found.size() + " attendees found.");
    }

    /** Deletes the chat (chatId) from the logged-in user's list; the other user keeps it. */
    synchronized StubServer.Reply deleteChat(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String chatId = request.text("chatId");
        if (chatId == null || chatId.trim().isEmpty()) {
            throw new ApiError("400", "Say which chat to delete (chatId).");
        }
        Chat chat = null;
        for (Chat candidate : file.chats) {
            if (candidate.id.equals(chatId) && candidate.userIds.contains(session.userId)) {
                chat = candidate;
            }
        }
        Set<String> deleted = deletedChats.computeIfAbsent(session.userId, k -> new HashSet<>());
        if (chat == null || deleted.contains(chatId)) {
            throw new ApiError("404", "There is no chat " + chatId + " in your messages.");
        }
        deleted.add(chatId);
        JsonObject answer = new JsonObject();
        answer.addProperty("chatId", chatId);
        answer.addProperty("deleted", true);
        return new StubServer.Reply(answer, "The chat is deleted.");
    }

    /** One page of the values of a user field (field, default organisationName) among the attendees. */
    synchronized StubServer.Reply peopleFilter(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String field = request.text("field") == null ? "organisationName" : request.text("field");
        if (!FILTER_FIELDS.contains(field)) {
            throw new ApiError("400", "People can be filtered by " + String.join(", ", FILTER_FIELDS) + ", not " + field + ".");
        }
        String search = lower(request.text("search"));
        TreeSet<String> values = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (EventData.User user : attendeesOf(session.eventId)) {
            String value = field.equals("organisationName") ? user.organisationName
                    : field.equals("designation") ? user.designation : user.country;
            if (value != null && lower(value).contains(search)) {
                values.add(value);
            }
        }
        List<String> all = new ArrayList<>(values);
        JsonObject answer = new JsonObject();
        answer.addProperty("totalPages", totalPages(all.size(), request));
        answer.add("listFilter", StubServer.GSON.toJsonTree(page(all, request)));
        return new StubServer.Reply(answer, all.size() + " values of " + field + ".");
    }

    /** One page of the event's attendees by points, most first, with the caller's own rank. */
    synchronized StubServer.Reply leaderBoard(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        List<EventData.User> ranked = new ArrayList<>(attendeesOf(session.eventId));
        ranked.sort(Comparator.comparing((EventData.User u) -> -score(session.eventId, u.id))
                .thenComparing(u -> lower(u.firstName)));
        JsonArray page = new JsonArray();
        for (EventData.User user : page(ranked, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", user.id);
            item.addProperty("activityLevel", String.valueOf(score(session.eventId, user.id)));
            item.add("user", user(user));
            page.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("totalPages", totalPages(ranked.size(), request));
        answer.add("leaderBoardUsers", page);
        for (int i = 0; i < ranked.size(); i++) {
            if (ranked.get(i).id.equals(session.userId)) {
                JsonObject current = new JsonObject();
                current.addProperty("currentUserRank", String.valueOf(i + 1));
                current.addProperty("currentUserScore", String.valueOf(score(session.eventId, session.userId)));
                current.add("user", user(ranked.get(i)));
                answer.add("currentUser", current);
            }
        }
        return new StubServer.Reply(answer, "The leaderboard of " + ranked.size() + " attendees.");
    }

    /** What each activity earns. */
    synchronized StubServer.Reply points(ApiRequest request) throws ApiError {
        loggedIn(request);
        return new StubServer.Reply(StubServer.GSON.toJsonTree(file.points), file.points.size() + " ways of earning points.");
    }

    StubServer.Reply addToMySchedule(ApiRequest request) throws ApiError {
        return toggle(request, "SESSION_ADD_MY_SCHEDULE", mySchedule, true, "in your schedule");
    }

    StubServer.Reply removeFromMySchedule(ApiRequest request) throws ApiError {
        return toggle(request, "SESSION_REMOVE_MY_SCHEDULE", mySchedule, false, "in your schedule");
    }

    StubServer.Reply register(ApiRequest request) throws ApiError {
        return toggle(request, "SESSION_REGISTER", registered, true, "registered");
    }

    StubServer.Reply unregister(ApiRequest request) throws ApiError {
        return toggle(request, "SESSION_UNREGISTER", registered, false, "registered");
    }

    /**
     * The organisations of the event's attendees (the chat page's filter), each once, by name:
     * {organisationList: [{id, name, type}]}.
     */
    synchronized StubServer.Reply organisationList(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        TreeSet<String> names = new TreeSet<>();
        for (EventData.User user : attendeesOf(session.eventId)) {
            if (user.organisationName != null && !user.organisationName.isEmpty()) {
                names.add(user.organisationName);
            }
        }
        JsonArray list = new JsonArray();
        for (String name : names) {
            JsonObject item = new JsonObject();
            item.addProperty("id", name);
            item.addProperty("name", name);
            item.addProperty("type", "ORGANISATION");
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("organisationList", list);
        return new StubServer.Reply(answer, "");
    }

    /**
     * Adds the session (agendaId) to, or removes it from, one of the user's sets; the first add of
     * a session earns the activity's points, once.
     */
    private synchronized StubServer.Reply toggle(ApiRequest request, String action, Map<String, Set<Integer>> sets,
                                                 boolean add, String state) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Integer agendaId = request.number("agendaId");
        if (agendaId == null || agendaId <= 0) {
            throw new ApiError("400", "Say which session (agendaId).");
        }
        String key = session.eventId + ":" + session.userId;
        Set<Integer> set = sets.computeIfAbsent(key, k -> new TreeSet<>());
        if (add && !set.add(agendaId)) {
            throw new ApiError("409", "Session " + agendaId + " is already " + state + ".");
        }
        if (!add && !set.remove(agendaId)) {
            throw new ApiError("404", "Session " + agendaId + " is not " + state + ".");
        }
        for (Points points : file.points) {
            if (add && points.activity.equals(action)
                    && paid.computeIfAbsent(key, k -> new HashSet<>()).add(action + ":" + agendaId)) {
                earned.merge(key, points.points, Integer::sum);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("agendaId", agendaId);
        answer.addProperty(add ? "added" : "removed", true);
        return new StubServer.Reply(answer, "Session " + agendaId + (add ? " is now " : " is no longer ") + state + ".");
    }

    private int score(int eventId, String userId) {
        return file.startingPoints.getOrDefault(userId, 0) + earned.getOrDefault(eventId + ":" + userId, 0);
    }

    private List<EventData.User> attendeesOf(int eventId) {
        List<EventData.User> users = new ArrayList<>();
        for (String id : file.attendees.getOrDefault(String.valueOf(eventId), List.of())) {
            EventData.User user = data.user(id);
            if (user != null) {
                users.add(user);
            }
        }
        return users;
    }

    private int limit(ApiRequest request) throws ApiError {
        Integer limit = request.number("limit");
        if (limit != null && limit <= 0) {
            throw new ApiError("400", "limit must be more than 0.");
        }
        return limit == null ? file.pageSize : limit;
    }

    /** The request's page (from 0) of the list. */
    private <T> List<T> page(List<T> all, ApiRequest request) throws ApiError {
        Integer page = request.number("page");
        if (page != null && page < 0) {
            throw new ApiError("400", "page counts from 0.");
        }
        int limit = limit(request);
        int from = Math.min(all.size(), (page == null ? 0 : page) * limit);
        return all.subList(from, Math.min(all.size(), from + limit));
    }

    private int totalPages(int count, ApiRequest request) throws ApiError {
        int limit = limit(request);
        return (count + limit - 1) / limit;
    }

    private static JsonObject user(EventData.User user) {
        JsonObject item = new JsonObject();
        item.addProperty("userId", user.id);
        item.addProperty("firstName", user.firstName);
        item.addProperty("lastName", user.lastName);
        item.addProperty("designation", user.designation);
        item.addProperty("organisationName", user.organisationName);
        if (user.profilePictures != null) {
            item.add("profilePictures", user.profilePictures.deepCopy());
        }
        return item;
    }

    private static String lower(String text) {
        return text == null ? "" : text.toLowerCase(Locale.ROOT).trim();
    }

    private Sessions.Session loggedIn(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session;
    }
}
