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
    }

    private final Sessions sessions;
    private final Map<String, List<Message>> chats = new HashMap<>();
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
            item.add("reactions", new JsonArray());
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("messages", list);
        answer.addProperty("totalPages", page.total(all.size()));
        return new StubServer.Reply(answer, "");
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
