package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the event platform's API server: the calls about the event, answered from the data
 * file and the caller's access token. The state call (the event's settings, languages, features,
 * theme and the caller's token, a new one for a caller without), the languages and time zones to
 * pick from, the navigation call (the logged-in user's profile for the event) and the event list
 * (a page of the events in a filter, with the count of each filter).
 */
final class EventCalls {

    private final EventData data;
    private final Sessions sessions;
    /** The user's time format as their web settings keep it (ProfileCalls), for the navigation call. */
    java.util.function.Function<Sessions.Session, Integer> timeFormat;

    EventCalls(EventData data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
        this.timeFormat = session -> data.user(session.userId).timeFormat;
    }

    /** The event a call is about: the request's eventId, else the token's event, else the default. */
    EventData.Event eventOf(ApiRequest request) throws ApiError {
        Integer eventId = request.number("eventId");
        if (eventId == null) {
            Sessions.Session session = sessions.find(request.token);
            eventId = session != null ? session.eventId : data.defaultEventId();
        }
        EventData.Event event = data.event(eventId);
        if (event == null) {
            throw new ApiError("404", "There is no event " + eventId + ".");
        }
        return event;
    }

    /** The Reception's banners of the caller's event. */
    StubServer.Reply banners(ApiRequest request) throws ApiError {
        EventData.Event event = eventOf(request);
        JsonObject details = new JsonObject();
        details.addProperty("id", event.id);
        JsonObject answer = new JsonObject();
        answer.add("eventBanner", event.banners);
        answer.add("eventDetails", details);
        return new StubServer.Reply(answer, event.banners.size() + " banners.");
    }

    StubServer.Reply stateCall(ApiRequest request) throws ApiError {
        EventData.Event event = eventOf(request);
        Sessions.Session session = sessions.find(request.token);
        if (session == null) {
            session = sessions.open(event.id, null, null);
        }
        JsonObject timezone = new JsonObject();
        timezone.addProperty("name", event.timezone);
        JsonObject settings = event.settings.deepCopy();
        settings.add("timezone", timezone);
        settings.addProperty("startTimeMilli", String.valueOf(event.startMillis));
        settings.addProperty("endTimeMilli", String.valueOf(event.endMillis));

        JsonObject state = new JsonObject();
        state.addProperty("accessToken", session.token);
        state.addProperty("isOtpLogin", event.isOtpLogin);
        state.add("eventSettings", settings);
        state.add("supportedLanguages", languages(event, null));
        state.add("features", event.features.deepCopy());
        state.add("eventData", event.eventData.deepCopy());
        state.addProperty("eventType", event.eventType);
        state.addProperty("isWebappMultiskinSupport", event.isWebappMultiskinSupport);
        state.addProperty("previewData", StubServer.GSON.toJson(event.theme));
        JsonArray webTab = event.webTab.deepCopy();
        if (session.userId != null && data.boothOf(session.userId, event.id) != null) {
            JsonObject scanLeads = new JsonObject();
            scanLeads.addProperty("eventSectionMetaName", "SCAN_LEADS");
            webTab.add(scanLeads);
        }
        state.add("webTab", webTab);
        state.add("userConsent", event.userConsent.deepCopy());
        state.addProperty("eventName", event.name);
        state.addProperty("isLookingForMandatory", event.isLookingForMandatory);
        state.addProperty("isIndustryMandatory", event.isIndustryMandatory);
        return new StubServer.Reply(state, "State of " + event.name + ".");
    }

    /**
     * The event's languages; the one of the language header is selected, or the base one when the
     * header names none of them.
     */
    StubServer.Reply languages(ApiRequest request) throws ApiError {
        EventData.Event event = eventOf(request);
        String chosen = event.languageIds.contains(request.language) ? request.language : event.baseLanguageId;
        JsonObject languages = new JsonObject();
        languages.add("languages", languages(event, chosen));
        return new StubServer.Reply(languages, event.languageIds.size() + " languages.");
    }

    /**
     * The time zones to pick from, each described with its offset now; the logged-in user's zone
     * (else the event's) is selected.
     */
    StubServer.Reply timezones(ApiRequest request) throws ApiError {
        EventData.Event event = eventOf(request);
        Sessions.Session session = sessions.find(request.token);
        EventData.User user = session == null || session.userId == null ? null : data.user(session.userId);
        String chosen = user != null && user.timeZone != null && !user.timeZone.isEmpty() ? user.timeZone : event.timezone;
        JsonArray list = new JsonArray();
        Instant now = Instant.now();
        for (String name : data.timezones()) {
            ZoneOffset offset = ZoneId.of(name).getRules().getOffset(now);
            JsonObject zone = new JsonObject();
            zone.addProperty("name", name);
            zone.addProperty("description", "(UTC" + ("Z".equals(offset.getId()) ? "+00:00" : offset.getId()) + ") " + name);
            zone.addProperty("isSelected", name.equals(chosen));
            list.add(zone);
        }
        JsonObject timezones = new JsonObject();
        timezones.add("timezones", list);
        return new StubServer.Reply(timezones, list.size() + " time zones.");
    }

    /** What the event home needs about the logged-in user. */
    StubServer.Reply navigation(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        EventData.User user = data.user(session.userId);
        EventData.Event event = data.event(session.eventId);

        JsonObject profile = new JsonObject();
        profile.addProperty("timeFormat", timeFormat.apply(session));
        EventData.Speaker speaker = data.speakerOf(user.id, event.id);
        profile.addProperty("speaker_id", speaker == null ? null : speaker.id);
        profile.addProperty("host_id", user.hostId);
        profile.addProperty("qrCodeHash", qrCodeHash(user.id, event.id));
        profile.addProperty("timeZone", user.timeZone);
        profile.addProperty("industry", user.industry);
        JsonObject offer = new JsonObject();
        offer.addProperty("offering", user.offering);
        profile.add("offer", offer);
        JsonObject look = new JsonObject();
        look.addProperty("lookingFor", user.lookingFor);
        profile.add("look", look);
        profile.add("intrests", StubServer.GSON.toJsonTree(user.interests));
        profile.addProperty("onboardingDone", user.onboardingDone);

        JsonObject navigation = new JsonObject();
        EventData.Booth booth = data.boothOf(user.id, event.id);
        if (booth != null) {
            JsonObject partner = new JsonObject();
            partner.addProperty("eId", booth.id);
            partner.addProperty("eName", booth.name);
            partner.addProperty("eProfileImg", booth.logo);
            partner.addProperty("isPremium", booth.isPremium);
            partner.addProperty("isShowAnalytics", booth.isShowAnalytics);
            partner.addProperty("isManageProfile", booth.isManageProfile);
            navigation.add("partnerDetails", partner);
        }
        navigation.add("profile", profile);
        navigation.addProperty("userRole", user.userRole);
        boolean generalSurvey = false;
        for (EventData.Survey survey : data.surveys(event.id)) {
            generalSurvey |= "GENERAL".equals(survey.type);
        }
        navigation.addProperty("isGeneralSurveyVisible", generalSurvey);
        navigation.addProperty("showOnboarding", event.showOnboarding);
        JsonObject community = new JsonObject();
        community.addProperty("comment", event.comments);
        navigation.add("communityFunctionality", community);
        return new StubServer.Reply(navigation, "Navigation for " + user.firstName + " at " + event.name + ".");
    }

    /**
     * A page (from 1, limit events long) of the events in the filter (ALL, UPCOMING, ONGOING or
     * PAST) whose names contain the search text, by start time; on the first page also the
     * ongoing ones. The counts are those of the search in each filter.
     */
    StubServer.Reply eventList(ApiRequest request) throws ApiError {
        Integer pageValue = request.number("page");
        Integer limitValue = request.number("limit");
        int page = pageValue == null ? 1 : pageValue;
        int limit = limitValue == null ? 10 : limitValue;
        if (page < 1 || limit < 1) {
            throw new ApiError("400", "page and limit start at 1.");
        }
        String filter = request.text("filter");
        filter = filter == null || filter.isEmpty() ? "ALL" : filter.toUpperCase(Locale.ROOT);
        if (!List.of("ALL", "UPCOMING", "ONGOING", "PAST").contains(filter)) {
            throw new ApiError("400", "filter is one of ALL, UPCOMING, ONGOING and PAST, not " + filter + ".");
        }
        String search = request.text("search");
        String needle = search == null ? "" : search.trim().toLowerCase(Locale.ROOT);

        long now = System.currentTimeMillis();
        List<EventData.Event> found = new ArrayList<>();
        List<EventData.Event> ongoing = new ArrayList<>();
        int upcomingCount = 0;
        int ongoingCount = 0;
        int endedCount = 0;
        List<EventData.Event> events = new ArrayList<>(data.events());
        events.sort(Comparator.comparingLong(event -> event.startMillis));
        for (EventData.Event event : events) {
            if (!event.name.toLowerCase(Locale.ROOT).contains(needle)) {
                continue;
            }
            String status = status(event, now);
            switch (status) {
                case "UPCOMING": upcomingCount++; break;
                case "ONGOING": ongoingCount++; ongoing.add(event); break;
                default: endedCount++; break;
            }
            if (filter.equals("ALL") || filter.equals(status)) {
                found.add(event);
            }
        }
        JsonArray eventList = new JsonArray();
        for (int i = (page - 1) * limit; i < Math.min(found.size(), page * limit); i++) {
            eventList.add(item(found.get(i), now));
        }
        JsonArray ongoingEventList = new JsonArray();
        if (page == 1) {
            for (EventData.Event event : ongoing) {
                ongoingEventList.add(item(event, now));
            }
        }
        JsonObject response = new JsonObject();
        response.add("eventList", eventList);
        response.add("ongoingEventList", ongoingEventList);
        response.addProperty("totalPage", (found.size() + limit - 1) / limit);
        response.addProperty("totalCount", upcomingCount + ongoingCount + endedCount);
        response.addProperty("upcomingCount", upcomingCount);
        response.addProperty("ongoingCount", ongoingCount);
        response.addProperty("endedcount", endedCount);
        return new StubServer.Reply(response, eventList.size() + " of " + found.size() + " events.");
    }

    private JsonArray languages(EventData.Event event, String selectedId) {
        JsonArray list = new JsonArray();
        for (String id : event.languageIds) {
            EventData.Language language = data.language(id);
            JsonObject item = new JsonObject();
            item.addProperty("id", language.id);
            item.addProperty("name", language.name);
            item.addProperty("nativeName", language.nativeName);
            item.addProperty("shortCode", language.shortCode);
            item.addProperty("isBase", id.equals(event.baseLanguageId) ? 1 : 0);
            if (selectedId != null) {
                item.addProperty("isSelected", id.equals(selectedId));
            }
            list.add(item);
        }
        return list;
    }

    private static JsonObject item(EventData.Event event, long now) {
        JsonObject item = new JsonObject();
        item.addProperty("id", event.id);
        item.addProperty("name", event.name);
        item.addProperty("startTimeMilli", String.valueOf(event.startMillis));
        item.addProperty("endTimeMilli", String.valueOf(event.endMillis));
        item.addProperty("timezone", event.timezone);
        item.addProperty("status", status(event, now));
        return item;
    }

    private static String status(EventData.Event event, long now) {
        return now < event.startMillis ? "UPCOMING" : now <= event.endMillis ? "ONGOING" : "PAST";
    }

    /** The hash the user's QR code carries at the event. */
    static String qrCodeHash(String userId, int eventId) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((userId + ":" + eventId).getBytes(StandardCharsets.UTF_8));
            StringBuilder hash = new StringBuilder();
            for (int i = 0; i < 8; i++) {
                hash.append(String.format("%02x", digest[i]));
            }
            return hash.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
