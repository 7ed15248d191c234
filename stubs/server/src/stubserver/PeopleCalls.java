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
        /** The direct chats' messages, oldest first, and whom each user has blocked. */
        List<Message> messages = new ArrayList<>();
        Map<String, List<String>> blocked = new HashMap<>();
    }

    private static final class Message {
        String id;
        String chatId;
        String senderId;
        String message;
        String gifUrl;
        String createdAt;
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
            if ((search.isEmpty() || lower(user.firstName + " " + user.lastName).contains(search)
                    || lower(user.organisationName).contains(search) || lower(user.designation).contains(search))
                    && matchesFilters(user, request.data.get("filters"))) {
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

    /** Whether the user's value of each field in filters (field: [values]) is one of that field's values. */
    private static boolean matchesFilters(EventData.User user, com.google.gson.JsonElement picked) throws ApiError {
        if (picked == null || !picked.isJsonObject()) {
            return true;
        }
        JsonObject filters = picked.getAsJsonObject();
        for (String field : filters.keySet()) {
            if (!FILTER_FIELDS.contains(field)) {
                throw new ApiError("400", "People can be filtered by " + String.join(", ", FILTER_FIELDS) + ", not " + field + ".");
            }
            String value = field.equals("organisationName") ? user.organisationName
                    : field.equals("designation") ? user.designation : user.country;
            boolean listed = false;
            for (com.google.gson.JsonElement wanted : filters.getAsJsonArray(field)) {
                listed |= wanted.getAsString().equalsIgnoreCase(value);
            }
            if (!listed) {
                return false;
            }
        }
        return true;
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
     * The organisations of the event's attendees (the rooms tab's filter), each once, by name:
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

    // ---- Direct chat: the inbox, a chat's messages, sending, the user search, read/unread/mute, blocking ----

    /** Per user and chat ("user:chat"), the messages read; the chats marked unread; the chats muted. */
    private final Map<String, Integer> readCount = new HashMap<>();
    private final Set<String> markedUnread = new HashSet<>();
    private final Set<String> muted = new HashSet<>();

    /**
     * One page (page from 0, limit) of the logged-in user's chats not deleted, the latest message
     * first: {userChatList: [{chatId, userId, firstName, lastName, lastMessage, lastMessageTime,
     * unreadCount, isRead, isMuted}], totalPages}.
     */
    synchronized StubServer.Reply chatList(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Set<String> deleted = deletedChats.getOrDefault(session.userId, Set.of());
        List<Chat> mine = new ArrayList<>();
        for (Chat chat : file.chats) {
            if (chat.userIds.contains(session.userId) && !deleted.contains(chat.id)) {
                mine.add(chat);
            }
        }
        mine.sort(Comparator.comparing((Chat c) -> lastTime(c.id)).reversed());
        JsonArray list = new JsonArray();
        for (Chat chat : page(mine, request)) {
            EventData.User other = data.user(otherOf(chat, session.userId));
            List<Message> messages = messagesOf(chat.id);
            Message last = messages.isEmpty() ? null : messages.get(messages.size() - 1);
            int unread = unreadCount(session.userId, chat.id);
            JsonObject item = new JsonObject();
            item.addProperty("chatId", chat.id);
            item.addProperty("userId", other == null ? null : other.id);
            item.addProperty("firstName", other == null ? "" : other.firstName);
            item.addProperty("lastName", other == null ? "" : other.lastName);
            item.addProperty("lastMessage", last == null ? "" : last.message.isEmpty() && last.gifUrl != null ? "GIF" : last.message);
            item.addProperty("lastMessageTime", last == null ? "" : last.createdAt);
            item.addProperty("unreadCount", unread);
            item.addProperty("isRead", unread == 0);
            item.addProperty("isMuted", muted.contains(session.userId + ":" + chat.id));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("userChatList", list);
        answer.addProperty("totalPages", totalPages(mine.size(), request));
        return new StubServer.Reply(answer, mine.size() + " chats.");
    }

    /**
     * One page (page from 0, limit) of a chat's messages, the newest first, by chatId or by the
     * other user (targetId); reading them marks the chat read. {chatId, targetId, isBlocked,
     * messages: [{id, chatId, senderId, message, gifUrl, createdAt, isMine}], totalPages}.
     */
    synchronized StubServer.Reply chatMessages(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Chat chat = chatOf(session.userId, request.text("chatId"), request.text("targetId"));
        String targetId = chat != null ? otherOf(chat, session.userId) : request.text("targetId");
        List<Message> newestFirst = new ArrayList<>(chat == null ? List.of() : messagesOf(chat.id));
        java.util.Collections.reverse(newestFirst);
        JsonArray list = new JsonArray();
        for (Message message : page(newestFirst, request)) {
            list.add(message(message, session.userId));
        }
        if (chat != null) {
            readCount.put(session.userId + ":" + chat.id, newestFirst.size());
            markedUnread.remove(session.userId + ":" + chat.id);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("chatId", chat == null ? "" : chat.id);
        answer.addProperty("targetId", targetId);
        answer.addProperty("isBlocked", targetId != null && (blocks(session.userId, targetId) || blocks(targetId, session.userId)));
        answer.add("messages", list);
        answer.addProperty("totalPages", totalPages(newestFirst.size(), request));
        return new StubServer.Reply(answer, newestFirst.size() + " messages.");
    }

    /**
     * Sends a text (message) and/or a GIF (gifUrl) to the other user of a chat (chatId or
     * targetId), starting the chat when there is none; refused while either has blocked the other.
     * The chat comes back to the lists of both users. Answers the kept message.
     */
    synchronized StubServer.Reply sendChatMessage(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String text = request.text("message") == null ? "" : request.text("message").trim();
        String gifUrl = request.text("gifUrl");
        if (text.isEmpty() && (gifUrl == null || gifUrl.isEmpty())) {
            throw new ApiError("400", "Write a message or pick a GIF.");
        }
        Chat chat = chatOf(session.userId, request.text("chatId"), request.text("targetId"));
        String targetId = chat != null ? otherOf(chat, session.userId) : request.text("targetId");
        if (targetId == null || data.user(targetId) == null || targetId.equals(session.userId)) {
            throw new ApiError("400", "Say whom to write to (targetId).");
        }
        if (blocks(session.userId, targetId) || blocks(targetId, session.userId)) {
            throw new ApiError("403", "This conversation is blocked.");
        }
        if (chat == null) {
            chat = new Chat();
            chat.id = "chat-" + (file.chats.size() + 1) + "-" + targetId.substring(Math.max(0, targetId.length() - 3));
            chat.userIds.add(session.userId);
            chat.userIds.add(targetId);
            file.chats.add(chat);
        }
        Message message = new Message();
        message.id = "msg-" + (file.messages.size() + 1);
        message.chatId = chat.id;
        message.senderId = session.userId;
        message.message = text;
        message.gifUrl = gifUrl == null || gifUrl.isEmpty() ? null : gifUrl;
        message.createdAt = java.time.Instant.now().toString();
        file.messages.add(message);
        readCount.put(session.userId + ":" + chat.id, messagesOf(chat.id).size());
        for (String userId : chat.userIds) {
            deletedChats.getOrDefault(userId, new HashSet<>()).remove(chat.id);
        }
        return new StubServer.Reply(message(message, session.userId), "Sent.");
    }

    /**
     * One page (page from 0, limit) of the event's people the user can write to (not the user,
     * not blocked either way), matching search: {userList: [{id, userId, firstName, lastName}],
     * totalPages}.
     */
    synchronized StubServer.Reply chatUsers(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String search = lower(request.text("search"));
        List<EventData.User> found = new ArrayList<>();
        for (EventData.User user : attendeesOf(session.eventId)) {
            if (!user.id.equals(session.userId) && !blocks(session.userId, user.id) && !blocks(user.id, session.userId)
                    && (search.isEmpty() || lower(user.firstName + " " + user.lastName).contains(search))) {
                found.add(user);
            }
        }
        found.sort(Comparator.comparing((EventData.User u) -> lower(u.firstName)).thenComparing(u -> lower(u.lastName)));
        JsonArray list = new JsonArray();
        for (EventData.User user : page(found, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", user.id);
            item.addProperty("userId", user.id);
            item.addProperty("firstName", user.firstName);
            item.addProperty("lastName", user.lastName);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("userList", list);
        answer.addProperty("totalPages", totalPages(found.size(), request));
        return new StubServer.Reply(answer, found.size() + " people found.");
    }

    /** Marks one of the user's chats (chatId) READ or UNREAD, or MUTEs or UNMUTEs its notifications. */
    synchronized StubServer.Reply chatAction(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String chatId = request.text("chatId");
        String action = request.text("action") == null ? "" : request.text("action");
        Chat chat = chatOf(session.userId, chatId, null);
        if (chat == null || deletedChats.getOrDefault(session.userId, Set.of()).contains(chat.id)) {
            throw new ApiError("404", "There is no chat " + chatId + " in your messages.");
        }
        String key = session.userId + ":" + chat.id;
        switch (action) {
            case "READ":
                readCount.put(key, messagesOf(chat.id).size());
                markedUnread.remove(key);
                break;
            case "UNREAD":
                markedUnread.add(key);
                break;
            case "MUTE":
                muted.add(key);
                break;
            case "UNMUTE":
                muted.remove(key);
                break;
            default:
                throw new ApiError("400", "The action is READ, UNREAD, MUTE or UNMUTE, not " + action + ".");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("chatId", chat.id);
        answer.addProperty("action", action);
        answer.addProperty("unreadCount", unreadCount(session.userId, chat.id));
        answer.addProperty("isMuted", muted.contains(key));
        return new StubServer.Reply(answer, "Done.");
    }

    /** Blocks the user (userId): neither can write to the other until it is lifted. */
    synchronized StubServer.Reply blockUser(ApiRequest request) throws ApiError {
        return block(request, true);
    }

    /** Lifts the block of the user (userId). */
    synchronized StubServer.Reply unblockUser(ApiRequest request) throws ApiError {
        return block(request, false);
    }

    /** The users the logged-in user has blocked: [{userId, firstName, lastName}]. */
    synchronized StubServer.Reply blockedUsers(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        JsonArray list = new JsonArray();
        for (String id : file.blocked.getOrDefault(session.userId, List.of())) {
            EventData.User user = data.user(id);
            if (user != null) {
                JsonObject item = new JsonObject();
                item.addProperty("userId", user.id);
                item.addProperty("firstName", user.firstName);
                item.addProperty("lastName", user.lastName);
                list.add(item);
            }
        }
        return new StubServer.Reply(list, list.size() + " blocked users.");
    }

    private StubServer.Reply block(ApiRequest request, boolean block) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String userId = request.text("userId");
        if (userId == null || data.user(userId) == null || userId.equals(session.userId)) {
            throw new ApiError("400", "Say which user (userId).");
        }
        List<String> list = file.blocked.computeIfAbsent(session.userId, k -> new ArrayList<>());
        if (block && list.contains(userId)) {
            throw new ApiError("409", "You have already blocked this user.");
        }
        if (!block && !list.remove(userId)) {
            throw new ApiError("404", "You have not blocked this user.");
        }
        if (block) {
            list.add(userId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", userId);
        answer.addProperty("isBlocked", block);
        return new StubServer.Reply(answer, block ? "The user is blocked." : "The user is unblocked.");
    }

    private boolean blocks(String userId, String otherId) {
        return file.blocked.getOrDefault(userId, List.of()).contains(otherId);
    }

    /** The user's chat by its id, or else the one with targetId; null when there is none. */
    private Chat chatOf(String userId, String chatId, String targetId) {
        for (Chat chat : file.chats) {
            if (chat.userIds.contains(userId) && ((chatId != null && chat.id.equals(chatId))
                    || (targetId != null && !targetId.equals(userId) && chat.userIds.contains(targetId)))) {
                return chat;
            }
        }
        return null;
    }

    private static String otherOf(Chat chat, String userId) {
        for (String id : chat.userIds) {
            if (!id.equals(userId)) {
                return id;
            }
        }
        return null;
    }

    private List<Message> messagesOf(String chatId) {
        List<Message> list = new ArrayList<>();
        for (Message message : file.messages) {
            if (message.chatId.equals(chatId)) {
                list.add(message);
            }
        }
        return list;
    }

    private String lastTime(String chatId) {
        List<Message> messages = messagesOf(chatId);
        return messages.isEmpty() ? "" : messages.get(messages.size() - 1).createdAt;
    }

    /** The other user's messages after the last read, at least 1 while the chat is marked unread. */
    private int unreadCount(String userId, String chatId) {
        int unread = 0;
        List<Message> messages = messagesOf(chatId);
        for (int i = readCount.getOrDefault(userId + ":" + chatId, 0); i < messages.size(); i++) {
            if (!messages.get(i).senderId.equals(userId)) {
                unread++;
            }
        }
        return markedUnread.contains(userId + ":" + chatId) ? Math.max(1, unread) : unread;
    }

    private static JsonObject message(Message message, String userId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", message.id);
        item.addProperty("chatId", message.chatId);
        item.addProperty("senderId", message.senderId);
        item.addProperty("message", message.message);
        item.addProperty("gifUrl", message.gifUrl);
        item.addProperty("createdAt", message.createdAt);
        item.addProperty("isMine", message.senderId.equals(userId));
        return item;
    }

    // ---- People recommended to the user ----

    /**
     * One page (page from 0, limit) of the event's attendees recommended to the user: those who
     * share one of the user's interests, or offer what the user is looking for, the most in common
     * first: {recommendation: [{id, userId, accessType, groups (what they share), isBookmark, user}]}.
     */
    synchronized StubServer.Reply recommendations(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.User me = data.user(session.userId);
        Map<EventData.User, List<String>> shared = new HashMap<>();
        List<EventData.User> found = new ArrayList<>();
        for (EventData.User user : attendeesOf(session.eventId)) {
            if (me == null || user.id.equals(me.id)) {
                continue;
            }
            List<String> common = new ArrayList<>();
            for (String interest : user.interests) {
                if (me.interests.contains(interest)) {
                    common.add(interest);
                }
            }
            if (!lower(me.lookingFor).isEmpty() && lower(me.lookingFor).equals(lower(user.offering))) {
                common.add(user.offering);
            }
            if (!common.isEmpty()) {
                shared.put(user, common);
                found.add(user);
            }
        }
        found.sort(Comparator.comparing((EventData.User u) -> -shared.get(u).size()).thenComparing(u -> lower(u.firstName)));
        JsonArray list = new JsonArray();
        for (EventData.User user : page(found, request)) {
            JsonObject item = new JsonObject();
            item.addProperty("id", user.id);
            item.addProperty("userId", user.id);
            item.addProperty("accessType", "ATTENDEE");
            item.add("groups", StubServer.GSON.toJsonTree(shared.get(user)));
            item.addProperty("isBookmark", false);
            item.add("user", user(user));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("recommendation", list);
        answer.addProperty("totalPages", totalPages(found.size(), request));
        return new StubServer.Reply(answer, found.size() + " people to meet.");
    }
}
