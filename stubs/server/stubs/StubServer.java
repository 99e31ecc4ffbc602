/*
 * Answers from the small tables in stubs/server/data rather than the real services: translation
 * swaps words one at a time through words.tsv, so word order, grammar and words missing from the
 * list stay as typed, unlike a real translator.
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in, on this machine, for the outside servers the app calls (translation, text to speech,
 * dictionary, country data, currency rates). The app's URLs keep their host as the first path
 * segment (see LanguageProvider and the README's setting), e.g.
 * http://127.0.0.1:PORT/translate.googleapis.com/translate_a/single?... Every answer is computed
 * from the request and the small data files in stubs/server/data.
 */
public final class StubServer {
    private final HttpServer server;
    private final Map<String, Map<String, String>> words = new LinkedHashMap<>(); // lang -> (en word -> word)
    private final Map<String, String> dictionary = new LinkedHashMap<>();         // "lang/word" -> JSON entry
    private final List<Map<String, Object>> countries = new ArrayList<>();
    private final Map<String, Double> perUsd = new LinkedHashMap<>();

    public StubServer(int port) throws IOException {
        Path data = dataDir();
        List<String> rows = Files.readAllLines(data.resolve("words.tsv"), StandardCharsets.UTF_8);
        String[] langs = rows.get(0).split("\t");
        for (String l : langs) words.put(l, new LinkedHashMap<>());
        for (String row : rows.subList(1, rows.size())) {
            String[] cells = row.split("\t");
            for (int i = 0; i < langs.length && i < cells.length; i++) words.get(langs[i]).put(cells[0], cells[i]);
        }
        for (String line : Files.readAllLines(data.resolve("dictionary.tsv"), StandardCharsets.UTF_8)) {
            String[] c = line.split("\t");
            if (c.length >= 6) dictionary.put(c[0] + "/" + c[1], entry(c));
        }
        for (String line : Files.readAllLines(data.resolve("countries.tsv"), StandardCharsets.UTF_8)) {
            if (line.startsWith("#")) continue;
            String[] c = line.split("\t");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("name", c[0]); m.put("alpha2Code", c[1]); m.put("capital", c[2]); m.put("region", c[3]);
            m.put("subregion", c[4]); m.put("population", Long.parseLong(c[5])); m.put("area", Double.parseDouble(c[6]));
            m.put("callingCodes", List.of(c[7])); m.put("timezones", List.of(c[8]));
            m.put("borders", c[9].isEmpty() ? List.of() : List.of(c[9].split(",")));
            m.put("latlng", List.of(Double.parseDouble(c[10].split(",")[0]), Double.parseDouble(c[10].split(",")[1])));
            m.put("currencies", List.of(Map.of("code", c[11], "name", c[12], "symbol", c[13])));
            m.put("languages", List.of(Map.of("iso639_1", c[14], "name", c[15], "nativeName", c[16])));
            m.put("flag", "https://restcountries.eu/data/" + c[1].toLowerCase(Locale.ROOT) + ".svg");
            countries.add(m);
        }
        for (String line : Files.readAllLines(data.resolve("rates.tsv"), StandardCharsets.UTF_8)) {
            String[] c = line.split("\t");
            perUsd.put(c[0], Double.parseDouble(c[1]));
            if (c.length > 2) perUsd.put(c[2].toUpperCase(Locale.ROOT), Double.parseDouble(c[1])); // the app asks by name
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on the given port (0: any free one) and returns the base URL for the app's setting. */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port);
        s.server.start();
        return s;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("stub servers at " + s.baseUrl());
    }

    private static Path dataDir() {
        for (String p : new String[]{"stubs/server/data", "../stubs/server/data"}) {
            if (new File(p).isDirectory()) return Paths.get(p);
        }
        throw new IllegalStateException("stubs/server/data not found from " + new File(".").getAbsolutePath());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        // The first path segment is the original host name.
        String rest = path.substring(path.indexOf('/', 1) < 0 ? path.length() : path.indexOf('/', 1));
        try {
            if (rest.startsWith("/translate_a/single")) {
                // Unlike real language detection, "auto" picks the language whose word list
                // matches the most words, and falls back to "en" when nothing matches.
                String sl = source(q.get("sl"), q.get("q"));
                String t = translate(q.get("q"), sl, q.get("tl"));
                send(ex, 200, "application/json", "[[[" + js(t) + "," + js(q.get("q")) + ",null,null,10]],null," + js(sl) + "]");
            } else if (rest.startsWith("/translate_a/t")) {
                String sl = source(q.get("sl"), q.get("q"));
                String t = translate(q.get("q"), sl, q.get("tl"));
                send(ex, 200, "application/json", "{\"sentences\":[{\"trans\":" + js(t) + ",\"orig\":" + js(q.get("q"))
                        + "},{\"translit\":" + js(q.get("q")) + "}],\"src\":" + js(sl) + "}");
            } else if (rest.equals("/m")) {
                String t = translate(q.get("q"), source(q.get("sl"), q.get("q")), q.get("tl"));
                send(ex, 200, "text/html", "<!DOCTYPE html><html><body><div class=\"result-container\">" + t.replace("<", "&lt;") + "</div></body></html>");
            } else if (rest.startsWith("/api/get")) {
                String[] pair = q.getOrDefault("langpair", "en|en").split("\\|");
                String t = translate(q.get("q"), source(pair[0], q.get("q")), pair.length > 1 ? pair[1] : "en");
                send(ex, 200, "application/json", "{\"responseData\":{\"translatedText\":" + js(t) + ",\"match\":1},\"responseStatus\":200}");
            } else if (rest.startsWith("/translate_tts")) {
                // The real translate_tts service answers with MP3 speech. Here the answer is a WAV
                // file, from espeak-ng when it is installed. Otherwise it is a plain 440 Hz tone
                // lasting 0.1 s per character, so "hello" gives half a second.
                sendBytes(ex, 200, "audio/wav", speak(q.getOrDefault("q", ""), q.getOrDefault("tl", "en")));
            } else if (rest.startsWith("/api/v2/entries/")) {
                String[] p = rest.substring("/api/v2/entries/".length()).split("/", 2);
                String key = p[0] + "/" + (p.length > 1 ? URLDecoder.decode(p[1], StandardCharsets.UTF_8).trim().toLowerCase(Locale.ROOT) : "");
                String e = dictionary.get(key);
                if (e == null) {
                    send(ex, 404, "application/json", "{\"title\":\"No Definitions Found\",\"message\":\"Sorry pal, we couldn't find definitions for the word you were looking for.\",\"resolution\":\"You can try the search again at later time or head to the web instead.\"}");
                } else {
                    send(ex, 200, "application/json", "[" + e + "]");
                }
            } else if (rest.startsWith("/rest/v2/all")) {
                // Only the countries listed in countries.tsv are returned, each with a single
                // calling code, timezone, currency and language. The real API gives several of
                // these where a country has more than one.
                send(ex, 200, "application/json", countries(q.get("fields")));
            } else if (rest.equals("/search")) {
                // Only queries of the form "X to Y" get a rate, where both sides are codes or
                // names from rates.tsv. Any other query gets a bare "No results" page, whereas a
                // real search would still answer it.
                send(ex, 200, "text/html", rate(q.getOrDefault("q", "")));
            } else {
                send(ex, 404, "text/plain", "not found");
            }
        } catch (RuntimeException e) {
            // Any parse error or unknown key in a request comes back as a 400 with the exception
            // message as plain text. It does not take the error format of the service being
            // imitated.
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()));
        }
    }

    /** "auto" (or empty) becomes the language whose word list knows most of the words; else as given. */
    String source(String sl, String text) {
        if (sl != null && !sl.isEmpty() && !sl.equals("auto")) return sl;
        String best = "en";
        int bestHits = 0;
        for (Map.Entry<String, Map<String, String>> e : words.entrySet()) {
            int hits = 0;
            for (String w : tokens(text)) if (e.getValue().containsValue(w.toLowerCase(Locale.ROOT))) hits++;
            if (hits > bestHits) { best = e.getKey(); bestHits = hits; }
        }
        return best;
    }

    /** Word by word through the word list; words it lacks pass through unchanged. */
    String translate(String text, String sl, String tl) {
        if (text == null) return "";
        Map<String, String> to = words.get(tl == null ? "" : tl);
        Map<String, String> from = words.get(sl);
        StringBuilder out = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\p{L}+|[^\\p{L}]+").matcher(text);
        while (m.find()) {
            String tok = m.group();
            String lower = tok.toLowerCase(Locale.ROOT);
            String en = null;
            if (Character.isLetter(tok.charAt(0)) && from != null) {
                for (Map.Entry<String, String> e : from.entrySet()) if (e.getValue().equals(lower)) { en = e.getKey(); break; }
            }
            String t = en != null && to != null && to.containsKey(en) ? to.get(en) : tok;
            if (en != null && Character.isUpperCase(tok.charAt(0)) && !t.isEmpty()) t = Character.toUpperCase(t.charAt(0)) + t.substring(1);
            out.append(t);
        }
        return out.toString();
    }

    private static List<String> tokens(String text) {
        List<String> l = new ArrayList<>();
        if (text != null) for (String w : text.split("[^\\p{L}]+")) if (!w.isEmpty()) l.add(w);
        return l;
    }

    /** Speech from espeak-ng where installed; else a tone as long as the text, so there is audio either way. */
    static byte[] speak(String text, String lang) {
        try {
            File wav = File.createTempFile("tts", ".wav");
            Process p = new ProcessBuilder("espeak-ng", "-v", lang, "-w", wav.getPath(), text).redirectErrorStream(true).start();
            p.getInputStream().readAllBytes();
            if (p.waitFor() == 0 && wav.length() > 44) {
                byte[] b = Files.readAllBytes(wav.toPath());
                wav.delete();
                return b;
            }
            wav.delete();
        } catch (IOException | InterruptedException ignored) {
        }
        int rate = 8000, n = Math.max(1, text.length()) * rate / 10;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes("RIFF".getBytes(StandardCharsets.US_ASCII));
        le(out, 36 + n, 4);
        out.writeBytes("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        le(out, 16, 4); le(out, 1, 2); le(out, 1, 2); le(out, rate, 4); le(out, rate, 4); le(out, 1, 2); le(out, 8, 2);
        out.writeBytes("data".getBytes(StandardCharsets.US_ASCII));
        le(out, n, 4);
        for (int i = 0; i < n; i++) out.write((int) (128 + 60 * Math.sin(2 * Math.PI * 440 * i / rate)));
        return out.toByteArray();
    }

    private static void le(ByteArrayOutputStream out, int v, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((v >> (8 * i)) & 0xff);
    }

    /** One dictionaryapi-style entry: lang, word, phonetic, part of speech, definition, example, synonyms. */
    private static String entry(String[] c) {
        return "{\"word\":" + js(c[1]) + ",\"phonetic\":" + js(c[2]) + ",\"phonetics\":[{\"text\":" + js(c[2]) + "}],"
                + "\"meanings\":[{\"partOfSpeech\":" + js(c[3]) + ",\"definitions\":[{\"definition\":" + js(c[4])
                + ",\"example\":" + js(c[5]) + ",\"synonyms\":[],\"antonyms\":[]}],\"synonyms\":" + list(c.length > 6 ? c[6] : "")
                + ",\"antonyms\":[]}]}";
    }

    private static String list(String csv) {
        StringBuilder b = new StringBuilder("[");
        for (String s : csv.split(",")) if (!s.isEmpty()) b.append(b.length() > 1 ? "," : "").append(js(s));
        return b.append("]").toString();
    }

    /** Only the fields asked for (separated by ';' or ','); all of them when none are named. */
    private String countries(String fields) {
        List<String> wanted = fields == null || fields.isEmpty() ? null : List.of(fields.split("[;,]"));
        StringBuilder b = new StringBuilder("[");
        for (Map<String, Object> c : countries) {
            b.append(b.length() > 1 ? "," : "").append("{");
            boolean first = true;
            for (Map.Entry<String, Object> e : c.entrySet()) {
                if (wanted != null && !wanted.contains(e.getKey())) continue;
                b.append(first ? "" : ",").append(js(e.getKey())).append(":").append(json(e.getValue()));
                first = false;
            }
            b.append("}");
        }
        return b.append("]").toString();
    }

    /**
     * A results page for "AAA to BBB" (codes or the names in rates.tsv, e.g. "Euro to Japanese Yen") holding
     * data-exchange-rate, computed through the dollar rates; further attributes follow it, as on the real page.
     */
    private String rate(String query) {
        String[] p = query.trim().toUpperCase(Locale.ROOT).split("\\s+TO\\s+");
        if (p.length != 2 || !perUsd.containsKey(p[0]) || !perUsd.containsKey(p[1])) {
            return "<html><body>No results</body></html>";
        }
        double r = perUsd.get(p[1]) / perUsd.get(p[0]);
        return "<html><body><div class=\"b1hJbf\" data-exchange-rate=\"" + String.format(Locale.ROOT, "%.6f", r)
                + "\" data-name=\"" + p[1] + "\"></div></body></html>";
    }

    private static String json(Object v) {
        if (v instanceof String) return js((String) v);
        if (v instanceof List) {
            StringBuilder b = new StringBuilder("[");
            for (Object o : (List<?>) v) b.append(b.length() > 1 ? "," : "").append(json(o));
            return b.append("]").toString();
        }
        if (v instanceof Map) {
            StringBuilder b = new StringBuilder("{");
            for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                b.append(b.length() > 1 ? "," : "").append(js(String.valueOf(e.getKey()))).append(":").append(json(e.getValue()));
            }
            return b.append("}").toString();
        }
        return String.valueOf(v);
    }

    static String js(String s) {
        if (s == null) return "null";
        StringBuilder b = new StringBuilder("\"");
        for (char ch : s.toCharArray()) {
            if (ch == '"' || ch == '\\') b.append('\\').append(ch);
            else if (ch < 0x20) b.append(String.format("\\u%04x", (int) ch));
            else b.append(ch);
        }
        return b.append('"').toString();
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null) return m;
        for (String kv : raw.split("&")) {
            int i = kv.indexOf('=');
            String k = i < 0 ? kv : kv.substring(0, i);
            String v = i < 0 ? "" : kv.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws IOException {
        sendBytes(ex, code, type + "; charset=UTF-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void sendBytes(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream o = ex.getResponseBody(); InputStream ignored = ex.getRequestBody()) {
            o.write(body);
        }
    }
}
