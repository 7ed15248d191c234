package stubserver;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the event platform's API server: the access tokens it has handed out. A token
 * belongs to an event and, once its holder has logged in, to a user; the state call gives a
 * visitor without a token one that belongs to no user yet. The app sends a token as it is in the
 * Authorization header.
 */
final class Sessions {

    static final class Session {
        final String token;
        final int eventId;
        /** Null for a visitor who has not logged in. */
        final String userId;
        final String deviceToken;
        /** When the user last checked a code from {@link Outbox#VERIFY}, or 0. */
        long codeVerifiedAt;

        Session(String token, int eventId, String userId, String deviceToken) {
            this.token = token;
            this.eventId = eventId;
            this.userId = userId;
            this.deviceToken = deviceToken;
        }
    }

    private final Map<String, Session> byToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    synchronized Session open(int eventId, String userId, String deviceToken) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        Session session = new Session(token.toString(), eventId, userId, deviceToken);
        byToken.put(session.token, session);
        return session;
    }

    /** The session of the token, or null for a missing or unknown one. */
    synchronized Session find(String token) {
        return token == null ? null : byToken.get(token);
    }

    synchronized void close(String token) {
        byToken.remove(token);
    }

    /** Whether the user holds a session, on any device. */
    synchronized boolean loggedIn(String userId) {
        for (Session session : byToken.values()) {
            if (userId.equals(session.userId)) {
                return true;
            }
        }
        return false;
    }

    /** Whether the user is logged in to the event on a device other than the given one. */
    synchronized boolean loggedInElsewhere(String userId, int eventId, String deviceToken) {
        for (Session session : byToken.values()) {
            if (userId.equals(session.userId) && session.eventId == eventId
                    && !String.valueOf(session.deviceToken).equals(String.valueOf(deviceToken))) {
                return true;
            }
        }
        return false;
    }
}
