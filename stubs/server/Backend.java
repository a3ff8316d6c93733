// Stand-in for the app's backend: the billing API (every token is unpaid) and the vehicle lookup
// over vehicles.txt. Run with the JDK alone: java stubs/server/Backend.java PORT
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Answers JSON under /api/: handle decodes the query string, drops the five-character "/api/"
 * prefix to form a "METHOD path" route, and dispatches to the vehicle lookup or to the three
 * billing routes, which need app_id. The POST route takes the quoted strings in the purchaseTokens
 * array by regex, not a JSON parser, and answers one details object per token. Vehicle rows come
 * out as [value,label] pairs, and a blank third field matches any date or district.
 */
public class Backend {
    static final Pattern TOKENS = Pattern.compile("\"purchaseTokens\"\\s*:\\s*\\[((?:\\s*\"(?:[^\"\\\\]|\\\\.)*\"\\s*,?)*)\\]");
    static final Pattern STRING = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"");
    static List<String> vehicles;

    public static void main(String[] args) throws IOException {
        Path data = Path.of("stubs/server/vehicles.txt");
        vehicles = Files.readAllLines(Files.exists(data) ? data : Path.of("vehicles.txt"));
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
        server.createContext("/api/", Backend::handle);
        server.start();
        System.out.println("Backend at http://localhost:" + args[0] + "/api/");
    }

    static void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            q.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                    kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath().substring(5);
        String token = q.get("token");
        if (route.equals("GET vehicle/verify")) {
            verify(ex, q);
        } else if (!route.matches("POST purchase/handle-multiple|GET purchase/details|GET subscription/checkStatus")) {
            send(ex, 404, "{\"error\":\"Not found\"}");
        } else if (!q.containsKey("app_id")) {
            send(ex, 400, "{\"error\":\"app_id required\"}");
        } else if (route.startsWith("POST")) {
            Matcher list = TOKENS.matcher(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            if (!list.find()) {
                send(ex, 400, "{\"error\":\"purchaseTokens required\"}");
                return;
            }
            StringBuilder out = new StringBuilder("[");
            for (Matcher m = STRING.matcher(list.group(1)); m.find(); ) {
                out.append(out.length() > 1 ? "," : "").append(details("\"" + m.group(1) + "\""));
            }
            send(ex, 200, out + "]");
        } else if (token == null) {
            send(ex, 400, "{\"error\":\"token required\"}");
        } else if (route.endsWith("details")) {
            send(ex, 200, details(quote(token)));
        } else {
            send(ex, 200, "{\"token\":" + quote(token) + ",\"isActive\":false,\"productId\":null,\"expiryTime\":null}");
        }
    }

    static String details(String quotedToken) {
        return "{\"token\":" + quotedToken + ",\"success\":true,\"productId\":null,\"planId\":null,\"isActive\":false,"
                + "\"linkedToken\":null,\"acknowledgementState\":null,\"expiryTime\":null}";
    }

    // A line of vehicles.txt: region|reg|date (islamabad) or district (kpk)|owner rows|vehicle rows,
    // rows as Label=Value;Label=Value.
    static void verify(HttpExchange ex, Map<String, String> q) throws IOException {
        String region = q.get("region"), reg = q.get("reg");
        if (region == null || reg == null) {
            send(ex, 400, "{\"error\":\"region and reg required\"}");
            return;
        }
        String key = q.getOrDefault("date", q.getOrDefault("district", "")).trim();
        for (String line : vehicles) {
            String[] f = line.split("\\|");
            if (f.length == 5 && f[0].equalsIgnoreCase(region.trim()) && f[1].equalsIgnoreCase(reg.trim())
                    && (f[2].isEmpty() || f[2].equalsIgnoreCase(key))) {
                send(ex, 200, "{\"o\":" + rows(f[3]) + ",\"v\":" + rows(f[4]) + ",\"a\":" + quote(f[0])
                        + ",\"reg\":" + quote(f[1]) + "}");
                return;
            }
        }
        send(ex, 404, "{\"error\":\"No record found\"}");
    }

    static String rows(String field) {
        List<String> out = new ArrayList<>();
        for (String row : field.split(";")) {
            String[] lv = row.split("=", 2);
            out.add("[" + quote(lv[1]) + "," + quote(lv[0]) + "]");
        }
        return "[" + String.join(",", out) + "]";
    }

    static String quote(String s) {
        StringBuilder b = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            b.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        }
        return b.append('"').toString();
    }

    static void send(HttpExchange ex, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
