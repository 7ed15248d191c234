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
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The polls and the Q&A of sessions and rooms, from poll-data.json (next to the main data file):
 * a poll's votes (one per user; voting again moves it) and the questions asked, their upvotes
 * (one per user) and answers are kept. Every call needs a log-in. The booths' questions stay
 * BoothCalls': a Q&A call that names no session or room, or a question of a booth, goes there.
 */
final class PollCalls {

    private static final class Option {
        String id;
        String title;
    }

    private static final class Poll {
        String pollId;
        int eventId;
        String moduleType;
        String moduleId;
        String createdBy;
        String question;
        String status;
        String showResults;
        List<Option> options = new ArrayList<>();
        Map<String, String> votes = new LinkedHashMap<>();
    }

    private static final class Question {
        int id;
        int eventId;
        String moduleType;
        String moduleId;
        String userId;
        String question;
        long createdAt;
        Set<String> upvotes = new LinkedHashSet<>();
        List<JsonObject> answers = new ArrayList<>();
    }

    private static final class File {
        List<Poll> polls = new ArrayList<>();
        List<Question> questions = new ArrayList<>();
    }

    private final EventData data;
    private final Sessions sessions;
    private final BoothCalls booths;
    private final File file;
    private int nextQuestionId = 1001;

    PollCalls(EventData data, Sessions sessions, BoothCalls booths) {
        this.data = data;
        this.sessions = sessions;
        this.booths = booths;
        Path main = Paths.get(System.getProperty("stubserver.data", "stubs/server/event-data.json"));
        Path path = (main.getParent() == null ? Paths.get(".") : main.getParent()).resolve("poll-data.json");
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            file = new Gson().fromJson(reader, File.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Question question : file.questions) {
            nextQuestionId = Math.max(nextQuestionId, question.id + 1);
        }
    }

    /**
     * polls: a page (page from 0, limit) of the polls of moduleType/moduleId, newest first; a poll
     * not yet published only for the user who made it. Each poll carries its votes (totalHits and
     * each option's count) and the caller's choice (selectedOptions YES/NO by option id).
     */
    synchronized StubServer.Reply polls(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String moduleType = request.text("moduleType");
        String moduleId = request.text("moduleId");
        List<Poll> shown = new ArrayList<>();
        for (Poll poll : file.polls) {
            if (poll.eventId == session.eventId && poll.moduleType.equals(moduleType) && poll.moduleId.equals(moduleId)
                    && (!"CREATED".equals(poll.status) || poll.createdBy.equals(session.userId))) {
                shown.add(0, poll);
            }
        }
        // The poll search: the polls whose question holds the words searched for.
        String search = request.text("search") == null ? "" : request.text("search").trim().toLowerCase(java.util.Locale.ROOT);
        shown.removeIf(poll -> !poll.question.toLowerCase(java.util.Locale.ROOT).contains(search));
        FeedCalls.Page page = FeedCalls.Page.of(request, 0, 10);
        JsonArray list = new JsonArray();
        for (int i = page.from(); i < page.to(shown.size()); i++) {
            list.add(pollItem(shown.get(i), session.userId));
        }
        JsonObject answer = new JsonObject();
        answer.add("pollList", list);
        answer.addProperty("totalPages", page.total(shown.size()));
        return new StubServer.Reply(answer, shown.size() + " polls.");
    }

    /** polls/vote: the caller chooses optionId of pollId, a poll open for votes; answers the poll. */
    synchronized StubServer.Reply vote(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Poll poll = poll(session, request.text("pollId"));
        if (!"LIVE".equals(poll.status)) {
            throw new ApiError("400", "This poll is not open for votes.");
        }
        String optionId = request.text("optionId");
        if (poll.options.stream().noneMatch(option -> option.id.equals(optionId))) {
            throw new ApiError("400", "This poll has no such option.");
        }
        poll.votes.put(session.userId, optionId);
        return new StubServer.Reply(pollItem(poll, session.userId), "Thank you for voting.");
    }

    /**
     * polls/create: the caller makes a poll, not yet published, in moduleType/moduleId: question
     * (up to 200 characters) and two or more options (up to 30 characters each); answers the poll.
     */
    synchronized StubServer.Reply create(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String question = request.text("question");
        if (question == null || question.trim().isEmpty() || question.trim().length() > 200) {
            throw new ApiError("400", "Write a question of up to 200 characters.");
        }
        List<Option> options = new ArrayList<>();
        com.google.gson.JsonElement given = request.data.get("options");
        if (given != null && given.isJsonArray()) {
            for (com.google.gson.JsonElement title : given.getAsJsonArray()) {
                String text = title.isJsonNull() ? "" : title.getAsString().trim();
                if (text.isEmpty() || text.length() > 30) {
                    throw new ApiError("400", "Each option takes 1 to 30 characters.");
                }
                Option option = new Option();
                option.id = String.valueOf(options.size() + 1);
                option.title = text;
                options.add(option);
            }
        }
        if (options.size() < 2) {
            throw new ApiError("400", "A poll needs two options or more.");
        }
        String moduleType = request.text("moduleType");
        String moduleId = request.text("moduleId");
        if (moduleType == null || moduleId == null) {
            throw new ApiError("400", "Say where the poll is (moduleType and moduleId).");
        }
        Poll poll = new Poll();
        poll.pollId = nextPollId();
        poll.eventId = session.eventId;
        poll.moduleType = moduleType;
        poll.moduleId = moduleId;
        poll.createdBy = session.userId;
        poll.question = question.trim();
        poll.status = "CREATED";
        poll.showResults = "NO";
        poll.options = options;
        file.polls.add(poll);
        return new StubServer.Reply(pollItem(poll, session.userId), "Poll created.");
    }

    private String nextPollId() {
        return String.valueOf(file.polls.stream().mapToInt(p -> Integer.parseInt(p.pollId)).max().orElse(9100) + 1);
    }

    /**
     * polls/action: the maker of pollId publishes it (CREATED to LIVE), ends it (LIVE to ENDED),
     * shares its results with the attendees (an ENDED poll), duplicates it (a new CREATED poll with
     * its question and options, no votes) or removes it; answers the poll (none when removed).
     */
    synchronized StubServer.Reply action(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Poll poll = poll(session, request.text("pollId"));
        if (!poll.createdBy.equals(session.userId)) {
            throw new ApiError("403", "Only the poll's maker can do that.");
        }
        String action = String.valueOf(request.text("action"));
        switch (action) {
            case "PUBLISH":
                requireStatus(poll, "CREATED");
                poll.status = "LIVE";
                break;
            case "END":
                requireStatus(poll, "LIVE");
                poll.status = "ENDED";
                break;
            case "SHARE_RESULTS":
                requireStatus(poll, "ENDED");
                poll.showResults = "YES";
                break;
            case "DUPLICATE":
                Poll copy = new Poll();
                copy.pollId = nextPollId();
                copy.eventId = poll.eventId;
                copy.moduleType = poll.moduleType;
                copy.moduleId = poll.moduleId;
                copy.createdBy = session.userId;
                copy.question = poll.question;
                copy.status = "CREATED";
                copy.showResults = "NO";
                copy.options = new ArrayList<>(poll.options);
                file.polls.add(copy);
                return new StubServer.Reply(pollItem(copy, session.userId), "Poll duplicated.");
            case "REMOVE":
                file.polls.remove(poll);
                JsonObject removed = new JsonObject();
                removed.addProperty("pollId", poll.pollId);
                return new StubServer.Reply(removed, "Poll removed.");
            case "EDIT":
                return edit(poll, request, session);
            default:
                throw new ApiError("400", "action must be PUBLISH, END, SHARE_RESULTS, DUPLICATE or REMOVE.");
        }
        return new StubServer.Reply(pollItem(poll, session.userId), "");
    }

    // --- Editing a poll ---

    /**
     * polls/action EDIT: the maker of a poll not yet published gives it a new question (1 to 200
     * characters) and options (two or more, 1 to 30 characters each); an option keeping its title
     * keeps its id. Answers the poll.
     */
    private StubServer.Reply edit(Poll poll, ApiRequest request, Sessions.Session session) throws ApiError {
        requireStatus(poll, "CREATED");
        String question = request.text("question");
        if (question == null || question.trim().isEmpty() || question.trim().length() > 200) {
            throw new ApiError("400", "Write a question of up to 200 characters.");
        }
        List<Option> options = new ArrayList<>();
        int nextId = poll.options.stream().mapToInt(o -> Integer.parseInt(o.id)).max().orElse(0) + 1;
        com.google.gson.JsonElement given = request.data.get("options");
        if (given != null && given.isJsonArray()) {
            for (com.google.gson.JsonElement title : given.getAsJsonArray()) {
                String text = title.isJsonNull() ? "" : title.getAsString().trim();
                if (text.isEmpty() || text.length() > 30) {
                    throw new ApiError("400", "Each option takes 1 to 30 characters.");
                }
                Option option = new Option();
                for (Option old : poll.options) {
                    if (old.title.equals(text)) {
                        option.id = old.id;
                    }
                }
                if (option.id == null) {
                    option.id = String.valueOf(nextId++);
                }
                option.title = text;
                options.add(option);
            }
        }
        if (options.size() < 2) {
            throw new ApiError("400", "A poll needs two options or more.");
        }
        poll.question = question.trim();
        poll.options = options;
        return new StubServer.Reply(pollItem(poll, session.userId), "Poll saved.");
    }

    // --- end editing a poll ---

    private static void requireStatus(Poll poll, String status) throws ApiError {
        if (!status.equals(poll.status)) {
            throw new ApiError("400", "The poll is " + poll.status + ", not " + status + ".");
        }
    }

    /**
     * qna/questions: the questions of a session or room (moduleType SESSION or ROOMS, moduleId),
     * newest first or, with sort POPULAR, most upvoted first; other calls go to the booths'.
     */
    synchronized StubServer.Reply questions(ApiRequest request) throws ApiError {
        String moduleType = request.text("moduleType");
        if (!"SESSION".equals(moduleType) && !"ROOMS".equals(moduleType)) {
            return booths.questions(request);
        }
        Sessions.Session session = loggedIn(request);
        String moduleId = request.text("moduleId");
        List<Question> shown = new ArrayList<>();
        for (Question question : file.questions) {
            if (question.eventId == session.eventId && question.moduleType.equals(moduleType) && question.moduleId.equals(moduleId)) {
                shown.add(question);
            }
        }
        Comparator<Question> newest = Comparator.comparingLong((Question q) -> q.createdAt).reversed();
        shown.sort("POPULAR".equals(request.text("sort"))
                ? Comparator.comparingInt((Question q) -> q.upvotes.size()).reversed().thenComparing(newest) : newest);
        JsonArray list = new JsonArray();
        for (Question question : shown) {
            list.add(questionItem(question, session.userId));
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", list);
        return new StubServer.Reply(answer, list.size() + " questions.");
    }

    /** qna/ask: the caller asks question in moduleType/moduleId (a session or room; a booth's go to BoothCalls); answers the question. */
    synchronized StubServer.Reply ask(ApiRequest request) throws ApiError {
        if ("BOOTH".equals(request.text("moduleType"))) {
            return booths.ask(request);
        }
        Sessions.Session session = loggedIn(request);
        String text = request.text("question");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("400", "Write a question.");
        }
        String moduleType = request.text("moduleType");
        String moduleId = request.text("moduleId");
        if (moduleType == null || moduleId == null) {
            throw new ApiError("400", "Say where the question is asked (moduleType and moduleId).");
        }
        Question question = new Question();
        question.id = nextQuestionId++;
        question.eventId = session.eventId;
        question.moduleType = moduleType;
        question.moduleId = moduleId;
        question.userId = session.userId;
        question.question = text.trim();
        question.createdAt = System.currentTimeMillis();
        file.questions.add(question);
        return new StubServer.Reply(questionItem(question, session.userId), "Your question was posted.");
    }

    /** qna/upvote: the caller upvotes questionId, or takes the upvote back when given already; a booth's go to BoothCalls. */
    synchronized StubServer.Reply upvote(ApiRequest request) throws ApiError {
        Integer id = request.number("questionId");
        if (id == null || id < 1001) {
            return booths.upvote(request);
        }
        Sessions.Session session = loggedIn(request);
        Question question = question(id);
        if (!question.upvotes.remove(session.userId)) {
            question.upvotes.add(session.userId);
        }
        return new StubServer.Reply(questionItem(question, session.userId), "");
    }

    /** qna/answers: the answers given to a session's or room's questionId, oldest first; a booth's go to BoothCalls. */
    synchronized StubServer.Reply answers(ApiRequest request) throws ApiError {
        Integer id = request.number("questionId");
        if (id == null || id < 1001) {
            return booths.answers(request);
        }
        Question question = question(id);
        JsonArray list = new JsonArray();
        question.answers.forEach(list::add);
        JsonObject answer = new JsonObject();
        answer.addProperty("questionId", question.id);
        answer.add("answers", list);
        return new StubServer.Reply(answer, list.size() + " answers.");
    }

    /** qna/answer: the caller answers a session's or room's questionId; a booth's go to BoothCalls. */
    synchronized StubServer.Reply answer(ApiRequest request) throws ApiError {
        Integer id = request.number("questionId");
        if (id == null || id < 1001) {
            return booths.answer(request);
        }
        Sessions.Session session = loggedIn(request);
        Question question = question(id);
        String text = request.text("answer");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("400", "The answer is empty.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("id", question.answers.size() + 1);
        answer.addProperty("userId", session.userId);
        answer.addProperty("answer", text.trim());
        answer.addProperty("action", request.number("action"));
        question.answers.add(answer);
        return new StubServer.Reply(answer.deepCopy(), "Answer posted.");
    }

    private JsonObject pollItem(Poll poll, String userId) {
        JsonObject item = new JsonObject();
        item.addProperty("pollId", poll.pollId);
        item.addProperty("pollQuestion", poll.question);
        item.addProperty("pollStatus", poll.status);
        item.addProperty("totalHits", poll.votes.size());
        item.addProperty("isShowPollReuslt", poll.showResults);
        JsonArray options = new JsonArray();
        JsonObject selected = new JsonObject();
        for (Option option : poll.options) {
            JsonObject row = new JsonObject();
            row.addProperty("id", option.id);
            row.addProperty("title", option.title);
            row.addProperty("count", poll.votes.values().stream().filter(option.id::equals).count());
            options.add(row);
            if (poll.votes.containsKey(userId)) {
                selected.addProperty(option.id, option.id.equals(poll.votes.get(userId)) ? "YES" : "NO");
            }
        }
        item.add("option", options);
        item.add("selectedOptions", selected);
        return item;
    }

    private JsonObject questionItem(Question question, String userId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", question.id);
        item.addProperty("moduleType", question.moduleType);
        item.addProperty("moduleId", question.moduleId);
        item.addProperty("question", question.question);
        EventData.User asker = data.user(question.userId);
        item.addProperty("userName", asker == null ? "" : asker.firstName + " " + asker.lastName);
        item.addProperty("upvoteCount", question.upvotes.size());
        item.addProperty("isUpvoted", question.upvotes.contains(userId));
        item.addProperty("answerCount", question.answers.size());
        return item;
    }

    private Poll poll(Sessions.Session session, String pollId) throws ApiError {
        for (Poll poll : file.polls) {
            if (poll.eventId == session.eventId && poll.pollId.equals(pollId)) {
                return poll;
            }
        }
        throw new ApiError("404", "No such poll.");
    }

    private Question question(Integer id) throws ApiError {
        for (Question question : file.questions) {
            if (id != null && question.id == id) {
                return question;
            }
        }
        throw new ApiError("404", "No such question.");
    }

    private Sessions.Session loggedIn(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session;
    }
}
