/*
 * Stand-in for the store services: zip code to delivering store (zip validation), pickup stores
 * near a zip code (store locator), one store's details, and the CMS list of banner delivery stores.
 * Stores (each naming its banner) and the zip table come from data.json.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class StoreRoutes {

    private StoreRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleZipCodeValidation: xapi /storeresolver/zipcodetoecom?zipcode -> ZipCodeValidationResponse {ecom}
        s.route("GET", "/storeresolver/zipcodetoecom", req -> {
            String zip = req.q("zipcode");
            if (zip == null || !zip.matches("\\d{5}")) throw new StubServer.ApiError(400, "ZIP-400", "Please enter a valid 5-digit zip code.");
            JsonObject ecom = new JsonObject();
            JsonObject store = null;
            for (JsonObject c : st.storesForZip(zip)) {
                if (c.has("delivery") && c.get("delivery").getAsBoolean()) {
                    store = c;
                    break;
                }
            }
            if (store == null && !st.storesForZip(zip).isEmpty()) store = st.storesForZip(zip).get(0);
            if (store == null) throw new StubServer.ApiError(404, "ZIP-404", "We don't serve " + zip + " yet.");
            ecom.addProperty("storeId", State.str(store, "storeId"));
            ecom.addProperty("banner", State.str(store, "banner"));
            ecom.addProperty("city", State.str(store, "city"));
            ecom.addProperty("state", State.str(store, "state"));
            ecom.addProperty("phone", State.str(store, "phone"));
            ecom.addProperty("isDeliveryStore", flag(store, "delivery"));
            ecom.addProperty("doesZipcodeDeliver", flag(store, "delivery"));
            ecom.addProperty("isDUGStore", flag(store, "dug"));
            ecom.addProperty("isPickupStore", flag(store, "dug"));
            ecom.addProperty("is3PLStore", false);
            ecom.addProperty("isPremiumStore", false);
            ecom.addProperty("isHybridStore", false);
            ecom.addProperty("operatingStatus", "OPEN");
            ecom.add("address", address(store));
            JsonObject features = new JsonObject();
            features.addProperty("isErumStore", true);
            features.addProperty("isMFC", false);
            ecom.add("storeFeatures", features);
            JsonObject o = new JsonObject();
            o.add("ecom", ecom);
            return StubServer.Reply.json(o);
        });

        // HandleSLocDugStoreLocator: api/services/locator/store/pickup?zipcode&radius -> SLocDugStoreLocatorResponse
        s.route("GET", "/locator/store/pickup", req -> {
            String zip = req.q("zipcode");
            if (zip == null || !zip.matches("\\d{5}")) throw new StubServer.ApiError(400, "SLOC-400", "Please enter a valid 5-digit zip code.");
            JsonObject center = null;
            for (JsonElement e : st.arr("stores")) if (zip.equals(State.str(e.getAsJsonObject(), "zipCode"))) center = e.getAsJsonObject();
            if (center == null && !st.storesForZip(zip).isEmpty()) center = st.storesForZip(zip).get(0);
            List<JsonObject> found = new ArrayList<>();
            double radius = req.q("radius") == null ? 50 : Double.parseDouble(req.q("radius"));
            for (JsonElement e : st.arr("stores")) {
                JsonObject c = e.getAsJsonObject();
                if (center != null && flag(c, "dug") && miles(center, c) <= radius) found.add(c);
            }
            final JsonObject from = center;
            found.sort(Comparator.comparingDouble(c -> miles(from, c)));
            JsonObject o = new JsonObject();
            o.addProperty("ack", found.isEmpty() ? "1" : "0");
            o.addProperty("resultCount", found.size());
            if (found.isEmpty()) {
                JsonArray errs = new JsonArray();
                JsonObject err = new JsonObject();
                err.addProperty("code", "NO_STORES_FOUND");
                err.addProperty("message", "No pickup stores near " + zip);
                errs.add(err);
                o.add("errors", errs);
                return StubServer.Reply.json(404, o);
            }
            JsonArray content = new JsonArray();
            for (JsonObject c : found) {
                JsonObject item = new JsonObject();
                item.addProperty("locationId", State.str(c, "storeId"));
                item.add("address", address(c));
                item.addProperty("distance", Math.round(miles(from, c) * 10) / 10.0);
                item.addProperty("polarisBannerName", State.str(c, "banner"));
                JsonObject ecom = new JsonObject();
                ecom.addProperty("is3PLStore", false);
                ecom.addProperty("isHybridStore", false);
                ecom.addProperty("isPremiumStore", false);
                ecom.addProperty("isPickupStore", true);
                item.add("ecomStore", ecom);
                content.add(item);
            }
            JsonObject stores = new JsonObject();
            stores.add("content", content);
            o.add("stores", stores);
            return StubServer.Reply.json(o);
        });

        // HandleStoreERumsDetails: store service /store/{storeId} -> Store
        s.route("GET", "/store/{storeId}", req -> {
            JsonObject c = st.store(req.param("storeId"));
            if (c == null) throw new StubServer.ApiError(404, "STORE-404", "Store not found");
            JsonObject o = new JsonObject();
            o.addProperty("storeName", State.str(c, "name"));
            o.addProperty("AdrsLine1", State.str(c, "address"));
            o.addProperty("AdrsLine2", "");
            o.addProperty("city", State.str(c, "city"));
            o.addProperty("state", State.str(c, "state"));
            o.addProperty("zipCode", State.str(c, "zipCode"));
            o.addProperty("phone", State.str(c, "phone"));
            o.addProperty("isActive", true);
            o.addProperty("sellsAlcohol", true);
            o.addProperty("isPickupStore", flag(c, "dug"));
            o.addProperty("is3PLStore", false);
            o.addProperty("isHybridStore", false);
            o.addProperty("isPremiumStore", false);
            JsonObject tz = new JsonObject();
            tz.addProperty("timeZoneId", State.str(c, "timeZone"));
            tz.addProperty("ignoreDST", false);
            o.add("timeZone", tz);
            JsonObject features = new JsonObject();
            features.addProperty("isErumStore", true);
            features.addProperty("isMFC", false);
            o.add("storeFeatures", features);
            o.addProperty("ack", "0");
            return StubServer.Reply.json(o);
        });

        // HandleCatalogDeals: POST /channel-based-availability {channel, stores, bpns} -> per store: items not offered
        // on that channel (the store has no delivery / pickup) and items out of stock there
        s.route("POST", "/channel-based-availability", req -> {
            JsonObject b = req.json();
            String channel = State.str(b, "channel") == null ? "delivery" : State.str(b, "channel");
            if (!b.has("stores") || !b.has("bpns")) throw new StubServer.ApiError(400, "CAT-400", "stores and bpns are required");
            JsonArray stores = new JsonArray();
            for (JsonElement se : b.getAsJsonArray("stores")) {
                JsonObject store = st.store(se.getAsString());
                if (store == null) throw new StubServer.ApiError(404, "CAT-404", "Unknown store " + se.getAsString());
                boolean offered = flag(store, channel.toLowerCase().startsWith("pick") || channel.equalsIgnoreCase("dug") ? "dug" : "delivery");
                JsonArray notOffered = new JsonArray(), oos = new JsonArray();
                double total = 0;
                for (JsonElement be : b.getAsJsonArray("bpns")) {
                    JsonObject p = st.product(be.getAsString());
                    if (p == null) continue;
                    JsonObject ref = new JsonObject();
                    ref.addProperty("id", State.str(p, "id"));
                    ref.addProperty("name", State.str(p, "name"));
                    boolean out = State.num(p, "inventory", 0) <= 0 || contains(p.getAsJsonArray("outOfStockStores"), State.str(store, "storeId"));
                    if (!offered) notOffered.add(ref);
                    else if (out) oos.add(ref);
                    if (!offered || out) total += State.num(p, "price", 0);
                }
                JsonObject o = new JsonObject();
                o.addProperty("id", State.str(store, "storeId"));
                o.addProperty("not_offered_count", String.valueOf(notOffered.size()));
                o.add("not_offered_ids", notOffered);
                o.addProperty("oos_count", String.valueOf(oos.size()));
                o.add("oos_offered_ids", oos);
                o.addProperty("cart_unavailable_total", String.format(java.util.Locale.US, "%.2f", total));
                stores.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("channel", channel);
            o.add("stores", stores);
            return StubServer.Reply.json(o);
        });

        // HandleErumsUpdateDeliveryPreference: PUT /delivery/preference {serviceType, banner, storeId} -> {preferences, message}
        s.route("PUT", "/delivery/preference", req -> {
            JsonObject b = req.json();
            String type = State.str(b, "serviceType");
            String storeId = State.str(b, "storeId");
            JsonObject store = st.store(storeId);
            if (store == null) throw new StubServer.ApiError(404, "STORE-404", "Unknown store " + storeId);
            if (type == null || !(type.equalsIgnoreCase("DELIVERY") || type.equalsIgnoreCase("DUG"))) {
                throw new StubServer.ApiError(400, "PREF-400", "serviceType must be DELIVERY or DUG");
            }
            if (!flag(store, type.equalsIgnoreCase("DUG") ? "dug" : "delivery")) {
                throw new StubServer.ApiError(400, "PREF-400", State.str(store, "name") + " doesn't offer " + type.toLowerCase());
            }
            State.Account a = req.account(st);
            JsonObject pref = new JsonObject();
            pref.addProperty("categoryCode", "FULFILLMENT");
            pref.addProperty("subCategoryCode", "METHOD");
            pref.addProperty("banner", AccountRoutes.bannerOf(st, req));
            pref.addProperty("type", "STRING");
            pref.addProperty("value", type.toUpperCase());
            if (a != null) {
                synchronized (st) {
                    JsonArray keep = new JsonArray();
                    for (JsonElement e : AccountRoutes.arrayIn(a.profile, "preferences")) {
                        JsonObject p = e.getAsJsonObject();
                        if (!("FULFILLMENT".equals(State.str(p, "categoryCode")) && "METHOD".equals(State.str(p, "subCategoryCode")))) keep.add(p);
                    }
                    keep.add(pref.deepCopy());
                    a.profile.add("preferences", keep);
                }
            }
            JsonArray prefs = new JsonArray();
            prefs.add(pref);
            JsonObject o = new JsonObject();
            o.add("preferences", prefs);
            o.addProperty("message", "Preference saved");
            return StubServer.Reply.json(o);
        });

        // HandleBannerDeliveryStores: /content/dam/data/mobile/settings/bannerdeliverystores.json
        s.route("GET", "/settings/bannerdeliverystores.json", req -> {
            JsonArray ids = new JsonArray();
            for (JsonElement e : st.arr("stores")) {
                if (flag(e.getAsJsonObject(), "delivery")) ids.add(Integer.parseInt(State.str(e.getAsJsonObject(), "storeId")));
            }
            JsonObject cta = new JsonObject();
            cta.addProperty("text", "Delivery in as little as 1 hour");
            cta.add("input", new JsonArray());
            JsonObject o = new JsonObject();
            o.addProperty("ack", true);
            o.add("1-hr-cta", cta);
            o.add("1-hr-store", ids);
            return StubServer.Reply.json(o);
        });
    }

    private static boolean contains(JsonArray a, String v) {
        if (a == null) return false;
        for (JsonElement e : a) if (e.getAsString().equals(v)) return true;
        return false;
    }

    static boolean flag(JsonObject o, String key) {
        return o.has(key) && o.get(key).getAsBoolean();
    }

    static JsonObject address(JsonObject store) {
        JsonObject a = new JsonObject();
        a.addProperty("line1", State.str(store, "address"));
        a.addProperty("addressLine1", State.str(store, "address"));
        a.addProperty("line2", "");
        a.addProperty("city", State.str(store, "city"));
        a.addProperty("state", State.str(store, "state"));
        a.addProperty("zip", State.str(store, "zipCode"));
        a.addProperty("zipcode", State.str(store, "zipCode"));
        a.addProperty("country", "US");
        return a;
    }

    /** Rough distance in miles between two stores' coordinates. */
    static double miles(JsonObject a, JsonObject b) {
        double dLat = (State.num(a, "latitude", 0) - State.num(b, "latitude", 0)) * 69.0;
        double dLng = (State.num(a, "longitude", 0) - State.num(b, "longitude", 0)) * 54.6;
        return Math.sqrt(dLat * dLat + dLng * dLng);
    }
}
