// Stand-in for the app's REST server: the endpoints of APIService and APIFileService. Each one reads
// and changes the State and builds its answer from it. A call other than the login/sign-up ones needs
// the login key of an account in the "akey" header. Failures carry a string resource name.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Serves each request by looking up its lowercased path in one of two tables of handlers and
 * running the handler under the lock of the shared State. Every handler works on the JSON objects
 * that State holds, changing them in place, and builds its answer from copies made with pick.
 * Balances move only through state.change, which is given one of the H_ history codes. A handler
 * reports a refused call by throwing Failure, whose status and message the caller turns into the
 * error answer. The small static helpers at the end read fields leniently, so absent, null or
 * non-numeric values fall back to defaults rather than throwing.
 */
class Api {
    /** A failed call: status 400 (404 for an unknown path) with {"Message": name}. */
    static class Failure extends RuntimeException {
        /**
         * The status code of the error answer: 400 from the one-argument constructor; call uses
         * 404, and only for a path that is in neither table.
         */
        final int status;

        Failure(String message) {
            this(400, message);
        }

        Failure(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /**
     * One endpoint: it gets the request body and the account found by the akey header, and returns
     * the answer body or throws Failure. Handlers in the closed table always get a non-null
     * account; those in the open table may get null.
     */
    interface Handler {
        JsonElement run(JsonObject request, JsonObject account);
    }

    // History result codes (HistoryData.result; the app shows tag_<result+1>).
    static final int H_JOIN = 0, H_VOTE = 1, H_EXCHANGE = 2, H_PURCHASE = 3, H_SUPPORT = 4, H_REFUND = 5,
            H_LEVEL = 6, H_AD = 7, H_BIRTH = 8, H_SUPPORT_WRITE = 9;

    private final State state;
    /**
     * Paths that run without a valid key. Keys must be lowercase, since call lowercases the path
     * before it looks it up, so a mixed-case key would never match.
     */
    private final Map<String, Handler> open = new HashMap<>();
    /**
     * Paths that need the akey of a known account; call rejects the request before the handler
     * runs.
     */
    private final Map<String, Handler> closed = new HashMap<>();

    Api(State state) {
        this.state = state;
        // (1) start, login, sign-up
        open.put("/api/app/getversioncheck", this::versionCheck);
        open.put("/api/customer/login", this::login);
        open.put("/api/customer/createaccount", this::createAccount);
        open.put("/api/customer/validateexistcheck", this::validateExistCheck);
        // Both debug paths give the same answer: the seq of an admin account whose seq and pw
        // match, as text in data.
        open.put("/api/customer/debuglogincheck", (r, a) -> debug(r));
        open.put("/api/customer/debuglogin", (r, a) -> debug(r));
        // Both password paths only check that the e-mail belongs to an account; nothing is sent or
        // changed.
        open.put("/api/customer/findpassword", this::knownEmail);
        open.put("/api/customer/requestpassword", this::knownEmail);
        open.put("/api/customer/requestemailverify", this::emailVerify);
        // Both paths give the same CustomerData, with notice set to JSON null.
        closed.put("/api/customer/getprofile", (r, a) -> customer(a, false));
        closed.put("/api/customer/refreshcustomerdata", (r, a) -> customer(a, false));
        // The push token and ad id are stored as str reads them from the request's data field.
        closed.put("/api/customer/updatepushtoken", (r, a) -> set(a, "token", str(r, "data")));
        closed.put("/api/customer/updateadid", (r, a) -> set(a, "adid", str(r, "data")));
        // (2) main screen
        closed.put("/api/vote/getvoteloungelistv2", this::voteLounge);
        // An _id with no popup fails with error_not_found through need, as in every lookup wrapped
        // in need.
        closed.put("/api/service/getpopupnoticetarget", (r, a) -> popup(need(state.find("popups", "_id", str(r, "_id")))));
        closed.put("/api/service/clickpopupcount", this::clickCount);
        closed.put("/api/service/getboardlist", this::boardList);
        closed.put("/api/service/getboarddetail", (r, a) -> board(need(state.find("boards", "_id", str(r, "_id")))));
        // (3) votes
        closed.put("/api/vote/getvotelistv2", this::voteList);
        closed.put("/api/vote/getvoteserachlist", this::voteSearch);
        closed.put("/api/vote/validateprogressvote", this::validateProgressVote);
        closed.put("/api/vote/vote", this::vote);
        // The vote's stored detail text, wrapped as {"data": ...}.
        closed.put("/api/vote/getvotedetail", (r, a) -> single(str(need(state.find("votes", "_id", str(r, "_id"))), "detail")));
        closed.put("/api/vote/getseasonlist", this::seasonList);
        // (4) event votes, artists, replies
        closed.put("/api/event/geteventvotelist", this::eventList);
        closed.put("/api/event/geteventvotedetail", (r, a) -> single(str(need(state.find("events", "_id", str(r, "_id"))), "detail")));
        closed.put("/api/event/geteventreply", (r, a) -> replies("event", r));
        closed.put("/api/event/writeeventreply", (r, a) -> writeReply("event", r, a));
        closed.put("/api/artist/getartistreply", (r, a) -> replies("artist", r));
        closed.put("/api/artist/writeartistreply", (r, a) -> writeReply("artist", r, a));
        closed.put("/api/artist/getartistdetail", this::artistDetail);
        closed.put("/api/artist/likeartist", this::likeArtist);
        closed.put("/api/service/report", this::report);
        closed.put("/api/artist/getmyfavorite", (r, a) -> favorites(r, a, true));
        closed.put("/api/artist/getsearchfavorite", (r, a) -> favorites(r, a, false));
        // (5) mall, support votes, birthday ads
        closed.put("/api/mall/getmallloungelist", (r, a) -> banners("mall"));
        closed.put("/api/mall/getsupportproductlist", this::supportProducts);
        closed.put("/api/mall/getsuppordproductinfo", (r, a) -> pick(need(state.find("products", "_id", str(r, "_id"))), "goal", "price", "hope", "memo", "guide"));
        closed.put("/api/mall/getsupportvotelist", this::supportVoteList);
        closed.put("/api/mall/getsupportvotedetail", (r, a) -> supportVote(need(state.find("support_votes", "_id", str(r, "_id"))), a));
        closed.put("/api/mall/votesupport", this::voteSupport);
        closed.put("/api/mall/requestvotesupportrefund", this::supportRefund);
        // Runs the same checks as registrationsupportvote but charges nothing and adds nothing.
        closed.put("/api/mall/validateprogresssupportvote", (r, a) -> { checkSupportWrite(r, a); return ok(); });
        closed.put("/api/mall/registrationsupportvote", this::registerSupportVote);
        closed.put("/api/mall/getrenteliolist", this::birthList);
        closed.put("/api/mall/getrenteliodetail", (r, a) -> single(str(need(state.find("births", "_id", str(r, "_id"))), "detail")));
        // Only the status is checked here: an unknown birthday ad gives error_not_found, one not
        // in progress error_vote_closed.
        closed.put("/api/mall/validateprogressrentelio", (r, a) -> { progress(state.find("births", "_id", str(r, "_id"))); return ok(); });
        closed.put("/api/mall/votebirth", this::voteBirth);
        closed.put("/api/mall/requestvotebirthrefund", this::birthRefund);
        // (6) points
        closed.put("/api/point/getpointlounge", (r, a) -> { JsonObject o = new JsonObject(); o.add("banner", banners("point")); return o; });
        closed.put("/api/item/getpointproducts", this::pointProducts);
        closed.put("/api/point/exchangepinktovrv2", this::exchangePink);
        closed.put("/api/point/exchangebluetoallv2", this::exchangeBlue);
        closed.put("/api/point/getrewardcount", this::rewardCount);
        closed.put("/api/point/requestrewardv3", this::requestReward);
        closed.put("/api/item/validatedplaystorepayment", this::payment);
        // (7) profile, history, level, settings
        closed.put("/api/customer/changeprofile", this::changeProfile);
        // The nick check runs first, so a taken nick leaves the account as it was; the account's
        // own nick passes.
        closed.put("/api/customer/changenick", (r, a) -> { nick(str(r, "data"), a); return set(a, "nick", str(r, "data")); });
        closed.put("/api/customer/deleteprofileimage", (r, a) -> set(a, "pic", null));
        // push becomes false when the request has no push field.
        closed.put("/api/customer/changenotification", (r, a) -> { a.addProperty("push", r.has("push") && r.get("push").getAsBoolean()); return ok(); });
        closed.put("/api/point/gethistorytotalcount", this::historyTotal);
        closed.put("/api/point/gethistorylist", this::historyList);
        closed.put("/api/point/getlevelguide", this::levelGuide);
        closed.put("/api/point/requestlevelreward", this::levelReward);
    }

    /**
     * Runs one request while holding the state's monitor, so no two handlers, and no handler and
     * an upload, ever interleave. An open handler still gets the account for akey, which may be
     * null; login uses it to log in again by key. Example: path /API/Customer/Login becomes
     * /api/customer/login and is found in the open table.
     */
    JsonElement call(String path, JsonObject request, String akey) {
        String p = path.toLowerCase(Locale.ROOT);
        synchronized (state) {
            Handler h = open.get(p);
            if (h != null) return h.run(request, state.accountByKey(akey));
            h = closed.get(p);
            // The closed table is checked before the key, so an unknown path gives 404 even when
            // the key is bad.
            if (h == null) throw new Failure(404, "error_unkown");
            JsonObject account = state.accountByKey(akey);
            if (account == null) throw new Failure("error_invalid_akey");
            return h.run(request, account);
        }
    }

    // ---------------------------------------------------------------- (1) start, login, sign-up

    private JsonElement versionCheck(JsonObject r, JsonObject a) {
        // update is true when the app's code is below the stored ver_code, force when it is below
        // min_code. Example: stored ver_code 12 and min_code 10, app code 11: update true, force
        // false. A request without ver_code counts as 0, so both are true whenever the stored
        // codes are above 0.
        JsonObject v = state.db.getAsJsonObject("version");
        long code = num(r, "ver_code", 0);
        JsonObject out = pick(v, "os", "ver_code", "ver_name");
        out.addProperty("update", code < num(v, "ver_code", 0));
        out.addProperty("force", code < num(v, "min_code", 0));
        return out;
    }

    /**
     * Picks the account by the first case that applies: devseq present means an admin login; atype
     * 1 or 3 means a login by SNS uid; a non-empty e-mail means a password account, which must be
     * atype 0; otherwise it is the account of the current key.
     */
    private JsonElement login(JsonObject r, JsonObject byKey) {
        JsonObject a;
        int atype = (int) num(r, "atype", 0);
        if (r.has("devseq") && !r.get("devseq").isJsonNull()) {
            a = admin(num(r, "devseq", -1), str(r, "devpass"));
        } else if (atype == 1 || atype == 3) {
            a = sns(atype, str(r, "uid"));
            if (a == null) throw new Failure("error_invalid_customer");
        } else if (!empty(str(r, "email"))) {
            a = state.account(str(r, "email"));
            if (a == null || num(a, "atype", 0) != 0) throw new Failure("error_invalid_customer");
            // String.valueOf turns a missing pw into the text "null" rather than throwing, and
            // that text is compared with the stored pw.
            if (!String.valueOf(str(r, "pw")).equals(str(a, "pw"))) throw new Failure("error_wrong_password");
        } else {
            a = byKey;
            if (a == null) throw new Failure("error_invalid_akey");
        }
        // A new key is issued only when the account was found by credentials and is not the one
        // the current key already names. A login by key, or with credentials of the same account,
        // keeps the key.
        if (a != byKey) state.issueKey(a);
        // Device fields are overwritten only by non-empty values, so a login that leaves one out
        // keeps the stored value.
        for (String f : new String[]{"did", "lang", "token", "tz", "os", "device"}) {
            if (!empty(str(r, f))) a.addProperty(f, str(r, f));
        }
        a.addProperty("ldate", State.now());
        return customer(a, true);
    }

    /**
     * A linear scan over all accounts; a null uid never matches.
     */
    private JsonObject sns(int atype, String uid) {
        for (JsonObject o : state.all("accounts")) {
            if (num(o, "atype", 0) == atype && uid != null && uid.equals(str(o, "uid"))) return o;
        }
        return null;
    }

    /**
     * Every refusal gives the same error_debug_login: unknown seq (callers pass -1 when it is
     * absent), an account that is not an admin, or a missing or wrong pw.
     */
    private JsonObject admin(long seq, String pw) {
        JsonObject a = state.find("accounts", "seq", seq);
        if (a == null || !bool(a, "admin") || pw == null || !pw.equals(str(a, "pw"))) throw new Failure("error_debug_login");
        return a;
    }

    private JsonElement debug(JsonObject r) {
        return single(String.valueOf(num(admin(num(r, "seq", -1), str(r, "pw")), "seq", 0)));
    }

    /**
     * Checks in this order: an SNS sign-up (atype 1 or 3) needs a uid no account of that atype
     * has, any other needs e-mail and pw; a given e-mail must be free; the nick must be given and
     * free; a given recommender must be an existing nick. Only then is the account created, so a
     * refused sign-up adds nothing.
     */
    private JsonElement createAccount(JsonObject r, JsonObject byKey) {
        int atype = (int) num(r, "atype", 0);
        String email = str(r, "email"), nick = str(r, "nick");
        if (atype == 1 || atype == 3) {
            if (empty(str(r, "uid"))) throw new Failure("error_empty_parameter");
            if (sns(atype, str(r, "uid")) != null) throw new Failure("error_user_exists");
        } else if (empty(email) || empty(str(r, "pw"))) {
            throw new Failure("error_empty_parameter");
        }
        // This applies to SNS sign-ups too, when they send an e-mail.
        if (!empty(email) && state.account(email) != null) throw new Failure("error_user_exists");
        if (empty(nick)) throw new Failure("error_empty_parameter");
        // With no self account, a nick held by any account counts as taken.
        nick(nick, null);
        recommender(str(r, "recom"));
        JsonObject a = state.addAccount(email, str(r, "pw"), nick);
        a.addProperty("atype", atype);
        for (String f : new String[]{"uid", "recom", "did", "lang"}) {
            if (!empty(str(r, f))) a.addProperty(f, str(r, f));
        }
        for (String f : new String[]{"gender", "age"}) {
            // gender and age are copied as the JSON values sent, so a number or a text is kept as
            // it came.
            if (r.has(f) && !r.get(f).isJsonNull()) a.add(f, r.get(f));
        }
        a.addProperty("jdate", State.now());
        JsonObject out = new JsonObject();
        // The answer is the new account's login key, under _id.
        out.addProperty("_id", state.issueKey(a));
        return out;
    }

    /**
     * Checks only the fields given, with the same rules and errors as createAccount, and changes
     * nothing.
     */
    private JsonElement validateExistCheck(JsonObject r, JsonObject a) {
        if (!empty(str(r, "email")) && state.account(str(r, "email")) != null) throw new Failure("error_user_exists");
        if (!empty(str(r, "nick"))) nick(str(r, "nick"), null);
        recommender(str(r, "recom"));
        return ok();
    }

    /** A nick must be free (the account's own nick is fine). */
    private void nick(String nick, JsonObject self) {
        if (empty(nick)) throw new Failure("error_empty_parameter");
        JsonObject other = state.find("accounts", "nick", nick);
        // Compares identity, so the account's own nick passes only when find returns the same
        // stored object that the handler holds.
        if (other != null && other != self) throw new Failure("error_exist_nick");
    }

    private void recommender(String recom) {
        // A recommender is named by nick; an empty one is allowed.
        if (!empty(recom) && state.find("accounts", "nick", recom) == null) throw new Failure("error_invalid_recom");
    }

    private JsonElement knownEmail(JsonObject r, JsonObject a) {
        // Takes email, else the data field.
        String email = str(r, "email") != null ? str(r, "email") : str(r, "data");
        if (state.account(email) == null) throw new Failure("error_invalid_customer");
        return ok();
    }

    /**
     * Succeeds only for an e-mail no account has; nothing is sent.
     */
    private JsonElement emailVerify(JsonObject r, JsonObject a) {
        if (empty(str(r, "email"))) throw new Failure("error_empty_parameter");
        if (state.account(str(r, "email")) != null) throw new Failure("error_user_exists");
        return ok();
    }

    /** CustomerData of an account; with the popup notices when asked (login). */
    JsonObject customer(JsonObject a, boolean withNotice) {
        // pick puts every named field in c, with JSON null where the account lacks one, so the get
        // calls below never return null.
        JsonObject c = pick(a, "akey", "seq", "pic", "nick", "uid", "email", "push", "point1", "point2", "vr1", "vr2", "vr3", "ns", "step", "gold");
        for (String f : new String[]{"uid", "email"}) if (c.get(f).isJsonNull()) c.addProperty(f, "");
        // f.equals("push") makes the defaults push true, ns false and gold false.
        for (String f : new String[]{"push", "ns", "gold"}) if (c.get(f).isJsonNull()) c.addProperty(f, f.equals("push"));
        for (String f : new String[]{"point1", "point2", "vr1", "vr2", "vr3", "step"}) if (c.get(f).isJsonNull()) c.addProperty(f, 0);
        int atype = (int) num(a, "atype", 0);
        // sns is true for atype 1 and 3, the same kinds that login finds by uid.
        c.addProperty("sns", atype == 1 || atype == 3);
        JsonObject lv = level(a);
        // An account below every level's min gets an empty level object, so level 1 and emin and
        // emax 0.
        c.addProperty("level", num(lv, "lv", 1));
        c.addProperty("exp", num(a, "exp", 0));
        c.addProperty("emin", num(lv, "min", 0));
        c.addProperty("emax", num(lv, "max", 0));
        if (withNotice) {
            JsonArray notice = new JsonArray();
            // Only popups with status 1 go out; a popup without a status counts as 1.
            for (JsonObject p : state.all("popups")) if (num(p, "status", 1) == 1) notice.add(popup(p));
            c.add("notice", notice);
        } else {
            c.add("notice", JsonNull.INSTANCE);
        }
        return c;
    }

    /**
     * Takes the last level in stored order whose min is at most exp, so levels must be stored by
     * ascending min. Example: mins 0, 100, 300 and exp 150 give the second level; an exp below
     * every min gives an empty object.
     */
    private JsonObject level(JsonObject a) {
        long exp = num(a, "exp", 0);
        JsonObject found = null;
        for (JsonObject l : state.all("levels")) if (num(l, "min", 0) <= exp) found = l;
        return found == null ? new JsonObject() : found;
    }

    // ---------------------------------------------------------------- (2) main screen

    private JsonElement voteLounge(JsonObject r, JsonObject a) {
        // The caller's vote rights and points head the lounge answer.
        JsonObject out = pick(a, "vr1", "vr2", "vr3", "point1", "point2");
        out.add("banner", banners("main"));
        JsonArray support = new JsonArray();
        for (JsonObject g : state.all("support_groups")) support.add(pick(g, "_id", "title", "pic"));
        out.add("support", support);
        JsonArray events = new JsonArray();
        for (JsonObject e : state.all("events")) {
            if (num(e, "status", 1) != 1) continue;
            JsonObject o = pick(e, "_id", "title", "pic");
            // vid repeats the event's own _id.
            o.addProperty("vid", str(e, "_id"));
            events.add(o);
        }
        out.add("event_banner", events);
        JsonArray notice = new JsonArray();
        // At most the three newest boards of type 0 go out as notices.
        for (JsonObject b : sortedBoards(0)) if (notice.size() < 3) notice.add(board(b));
        out.add("notice", notice);
        JsonArray votes = new JsonArray();
        // Each vote in progress (status 1 or absent) goes out with only its top three entries.
        for (JsonObject v : state.all("votes")) if (num(v, "status", 1) == 1) votes.add(lounge(v, a, 0, 3));
        out.add("vote", votes);
        JsonArray sv = new JsonArray();
        // At most five support votes whose status is 0 or absent.
        for (JsonObject s : state.all("support_votes")) if (num(s, "status", 0) == 0 && sv.size() < 5) sv.add(supportVote(s, a));
        out.add("support_vote", sv);
        return out;
    }

    /** BannerResponse list of one place ("main", "mall", "point"). */
    private JsonArray banners(String place) {
        // Banners of the given place whose status is 1 or absent, in stored order.
        JsonArray out = new JsonArray();
        for (JsonObject b : state.all("banners")) {
            if (place.equals(str(b, "place")) && num(b, "status", 1) == 1) out.add(pick(b, "_id", "title", "pic", "type", "url", "vid"));
        }
        return out;
    }

    private JsonObject popup(JsonObject p) {
        return pick(p, "seq", "_id", "pic", "vid", "type", "url");
    }

    private JsonElement clickCount(JsonObject r, JsonObject a) {
        // A banner is looked up first, so an _id that is both a banner and a popup counts for the
        // banner only.
        JsonObject target = state.find("banners", "_id", str(r, "_id"));
        if (target == null) target = need(state.find("popups", "_id", str(r, "_id")));
        target.addProperty("clicks", num(target, "clicks", 0) + 1);
        return ok();
    }

    /**
     * A null type takes every type; only boards with status 1 or absent are kept, highest seq
     * first.
     */
    private List<JsonObject> sortedBoards(Integer type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : state.all("boards")) {
            if ((type == null || num(b, "type", 0) == type) && num(b, "status", 1) == 1) out.add(b);
        }
        out.sort(Comparator.comparingLong((JsonObject b) -> num(b, "seq", 0)).reversed());
        return out;
    }

    private JsonObject board(JsonObject b) {
        return pick(b, "_id", "seq", "status", "title", "content", "pics", "adate", "sdate", "edate", "category");
    }

    private JsonElement boardList(JsonObject r, JsonObject a) {
        // A tid gives a page holding just that board, so a skip above 0 gives an empty page.
        if (!empty(str(r, "tid"))) return page(List.of(board(need(state.find("boards", "_id", str(r, "tid"))))), r);
        Integer type = r.has("type") && !r.get("type").isJsonNull() ? r.get("type").getAsInt() : null;
        List<JsonElement> all = new ArrayList<>();
        for (JsonObject b : sortedBoards(type)) all.add(board(b));
        return page(all, r);
    }

    // ---------------------------------------------------------------- (3) votes

    /** VoteContents (also EventVoteContents / RenteLioContents fields) of one vote entry. */
    private JsonObject contents(JsonObject c) {
        // The artist fields come from the artists table by the entry's code; _id, sub and total
        // come from the vote entry.
        JsonObject art = state.find("artists", "code", str(c, "code"));
        JsonObject o = new JsonObject();
        o.addProperty("_id", str(c, "_id"));
        o.addProperty("name", str(art, "name"));
        o.addProperty("pic", str(art, "pic"));
        o.addProperty("pic_sub", str(art, "pic_sub"));
        o.addProperty("code", str(c, "code"));
        o.addProperty("code_g", str(art, "code_g"));
        o.addProperty("sub", str(c, "sub"));
        o.addProperty("total", num(c, "total", 0));
        return o;
    }

    /**
     * Sorts a copy by total, highest first, so the stored order of the contents is left alone.
     * List.sort is stable, so entries with equal totals keep their stored order.
     */
    private List<JsonObject> ranked(JsonObject vote) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : vote.getAsJsonArray("contents")) list.add(e.getAsJsonObject());
        list.sort(Comparator.comparingLong((JsonObject c) -> num(c, "total", 0)).reversed());
        return list;
    }

    private long top(JsonObject vote) {
        List<JsonObject> r = ranked(vote);
        // The highest total, or 0 for a vote with no entries.
        return r.isEmpty() ? 0 : num(r.get(0), "total", 0);
    }

    /** LoungeResponse of a vote, with a page of its contents ranked by total. */
    private JsonObject lounge(JsonObject v, JsonObject a, int skip, int limit) {
        // pick gives waiting as JSON null when the vote lacks it, and the next step sets false.
        JsonObject out = pick(v, "_id", "type", "status", "title", "banner", "sdate", "edate", "ndate", "bg", "waiting");
        if (out.get("waiting").isJsonNull()) out.addProperty("waiting", false);
        out.addProperty("top", top(v));
        // The caller's own vote rights are added to every vote's answer.
        for (String f : new String[]{"vr1", "vr2", "vr3"}) out.addProperty(f, num(a, f, 0));
        JsonArray list = new JsonArray();
        List<JsonObject> r = ranked(v);
        // A page of the ranking: skip 3 and limit 3 give ranks 4 to 6.
        for (int i = skip; i < r.size() && i < skip + limit; i++) list.add(contents(r.get(i)));
        out.add("contents", list);
        return out;
    }

    private JsonElement voteList(JsonObject r, JsonObject a) {
        JsonArray out = new JsonArray();
        JsonObject v = need(state.find("votes", "_id", str(r, "_id")));
        // One vote, with a page of its entries, wrapped in a one-element array.
        out.add(lounge(v, a, (int) num(r, "skip", 0), (int) num(r, "limit", 30)));
        return out;
    }

    private JsonElement voteSearch(JsonObject r, JsonObject a) {
        JsonObject v = need(state.find("votes", "_id", str(r, "vid")));
        String key = String.valueOf(str(r, "keyword")).toLowerCase(Locale.ROOT);
        JsonArray out = new JsonArray();
        // A case-insensitive substring match on the artist name, in ranking order; the search
        // takes no skip or limit.
        for (JsonObject c : ranked(v)) {
            JsonObject o = contents(c);
            if (String.valueOf(str(o, "name")).toLowerCase(Locale.ROOT).contains(key)) out.add(o);
        }
        return out;
    }

    /** The vote must exist and be in progress (status 1). */
    private JsonObject progress(JsonObject v) {
        // A vote without a status counts as in progress.
        if (v == null) throw new Failure("error_not_found");
        if (num(v, "status", 1) != 1) throw new Failure("error_vote_closed");
        return v;
    }

    private JsonElement validateProgressVote(JsonObject r, JsonObject a) {
        String vid = str(r, "vid");
        // An empty vid or NO_ID passes unchecked.
        if (!empty(vid) && !State.NO_ID.equals(vid)) progress(state.find("votes", "_id", vid));
        return ok();
    }

    /**
     * The vote must be in progress, the entry must exist and voting must be at least 1. A vote of
     * type 0 spends vr1 and any other type vr2. Example: 5 votes on a type 0 vote take 5 vr1 and
     * add 5 to the entry's total and to the account's exp.
     */
    private JsonElement vote(JsonObject r, JsonObject a) {
        JsonObject v = progress(state.find("votes", "_id", str(r, "_id")));
        JsonObject c = need(entry(v, str(r, "vid")));
        long voting = num(r, "voting", 0);
        if (voting < 1) throw new Failure("error_empty_voting");
        String field = num(v, "type", 0) == 0 ? "vr1" : "vr2";
        // The balance is checked before anything changes, so a refused vote leaves the account and
        // the entry as they were.
        if (state.balance(a, field) < voting) throw new Failure("error_not_enough_vote");
        state.change(a, field, -voting, H_VOTE, str(v, "title"));
        c.addProperty("total", num(c, "total", 0) + voting);
        a.addProperty("exp", num(a, "exp", 0) + voting);
        return contents(c);
    }

    /**
     * Finds a vote entry by its own _id; a null id never matches.
     */
    private static JsonObject entry(JsonObject vote, String id) {
        for (JsonElement e : vote.getAsJsonArray("contents")) {
            if (id != null && id.equals(str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Season ranking: each artist's totals over the votes of the season, highest first. */
    private JsonElement seasonList(JsonObject r, JsonObject a) {
        JsonObject season = state.db.getAsJsonObject("season");
        Map<String, JsonObject> sums = new HashMap<>();
        for (JsonElement id : season.getAsJsonArray("votes")) {
            JsonObject v = state.find("votes", "_id", id.getAsString());
            if (v == null) continue;
            for (JsonObject c : ranked(v)) {
                // The first entry met for a code gives the artist fields; _id becomes the code and
                // total starts from 0, then every entry's total is added.
                JsonObject s = sums.computeIfAbsent(str(c, "code"), k -> {
                    JsonObject o = contents(c);
                    o.addProperty("_id", k);
                    o.addProperty("total", 0);
                    return o;
                });
                s.addProperty("total", num(s, "total", 0) + num(c, "total", 0));
            }
        }
        List<JsonElement> rank = new ArrayList<>(sums.values());
        rank.sort(Comparator.comparingLong((JsonElement e) -> num(e.getAsJsonObject(), "total", 0)).reversed());
        JsonObject out = new JsonObject();
        out.addProperty("edate", str(season, "edate"));
        out.add("top", rank.isEmpty() ? contents(new JsonObject()) : rank.get(0));
        // rank starts at second place, since top already shows the first.
        out.add("rank", page(rank.isEmpty() ? rank : rank.subList(1, rank.size()), r)); // second place down
        return out;
    }

    // ---------------------------------------------------------------- (4) events, artists, replies

    private JsonElement eventList(JsonObject r, JsonObject a) {
        JsonObject e = state.find("events", "_id", str(r, "_id"));
        // An empty _id takes the first event in progress; a given _id that is unknown fails in
        // need.
        if (e == null && empty(str(r, "_id"))) {
            for (JsonObject o : state.all("events")) if (e == null && num(o, "status", 1) == 1) e = o;
        }
        need(e);
        JsonObject out = lounge(e, a, (int) num(r, "skip", 0), (int) num(r, "limit", 30));
        // Fields of LoungeResponse that the event answer leaves out.
        out.remove("type");
        out.remove("ndate");
        out.remove("waiting");
        return out;
    }

    private JsonElement replies(String kind, JsonObject r) {
        List<JsonElement> list = new ArrayList<>();
        List<JsonObject> all = state.all("replies");
        // Walks backwards, so the newest reply comes first; data names the artist code the replies
        // belong to.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject o = all.get(i);
            if (kind.equals(str(o, "kind")) && String.valueOf(str(r, "data")).equals(str(o, "code"))) list.add(reply(o));
        }
        return page(list, r);
    }

    private JsonObject reply(JsonObject o) {
        // The writer is found by seq; an unknown writer gives an empty cid and nick, the NO_ID
        // picture and level 1.
        JsonObject a = state.find("accounts", "seq", num(o, "seq", -1));
        JsonObject out = pick(o, "_id", "msg", "adate");
        out.addProperty("cid", a == null ? "" : String.valueOf(num(a, "seq", 0)));
        out.addProperty("nick", a == null ? "" : str(a, "nick"));
        out.addProperty("pic", a == null || str(a, "pic") == null ? State.NO_ID : str(a, "pic"));
        out.addProperty("lv", a == null ? 1 : num(level(a), "lv", 1));
        return out;
    }

    /** ArtistWriteReply: the first field is the artist code, the second the text (taken by order, as Gson writes them). */
    private JsonElement writeReply(String kind, JsonObject r, JsonObject a) {
        List<String> values = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : r.entrySet()) {
            if (e.getValue().isJsonPrimitive()) values.add(e.getValue().getAsString());
        }
        // Named fields win; otherwise the first and second primitive values in the request, in the
        // order Gson keeps them, stand for code and text.
        String code = r.has("code") ? str(r, "code") : values.isEmpty() ? null : values.get(0);
        String msg = r.has("msg") ? str(r, "msg") : values.size() < 2 ? null : values.get(1);
        // The artist must exist even for event replies, since both kinds are keyed by an artist
        // code.
        need(state.find("artists", "code", code));
        // empty runs first, so trim is never called on null; a text of spaces alone is refused,
        // and the stored text is trimmed.
        if (empty(msg) || msg.trim().isEmpty()) throw new Failure("error_empty_parameter");
        JsonObject o = new JsonObject();
        o.addProperty("_id", state.newId());
        o.addProperty("kind", kind);
        o.addProperty("code", code);
        o.addProperty("seq", num(a, "seq", 0));
        o.addProperty("msg", msg.trim());
        o.addProperty("adate", State.now());
        state.list("replies").add(o);
        return ok();
    }

    private JsonElement artistDetail(JsonObject r, JsonObject a) {
        JsonObject art = need(state.find("artists", "code", str(r, "data")));
        JsonObject out = pick(art, "_id", "pic", "pic_sub", "name", "job", "type", "unit", "debut", "birth", "body", "fanclub", "code", "code_g", "agency");
        // A member's group is its code_g; an artist without one is its own group.
        String group = str(art, "code_g") != null ? str(art, "code_g") : str(art, "code");
        JsonObject g = state.find("artists", "code", group);
        out.addProperty("group_name", str(g, "name"));
        JsonArray members = new JsonArray();
        for (JsonObject m : state.all("artists")) {
            // Members are the artists whose code_g names the group, so an artist without code_g
            // has only the artists that point to it as members.
            if (group.equals(str(m, "code_g"))) members.add(pick(m, "name", "code", "pic"));
        }
        out.add("member", members);
        out.addProperty("like_count", num(art, "like_count", 0));
        long replies = 0;
        for (JsonObject o : state.all("replies")) if ("artist".equals(str(o, "kind")) && str(art, "code").equals(str(o, "code"))) replies++;
        out.addProperty("reply_count", replies);
        out.addProperty("like", has(a, "likes", str(art, "code")));
        String birth = str(art, "birth");
        // Compares month and day, chars 5 to 10 of a yyyy-MM-dd text, with the same part of
        // State.now(). Example: a birth stored as yyyy-03-09 has "03-09" compared with today's
        // month and day.
        out.addProperty("birthday", birth != null && birth.length() >= 10 && birth.substring(5, 10).equals(State.now().substring(5, 10)));
        return out;
    }

    /** Toggles the account's like of an artist (its favourites). */
    private JsonElement likeArtist(JsonObject r, JsonObject a) {
        JsonObject art = need(state.find("artists", "code", str(r, "data")));
        String code = str(art, "code");
        JsonArray likes = array(a, "likes");
        boolean liked = has(a, "likes", code);
        if (liked) {
            // Removes every copy of the code, so a duplicate left in the list cannot keep the
            // like.
            for (int i = likes.size() - 1; i >= 0; i--) if (code.equals(likes.get(i).getAsString())) likes.remove(i);
        } else {
            likes.add(code);
        }
        // like_count changes by one and never goes below 0.
        art.addProperty("like_count", Math.max(0, num(art, "like_count", 0) + (liked ? -1 : 1)));
        return ok();
    }

    /** A report of a reply or photo (type as the app's ReportBox sends); once per account and target. */
    private JsonElement report(JsonObject r, JsonObject a) {
        String tid = str(r, "tid");
        if (empty(tid)) throw new Failure("error_empty_parameter");
        for (JsonObject o : state.all("reports")) {
            // One report per target and account, by account seq.
            if (tid.equals(str(o, "tid")) && num(o, "seq", -1) == num(a, "seq", 0)) throw new Failure("error_already_reported");
        }
        JsonObject o = new JsonObject();
        o.addProperty("tid", tid);
        o.addProperty("type", num(r, "type", 0));
        o.addProperty("seq", num(a, "seq", 0));
        o.addProperty("adate", State.now());
        state.list("reports").add(o);
        JsonObject target = state.find("replies", "_id", tid);
        // Only replies keep a count of reports; other targets are recorded in reports alone.
        if (target != null) target.addProperty("reports", num(target, "reports", 0) + 1);
        return ok();
    }

    /** FavoriteData list: the account's liked artists (mine) or all artists matching the keyword. */
    private JsonElement favorites(JsonObject r, JsonObject a, boolean mine) {
        String key = str(r, "keyword") == null ? "" : str(r, "keyword").toLowerCase(Locale.ROOT);
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject art : state.all("artists")) {
            if (mine && !has(a, "likes", str(art, "code"))) continue;
            // A type given in the request keeps only the artists of that type.
            if (r.has("type") && !r.get("type").isJsonNull() && num(art, "type", 0) != r.get("type").getAsInt()) continue;
            if (!str(art, "name").toLowerCase(Locale.ROOT).contains(key)) continue;
            JsonObject o = pick(art, "_id", "pic", "name", "code", "type", "unit", "like_count");
            // Missing type, unit and like_count go out as 0 instead of null.
            for (String f : new String[]{"type", "unit", "like_count"}) if (o.get(f).isJsonNull()) o.addProperty(f, 0);
            list.add(o);
        }
        return page(list, r);
    }

    // ---------------------------------------------------------------- (5) mall, support, birthday

    private JsonElement supportProducts(JsonObject r, JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject p : state.all("products")) {
            // The products whose gid equals the request's data, in stored order.
            if (str(p, "gid").equals(str(r, "data"))) out.add(pick(p, "_id", "status", "title", "location", "pic", "goal"));
        }
        return out;
    }

    /** SupportVoteResponse, with the account's own part: my, use_point (its votes) and refund (1 may, 2 done). */
    private JsonObject supportVote(JsonObject s, JsonObject a) {
        // The vote is closed first if its end date has passed, so status and refund reflect it.
        closeIfEnded(s);
        JsonObject out = pick(s, "_id", "request", "name", "location", "code", "sdate", "edate", "rdate", "item", "pic", "pic_sub",
                "goal", "progress", "users", "product", "result", "guide", "memo", "hope", "status");
        for (String f : new String[]{"guide", "memo", "hope"}) if (out.get(f).isJsonNull()) out.addProperty(f, "");
        String seq = String.valueOf(num(a, "seq", 0));
        JsonObject voters = object(s, "voters");
        long mine = num(voters, seq, 0);
        out.addProperty("my", mine > 0);
        out.addProperty("use_point", mine);
        int refund = 0;
        // refund is 2 once refunded, 1 when the account voted, the vote is closed and progress is
        // below goal, else 0. Example: goal 1000, progress 800, 50 of the account's votes and
        // status 1 give 1.
        if (has(s, "refunded", seq)) refund = 2;
        else if (mine > 0 && num(s, "status", 0) != 0 && num(s, "progress", 0) < num(s, "goal", 0)) refund = 1;
        out.addProperty("refund", refund);
        return out;
    }

    /** A support vote past its end date is closed (status 1). */
    private static void closeIfEnded(JsonObject s) {
        String edate = str(s, "edate");
        // Compares the texts, which orders them by time only while edate and State.now() share one
        // fixed-width layout. It only ever closes a vote, from status 0 to 1.
        if (num(s, "status", 0) == 0 && edate != null && edate.compareTo(State.now()) < 0) s.addProperty("status", 1);
    }

    private JsonElement supportVoteList(JsonObject r, JsonObject a) {
        // active true lists the open support votes (status 0), false the closed ones.
        boolean active = r.has("active") && r.get("active").getAsBoolean();
        List<JsonElement> list = new ArrayList<>();
        List<JsonObject> all = state.all("support_votes");
        // Walks backwards, so the newest support vote comes first.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject s = all.get(i);
            closeIfEnded(s);
            if ((num(s, "status", 0) == 0) != active) continue;
            // A tid keeps only the support votes of that product id.
            if (!empty(str(r, "tid")) && !str(r, "tid").equals(str(s, "pid"))) continue;
            list.add(supportVote(s, a));
        }
        return page(list, r);
    }

    private JsonElement voteSupport(JsonObject r, JsonObject a) {
        // Spends vr3. users grows only on an account's first vote, since voters is keyed by the
        // account seq as text. Example: an account's first 30 votes add 30 to progress, 1 to users
        // and 30 to exp; a second vote of 20 adds 20 to progress only.
        JsonObject s = need(state.find("support_votes", "_id", str(r, "vid")));
        closeIfEnded(s);
        if (num(s, "status", 0) != 0) throw new Failure("error_vote_closed");
        long voting = num(r, "voting", 0);
        if (voting < 1) throw new Failure("error_empty_voting");
        if (state.balance(a, "vr3") < voting) throw new Failure("error_not_enough_vote");
        state.change(a, "vr3", -voting, H_SUPPORT, str(s, "name"));
        JsonObject voters = object(s, "voters");
        String seq = String.valueOf(num(a, "seq", 0));
        if (!voters.has(seq)) s.addProperty("users", num(s, "users", 0) + 1);
        voters.addProperty(seq, num(voters, seq, 0) + voting);
        s.addProperty("progress", num(s, "progress", 0) + voting);
        a.addProperty("exp", num(a, "exp", 0) + voting);
        return supportVote(s, a);
    }

    private JsonElement supportRefund(JsonObject r, JsonObject a) {
        JsonObject s = need(state.find("support_votes", "_id", str(r, "data")));
        JsonObject mine = supportVote(s, a);
        // Uses the same rule as the refund field that supportVote shows, so only 1 may be
        // refunded.
        if (num(mine, "refund", 0) != 1) throw new Failure("error_refund");
        // Returns every vr3 the account put in; progress, users and voters stay as they were, and
        // the refunded list blocks a second refund.
        long amount = num(mine, "use_point", 0);
        array(s, "refunded").add(String.valueOf(num(a, "seq", 0)));
        state.change(a, "vr3", amount, H_REFUND, str(s, "name"));
        JsonObject out = new JsonObject();
        out.addProperty("refund", amount);
        out.addProperty("pid", str(s, "pid"));
        return out;
    }

    /** RequestSupportVote check: open product, known artist, no open support vote of the same kind. */
    private JsonObject checkSupportWrite(JsonObject r, JsonObject a) {
        // The product must be open (status 0), the artist must exist and request must be given.
        JsonObject p = need(state.find("products", "_id", str(r, "pid")));
        if (num(p, "status", 0) != 0) throw new Failure("error_vote_closed");
        need(state.find("artists", "code", str(r, "code")));
        if (!r.has("request") || r.get("request").isJsonNull()) throw new Failure("error_empty_parameter");
        for (JsonObject s : state.all("support_votes")) {
            closeIfEnded(s);
            // Refuses an open support vote with the same product, artist code and request. The
            // defaults -1 and -2 differ, so a missing request on either side never counts as the
            // same.
            if (num(s, "status", 0) == 0 && str(p, "_id").equals(str(s, "pid")) && str(r, "code").equals(str(s, "code"))
                    && num(s, "request", -1) == num(r, "request", -2)) throw new Failure("error_exist_support_vote");
        }
        return p;
    }

    private JsonElement registerSupportVote(JsonObject r, JsonObject a) {
        // Runs the same checks as validateprogresssupportvote before the price is checked, so a
        // refused check charges nothing.
        JsonObject p = checkSupportWrite(r, a);
        long price = num(p, "price", 0);
        if (state.balance(a, "vr3") < price) throw new Failure("error_not_enough_point");
        JsonObject art = state.find("artists", "code", str(r, "code"));
        JsonObject s = new JsonObject();
        s.addProperty("_id", state.newId());
        s.addProperty("request", num(r, "request", 0));
        s.addProperty("name", str(art, "name"));
        s.addProperty("location", str(p, "location"));
        s.addProperty("code", str(r, "code"));
        s.addProperty("pid", str(p, "_id"));
        s.addProperty("gid", str(p, "gid"));
        long day = 24L * 3600 * 1000;
        // With no date given, it ends 14 days from now.
        Date end = new Date(System.currentTimeMillis() + 14 * day);
        if (!empty(str(r, "date"))) {
            try {
                // The write screen sends yyyyMMdd (its date picker); ISO dates are taken too.
                int n = str(r, "date").length();
                // The layout is chosen by length: 8 chars are read as yyyyMMdd, 10 as yyyy-MM-dd,
                // anything else as a full ISO time with milliseconds and Z. A text that doesn't
                // fit fails as error_empty_parameter.
                SimpleDateFormat f = new SimpleDateFormat(n == 8 ? "yyyyMMdd" : n == 10 ? "yyyy-MM-dd" : "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'");
                // Read in UTC, so a day-only date means its midnight in UTC.
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
                end = f.parse(str(r, "date"));
            } catch (java.text.ParseException e) {
                throw new Failure("error_empty_parameter");
            }
        }
        s.addProperty("sdate", State.now());
        s.addProperty("edate", State.date(end));
        // rdate falls 7 days after the end.
        s.addProperty("rdate", State.date(new Date(end.getTime() + 7 * day)));
        s.addProperty("item", num(r, "item", 0));
        s.addProperty("pic", str(art, "pic"));
        s.addProperty("pic_sub", str(art, "pic_sub"));
        s.addProperty("goal", num(p, "goal", 0));
        s.addProperty("progress", 0);
        s.addProperty("users", 0);
        s.addProperty("product", str(p, "title"));
        // guide, memo and hope are copied from the product when the vote is made, so later product
        // changes don't reach it.
        for (String f : new String[]{"guide", "memo", "hope"}) s.addProperty(f, str(p, f));
        s.addProperty("status", 0);
        s.addProperty("seq", num(a, "seq", 0));
        state.list("support_votes").add(s);
        // The price is charged after the support vote is added; the balance was checked earlier,
        // under the same lock.
        state.change(a, "vr3", -price, H_SUPPORT_WRITE, str(p, "title"));
        return ok();
    }

    /** BirthLoungeResponse of the current birthday ad (the first in progress, else the latest). */
    private JsonElement birthList(JsonObject r, JsonObject a) {
        List<JsonObject> all = state.all("births");
        JsonObject b = null;
        // Takes the first ad with status 1 or absent, else the last one stored; with no ads at
        // all, need fails.
        for (JsonObject o : all) if (b == null && num(o, "status", 1) == 1) b = o;
        if (b == null && !all.isEmpty()) b = all.get(all.size() - 1);
        need(b);
        JsonObject out = lounge(b, a, (int) num(r, "skip", 0), (int) num(r, "limit", 30));
        out.remove("type");
        out.remove("waiting");
        out.remove("bg");
        for (String f : new String[]{"location", "goal", "detail"}) out.add(f, b.has(f) ? b.get(f) : JsonNull.INSTANCE);
        // success is true once the leading entry's total reaches the goal; an ad with no goal has
        // goal 0 and counts as successful.
        out.addProperty("success", top(b) >= num(b, "goal", 0));
        String seq = String.valueOf(num(a, "seq", 0));
        for (JsonElement e : out.getAsJsonArray("contents")) {
            JsonObject c = e.getAsJsonObject(), entry = entry(b, str(c, "_id"));
            long mine = num(object(entry, "voters"), seq, 0);
            // Per entry: 2 once refunded; 1 when the account voted, the ad is no longer in
            // progress and this entry's total is below goal; else 0.
            int refund = has(entry, "refunded", seq) ? 2 : mine > 0 && num(b, "status", 1) != 1 && num(entry, "total", 0) < num(b, "goal", 0) ? 1 : 0;
            c.addProperty("refund", refund);
        }
        return out;
    }

    /**
     * Needs at least 10 votes, paid in vr1, and records each account's votes per entry under its
     * seq, which birthRefund later pays back.
     */
    private JsonElement voteBirth(JsonObject r, JsonObject a) {
        JsonObject b = progress(state.find("births", "_id", str(r, "_id")));
        JsonObject c = need(entry(b, str(r, "vid")));
        long voting = num(r, "voting", 0);
        if (voting < 10) throw new Failure("error_empty_voting");
        if (state.balance(a, "vr1") < voting) throw new Failure("error_not_enough_vote");
        state.change(a, "vr1", -voting, H_BIRTH, str(b, "title"));
        JsonObject voters = object(c, "voters");
        String seq = String.valueOf(num(a, "seq", 0));
        voters.addProperty(seq, num(voters, seq, 0) + voting);
        c.addProperty("total", num(c, "total", 0) + voting);
        a.addProperty("exp", num(a, "exp", 0) + voting);
        JsonObject out = new JsonObject();
        out.addProperty("_id", str(c, "_id"));
        out.addProperty("vid", str(b, "_id"));
        out.addProperty("code", str(c, "code"));
        out.addProperty("total", num(c, "total", 0));
        return out;
    }

    private JsonElement birthRefund(JsonObject r, JsonObject a) {
        JsonObject b = need(state.find("births", "_id", str(r, "vid")));
        JsonObject c = need(entry(b, str(r, "vcid")));
        String seq = String.valueOf(num(a, "seq", 0));
        long mine = num(object(c, "voters"), seq, 0);
        // Refuses when the account didn't vote, was already refunded, the ad is still in progress
        // or the entry reached its goal.
        if (mine <= 0 || has(c, "refunded", seq) || num(b, "status", 1) == 1 || num(c, "total", 0) >= num(b, "goal", 0)) {
            throw new Failure("error_refund");
        }
        array(c, "refunded").add(seq);
        // Returns all of the account's vr1 on this entry; the entry's total is not lowered.
        state.change(a, "vr1", mine, H_REFUND, str(b, "title"));
        JsonObject out = new JsonObject();
        out.addProperty("refund", mine);
        out.add("pid", JsonNull.INSTANCE);
        return out;
    }

    // ---------------------------------------------------------------- (6) points

    private JsonElement pointProducts(JsonObject r, JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject p : state.all("point_products")) {
            // With no store given every product goes out; otherwise only that store's.
            if (!r.has("store") || r.get("store").isJsonNull() || num(p, "store", 0) == r.get("store").getAsInt()) {
                out.add(pick(p, "_id", "store", "name", "value", "bonus", "pid", "price"));
            }
        }
        return out;
    }

    /** Pink points (point2) to vote rights: type 2 gives vr1 at 10 points each, any other type vr3 at 20. */
    private JsonElement exchangePink(JsonObject r, JsonObject a) {
        long use = num(r, "use_point", 0);
        int type = (int) num(r, "request_point_type", 0);
        long rate = type == 2 ? 10 : 20;
        if (use < rate) throw new Failure("error_empty_point");
        if (state.balance(a, "point2") < use) throw new Failure("error_not_enough_point");
        // The rest below one step stays in point2. Example: 45 points of type 2 spend 40 and give
        // 4 vr1, keeping 5; of type 3 they spend 40 and give 2 vr3.
        use -= use % rate;
        state.change(a, "point2", -use, H_EXCHANGE, null);
        // Both moves go through state.change, so the history gets two H_EXCHANGE lines.
        state.change(a, type == 2 ? "vr1" : "vr3", use / rate, H_EXCHANGE, null);
        return customer(a, false);
    }

    /** Blue points (point1) to: 1 pink x2, 2 vr1 /2.5, 3 vr2 /2, 4 vr3 /10. */
    private JsonElement exchangeBlue(JsonObject r, JsonObject a) {
        long use = num(r, "use_point", 0);
        int type = (int) num(r, "request_point_type", 0);
        long gain;
        String field;
        switch (type) {
            case 1: field = "point2"; gain = use * 2; break;
            // Integer division: 7 blue points give 14/5 = 2 vr1, and all 7 are spent, since
            // nothing is kept back as in exchangePink.
            case 2: field = "vr1"; gain = use * 2 / 5; break;
            case 3: field = "vr2"; gain = use / 2; break;
            case 4: field = "vr3"; gain = use / 10; break;
            default: throw new Failure("error_empty_parameter");
        }
        // An amount too small for one unit is refused before the balance check. Example: type 4
        // with 9 points gives 0 vr3 and error_empty_point.
        if (use < 1 || gain < 1) throw new Failure("error_empty_point");
        if (state.balance(a, "point1") < use) throw new Failure("error_not_enough_point");
        state.change(a, "point1", -use, H_EXCHANGE, null);
        state.change(a, field, gain, H_EXCHANGE, null);
        return customer(a, false);
    }

    /**
     * The balance field for each reward type: 1 point2, 2 vr1, 3 vr2; type 0 has none.
     */
    private static final String[] REWARD_FIELD = {null, "point2", "vr1", "vr2"};

    /**
     * RewardADCountResponse for an ad network (ad) and reward kind (type: 1 pink points, 2 vr1,
     * 3 vr2); today's views, the daily limit and the reward. It also remembers the kind, which the
     * next requestReward pays.
     */
    private JsonElement rewardCount(JsonObject r, JsonObject a) {
        int type = (int) num(r, "type", 0);
        // The rule for the type must exist under reward_ads, else error_not_found.
        JsonObject rule = need(state.db.getAsJsonObject("reward_ads").getAsJsonObject(String.valueOf(type)));
        JsonObject out = new JsonObject();
        out.addProperty("msg", str(state.db.getAsJsonObject("reward_ads"), "msg"));
        out.addProperty("progress", rewardViews(a, num(r, "ad", 0), type));
        out.addProperty("max", num(rule, "max", 0));
        out.addProperty("point", num(rule, "point", 0));
        JsonObject pending = new JsonObject();
        pending.addProperty("ad", num(r, "ad", 0));
        pending.addProperty("type", type);
        // Each count call replaces the pending reward, so the last count before requestReward
        // decides what is paid.
        a.add("reward_pending", pending);
        return out;
    }

    private long rewardViews(JsonObject a, long ad, int type) {
        JsonObject views = object(a, "reward_views");
        // Views are counted per day, ad network and type; the day is the first 10 chars of
        // State.now(). Example: ad 2 and type 1 read the key <day>/2/1, which starts at 0 each new
        // day.
        String key = State.now().substring(0, 10) + "/" + ad + "/" + type;
        return num(views, key, 0);
    }

    /**
     * Pays the kind that rewardCount last stored, not anything in this request; data only becomes
     * the history title.
     */
    private JsonElement requestReward(JsonObject r, JsonObject a) {
        JsonObject pending = a.has("reward_pending") ? a.getAsJsonObject("reward_pending") : null;
        if (pending == null) throw new Failure("error_invalid_reward");
        int type = (int) num(pending, "type", 0);
        long ad = num(pending, "ad", 0);
        JsonObject rule = need(state.db.getAsJsonObject("reward_ads").getAsJsonObject(String.valueOf(type)));
        long views = rewardViews(a, ad, type);
        // The daily limit is checked before counting; a rule without max allows no reward.
        if (views >= num(rule, "max", 0)) throw new Failure("error_reward_limit");
        object(a, "reward_views").addProperty(State.now().substring(0, 10) + "/" + ad + "/" + type, views + 1);
        // The pending reward is cleared once paid, so each reward needs a count call first.
        a.remove("reward_pending");
        state.change(a, REWARD_FIELD[type], num(rule, "point", 0), H_AD, str(r, "data"));
        return customer(a, false);
    }

    /** Play-store purchase: data is the purchase JSON, AES-encrypted like a body; pays the product's points once. */
    private JsonElement payment(JsonObject r, JsonObject a) {
        String data = str(r, "data");
        if (empty(data)) throw new Failure("error_invalid_payment");
        JsonObject purchase;
        try {
            // A body that cannot be decrypted or parsed throws, and is given as
            // error_invalid_payment.
            purchase = StandInServer.GSON.fromJson(StandInServer.decrypt(data), JsonObject.class);
        } catch (RuntimeException e) {
            throw new Failure("error_invalid_payment");
        }
        JsonObject p = state.find("point_products", "pid", str(purchase, "productId"));
        // purchaseToken is the key that stops a second payment; orderId stands in when it is
        // missing.
        String token = str(purchase, "purchaseToken") != null ? str(purchase, "purchaseToken") : str(purchase, "orderId");
        // An unknown product, a missing token or a token already paid all give the same error.
        if (p == null || empty(token) || state.find("payments", "token", token) != null) throw new Failure("error_invalid_payment");
        JsonObject pay = new JsonObject();
        pay.addProperty("token", token);
        pay.addProperty("seq", num(a, "seq", 0));
        pay.addProperty("pid", str(p, "pid"));
        pay.addProperty("adate", State.now());
        state.list("payments").add(pay);
        // Pays value plus bonus as plain numbers. Example: value "1,000" and bonus "100" give 1100
        // point1.
        long points = digits(str(p, "value")) + digits(str(p, "bonus"));
        state.change(a, "point1", points, H_PURCHASE, str(p, "name"));
        return ok();
    }

    // ---------------------------------------------------------------- (7) profile, history, level, files

    private JsonElement changeProfile(JsonObject r, JsonObject a) {
        String nick = str(r, "nick"), pw = str(r, "pw"), pic = str(r, "pic");
        if (!empty(nick)) nick(nick, a);
        // A new picture must be an uploaded FS_PROFILE file; NO_ID and the current picture pass
        // unchecked. Every check runs before any change, so a refused call leaves the profile as
        // it was.
        if (!empty(pic) && !State.NO_ID.equals(pic) && !pic.equals(str(a, "pic")) && !state.files.getOrDefault("FS_PROFILE", Map.of()).containsKey(pic)) {
            throw new Failure("error_not_found");
        }
        if (!empty(nick)) a.addProperty("nick", nick);
        if (!empty(pw)) a.addProperty("pw", pw);
        // An empty pic stores JSON null, so leaving pic out of the request removes the picture.
        a.addProperty("pic", empty(pic) ? null : pic);
        return ok();
    }

    /** Upload (multipart: akey = the encrypted login key, upload_type, file); the file is kept and served as FS_<upload_type>. */
    JsonObject upload(String contentType, byte[] body) {
        Map<String, byte[]> parts = Multipart.parse(contentType, body);
        // The akey part comes encrypted and is decrypted with the same key as request bodies.
        String akey = parts.containsKey("akey") ? StandInServer.decrypt(new String(parts.get("akey"), StandardCharsets.UTF_8).trim()) : null;
        // Holds the same lock as call, so an upload never runs during a handler.
        synchronized (state) {
            if (state.accountByKey(akey) == null) throw new Failure("error_invalid_akey");
            byte[] file = parts.get("file");
            if (file == null || file.length == 0) throw new Failure("error_save_failed");
            // With no upload_type the file counts as PROFILE; the type is uppercased, so "profile"
            // also files under FS_PROFILE, which changeProfile checks.
            String type = parts.containsKey("upload_type") ? new String(parts.get("upload_type"), StandardCharsets.UTF_8).trim() : "PROFILE";
            String id = state.newId();
            state.files.computeIfAbsent("FS_" + type.toUpperCase(Locale.ROOT), k -> new HashMap<>()).put(id, file);
            JsonObject out = new JsonObject();
            out.addProperty("_id", id);
            return out;
        }
    }

    private List<JsonObject> history(JsonObject r, JsonObject a) {
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> all = state.all("history");
        // The account's history, newest first, kept to the type and action the request gives.
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonObject h = all.get(i);
            if (num(h, "seq", -1) != num(a, "seq", 0)) continue;
            if (r.has("type") && !r.get("type").isJsonNull() && num(h, "type", -1) != r.get("type").getAsInt()) continue;
            if (r.has("action") && !r.get("action").isJsonNull() && num(h, "action", -1) != r.get("action").getAsInt()) continue;
            out.add(h);
        }
        return out;
    }

    private JsonElement historyTotal(JsonObject r, JsonObject a) {
        long sum = 0;
        // The sum of value over the same filtered history, sent as text in data.
        for (JsonObject h : history(r, a)) sum += num(h, "value", 0);
        return single(String.valueOf(sum));
    }

    private JsonElement historyList(JsonObject r, JsonObject a) {
        List<JsonElement> list = new ArrayList<>();
        for (JsonObject h : history(r, a)) list.add(pick(h, "type", "action", "result", "title", "detail", "value", "adate"));
        return page(list, r);
    }

    /** LevelGuideData: reward_received is null for a level without a reward, else whether the account took it. */
    private JsonElement levelGuide(JsonObject r, JsonObject a) {
        JsonArray out = new JsonArray();
        for (JsonObject l : state.all("levels")) {
            JsonObject o = pick(l, "_id", "lv", "min", "max", "tip", "reward");
            // Levels without a reward give JSON null; others whether the level is in the account's
            // level_rewards.
            if (str(l, "reward") == null) o.add("reward_received", JsonNull.INSTANCE);
            else o.addProperty("reward_received", has(a, "level_rewards", str(l, "lv")));
            out.add(o);
        }
        return out;
    }

    /** Pays a level's reward (vr1) once, to an account that has reached the level. */
    private JsonElement levelReward(JsonObject r, JsonObject a) {
        JsonObject l = need(state.find("levels", "lv", str(r, "data")));
        // Refuses a level without a reward, a level the account has not reached by exp, or one
        // already paid.
        if (str(l, "reward") == null || num(level(a), "lv", 1) < num(l, "lv", 0) || has(a, "level_rewards", str(l, "lv"))) {
            throw new Failure("error_level_reward");
        }
        array(a, "level_rewards").add(str(l, "lv"));
        // The reward text is paid as its digits in vr1. Example: "300 votes" pays 300.
        state.change(a, "vr1", digits(str(l, "reward")), H_LEVEL, "LV." + str(l, "lv"));
        return ok();
    }

    // ---------------------------------------------------------------- helpers

    private static JsonObject need(JsonObject o) {
        if (o == null) throw new Failure("error_not_found");
        return o;
    }

    private static JsonObject ok() {
        // An empty object, which is the success answer of every action that returns nothing.
        return new JsonObject();
    }

    private static JsonObject single(String data) {
        JsonObject o = new JsonObject();
        o.addProperty("data", data);
        return o;
    }

    private static JsonObject set(JsonObject a, String field, String value) {
        a.addProperty(field, value);
        return ok();
    }

    /** A copy of the named fields (null where absent). */
    static JsonObject pick(JsonObject src, String... fields) {
        JsonObject o = new JsonObject();
        // Deep copies, so an answer never shares objects with the State and later changes to
        // either do not reach the other.
        for (String f : fields) o.add(f, src != null && src.has(f) ? src.get(f).deepCopy() : JsonNull.INSTANCE);
        return o;
    }

    /** The skip/limit page of a list (limit 30 when absent). */
    private static JsonArray page(List<JsonElement> list, JsonObject r) {
        int skip = (int) num(r, "skip", 0), limit = (int) num(r, "limit", 30);
        JsonArray out = new JsonArray();
        // The end is skip plus limit. Example: skip 30 with the default limit gives items 30 to
        // 59, or fewer when the list is shorter.
        for (int i = Math.max(0, skip); i < list.size() && i < skip + limit; i++) out.add(list.get(i));
        return out;
    }

    static String str(JsonObject o, String f) {
        return State.text(o, f);
    }

    static long num(JsonObject o, String f, long def) {
        // Gives def for a null object, a missing field or JSON null.
        if (o == null || !o.has(f) || o.get(f).isJsonNull()) return def;
        try {
            // A numeric text such as "12" reads as 12; a non-numeric text, an array or an object
            // throws and gives def.
            return o.get(f).getAsLong();
        } catch (RuntimeException e) {
            return def;
        }
    }

    private static boolean bool(JsonObject o, String f) {
        // False unless the field is present, not JSON null and true.
        return o != null && o.has(f) && !o.get(f).isJsonNull() && o.get(f).getAsBoolean();
    }

    /** The number in a text such as "1,000" (0 when there is none). */
    private static long digits(String s) {
        String d = s == null ? "" : s.replaceAll("[^0-9]", "");
        // Keeps only the digits. Example: "1,000P" gives 1000; a text without digits gives 0.
        return d.isEmpty() ? 0 : Long.parseLong(d);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static JsonArray array(JsonObject o, String f) {
        // Adds an empty array when the field is missing or holds something else, replacing that
        // value, so callers can add to the result at once.
        if (!o.has(f) || !o.get(f).isJsonArray()) o.add(f, new JsonArray());
        return o.getAsJsonArray(f);
    }

    private static JsonObject object(JsonObject o, String f) {
        // A null owner gives a new empty object that is attached nowhere, so callers can read a
        // missing entry's voters as empty.
        if (o == null) return new JsonObject();
        if (!o.has(f) || !o.get(f).isJsonObject()) o.add(f, new JsonObject());
        return o.getAsJsonObject(f);
    }

    private static boolean has(JsonObject o, String f, String value) {
        if (o == null || value == null || !o.has(f) || !o.get(f).isJsonArray()) return false;
        // Tests whether the array holds the value as text; a missing field or a non-array gives
        // false.
        for (JsonElement e : o.getAsJsonArray(f)) if (value.equals(e.getAsString())) return true;
        return false;
    }
}
