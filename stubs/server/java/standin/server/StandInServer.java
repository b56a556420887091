// Stand-in for the app's REST server, run on this machine (127.0.0.1 only). It speaks the app's
// wire format: every call is a POST whose body is the JSON text AES/CBC encrypted (all-zero IV,
// key = the UTF-8 bytes of the setting thekking.publicKey / THEKKING_PUBLIC_KEY) and Base64'd;
// headers "akey" (login key) and "rev". A 200 body is encrypted the same way; an error is status 400
// with the plain body {"Message":"<string resource name>"}. GET /fs/<KIND>/<file> serves the images
// that the app's FS URLs name; GET /<page>.html the web pages that WebActivity opens. Start:
// StandInServer.start(0), or main with an optional port.
package standin.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class StandInServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final State state = new State();
    private final Api api = new Api(state);

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) {
        try {
            return new StandInServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server could not start", e);
        }
    }

    /** The base URL, e.g. "http://127.0.0.1:PORT/"; the file-server base is url() + "fs/". */
    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    /** The server's state, for tests to read or change. */
    public State state() {
        return state;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(server.url());
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/fs/")) {
                serveFile(ex, path.substring(4));
            } else if ("GET".equals(ex.getRequestMethod()) && path.matches("/\\w+\\.html")) {
                try (InputStream in = StandInServer.class.getResourceAsStream("/pages" + path)) {
                    if (in == null) send(ex, 404, "not found", "text/plain");
                    else send(ex, 200, new String(in.readAllBytes(), StandardCharsets.UTF_8), "text/html; charset=utf-8");
                }
            } else if (!"POST".equals(ex.getRequestMethod())) {
                send(ex, 405, "{\"Message\":\"error_unkown\"}", "application/json");
            } else if (path.equalsIgnoreCase("/api/file/upload")) {
                JsonObject out = api.upload(ex.getRequestHeaders().getFirst("Content-Type"), read(ex));
                send(ex, 200, encrypt(GSON.toJson(out)), "text/plain");
            } else {
                String body = new String(read(ex), StandardCharsets.UTF_8).trim();
                String json = body.isEmpty() ? "" : decrypt(body);
                JsonObject request = json.trim().isEmpty() ? new JsonObject() : GSON.fromJson(json, JsonObject.class);
                JsonElement out = api.call(path, request, ex.getRequestHeaders().getFirst("akey"));
                send(ex, 200, encrypt(GSON.toJson(out)), "text/plain");
            }
        } catch (Api.Failure f) {
            JsonObject msg = new JsonObject();
            msg.addProperty("Message", f.getMessage());
            send(ex, f.status, msg.toString(), "application/json");
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 400, "{\"Message\":\"error_unkown\"}", "application/json");
        } finally {
            ex.close();
        }
    }

    private void serveFile(HttpExchange ex, String rest) throws IOException {
        String[] parts = rest.split("/", 2);
        byte[] data = null;
        if (parts.length == 2 && !parts[1].contains("..")) {
            Map<String, byte[]> uploaded = state.files.get(parts[0]);
            data = uploaded == null ? null : uploaded.get(parts[1]);
            if (data == null) {
                try (InputStream in = StandInServer.class.getResourceAsStream("/fs/" + parts[0] + "/" + parts[1])) {
                    if (in != null) data = in.readAllBytes();
                }
            }
        }
        if (data == null) {
            send(ex, 404, "not found", "text/plain");
            return;
        }
        ex.getResponseHeaders().set("Content-Type", data.length > 3 && data[1] == 'P' ? "image/png" : "image/jpeg");
        ex.sendResponseHeaders(200, data.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(data);
        }
    }

    private static byte[] read(HttpExchange ex) throws IOException {
        try (InputStream in = ex.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toByteArray();
        }
    }

    private static void send(HttpExchange ex, int status, String body, String type) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The key setting, read as the app's native-lib stand-in reads it. */
    static String key() {
        String key = System.getProperty("thekking.publicKey");
        if (key == null) key = System.getenv("THEKKING_PUBLIC_KEY");
        return key == null ? "" : key;
    }

    private static Cipher cipher(int mode) {
        try {
            Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
            c.init(mode, new SecretKeySpec(key().getBytes(StandardCharsets.UTF_8), "AES"), new IvParameterSpec(new byte[16]));
            return c;
        } catch (Exception e) {
            throw new IllegalStateException("AES key setting thekking.publicKey / THEKKING_PUBLIC_KEY is not a valid key", e);
        }
    }

    static String encrypt(String text) {
        try {
            return Base64.getEncoder().encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Decrypts a request body; a body that does not decrypt is a bad request. */
    static String decrypt(String base64) {
        try {
            return new String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64)), StandardCharsets.UTF_8);
        } catch (IllegalStateException e) {
            throw e;
        } catch (Exception e) {
            throw new Api.Failure("error_unkown");
        }
    }
}
