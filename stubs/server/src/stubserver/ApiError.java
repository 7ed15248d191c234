package stubserver;

/**
 * Stand-in for the event platform's API server: a call's failure, answered as
 * {"error": {"code", "message"}}. The message is never null.
 */
final class ApiError extends Exception {

    final String code;

    ApiError(String code, String message) {
        super(message);
        this.code = code;
    }

    static ApiError unauthorized() {
        return new ApiError("401", "Please log in: the access token is missing or not known.");
    }
}
