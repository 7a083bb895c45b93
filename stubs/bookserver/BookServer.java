package bookserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Stand-in for the book server, which can't be had here. It serves every endpoint the app calls
 * (lists, search, categories, detail, sources, chapter directories and contents, whole-book
 * downloads as chapter lists or zips, ads, app update, pushes, stats, fonts, help, images) on one
 * loopback port, computing each answer from the data folder (books.json and the files beside it).
 * Absolute URLs in answers are built from the request's Host header. Signatures (vfk) are not
 * checked. Start it with start(port, dataDir), or run main with [port] [dataDir], and set the
 * system property "xs.server" to its address.
 */
public class BookServer implements HttpHandler {

    private static final Pattern CDN_DIR = Pattern.compile("/chapter/chapters-(\\d+)-(\\d+)-[^/]*\\.html");
    private static final Pattern CDN_CONTENT = Pattern.compile("/content/content-(\\d+)-(\\d+)-(\\d+)-(\\d+)-[^/]*\\.html");
    private static final Pattern ZIP = Pattern.compile("/zip/(\\d+)-(\\d+)\\.zip");

    private final File dataDir;
    private final JsonObject data;
    private final List<JsonObject> books = new ArrayList<JsonObject>();
    private final List<String> stats = new java.util.concurrent.CopyOnWriteArrayList<String>();
    private HttpServer server;

    public BookServer(File dataDir) throws IOException {
        this.dataDir = dataDir;
        this.data = JsonParser.parseString(new String(Files.readAllBytes(new File(dataDir, "books.json").toPath()), "UTF-8")).getAsJsonObject();
        for (JsonElement book : data.getAsJsonArray("books")) {
            books.add(book.getAsJsonObject());
        }
    }

    public static BookServer start(int port, File dataDir) throws IOException {
        BookServer bookServer = new BookServer(dataDir);
        bookServer.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        bookServer.server.createContext("/", bookServer);
        bookServer.server.setExecutor(Executors.newCachedThreadPool());
        bookServer.server.start();
        return bookServer;
    }

    /** The address to put in the "xs.server" property. */
    public String getAddress() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The usage statistics received (collect.php queries and action-log bodies), oldest first. */
    public List<String> getStats() {
        return stats;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        BookServer bookServer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                new File(args.length > 1 ? args[1] : "stubs/bookserver/data"));
        System.out.println("book server at " + bookServer.getAddress());
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> q = query(exchange.getRequestURI().getRawQuery());
            if ("POST".equals(exchange.getRequestMethod())) {
                q.putAll(query(new String(readAll(exchange.getRequestBody()), "UTF-8")));
            }
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            Matcher m;
            if (path.equals("/ads.php")) {
                JsonObject ad = data.getAsJsonObject("ads").getAsJsonObject(q.get("pos"));
                json(exchange, ad == null ? object("type", "none") : absolute(ad.deepCopy(), host, "img", "url"));
            } else if (path.equals("/app_update.php")) {
                json(exchange, absolute(data.getAsJsonObject("update").deepCopy(), host, "url"));
            } else if (path.equals("/book_update.php")) {
                json(exchange, updatedBooks(q.get("args"), host));
            } else if (path.equals("/hotword.php")) {
                List<String> words = new ArrayList<String>();
                for (JsonElement word : data.getAsJsonArray("hotwords")) {
                    if (words.size() < integer(q.get("top"), 22)) words.add(word.getAsString());
                }
                text(exchange, "text/plain", join(words));
            } else if (path.equals("/tip.php")) {
                JsonArray tips = new JsonArray();
                for (JsonObject book : filter(q.get("query"), 0, null)) {
                    if (tips.size() < integer(q.get("limit"), 15)) tips.add(book.get("name").getAsString());
                }
                JsonObject tip = object("query", q.get("query"));
                tip.addProperty("total", tips.size());
                tip.add("tips", tips);
                json(exchange, tip);
            } else if (path.equals("/search.php")) {
                json(exchange, page(filter(q.get("query"), integer(q.get("cat"), 0), q.get("sub")), q, host));
            } else if (path.equals("/cat.php")) {
                json(exchange, categories(host));
            } else if (path.equals("/rank.php")) {
                List<JsonObject> ranked = new ArrayList<JsonObject>(books);
                Collections.sort(ranked, new Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Long.compare(b.get("subscribe_count").getAsLong(), a.get("subscribe_count").getAsLong());
                    }
                });
                json(exchange, page(ranked, q, host));
            } else if (path.equals("/finish.php")) {
                List<JsonObject> finished = new ArrayList<JsonObject>();
                for (JsonObject book : books) {
                    if (book.get("status").getAsInt() == 2) finished.add(book);
                }
                json(exchange, page(finished, q, host));
            } else if (path.equals("/recommend.php")) {
                json(exchange, page(books, new HashMap<String, String>(), host));
            } else if (path.equals("/detail.php")) {
                detail(exchange, q, host);
            } else if (path.equals("/book_rmd.php")) {
                JsonObject book = book(longValue(q.get("gid")));
                JsonArray recommend = new JsonArray();
                for (JsonObject other : books) {
                    if (book != null && other != book && other.get("catid").equals(book.get("catid"))
                            && recommend.size() < integer(q.get("top"), 10)) {
                        recommend.add(item(other, source(other, 0), host));
                    }
                }
                JsonObject result = new JsonObject();
                result.add("recommend", recommend);
                json(exchange, result);
            } else if (path.equals("/source.php")) {
                JsonObject book = book(longValue(q.get("gid")));
                JsonArray sources = new JsonArray();
                if (book != null) {
                    for (JsonElement source : book.getAsJsonArray("sources")) {
                        JsonObject row = item(book, source.getAsJsonObject(), host);
                        for (String key : new String[]{"name", "author", "category", "description", "img_url", "type", "subscribe_count", "first_sort"}) {
                            row.remove(key);
                        }
                        sources.add(row);
                    }
                }
                json(exchange, matches(sources));
            } else if ((m = CDN_DIR.matcher(path)).matches()) {
                json(exchange, matches(chapterDirs(Long.parseLong(m.group(1)), Long.parseLong(m.group(2)), 1, 0)));
            } else if (path.equals("/chapters.php")) {
                json(exchange, matches(chapterDirs(longValue(q.get("gid")), longValue(q.get("nid")),
                        integer(q.get("sort"), 1), integer(q.get("limit"), 0))));
            } else if ((m = CDN_CONTENT.matcher(path)).matches()) {
                List<Integer> sorts = new ArrayList<Integer>();
                for (int i = 0; i < Integer.parseInt(m.group(4)); i++) sorts.add(Integer.parseInt(m.group(3)) + i);
                json(exchange, matches(contents(Long.parseLong(m.group(1)), Long.parseLong(m.group(2)), sorts)));
            } else if (path.equals("/content.php")) {
                List<Integer> sorts = new ArrayList<Integer>();
                for (String sort : q.containsKey("sort") ? q.get("sort").split(",") : new String[0]) {
                    sorts.add(integer(sort.trim(), 0));
                }
                json(exchange, matches(contents(longValue(q.get("gid")), longValue(q.get("nid")), sorts)));
            } else if (path.equals("/download.php")) {
                download(exchange, q, host);
            } else if ((m = ZIP.matcher(path)).matches()) {
                byte[] zip = zip(Long.parseLong(m.group(1)), Long.parseLong(m.group(2)));
                if (zip == null) notFound(exchange); else bytes(exchange, "application/zip", zip);
            } else if (path.equals("/font.php")) {
                JsonArray fonts = new JsonArray();
                for (JsonElement font : data.getAsJsonArray("fonts")) {
                    JsonObject copy = absolute(font.getAsJsonObject().deepCopy(), host, "img", "url");
                    copy.addProperty("size", new File(dataDir, font.getAsJsonObject().get("url").getAsString()).length());
                    fonts.add(copy);
                }
                json(exchange, fonts);
            } else if (path.equals("/help.php")) {
                bytes(exchange, "text/html; charset=utf-8", Files.readAllBytes(new File(dataDir, "help.html").toPath()));
            } else if (path.equals("/collect.php") || path.startsWith("/api/v0/")) {
                stats.add(path.equals("/collect.php") ? exchange.getRequestURI().getRawQuery() : q.keySet().toString());
                text(exchange, "text/plain", "ok");
            } else {
                File file = new File(dataDir, path.replaceFirst("^/(img/)?", ""));
                if (path.contains("..") || !file.isFile()) {
                    notFound(exchange);
                } else {
                    bytes(exchange, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
                }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            exchange.sendResponseHeaders(500, -1);
        } finally {
            exchange.close();
        }
    }

    // ---- answers computed from the data ----

    private List<JsonObject> filter(String keyword, int catid, String sub) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonObject book : books) {
            boolean matches = keyword == null || keyword.isEmpty()
                    || book.get("name").getAsString().contains(keyword) || book.get("author").getAsString().contains(keyword);
            if (matches && (catid == 0 || book.get("catid").getAsInt() == catid)
                    && (sub == null || sub.isEmpty() || book.get("sub").getAsString().equals(sub))) {
                found.add(book);
            }
        }
        return found;
    }

    private JsonObject page(List<JsonObject> list, Map<String, String> q, String host) {
        int offset = integer(q.get("offset"), 0);
        int limit = integer(q.get("limit"), list.size());
        JsonArray items = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + limit; i++) {
            items.add(item(list.get(i), source(list.get(i), 0), host));
        }
        JsonObject result = matches(items);
        result.addProperty("total", list.size());
        return result;
    }

    private JsonObject categories(String host) {
        JsonArray matches = new JsonArray();
        for (JsonElement element : data.getAsJsonArray("categories")) {
            JsonObject category = element.getAsJsonObject();
            String url = host + "/search.php?query=&cat=" + category.get("catid").getAsInt();
            JsonObject row = object("category", category.get("category").getAsString());
            row.addProperty("catid", category.get("catid").getAsInt());
            row.addProperty("url", url);
            JsonArray subcats = new JsonArray();
            for (JsonElement sub : category.getAsJsonArray("subcat")) {
                JsonObject subcat = object("category", sub.getAsString());
                subcat.addProperty("url", url + "&sub=" + encode(sub.getAsString()));
                subcats.add(subcat);
            }
            row.add("subcat", subcats);
            matches.add(row);
        }
        JsonObject result = matches(matches);
        result.addProperty("total", matches.size());
        return result;
    }

    private void detail(HttpExchange exchange, Map<String, String> q, String host) throws IOException {
        JsonObject book = book(longValue(q.get("gid")));
        JsonObject source = book == null ? null : source(book, longValue(q.get("nid")));
        if (source == null) {
            notFound(exchange);
            return;
        }
        JsonObject detail = item(book, source, host);
        detail.addProperty("cat", book.get("catid").getAsInt());
        detail.addProperty("site_count", book.getAsJsonArray("sources").size());
        detail.add("recommend", new JsonArray());
        json(exchange, detail);
    }

    private JsonArray updatedBooks(String args, String host) {
        JsonArray updated = new JsonArray();
        if (args == null) return updated;
        for (JsonElement element : JsonParser.parseString(args).getAsJsonArray()) {
            JsonObject push = element.getAsJsonObject();
            JsonObject book = book(push.get("gid").getAsLong());
            JsonObject source = book == null ? null : source(book, push.get("nid").getAsLong());
            if (source != null && source.getAsJsonArray("chapters").size() > push.get("sort").getAsInt()) {
                updated.add(item(book, source, host));
            }
        }
        return updated;
    }

    private JsonArray chapterDirs(long gid, long nid, int fromSort, int limit) {
        JsonArray dirs = new JsonArray();
        JsonObject book = book(gid);
        JsonObject source = book == null ? null : source(book, nid);
        if (source == null) return dirs;
        JsonArray chapters = source.getAsJsonArray("chapters");
        for (int sort = Math.max(fromSort, 1); sort <= chapters.size() && (limit <= 0 || dirs.size() < limit); sort++) {
            JsonObject dir = chapter(gid, source, sort);
            dir.addProperty("sort_type", 0);
            dirs.add(dir);
        }
        return dirs;
    }

    private JsonArray contents(long gid, long nid, List<Integer> sorts) {
        JsonArray contents = new JsonArray();
        JsonObject book = book(gid);
        JsonObject source = book == null ? null : source(book, nid);
        if (source == null) return contents;
        for (int sort : sorts) {
            if (sort >= 1 && sort <= source.getAsJsonArray("chapters").size()) {
                JsonObject content = chapter(gid, source, sort);
                content.addProperty("content", source.getAsJsonArray("chapters").get(sort - 1).getAsJsonArray().get(1).getAsString());
                contents.add(content);
            }
        }
        return contents;
    }

    private void download(HttpExchange exchange, Map<String, String> q, String host) throws IOException {
        long gid = longValue(q.get("gid"));
        JsonObject book = book(gid);
        JsonObject source = book == null ? null : source(book, longValue(q.get("nid")));
        if (source == null) {
            notFound(exchange);
            return;
        }
        long nid = source.get("nid").getAsLong();
        int count = source.getAsJsonArray("chapters").size();
        JsonObject bean = new JsonObject();
        bean.addProperty("gid", gid);
        bean.addProperty("nid", nid);
        bean.addProperty("type", book.has("download") ? book.get("download").getAsString() : "chapters");
        bean.addProperty("url", host + "/zip/" + gid + "-" + nid + ".zip");
        bean.addProperty("md5", md5(zip(gid, nid)));
        bean.addProperty("start", 1);
        bean.addProperty("end", count);
        bean.addProperty("last_sort", count);
        bean.addProperty("count", count);
        bean.addProperty("code", 0);
        bean.addProperty("state", 1);
        bean.addProperty("warning", "");
        json(exchange, bean);
    }

    /** The whole book as a zip: the directory "<nid>/" first, then one UTF-8 file per chapter. */
    private byte[] zip(long gid, long nid) throws IOException {
        JsonObject book = book(gid);
        JsonObject source = book == null ? null : source(book, nid);
        if (source == null) return null;
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ZipOutputStream zip = new ZipOutputStream(bytes);
        ZipEntry dir = new ZipEntry(nid + "/");
        dir.setTime(0);
        zip.putNextEntry(dir);
        JsonArray chapters = source.getAsJsonArray("chapters");
        for (int sort = 1; sort <= chapters.size(); sort++) {
            ZipEntry entry = new ZipEntry(nid + "/" + sort);
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(chapters.get(sort - 1).getAsJsonArray().get(1).getAsString().getBytes("UTF-8"));
        }
        zip.close();
        return bytes.toByteArray();
    }

    private JsonObject book(long gid) {
        for (JsonObject book : books) {
            if (book.get("gid").getAsLong() == gid) return book;
        }
        return null;
    }

    /** The source with this nid, or the book's first source when nid is 0. */
    private JsonObject source(JsonObject book, long nid) {
        for (JsonElement source : book.getAsJsonArray("sources")) {
            if (nid == 0 || source.getAsJsonObject().get("nid").getAsLong() == nid) return source.getAsJsonObject();
        }
        return null;
    }

    /** A book as the lists, detail, sources and pushes carry it, for one of its sources. */
    private JsonObject item(JsonObject book, JsonObject source, String host) {
        JsonArray chapters = source.getAsJsonArray("chapters");
        JsonObject item = new JsonObject();
        item.addProperty("gid", book.get("gid").getAsLong());
        item.addProperty("nid", source.get("nid").getAsLong());
        item.addProperty("name", book.get("name").getAsString());
        item.addProperty("author", book.get("author").getAsString());
        item.addProperty("category", book.get("sub").getAsString());
        item.addProperty("description", book.get("description").getAsString());
        item.addProperty("img_url", host + "/img/" + book.get("cover").getAsString());
        item.addProperty("site", source.get("site").getAsString());
        item.addProperty("type", "");
        item.addProperty("status", book.get("status").getAsInt());
        item.addProperty("subscribe_count", book.get("subscribe_count").getAsLong());
        item.addProperty("first_sort", 1);
        item.addProperty("last_sort", chapters.size());
        item.addProperty("chapter_count", chapters.size());
        item.addProperty("last_chapter_name", chapters.get(chapters.size() - 1).getAsJsonArray().get(0).getAsString());
        item.addProperty("last_update", source.get("last_update").getAsLong());
        return item;
    }

    private JsonObject chapter(long gid, JsonObject source, int sort) {
        JsonObject chapter = new JsonObject();
        chapter.addProperty("gid", gid);
        chapter.addProperty("nid", source.get("nid").getAsLong());
        chapter.addProperty("sort", sort);
        chapter.addProperty("gsort", sort);
        chapter.addProperty("ctype", "txt");
        chapter.addProperty("chapter_name", source.getAsJsonArray("chapters").get(sort - 1).getAsJsonArray().get(0).getAsString());
        chapter.addProperty("curl", "http://" + source.get("site").getAsString() + "/" + gid + "/" + sort + ".html");
        chapter.addProperty("state", 1);
        chapter.addProperty("time", source.get("last_update").getAsLong());
        return chapter;
    }

    // ---- helpers ----

    private static JsonObject absolute(JsonObject object, String host, String... keys) {
        for (String key : keys) {
            if (object.has(key) && !object.get(key).getAsString().startsWith("http")) {
                object.addProperty(key, host + "/" + object.get(key).getAsString());
            }
        }
        return object;
    }

    private static JsonObject object(String key, String value) {
        JsonObject object = new JsonObject();
        object.addProperty(key, value);
        return object;
    }

    private static JsonObject matches(JsonArray items) {
        JsonObject result = new JsonObject();
        result.addProperty("total", items.size());
        result.add("matches", items);
        return result;
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> map = new HashMap<String, String>();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1).replace("+", "%2B"), "UTF-8"));
            }
        }
        return map;
    }

    private static int integer(String value, int fallback) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static long longValue(String value) {
        try {
            return Long.parseLong(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String join(List<String> words) {
        StringBuilder sb = new StringBuilder();
        for (String word : words) sb.append(sb.length() > 0 ? "," : "").append(word);
        return sb.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String md5(byte[] bytes) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(bytes)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void json(HttpExchange exchange, JsonElement body) throws IOException {
        text(exchange, "application/json; charset=utf-8", new Gson().toJson(body));
    }

    private static void text(HttpExchange exchange, String type, String body) throws IOException {
        bytes(exchange, type.contains("charset") ? type : type + "; charset=utf-8", body.getBytes("UTF-8"));
    }

    /** Sends the body, or the part a Range header asks for with 206. */
    private static void bytes(HttpExchange exchange, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = 0;
        if (range != null && range.matches("bytes=\\d+-.*")) {
            from = Math.min(Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1")), body.length);
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + (body.length - 1) + "/" + body.length);
        }
        exchange.sendResponseHeaders(from > 0 ? 206 : 200, body.length - from);
        OutputStream out = exchange.getResponseBody();
        out.write(body, from, body.length - from);
        out.close();
    }

    private static void notFound(HttpExchange exchange) throws IOException {
        exchange.sendResponseHeaders(404, -1);
    }
}
