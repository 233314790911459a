package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.function.UnaryOperator;

/**
 * The backend's state: the data file's tree (accounts, menus, lists), changed in place by what the
 * app posts, plus the sessions issued at login.
 */
final class Store {
    static final String DENIED = "Authorization has been denied for this request.";

    final JsonObject data;
    private final UnaryOperator<String> moveAddress;
    private final Map<String, Session> sessions = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    private static final class Session {
        final JsonObject account;
        long expiresAt;

        Session(JsonObject account, long expiresAt) {
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    Store(InputStream in, UnaryOperator<String> moveAddress) {
        if (in == null) throw new IllegalArgumentException("no backend data");
        this.data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        this.moveAddress = moveAddress;
    }

    /** A list of the data file, e.g. "accounts", "news"; created empty when the file has none. */
    JsonArray list(String key) {
        return Json.array(data, key);
    }

    /**
     * A part's own data file (e.g. "/backend/ids.json"), loaded afresh: its "accounts" join the accounts (a
     * user name already held is kept), its "menus" join the home menu entries, and its "grants"
     * ({"p10001": ["X01", ...]}) add those entries to the named accounts' menus. The whole tree is returned
     * for the part's routes to keep as their own data.
     */
    JsonObject part(String resource) {
        InputStream in = Store.class.getResourceAsStream(resource);
        if (in == null) throw new IllegalStateException("no " + resource);
        JsonObject part = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonObject account : Json.objects(Json.array(part, "accounts"))) {
            if (accountByUsername(Json.str(account, "username")) == null) list("accounts").add(account.deepCopy());
        }
        for (JsonObject menu : Json.objects(Json.array(part, "menus"))) list("menus").add(menu.deepCopy());
        if (part.has("grants")) {
            for (Map.Entry<String, JsonElement> grant : part.getAsJsonObject("grants").entrySet()) {
                JsonObject account = accountByUsername(grant.getKey());
                if (account != null) Json.array(account, "menus").addAll(grant.getValue().getAsJsonArray());
            }
        }
        return part;
    }

    JsonObject accountByUsername(String username) {
        for (JsonObject a : Json.objects(list("accounts"))) {
            if (Json.str(a, "username").equalsIgnoreCase(username == null ? "" : username.trim())) return a;
        }
        return null;
    }

    JsonObject accountByNrp(String nrp) {
        for (JsonObject a : Json.objects(list("accounts"))) {
            if (Json.str(a, "nrp").equals(nrp)) return a;
        }
        return null;
    }

    /** A new session for the account; its end is the login reply's expired_date. */
    String openSession(JsonObject account) {
        byte[] bytes = new byte[20];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        double hours = data.has("session_hours") ? data.get("session_hours").getAsDouble() : 12;
        sessions.put(token.toString(), new Session(account, System.currentTimeMillis() + (long) (hours * 3600_000L)));
        return token.toString();
    }

    String sessionEnd(String token) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date(sessions.get(token).expiresAt));
    }

    /** The account whose token the call carries; 401 when it carries none, an unknown or an expired one. */
    JsonObject user(Call call) throws Refusal {
        Session session = sessions.get(call.authorization);
        if (session == null || session.expiresAt <= System.currentTimeMillis()) throw new Refusal(401, DENIED);
        return session.account;
    }

    /** The account of a live token handed over as a value (a web page's token parameter); 401 as user(Call). */
    JsonObject user(String token) throws Refusal {
        Session session = sessions.get(token == null ? "" : token.trim());
        if (session == null || session.expiresAt <= System.currentTimeMillis()) throw new Refusal(401, DENIED);
        return session.account;
    }

    /** The account of a token that was issued, expired or not (logout takes both); 401 for any other. */
    JsonObject issuedTo(Call call) throws Refusal {
        Session session = sessions.get(call.authorization);
        if (session == null) throw new Refusal(401, DENIED);
        return session.account;
    }

    void closeSession(String token) {
        sessions.remove(token);
    }

    void endSessions() {
        for (Session s : sessions.values()) s.expiresAt = 0;
    }

    /**
     * An address as the app must get it: the data's https addresses moved onto this server, and
     * paths relative to the server ("img/...") made absolute.
     */
    String address(String value) {
        if (value == null || value.isEmpty()) return value;
        String lower = value.toLowerCase(Locale.ROOT);
        if (lower.startsWith("http://") || lower.startsWith("https://")) return moveAddress.apply(value);
        return moveAddress.apply("http://" + value);
    }

    /** The same object with the named address fields made absolute. */
    JsonObject withAddresses(JsonObject o, String... keys) {
        for (String key : keys) {
            if (o.has(key) && !o.get(key).isJsonNull()) o.addProperty(key, address(o.get(key).getAsString()));
        }
        return o;
    }

    /** A template with the account's {nrp}, {name}, {district}, {dept_code}, {pos_title}, {pid_user} filled in. */
    static String fill(String template, JsonObject account) {
        String text = template;
        for (String key : new String[]{"nrp", "name", "district", "dept_code", "pos_title", "pid_user", "username"}) {
            text = text.replace("{" + key + "}", Json.str(account, key));
        }
        return text;
    }
}
