/*
 * Stand-in for the recipe server, which can't be had: a small HTTP server from the JDK alone that
 * answers the app's requests (see CommentModel) from the data file beside it, recipes.txt.
 * Start it from the project's root: java stubs/server/RecipeServer.java [port], 8765 by default.
 * Every reply is {"success", "msg", "recordset"}; a request it can't answer has success false.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

public class RecipeServer {
    static final int PAGE_SIZE = 5;
    private final Map<String, String> categories = new LinkedHashMap<>();
    private final Map<String, List<String[]>> subTags = new HashMap<>();
    private final List<String[]> recipes = new ArrayList<>();
    private final Map<String, String> ads = new HashMap<>();

    RecipeServer() throws IOException {
        String category = null;
        for (String line : Files.readAllLines(Paths.get("stubs/server/recipes.txt"), StandardCharsets.UTF_8)) {
            String[] f = line.split("\\|", -1);
            switch (f[0]) {
                case "C":
                    category = f[1];
                    categories.put(f[1], f[2]);
                    subTags.put(f[1], new ArrayList<>());
                    break;
                case "T":
                    subTags.get(category).add(f);
                    break;
                case "R":
                    recipes.add(f);
                    break;
                case "A":
                    ads.put(f[1], f[2]);
                    break;
            }
        }
    }

    public static HttpServer start(int port) throws IOException {
        RecipeServer data = new RecipeServer();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", data::handle);
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Recipe server stand-in on http://127.0.0.1:" + port + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        String path = exchange.getRequestURI().getPath();
        String body;
        if (path.equals("/recipes")) {
            body = recipes(query);
        } else if (path.equals("/categories")) {
            String id = query.getOrDefault("tags_id", "");
            body = reply(categories.keySet().stream().filter(c -> id.isEmpty() || c.equals(id))
                    .map(this::category).collect(Collectors.joining(",", "[", "]")));
        } else if (path.equals("/ad")) {
            String page = ads.get(query.get("type"));
            body = reply(page == null ? "null" : "{\"clickurl\":" + string("http://" + exchange.getRequestHeaders().getFirst("Host") + page) + "}");
        } else if (path.equals("/recipe")) {
            body = recipes.stream().filter(r -> r[1].equals(query.get("id"))).map(this::recipe).findFirst()
                    .map(this::reply).orElse(failure("菜谱不存在"));
        } else if (ads.containsValue(path)) {
            body = recipes.stream().map(r -> "<li>" + r[6] + "</li>").collect(Collectors.joining("", "<html><body><h1>新闻</h1><ul>", "</ul></body></html>"));
        } else {
            body = failure("没有这个接口");
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", body.startsWith("<") ? "text/html; charset=utf-8" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Recipes of a sub-tag (all for an empty one) whose title holds the keyword, highest orderby first, one page. */
    private String recipes(Map<String, String> query) {
        String tag = query.getOrDefault("tags_id", "");
        String keyword = query.getOrDefault("keyword", "");
        int field = Arrays.asList("created", "viewcount", "likecount").indexOf(query.get("orderby"));
        int pageNo;
        try {
            pageNo = Integer.parseInt(query.get("pageNo"));
        } catch (NumberFormatException e) {
            pageNo = 0;
        }
        if (field < 0 || pageNo < 1) {
            return failure("参数错误");
        }
        Comparator<String[]> order = field == 0 ? Comparator.comparing((String[] r) -> r[3])
                : Comparator.comparingLong((String[] r) -> Long.parseLong(r[3 + field]));
        return reply(recipes.stream().filter(r -> (tag.isEmpty() || r[2].equals(tag)) && r[6].contains(keyword))
                .sorted(order.reversed()).skip((pageNo - 1L) * PAGE_SIZE).limit(PAGE_SIZE)
                .map(this::recipe).collect(Collectors.joining(",", "[", "]")));
    }

    private String category(String id) {
        return "{\"tags_id\":" + string(id) + ",\"catename\":" + string(categories.get(id)) + ",\"nextlist\":"
                + subTags.get(id).stream().map(t -> "{\"tags_id\":" + string(t[1]) + ",\"catename\":" + string(t[2]) + "}")
                .collect(Collectors.joining(",", "[", "]")) + "}";
    }

    private String recipe(String[] r) {
        return "{\"id\":" + string(r[1]) + ",\"viewcount\":" + r[4] + ",\"likecount\":" + r[5] + ",\"title\":" + string(r[6])
                + ",\"content\":" + string(r[7]) + "}";
    }

    private String reply(String recordset) {
        return "{\"success\":true,\"msg\":\"\",\"recordset\":" + recordset + "}";
    }

    private String failure(String msg) {
        return "{\"success\":false,\"msg\":" + string(msg) + ",\"recordset\":null}";
    }

    private static String string(String value) {
        return "\"" + value.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }
}
