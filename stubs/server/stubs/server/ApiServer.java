/*
 * Routes each request by path in handle: images and the XMLTV feed are built fresh per request,
 * while an index.php call has its JSON body parsed, takes its action from the path after
 * /index.php/Api/ or from the do= query parameter, and is answered by api under a lock on the
 * server, so in-memory users, favourites and read counts change one request at a time. Only login,
 * login_google and reg skip the token check; every other action needs a token that is a key in
 * favorites, which each loaded or added user gets. "{base}" is filled from the Host header after
 * serializing, and any exception becomes code 0 with its text.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.GZIPOutputStream;

import javax.imageio.ImageIO;

/**
 * Stand-in for the maker's servers, on 127.0.0.1: the movie provider (index.php?do=...), the
 * channel provider (index.php/Api/...), the gzip XMLTV feed (/epg/xmltv.xml.gz), solid-colour
 * images (/img/*, /uploads/*) and tiny video files (/video/*). Works from the JSON files in the
 * data dir; users, sign-ups and favourites are kept in memory. "{base}" in the data becomes this
 * server's address. API calls always answer HTTP 200 with a JSON body.
 */
public class ApiServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** An empty MP4 header box: enough for a download, nothing to decode. */
    private static final byte[] VIDEO = {0, 0, 0, 16, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0};
    private static final String BAD_TOKEN = "Сессия истекла, войдите снова";

    private final List<JsonObject> users = new ArrayList<>();
    private final List<JsonObject> movies = new ArrayList<>();
    private final Map<Integer, JsonArray> episodes = new HashMap<>();
    private final Map<String, Set<Integer>> favorites = new HashMap<>();
    private final JsonArray categories;
    private final JsonObject channels;
    private final JsonObject epg;
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private ApiServer(int port, String dataDir) throws IOException {
        for (JsonElement u : read(dataDir, "users.json").getAsJsonArray()) {
            JsonObject user = u.getAsJsonObject();
            users.add(user);
            Set<Integer> favs = new LinkedHashSet<>();
            for (JsonElement id : user.getAsJsonArray("favorites")) favs.add(id.getAsInt());
            favorites.put(str(user, "token"), favs);
        }
        for (JsonElement m : read(dataDir, "movies.json").getAsJsonArray()) {
            JsonObject movie = m.getAsJsonObject();
            if (movie.has("episodes")) {
                JsonArray list = movie.remove("episodes").getAsJsonArray();
                episodes.put(movie.get("id").getAsInt(), list);
                movie.addProperty("full_story", spoilers(list));
            }
            movies.add(movie);
        }
        categories = read(dataDir, "categories.json").getAsJsonArray();
        channels = read(dataDir, "channels.json").getAsJsonObject();
        epg = read(dataDir, "epg.json").getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(executor);
        http.start();
    }

    /** Starts on the port (0 = any free port) with the data in stubs/data of the working dir. */
    public static ApiServer start(int port) throws IOException {
        return start(port, "stubs/data");
    }

    public static ApiServer start(int port, String dataDir) throws IOException {
        return new ApiServer(port, dataDir);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL with a trailing slash, e.g. http://127.0.0.1:8089/. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    /** Sets the system properties that point the app's endpoints at this server. */
    public void useAsEndpoints() {
        System.setProperty("gals.movie.endpoint", getBaseUrl());
        System.setProperty("gals.channel.endpoint", getBaseUrl());
        System.setProperty("gals.epg.url", getBaseUrl() + "epg/xmltv.xml.gz");
        System.setProperty("gals.uploads.url", getBaseUrl() + "uploads/");
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Arguments: the port (default 8089) and the data dir (default stubs/data). */
    public static void main(String[] args) throws IOException {
        ApiServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089,
                args.length > 1 ? args[1] : "stubs/data");
        System.out.println("Stand-in server on " + server.getBaseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (path.startsWith("/img/") || path.startsWith("/uploads/")) {
                send(ex, 200, "image/png", png(path));
            } else if (path.startsWith("/video/")) {
                send(ex, 200, "video/mp4", VIDEO);
            } else if (path.equals("/epg/xmltv.xml.gz")) {
                send(ex, 200, "application/gzip", epg());
            } else if (path.startsWith("/index.php")) {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                JsonObject req = body.trim().isEmpty() ? new JsonObject() : GSON.fromJson(body, JsonObject.class);
                String action = path.startsWith("/index.php/Api/") ? "Api/" + path.substring(15) : action(ex);
                String host = ex.getRequestHeaders().getFirst("Host");
                String json;
                synchronized (this) {
                    json = GSON.toJson(api(action, req));
                }
                json = json.replace("{base}", host == null ? "http://127.0.0.1:" + getPort() : "http://" + host);
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(reply(0, e.toString())).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private JsonObject api(String action, JsonObject req) {
        switch (action) {
            case "login": return login(req);
            case "login_google": return loginGoogle(req);
            case "reg": return register(req);
        }
        String token = str(req, "token");
        if (!favorites.containsKey(token)) return reply(401, BAD_TOKEN);
        JsonObject answer = reply(1, "");
        switch (action) {
            case "category":
                answer.add("data", categories);
                return answer;
            case "Api/categories":
                answer.add("data", channels.get("categories"));
                return answer;
            case "Api/channels":
                answer.add("data", channels.get("channels"));
                return answer;
            case "table_new":
            case "popular_table_new":
                return list(req, "popular_table_new".equals(action));
            case "get_favorite":
                JsonArray data = new JsonArray();
                for (int id : favorites.get(token)) {
                    if (movie(id) != null) data.add(movie(id));
                }
                answer.add("data", data);
                return answer;
            case "set_favorite":
                int mediaId = Integer.parseInt(str(req, "media_id"));
                if (movie(mediaId) == null) return reply(0, "Материал не найден");
                if ("minus".equals(str(req, "action"))) favorites.get(token).remove(mediaId);
                else favorites.get(token).add(mediaId);
                return answer;
            case "onepost":
            case "onepost_new":
                JsonObject movie = movie(req.get("id").getAsInt());
                if (movie == null) return reply(0, "Материал не найден");
                movie.addProperty("news_read", movie.get("news_read").getAsInt() + 1);
                answer.add("data", movie);
                if ("onepost_new".equals(action)) answer.add("episodes", episodes.get(movie.get("id").getAsInt()));
                return answer;
            default:
                return reply(0, "Неизвестное действие: " + action);
        }
    }

    private JsonObject login(JsonObject req) {
        String name = str(req, "username").trim();
        String password = str(req, "password");
        for (JsonObject user : users) {
            if ((name.equalsIgnoreCase(str(user, "fullname")) || name.equalsIgnoreCase(str(user, "email")))
                    && !password.isEmpty() && password.equals(str(user, "password"))) {
                return loggedIn(user);
            }
        }
        return reply(0, "Неверное имя пользователя или пароль");
    }

    /** Finds the user by Google account id or e-mail, and creates one when none matches. */
    private JsonObject loginGoogle(JsonObject req) {
        String account = str(req, "account_id");
        String email = str(req, "email");
        if (str(req, "auth_token").isEmpty() && account.isEmpty()) return reply(0, "Не удалось войти через Google");
        for (JsonObject user : users) {
            if ((!account.isEmpty() && account.equals(str(user, "google_id")))
                    || (!email.isEmpty() && email.equalsIgnoreCase(str(user, "email")))) {
                return loggedIn(user);
            }
        }
        String name = str(req, "display_name").isEmpty() ? email : str(req, "display_name");
        JsonObject user = addUser(name, email, "");
        user.addProperty("google_id", account);
        return loggedIn(user);
    }

    private JsonObject register(JsonObject req) {
        String name = str(req, "fullname").trim();
        String email = str(req, "email").trim();
        String password = str(req, "password");
        if (name.isEmpty() || email.isEmpty() || password.isEmpty()) return reply(0, "Заполните все поля");
        if (!password.equals(str(req, "confirm_password"))) return reply(0, "Пароли не совпадают");
        for (JsonObject user : users) {
            if (name.equalsIgnoreCase(str(user, "fullname"))) return reply(0, "Пользователь с таким именем уже существует");
            if (email.equalsIgnoreCase(str(user, "email"))) return reply(0, "Этот e-mail уже зарегистрирован");
        }
        addUser(name, email, password);
        return reply(1, "Регистрация прошла успешно");
    }

    private JsonObject addUser(String name, String email, String password) {
        JsonObject user = new JsonObject();
        user.addProperty("id", users.stream().mapToInt(u -> u.get("id").getAsInt()).max().orElse(0) + 1);
        user.addProperty("fullname", name);
        user.addProperty("email", email);
        user.addProperty("password", password);
        user.addProperty("token", UUID.randomUUID().toString());
        users.add(user);
        favorites.put(str(user, "token"), new LinkedHashSet<>());
        return user;
    }

    private JsonObject loggedIn(JsonObject user) {
        JsonObject data = new JsonObject();
        data.add("id", user.get("id"));
        data.add("fullname", user.get("fullname"));
        data.add("token", user.get("token"));
        data.addProperty("token_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        JsonObject answer = reply(1, "");
        answer.add("data", data);
        return answer;
    }

    /** Latest (highest id first) or popular (most read first), filtered, then paged. */
    private JsonObject list(JsonObject req, boolean popular) {
        String language = str(req, "language");
        String cat = str(req, "cat");
        String search = str(req, "search").toLowerCase();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject movie : movies) {
            if ((language.isEmpty() || language.equals(str(movie, "lang")))
                    && (cat.isEmpty() || Arrays.asList(str(movie, "category").split(",")).contains(cat))
                    && str(movie, "title").toLowerCase().contains(search)) {
                found.add(movie);
            }
        }
        found.sort((a, b) -> Integer.compare(b.get(popular ? "news_read" : "id").getAsInt(),
                a.get(popular ? "news_read" : "id").getAsInt()));
        int start = Math.min(found.size(), Math.max(0, num(req, "start")));
        int limit = num(req, "limit") > 0 ? num(req, "limit") : found.size();
        JsonArray data = new JsonArray();
        found.subList(start, Math.min(found.size(), start + limit)).forEach(data::add);
        JsonObject answer = reply(1, "");
        answer.add("data", data);
        return answer;
    }

    private JsonObject movie(int id) {
        for (JsonObject movie : movies) {
            if (movie.get("id").getAsInt() == id) return movie;
        }
        return null;
    }

    /** The full_story of a series: one one-line dle_spoiler block per season, episodes as links. */
    private static String spoilers(JsonArray list) {
        Map<Integer, StringBuilder> seasons = new TreeMap<>();
        for (JsonElement e : list) {
            JsonObject episode = e.getAsJsonObject();
            seasons.computeIfAbsent(episode.get("season_number").getAsInt(), n -> new StringBuilder())
                    .append("<a href=\"").append(str(episode, "link")).append("\">").append(str(episode, "number")).append("</a><br>");
        }
        StringBuilder story = new StringBuilder();
        seasons.forEach((n, links) -> story.append("<!--dle_spoiler Сезон ").append(n)
                .append(" --><div class=\"title_spoiler\">Сезон ").append(n).append("</div><div class=\"text_spoiler\"><div>")
                .append(links).append("</div></div><!--/dle_spoiler-->\n"));
        return story.toString();
    }

    /** XMLTV with each channel's programmes repeated back to back from 3 hours ago, in GMT+3. */
    private byte[] epg() throws IOException {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss Z");
        format.setTimeZone(TimeZone.getTimeZone("GMT+03:00"));
        long hour = 3600000L;
        long from = System.currentTimeMillis() / hour * hour - 3 * hour;
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<tv>\n");
        for (Map.Entry<String, JsonElement> channel : epg.entrySet()) {
            JsonArray programmes = channel.getValue().getAsJsonArray();
            long time = from;
            for (int i = 0; time < from + 24 * hour; i++) {
                JsonObject p = programmes.get(i % programmes.size()).getAsJsonObject();
                long stop = time + p.get("minutes").getAsLong() * 60000L;
                xml.append("<programme start=\"").append(format.format(new Date(time))).append("\" stop=\"")
                        .append(format.format(new Date(stop))).append("\" channel=\"").append(channel.getKey()).append("\">")
                        .append("<title>").append(esc(str(p, "title"))).append("</title>")
                        .append("<desc>").append(esc(str(p, "desc"))).append("</desc>")
                        .append("<category>").append(esc(str(p, "category"))).append("</category></programme>\n");
                time = stop;
            }
        }
        xml.append("</tv>\n");
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (OutputStream gzip = new GZIPOutputStream(out)) {
            gzip.write(xml.toString().getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** A poster (200x300) or, under /uploads/, a logo (160x120) in a colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        boolean logo = path.startsWith("/uploads/");
        int width = logo ? 160 : 200;
        int height = logo ? 120 : 300;
        int[] pixels = new int[width * height];
        Arrays.fill(pixels, 0x303030 | (path.hashCode() & 0xFFFFFF));
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static String action(HttpExchange ex) {
        String query = ex.getRequestURI().getQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("do=")) return pair.substring(3);
        }
        return "";
    }

    /** The answer shape every caller reads: the code, and the text in both message and error. */
    private static JsonObject reply(int code, String text) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", text);
        answer.addProperty("error", text);
        return answer;
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    private static int num(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : 0;
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static JsonElement read(String dataDir, String name) throws IOException {
        return GSON.fromJson(Files.readString(Paths.get(dataDir, name)), JsonElement.class);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        ex.getResponseBody().write(body);
    }
}
