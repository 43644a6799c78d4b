/*
 * Stand-in for the customer-account services: profile, delivery addresses, selected address,
 * delivery / drive-up preference, email, phone and password changes, password reset by email, and
 * the order count. Edits are kept on the account in memory, so the next profile read shows them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class AccountRoutes {

    private AccountRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleUcaProfile (GET) and HandleUcaUpdateEmail / HandleUcaUpdatePhoneNumber (PATCH)
        s.route("GET", "/customers/{cid}/profile", req -> StubServer.Reply.json(withBanner(st, req, owner(st, req).profile)));
        s.route("PATCH", "/customers/{cid}/profile", req -> {
            State.Account a = owner(st, req);
            JsonObject body = req.json();
            synchronized (st) {
                JsonObject profile = inner(a);
                if (body.has("phone")) {
                    JsonObject phone = body.getAsJsonObject("phone");
                    String number = State.str(phone, "number");
                    String purpose = State.str(phone, "purpose");
                    if (number == null || number.replaceAll("\\D", "").length() != 10 || purpose == null) {
                        throw new StubServer.ApiError(400, "UCA-400", "Please enter a valid 10-digit phone number.");
                    }
                    // The app names the contact number's purpose "Delivery"; the profile keeps it as CONTACT.
                    if ("Delivery".equalsIgnoreCase(purpose)) purpose = "CONTACT";
                    JsonArray phones = arrayIn(profile, "phones");
                    JsonObject target = null;
                    for (JsonElement e : phones) {
                        JsonArray purposes = arrayIn(e.getAsJsonObject(), "purposes");
                        for (int i = purposes.size() - 1; i >= 0; i--) {
                            if (!purpose.equalsIgnoreCase(State.str(purposes.get(i).getAsJsonObject(), "name"))) continue;
                            // A number shared with other purposes keeps them; this purpose gets its own entry.
                            if (purposes.size() > 1) purposes.remove(i);
                            else target = e.getAsJsonObject();
                        }
                    }
                    if (target == null) {
                        target = new JsonObject();
                        JsonArray purposes = new JsonArray();
                        JsonObject p = new JsonObject();
                        p.addProperty("name", purpose.toUpperCase());
                        purposes.add(p);
                        target.add("purposes", purposes);
                        target.addProperty("type", "MOBILE");
                        phones.add(target);
                    }
                    target.addProperty("number", number.replaceAll("\\D", ""));
                } else if (body.has("emailId")) {
                    String email = State.str(body, "emailId");
                    String old = State.str(body, "oldEmailId");
                    if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                        throw new StubServer.ApiError(400, "UCA-400", "Please enter a valid email address.");
                    }
                    if (old != null && !old.equalsIgnoreCase(a.email)) {
                        throw new StubServer.ApiError(400, "UCA-400", "The current email address does not match.");
                    }
                    State.Account other = st.accountByEmail(email);
                    if (other != null && other != a) {
                        throw new StubServer.ApiError(409, "UCA-409", "This email address is already in use.");
                    }
                    a.email = email;
                    JsonArray emails = arrayIn(profile, "emails");
                    if (emails.size() == 0) {
                        JsonObject e = new JsonObject();
                        JsonArray purposes = new JsonArray();
                        JsonObject p = new JsonObject();
                        p.addProperty("name", "PRIMARY");
                        purposes.add(p);
                        e.add("purposes", purposes);
                        emails.add(e);
                    }
                    emails.get(0).getAsJsonObject().addProperty("text", email);
                } else {
                    throw new StubServer.ApiError(400, "UCA-400", "Nothing to update");
                }
                // The reply carries the account's current email and id beside the profile, as the app reads them.
                JsonObject reply = profile.deepCopy();
                reply.addProperty("emailId", a.email);
                reply.addProperty("customerId", a.gid);
                return StubServer.Reply.json(reply);
            }
        });

        // HandleUcaGetDeliveryAddress (GET) and HandleUcaUpdateOrAddDeliveryAddress (POST)
        s.route("GET", "/customers/{cid}/addresses", req -> StubServer.Reply.json(withBanner(st, req, addressView(owner(st, req)))));
        s.route("POST", "/customers/{cid}/addresses", req -> {
            State.Account a = owner(st, req);
            JsonObject addr = req.json();
            String zip = State.str(addr, "zipCode");
            if (State.str(addr, "address1") == null || zip == null || !zip.matches("\\d{5}")) {
                throw new StubServer.ApiError(400, "UCA-400", "Please enter a street address and a 5-digit zip code.");
            }
            List<JsonObject> stores = st.storesForZip(zip);
            if (stores.isEmpty()) {
                throw new StubServer.ApiError(400, "UCA-ZIP-400", "We don't deliver to " + zip + " yet.");
            }
            synchronized (st) {
                JsonArray addresses = arrayIn(a.profile, "addresses");
                String id = State.str(addr, "addressId");
                JsonObject existing = null;
                for (JsonElement e : addresses) {
                    if (id != null && id.equals(State.str(e.getAsJsonObject(), "addressId"))) existing = e.getAsJsonObject();
                }
                if (existing == null) {
                    id = "ADDR" + st.nextId.getAndIncrement();
                    existing = new JsonObject();
                    addresses.add(existing);
                }
                for (String k : addr.keySet()) existing.add(k, addr.get(k));
                existing.addProperty("addressId", id);
                JsonArray storeRefs = new JsonArray();
                JsonObject ref = new JsonObject();
                ref.addProperty("storeId", State.str(stores.get(0), "storeId"));
                ref.addProperty("banner", State.str(stores.get(0), "banner"));
                storeRefs.add(ref);
                existing.add("stores", storeRefs);
                existing.addProperty("storeId", State.str(stores.get(0), "storeId"));
                if (arrayIn(a.profile, "selectedAddresses").size() == 0) select(st, req, a, id, bannerOf(st, req));
            }
            return StubServer.Reply.json(withBanner(st, req, addressView(a)));
        });

        // HandleUcaUpdateSelectedDeliveryAddress: {"addressId", "fulfilmentTypeCode"|"banner"} -> SelectedAddressList
        s.route("POST", "/customers/{cid}/selectedAddress", req -> {
            State.Account a = owner(st, req);
            String id = State.str(req.json(), "addressId");
            synchronized (st) {
                boolean known = false;
                for (JsonElement e : arrayIn(a.profile, "addresses")) {
                    if (id != null && id.equals(State.str(e.getAsJsonObject(), "addressId"))) known = true;
                }
                if (!known) throw new StubServer.ApiError(404, "UCA-404", "Address not found: " + id);
                select(st, req, a, id, bannerIn(req.json(), bannerOf(st, req)));
                JsonObject o = new JsonObject();
                o.add("selectedAddresses", withBanner(st, req, a.profile).get("selectedAddresses"));
                return StubServer.Reply.json(o);
            }
        });

        // HandleUCADeliveryPreferences: delivery (postalCodes + preference) or drive-up (preference + stores)
        s.route("POST", "/customers/{cid}/stores", req -> {
            State.Account a = owner(st, req);
            JsonObject body = req.json();
            String asked = bannerOf(st, req);
            synchronized (st) {
                if (body.has("postalCodes")) {
                    JsonObject pc = body.getAsJsonArray("postalCodes").get(0).getAsJsonObject();
                    // the entry is kept for the banner the body names; the other banners' entries stay
                    String banner = State.str(pc, "bannerId") != null ? State.str(pc, "bannerId") : asked;
                    String zip = State.str(pc, "postalCode");
                    List<JsonObject> stores = st.storesForZip(zip);
                    if (stores.isEmpty()) throw new StubServer.ApiError(400, "UCA-ZIP-400", "We don't deliver to " + zip + " yet.");
                    JsonObject entry = new JsonObject();
                    entry.addProperty("id", "PC" + st.nextId.getAndIncrement());
                    entry.addProperty("postalCode", zip);
                    entry.addProperty("banner", banner);
                    JsonArray refs = new JsonArray();
                    JsonObject ref = new JsonObject();
                    ref.addProperty("storeId", State.str(stores.get(0), "storeId"));
                    ref.addProperty("banner", State.str(stores.get(0), "banner"));
                    refs.add(ref);
                    entry.add("stores", refs);
                    JsonArray list = new JsonArray();
                    for (JsonElement e : arrayIn(a.profile, "postalCodes")) {
                        if (!banner.equalsIgnoreCase(bannerIn(e.getAsJsonObject(), asked))) list.add(e);
                    }
                    list.add(entry);
                    a.profile.add("postalCodes", list);
                    setPreference(a, banner, asked, "DELIVERY");
                } else if (body.has("stores")) {
                    JsonObject dug = body.getAsJsonArray("stores").get(0).getAsJsonObject();
                    String banner = bannerIn(dug, asked);
                    String storeId = State.str(dug, "storeId");
                    if (st.store(storeId) == null) throw new StubServer.ApiError(404, "UCA-404", "Store not found: " + storeId);
                    JsonObject ref = new JsonObject();
                    ref.addProperty("storeId", storeId);
                    ref.addProperty("banner", State.str(st.store(storeId), "banner"));
                    ref.addProperty("storePreference", "DriveUp");
                    JsonArray keep = new JsonArray();
                    for (JsonElement e : arrayIn(a.profile, "stores")) {
                        JsonObject savedStore = e.getAsJsonObject();
                        if (!"DriveUp".equals(State.str(savedStore, "storePreference")) || !banner.equalsIgnoreCase(bannerIn(savedStore, asked))) keep.add(e);
                    }
                    keep.add(ref);
                    a.profile.add("stores", keep);
                    setPreference(a, banner, asked, "DUG");
                } else {
                    throw new StubServer.ApiError(400, "UCA-400", "postalCodes or stores required");
                }
            }
            return StubServer.Reply.json(withBanner(st, req, a.profile));
        });

        // HandleUcaUpdatePassword: PUT /pwd {"emailId","password","oldPassword"} -> ResetPasswordResponse
        s.route("PUT", "/pwd", req -> {
            JsonObject b = req.json();
            State.Account a = st.accountByEmail(State.str(b, "emailId"));
            String pw = State.str(b, "password");
            if (a == null || !a.password.equals(State.str(b, "oldPassword"))) {
                return StubServer.Reply.json(400, passwordError("IAUC0051", "The current password is incorrect."));
            }
            if (pw == null || pw.length() < 8 || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*")) {
                return StubServer.Reply.json(400, passwordError("IACUA0005",
                        "Password must be at least 8 characters with a letter and a number."));
            }
            a.password = pw;
            a.status = "ACTIVE";
            JsonObject o = new JsonObject();
            o.addProperty("login", a.email);
            o.addProperty("firstName", State.str(AuthRoutes.nameOf(a), "firstName"));
            o.addProperty("requestId", "REQ" + st.nextId.getAndIncrement());
            o.addProperty("sessionToken", st.newSessionToken(a));
            return StubServer.Reply.json(o);
        });

        // HandleUcaResetPasswordByEmail: DELETE /pwd {"emailId"} -> plain reply
        s.route("DELETE", "/pwd", req -> {
            String email = State.str(req.json(), "emailId");
            State.Account a = st.accountByEmail(email);
            if (a == null) throw new StubServer.ApiError(404, "UCA-404", "No account found for " + email);
            JsonObject o = new JsonObject();
            o.addProperty("emailId", a.email);
            o.addProperty("status", "RESET_SENT");
            o.addProperty("requestId", AuthRoutes.sendRecovery(st, a));
            return StubServer.Reply.json(o);
        });

        // HandleUcaSubscriptions: GET / PATCH /customers/{cid}/subscriptions -> Subscriptions
        s.route("GET", "/customers/{cid}/subscriptions", req -> StubServer.Reply.json(subscriptions(st, owner(st, req))));
        s.route("PATCH", "/customers/{cid}/subscriptions", req -> {
            State.Account a = owner(st, req);
            JsonObject body = req.json();
            JsonArray asked = body.has("subscriptionDetails") ? body.getAsJsonArray("subscriptionDetails") : new JsonArray();
            synchronized (st) {
                JsonObject current = subscriptions(st, a);
                for (JsonElement e : asked) {
                    JsonObject d = e.getAsJsonObject();
                    String code = State.str(d, "subscriptionCode");
                    String status = State.str(d, "subscriptionStatusCode");
                    if (!"S".equals(status) && !"U".equals(status)) throw new StubServer.ApiError(400, "UCA-400", "subscriptionStatusCode must be S or U");
                    JsonObject target = null;
                    for (JsonElement c : current.getAsJsonArray("subscriptionDetails")) {
                        if (State.str(c.getAsJsonObject(), "subscriptionCode").equals(code)) target = c.getAsJsonObject();
                    }
                    if (target == null) throw new StubServer.ApiError(404, "UCA-404", "Unknown subscription " + code);
                    target.addProperty("subscriptionStatusCode", status);
                }
                return StubServer.Reply.json(current);
            }
        });

        // HandleUcaSavingBlocks: GET /customers/{cid}/rewards -> Savings (points and savings from the orders)
        s.route("GET", "/customers/{cid}/rewards", req -> {
            State.Account a = owner(st, req);
            double spent = 0, saved = 0, yearSaved = 0;
            String year = String.valueOf(java.time.LocalDate.now().getYear());
            synchronized (st) {
                for (JsonObject o : a.orders) {
                    if ("CANCELLED".equals(State.str(o, "status"))) continue;
                    spent += State.num(o, "total", 0);
                    double sv = 0;
                    if (o.has("items")) {
                        for (JsonElement it : o.getAsJsonArray("items")) {
                            JsonObject line = it.getAsJsonObject();
                            JsonObject p = st.product(State.str(line, "itemId"));
                            sv += (State.num(p, "basePrice", State.num(p, "price", 0)) - State.num(p, "price", 0)) * line.get("qty").getAsInt();
                        }
                    }
                    saved += sv;
                    if (String.valueOf(State.str(o, "createdTime")).startsWith(year)) yearSaved += sv;
                }
            }
            JsonObject rewards = new JsonObject();
            rewards.addProperty("asOfDate", java.time.LocalDate.now().toString());
            rewards.addProperty("clubId", a.gid);
            rewards.addProperty("rewardPoints", (int) spent);
            rewards.addProperty("rewardsAvailable", (int) spent / 100);
            rewards.addProperty("rewardsExpire", 0);
            JsonObject savings = new JsonObject();
            savings.addProperty("currentYearSavings", CartRoutes.round(yearSaved));
            savings.addProperty("lifetimeSavings", CartRoutes.round(saved));
            JsonObject o = new JsonObject();
            o.add("rewards", rewards);
            o.add("savings", savings);
            o.addProperty("j4uId", a.gid);
            return StubServer.Reply.json(o);
        });

        // HandleUcaFeedback: POST /feedback/mobile -> plain text
        s.route("POST", "/feedback/mobile", req -> {
            JsonObject b = req.json();
            String comments = State.str(b, "comments");
            if (comments == null || comments.trim().isEmpty()) throw new StubServer.ApiError(400, "UCA-400", "Please enter your feedback.");
            synchronized (st) {
                st.feedback.add(b);
            }
            return StubServer.Reply.text("Feedback " + st.feedback.size() + " received");
        });

        // HandleGetOrderCount: /ordersummary/customer/{cid} -> OrderCountResponse
        s.route("GET", "/ordersummary/customer/{cid}", req -> {
            State.Account a = st.accountByGid(req.param("cid"));
            if (a == null) throw new StubServer.ApiError(404, "OSCO-404", "Customer not found");
            int created = 0, cancelled = 0;
            synchronized (st) {
                for (JsonObject o : a.orders) {
                    if ("CANCELLED".equals(State.str(o, "status"))) cancelled++;
                    else created++;
                }
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("createdOrders", created);
            sum.addProperty("cancelledOrders", cancelled);
            JsonObject o = new JsonObject();
            o.addProperty("customerId", a.gid);
            o.add("OrderSummary", sum);
            return StubServer.Reply.json(o);
        });
    }

    /**
     * The account named in the path; the bearer token, when sent, must belong to it.
     */
    static State.Account owner(State st, StubServer.Req req) {
        State.Account a = st.accountByGid(req.param("cid"));
        if (a == null) throw new StubServer.ApiError(404, "UCA-404", "Customer not found");
        State.Account caller = req.account(st);
        if (req.header("Authorization") == null) throw new StubServer.ApiError(401, "UCA-401", "Sign in required");
        if (caller != a) throw new StubServer.ApiError(403, "UCA-403", "Not allowed for this customer");
        return a;
    }

    /** The banner the app sends in its banner header, else the default from data.json. */
    static String bannerOf(State st, StubServer.Req req) {
        String h = req == null ? null : req.header("x-swy-banner");
        if (h != null && !h.isEmpty()) return h;
        String b = State.str(st.obj("auth"), "banner");
        return b == null ? "banner" : b;
    }

    /**
     * A copy of the profile with the caller's banner on every entry that is kept per banner and
     * names none; a store reference names its store's banner (data.json's stores).
     */
    static JsonObject withBanner(State st, StubServer.Req req, JsonObject profile) {
        JsonObject p = profile.deepCopy();
        String banner = bannerOf(st, req);
        for (String key : new String[]{"postalCodes", "selectedAddresses", "preferences"}) {
            for (JsonElement e : arrayIn(p, key)) fill(e.getAsJsonObject(), banner);
        }
        for (JsonElement s : arrayIn(p, "stores")) fillStore(st, s.getAsJsonObject(), banner);
        for (JsonElement e : arrayIn(p, "addresses")) {
            for (JsonElement s : arrayIn(e.getAsJsonObject(), "stores")) fillStore(st, s.getAsJsonObject(), banner);
        }
        for (JsonElement e : arrayIn(p, "postalCodes")) {
            for (JsonElement s : arrayIn(e.getAsJsonObject(), "stores")) fillStore(st, s.getAsJsonObject(), banner);
        }
        if (p.has("profile") && p.getAsJsonObject("profile").has("accountStatuses")) {
            for (JsonElement e : p.getAsJsonObject("profile").getAsJsonArray("accountStatuses")) {
                JsonObject status = e.getAsJsonObject();
                if (!status.has("source")) status.add("source", new JsonObject());
                JsonObject source = status.getAsJsonObject("source");
                if (!source.has("bannerId")) source.addProperty("bannerId", banner);
            }
        }
        return p;
    }

    private static void fill(JsonObject o, String banner) {
        if (!o.has("banner") || o.get("banner").isJsonNull()) o.addProperty("banner", banner);
    }

    private static void fillStore(State st, JsonObject ref, String banner) {
        fill(ref, bannerIn(st.store(State.str(ref, "storeId")), banner));
    }

    /** The banner an entry is kept for; an entry that names none is the caller's. */
    private static String bannerIn(JsonObject o, String asked) {
        return State.str(o, "banner") != null ? State.str(o, "banner") : asked;
    }

    /** The account's communication subscriptions (from data.json, then as edited). */
    private static JsonObject subscriptions(State st, State.Account a) {
        synchronized (st) {
            if (a.subscriptions == null) {
                JsonArray list = new JsonArray();
                for (JsonElement e : st.arr("subscriptionCodes")) {
                    JsonObject d = new JsonObject();
                    d.addProperty("subscriptionCode", e.getAsString());
                    d.addProperty("subscriptionStatusCode", "S");
                    list.add(d);
                }
                a.subscriptions = new JsonObject();
                a.subscriptions.add("subscriptionDetails", list);
            }
            return a.subscriptions;
        }
    }

    private static JsonObject inner(State.Account a) {
        if (!a.profile.has("profile")) a.profile.add("profile", new JsonObject());
        return a.profile.getAsJsonObject("profile");
    }

    static JsonArray arrayIn(JsonObject o, String key) {
        if (!o.has(key) || !o.get(key).isJsonArray()) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** The choice is kept for the banner given, in that banner's entry's place; the other banners' entries stay. */
    private static void select(State st, StubServer.Req req, State.Account a, String addressId, String banner) {
        JsonArray sel = new JsonArray();
        JsonObject s = new JsonObject();
        s.addProperty("addressId", addressId);
        s.addProperty("banner", banner);
        for (JsonElement e : arrayIn(a.profile, "selectedAddresses")) {
            sel.add(banner.equalsIgnoreCase(bannerIn(e.getAsJsonObject(), bannerOf(st, req))) ? s : e);
        }
        if (!sel.contains(s)) sel.add(s);
        a.profile.add("selectedAddresses", sel);
    }

    private static void setPreference(State.Account a, String banner, String asked, String value) {
        JsonArray keep = new JsonArray();
        for (JsonElement e : arrayIn(a.profile, "preferences")) {
            JsonObject p = e.getAsJsonObject();
            if (!("FULFILLMENT".equals(State.str(p, "categoryCode")) && "METHOD".equals(State.str(p, "subCategoryCode"))
                    && banner.equalsIgnoreCase(bannerIn(p, asked)))) keep.add(p);
        }
        JsonObject p = new JsonObject();
        p.addProperty("categoryCode", "FULFILLMENT");
        p.addProperty("subCategoryCode", "METHOD");
        p.addProperty("banner", banner);
        p.addProperty("type", "STRING");
        p.addProperty("value", value);
        keep.add(p);
        a.profile.add("preferences", keep);
    }

    private static JsonObject addressView(State.Account a) {
        JsonObject o = new JsonObject();
        o.add("header", a.profile.get("header"));
        o.addProperty("multiAddressEnabled", true);
        o.add("addresses", arrayIn(a.profile, "addresses"));
        o.add("selectedAddresses", arrayIn(a.profile, "selectedAddresses"));
        o.add("postalCodes", arrayIn(a.profile, "postalCodes"));
        return o;
    }

    private static JsonObject passwordError(String code, String message) {
        JsonObject o = StubServer.errorBody(400, code, message);
        JsonObject e = o.getAsJsonArray("errors").get(0).getAsJsonObject();
        e.addProperty("errorCode", code);
        e.addProperty("error", message);
        return o;
    }
}
