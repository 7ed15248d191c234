package stubserver;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the event platform's API server: the mail it would send. Each code the server
 * issues is kept here as a message to the user's address and printed to the server's log; runs
 * read it over GET /outbox?email=..., tests through {@link #latestCode(String)}. A code is good
 * for ten minutes and for one use, and a newer code for the same address and purpose replaces it.
 */
public final class Outbox {

    /** Log-in with an e-mailed code. */
    static final String LOGIN = "LOGIN";
    /** A code for a user who is logged in already (e.g. before changing the password). */
    static final String VERIFY = "VERIFY";

    static final long VALID_MILLIS = 10 * 60 * 1000;

    /** One e-mail with a code. */
    public static final class Message {
        public final String to;
        public final String purpose;
        public final String code;
        public final long sentAt;
        public final long expiresAt;
        boolean used;

        Message(String to, String purpose, String code, long sentAt) {
            this.to = to;
            this.purpose = purpose;
            this.code = code;
            this.sentAt = sentAt;
            this.expiresAt = sentAt + VALID_MILLIS;
        }
    }

    private final List<Message> messages = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();

    /** Issues a new six-digit code to the address and returns its message. */
    synchronized Message send(String to, String purpose) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        Message message = new Message(to, purpose, code, System.currentTimeMillis());
        messages.add(message);
        System.out.println("[outbox] to " + to + ": your " + (LOGIN.equals(purpose) ? "log-in" : "verification")
                + " code is " + code + " (valid 10 minutes)");
        return message;
    }

    /**
     * Uses up the address's latest code for the purpose if it equals the given one; otherwise
     * throws the error the caller answers with.
     */
    synchronized void redeem(String to, String purpose, String code) throws ApiError {
        Message latest = null;
        for (Message message : messages) {
            if (message.to.equalsIgnoreCase(to) && message.purpose.equals(purpose)) {
                latest = message;
            }
        }
        if (latest == null || latest.used) {
            throw new ApiError("400", "No code has been requested for " + to + "; request a new one.");
        }
        if (code == null || !latest.code.equals(code.trim())) {
            throw new ApiError("400", "The code is not valid.");
        }
        if (System.currentTimeMillis() > latest.expiresAt) {
            throw new ApiError("400", "The code has expired; request a new one.");
        }
        latest.used = true;
    }

    /** The messages sent to the address (any address when null), oldest first. */
    public synchronized List<Message> messagesTo(String to) {
        List<Message> found = new ArrayList<>();
        for (Message message : messages) {
            if (to == null || message.to.equalsIgnoreCase(to)) {
                found.add(message);
            }
        }
        return found;
    }

    /** The code in the latest message to the address, or null when none was sent. */
    public synchronized String latestCode(String to) {
        List<Message> found = messagesTo(to);
        return found.isEmpty() ? null : found.get(found.size() - 1).code;
    }
}
