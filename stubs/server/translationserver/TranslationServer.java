/*
 * Stand-in for the translation server that TranslateFragment asks (it can't be had here): it
 * listens on 127.0.0.1:8000 and answers /translate2?content=...&src=id|en with {"result": ...},
 * translating word by word, from src into the other language, over the word list in
 * stubs/server/words.tsv (Indonesian, tab, English). Unknown words are kept as they are.
 * Start it by hand from the project's root with: java stubs/server/translationserver/TranslationServer.java
 */
package translationserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class TranslationServer {

    private final Map<String, Map<String, String>> dictionaries = new HashMap<>();
    private final HttpServer server;

    public TranslationServer() throws IOException {
        Map<String, String> indonesianToEnglish = new HashMap<>();
        Map<String, String> englishToIndonesian = new HashMap<>();
        for (String line : Files.readAllLines(Paths.get("stubs", "server", "words.tsv"))) {
            String[] pair = line.split("\t");
            indonesianToEnglish.put(pair[0], pair[1]);
            englishToIndonesian.putIfAbsent(pair[1], pair[0]);
        }
        dictionaries.put("id", indonesianToEnglish);
        dictionaries.put("en", englishToIndonesian);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8000), 0);
        server.createContext("/translate2", this::handle);
    }

    public static void main(String[] args) throws IOException {
        new TranslationServer().start();
    }

    public void start() {
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        for (String parameter : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] pair = parameter.split("=", 2);
            query.put(pair[0], pair.length > 1 ? URLDecoder.decode(pair[1], StandardCharsets.UTF_8) : "");
        }
        Map<String, String> dictionary = dictionaries.get(query.get("src"));
        String content = query.get("content");
        if (dictionary == null || content == null || content.isBlank()) {
            answer(exchange, 400, "{\"error\":\"content and src=id|en are needed\"}");
            return;
        }
        StringBuilder result = new StringBuilder();
        for (String word : content.trim().split("\\s+")) {
            result.append(result.length() > 0 ? " " : "")
                    .append(dictionary.getOrDefault(word.toLowerCase(), word));
        }
        answer(exchange, 200, "{\"result\":\"" + result.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"}");
    }

    private void answer(HttpExchange exchange, int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
