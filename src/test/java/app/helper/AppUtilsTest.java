package app.helper;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.StubServer;

/** The request URLs and the synchronous fallback chain of AppUtils.translateText. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = TranslatorTestEnv.start();
    }

    @After
    public void tearDown() {
        TranslatorTestEnv.stop(server);
    }

    @Test
    public void formatRequestUrlEncodesTheValuesAndSendsAnEmptySourceAsAuto() throws Exception {
        TranslatorTestEnv.stop(server);
        server = null;
        LanguageProvider.getInstance();
        assertEquals("https://translate.googleapis.com/translate_a/single?client=gtx&sl=auto&tl=fr&dt=t&ie=UTF-8&ae=UTF-8&oe=UTF-8&q=caf%C3%A9+%26+th%C3%A9%3F",
                AppUtils.formatRequestUrl(AppUtils.translateTextFormat, "café & thé?", "fr", ""));
        assertEquals("https://clients4.google.com/translate_a/t?client=dict-chrome-ex&sl=zh-CN&tl=en&dt=t&ie=UTF-8&ae=UTF-8&oe=UTF-8&q=a+b",
                AppUtils.formatRequestUrl(AppUtils.translateFallbackFormat, "a b", "en", "zh-CN"));
        // mymemory takes the query first and the pair as "source|target".
        assertEquals("https://mymemory.translated.net/api/get?q=hi+there&langpair=auto%7Ces",
                AppUtils.formatRequestUrl(AppUtils.jsonUrlFormat, "hi there", "es", ""));
    }

    @Test
    public void translateTextFallsThroughGtxDictChromeExMobilePageAndMymemory() {
        assertEquals("Hola amigo", AppUtils.translateText("Hello friend", "es", "en"));
        // gtx unavailable: dict-chrome-ex, translation '+' transliteration.
        AppUtils.translateTextFormat = AppUtils.translateTextFormat.replace("/translate_a/single?", "/gone?");
        assertEquals("Hola amigo+Hello friend", AppUtils.translateText("Hello friend", "es", "en"));
        // Then the mobile page's result container.
        AppUtils.translateFallbackFormat = AppUtils.translateFallbackFormat.replace("/translate_a/t?", "/gone?");
        assertEquals("Bonjour ami", AppUtils.translateText("Hello friend", "fr", "en"));
        // Then mymemory, with the source detected from "auto".
        AppUtils.scrapeUrlFormat = AppUtils.scrapeUrlFormat.replace("/m?", "/gone?");
        assertEquals("Ciao amico", AppUtils.translateText("Hola amigo", "it", ""));
        // Nothing answers: "".
        AppUtils.jsonUrlFormat = AppUtils.jsonUrlFormat.replace("/api/get?", "/gone?");
        assertEquals("", AppUtils.translateText("Hello", "it", "en"));
    }
}
