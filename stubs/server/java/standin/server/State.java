// Stand-in for the app's REST server: the server's state, kept in memory. It starts from the seed
// data (/seed.json on the class path) and every call reads and changes it. Records are plain Gson
// objects, so a test can read or change any field (e.g. state.account("a@b.c").addProperty("vr1", 0)).
package standin.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class State {
    public static final String NO_ID = "000000000000000000000000";

    /** The whole database: the seed's lists ("accounts", "artists", "votes", ...) plus those added at run time. */
    public final JsonObject db;
    /** Files uploaded at run time, by kind (e.g. "FS_PROFILE") and then by file name. */
    public final Map<String, Map<String, byte[]>> files = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    public State() {
        try (InputStream in = State.class.getResourceAsStream("/seed.json")) {
            if (in == null) throw new IllegalStateException("seed.json is not on the class path");
            db = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), JsonObject.class);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        for (String name : new String[]{"replies", "reports", "history", "payments"}) {
            if (!db.has(name)) db.add(name, new JsonArray());
        }
    }

    /** A list of records by name ("accounts", "artists", "votes", "events", "banners", ...); created when missing. */
    public synchronized JsonArray list(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    /** The first record of a list whose field equals the value (as text), or null. */
    public synchronized JsonObject find(String list, String field, Object value) {
        if (value == null) return null;
        for (JsonElement e : list(list)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equals(value.toString())) return o;
        }
        return null;
    }

    public synchronized List<JsonObject> all(String list) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : list(list)) out.add(e.getAsJsonObject());
        return out;
    }

    /** The account with this e-mail (case ignored), or null. */
    public synchronized JsonObject account(String email) {
        for (JsonObject a : all("accounts")) {
            if (email != null && email.equalsIgnoreCase(text(a, "email"))) return a;
        }
        return null;
    }

    /** The account that holds this login key, or null. */
    public synchronized JsonObject accountByKey(String akey) {
        return akey == null || akey.isEmpty() ? null : find("accounts", "akey", akey);
    }

    /** Adds an e-mail account with the seed's starting balances and returns it (it has no login key until it logs in). */
    public synchronized JsonObject addAccount(String email, String pw, String nick) {
        JsonObject a = db.getAsJsonObject("new_account").deepCopy();
        long seq = 0;
        for (JsonObject o : all("accounts")) seq = Math.max(seq, o.get("seq").getAsLong());
        a.addProperty("seq", seq + 1);
        a.addProperty("email", email == null ? "" : email);
        a.addProperty("pw", pw);
        a.addProperty("nick", nick);
        a.addProperty("atype", 0);
        list("accounts").add(a);
        return a;
    }

    /** Issues a new login key to the account; the old one stops working. */
    public synchronized String issueKey(JsonObject account) {
        String key = newId() + newId();
        account.addProperty("akey", key);
        return key;
    }

    /** A new 24-digit hex id, in the form the app's ids take. */
    public synchronized String newId() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) sb.append(Integer.toHexString(random.nextInt(16)));
        return sb.toString();
    }

    /** A point or vote-right balance of an account: point1, point2, vr1, vr2 or vr3. */
    public synchronized long balance(JsonObject account, String field) {
        return account.has(field) ? account.get(field).getAsLong() : 0;
    }

    /**
     * Changes a balance and writes a history record. History types: 0 point1 (blue), 1 point2
     * (pink), 2 vr1, 3 vr2, 4 vr3; action 0 collected, 1 used.
     */
    public synchronized void change(JsonObject account, String field, long delta, int result, String title) {
        if (delta == 0) return;
        account.addProperty(field, balance(account, field) + delta);
        int type = List.of("point1", "point2", "vr1", "vr2", "vr3").indexOf(field);
        JsonObject h = new JsonObject();
        h.addProperty("seq", account.get("seq").getAsLong());
        h.addProperty("type", type);
        h.addProperty("action", delta > 0 ? 0 : 1);
        h.addProperty("result", result);
        h.addProperty("title", title);
        h.addProperty("value", Math.abs(delta));
        h.addProperty("adate", now());
        list("history").add(h);
    }

    public static String now() {
        return date(new Date());
    }

    public static String date(Date d) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(d);
    }

    static String text(JsonObject o, String field) {
        return o != null && o.has(field) && !o.get(field).isJsonNull() ? o.get(field).getAsString() : null;
    }
}
