package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the event platform's API server: the clicks on the sponsor ads of the event's
 * sections (each section's {@code sponsorAds} in the data file's webTab), counted per ad.
 */
final class SponsorAdCalls {

    private final EventData data;
    private final Sessions sessions;
    /** Clicks by event id and ad id. */
    private final Map<String, Integer> clicks = new HashMap<>();

    SponsorAdCalls(EventData data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
    }

    /** A click on a sponsor ad of the caller's event (sponsor_ad_id, event_section_id, session_id, status). */
    StubServer.Reply click(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        String adId = request.text("sponsor_ad_id");
        if (!adOf(data.event(session.eventId), adId)) {
            throw new ApiError("404", "There is no sponsor ad " + adId + ".");
        }
        int count;
        synchronized (this) {
            count = clicks.merge(session.eventId + "/" + adId, 1, Integer::sum);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("sponsorAdId", adId);
        answer.addProperty("eventSectionId", request.text("event_section_id"));
        answer.addProperty("clicks", count);
        return new StubServer.Reply(answer, "Click counted.");
    }

    private static boolean adOf(EventData.Event event, String adId) {
        if (event == null || adId == null) {
            return false;
        }
        for (JsonElement section : event.webTab) {
            JsonObject tab = section.getAsJsonObject();
            if (tab.has("sponsorAds")) {
                for (JsonElement ad : tab.getAsJsonArray("sponsorAds")) {
                    if (adId.equals(ad.getAsJsonObject().get("id").getAsString())) {
                        return true;
                    }
                }
            }
        }
        return false;
    }
}
