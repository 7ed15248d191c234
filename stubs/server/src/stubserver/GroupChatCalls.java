/*
 * Keeps group chats in memory, keyed by the caller's event id plus the request's type and
 * moduleId, and answers send, page, react, pin and delete requests with JSON replies. Each of the
 * five request handlers first turns the token into a logged-in session and then reaches the chat
 * list through chat(), which rejects a missing type or moduleId and creates an empty list on first
 * use. chatKey builds the same key for the pinned map. The handlers are synchronized on the
 * instance, so the id counter, the chat lists and the pinned map change under one lock. Sender
 * names come from data; while it is null, every name is empty.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The live chats of sessions, rooms, lounge tables and booths: a chat is named by its type
 * (SESSION, ROOM, LOUNGE, BOOTH) and moduleId within the caller's event. Messages are kept in
 * memory, oldest first; pages count from 1. Every call needs a log-in.
 */
final class GroupChatCalls {

    private static final class Message {
        String id;
        String userId;
        String message;
        String mediaId;
        String mediaProvider;
        long createdAt;
        /** Per reaction type (1 like, 2 love, 3 clap, 4 laugh), the users who gave it. */
        final Map<Integer, java.util.Set<String>> reactions = new java.util.TreeMap<>();
    }

    /** The reaction types a message offers. */
    private static final int[] REACTION_TYPES = {1, 2, 3, 4};

    private final Sessions sessions;
    private final Map<String, List<Message>> chats = new HashMap<>();
    /** Per chat, the id of its pinned message. */
    private final Map<String, String> pinned = new HashMap<>();
    /** The users' names, for the messages' senders (null: none known). */
    EventData data;
    private int nextId = 1;

    GroupChatCalls(Sessions sessions) {
        this.sessions = sessions;
    }

    /** Sends message (and a GIF's mediaId) to the chat type/moduleId; answers the message's id. */
    synchronized StubServer.Reply send(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String text = request.text("message");
        String mediaId = request.text("mediaId");
        if ((text == null || text.trim().isEmpty()) && (mediaId == null || mediaId.isEmpty())) {
            throw new ApiError("400", "Write a message or pick a GIF.");
        }
        Message message = new Message();
        message.id = "message-" + nextId++;
        message.userId = session.userId;
        message.message = text == null ? "" : text.trim();
        message.mediaId = mediaId;
        message.mediaProvider = request.text("mediaProvider");
        message.createdAt = System.currentTimeMillis();
        chat(session, request).add(message);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", message.id);
        return new StubServer.Reply(answer, "Message sent.");
    }

    /** A page (page from 1, limit) of the chat type/moduleId, newest first. */
    synchronized StubServer.Reply messages(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        List<Message> all = new ArrayList<>(chat(session, request));
        java.util.Collections.reverse(all);
        FeedCalls.Page page = FeedCalls.Page.of(request, 1, 20);
        JsonArray list = new JsonArray();
        for (int i = page.from(); i < page.to(all.size()); i++) {
            Message message = all.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", message.id);
            item.addProperty("message", message.message);
            item.add("reactions", reactions(message, session.userId));
            item.addProperty("userName", userName(message.userId));
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", list);
        Message pin = find(session, request, pinned.get(chatKey(session, request)));
        if (pin != null) {
            JsonObject item = new JsonObject();
            item.addProperty("id", pin.id);
            item.addProperty("message", pin.message);
            item.addProperty("userName", userName(pin.userId));
            answer.add("pinnedMessage", item);
        }
        answer.addProperty("totalPages", page.total(all.size()));
        return new StubServer.Reply(answer, "");
    }

    /**
     * chat/group/react: the caller gives reactionType (1-4) to messageId of the chat type/moduleId
     * (add 1), or takes it back (add 0); answers the message's reactions.
     */
    synchronized StubServer.Reply react(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Message message = find(session, request, request.text("messageId"));
        if (message == null) {
            throw new ApiError("404", "No such message.");
        }
        Integer type = request.number("reactionType");
        if (type == null || type < 1 || type > REACTION_TYPES.length) {
            throw new ApiError("400", "reactionType must be 1 to " + REACTION_TYPES.length + ".");
        }
        java.util.Set<String> users = message.reactions.computeIfAbsent(type, t -> new java.util.LinkedHashSet<>());
        if (Integer.valueOf(0).equals(request.number("add"))) {
            users.remove(session.userId);
        } else {
            users.add(session.userId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", message.id);
        answer.add("reactions", reactions(message, session.userId));
        return new StubServer.Reply(answer, "");
    }

    /** chat/group/pin: pins messageId in the chat type/moduleId (pin false: unpins it); one message is pinned at a time. */
    synchronized StubServer.Reply pin(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String id = request.text("messageId");
        if (find(session, request, id) == null) {
            throw new ApiError("404", "No such message.");
        }
        String key = chatKey(session, request);
        boolean pin = !"false".equals(request.text("pin"));
        if (pin) {
            pinned.put(key, id);
        } else if (id.equals(pinned.get(key))) {
            pinned.remove(key);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("pinned", pin);
        return new StubServer.Reply(answer, pin ? "Message pinned." : "Message unpinned.");
    }

    /** chat/group/delete: the caller deletes their own messageId from the chat type/moduleId. */
    synchronized StubServer.Reply delete(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Message message = find(session, request, request.text("messageId"));
        if (message == null) {
            throw new ApiError("404", "No such message.");
        }
        if (!message.userId.equals(session.userId)) {
            throw new ApiError("403", "You can delete only your own messages.");
        }
        chat(session, request).remove(message);
        pinned.remove(chatKey(session, request), message.id);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", message.id);
        answer.addProperty("deleted", true);
        return new StubServer.Reply(answer, "Message deleted.");
    }

    private JsonArray reactions(Message message, String userId) {
        JsonArray list = new JsonArray();
        for (int type : REACTION_TYPES) {
            java.util.Set<String> users = message.reactions.getOrDefault(type, java.util.Collections.emptySet());
            JsonObject reaction = new JsonObject();
            reaction.addProperty("reactionType", String.valueOf(type));
            reaction.addProperty("count", users.size());
            reaction.addProperty("isReacted", users.contains(userId));
            list.add(reaction);
        }
        return list;
    }

    private String userName(String userId) {
        EventData.User user = data == null ? null : data.user(userId);
        return user == null ? "" : user.firstName + " " + user.lastName;
    }

    private Message find(Sessions.Session session, ApiRequest request, String id) throws ApiError {
        for (Message message : chat(session, request)) {
            if (message.id.equals(id)) {
                return message;
            }
        }
        return null;
    }

    private String chatKey(Sessions.Session session, ApiRequest request) {
        return session.eventId + "/" + request.text("type") + "/" + request.text("moduleId");
    }

    private List<Message> chat(Sessions.Session session, ApiRequest request) throws ApiError {
        String type = request.text("type");
        String moduleId = request.text("moduleId");
        if (type == null || moduleId == null) {
            throw new ApiError("400", "Say which chat (type and moduleId).");
        }
        return chats.computeIfAbsent(session.eventId + "/" + type + "/" + moduleId, key -> new ArrayList<>());
    }

    private Sessions.Session loggedIn(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session;
    }
}
