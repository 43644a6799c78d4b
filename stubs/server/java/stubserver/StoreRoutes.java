/*
 * Stand-in for the store services: zip code to delivering store (zip validation), pickup stores
 * near a zip code (store locator), one store's details, and the CMS list of banner delivery stores.
 * Stores and the zip table come from data.json.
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
            ecom.addProperty("banner", AccountRoutes.bannerOf(st, req));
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
                item.addProperty("polarisBannerName", AccountRoutes.bannerOf(st, req));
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
