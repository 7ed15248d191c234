package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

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
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the event platform's API server: the booth calls. The booths of the event (from
 * event-data.json) with their profiles and Q&A questions from booth-data.json, next to it, and the
 * server's own state: each user's bookmarks, each user's rating of a booth, the views of each
 * booth's profile (its analytics) and the answers given to questions. The calls that change
 * something, and the analytics of a booth, need a logged-in user, taken from the access token.
 */
final class BoothCalls {

    private static final class Profile {
        int id;
        JsonObject details;
    }

    private static final class Question {
        int id;
        int eventId;
        String moduleType;
        String moduleId;
        String userId;
        String question;
        final List<JsonObject> answers = new ArrayList<>();
        final Set<String> upvotes = new LinkedHashSet<>();
    }

    private static final class File {
        List<JsonObject> profiles = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
    }

    private final EventData data;
    private final Sessions sessions;
    private final Map<Integer, JsonObject> profiles = new HashMap<>();
    private final List<Question> questions;
    /** Per user: the bookmarked modules, as "TYPE:id". */
    private final Map<String, Set<String>> bookmarks = new HashMap<>();
    /** Per booth: each user's rating. */
    private final Map<Integer, Map<String, Integer>> ratings = new HashMap<>();
    /** Per booth: the users who shared their contact details with it. */
    private final Map<Integer, Set<String>> sharedContacts = new HashMap<>();
    /** The attendees whose badges each booth's members scanned (leads), by booth id. */
    private final Map<Integer, Set<String>> leads = new HashMap<>();
    /** Per booth: who viewed its profile, one entry per view, oldest first. */
    private final Map<Integer, List<String>> profileViews = new HashMap<>();

    BoothCalls(EventData data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
        Path main = Paths.get(System.getProperty("stubserver.data", "stubs/server/event-data.json"));
        Path file = (main.getParent() == null ? Paths.get(".") : main.getParent()).resolve("booth-data.json");
        File content;
        try (Reader reader = Files.newBufferedReader(file, StandardCharsets.UTF_8)) {
            content = new Gson().fromJson(reader, File.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonObject profile : content.profiles) {
            profiles.put(profile.get("id").getAsInt(), profile);
        }
        questions = content.questions;
    }

    /**
     * exhibitors: a page (currentPage from 0, limit) of the event's booths, of categoryList if given,
     * with one of tagList's tags if given, whose name holds search (ignoring case) if given, and, with a moduleId (a speaker's or
     * team member's user id), only the booths that have them.
     */
    synchronized StubServer.Reply exhibitors(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        int eventId = session != null ? session.eventId : data.defaultEventId();
        List<String> categories = texts(request.data.get("categoryList"));
        String memberId = request.data.has("moduleId") && !request.data.get("moduleId").isJsonNull()
                ? request.data.get("moduleId").getAsString() : "";
        String search = request.text("search") == null ? "" : request.text("search").trim().toLowerCase(java.util.Locale.ROOT);
        JsonArray all = new JsonArray();
        for (EventData.Booth booth : data.booths(eventId)) {
            JsonObject profile = profile(booth, session);
            if ((categories.isEmpty() || categories.contains(text(profile, "category")))
                    && (memberId.isEmpty() || booth.memberIds.contains(memberId))
                    && booth.name.toLowerCase(java.util.Locale.ROOT).contains(search)
                    && hasAnyTag(profile, texts(request.data.get("tagList")))) {
                all.add(profile);
            }
        }
        JsonObject page = page(all, request, "exhibitors");
        return new StubServer.Reply(page, all.size() + " booths.");
    }

    /** Whether the booth's profile has one of the tags (comma-separated in its "tags"), or none are asked for. */
    private static boolean hasAnyTag(JsonObject profile, List<String> tags) {
        if (tags.isEmpty()) {
            return true;
        }
        String own = text(profile, "tags");
        for (String tag : own == null ? new String[0] : own.split(",")) {
            if (tags.contains(tag.trim())) {
                return true;
            }
        }
        return false;
    }

    /** exhibitor/profile: the booth exhibitorId's profile; each fetch counts as a view of it. */
    synchronized StubServer.Reply profile(ApiRequest request) throws ApiError {
        EventData.Booth booth = booth(request.number("exhibitorId"));
        Sessions.Session session = sessions.find(request.token);
        profileViews.computeIfAbsent(booth.id, id -> new ArrayList<>())
                .add(session != null && session.userId != null ? session.userId : "visitor");
        return new StubServer.Reply(profile(booth, session), booth.name + ".");
    }

    /** exhibitor/team-members: a page of the booth exhibitorId's members, bookmarked ones marked. */
    synchronized StubServer.Reply teamMembers(ApiRequest request) throws ApiError {
        EventData.Booth booth = booth(request.number("exhibitorId"));
        Sessions.Session session = sessions.find(request.token);
        JsonArray members = new JsonArray();
        for (String userId : booth.memberIds) {
            EventData.User user = data.user(userId);
            if (user == null) {
                continue;
            }
            JsonObject member = new JsonObject();
            member.addProperty("userId", user.id);
            member.addProperty("firstName", user.firstName);
            member.addProperty("lastName", user.lastName);
            member.addProperty("email", user.email);
            member.addProperty("designation", user.designation);
            member.addProperty("organisationName", user.organisationName);
            member.add("profilePictures", user.profilePictures);
            member.addProperty("exhibitorId", String.valueOf(booth.id));
            member.addProperty("timezone", user.timeZone);
            member.addProperty("isOnline", sessions.loggedIn(user.id));
            member.addProperty("isBookmark", bookmarked(session, "ATTENDEE", user.id));
            members.add(member);
        }
        return new StubServer.Reply(page(members, request, "members"), members.size() + " team members.");
    }

    /** The user's bookmarks ("TYPE:id"), which the bookmark calls change and the bookmark lists read. */
    synchronized Set<String> bookmarksOf(String userId) {
        return bookmarks.computeIfAbsent(userId, id -> new LinkedHashSet<>());
    }

    /** bookmark/add: the logged-in user bookmarks moduleId of moduleType (a booth, speaker, attendee). */
    synchronized StubServer.Reply addBookmark(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        String module = module(request);
        boolean added = bookmarks.computeIfAbsent(userId, id -> new LinkedHashSet<>()).add(module);
        JsonObject answer = new JsonObject();
        answer.addProperty("moduleId", request.text("moduleId"));
        answer.addProperty("moduleType", request.text("moduleType"));
        answer.addProperty("isBookmark", true);
        return new StubServer.Reply(answer, added ? "Bookmarked." : "It was bookmarked already.");
    }

    /** bookmark/remove: the logged-in user's bookmark of moduleId of moduleType goes. */
    synchronized StubServer.Reply removeBookmark(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        String module = module(request);
        Set<String> mine = bookmarks.get(userId);
        if (mine == null || !mine.remove(module)) {
            throw new ApiError("404", "There is no such bookmark to remove.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("moduleId", request.text("moduleId"));
        answer.addProperty("moduleType", request.text("moduleType"));
        answer.addProperty("isBookmark", false);
        return new StubServer.Reply(answer, "Bookmark removed.");
    }

    /** exhibitor/rating: the logged-in user rates the booth typeId from 1 to 5 (again replaces). */
    synchronized StubServer.Reply rate(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        Integer rating = request.number("rating");
        if (rating == null || rating < 1 || rating > 5) {
            throw new ApiError("400", "A rating goes from 1 to 5.");
        }
        String typeId = request.text("typeId");
        EventData.Booth booth;
        try {
            booth = booth(typeId == null ? null : Integer.valueOf(typeId.trim()));
        } catch (NumberFormatException e) {
            throw new ApiError("400", "typeId must be a booth's id.");
        }
        ratings.computeIfAbsent(booth.id, id -> new HashMap<>()).put(userId, rating);
        JsonObject answer = new JsonObject();
        answer.addProperty("rating", rating);
        return new StubServer.Reply(answer, "Thank you for rating " + booth.name + ".");
    }

    /**
     * qna/questions: the questions asked at the caller's event (with moduleType BOOTH and moduleId,
     * at that booth alone), each with its answer count.
     */
    synchronized StubServer.Reply questions(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        int eventId = session != null ? session.eventId : data.defaultEventId();
        String moduleType = request.text("moduleType");
        JsonArray list = new JsonArray();
        for (Question question : questions) {
            if (question.eventId == eventId && (moduleType == null
                    || (moduleType.equals(question.moduleType) && question.moduleId.equals(request.text("moduleId"))))) {
                list.add(questionItem(question, session == null ? null : session.userId));
            }
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", list);
        return new StubServer.Reply(answer, list.size() + " questions.");
    }

    /** qna/ask at a booth (moduleType BOOTH, moduleId the booth's id): the logged-in user's question, kept on that booth. */
    synchronized StubServer.Reply ask(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        String text = request.text("question");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("400", "Write a question.");
        }
        EventData.Booth booth = booth(request.number("moduleId"));
        Question question = new Question();
        question.id = questions.stream().mapToInt(q -> q.id).max().orElse(0) + 1;
        question.eventId = booth.eventId;
        question.moduleType = "BOOTH";
        question.moduleId = String.valueOf(booth.id);
        question.userId = userId;
        question.question = text.trim();
        questions.add(question);
        return new StubServer.Reply(questionItem(question, userId), "Your question was posted.");
    }

    /** qna/upvote of a booth's questionId: the logged-in user upvotes it, or takes the upvote back when given already. */
    synchronized StubServer.Reply upvote(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        Question question = question(request.number("questionId"));
        if (!question.upvotes.remove(userId)) {
            question.upvotes.add(userId);
        }
        return new StubServer.Reply(questionItem(question, userId), "");
    }

    private static JsonObject questionItem(Question question, String userId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", question.id);
        item.addProperty("moduleType", question.moduleType);
        item.addProperty("moduleId", question.moduleId);
        item.addProperty("question", question.question);
        item.addProperty("answerCount", question.answers.size());
        item.addProperty("upvoteCount", question.upvotes.size());
        item.addProperty("isUpvoted", question.upvotes.contains(userId));
        return item;
    }

    /** qna/answers: the answers given to questionId, oldest first. */
    synchronized StubServer.Reply answers(ApiRequest request) throws ApiError {
        Question question = question(request.number("questionId"));
        JsonArray list = new JsonArray();
        question.answers.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("questionId", question.id);
        answer.add("answers", list);
        return new StubServer.Reply(answer, list.size() + " answers.");
    }

    /** qna/answer: the logged-in user answers questionId; the answer is kept. */
    synchronized StubServer.Reply answer(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        Question question = question(request.number("questionId"));
        String text = request.text("answer");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("400", "The answer is empty.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", question.answers.size() + 1);
        answer.addProperty("userId", userId);
        answer.addProperty("answer", text.trim());
        answer.addProperty("action", request.number("action"));
        question.answers.add(answer);
        return new StubServer.Reply(answer.deepCopy(), "Answer posted.");
    }

    /** exhibitor/share-details: the logged-in user shares their contact details with exhibitorId. */
    synchronized StubServer.Reply shareDetails(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        EventData.Booth booth = booth(request.number("exhibitorId"));
        boolean added = sharedContacts.computeIfAbsent(booth.id, id -> new LinkedHashSet<>()).add(userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("exhibitorId", booth.id);
        return new StubServer.Reply(answer, added ? "Your contact details were shared with " + booth.name + "."
                : "You had shared your contact details with " + booth.name + " already.");
    }

    /** exhibitor/analytics: the counters and viewers of the logged-in member's booth. */
    synchronized StubServer.Reply analytics(ApiRequest request) throws ApiError {
        EventData.Booth booth = memberBooth(request);
        List<String> views = profileViews.getOrDefault(booth.id, new ArrayList<>());
        JsonArray rows = new JsonArray();
        for (String viewer : views) {
            JsonObject row = new JsonObject();
            row.addProperty("userId", viewer);
            row.addProperty("action", "PROFILE_VIEW");
            rows.add(row);
        }
        JsonObject answer = page(rows, request, "analytics");
        answer.addProperty("profileViewCount", views.size());
        answer.addProperty("profileDownloadCount", 0);
        answer.addProperty("chatCount", 0);
        answer.addProperty("meetingCount", 0);
        answer.addProperty("ctaCount", 0);
        answer.addProperty("imageViewCount", 0);
        answer.addProperty("videoViewCount", 0);
        answer.addProperty("businessCount", sharedContacts.getOrDefault(booth.id, new LinkedHashSet<>()).size());
        answer.addProperty("loungeMeetingCount", 0);
        answer.addProperty("leadsScanned", leads.getOrDefault(booth.id, new LinkedHashSet<>()).size());
        return new StubServer.Reply(answer, "Analytics of " + booth.name + ".");
    }

    /** exhibitor/analytics/active-users: the distinct users who viewed the member's booth. */
    synchronized StubServer.Reply activeUsers(ApiRequest request) throws ApiError {
        EventData.Booth booth = memberBooth(request);
        JsonArray users = new JsonArray();
        for (String viewer : new LinkedHashSet<>(profileViews.getOrDefault(booth.id, new ArrayList<>()))) {
            EventData.User user = data.user(viewer);
            JsonObject item = new JsonObject();
            item.addProperty("userId", viewer);
            item.addProperty("name", user == null ? viewer : user.firstName + " " + user.lastName);
            users.add(item);
        }
        return new StubServer.Reply(page(users, request, "users"), users.size() + " active users.");
    }

    /** exhibitor/analytics/download: where the member's booth's report can be fetched. */
    synchronized StubServer.Reply download(ApiRequest request) throws ApiError {
        EventData.Booth booth = memberBooth(request);
        JsonObject answer = new JsonObject();
        answer.addProperty("directDownload", reportAddress.get() + "analytics/booth-" + booth.id + "-views-"
                + profileViews.getOrDefault(booth.id, new ArrayList<>()).size() + ".csv");
        return new StubServer.Reply(answer, "The report of " + booth.name + " is ready.");
    }

    /** Where the analytics reports are fetched (the server's /reports/ address, set when it starts). */
    java.util.function.Supplier<String> reportAddress = () -> "";

    /**
     * GET /reports/analytics/booth-ID-views-N.csv: the booth's profile views as CSV (one row per
     * view: the viewer and the action), as the download call names it.
     */
    synchronized void handleReport(com.sun.net.httpserver.HttpExchange exchange) throws IOException {
        java.util.regex.Matcher name = java.util.regex.Pattern.compile(".*/booth-(\\d+)-views-\\d+\\.csv")
                .matcher(exchange.getRequestURI().getPath());
        byte[] body = new byte[0];
        int status = 404;
        if ("GET".equals(exchange.getRequestMethod()) && name.matches()) {
            StringBuilder csv = new StringBuilder("userId,action\n");
            for (String viewer : profileViews.getOrDefault(Integer.valueOf(name.group(1)), new ArrayList<>())) {
                csv.append(viewer).append(",PROFILE_VIEW\n");
            }
            body = csv.toString().getBytes(StandardCharsets.UTF_8);
            status = 200;
            exchange.getResponseHeaders().set("Content-Type", "text/csv");
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** exhibitor/analytics/exhibitors: the booths of the event the member can see analytics of. */
    synchronized StubServer.Reply analyticsExhibitors(ApiRequest request) throws ApiError {
        EventData.Booth booth = memberBooth(request);
        String badge = request.text("qrCodeHash");
        if (badge != null) {
            return scanLead(booth, badge.trim());
        }
        JsonArray list = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("exhibitorId", booth.id);
        item.addProperty("name", booth.name);
        item.addProperty("isShowAnalytics", booth.isShowAnalytics);
        list.add(item);
        JsonObject answer = new JsonObject();
        answer.add("exhibitors", list);
        return new StubServer.Reply(answer, "1 booth.");
    }

    /**
     * The same call with qrCodeHash (the text of an attendee's badge, which holds the attendee's
     * qrCodeHash at the booth's event, as navigation gives it) captures that attendee as a lead of
     * the member's booth: {userId}, counted once in the booth's leadsScanned.
     */
    private StubServer.Reply scanLead(EventData.Booth booth, String badge) throws ApiError {
        EventData.User attendee = data.userByBadge(badge, booth.eventId);
        if (attendee == null) {
            throw new ApiError("404", "This badge belongs to no known attendee.");
        }
        boolean added = leads.computeIfAbsent(booth.id, id -> new LinkedHashSet<>()).add(attendee.id);
        JsonObject answer = new JsonObject();
        answer.addProperty("userId", attendee.id);
        answer.addProperty("exhibitorId", booth.id);
        String name = (attendee.firstName + " " + (attendee.lastName == null ? "" : attendee.lastName)).trim();
        return new StubServer.Reply(answer, added ? "Lead captured: " + name + "." : name + " is already one of your leads.");
    }

    private JsonObject profile(EventData.Booth booth, Sessions.Session session) {
        JsonObject profile = profiles.containsKey(booth.id) ? profiles.get(booth.id).deepCopy() : new JsonObject();
        profile.remove("id");
        profile.addProperty("exhibitorId", String.valueOf(booth.id));
        profile.addProperty("name", booth.name);
        profile.addProperty("profileImg", booth.logo);
        profile.addProperty("isBookmark", bookmarked(session, "EXHIBITOR", String.valueOf(booth.id)));
        Map<String, Integer> boothRatings = ratings.getOrDefault(booth.id, new LinkedHashMap<>());
        double average = boothRatings.values().stream().mapToInt(Integer::intValue).average().orElse(0);
        profile.addProperty("rating", String.format(java.util.Locale.ROOT, "%.1f", average));
        return profile;
    }

    boolean bookmarked(Sessions.Session session, String type, String id) {
        if (session == null || session.userId == null) {
            return false;
        }
        Set<String> mine = bookmarks.get(session.userId);
        return mine != null && mine.contains(type + ":" + id);
    }

    private String userOf(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session.userId;
    }

    private EventData.Booth memberBooth(ApiRequest request) throws ApiError {
        String userId = userOf(request);
        EventData.Booth booth = data.boothOf(userId, sessions.find(request.token).eventId);
        if (booth == null) {
            throw new ApiError("403", "Exhibitor Central is for the members of a booth.");
        }
        return booth;
    }

    private EventData.Booth booth(Integer id) throws ApiError {
        if (id == null) {
            throw new ApiError("400", "Which booth? exhibitorId is missing.");
        }
        for (EventData.Event event : data.events()) {
            for (EventData.Booth booth : data.booths(event.id)) {
                if (booth.id == id) {
                    return booth;
                }
            }
        }
        throw new ApiError("404", "There is no booth " + id + ".");
    }

    private Question question(Integer id) throws ApiError {
        if (id == null) {
            throw new ApiError("400", "Which question? questionId is missing.");
        }
        for (Question question : questions) {
            if (question.id == id) {
                return question;
            }
        }
        throw new ApiError("404", "There is no question " + id + ".");
    }

    private static String module(ApiRequest request) throws ApiError {
        String type = request.text("moduleType");
        String id = request.text("moduleId");
        if (type == null || id == null || type.trim().isEmpty() || id.trim().isEmpty()) {
            throw new ApiError("400", "A bookmark needs moduleType and moduleId.");
        }
        return type.trim().toUpperCase(java.util.Locale.ROOT) + ":" + id.trim();
    }

    /** The page currentPage (from 0) of limit items (10 when not given) under name, with totalPages. */
    private static JsonObject page(JsonArray all, ApiRequest request, String name) throws ApiError {
        Integer pageNumber = request.number("currentPage");
        Integer limit = request.number("limit");
        int size = limit == null || limit < 1 ? 10 : limit;
        int first = (pageNumber == null || pageNumber < 0 ? 0 : pageNumber) * size;
        JsonArray page = new JsonArray();
        for (int i = first; i < Math.min(all.size(), first + size); i++) {
            page.add(all.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add(name, page);
        answer.addProperty("totalPages", (all.size() + size - 1) / size);
        return answer;
    }

    private static String text(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static List<String> texts(JsonElement value) {
        List<String> texts = new ArrayList<>();
        if (value != null && value.isJsonArray()) {
            value.getAsJsonArray().forEach(item -> texts.add(item.getAsString()));
        }
        return texts;
    }

    /**
     * exhibitor/save: the logged-in member's booth (one its members may manage) keeps what is
     * given of its shortDescription (150 characters at most), description (1000) and multipleFile
     * (its brochures, a JSON array as text), which its profile then shows, and, when profileImg
     * names an upload, that file as its logo.
     */
    synchronized StubServer.Reply saveBooth(ApiRequest request) throws ApiError {
        EventData.Booth booth = managedBooth(request);
        String shortDescription = request.text("shortDescription");
        String description = request.text("description");
        if ((shortDescription != null && shortDescription.length() > 150) || (description != null && description.length() > 1000)) {
            throw new ApiError("400", "The short description takes 150 characters at most, the long one 1000.");
        }
        String files = request.text("multipleFile");
        if (files != null && !JsonParser.parseString(files).isJsonArray()) {
            throw new ApiError("400", "multipleFile is a list of files.");
        }
        JsonObject profile = profiles.computeIfAbsent(booth.id, id -> new JsonObject());
        if (shortDescription != null) {
            profile.addProperty("shortDescription", shortDescription);
        }
        if (description != null) {
            profile.addProperty("description", description);
        }
        if (files != null) {
            profile.addProperty("multipleFile", files);
        }
        String logo = request.text("profileImg");
        if (logo != null && !logo.trim().isEmpty()) {
            booth.logo = logo.trim();
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("exhibitorId", booth.id);
        return new StubServer.Reply(answer, "The information of " + booth.name + " was saved.");
    }

    /**
     * exhibitor/product/save: the product at position (from 0) of the managed booth's productImages
     * (JSON text in its profile) gets the link given; its image stays.
     */
    synchronized StubServer.Reply saveProduct(ApiRequest request) throws ApiError {
        EventData.Booth booth = managedBooth(request);
        Integer position = request.number("position");
        JsonObject profile = profiles.computeIfAbsent(booth.id, id -> new JsonObject());
        String text = text(profile, "productImages");
        JsonArray products = text == null || text.isEmpty() ? new JsonArray() : JsonParser.parseString(text).getAsJsonArray();
        if (position == null || position < 0 || position >= products.size()) {
            throw new ApiError("404", booth.name + " has no product at position " + position + ".");
        }
        JsonObject product = products.get(position).getAsJsonObject();
        product.addProperty("link", request.text("link"));
        profile.addProperty("productImages", products.toString());
        return new StubServer.Reply(product.deepCopy(), "The product was saved.");
    }

    /** The logged-in member's booth, when its members may manage its profile (isManageProfile 1). */
    private EventData.Booth managedBooth(ApiRequest request) throws ApiError {
        EventData.Booth booth = memberBooth(request);
        if (!Integer.valueOf(1).equals(booth.isManageProfile)) {
            throw new ApiError("403", "The profile of " + booth.name + " is not managed by its members.");
        }
        return booth;
    }
}
