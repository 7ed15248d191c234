package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the event platform's API server: the platform's own analytics (the app's
 * TORRITRA-mode events), kept per user in the order they came.
 */
final class AnalyticsCalls {

    private final EventData data;
    private final Sessions sessions;
    /** By user id: each event's name, screen and fields. */
    private final Map<String, List<Map<String, String>>> events = new LinkedHashMap<>();

    AnalyticsCalls(EventData data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
    }

    /** analytics/track: an event {event, source, fields} of the logged-in user. */
    StubServer.Reply track(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        Map<String, String> kept = new LinkedHashMap<>();
        kept.put("eventId", String.valueOf(session.eventId));
        kept.put("event", request.text("event"));
        kept.put("source", request.text("source"));
        if (request.data.has("fields") && request.data.get("fields").isJsonObject()) {
            for (Map.Entry<String, JsonElement> field : request.data.getAsJsonObject("fields").entrySet()) {
                kept.put(field.getKey(), field.getValue().isJsonNull() ? null : field.getValue().getAsString());
            }
        }
        int count;
        synchronized (this) {
            List<Map<String, String>> list = events.computeIfAbsent(session.userId, k -> new ArrayList<>());
            list.add(kept);
            count = list.size();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("count", count);
        return new StubServer.Reply(answer, "Event kept.");
    }

    /** The events kept for the user with this e-mail, oldest first. */
    synchronized List<Map<String, String>> eventsOf(String email) {
        EventData.User user = data.userByEmail(email);
        return user == null ? new ArrayList<>() : new ArrayList<>(events.getOrDefault(user.id, new ArrayList<>()));
    }
}
