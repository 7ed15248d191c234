package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Logs in to the stand-in API server over HTTP as the app does: asks for a code by e-mail, reads
 * it from the outbox, logs in with it and makes a call that needs the new access token.
 */
public class StubServerTest {

    private static final String EMAIL = "anna.schmidt@example.com";

    private final HttpClient http = HttpClient.newHttpClient();
    private StubServer server;

    @Before
    public void start() throws Exception {
        server = StubServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
    }

    @Test
    public void logsInWithTheEmailedCode() throws Exception {
        assertEquals("404", call("login/request-otp", null, "{\"email\":\"nobody@example.com\"}")
                .getAsJsonObject("error").get("code").getAsString());
        call("login/request-otp", null, "{\"email\":\"" + EMAIL + "\",\"otpLogin\":true}").getAsJsonObject("success");

        String outbox = get("/outbox?email=" + EMAIL);
        JsonObject latest = JsonParser.parseString(outbox).getAsJsonObject().getAsJsonArray("messages")
                .get(0).getAsJsonObject();
        String code = latest.get("code").getAsString();
        assertEquals(code, server.outbox().latestCode(EMAIL));

        String wrong = code.equals("000000") ? "111111" : "000000";
        JsonObject refused = call("login", null, login(wrong)).getAsJsonObject("error");
        assertNotNull(refused.get("message"));

        String token = call("login", null, login(code)).getAsJsonObject("success")
                .getAsJsonObject("data").get("accessToken").getAsString();
        assertEquals("400", call("login", null, login(code)).getAsJsonObject("error").get("code").getAsString());

        assertEquals("401", call("navigation", null, "{}").getAsJsonObject("error").get("code").getAsString());
        JsonObject navigation = call("navigation", token, "{}").getAsJsonObject("success").getAsJsonObject("data");
        assertEquals("YES", navigation.getAsJsonObject("profile").get("onboardingDone").getAsString());
        assertEquals(token, call("statecall", token, "{}").getAsJsonObject("success")
                .getAsJsonObject("data").get("accessToken").getAsString());
        assertNotEquals(token, call("statecall", null, "{}").getAsJsonObject("success")
                .getAsJsonObject("data").get("accessToken").getAsString());
    }

    private static String login(String code) {
        return "{\"email\":\"" + EMAIL + "\",\"mode\":\"OTP\",\"otp\":\"" + code + "\",\"deviceToken\":\"\"}";
    }

    private JsonObject call(String path, String token, String data) throws Exception {
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString("{\"payload\":{\"data\":" + data + "}}"));
        request.header("Authorization", token == null ? "" : token);
        HttpResponse<String> response = http.send(request.build(), HttpResponse.BodyHandlers.ofString());
        assertEquals(200, response.statusCode());
        return JsonParser.parseString(response.body()).getAsJsonObject();
    }

    private String get(String path) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create("http://127.0.0.1:" + server.port() + path)).build();
        return http.send(request, HttpResponse.BodyHandlers.ofString()).body();
    }
}
