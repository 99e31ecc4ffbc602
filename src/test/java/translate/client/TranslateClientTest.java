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
        JsonArray answer = JsonParser.parseString(
                "[[[\"Hola \",\"Hello \",null,null,10],[\"\",\"x\"],[\"null\",\"y\"],[\"amigo.\",\"friend.\"]],null,\"en\"]").getAsJsonArray();
        assertEquals("Hola amigo.", client.joinArrayResponse(answer));
        assertEquals("", client.joinArrayResponse(null));
    }

    @Test
    public void sentencesObjectGivesTheJoinedTranslationAndTransliteration() {
        JsonObject answer = JsonParser.parseString(
                "{\"sentences\":[{\"trans\":\"Привет \",\"orig\":\"Hello \"},{\"trans\":\"друг\",\"orig\":\"friend\"},"
                        + "{\"translit\":\"Privet drug\",\"src_translit\":\"\"}],\"src\":\"en\"}").getAsJsonObject();
        assertArrayEquals(new String[]{"Привет друг", "Privet drug"}, client.parseSentenceObject(answer));
        // Without "sentences" (or without an answer) there is nothing: an empty array.
        assertEquals(0, client.parseSentenceObject(JsonParser.parseString("{\"src\":\"en\"}").getAsJsonObject()).length);
        assertEquals(0, client.parseSentenceObject(null).length);
    }
}
