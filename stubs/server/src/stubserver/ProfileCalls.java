/*
 * Serves the profile, settings, ticket, briefcase, note, bookmark and survey calls from memory.
 * The constructor reads profile-data.json once with Gson, and nothing here writes it back. Every
 * later change lives only in this object's lists and maps, keyed by user and event. Each call
 * first resolves the request's token through loggedIn, and all the calls taking a request are
 * synchronized on this object, so they share that state one at a time. Once keepBookmarksIn has
 * run, the file's bookmarks sit in the BoothCalls store, where the bookmark list and deleteData
 * read and clear them. Paged answers come from page, which counts pages from 0 or 1 as each call
 * asks.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the event platform's API server: the logged-in user's profile and settings, the
 * briefcase (files, notes), the bookmarks and the surveys. They start from profile-data.json (next
 * to the main data file) and from event-data.json's users and surveys; what the user does is kept:
 * profile edits (on the user of event-data), web settings, files added to, removed from or hidden in
 * the briefcase, and survey answers. Every call here needs a log-in and answers for the token's
 * user at the token's event.
 */
final class ProfileCalls {

    static final class ProfileField {
        int eventId;
        String fieldName;
        String defaultFieldId;
        String fieldTypeId;
        String isShow;
        /** The field type's properties ({isNumber: YES} for a number), if any. */
        JsonObject properties;
    }

    static final class Invoice {
        String userId;
        int eventId;
        String invoiceNo;
        String invoiceDate;
        String invoiceTo;
        JsonArray tickets = new JsonArray();
        String quantity;
        String subtotal;
        String discount;
        String processingFee;
        JsonObject currency;
    }

    static final class BriefcaseFile {
        String userId;
        int eventId;
        String filename;
        String realFilename;
        String briefcaseType;
        String type;
        String typeId;
        boolean hidden;
        int downloads;
    }

    static final class Note {
        String userId;
        int eventId;
        String label;
        String typeId;
        String title;
        String notes;
    }

    static final class Bookmark {
        String userId;
        int eventId;
        String moduleType;
        String moduleId;
    }

    static final class Question {
        int surveyId;
        String id;
        String question;
        String type;
        List<String> options = new ArrayList<>();
    }

    /** The file's layout. */
    private static final class File {
        JsonObject webSettingsDefaults = new JsonObject();
        List<ProfileField> profileFields = new ArrayList<>();
        Map<String, List<String>> lists = new LinkedHashMap<>();
        List<JsonObject> coverImages = new ArrayList<>();
        List<Invoice> ticketInvoices = new ArrayList<>();
        List<BriefcaseFile> briefcaseFiles = new ArrayList<>();
        List<Note> notes = new ArrayList<>();
        List<Bookmark> bookmarks = new ArrayList<>();
        List<Question> surveyQuestions = new ArrayList<>();
    }

    private static final String[] SETTINGS_SWITCHES = {"showReactionSentiment", "showQNA", "showPoll"};

    private final EventData data;
    private final Sessions sessions;
    private final File file;
    /** Web settings by user and event ("userId/eventId"), once the user has read or set them. */
    private final Map<String, JsonObject> webSettings = new HashMap<>();
    /** Survey answers by "userId/surveyId/questionId". */
    private final Map<String, JsonElement> answers = new HashMap<>();

    /** The profile field values users gave at onboarding, by user id and event ("userId/eventId"), then field name. */
    private final Map<String, Map<String, String>> fieldValues = new HashMap<>();

    ProfileCalls(EventData data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
        Path mainData = Paths.get(System.getProperty("stubserver.data", "stubs/server/event-data.json"));
        Path path = mainData.resolveSibling("profile-data.json");
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            file = new Gson().fromJson(reader, File.class);
        } catch (IOException e) {
            throw new UncheckedIOException("Cannot read " + path, e);
        }
    }

    // Profile

    /** The user's profile with the event's profile fields. */
    synchronized StubServer.Reply profile(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        return new StubServer.Reply(profileOf(session), "Your profile.");
    }

    /** Deletes what the user keeps in this event: briefcase files, notes and bookmarks. */
    synchronized StubServer.Reply deleteData(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        file.briefcaseFiles.removeIf(f -> f.userId.equals(session.userId) && f.eventId == session.eventId);
        file.notes.removeIf(n -> n.userId.equals(session.userId) && n.eventId == session.eventId);
        file.bookmarks.removeIf(b -> b.userId.equals(session.userId) && b.eventId == session.eventId);
        if (booths != null) {
            booths.bookmarksOf(session.userId).clear();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("deleted", true);
        return new StubServer.Reply(answer, "Your data is deleted.");
    }

    /** Keeps the looking for, offering or interests the request sets; answers the profile. */
    synchronized StubServer.Reply updateProfile(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.User user = data.user(session.userId);
        JsonElement interest = request.data.get("interest");
        String lookingFor = request.text("lookingFor");
        String offering = request.text("offering");
        if ((interest == null || interest.isJsonNull()) && lookingFor == null && offering == null
                && !updatePersonalInfo(session, user, request)) {
            throw new ApiError("400", "Nothing to update: give lookingFor, offering, interest or the personal info.");
        }
        List<String> interests = null;
        if (interest != null && !interest.isJsonNull()) {
            if (!interest.isJsonArray() || interest.getAsJsonArray().size() == 0) {
                throw new ApiError("400", "Please select at least one interest.");
            }
            interests = new ArrayList<>();
            for (JsonElement name : interest.getAsJsonArray()) {
                if (!list("INTERESTS_LIST").contains(name.getAsString())) {
                    throw new ApiError("400", "Unknown interest " + name.getAsString() + ".");
                }
                interests.add(name.getAsString());
            }
        }
        if (interests != null) {
            user.interests = interests;
        }
        if (lookingFor != null) {
            user.lookingFor = lookingFor;
        }
        if (offering != null) {
            user.offering = offering;
        }
        return new StubServer.Reply(profileOf(session), "Your profile is updated.");
    }

    /**
     * The personal info of a profile edit (designation, industry, coverImage, profile picture
     * profileImg, userProfileFields [{fieldName, fieldValue}] of the event's fields): kept when
     * given; false when the request gives none of them.
     */
    private boolean updatePersonalInfo(Sessions.Session session, EventData.User user, ApiRequest request) throws ApiError {
        String designation = request.text("designation");
        String industry = request.text("industry");
        String coverImage = request.text("coverImage");
        String profileImg = request.text("profileImg");
        JsonElement given = request.data.get("userProfileFields");
        boolean fields = given != null && given.isJsonArray();
        if (designation == null && industry == null && coverImage == null && profileImg == null && !fields) {
            return false;
        }
        if (industry != null && !industry.isEmpty() && !list("INDUSTRY_LIST").contains(industry)) {
            throw new ApiError("400", "Unknown industry " + industry + ".");
        }
        Map<String, String> values = fieldValues.computeIfAbsent(user.id + "/" + session.eventId, k -> new HashMap<>());
        if (fields) {
            for (JsonElement element : given.getAsJsonArray()) {
                JsonObject field = element.getAsJsonObject();
                JsonElement name = field.get("fieldName");
                JsonElement value = field.get("fieldValue");
                if (name == null || name.isJsonNull()) {
                    continue;
                }
                boolean known = false;
                for (ProfileField f : file.profileFields) {
                    known |= f.eventId == session.eventId && f.fieldName.equals(name.getAsString());
                }
                if (!known) {
                    throw new ApiError("400", "This event's profile has no field " + name.getAsString() + ".");
                }
                values.put(name.getAsString(), value == null || value.isJsonNull() ? null : value.getAsString());
            }
        }
        if (designation != null) {
            user.designation = designation;
        }
        if (industry != null) {
            user.industry = industry;
        }
        if (coverImage != null) {
            coverImages.put(user.id + "/" + session.eventId, coverImage);
        }
        if (profileImg != null) {
            if (user.profilePictures == null) {
                user.profilePictures = new JsonObject();
            }
            user.profilePictures.addProperty("orignal", profileImg);
            user.profilePictures.addProperty("thumb", profileImg);
        }
        return true;
    }

    /** The cover image each user set, by user id and event ("userId/eventId"). */
    private final Map<String, String> coverImages = new HashMap<>();

    /**
     * Keeps the values of the event's profile fields the user filled in at onboarding
     * (userProfileFields [{fieldName, fieldValue}]) and marks the onboarding done; answers the profile.
     */
    synchronized StubServer.Reply saveOnboarding(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.User user = data.user(session.userId);
        JsonElement given = request.data.get("userProfileFields");
        if (given == null || !given.isJsonArray()) {
            throw new ApiError("400", "Give the profile fields (userProfileFields).");
        }
        Map<String, String> values = fieldValues.computeIfAbsent(user.id + "/" + session.eventId, k -> new HashMap<>());
        for (JsonElement element : given.getAsJsonArray()) {
            JsonObject field = element.getAsJsonObject();
            JsonElement name = field.get("fieldName");
            JsonElement value = field.get("fieldValue");
            if (name != null && !name.isJsonNull()) {
                values.put(name.getAsString(), value == null || value.isJsonNull() ? null : value.getAsString());
            }
        }
        user.onboardingDone = "YES";
        return new StubServer.Reply(profileOf(session), "Your profile is saved.");
    }

    /** A list the profile's choices come from (listType), the user's choices selected. */
    synchronized StubServer.Reply profileList(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.User user = data.user(session.userId);
        String listType = request.text("listType");
        if (listType == null || !file.lists.containsKey(listType)) {
            throw new ApiError("400", "Unknown list " + listType + "; the lists are " + file.lists.keySet() + ".");
        }
        JsonArray items = new JsonArray();
        for (String name : list(listType)) {
            JsonObject item = new JsonObject();
            item.addProperty("name", name);
            item.addProperty("isSelected", listType.equals("INTERESTS_LIST")
                    ? user.interests.contains(name) : name.equals(user.lookingFor) || name.equals(user.offering));
            items.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("industry", items);
        return new StubServer.Reply(answer, items.size() + " items.");
    }

    /** Where this server's images are (http://127.0.0.1:port/). */
    java.util.function.Supplier<String> imageAddress = () -> "";

    /** The cover images offered for the profile: each with its address under cover_image/default/. */
    synchronized StubServer.Reply coverImages(ApiRequest request) throws ApiError {
        loggedIn(request);
        JsonArray images = new JsonArray();
        for (JsonObject cover : file.coverImages) {
            JsonObject image = cover.deepCopy();
            image.addProperty("coverImage", imageAddress.get() + "cover_image/default/" + cover.get("fileName").getAsString());
            image.addProperty("isTemplateType", "TEMPLATE");
            images.add(image);
        }
        JsonObject answer = new JsonObject();
        answer.add("images", images);
        return new StubServer.Reply(answer, images.size() + " cover images.");
    }

    // Web settings

    /** The user's web settings, after keeping those the request sets. */
    synchronized StubServer.Reply webSettings(ApiRequest request) throws ApiError {
        return new StubServer.Reply(applySettings(request), "Your settings.");
    }

    /** Keeps the web settings the request sets. */
    synchronized StubServer.Reply updateWebSettings(ApiRequest request) throws ApiError {
        return new StubServer.Reply(applySettings(request), "Your settings are saved.");
    }

    private JsonObject applySettings(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.Event event = data.event(session.eventId);
        JsonObject settings = settingsOf(session);
        JsonObject changed = settings.deepCopy();
        for (String name : SETTINGS_SWITCHES) {
            JsonElement value = request.data.get(name);
            if (value != null && !value.isJsonNull()) {
                if (!value.isJsonPrimitive() || !value.getAsJsonPrimitive().isBoolean()) {
                    throw new ApiError("400", name + " must be true or false.");
                }
                changed.addProperty(name, value.getAsBoolean());
            }
        }
        String timeFormat = request.text("timeFormat");
        if (timeFormat != null) {
            if (!timeFormat.equals("12") && !timeFormat.equals("24")) {
                throw new ApiError("400", "The time format is 12 or 24, not " + timeFormat + ".");
            }
            changed.addProperty("timeFormat", timeFormat);
        }
        String languageId = request.text("languageId");
        // The app sends language 0 and an empty time zone for "none chosen yet": those keep the setting.
        if (languageId != null && !languageId.equals("0")) {
            if (!event.languageIds.contains(languageId)) {
                throw new ApiError("400", event.name + " has no language " + languageId + ".");
            }
            changed.addProperty("languageId", Integer.parseInt(languageId));
            changed.addProperty("supportedLanguageShortCode",
                    data.language(languageId).shortCode.toUpperCase(Locale.ROOT));
        }
        String timeZoneId = request.text("timeZoneId");
        if (timeZoneId != null && !timeZoneId.isEmpty()) {
            if (!data.timezones().contains(timeZoneId)) {
                throw new ApiError("400", "Unknown time zone " + timeZoneId + ".");
            }
            changed.addProperty("timeZoneId", timeZoneId);
        }
        webSettings.put(session.userId + "/" + session.eventId, changed);
        return changed.deepCopy();
    }

    /** The time format (12 or 24) the user's web settings keep for the session's event. */
    synchronized Integer timeFormat(Sessions.Session session) {
        return Integer.valueOf(settingsOf(session).get("timeFormat").getAsString());
    }

    private JsonObject settingsOf(Sessions.Session session) {
        String key = session.userId + "/" + session.eventId;
        JsonObject settings = webSettings.get(key);
        if (settings == null) {
            EventData.User user = data.user(session.userId);
            EventData.Event event = data.event(session.eventId);
            settings = file.webSettingsDefaults.deepCopy();
            settings.addProperty("timeFormat", user.timeFormat == null ? "24" : String.valueOf(user.timeFormat));
            settings.addProperty("languageId", Integer.parseInt(event.baseLanguageId));
            settings.addProperty("supportedLanguageShortCode",
                    data.language(event.baseLanguageId).shortCode.toUpperCase(Locale.ROOT));
            settings.addProperty("timeZoneId", user.timeZone == null ? event.timezone : user.timeZone);
            webSettings.put(key, settings);
        }
        return settings;
    }

    // Tickets and invoices

    /** The user's tickets and invoice for the event. */
    synchronized StubServer.Reply ticketInvoices(ApiRequest request) throws ApiError {
        Invoice invoice = invoiceOf(loggedIn(request), null);
        JsonObject answer = StubServer.GSON.toJsonTree(invoice).getAsJsonObject();
        answer.remove("userId");
        answer.remove("eventId");
        return new StubServer.Reply(answer, "Your tickets.");
    }

    /** Makes the invoice (invoiceNo) as a PDF and answers where to fetch it. */
    synchronized StubServer.Reply ticketInvoice(ApiRequest request) throws ApiError {
        String invoiceNo = request.text("invoiceNo");
        if (invoiceNo == null) {
            throw new ApiError("400", "Give the invoiceNo of the invoice to download.");
        }
        Invoice invoice = invoiceOf(loggedIn(request), invoiceNo);
        JsonObject answer = new JsonObject();
        answer.addProperty("fileName", invoice.invoiceNo + ".pdf");
        answer.addProperty("url", "invoices/" + invoice.invoiceNo + ".pdf");
        return new StubServer.Reply(answer, "Invoice " + invoice.invoiceNo + " is ready to download.");
    }

    private Invoice invoiceOf(Sessions.Session session, String invoiceNo) throws ApiError {
        for (Invoice invoice : file.ticketInvoices) {
            if (invoice.userId.equals(session.userId) && invoice.eventId == session.eventId
                    && (invoiceNo == null || invoice.invoiceNo.equals(invoiceNo))) {
                return invoice;
            }
        }
        throw new ApiError("404", invoiceNo == null ? "You have no ticket for this event."
                : "You have no invoice " + invoiceNo + ".");
    }

    // Briefcase

    /** A page (page from 0, limit) of the user's briefcase files; hidden ones when showHidden is YES. */
    synchronized StubServer.Reply briefcaseFiles(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        boolean showHidden = "YES".equalsIgnoreCase(request.text("showHidden"));
        List<JsonObject> items = new ArrayList<>();
        for (BriefcaseFile f : file.briefcaseFiles) {
            if (f.userId.equals(session.userId) && f.eventId == session.eventId && (showHidden || !f.hidden)) {
                JsonObject item = new JsonObject();
                item.addProperty("filename", f.filename);
                item.addProperty("realFilename", f.realFilename);
                item.addProperty("briefcaseType", f.briefcaseType);
                item.addProperty("type", f.type);
                item.addProperty("typeId", f.typeId);
                item.addProperty("isHidden", f.hidden ? "YES" : "NO");
                item.addProperty("downloads", f.downloads);
                items.add(item);
            }
        }
        JsonObject answer = page(items, "files", request, "page", 0, "limit", 10);
        return new StubServer.Reply(answer, items.size() + " files.");
    }

    /** ADD, REMOVE, HIDE (hides a shown file, shows a hidden one), SHOW (or UNHIDE) or DOWNLOAD a file (by realFilename or filename, type, typeId). */
    synchronized StubServer.Reply fileAction(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String action = request.text("action");
        String realFilename = request.text("realFilename") != null ? request.text("realFilename") : request.text("filename");
        if (action == null || realFilename == null) {
            throw new ApiError("400", "Give the action and the file (realFilename or filename).");
        }
        String typeId = request.text("typeId");
        BriefcaseFile found = null;
        for (BriefcaseFile f : file.briefcaseFiles) {
            if (f.userId.equals(session.userId) && f.eventId == session.eventId
                    && f.realFilename.equals(realFilename) && (typeId == null || typeId.equals(f.typeId))) {
                found = f;
            }
        }
        String name = request.text("filename") != null ? request.text("filename") : realFilename;
        String message;
        switch (action.toUpperCase(Locale.ROOT)) {
            case "ADD":
                if (found != null) {
                    found.hidden = false;
                    message = name + " is already in your briefcase.";
                } else {
                    BriefcaseFile added = new BriefcaseFile();
                    added.userId = session.userId;
                    added.eventId = session.eventId;
                    added.filename = name;
                    added.realFilename = realFilename;
                    added.briefcaseType = request.text("briefcaseType") != null ? request.text("briefcaseType") : "FILE";
                    added.type = request.text("type");
                    added.typeId = typeId;
                    file.briefcaseFiles.add(added);
                    message = name + " is added to your briefcase.";
                }
                break;
            case "REMOVE":
                file.briefcaseFiles.remove(need(found, name));
                message = name + " is removed from your briefcase.";
                break;
            case "HIDE":
                // The app sends HIDE for "Hide file" and "Show file" alike: it switches the file.
                need(found, name).hidden = !found.hidden;
                message = name + (found.hidden ? " is hidden." : " is shown again.");
                break;
            case "SHOW":
            case "UNHIDE":
                need(found, name).hidden = false;
                message = name + " is shown again.";
                break;
            case "DOWNLOAD":
                need(found, name).downloads++;
                message = "Downloading " + name + ": files/" + realFilename;
                break;
            default:
                throw new ApiError("400", "Unknown action " + action + "; it is ADD, REMOVE, HIDE, SHOW or DOWNLOAD.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("message", message);
        return new StubServer.Reply(answer, message);
    }

    private static BriefcaseFile need(BriefcaseFile found, String name) throws ApiError {
        if (found == null) {
            throw new ApiError("404", name + " is not in your briefcase.");
        }
        return found;
    }

    /** Deletes the user's note on targetId under the label given as action (ATTENDEE, SPEAKER, AGENDA). */
    synchronized StubServer.Reply deleteNote(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String label = request.text("action");
        String typeId = request.text("targetId");
        if (label == null || typeId == null) {
            throw new ApiError("400", "Give the note's label (action) and what it is on (targetId).");
        }
        boolean removed = file.notes.removeIf(note -> note.userId.equals(session.userId) && note.eventId == session.eventId
                && note.label.equalsIgnoreCase(label) && typeId.equals(note.typeId));
        if (!removed) {
            throw new ApiError("404", "There is no such note.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("targetId", typeId);
        answer.addProperty("deleted", true);
        return new StubServer.Reply(answer, "The note is deleted.");
    }

    /** Whether the user's briefcase holds the file (filename) of the item type/typeId. */
    synchronized boolean inBriefcase(Sessions.Session session, String type, String typeId, JsonObject file) {
        JsonElement filename = file.get("filename");
        for (BriefcaseFile kept : this.file.briefcaseFiles) {
            if (kept.userId.equals(session.userId) && kept.eventId == session.eventId && type.equals(kept.type)
                    && typeId.equals(kept.typeId) && filename != null && filename.getAsString().equals(kept.filename)) {
                return true;
            }
        }
        return false;
    }

    /** The sessions, whose titles name the notes taken on them (set by StubServer). */
    SessionCalls agenda;

    /**
     * Keeps the user's note (notes) on targetId under the label given as action (ATTENDEE, SPEAKER,
     * AGENDA), in place of the note the user had on it; a note on a session is titled by the session, one on
     * a user (a speaker by speakerId) by their name.
     */
    synchronized StubServer.Reply addNote(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String label = request.text("action");
        String typeId = request.text("targetId");
        String text = request.text("notes");
        if (label == null || typeId == null || text == null || text.isBlank()) {
            throw new ApiError("400", "Give the note (notes), its label (action) and what it is on (targetId).");
        }
        file.notes.removeIf(note -> note.userId.equals(session.userId) && note.eventId == session.eventId
                && note.label.equalsIgnoreCase(label) && typeId.equals(note.typeId));
        Note note = new Note();
        note.userId = session.userId;
        note.eventId = session.eventId;
        note.label = label.toUpperCase(Locale.ROOT);
        note.typeId = typeId;
        EventData.User user = "SPEAKER".equals(note.label) && agenda != null ? agenda.speakerUser(typeId, session.eventId) : data.user(typeId);
        note.title = "AGENDA".equals(note.label) && agenda != null ? agenda.sessionTitle(session.eventId, typeId)
                : user != null ? user.firstName + " " + user.lastName : "";
        note.notes = text.trim();
        file.notes.add(note);
        JsonObject answer = new JsonObject();
        answer.addProperty("targetId", typeId);
        answer.addProperty("notes", note.notes);
        return new StubServer.Reply(answer, "");
    }

    /** A page (page from 0, pageSize) of the user's notes under a label (ATTENDEE, SPEAKER, AGENDA). */
    synchronized StubServer.Reply notes(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String label = request.text("label");
        if (label == null) {
            throw new ApiError("400", "Give the label of the notes: ATTENDEE, SPEAKER or AGENDA.");
        }
        List<JsonObject> items = new ArrayList<>();
        for (Note note : file.notes) {
            if (note.userId.equals(session.userId) && note.eventId == session.eventId && note.label.equalsIgnoreCase(label)) {
                JsonObject item = new JsonObject();
                item.addProperty("label", note.label);
                item.addProperty("typeId", note.typeId);
                item.addProperty("title", note.title);
                item.addProperty("notes", note.notes);
                items.add(item);
            }
        }
        return new StubServer.Reply(page(items, "notes", request, "page", 0, "pageSize", 20), items.size() + " notes.");
    }

    // Bookmarks

    /** A page (pageNo or pageNumber from 1, pageSize) of the user's bookmarks of a module type. */
    synchronized StubServer.Reply bookmarks(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String moduleType = request.text("moduleType");
        if (moduleType == null) {
            throw new ApiError("400", "Give the moduleType: EXHIBITOR, ATTENDEE or SPEAKER.");
        }
        moduleType = moduleType.toUpperCase(Locale.ROOT);
        List<JsonObject> items = new ArrayList<>();
        for (Bookmark bookmark : file.bookmarks) {
            if (bookmark.userId.equals(session.userId) && bookmark.eventId == session.eventId
                    && bookmark.moduleType.equals(moduleType)) {
                items.add(bookmarkItem(moduleType, bookmark.moduleId, session.eventId));
            }
        }
        if (booths != null) {
            for (String module : booths.bookmarksOf(session.userId)) {
                if (module.startsWith(moduleType + ":")) {
                    items.add(bookmarkItem(moduleType, module.substring(moduleType.length() + 1), session.eventId));
                }
            }
        }
        String pageField = request.data.has("pageNo") ? "pageNo" : "pageNumber";
        String key = moduleType.equals("EXHIBITOR") ? "exhibitor" : moduleType.equals("SPEAKER") ? "speaker" : "attendee";
        return new StubServer.Reply(page(items, key, request, pageField, 1, "pageSize", 10), items.size() + " bookmarks.");
    }

    /** A bookmark's row: the booth's id and name, or the speaker's or attendee's id with their names. */
    private JsonObject bookmarkItem(String moduleType, String moduleId, int eventId) {
        JsonObject item = new JsonObject();
        if (moduleType.equals("EXHIBITOR")) {
            item.addProperty("id", Integer.parseInt(moduleId));
            data.booths(eventId).stream().filter(b -> b.id == item.get("id").getAsInt()).findFirst()
                    .ifPresent(booth -> item.addProperty("name", booth.name));
            return item;
        }
        item.addProperty(moduleType.equals("SPEAKER") ? "speakerId" : "id", moduleId);
        EventData.Speaker speaker = moduleType.equals("SPEAKER") ? data.speaker(moduleId) : null;
        EventData.User user = data.user(speaker != null ? speaker.userId : moduleId);
        if (user != null) {
            item.addProperty("firstName", user.firstName);
            item.addProperty("lastName", user.lastName);
        }
        return item;
    }

    /** The bookmark calls' store (bookmark/add, bookmark/remove): the data file's bookmarks move there, and the lists read it. */
    private BoothCalls booths;

    synchronized void keepBookmarksIn(BoothCalls booths) {
        this.booths = booths;
        for (Bookmark bookmark : file.bookmarks) {
            booths.bookmarksOf(bookmark.userId).add(bookmark.moduleType + ":" + bookmark.moduleId);
        }
        file.bookmarks.clear();
    }

    // Surveys

    /** A page (page from 1, limit) of the event's surveys, each with whether the user completed it. */
    synchronized StubServer.Reply surveys(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        List<JsonObject> items = new ArrayList<>();
        for (EventData.Survey survey : data.surveys(session.eventId)) {
            int count = 0;
            int answered = 0;
            for (Question question : file.surveyQuestions) {
                if (question.surveyId == survey.id) {
                    count++;
                    if (answers.containsKey(session.userId + "/" + survey.id + "/" + question.id)) {
                        answered++;
                    }
                }
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", survey.id);
            item.addProperty("type", survey.type);
            item.addProperty("title", survey.title);
            item.addProperty("totalQuestions", count);
            item.addProperty("answeredQuestions", answered);
            item.addProperty("isCompleted", count > 0 && answered == count ? "YES" : "NO");
            items.add(item);
        }
        JsonObject paged = page(items, "list", request, "page", 1, "limit", 10);
        return new StubServer.Reply(paged.get("list"), items.size() + " surveys.");
    }

    /** The questions of a survey (surveyId), each with the user's answer so far. */
    synchronized StubServer.Reply surveyQuestions(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.Survey survey = surveyOf(session, request);
        JsonArray list = new JsonArray();
        for (Question question : file.surveyQuestions) {
            if (question.surveyId == survey.id) {
                JsonObject item = new JsonObject();
                item.addProperty("id", question.id);
                item.addProperty("question", question.question);
                item.addProperty("type", question.type);
                JsonElement answer = answers.get(session.userId + "/" + survey.id + "/" + question.id);
                JsonArray options = new JsonArray();
                for (String name : question.options) {
                    JsonObject option = new JsonObject();
                    option.addProperty("name", name);
                    option.addProperty("isSelected", answer != null && answer.isJsonPrimitive() && answer.getAsString().equals(name)
                            || answer != null && answer.isJsonArray() && answer.getAsJsonArray().contains(new com.google.gson.JsonPrimitive(name)));
                    options.add(option);
                }
                item.add("options", options);
                if (answer != null) {
                    JsonObject details = new JsonObject();
                    details.add("answer", answer.deepCopy());
                    item.add("answerDetails", details);
                }
                list.add(item);
            }
        }
        JsonObject details = new JsonObject();
        details.addProperty("surveyId", survey.id);
        details.addProperty("surveyName", survey.title);
        JsonObject answer = new JsonObject();
        answer.add("list", list);
        answer.add("surveyDetails", details);
        return new StubServer.Reply(answer, list.size() + " questions.");
    }

    /** Keeps the user's answer (answer) to a question (questionId) of a survey (surveyId). */
    synchronized StubServer.Reply surveyAnswer(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        EventData.Survey survey = surveyOf(session, request);
        String questionId = request.text("questionId");
        Question question = null;
        for (Question q : file.surveyQuestions) {
            if (q.surveyId == survey.id && q.id.equals(questionId)) {
                question = q;
            }
        }
        if (question == null) {
            throw new ApiError("404", "The survey has no question " + questionId + ".");
        }
        JsonElement answer = request.data.get("answer");
        if (answer == null || answer.isJsonNull() || (answer.isJsonPrimitive() && answer.getAsString().trim().isEmpty())) {
            throw new ApiError("400", "Please give an answer to " + question.question);
        }
        if (question.type.equals("RATING")) {
            int rating;
            try {
                rating = answer.getAsInt();
            } catch (RuntimeException e) {
                rating = 0;
            }
            if (rating < 1 || rating > 5) {
                throw new ApiError("400", "A rating is a whole number from 1 to 5.");
            }
        } else if (question.type.equals("OPTIONS") && !question.options.contains(answer.getAsString())) {
            throw new ApiError("400", answer.getAsString() + " is not one of " + question.options + ".");
        }
        checkAnswerType(question, answer);
        answers.put(session.userId + "/" + survey.id + "/" + question.id, answer.deepCopy());
        JsonObject saved = new JsonObject();
        saved.addProperty("questionId", question.id);
        saved.add("answer", answer.deepCopy());
        return new StubServer.Reply(saved, "Your answer is saved.");
    }

    // Surveys: the question types beyond text, rating and one option (DROPDOWN, MULTIPLE_OPTIONS, DATE, FILE).

    /**
     * Refuses an answer that does not fit its question's type: a drop-down choice, or each of
     * several choices, among the options; a date written yyyy-MM-dd; a file with its name and
     * where it was uploaded.
     */
    private static void checkAnswerType(Question question, JsonElement answer) throws ApiError {
        switch (question.type) {
            case "DROPDOWN":
                if (!answer.isJsonPrimitive() || !question.options.contains(answer.getAsString())) {
                    throw new ApiError("400", answer + " is not one of " + question.options + ".");
                }
                break;
            case "MULTIPLE_OPTIONS":
                if (!answer.isJsonArray() || answer.getAsJsonArray().size() == 0) {
                    throw new ApiError("400", "Please choose at least one of " + question.options + ".");
                }
                for (JsonElement choice : answer.getAsJsonArray()) {
                    if (!choice.isJsonPrimitive() || !question.options.contains(choice.getAsString())) {
                        throw new ApiError("400", choice + " is not one of " + question.options + ".");
                    }
                }
                break;
            case "DATE":
                try {
                    java.time.LocalDate.parse(answer.getAsString());
                } catch (RuntimeException e) {
                    throw new ApiError("400", "A date is written yyyy-MM-dd.");
                }
                break;
            case "FILE":
                JsonElement location = answer.isJsonObject() ? answer.getAsJsonObject().get("location") : null;
                if (location == null || !location.isJsonPrimitive() || location.getAsString().trim().isEmpty()) {
                    throw new ApiError("400", "Please upload a file for " + question.question);
                }
                break;
            default:
                break;
        }
    }

    private EventData.Survey surveyOf(Sessions.Session session, ApiRequest request) throws ApiError {
        Integer surveyId = request.number("surveyId");
        for (EventData.Survey survey : data.surveys(session.eventId)) {
            if (surveyId != null && survey.id == surveyId) {
                return survey;
            }
        }
        throw new ApiError("404", "This event has no survey " + surveyId + ".");
    }

    // Helpers

    private JsonObject profileOf(Sessions.Session session) {
        EventData.User user = data.user(session.userId);
        JsonObject profile = new JsonObject();
        profile.addProperty("id", user.id);
        profile.addProperty("firstName", user.firstName);
        profile.addProperty("lastName", user.lastName);
        profile.addProperty("designation", user.designation);
        profile.addProperty("organisationName", user.organisationName);
        profile.addProperty("country", user.country);
        profile.addProperty("industry", user.industry);
        profile.addProperty("lookingfor", user.lookingFor);
        profile.addProperty("offering", user.offering);
        profile.add("interest", StubServer.GSON.toJsonTree(user.interests));
        profile.addProperty("coverImage", coverImages.get(user.id + "/" + session.eventId));
        if (user.profilePictures != null) {
            profile.add("profilePictures", user.profilePictures.deepCopy());
        }
        JsonArray fields = new JsonArray();
        for (ProfileField field : file.profileFields) {
            if (field.eventId == session.eventId) {
                JsonObject item = new JsonObject();
                item.addProperty("fieldName", field.fieldName);
                item.addProperty("defaultFieldId", field.defaultFieldId);
                item.addProperty("fieldTypeId", field.fieldTypeId);
                item.addProperty("isShow", field.isShow);
                if (field.properties != null) {
                    item.add("properties", field.properties.deepCopy());
                }
                item.addProperty("fieldValue", fieldValues.getOrDefault(user.id + "/" + session.eventId, new HashMap<>()).get(field.fieldName));
                fields.add(item);
            }
        }
        profile.add("userProfileFields", fields);
        return profile;
    }

    private List<String> list(String listType) {
        return file.lists.getOrDefault(listType, new ArrayList<>());
    }

    /** One page of items under key, with page, totalPages and totalCount. */
    private static JsonObject page(List<JsonObject> items, String key, ApiRequest request,
                                   String pageField, int firstPage, String sizeField, int defaultSize) throws ApiError {
        Integer page = request.number(pageField);
        Integer size = request.number(sizeField);
        int p = page == null ? firstPage : page;
        int s = size == null ? defaultSize : size;
        if (p < firstPage || s < 1) {
            throw new ApiError("400", pageField + " starts at " + firstPage + " and " + sizeField + " is at least 1.");
        }
        JsonArray list = new JsonArray();
        int from = (p - firstPage) * s;
        for (int i = from; i < Math.min(items.size(), from + s); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add(key, list);
        answer.addProperty("page", p);
        answer.addProperty("totalPages", (items.size() + s - 1) / s);
        answer.addProperty("totalCount", items.size());
        return answer;
    }

    private Sessions.Session loggedIn(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session;
    }
}
