/*
 * Stand-in for the app-wide settings services: the feature-flag service (flags chosen per store,
 * zip code and app version from the request), the CMS settings files (app versions for the update
 * check, app messages for home, pickup-arrival stores, banner delivery stores, popular searches).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class AppRoutes {

    private AppRoutes() {
    }

    static void register(StubServer s, State st) {
        // Feature flags (core HandleGetFeatureFlags): POST FeatureFlagsAPIRequest -> [{featureFlagName, featureFlagValue}]
        StubServer.Handler flags = req -> featureFlags(st, req);
        s.route("POST", "/featureflags", flags);
        s.route("POST", "/feature-flags", flags);
        s.route("POST", "/featureflag/evaluate", flags);
        // the flag service's path comes from the server environment: any other POST whose body is
        // a FeatureFlagsAPIRequest (appCode + attributes) is answered as one too
        s.fallback(req -> {
            if (!"POST".equals(req.method) || req.body == null) return null;
            try {
                JsonObject b = com.google.gson.JsonParser.parseString(req.body).getAsJsonObject();
                return b.has("appCode") && b.has("attributes") ? featureFlags(st, req) : null;
            } catch (RuntimeException e) {
                return null;
            }
        });

        // HandleAppUpdate: base settings CMS URL + /appversions.json
        s.route("GET", "/settings/appversions.json", req -> StubServer.Reply.json(appVersions(st, req)));
        s.route("GET", "/appversions.json", req -> StubServer.Reply.json(appVersions(st, req)));
        // The chat address that appversions.json gives: a plain page (no chat service is stood in for)
        s.route("GET", "/chat", req -> new StubServer.Reply(200,
                "<!DOCTYPE html><html><head><title>Chat</title></head><body>Chat</body></html>", "text/html"));

        // HandleAEMAppMessages: banner host + /content/dam/data/mobile/mobileads/shopappmessages.json
        s.route("GET", "/mobileads/shopappmessages.json", req -> {
            // image messages name pictures on this server (/images/...), sent as full links
            JsonArray messages = new JsonArray();
            for (JsonElement e : st.arr("appMessages")) {
                JsonObject m = e.getAsJsonObject().deepCopy();
                m.addProperty("content", State.abs(State.str(m, "content")));
                messages.add(m);
            }
            JsonObject o = new JsonObject();
            o.add("experience", messages);
            return StubServer.Reply.json(o);
        });

        // HandleAEMSupportApi: /content/dam/data/mobile/settings/dugArrivalStores.json
        s.route("GET", "/settings/dugArrivalStores.json", req -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : st.arr("stores")) {
                JsonObject store = e.getAsJsonObject();
                if (store.has("dugArrival") && store.get("dugArrival").getAsBoolean()) {
                    JsonObject d = new JsonObject();
                    d.addProperty("storeId", State.str(store, "storeId"));
                    d.addProperty("phoneNumber", State.str(store, "phone"));
                    list.add(d);
                }
            }
            JsonObject o = new JsonObject();
            o.add("dugArrivalStores", list);
            return StubServer.Reply.json(o);
        });

        // Product, aisle and message pictures named in data.json, and the product images the app
        // asks for by id (/images/<id>?<preset>): a small plain square, one colour per name
        s.route("GET", "/images/{name}", req -> {
            String name = req.param("name");
            if (!name.matches("[\\w.-]+")) throw new StubServer.ApiError(404, "404", "No such image");
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
            int rgb = 0x404040 | (name.hashCode() & 0xBFBFBF);
            for (int x = 0; x < 64; x++) for (int y = 0; y < 64; y++) img.setRGB(x, y, rgb);
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return StubServer.Reply.bytes(out.toByteArray(), "image/png");
        });

        // HandlePopularSearches: banner host + /bin/<banner>/popular-searches.json
        s.route("GET", "/popular-searches.json", req -> {
            JsonObject o = new JsonObject();
            o.add("popularSearches", st.arr("popularSearches"));
            o.addProperty("ack", "0");
            return StubServer.Reply.json(o);
        });
    }

    private static JsonObject appVersions(State st, StubServer.Req req) {
        JsonObject o = st.obj("appVersions").deepCopy();
        JsonObject conf = o.has("configurations") ? o.getAsJsonObject("configurations") : new JsonObject();
        if (conf.has("imageHost")) conf.addProperty("imageHost", State.abs(State.str(conf, "imageHost")));
        if (conf.has("chat")) {
            // The chat address is kept per banner: data.json's entry goes under the banner the app named
            // in its configuration call, else the one it sends.
            JsonObject chat = new JsonObject();
            chat.addProperty(st.appBanner != null ? st.appBanner : AccountRoutes.bannerOf(st, req), State.abs(State.str(conf.getAsJsonObject("chat"), "banner")));
            conf.add("chat", chat);
        }
        o.addProperty("ack", true);
        return o;
    }

    /**
     * Each flag in data.json may carry conditions: "stores" (store ids), "zipCodes" and
     * "minAppVersion"; a flag whose conditions the request fails is sent with its "otherwise" value
     * ("false" unless given).
     */
    private static StubServer.Reply featureFlags(State st, StubServer.Req req) {
        JsonObject body;
        try {
            body = req.json();
        } catch (StubServer.ApiError e) {
            return StubServer.Reply.json(400, flagError("Request body must be a JSON object", "body"));
        }
        String appCode = State.str(body, "appCode");
        if (appCode == null || appCode.isEmpty()) {
            return StubServer.Reply.json(400, flagError("appCode must not be empty", "appCode"));
        }
        JsonObject attrs = body.has("attributes") && body.get("attributes").isJsonObject()
                ? body.getAsJsonObject("attributes") : new JsonObject();
        String store = State.str(attrs, "Store");
        String zip = State.str(attrs, "ZipCode");
        String version = State.str(attrs, "AppVersion");
        if (version == null) version = State.str(body, "version");
        JsonArray out = new JsonArray();
        for (JsonElement e : st.arr("featureFlags")) {
            JsonObject f = e.getAsJsonObject();
            boolean applies = contains(f, "stores", store) && contains(f, "zipCodes", zip)
                    && (!f.has("minAppVersion") || compareVersions(version, f.get("minAppVersion").getAsString()) >= 0);
            JsonObject r = new JsonObject();
            r.addProperty("featureFlagName", State.str(f, "featureFlagName"));
            r.addProperty("featureFlagValue", applies ? State.str(f, "featureFlagValue")
                    : (f.has("otherwise") ? f.get("otherwise").getAsString() : "false"));
            out.add(r);
        }
        return StubServer.Reply.json(out);
    }

    private static boolean contains(JsonObject f, String key, String value) {
        if (!f.has(key)) return true;
        if (value == null) return false;
        for (JsonElement e : f.getAsJsonArray(key)) if (e.getAsString().equals(value)) return true;
        return false;
    }

    static int compareVersions(String a, String b) {
        if (a == null) return -1;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject flagError(String message, String field) {
        JsonObject o = new JsonObject();
        o.addProperty("status", "BAD_REQUEST");
        o.addProperty("errorCode", "FF-400");
        o.addProperty("error", "Bad Request");
        o.addProperty("message", message);
        JsonArray subs = new JsonArray();
        JsonObject sub = new JsonObject();
        sub.addProperty("field", field);
        sub.addProperty("message", message);
        subs.add(sub);
        o.add("subErrors", subs);
        return o;
    }
}
