/*
 * Checks how `TranslateClient` parses its two answer shapes and how a failed country request is
 * routed. `joinArrayResponse` reads a nested array whose first element lists segments and joins
 * each segment's first string. `parseSentenceObject` reads an object's `sentences` and returns the
 * joined translation and the transliteration. `CountryCallback` turns a connection failure into
 * the listener's `onNetworkError`.
 */
package translate.client;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The two answer parsers of the async translation path. */
@RunWith(RobolectricTestRunner.class)
public class TranslateClientTest {
    private final TranslateClient client = new TranslateClient();

    @Test
    public void gtxArrayJoinsTheFirstStringOfEachSegmentSkippingEmptyAndNullText() {
        // Segment texts are "Hola ", "", "null" and "amigo.". The empty one and the literal text
        // "null" are dropped, so only "Hola " + "amigo." = "Hola amigo." remains; the fields after
        // the first in each segment are ignored.
        JsonArray answer = JsonParser.parseString(
                "[[[\"Hola \",\"Hello \",null,null,10],[\"\",\"x\"],[\"null\",\"y\"],[\"amigo.\",\"friend.\"]],null,\"en\"]").getAsJsonArray();
        assertEquals("Hola amigo.", client.joinArrayResponse(answer));
        // A missing answer gives an empty string, not an exception.
        assertEquals("", client.joinArrayResponse(null));
    }

    @Test
    public void gtxArraySkipsASegmentWhoseTextIsJsonNull() {
        JsonArray answer = JsonParser.parseString(
                "[[[\"Hola \",\"Hello \"],[null,\"x\"],[\"amigo.\",\"friend.\"]],null,\"en\"]").getAsJsonArray();
        assertEquals("Hola amigo.", client.joinArrayResponse(answer));
    }

    @Test
    public void aCountryRequestThatCannotConnectReachesTheTextListenersNetworkError() {
        String[] heard = new String[1];
        client.textListener = new TextListener() {
            public void onSuccess(String result) { heard[0] = "success"; }
            public void onNotFound() { heard[0] = "not found"; }
            public void onError() { heard[0] = "error"; }
            public void onNetworkError() { heard[0] = "network"; }
        };
        // The call argument is null here, so the failure path must not need it. A
        // `ConnectException` has to reach `onNetworkError` rather than `onError`.
        new CountryCallback(client).onFailure(null, new java.net.ConnectException("Failed to connect to /127.0.0.1:1"));
        assertEquals("network", heard[0]);
    }

    @Test
    public void sentencesObjectGivesTheJoinedTranslationAndTransliteration() {
        JsonObject answer = JsonParser.parseString(
                "{\"sentences\":[{\"trans\":\"Привет \",\"orig\":\"Hello \"},{\"trans\":\"друг\",\"orig\":\"friend\"},"
                        + "{\"translit\":\"Privet drug\",\"src_translit\":\"\"}],\"src\":\"en\"}").getAsJsonObject();
        // The "trans" pieces "Привет " and "друг" join to "Привет друг", and the entry carrying
        // "translit" supplies "Privet drug". The result is the pair [translation,
        // transliteration].
        assertArrayEquals(new String[]{"Привет друг", "Privet drug"}, client.parseSentenceObject(answer));
        // Without "sentences" (or without an answer) there is nothing: an empty array.
        assertEquals(0, client.parseSentenceObject(JsonParser.parseString("{\"src\":\"en\"}").getAsJsonObject()).length);
        assertEquals(0, client.parseSentenceObject(null).length);
    }
}
