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
import java.util.List;
import java.util.Locale;

/**
 * Stand-in for the event platform's API server: contests, the event feed and notifications, read
 * from feed-data.json (next to the main data file) and kept in the server's state from then on.
 * Posts are feed posts or a contest's entries; each contest also has a post of its own whose
 * comments are its responses. Posting, liking, answering and deleting change that state; a like
 * or a comment on someone else's post becomes a notification for its author. Every call needs a
 * log-in and works in the event of the caller's session. Feed and notification pages count from 1,
 * contest pages from 0 (as the contest list asks for them).
 */
final class FeedCalls {

    static final class Comment {
        String id;
        String userId;
        String parentId;
        String comment;
        int minutesAgo;
        List<String> likes = new ArrayList<>();
        transient long createdAt;
    }

    static final class Post {
        String id;
        int eventId;
        /** Null for a contest's own post, which the organiser wrote. */
        String userId;
        String contestId;
        String feedType;
        String text;
        String image;
        String video;
        int minutesAgo;
        List<String> likes = new ArrayList<>();
        List<Comment> comments = new ArrayList<>();
        /** Who marked the post "interested". */
        List<String> interested = new ArrayList<>();
        transient long createdAt;
        /** A POLLS post's options, and each voter's option (its index) by user id. */
        List<String> pollOptions = new ArrayList<>();
        java.util.Map<String, Integer> votes = new java.util.HashMap<>();
    }

    static final class Contest {
        String id;
        int eventId;
        String contestName;
        String contestType;
        String status;
        String description;
        String feedId;
        int isAttendeeCanComment;
        int isAttachmentMandatory;
        List<String> multipleFile = new ArrayList<>();
        /** A quiz contest's questions, each with its options and the right one. */
        List<QuizQuestion> questions = new ArrayList<>();
    }

    static final class QuizQuestion {
        String id;
        String question;
        List<String> options = new ArrayList<>();
        String answer;
    }

    static final class Notification {
        String id;
        int eventId;
        /** Null for a notification to everyone at the event. */
        String userId;
        String title;
        String message;
        int minutesAgo;
        List<String> readBy = new ArrayList<>();
        transient long createdAt;
    }

    private static final class File {
        List<Post> posts = new ArrayList<>();
        List<Contest> contests = new ArrayList<>();
        List<Notification> notifications = new ArrayList<>();
        /** The reasons a post can be reported for. */
        List<String> reportReasons = new ArrayList<>();
        /** The previews of the web addresses the server knows, by address. */
        java.util.Map<String, JsonObject> linkPreviews = new java.util.HashMap<>();
    }

    /** The bytes put at a signed upload address, by stored name (null for a name not handed out). */
    java.util.function.Function<String, byte[]> uploads = name -> null;

    /** The reports of each post: by post id, the reason each user gave (by user id). */
    private final java.util.Map<String, java.util.Map<String, String>> reports = new java.util.HashMap<>();

    private final EventData data;
    private final Sessions sessions;
    private final File file;
    private int nextId = 1;

    FeedCalls(EventData data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
        Path mainFile = Paths.get(System.getProperty("stubserver.data", "stubs/server/event-data.json"));
        Path path = (mainFile.getParent() != null ? mainFile.getParent() : Paths.get(".")).resolve("feed-data.json");
        try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
            file = new Gson().fromJson(reader, File.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        long now = System.currentTimeMillis();
        for (Post post : file.posts) {
            post.createdAt = now - post.minutesAgo * 60_000L;
            for (Comment comment : post.comments) {
                comment.createdAt = now - comment.minutesAgo * 60_000L;
            }
        }
        for (Notification notification : file.notifications) {
            notification.createdAt = now - notification.minutesAgo * 60_000L;
        }
    }

    // ---- the feed ----

    /** Creates a post with the text feedComment (a DISCUSSION) in the caller's event. */
    synchronized StubServer.Reply createPost(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String text = request.text("feedComment");
        String media = request.text("media");
        if (media != null) {
            return createMediaPost(session, text, media, request.text("feedType"));
        }
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("400", "Write something to post.");
        }
        Post post = new Post();
        post.id = "post-new-" + nextId++;
        post.eventId = session.eventId;
        post.userId = session.userId;
        post.feedType = "LINKS".equals(request.text("feedType")) ? "LINKS" : "DISCUSSION";
        post.text = text.trim();
        post.createdAt = System.currentTimeMillis();
        file.posts.add(post);
        return new StubServer.Reply(feedsItem(post, session.userId), "Your post is live.");
    }

    /** A PHOTO or VIDEO post of an uploaded file (media, its stored name), with its text if any. */
    private StubServer.Reply createMediaPost(Sessions.Session session, String text, String media, String feedType) throws ApiError {
        if (!"PHOTO".equals(feedType) && !"VIDEO".equals(feedType)) {
            throw new ApiError("400", "A post with a file is a PHOTO or a VIDEO.");
        }
        byte[] bytes = uploads.apply(media);
        if (bytes == null || bytes.length == 0) {
            throw new ApiError("400", "The file " + media + " was not uploaded.");
        }
        Post post = new Post();
        post.id = "post-new-" + nextId++;
        post.eventId = session.eventId;
        post.userId = session.userId;
        post.feedType = feedType;
        post.text = text == null ? "" : text.trim();
        if (feedType.equals("PHOTO")) {
            post.image = media;
        } else {
            post.video = media;
        }
        post.createdAt = System.currentTimeMillis();
        file.posts.add(post);
        return new StubServer.Reply(feedsItem(post, session.userId), "Your post is live.");
    }

    /**
     * A page (page from 1, limit) of the feed posts of the caller's event, newest first: not a
     * contest's entries or its own post; those whose text or author holds search, of feedType if given.
     */
    synchronized StubServer.Reply feedList(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Page page = Page.of(request, 1, 10);
        String search = request.text("search") == null ? "" : request.text("search").trim().toLowerCase(Locale.ROOT);
        String feedType = request.text("feedType");
        List<Post> found = new ArrayList<>();
        for (Post post : file.posts) {
            boolean contestPost = post.contestId != null
                    || file.contests.stream().anyMatch(c -> post.id.equals(c.feedId));
            EventData.User author = post.userId == null ? null : data.user(post.userId);
            String haystack = (post.text + " " + (author == null ? "" : author.firstName + " " + author.lastName)).toLowerCase(Locale.ROOT);
            if (post.eventId == session.eventId && !contestPost && haystack.contains(search)
                    && (feedType == null || feedType.equalsIgnoreCase(post.feedType))) {
                found.add(post);
            }
        }
        found.sort(Comparator.comparingLong((Post p) -> p.createdAt).reversed());
        JsonArray feeds = new JsonArray();
        for (int i = page.from(); i < page.to(found.size()); i++) {
            feeds.add(feedsItem(found.get(i), session.userId));
        }
        JsonObject answer = new JsonObject();
        answer.add("feeds", feeds);
        answer.addProperty("totalPages", page.total(found.size()));
        return new StubServer.Reply(answer, "");
    }

    /** Likes the post feedId, or its comment commentId (a response contest's response); a second like by the same user counts once. */
    synchronized StubServer.Reply likeFeed(ApiRequest request) throws ApiError {
        if ("NO".equalsIgnoreCase(request.text("isLike"))) {
            return unlikeFeed(request);
        }
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        List<String> likes = likesOf(post, request.text("commentId"));
        if (!likes.contains(session.userId)) {
            likes.add(session.userId);
            notifyAuthor(post.userId, session, "liked your post");
        }
        JsonObject like = new JsonObject();
        like.addProperty("feedId", post.id);
        like.addProperty("likeCount", likes.size());
        like.addProperty("isLiked", "YES");
        return new StubServer.Reply(like, "Liked.");
    }

    /** Takes the user's like of the post feedId (or of its comment commentId) back (isLike NO); what the user does not like stays as it is. */
    synchronized StubServer.Reply unlikeFeed(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        List<String> likes = likesOf(post, request.text("commentId"));
        likes.remove(session.userId);
        JsonObject like = new JsonObject();
        like.addProperty("feedId", post.id);
        like.addProperty("likeCount", likes.size());
        like.addProperty("isLiked", "NO");
        return new StubServer.Reply(like, "Unliked.");
    }

    /** Who likes the post, or its comment commentId. */
    private static List<String> likesOf(Post post, String commentId) throws ApiError {
        if (commentId == null) {
            return post.likes;
        }
        Comment comment = comment(post, commentId);
        if (comment == null) {
            throw new ApiError("404", "There is no comment " + commentId + " on this post.");
        }
        return comment.likes;
    }

    /**
     * A page (page from 1, limit) of the users who liked the post (or contest entry) feedId, or the
     * response contest's response that the likers sheet names by its own id.
     */
    synchronized StubServer.Reply postLikes(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String id = request.text("feedId");
        List<String> likers = null;
        for (Post post : file.posts) {
            Comment response = post.eventId == session.eventId && id != null ? comment(post, id) : null;
            likers = response != null ? response.likes : likers;
        }
        likers = likers != null ? likers : post(session, id).likes;
        Page page = Page.of(request, 1, 20);
        JsonArray users = new JsonArray();
        for (int i = page.from(); i < page.to(likers.size()); i++) {
            users.add(user(likers.get(i)));
        }
        JsonObject likes = new JsonObject();
        likes.add("likesList", users);
        likes.addProperty("totalPages", page.total(likers.size()));
        return new StubServer.Reply(likes, "");
    }

    /** A page of the comments on the post feedId (not the replies), oldest first. */
    synchronized StubServer.Reply comments(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        return new StubServer.Reply(thread(post, null, Page.of(request, 1, 20), session.userId), "");
    }

    /**
     * The comments on the contest entry feedId (on a response contest's post, the replies to its
     * response commentId), a page of them, each followed by the replies to it (and theirs), oldest first.
     */
    synchronized StubServer.Reply contestComments(ApiRequest request) throws ApiError {
        JsonObject thread = thread(request).data.getAsJsonObject();
        Sessions.Session session = loggedIn(request);
        thread.add("comments", withReplies(post(session, request.text("feedId")), thread.getAsJsonArray("comments"), session.userId));
        return new StubServer.Reply(thread, "");
    }

    /** The comments, each followed by all the replies to it. */
    private JsonArray withReplies(Post post, JsonArray comments, String viewerId) {
        JsonArray all = new JsonArray();
        for (int i = 0; i < comments.size(); i++) {
            all.add(comments.get(i));
            String id = comments.get(i).getAsJsonObject().get("id").getAsString();
            all.addAll(withReplies(post, thread(post, id, new Page(0, post.comments.size()), viewerId).getAsJsonArray("comments"), viewerId));
        }
        return all;
    }

    /** Adds the caller's comment feedComment to the post feedId (a reply when commentId names one of its comments); answers the thread it joined. */
    synchronized StubServer.Reply commentOnFeed(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        String text = request.text("feedComment");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("400", "Write something to comment.");
        }
        String parentId = request.text("commentId");
        if (parentId != null && comment(post, parentId) == null) {
            throw new ApiError("404", "There is no comment " + parentId + " on this post.");
        }
        Comment comment = new Comment();
        comment.id = "comment-new-" + nextId++;
        comment.userId = session.userId;
        comment.parentId = parentId;
        comment.comment = text.trim();
        comment.createdAt = System.currentTimeMillis();
        post.comments.add(comment);
        notifyAuthor(post.userId, session, "commented on your post");
        return new StubServer.Reply(thread(post, parentId, Page.of(request, 1, 20), session.userId), "Your comment is posted.");
    }

    /** The comments on the post feedId, or the replies to its comment commentId. */
    synchronized StubServer.Reply thread(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        String commentId = request.text("commentId");
        if (commentId != null && comment(post, commentId) == null) {
            throw new ApiError("404", "There is no comment " + commentId + " on this post.");
        }
        return new StubServer.Reply(thread(post, commentId, Page.of(request, 1, 20), session.userId), "");
    }

    // ---- contests ----

    /** A page (page from 0, limit) of the event's contests of contestType and status ("" for all). */
    synchronized StubServer.Reply contests(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String type = request.text("contestType");
        String status = request.text("status");
        List<Contest> found = new ArrayList<>();
        for (Contest contest : file.contests) {
            if (contest.eventId == session.eventId
                    && (type == null || type.isEmpty() || contest.contestType.equalsIgnoreCase(type))
                    && (status == null || status.isEmpty() || contest.status.equalsIgnoreCase(status))) {
                found.add(contest);
            }
        }
        Page page = Page.of(request, 0, 10);
        JsonArray list = new JsonArray();
        for (int i = page.from(); i < page.to(found.size()); i++) {
            list.add(contestJson(found.get(i)));
        }
        JsonObject contests = new JsonObject();
        contests.add("contestList", list);
        contests.addProperty("totalPages", page.total(found.size()));
        return new StubServer.Reply(contests, found.isEmpty() ? "No contests here yet." : "");
    }

    /** One contest, by contestId, its own post's feedId, or the feedId of one of its entries. */
    synchronized StubServer.Reply contestDetail(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        return new StubServer.Reply(contestJson(contest(session, request)), "");
    }

    /** A page (from 0) of a contest's responses or entries, newest first. */
    synchronized StubServer.Reply responses(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        List<JsonObject> items = responseItems(contest(session, request), session.userId);
        items.sort(Comparator.comparingLong((JsonObject item) -> item.get("createdAt").getAsLong()).reversed());
        return new StubServer.Reply(responsePage(items, Page.of(request, 0, 10)), "");
    }

    /** The same ranked by likes, most first: the contest's result. */
    synchronized StubServer.Reply result(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        List<JsonObject> items = responseItems(contest(session, request), session.userId);
        items.sort(Comparator.comparingInt((JsonObject item) -> item.get("likes").getAsInt()).reversed());
        return new StubServer.Reply(responsePage(items, Page.of(request, 0, 10)), "");
    }

    /** Posts an entry (info, feedType, media) to the entry or quiz contest contestId. */
    synchronized StubServer.Reply postEntry(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Contest contest = contest(session, request);
        if (contest.contestType.equalsIgnoreCase("RESPONSE")) {
            throw new ApiError("400", "This contest takes responses, not entries.");
        }
        open(contest);
        String feedType = request.text("feedType") == null ? "DISCUSSION" : request.text("feedType").toUpperCase(Locale.ROOT);
        String image = request.text("imageFileName") != null ? request.text("imageFileName") : request.text("imageUrl");
        String video = request.text("video");
        String info = request.text("info") == null ? "" : request.text("info").trim();
        if (feedType.equals("PHOTO") && image == null) {
            throw new ApiError("400", "Add the photo of your entry.");
        } else if (feedType.equals("VIDEO") && video == null) {
            throw new ApiError("400", "Add the video of your entry.");
        } else if (!feedType.equals("PHOTO") && !feedType.equals("VIDEO") && !feedType.equals("DISCUSSION")) {
            throw new ApiError("400", "An entry is a DISCUSSION, PHOTO or VIDEO, not " + feedType + ".");
        }
        if (contest.isAttachmentMandatory == 1 && feedType.equals("DISCUSSION")) {
            throw new ApiError("400", "This contest needs a photo or video with each entry.");
        }
        if (feedType.equals("DISCUSSION") && info.isEmpty()) {
            throw new ApiError("400", "Write your entry.");
        }
        Post entry = new Post();
        entry.id = "post-new-" + nextId++;
        entry.eventId = session.eventId;
        entry.userId = session.userId;
        entry.contestId = contest.id;
        entry.feedType = feedType;
        entry.text = info;
        entry.image = image;
        entry.video = video;
        entry.createdAt = System.currentTimeMillis();
        file.posts.add(entry);
        return new StubServer.Reply(entryItem(contest, entry, session.userId), "Your entry is in.");
    }

    /** Posts a response (comment) to the response contest whose post is feedId. */
    synchronized StubServer.Reply postResponse(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Contest contest = contest(session, request);
        if (!contest.contestType.equalsIgnoreCase("RESPONSE")) {
            throw new ApiError("400", "This contest takes entries, not responses.");
        }
        open(contest);
        String text = request.text("comment");
        if (text == null || text.trim().isEmpty()) {
            throw new ApiError("400", "Write your response.");
        }
        Post post = post(session, contest.feedId);
        Comment comment = new Comment();
        comment.id = "comment-new-" + nextId++;
        comment.userId = session.userId;
        comment.comment = text.trim();
        comment.createdAt = System.currentTimeMillis();
        post.comments.add(comment);
        JsonObject created = new JsonObject();
        created.add("comment", responseItem(contest, comment, session.userId));
        return new StubServer.Reply(created, "Your response is in.");
    }

    /** Deletes the caller's own entry, or own response, feedId. */
    synchronized StubServer.Reply deleteEntry(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String id = request.text("feedId");
        if (id == null) {
            throw new ApiError("400", "Say which entry to delete (feedId).");
        }
        for (Post post : file.posts) {
            if (post.eventId != session.eventId) {
                continue;
            }
            if (post.id.equals(id) && post.contestId != null) {
                mine(post.userId, session);
                file.posts.remove(post);
                return new StubServer.Reply(new JsonObject(), "Your entry is deleted.");
            }
            if (post.id.equals(id)) {
                mine(post.userId, session);
                file.posts.remove(post);
                return new StubServer.Reply(new JsonObject(), "Your post is deleted.");
            }
            Comment comment = comment(post, id);
            if (comment != null) {
                mine(comment.userId, session);
                post.comments.removeIf(c -> c.id.equals(id) || id.equals(c.parentId));
                return new StubServer.Reply(new JsonObject(), "Your response is deleted.");
            }
        }
        throw new ApiError("404", "There is no entry " + id + ".");
    }

    /** Marks the caller interested in the post feedId (once); answers how many are interested. */
    synchronized StubServer.Reply markInterested(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        if (post.interested == null) {
            post.interested = new ArrayList<>();
        }
        if (!post.interested.contains(session.userId)) {
            post.interested.add(session.userId);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("feedId", post.id);
        answer.addProperty("interestedCount", post.interested.size());
        return new StubServer.Reply(answer, "You are interested.");
    }

    /** The users who marked the post feedId "interested". */
    synchronized StubServer.Reply interestedUsers(ApiRequest request) throws ApiError {
        loggedIn(request);
        Post post = post(sessions.find(request.token), request.text("feedId"));
        JsonArray users = new JsonArray();
        for (String userId : post.interested == null ? new ArrayList<String>() : post.interested) {
            users.add(user(userId));
        }
        return new StubServer.Reply(users, "");
    }

    /** Deletes the caller's own comment commentId (with its replies) on the post feedId; answers the comment. */
    synchronized StubServer.Reply deleteComment(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        String commentId = request.text("commentId");
        Comment comment = commentId == null ? null : comment(post, commentId);
        if (comment == null) {
            throw new ApiError("404", "There is no comment " + commentId + " on this post.");
        }
        mine(comment.userId, session);
        post.comments.removeIf(c -> c.id.equals(commentId) || commentId.equals(c.parentId));
        JsonObject item = new JsonObject();
        item.addProperty("id", comment.id);
        item.addProperty("feedId", post.id);
        item.addProperty("comment", comment.comment);
        return new StubServer.Reply(item, "Your comment is deleted.");
    }

    // ---- notifications ----

    /** A page (from 1) of the caller's notifications, newest first, with the unread count. */
    synchronized StubServer.Reply notifications(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        List<Notification> mine = notificationsOf(session);
        Page page = Page.of(request, 1, 20);
        JsonArray list = new JsonArray();
        for (int i = page.from(); i < page.to(mine.size()); i++) {
            Notification notification = mine.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", notification.id);
            item.addProperty("title", notification.title);
            item.addProperty("message", notification.message);
            item.addProperty("createdAt", notification.createdAt);
            item.addProperty("isRead", notification.readBy.contains(session.userId) ? 1 : 0);
            list.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.add("notifications", list);
        answer.addProperty("unreadCount", unread(mine, session.userId));
        answer.addProperty("totalPages", page.total(mine.size()));
        return new StubServer.Reply(answer, mine.isEmpty() ? "No notifications yet." : "");
    }

    /** Marks the caller's notification notificationId read, or all of them without one. */
    synchronized StubServer.Reply markRead(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        String id = request.text("notificationId");
        List<Notification> mine = notificationsOf(session);
        boolean found = false;
        for (Notification notification : mine) {
            if (id == null || notification.id.equals(id)) {
                found = true;
                if (!notification.readBy.contains(session.userId)) {
                    notification.readBy.add(session.userId);
                }
            }
        }
        if (id != null && !found) {
            throw new ApiError("404", "There is no notification " + id + " for you.");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("unreadCount", unread(mine, session.userId));
        return new StubServer.Reply(answer, id == null ? "All notifications are read." : "Marked read.");
    }

    // ---- helpers ----

    /** page and limit of a request, page counted from base. */
    static final class Page {
        final int index;
        final int limit;

        private Page(int index, int limit) {
            this.index = index;
            this.limit = limit;
        }

        static Page of(ApiRequest request, int base, int defaultLimit) throws ApiError {
            Integer page = request.number("page");
            Integer limit = request.number("limit");
            int index = (page == null ? base : page) - base;
            int size = limit == null ? defaultLimit : limit;
            if (index < 0 || size < 1) {
                throw new ApiError("400", "page starts at " + base + " and limit at 1.");
            }
            return new Page(index, size);
        }

        int from() {
            return index * limit;
        }

        int to(int count) {
            return Math.min(count, (index + 1) * limit);
        }

        int total(int count) {
            return (count + limit - 1) / limit;
        }
    }

    private Sessions.Session loggedIn(ApiRequest request) throws ApiError {
        Sessions.Session session = sessions.find(request.token);
        if (session == null || session.userId == null) {
            throw ApiError.unauthorized();
        }
        return session;
    }

    /** The preview (title, description, ogImage) of the web address url, as far as the server knows it. */
    synchronized StubServer.Reply linkPreview(ApiRequest request) throws ApiError {
        loggedIn(request);
        String url = request.text("url");
        if (url == null || url.trim().isEmpty()) {
            throw new ApiError("400", "Give the address (url) to preview.");
        }
        String key = url.trim().replaceFirst("^https?://", "").replaceFirst("/$", "");
        JsonObject preview = file.linkPreviews.get(key);
        if (preview == null) {
            throw new ApiError("404", "No preview for " + url + ".");
        }
        return new StubServer.Reply(preview.deepCopy(), "");
    }

    // ---- feed polls ----

    /** Votes for the option optionId of the POLLS post feedId; a user votes once. Answers the poll's counts. */
    synchronized StubServer.Reply votePoll(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        if (post.pollOptions == null || post.pollOptions.isEmpty()) {
            throw new ApiError("400", "The post " + post.id + " is not a poll.");
        }
        String optionId = request.text("optionId");
        int option;
        try {
            option = Integer.parseInt(optionId);
        } catch (RuntimeException e) {
            option = -1;
        }
        if (option < 0 || option >= post.pollOptions.size()) {
            throw new ApiError("400", "The poll has no option " + optionId + ".");
        }
        if (post.votes.containsKey(session.userId)) {
            throw new ApiError("400", "You have already voted.");
        }
        post.votes.put(session.userId, option);
        JsonObject answer = new JsonObject();
        answer.addProperty("feedId", post.id);
        addPoll(answer, post, session.userId);
        return new StubServer.Reply(answer, "Your vote is counted.");
    }

    /** The poll's options with their vote counts (pollOptions), the viewer's option (votedOption) and totalVotes. */
    private static void addPoll(JsonObject item, Post post, String viewerId) {
        JsonArray options = new JsonArray();
        for (int i = 0; i < post.pollOptions.size(); i++) {
            int index = i;
            JsonObject option = new JsonObject();
            option.addProperty("id", String.valueOf(i));
            option.addProperty("option", post.pollOptions.get(i));
            option.addProperty("voteCount", post.votes.values().stream().filter(v -> v == index).count());
            options.add(option);
        }
        item.add("pollOptions", options);
        Integer voted = post.votes.get(viewerId);
        item.addProperty("votedOption", voted == null ? null : String.valueOf(voted));
        item.addProperty("totalVotes", post.votes.size());
    }

    // ---- reports ----

    /** The reasons a post can be reported for (a list of texts). */
    synchronized StubServer.Reply reportReasons(ApiRequest request) throws ApiError {
        loggedIn(request);
        return new StubServer.Reply(StubServer.GSON.toJsonTree(file.reportReasons), "");
    }

    /**
     * Reports the post feedId for a reason (one of the report reasons); a user reports another's
     * post, once. Answers the post's number of reports.
     */
    synchronized StubServer.Reply reportPost(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Post post = post(session, request.text("feedId"));
        String reason = request.text("reason");
        if (reason == null || !file.reportReasons.contains(reason)) {
            throw new ApiError("400", "Please choose a reason: " + file.reportReasons + ".");
        }
        if (session.userId.equals(post.userId)) {
            throw new ApiError("400", "You cannot report your own post.");
        }
        java.util.Map<String, String> byUser = reports.computeIfAbsent(post.id, k -> new java.util.HashMap<>());
        if (byUser.containsKey(session.userId)) {
            throw new ApiError("400", "You have already reported this post.");
        }
        byUser.put(session.userId, reason);
        JsonObject answer = new JsonObject();
        answer.addProperty("feedId", post.id);
        answer.addProperty("reportCount", byUser.size());
        return new StubServer.Reply(answer, "Thank you: the post is reported.");
    }

    private Post post(Sessions.Session session, String id) throws ApiError {
        if (id == null) {
            throw new ApiError("400", "Say which post (feedId).");
        }
        for (Post post : file.posts) {
            if (post.id.equals(id) && post.eventId == session.eventId) {
                return post;
            }
        }
        throw new ApiError("404", "There is no post " + id + ".");
    }

    private static Comment comment(Post post, String id) {
        for (Comment comment : post.comments) {
            if (comment.id.equals(id)) {
                return comment;
            }
        }
        return null;
    }

    /** The contest named by contestId, or by feedId (its own post or one of its entries). */
    private Contest contest(Sessions.Session session, ApiRequest request) throws ApiError {
        String contestId = request.text("contestId");
        String feedId = request.text("feedId");
        if (contestId == null && feedId != null) {
            for (Post post : file.posts) {
                if (post.id.equals(feedId) && post.contestId != null) {
                    contestId = post.contestId;
                }
            }
        }
        for (Contest contest : file.contests) {
            if (contest.eventId == session.eventId
                    && (contest.id.equals(contestId) || (contestId == null && contest.feedId.equals(feedId)))) {
                return contest;
            }
        }
        if (contestId == null && feedId == null) {
            throw new ApiError("400", "Say which contest (contestId or feedId).");
        }
        throw new ApiError("404", "There is no contest " + (contestId != null ? contestId : "with post " + feedId) + ".");
    }

    private static void open(Contest contest) throws ApiError {
        if (!contest.status.equalsIgnoreCase("ONGOING")) {
            throw new ApiError("400", contest.contestName + " is " + contest.status.toLowerCase(Locale.ROOT)
                    + ": it takes no entries now.");
        }
    }

    private static void mine(String authorId, Sessions.Session session) throws ApiError {
        if (!session.userId.equals(authorId)) {
            throw new ApiError("403", "You can only delete what you posted.");
        }
    }

    private void notifyAuthor(String authorId, Sessions.Session session, String what) {
        if (authorId == null || authorId.equals(session.userId)) {
            return;
        }
        EventData.User user = data.user(session.userId);
        Notification notification = new Notification();
        notification.id = "notice-new-" + nextId++;
        notification.eventId = session.eventId;
        notification.userId = authorId;
        notification.title = user.firstName + " " + user.lastName;
        notification.message = user.firstName + " " + what + ".";
        notification.createdAt = System.currentTimeMillis();
        file.notifications.add(notification);
    }

    private List<Notification> notificationsOf(Sessions.Session session) {
        List<Notification> mine = new ArrayList<>();
        for (Notification notification : file.notifications) {
            if (notification.eventId == session.eventId
                    && (notification.userId == null || notification.userId.equals(session.userId))) {
                mine.add(notification);
            }
        }
        mine.sort(Comparator.comparingLong((Notification n) -> n.createdAt).reversed());
        return mine;
    }

    private static int unread(List<Notification> notifications, String userId) {
        int unread = 0;
        for (Notification notification : notifications) {
            if (!notification.readBy.contains(userId)) {
                unread++;
            }
        }
        return unread;
    }

    private JsonObject user(String id) {
        JsonObject user = new JsonObject();
        EventData.User found = id == null ? null : data.user(id);
        if (found == null) {
            user.addProperty("firstName", data.organiser().name);
            return user;
        }
        user.addProperty("id", found.id);
        user.addProperty("firstName", found.firstName);
        user.addProperty("lastName", found.lastName);
        if (found.profilePictures != null) {
            user.add("profilePictures", found.profilePictures.deepCopy());
        }
        return user;
    }

    private JsonObject feedsItem(Post post, String viewerId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", post.id);
        item.addProperty("feedType", post.feedType);
        item.addProperty("feedComment", post.text);
        item.addProperty("likeCount", post.likes.size());
        item.addProperty("commentCount", post.comments.size());
        item.addProperty("isLiked", post.likes.contains(viewerId) ? "YES" : "NO");
        item.addProperty("isIntrested", String.valueOf(post.interested != null && post.interested.contains(viewerId)));
        item.addProperty("createdAt", post.createdAt);
        item.addProperty("image", post.image);
        item.addProperty("video", post.video);
        if (post.pollOptions != null && !post.pollOptions.isEmpty()) {
            addPoll(item, post, viewerId);
        }
        item.add("user", user(post.userId));
        return item;
    }

    private JsonObject thread(Post post, String parentId, Page page, String viewerId) {
        List<Comment> found = new ArrayList<>();
        for (Comment comment : post.comments) {
            if (parentId == null ? comment.parentId == null : parentId.equals(comment.parentId)) {
                found.add(comment);
            }
        }
        found.sort(Comparator.comparingLong(c -> c.createdAt));
        JsonArray list = new JsonArray();
        for (int i = page.from(); i < page.to(found.size()); i++) {
            Comment comment = found.get(i);
            JsonObject item = new JsonObject();
            item.addProperty("id", comment.id);
            item.addProperty("feedId", post.id);
            item.addProperty("comment", comment.comment);
            item.addProperty("createdAt", comment.createdAt);
            item.addProperty("likes", comment.likes.size());
            item.addProperty("isLiked", comment.likes.contains(viewerId) ? "YES" : "NO");
            item.addProperty("replyCount", post.comments.stream().filter(c -> comment.id.equals(c.parentId)).count());
            item.add("user", user(comment.userId));
            list.add(item);
        }
        JsonObject thread = new JsonObject();
        thread.addProperty("feedId", post.id);
        if (parentId != null) {
            thread.addProperty("commentId", parentId);
        }
        thread.add("comments", list);
        thread.addProperty("totalComments", found.size());
        thread.addProperty("totalPages", page.total(found.size()));
        return thread;
    }

    private JsonObject contestJson(Contest contest) {
        JsonObject json = new JsonObject();
        json.addProperty("id", contest.id);
        json.addProperty("contestName", contest.contestName);
        json.addProperty("contestType", contest.contestType);
        json.addProperty("status", contest.status);
        json.addProperty("description", contest.description);
        json.addProperty("feedId", contest.feedId);
        json.addProperty("isAttendeeCanComment", contest.isAttendeeCanComment);
        json.addProperty("isAttachmentMandatory", contest.isAttachmentMandatory);
        JsonArray files = new JsonArray();
        for (String name : contest.multipleFile) {
            JsonObject file = new JsonObject();
            file.addProperty("fileName", name);
            files.add(file);
        }
        json.add("multipleFile", files);
        json.addProperty("entryCount", responseCount(contest));
        return json;
    }

    private int responseCount(Contest contest) {
        int count = 0;
        for (Post post : file.posts) {
            if (contest.id.equals(post.contestId)) {
                count++;
            } else if (post.id.equals(contest.feedId)) {
                count += post.comments.size();
            }
        }
        return count;
    }

    /** A response contest's responses are its post's comments; other contests' are entry posts. */
    private List<JsonObject> responseItems(Contest contest, String viewerId) {
        List<JsonObject> items = new ArrayList<>();
        for (Post post : file.posts) {
            if (contest.id.equals(post.contestId)) {
                items.add(entryItem(contest, post, viewerId));
            } else if (post.id.equals(contest.feedId) && contest.contestType.equalsIgnoreCase("RESPONSE")) {
                for (Comment comment : post.comments) {
                    if (comment.parentId == null) {
                        items.add(responseItem(contest, comment, viewerId));
                    }
                }
            }
        }
        return items;
    }

    private JsonObject entryItem(Contest contest, Post entry, String viewerId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", entry.id);
        item.addProperty("contestId", contest.id);
        item.addProperty("feedId", entry.id);
        item.addProperty("feedType", entry.feedType);
        item.addProperty("info", entry.text);
        if (entry.image != null) {
            JsonObject image = new JsonObject();
            image.addProperty("thumb", entry.image);
            item.add("image", image);
        }
        item.addProperty("video", entry.video);
        item.addProperty("likes", entry.likes.size());
        item.addProperty("isLiked", entry.likes.contains(viewerId) ? "YES" : "NO");
        item.addProperty("commentCount", entry.comments.size());
        item.addProperty("createdAt", entry.createdAt);
        item.addProperty("localCreatedAt", String.valueOf(entry.createdAt));
        item.add("user", user(entry.userId));
        return item;
    }

    private JsonObject responseItem(Contest contest, Comment comment, String viewerId) {
        JsonObject item = new JsonObject();
        item.addProperty("id", comment.id);
        item.addProperty("contestId", contest.id);
        item.addProperty("feedId", contest.feedId);
        item.addProperty("feedType", "DISCUSSION");
        item.addProperty("comment", comment.comment);
        item.addProperty("info", comment.comment);
        item.addProperty("likes", comment.likes.size());
        item.addProperty("isLiked", comment.likes.contains(viewerId) ? "YES" : "NO");
        item.addProperty("commentCount", file.posts.stream().filter(p -> p.id.equals(contest.feedId))
                .flatMap(p -> p.comments.stream()).filter(c -> comment.id.equals(c.parentId)).count());
        item.addProperty("createdAt", comment.createdAt);
        item.addProperty("localCreatedAt", String.valueOf(comment.createdAt));
        item.add("user", user(comment.userId));
        return item;
    }

    private static JsonObject responsePage(List<JsonObject> items, Page page) {
        JsonArray list = new JsonArray();
        for (int i = page.from(); i < page.to(items.size()); i++) {
            list.add(items.get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("responseList", list);
        answer.addProperty("totalPages", page.total(items.size()));
        return answer;
    }

    // ---- Quiz contests: the questions and a user's one go at answering them ----

    /** Per contest and user ("contest:user"), the score of the user's answers. */
    private final java.util.Map<String, Integer> quizScores = new java.util.HashMap<>();

    /**
     * A quiz contest's questions with their options (not the answers), and whether the user has
     * answered already, with the score: {contestId, questions, isSubmitted, score, totalQuestions}.
     */
    synchronized StubServer.Reply quiz(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Contest contest = contest(session, request);
        if (!contest.contestType.equalsIgnoreCase("QUIZ")) {
            throw new ApiError("400", contest.contestName + " is not a quiz.");
        }
        JsonArray questions = new JsonArray();
        for (QuizQuestion question : contest.questions) {
            JsonObject item = new JsonObject();
            item.addProperty("id", question.id);
            item.addProperty("question", question.question);
            item.add("options", StubServer.GSON.toJsonTree(question.options));
            questions.add(item);
        }
        return new StubServer.Reply(quizAnswer(contest, session, questions), "");
    }

    /**
     * The user's answers to a quiz contest that is on ({contestId, answers: [{questionId, answer}]}),
     * once: every question must be answered. The score joins the contest's entries as
     * "Score X of N" and comes back with isSubmitted.
     */
    synchronized StubServer.Reply submitQuiz(ApiRequest request) throws ApiError {
        Sessions.Session session = loggedIn(request);
        Contest contest = contest(session, request);
        if (!contest.contestType.equalsIgnoreCase("QUIZ")) {
            throw new ApiError("400", contest.contestName + " is not a quiz.");
        }
        open(contest);
        String key = contest.id + ":" + session.userId;
        if (quizScores.containsKey(key)) {
            throw new ApiError("409", "You have taken this quiz already.");
        }
        java.util.Map<String, String> answers = new java.util.HashMap<>();
        if (request.data.has("answers") && request.data.get("answers").isJsonArray()) {
            for (com.google.gson.JsonElement element : request.data.getAsJsonArray("answers")) {
                JsonObject answer = element.getAsJsonObject();
                if (answer.has("questionId") && answer.has("answer") && !answer.get("answer").isJsonNull()) {
                    answers.put(answer.get("questionId").getAsString(), answer.get("answer").getAsString());
                }
            }
        }
        int score = 0;
        for (QuizQuestion question : contest.questions) {
            if (!answers.containsKey(question.id)) {
                throw new ApiError("400", "Answer every question.");
            }
            if (question.answer.equals(answers.get(question.id))) {
                score++;
            }
        }
        quizScores.put(key, score);
        Post entry = new Post();
        entry.id = "post-new-" + nextId++;
        entry.eventId = session.eventId;
        entry.userId = session.userId;
        entry.contestId = contest.id;
        entry.feedType = "DISCUSSION";
        entry.text = "Score " + score + " of " + contest.questions.size();
        entry.createdAt = System.currentTimeMillis();
        file.posts.add(entry);
        return new StubServer.Reply(quizAnswer(contest, session, new JsonArray()), "Your answers are in.");
    }

    private JsonObject quizAnswer(Contest contest, Sessions.Session session, JsonArray questions) {
        Integer score = quizScores.get(contest.id + ":" + session.userId);
        JsonObject answer = new JsonObject();
        answer.addProperty("contestId", contest.id);
        answer.add("questions", questions);
        answer.addProperty("isSubmitted", score != null);
        answer.addProperty("score", score == null ? 0 : score);
        answer.addProperty("totalQuestions", contest.questions.size());
        return answer;
    }
}
