/*
 * Stand-in for the backend's data stores: the catalogue, stores, slots, pharmacy and accounts are
 * loaded from stubs/server/data.json; carts, orders, slot bookings, refresh tokens, profile edits
 * and appointments live in memory, so what the app sends changes what it gets back.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

public class State {

    /** One account: sign-in credentials, the stored profile and the orders placed. */
    public static class Account {
        public final String gid;
        public String email;
        public String password;
        /** ACTIVE, PASSWORD_EXPIRED or LOCKED_OUT. */
        public String status;
        public final JsonObject profile;
        public final List<JsonObject> orders = new ArrayList<>();
        public Integer cartId;
        public JsonObject reservedSlot;
        public JsonObject subscriptions;
        public JsonObject deliverySubscription;
        /** Items the customer took off the buy-it-again list. */
        public final java.util.Set<String> hiddenPurchases = new java.util.HashSet<>();
        /** Credit on account from data.json, and how much of it orders have used. */
        public final double coaBalance;
        public double coaUsed;
        /** The club card number, sent in the token's aln claim. */
        public final String clubCardNumber;

        Account(JsonObject o) {
            gid = o.get("gid").getAsString();
            email = o.get("email").getAsString();
            password = o.get("password").getAsString();
            status = o.has("status") ? o.get("status").getAsString() : "ACTIVE";
            coaBalance = o.has("coaBalance") ? o.get("coaBalance").getAsDouble() : 0;
            clubCardNumber = o.has("clubCardNumber") ? o.get("clubCardNumber").getAsString() : null;
            profile = o.has("profile") ? o.getAsJsonObject("profile").deepCopy() : new JsonObject();
            if (o.has("orders")) {
                for (JsonElement e : o.getAsJsonArray("orders")) orders.add(e.getAsJsonObject().deepCopy());
            }
        }
    }

    /** One line of a cart. */
    public static class Line {
        public final String itemId;
        public int qty;
        public String comments;
        public String substitutionPreference;

        Line(String itemId) {
            this.itemId = itemId;
        }
    }

    /** A cart: guest carts have no owner until a signed-in request claims them. */
    public static class Cart {
        public final int id;
        public String storeId;
        public String ownerGid;
        public String serviceType;
        public String deliveryType;
        public final String createDate;
        public String updateDate;
        public final Map<String, Line> lines = new LinkedHashMap<>();
        public final List<String> promoCodes = new ArrayList<>();
        public String reservedSlotId;
        public double appliedCredit;
        public JsonObject contact;

        Cart(int id) {
            this.id = id;
            this.createDate = java.time.OffsetDateTime.now().toString();
            this.updateDate = createDate;
        }
    }

    final JsonObject data;
    private final List<Account> accounts = new ArrayList<>();
    private final Map<String, String> refreshTokens = new HashMap<>();
    private final Map<String, String> sessionTokens = new HashMap<>();
    final Map<Integer, Cart> carts = new HashMap<>();
    /** slotId -> number of bookings held. */
    final Map<String, Integer> slotBookings = new HashMap<>();
    final List<JsonObject> appointments = new ArrayList<>();
    /** Card entries made on the payment page, by uuid. */
    final Map<String, JsonObject> payments = new HashMap<>();
    /** Feedback the app sent. */
    final List<JsonObject> feedback = new ArrayList<>();
    /** The appointment scheduler's customers by id. */
    final Map<String, JsonObject> pharmacyCustomers = new HashMap<>();
    /** The banner the app names itself by in its configuration call (appName "{banner}.ecom.android"). */
    volatile String appBanner;
    /** Clipped offer ids per account gid. */
    final Map<String, java.util.Set<String>> clippedOffers = new HashMap<>();
    final AtomicInteger nextCartId = new AtomicInteger(1001);
    final AtomicInteger nextOrderId = new AtomicInteger(70001);
    final AtomicInteger nextId = new AtomicInteger(1);

    private State(JsonObject data) {
        this.data = data;
        for (JsonElement e : arr("accounts")) accounts.add(new Account(e.getAsJsonObject()));
        for (Account a : accounts) for (JsonObject o : a.orders) placeInTime(o);
    }

    /**
     * Orders in data.json give their slot as days from today ("slotDayOffset") and a window start
     * ("slotStart", "now" for the current hour); the times and slot id are worked out at start, and
     * an open order holds its slot. A window ends by midnight.
     */
    private void placeInTime(JsonObject o) {
        if (!o.has("slotDayOffset")) return;
        java.time.LocalDate day = java.time.LocalDate.now().plusDays(o.get("slotDayOffset").getAsLong());
        String at = o.has("slotStart") ? o.get("slotStart").getAsString() : "10:00";
        java.time.LocalTime start = "now".equals(at) ? java.time.LocalTime.now().truncatedTo(java.time.temporal.ChronoUnit.HOURS) : java.time.LocalTime.parse(at);
        java.time.format.DateTimeFormatter ts = java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
        String type = "DUG".equals(str(o, "serviceType")) ? "DUG" : "DELIVERY";
        java.time.LocalTime end = start.plusHours(2);
        if (end.isBefore(start)) end = java.time.LocalTime.of(23, 59);
        for (JsonElement w : obj("slots").getAsJsonArray("windows")) {
            if (start.toString().equals(str(w.getAsJsonObject(), "start"))) end = java.time.LocalTime.parse(str(w.getAsJsonObject(), "end"));
        }
        String slotId = str(o, "storeId") + "-" + day.format(java.time.format.DateTimeFormatter.ofPattern("yyyyMMdd"))
                + "-" + start.toString().replace(":", "") + "-" + type;
        o.addProperty("slotId", slotId);
        o.addProperty("slotStartTS", day.atTime(start).format(ts));
        o.addProperty("slotEndTS", day.atTime(end).format(ts));
        o.addProperty("displayStartTS", day.atTime(start).format(ts));
        o.addProperty("displayEndTS", day.atTime(end).format(ts));
        o.addProperty("createdTime", day.minusDays(2).atTime(9, 30).format(ts));
        if ("CREATED".equals(str(o, "status"))) slotBookings.merge(slotId, 1, Integer::sum);
    }

    static State load(Path file) throws IOException {
        String text = new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
        return new State(JsonParser.parseString(text).getAsJsonObject());
    }

    JsonArray arr(String key) {
        return data.has(key) ? data.getAsJsonArray(key) : new JsonArray();
    }

    JsonObject obj(String key) {
        return data.has(key) ? data.getAsJsonObject(key) : new JsonObject();
    }

    String jwtSecret() {
        return obj("auth").has("jwtSecret") ? obj("auth").get("jwtSecret").getAsString() : "stand-in-secret";
    }

    synchronized Account accountByEmail(String email) {
        if (email == null) return null;
        for (Account a : accounts) if (a.email.equalsIgnoreCase(email.trim())) return a;
        return null;
    }

    synchronized Account accountByGid(String gid) {
        for (Account a : accounts) if (a.gid.equals(gid)) return a;
        return null;
    }

    synchronized Account accountByClubCard(String cardNumber) {
        for (Account a : accounts) if (a.clubCardNumber != null && a.clubCardNumber.equals(cardNumber)) return a;
        return null;
    }

    /** The account a signed token names; null when the token is missing or not signed here. */
    Account accountByToken(String token) {
        String gid = token == null ? null : Jwt.verifiedClaim(token, "gid", jwtSecret());
        return gid == null ? null : accountByGid(gid);
    }

    synchronized List<Account> accounts() {
        return new ArrayList<>(accounts);
    }

    synchronized Account addAccount(JsonObject o) {
        Account a = new Account(o);
        accounts.add(a);
        return a;
    }

    synchronized String newRefreshToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        refreshTokens.put(t, a.gid);
        return t;
    }

    /** Uses up a refresh token (they rotate); returns its account or null. */
    synchronized Account takeRefreshToken(String token) {
        String gid = token == null ? null : refreshTokens.remove(token);
        return gid == null ? null : accountByGid(gid);
    }

    synchronized void revokeRefreshToken(String token) {
        refreshTokens.remove(token);
    }

    private final Map<String, String> recoveryTokens = new HashMap<>();

    synchronized String newRecoveryToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        recoveryTokens.put(t, a.gid);
        return t;
    }

    /** The account a recovery token was issued for; consume = the token is used up. */
    synchronized Account recoveryAccount(String token, boolean consume) {
        String gid = consume ? recoveryTokens.remove(token) : recoveryTokens.get(token);
        return gid == null ? null : accountByGid(gid);
    }

    synchronized String newSessionToken(Account a) {
        String t = UUID.randomUUID().toString().replace("-", "");
        sessionTokens.put(t, a.gid);
        return t;
    }

    synchronized Account takeSessionToken(String token) {
        String gid = token == null ? null : sessionTokens.remove(token);
        return gid == null ? null : accountByGid(gid);
    }

    // ---- catalogue ----

    JsonObject product(String id) {
        if (id == null) return null;
        for (JsonElement e : arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(str(p, "id")) || id.equals(str(p, "upc"))) return p;
        }
        return null;
    }

    JsonObject store(String storeId) {
        if (storeId == null) return null;
        for (JsonElement e : arr("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (storeId.equals(str(s, "storeId"))) return s;
        }
        return null;
    }

    /** Stores serving a zip code, from the zip table. */
    List<JsonObject> storesForZip(String zip) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject zips = obj("zipCodes");
        if (zip == null || !zips.has(zip)) return out;
        for (JsonElement e : zips.getAsJsonArray(zip)) {
            JsonObject s = store(e.getAsString());
            if (s != null) out.add(s);
        }
        return out;
    }

    /** A product's image link; data.json holds paths on this server (/images/...). */
    static String image(JsonObject p) {
        return abs(str(p, "imageUrl"));
    }

    static String abs(String path) {
        return path != null && path.startsWith("/") ? StubServer.BASE.get() + path : path;
    }

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    static double num(JsonObject o, String key, double dflt) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : dflt;
    }

    synchronized Cart newCart(String storeId, String ownerGid) {
        Cart c = new Cart(nextCartId.getAndIncrement());
        c.storeId = storeId;
        c.ownerGid = ownerGid;
        carts.put(c.id, c);
        return c;
    }

    synchronized Cart cartOf(Account a) {
        if (a == null) return null;
        return a.cartId == null ? null : carts.get(a.cartId);
    }
}
