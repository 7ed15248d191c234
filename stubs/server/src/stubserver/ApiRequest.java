package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Stand-in for the event platform's API server: one call as the server reads it, its access token
 * (the Authorization header as it is, null when empty), the language header and the request data
 * (payload.data, or payload.request for the calls that send that).
 */
final class ApiRequest {

    final String token;
    final String language;
    final JsonObject data;

    ApiRequest(String token, String language, JsonObject data) {
        this.token = token;
        this.language = language;
        this.data = data;
    }

    /** A text field of the data, or null when absent or null. */
    String text(String name) {
        JsonElement value = data.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A whole-number field of the data, or null when absent or null. */
    Integer number(String name) throws ApiError {
        JsonElement value = data.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            throw new ApiError("400", name + " must be a whole number.");
        }
    }
}
