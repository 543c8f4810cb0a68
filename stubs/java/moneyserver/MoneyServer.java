/*
 * Stand-in for the money book's own server (the one MoneyApi and ChargeApi post to), written for
 * this repository from what the app's callers send and read. It keeps everything in memory:
 * users (a plain sign-up / log-in stand-in: the app RSA-encrypts passwords with the server's public
 * key, so this server makes its own key pair, decrypts what it gets and compares the plain text;
 * the app takes its modulus from the system property money.rsa.modulus),
 * books, the table records a sync uploads (with a version per change, handed back to other
 * devices of the same book, and the rows of a group account to a member who downloads it), sync
 * history, invites, feedback, charge sessions and the app's version. Sync authorisation and the
 * purchase are never granted by what the app sends: a new user is unauthorised and unpaid until a
 * test calls authorise or markPaid. Start it with
 * `java stubs/java/moneyserver/MoneyServer.java [port] [version]`, or in-process from a test with
 * MoneyServer.start(0).
 */
package moneyserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAKeyGenParameterSpec;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import javax.crypto.Cipher;

public final class MoneyServer {

    /** Path under which the app's operations (do_9xxx) are posted. */
    public static final String API_PATH = "/app_root/index.php/money/appserver/";

    static final class User {
        String id, name, pass, nick, real;
        String authState = "10X";
        String authEnd;
        boolean paid;
        boolean syncClaimed;
        int score;
        final List<Map<String, Object>> invites = new ArrayList<>();
        final List<Map<String, Object>> syncLog = new ArrayList<>();
        String lastSid = "";
        int lastTable = -1;
    }

    static final class Rec {
        Map<String, Object> data;
        long version;
        boolean deleted;
    }

    static final class Book {
        String id, name, desc, ownerId;
        long counter;
        final Map<String, Map<String, Rec>> tables = new HashMap<>();

        Map<String, Rec> table(String name) {
            return tables.computeIfAbsent(name, k -> new LinkedHashMap<>());
        }
    }

    /** The order in which the app syncs its tables. */
    private static final List<String> TABLE_ORDER = List.of("ACCOUNTINFO", "SUBJECT", "BUDGET_LOGIC",
            "USEFUL_INFO", "OTHER_EXT", "DEAL", "DEAL_EXT", "CONTRACTINFO", "ACCOUNT_CONTACT", "DEAL_CONTACT");

    private final Map<String, User> usersByName = new HashMap<>();
    private final Map<String, User> usersById = new HashMap<>();
    private final Map<String, Book> books = new LinkedHashMap<>();
    private final Map<String, String> sessions = new HashMap<>();
    private final Map<String, String> chargeSessions = new HashMap<>();
    /** Feedback received through do_9030, kept in arrival order. */
    public final List<Map<String, Object>> feedback = new ArrayList<>();
    /** Log lines received through do_9020. */
    public final List<Map<String, Object>> logs = new ArrayList<>();
    private long nextUserId = 10001;
    private String version;
    private HttpServer http;
    private final KeyPair keys;

    public MoneyServer(String version) {
        this.version = version;
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(new RSAKeyGenParameterSpec(1024, RSAKeyGenParameterSpec.F4));
            keys = g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Value for the system property money.rsa.modulus: this server's public modulus in hex. */
    public String rsaModulus() {
        return ((RSAPublicKey) keys.getPublic()).getModulus().toString(16).toUpperCase();
    }

    /** A password as the app sends it (Base64 of PKCS#1 RSA) in plain text; other text as it is. */
    private String plainPassword(String sent) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, keys.getPrivate());
            return new String(c.doFinal(Base64.getDecoder().decode(sent)), StandardCharsets.UTF_8);
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            return sent;
        }
    }

    /** Starts a server on 127.0.0.1; port 0 picks a free one. */
    public static MoneyServer start(int port) throws IOException {
        MoneyServer s = new MoneyServer("1.0");
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public static void main(String[] args) throws IOException {
        MoneyServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) s.setVersion(args[1]);
        System.out.println("-Dmoney.api.url=" + s.apiUrl() + " -Dmoney.charge.url=" + s.chargeUrl()
                + " -Dmoney.rsa.modulus=" + s.rsaModulus());
    }

    private User named(String userName) {
        User u = usersByName.get(userName);
        if (u == null) throw new IllegalArgumentException("no user " + userName);
        return u;
    }

    /** Authorises the user's sync for days more (a test's own call; nothing the app sends does this). */
    public synchronized void authorise(String userName, int days) {
        User u = named(userName);
        u.authState = "10A";
        u.authEnd = extend(u.authEnd, days);
    }

    /** Records the user's purchase of sync, so the pay status answers paid (a test's own call). */
    public synchronized void markPaid(String userName) {
        named(userName).paid = true;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** Value for the system property money.api.url. */
    public String apiUrl() {
        return "http://127.0.0.1:" + port() + API_PATH;
    }

    /** Value for the system property money.charge.url. */
    public String chargeUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void setVersion(String version) {
        this.version = version;
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body = ex.getRequestBody().readAllBytes();
        String answer;
        int status = 200;
        try {
            Map<String, Object> req = body.length == 0 ? new HashMap<>()
                    : Json.obj(Json.parse(new String(body, StandardCharsets.UTF_8)));
            if (path.endsWith("/login/charge")) {
                answer = Json.write(charge(req, ex.getRequestURI().getQuery()));
            } else if (path.startsWith(API_PATH + "do_")) {
                answer = Json.write(dispatch(path.substring(API_PATH.length()), req));
            } else {
                status = 404;
                answer = "";
            }
        } catch (RuntimeException e) {
            status = 400;
            answer = String.valueOf(e);
        }
        byte[] out = answer.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private synchronized Map<String, Object> dispatch(String op, Map<String, Object> req) {
        switch (op) {
            case "do_9024": return register(req);
            case "do_9025": return login(req);
            case "do_9015": return uploadBook(req);
            case "do_9051": return userBooks(req);
            case "do_9050": return bookVersion(req);
            case "do_9029": return tableVersions(req);
            case "do_9003": return sync(req);
            case "do_9027": return accountBalance(req);
            case "do_9021": return groupAccounts(req);
            case "do_9039": return userStatus(req);
            case "do_9038": return userProfile(req);
            case "do_9026": return platformInfo();
            case "do_9028": return scoreInfo(req);
            case "do_9030": return feedback(req);
            case "do_9020": return log(req);
            case "do_9023": return verifyAuthCode(req);
            case "do_9054": return inviteRange(req);
            case "do_9055": return inviteSummary(req);
            case "do_9056": return syncClaimStatus(req);
            case "do_9057": return claimSync(req);
            default: throw new IllegalArgumentException("unknown operation " + op);
        }
    }

    // ---- answers -------------------------------------------------------------------------

    private static Map<String, Object> success(Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESULT", "SUCCESS");
        m.put("DATA", data);
        return m;
    }

    private static Map<String, Object> failure(String desc) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("RESULT", "FAILURE");
        m.put("DESC", desc);
        return m;
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? "" : String.valueOf(v);
    }

    private static long num(String s) {
        try {
            return s.isEmpty() ? 0 : Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String date(int plusDays, String pattern) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, plusDays);
        return new SimpleDateFormat(pattern).format(c.getTime());
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private User user(Map<String, Object> req) {
        return usersById.get(str(req, "USER_ID"));
    }

    // ---- users ---------------------------------------------------------------------------

    private Map<String, Object> register(Map<String, Object> req) {
        String name = str(req, "USER_NAME").trim();
        String pass = plainPassword(str(req, "PASS_WORD"));
        if (name.isEmpty() || pass.isEmpty()) return failure("用户名和密码不能为空");
        if (usersByName.containsKey(name)) return failure("用户名已存在");
        User u = new User();
        u.id = Long.toString(nextUserId++);
        u.name = name;
        u.pass = pass;
        u.nick = str(req, "NICK_NAME");
        u.real = str(req, "REAL_NAME");
        u.authEnd = date(-1, "yyyy-MM-dd"); // unauthorised: expired (an empty end reads as permanent)
        usersByName.put(name, u);
        usersById.put(u.id, u);
        return success(List.of(map("USER_ID", u.id, "USER_NAME", u.name)));
    }

    private Map<String, Object> login(Map<String, Object> req) {
        User u = usersByName.get(str(req, "USER_NAME").trim());
        if (u == null || !u.pass.equals(plainPassword(str(req, "PASS_WORD")))) return failure("用户名或密码错误");
        String sid = UUID.randomUUID().toString();
        sessions.put(sid, u.id);
        Map<String, Object> info = map("realname", u.real, "nickname", u.nick, "mobile", "",
                "email", u.name.contains("@") ? u.name : "", "sex", "0");
        return success(List.of(map("SID", sid, "USER_ID", u.id, "USER_INFO", info,
                "AUTH_INFO", map("STATE", u.authState, "END_TIME", u.authEnd),
                "VERSION", platformVersion())));
    }

    private Map<String, Object> userProfile(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        return success(List.of(map("USER_ID", u.id, "USER_NAME", u.name, "NICK_NAME", u.nick,
                "REAL_NAME", u.real)));
    }

    /** Sync quota and the list of the user's sync runs. */
    private Map<String, Object> userStatus(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        return success(List.of(map("STATE", u.authState, "END_TIME", u.authEnd,
                "AUTH_SYNC_TYPE", "1", "MONTH_MAX_SYNC", "0", "MONTH_LEAVE_SYNC", "0",
                "SYNC_LIST", new ArrayList<>(u.syncLog))));
    }

    /** SUCCESS once the user has bought sync, otherwise 1001. */
    private Map<String, Object> syncClaimStatus(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        return map("RESULT", u.paid ? "SUCCESS" : "1001");
    }

    /** A buyer claims this month's syncs: SUCCESS the first time, 1001 when already claimed. */
    private Map<String, Object> claimSync(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        if (!u.paid) return failure("尚未购买同步服务");
        if (u.syncClaimed) return map("RESULT", "1001");
        u.syncClaimed = true;
        return map("RESULT", "SUCCESS");
    }

    // ---- invites, auth codes, score ------------------------------------------------------

    /**
     * An auth code is the inviter's user id (what the shared invite link carries). A valid code
     * from another user records the invite and the inviter's score; it grants no authorisation,
     * and the answer carries the user's state as it is.
     */
    private Map<String, Object> verifyAuthCode(Map<String, Object> req) {
        User u = user(req);
        User inviter = usersById.get(str(req, "AUTH_CODE").trim());
        if (u == null || inviter == null || inviter == u) return failure("验证码无效");
        for (Map<String, Object> inv : inviter.invites) {
            if (u.id.equals(inv.get("USER_ID"))) return failure("验证码已使用");
        }
        inviter.score += 10;
        inviter.invites.add(map("USER_ID", u.id, "INVITE_TIME", now(), "END_TIME", inviter.authEnd));
        return success(List.of(map("AUTH_STATE", u.authState, "END_TIME", u.authEnd)));
    }

    private static String extend(String end, int days) {
        String today = date(0, "yyyy-MM-dd");
        String from = end == null || end.compareTo(today) < 0 ? today : end;
        try {
            SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
            Calendar c = Calendar.getInstance();
            c.setTime(f.parse(from));
            c.add(Calendar.DAY_OF_MONTH, days);
            return f.format(c.getTime());
        } catch (java.text.ParseException e) {
            return date(days, "yyyy-MM-dd");
        }
    }

    /** The user's invites from START_NO (inclusive) to END_NO (exclusive), newest first. */
    private Map<String, Object> inviteRange(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        List<Map<String, Object>> all = new ArrayList<>(u.invites);
        java.util.Collections.reverse(all);
        int from = (int) Math.max(0, num(str(req, "START_NO")));
        int to = (int) Math.min(all.size(), num(str(req, "END_NO")));
        return success(from < to ? new ArrayList<>(all.subList(from, to)) : new ArrayList<>());
    }

    private Map<String, Object> inviteSummary(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        String today = date(0, "yyyy-MM-dd");
        int todays = 0;
        for (Map<String, Object> inv : u.invites) if (str(inv, "INVITE_TIME").startsWith(today)) todays++;
        // auth end, invites made today, invites in all
        return map("RESULT", "SUCCESS", "END_TIME", u.authEnd, "INVITE_COUNT", Integer.toString(todays),
                "DELAY_COUNT", Integer.toString(u.invites.size()));
    }

    private Map<String, Object> scoreInfo(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        return success(List.of(map("TOTAL_SCORE", u.score, "SCORE_BALANCE", u.score,
                "APP_USED_SCORE", 0, "GOLD_BALANCE", u.score / 10, "LEVEL", 1 + u.score / 100,
                "APP_SCORE", u.score)));
    }

    // ---- misc ----------------------------------------------------------------------------

    private Map<String, Object> platformVersion() {
        return map("VER", version, "DOWN_URL", chargeUrl() + "download/" + version);
    }

    private Map<String, Object> platformInfo() {
        return success(List.of(platformVersion()));
    }

    private Map<String, Object> feedback(Map<String, Object> req) {
        if (str(req, "CONTENT").trim().isEmpty()) return failure("内容不能为空");
        feedback.add(req);
        return success(new ArrayList<>());
    }

    private Map<String, Object> log(Map<String, Object> req) {
        logs.add(req);
        return success(new ArrayList<>());
    }

    private Map<String, Object> charge(Map<String, Object> req, String query) {
        String sid = UUID.randomUUID().toString();
        chargeSessions.put(sid, str(req, "uid"));
        return map("charge", map("SessionId", sid));
    }

    // ---- books and sync ------------------------------------------------------------------

    private Map<String, Object> uploadBook(Map<String, Object> req) {
        User u = user(req);
        String bookId = str(req, "BOOK_ID");
        if (u == null || bookId.isEmpty()) return failure("用户或账本不存在");
        Book b = books.get(bookId);
        if (b != null && !b.ownerId.equals(u.id)) return failure("账本属于其他用户");
        if (b == null) {
            b = new Book();
            b.id = bookId;
            b.ownerId = u.id;
            books.put(bookId, b);
        }
        b.name = str(req, "BOOK_NAME");
        b.desc = str(req, "BOOK_DESC");
        return success(List.of(map("BOOK_ID", b.id)));
    }

    private Map<String, Object> userBooks(Map<String, Object> req) {
        User u = user(req);
        if (u == null) return failure("用户不存在");
        List<Object> out = new ArrayList<>();
        for (Book b : books.values()) {
            if (!b.ownerId.equals(u.id)) continue;
            int accounts = 0;
            for (Rec r : b.table("ACCOUNTINFO").values()) if (!r.deleted) accounts++;
            out.add(map("BOOK_ID", b.id, "BOOK_NAME", b.name, "BOOK_DESC", b.desc,
                    "ACCOUNT_CNT", accounts));
        }
        return success(out);
    }

    private Book ownBook(String userId, String bookId) {
        Book b = books.get(bookId);
        return b != null && b.ownerId.equals(userId) ? b : null;
    }

    private static Map<String, Object> colInfo(String table, String check, Rec r) {
        Map<String, Object> m = map("UPDATE_CHECK", check, "UPDATE_STATE", r.deleted ? "10D" : "10A",
                "COL_VERSION", Long.toString(r.version));
        if (table != null) m.put("TABLE_NAME", table);
        return m;
    }

    /** The book's live accounts changed after the client's version. */
    private Map<String, Object> bookVersion(Map<String, Object> req) {
        Book b = ownBook(str(req, "USER_ID"), str(req, "BOOK_ID"));
        if (b == null) return failure("账本未上传");
        long clientVer = num(str(req, "CLIENT_MAX_VER"));
        List<Object> accounts = new ArrayList<>();
        List<Object> cols = new ArrayList<>();
        for (Map.Entry<String, Rec> e : b.table("ACCOUNTINFO").entrySet()) {
            Rec r = e.getValue();
            if (r.deleted || r.version <= clientVer) continue;
            accounts.add(r.data);
            cols.add(colInfo("ACCOUNTINFO", e.getKey(), r));
        }
        return success(map("ACCOUNTINFO", accounts, "TABLE_COL_INFO", cols));
    }

    /** Highest version per table of the book. */
    private Map<String, Object> tableVersions(Map<String, Object> req) {
        Book b = ownBook(str(req, "USER_ID"), str(req, "BOOK_ID"));
        if (b == null) return failure("账本未上传");
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, Map<String, Rec>> t : b.tables.entrySet()) {
            out.add(map("TABLE_NAME", t.getKey(), "COL_VERSION", Long.toString(maxVersion(t.getValue()))));
        }
        return success(out);
    }

    private static long maxVersion(Map<String, Rec> table) {
        long max = 0;
        for (Rec r : table.values()) max = Math.max(max, r.version);
        return max;
    }

    /**
     * One page of a table's sync: stores the client's new, changed and deleted rows (a change
     * made on a row that another device changed since the client's copy loses, and the server's
     * row goes back as a conflict; a change to a downloaded group's row goes to the book holding
     * it, and so do a new deal of such a group and the rows on that deal), and hands back the rows
     * changed after CLIENT_MAX_VERSION, SIZE at a time, oldest first, and with the first page the
     * rows of the groups chosen for download (CLIENT_DOWN_GROUPS).
     */
    private Map<String, Object> sync(Map<String, Object> req) {
        Map<String, Object> info = Json.obj(Json.arr(req.get("CLIENT_OTHER_INFO")).get(0));
        Map<String, Object> page = Json.obj(req.get("PAGE_INFO"));
        String tableName = str(info, "TABLE_NAME");
        User u = usersById.get(str(info, "USER_ID"));
        Book b = ownBook(str(info, "USER_ID"), str(info, "BOOK_ID"));
        Map<String, Object> out = new LinkedHashMap<>();
        if (u == null || b == null || tableName.isEmpty()) {
            out.put("OPERATE_RESULT", List.of(map("RESULT", "FAILURE", "TYPE", "1001")));
            return out;
        }
        String sid = str(page, "SID");
        String oldSid = str(page, "OLD_SID");
        int tableIndex = TABLE_ORDER.indexOf(tableName);
        // within one run a request either pages on (same SID) or goes on to a later table whose
        // OLD_SID is the SID before; anything else starts a new run
        if (!(sid.equals(u.lastSid)
                || (!oldSid.isEmpty() && oldSid.equals(u.lastSid) && tableIndex > u.lastTable))) {
            u.syncLog.add(0, map("PLATFORM", str(Json.obj(req.get("CLIENT_SYS")), "PLAT_FORM"),
                    "SYNC_TIME", now()));
            u.score += 1;
        }
        u.lastSid = sid;
        u.lastTable = tableIndex;

        Map<String, Rec> table = b.table(tableName);
        Map<String, Map<String, Object>> clientCols = new HashMap<>();
        for (Object o : Json.arr(req.get("CLIENT_TABLE_COL_INFO"))) {
            Map<String, Object> c = Json.obj(o);
            clientCols.put(str(c, "UPDATE_CHECK"), c);
        }
        Set<String> handled = new HashSet<>();
        List<Object> updated = new ArrayList<>();
        List<Object> conflicts = new ArrayList<>();
        List<Object> conflictCols = new ArrayList<>();
        for (Map<String, Object> c : clientCols.values()) {
            if (!"10D".equals(str(c, "UPDATE_STATE"))) continue;
            String check = str(c, "UPDATE_CHECK");
            Book h = holder(b, tableName, check);
            Rec r = h.table(tableName).computeIfAbsent(check, k -> new Rec());
            r.deleted = true;
            r.version = ++h.counter;
            handled.add(check);
            updated.add(colInfo(null, check, r));
        }
        for (Object o : Json.arr(req.get("CLIENT_RECORD"))) {
            Map<String, Object> rec = Json.obj(o);
            String check = str(rec, "UPDATE_CHECK");
            Map<String, Object> c = clientCols.get(check);
            Book h = c == null ? newHolder(b, tableName, rec) : holder(b, tableName, check);
            Rec r = h.table(tableName).get(check);
            handled.add(check);
            if (c != null && r != null && r.version > num(str(c, "COL_VERSION"))) {
                if (!r.deleted) conflicts.add(r.data);
                conflictCols.add(colInfo(null, check, r));
                continue;
            }
            if (r == null) {
                r = new Rec();
                h.table(tableName).put(check, r);
            }
            r.data = rec;
            r.deleted = false;
            r.version = ++h.counter;
            updated.add(colInfo(null, check, r));
        }

        long clientVer = num(str(info, "CLIENT_MAX_VERSION"));
        int size = (int) Math.max(1, num(str(page, "SIZE")));
        List<Map.Entry<String, Rec>> pending = new ArrayList<>();
        for (Map.Entry<String, Rec> e : table.entrySet()) {
            if (e.getValue().version > clientVer && !handled.contains(e.getKey())) pending.add(e);
        }
        pending.sort((x, y) -> Long.compare(x.getValue().version, y.getValue().version));
        boolean more = pending.size() > size;
        List<Map.Entry<String, Rec>> sent = more ? pending.subList(0, size) : pending;
        List<Object> newRecords = new ArrayList<>();
        List<Object> newCols = new ArrayList<>();
        for (Map.Entry<String, Rec> e : sent) {
            if (!e.getValue().deleted) newRecords.add(e.getValue().data);
            newCols.add(colInfo(null, e.getKey(), e.getValue()));
        }
        long serverMax = more ? sent.get(sent.size() - 1).getValue().version : maxVersion(table);
        long start = num(str(page, "START"));
        if (start == 0) {
            for (Map.Entry<String, Rec> e : groupRows(b, tableName, Json.arr(req.get("CLIENT_DOWN_GROUPS")))) {
                if (table.containsKey(e.getKey()) || handled.contains(e.getKey())) continue;
                newRecords.add(e.getValue().data);
                newCols.add(colInfo(null, e.getKey(), e.getValue()));
            }
        }

        out.put("OPERATE_RESULT", List.of(map("RESULT", "SUCCESS", "TYPE", "0")));
        out.put("CONFLICT_RECORDS", conflicts);
        out.put("CONFLICT_TABLE_COL_INFOS_ON_SERVER", conflictCols);
        out.put("UPDATED_TABLE_COL_INFOS_ON_SERVER", updated);
        out.put("NEW_RECORDS_ON_SERVER", newRecords);
        out.put("NEW_TABLE_COL_INFOS_ON_SERVER", newCols);
        out.put("BUSINESS_CONFLICT_RECORD_ON_SERVER", new ArrayList<>());
        out.put("BUSINESS_CONFLICT_TABLE_COL_INFOS_ON_SERVER", new ArrayList<>());
        out.put("SERVER_OTHER_INFO", List.of(map("SERVER_MAX_VERSION", Long.toString(serverMax))));
        out.put("PAGE_INFO", map("SID", sid, "END", Long.toString(start + sent.size() - 1),
                "OVER", more ? "0" : "1"));
        return out;
    }

    /** The book holding a row: the caller's own, or another book for a row of a group downloaded from it. */
    private Book holder(Book own, String tableName, String check) {
        if (own.table(tableName).containsKey(check)) return own;
        for (Book h : books.values()) {
            if (h.tables.containsKey(tableName) && h.table(tableName).containsKey(check)) return h;
        }
        return own;
    }

    /** The book a new row goes to: the one holding the group account of a deal, or of the deal a row hangs on. */
    private Book newHolder(Book own, String tableName, Map<String, Object> rec) {
        switch (tableName) {
            case "DEAL": return holder(own, "ACCOUNTINFO", str(rec, "ACCOUNTID"));
            case "DEAL_EXT": case "DEAL_CONTACT": return holder(own, "DEAL", str(rec, "DEAL_ID"));
            default: return own;
        }
    }

    /**
     * The live rows of a table that belong to the chosen group accounts, from the other books that
     * hold them: the account, its members, their contacts, its deals and their extensions and
     * deal contacts.
     */
    private List<Map.Entry<String, Rec>> groupRows(Book own, String tableName, List<Object> chosen) {
        List<Map.Entry<String, Rec>> out = new ArrayList<>();
        for (Object o : chosen) {
            String groupId = str(Json.obj(o), "ACCOUNTID");
            for (Book b : books.values()) {
                if (b == own || !b.table("ACCOUNTINFO").containsKey(groupId)) continue;
                Set<String> deals = new HashSet<>();
                Set<String> contacts = new HashSet<>();
                for (Map.Entry<String, Rec> e : b.table("DEAL").entrySet()) {
                    if (!e.getValue().deleted && groupId.equals(str(e.getValue().data, "ACCOUNTID"))) deals.add(e.getKey());
                }
                for (Rec r : b.table("ACCOUNT_CONTACT").values()) {
                    if (!r.deleted && groupId.equals(str(r.data, "ACCOUNTID"))) contacts.add(str(r.data, "CONTRACT_ID"));
                }
                for (Rec r : b.table("DEAL_CONTACT").values()) {
                    if (!r.deleted && deals.contains(str(r.data, "DEAL_ID"))) contacts.add(str(r.data, "CONTRACT_ID"));
                }
                for (Map.Entry<String, Rec> e : b.table(tableName).entrySet()) {
                    Rec r = e.getValue();
                    if (r.deleted) continue;
                    boolean ofGroup;
                    switch (tableName) {
                        case "ACCOUNTINFO": ofGroup = e.getKey().equals(groupId); break;
                        case "ACCOUNT_CONTACT": case "DEAL": ofGroup = groupId.equals(str(r.data, "ACCOUNTID")); break;
                        case "CONTRACTINFO": ofGroup = contacts.contains(str(r.data, "CONTRACT_ID")); break;
                        case "DEAL_EXT": case "DEAL_CONTACT": ofGroup = deals.contains(str(r.data, "DEAL_ID")); break;
                        default: ofGroup = false;
                    }
                    if (ofGroup) out.add(e);
                }
            }
        }
        return out;
    }

    /**
     * An account's balance as the server's rows give it: income deals add, all others subtract
     * (a deal whose subject the server holds with SUBJECT_TYPE Income counts as income).
     */
    private Map<String, Object> accountBalance(Map<String, Object> req) {
        String accountId = str(req, "ACCOUNTID");
        for (Book b : books.values()) {
            Rec account = b.table("ACCOUNTINFO").get(accountId);
            if (account == null || account.deleted) continue;
            double balance = 0;
            Map<String, Rec> subjects = b.table("SUBJECT");
            for (Rec d : b.table("DEAL").values()) {
                if (d.deleted || !accountId.equals(str(d.data, "ACCOUNTID"))) continue;
                Rec s = subjects.get(str(d.data, "SUBJECTS"));
                boolean income = s != null && !s.deleted && "Income".equals(str(s.data, "SUBJECT_TYPE"));
                double amount = Double.parseDouble(str(d.data, "CASH_CHANGE").isEmpty() ? "0"
                        : str(d.data, "CASH_CHANGE"));
                balance += income ? amount : -amount;
            }
            return success(List.of(map("ACCOUNTID", accountId,
                    "BALANCE", String.format(java.util.Locale.US, "%.2f", balance))));
        }
        return success(new ArrayList<>());
    }

    /** Shared accounts (spec 602) on the server, not disbanded (STATE 10X), that list the user as a member. */
    private Map<String, Object> groupAccounts(Map<String, Object> req) {
        String userId = str(req, "USER_ID");
        if (!usersById.containsKey(userId)) return failure("用户不存在");
        List<Object> out = new ArrayList<>();
        for (Book b : books.values()) {
            for (Map.Entry<String, Rec> e : b.table("ACCOUNTINFO").entrySet()) {
                Rec a = e.getValue();
                if (a.deleted || !"602".equals(str(a.data, "ACCOUNT_SPEC_ID"))
                        || "10X".equals(str(a.data, "STATE"))) continue;
                for (Rec m : b.table("ACCOUNT_CONTACT").values()) {
                    if (!m.deleted && e.getKey().equals(str(m.data, "ACCOUNTID"))
                            && userId.equals(str(m.data, "CONTRACT_ID"))) {
                        Map<String, Object> row = new LinkedHashMap<>(a.data);
                        row.put("ACCOUNTID", e.getKey());
                        out.add(row);
                        break;
                    }
                }
            }
        }
        return success(out);
    }

    // ---- a small JSON reader and writer --------------------------------------------------

    static final class Json {
        private final String s;
        private int i;

        private Json(String s) {
            this.s = s;
        }

        static Object parse(String text) {
            Json j = new Json(text);
            Object v = j.value();
            j.ws();
            if (j.i != j.s.length()) throw new IllegalArgumentException("trailing text at " + j.i);
            return v;
        }

        @SuppressWarnings("unchecked")
        static Map<String, Object> obj(Object o) {
            return o instanceof Map ? (Map<String, Object>) o : new HashMap<>();
        }

        @SuppressWarnings("unchecked")
        static List<Object> arr(Object o) {
            return o instanceof List ? (List<Object>) o : new ArrayList<>();
        }

        private void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        private Object value() {
            ws();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> m = new LinkedHashMap<>();
                i++;
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i++) == '}') return m;
                }
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i++) == ']') return l;
                }
            }
            if (c == '"') return string();
            int st = i;
            while (i < s.length() && ",}] \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String w = s.substring(st, i);
            if (w.equals("null")) return null;
            if (w.equals("true") || w.equals("false")) return Boolean.valueOf(w);
            return w.contains(".") || w.contains("e") || w.contains("E")
                    ? (Object) Double.valueOf(w) : (Object) Long.valueOf(w);
        }

        private void expect(char c) {
            if (s.charAt(i++) != c) throw new IllegalArgumentException("expected " + c + " at " + (i - 1));
        }

        private String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c != '\\') { b.append(c); continue; }
                char e = s.charAt(i++);
                switch (e) {
                    case 'n': b.append('\n'); break;
                    case 't': b.append('\t'); break;
                    case 'r': b.append('\r'); break;
                    case 'b': b.append('\b'); break;
                    case 'f': b.append('\f'); break;
                    case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                    default: b.append(e);
                }
            }
        }

        static String write(Object v) {
            StringBuilder b = new StringBuilder();
            write(v, b);
            return b.toString();
        }

        private static void write(Object v, StringBuilder b) {
            if (v == null) {
                b.append("null");
            } else if (v instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) v).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (v instanceof List) {
                b.append('[');
                for (int k = 0; k < ((List<?>) v).size(); k++) {
                    if (k > 0) b.append(',');
                    write(((List<?>) v).get(k), b);
                }
                b.append(']');
            } else if (v instanceof Number || v instanceof Boolean) {
                b.append(v);
            } else {
                String t = v.toString();
                b.append('"');
                for (int k = 0; k < t.length(); k++) {
                    char c = t.charAt(k);
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20 || c > 0x7e) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
