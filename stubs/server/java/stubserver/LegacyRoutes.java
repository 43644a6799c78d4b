/*
 * Stand-in for the older e-commerce API that some handlers still call (base: the api URL of the
 * server environment): products of an aisle, one product's details, the full purchase history and
 * removing an item from it (it then stays out of the buy-it-again lists), and the next delivery
 * slots. Also the CMS files read around checkout and sign-in: terms of use, the banner disclaimer
 * and the list of sister apps for app-to-app sign-in.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class LegacyRoutes {

    private LegacyRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleProductByAisleId: GET /aisle/{aisleId} -> {products}
        s.route("GET", "/aisle/{aisleId}", req -> {
            List<JsonObject> ps = CatalogRoutes.productsIn(st, req.param("aisleId"));
            if (ps.isEmpty() && !aisleExists(st, req.param("aisleId"))) throw new StubServer.ApiError(404, "404", "Unknown aisle");
            JsonArray out = new JsonArray();
            for (JsonObject p : ps) out.add(product(p, 0));
            JsonObject o = new JsonObject();
            o.add("products", out);
            o.addProperty("ack", "0");
            return StubServer.Reply.json(o);
        });

        // HandleProductDetailsByProductID: GET /product/{productId} -> {productDetail}
        s.route("GET", "/product/{productId}", req -> {
            JsonObject p = st.product(req.param("productId"));
            if (p == null) throw new StubServer.ApiError(404, "404", "Product not found");
            JsonObject d = CatalogRoutes.catalogProduct(st, p, req.q("storeId"));
            d.add("nutritionFacts", new JsonArray());
            JsonObject o = new JsonObject();
            o.add("productDetail", d);
            o.addProperty("ack", "0");
            return StubServer.Reply.json(o);
        });

        // HandleCompletePurchaseHistory: GET /HistoryList?storeId -> {products} (what the customer bought, with quantities)
        s.route("GET", "/HistoryList", req -> {
            State.Account a = OrderRoutes.signedIn(st, req);
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : purchases(st, a).entrySet()) {
                JsonObject p = st.product(e.getKey());
                if (p != null) out.add(product(p, e.getValue()));
            }
            JsonObject o = new JsonObject();
            o.add("products", out);
            o.addProperty("ack", "0");
            return StubServer.Reply.json(o);
        });

        // HandleRemoveItemPurchaseHistory: POST /historylist {ProductId, StoreId}
        s.route("POST", "/historylist", req -> {
            State.Account a = OrderRoutes.signedIn(st, req);
            String id = State.str(req.json(), "ProductId");
            if (id == null || !purchases(st, a).containsKey(id)) throw new StubServer.ApiError(404, "404", "Not in your purchase history: " + id);
            synchronized (st) {
                a.hiddenPurchases.add(id);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ack", "0");
            o.addProperty("ProductId", id);
            return StubServer.Reply.json(o);
        });

        // HandleNextAvailableDeliverySlots: GET /nextdeliveryslots?storeId -> {nextDeliverySlots: [{start, end, serviceId}]}
        s.route("GET", "/nextdeliveryslots", req -> {
            String storeId = req.q("storeId");
            OrderRoutes.requireStore(st, storeId);
            JsonArray out = new JsonArray();
            for (String type : new String[]{"DELIVERY", "DUG"}) {
                List<JsonObject> open = OrderRoutes.openSlots(st, storeId, type, LocalDate.now(), OrderRoutes.days(st), null);
                if (open.isEmpty()) continue;
                JsonObject o = new JsonObject();
                o.addProperty("start", State.str(open.get(0), "slotStartTS"));
                o.addProperty("end", State.str(open.get(0), "slotEndTS"));
                o.addProperty("serviceId", type.equals("DUG") ? "DriveUpAndGo" : "Delivery");
                out.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("nextDeliverySlots", out);
            o.addProperty("ack", "0");
            return StubServer.Reply.json(o);
        });

        // HandleGetTermsOfUse: .../termsofusemob.model.json; HandleGetBannerDisclaimer: .../edfeeds/appdisclaimer.json
        s.route("GET", "/termsofusemob.model.json", req -> StubServer.Reply.json(st.obj("termsOfUse")));
        // the feed as stored: one entry per banner, the app picks its own by name
        s.route("GET", "/edfeeds/appdisclaimer.json", req -> StubServer.Reply.json(st.obj("bannerDisclaimer")));
        // HandleGetSSOEnabledApps: .../settings/apppackage.json
        s.route("GET", "/settings/apppackage.json", req -> StubServer.Reply.json(st.obj("ssoApps")));
    }

    private static boolean aisleExists(State st, String id) {
        for (JsonElement e : st.arr("aisles")) {
            JsonObject d = e.getAsJsonObject();
            if (id.equals(State.str(d, "id"))) return true;
            for (JsonElement c : d.getAsJsonArray("children")) if (id.equals(State.str(c.getAsJsonObject(), "id"))) return true;
        }
        return false;
    }

    /** Item id -> quantity bought, over the customer's orders, less what they removed from the list. */
    static Map<String, Integer> purchases(State st, State.Account a) {
        Map<String, Integer> qty = new LinkedHashMap<>();
        synchronized (st) {
            for (int i = a.orders.size() - 1; i >= 0; i--) {
                JsonObject order = a.orders.get(i);
                if ("CANCELLED".equals(State.str(order, "status")) || !order.has("items")) continue;
                for (JsonElement it : order.getAsJsonArray("items")) {
                    JsonObject line = it.getAsJsonObject();
                    String id = State.str(line, "itemId");
                    if (!a.hiddenPurchases.contains(id)) qty.merge(id, line.get("qty").getAsInt(), Integer::sum);
                }
            }
        }
        return qty;
    }

    /** A product in the older API's shape. */
    private static JsonObject product(JsonObject p, int quantity) {
        JsonObject o = new JsonObject();
        o.addProperty("id", State.str(p, "id"));
        o.addProperty("upc", State.str(p, "upc"));
        o.addProperty("name", State.str(p, "name"));
        o.addProperty("image", State.image(p));
        o.addProperty("price", State.num(p, "price", 0));
        o.addProperty("basePrice", State.num(p, "basePrice", State.num(p, "price", 0)));
        o.addProperty("pricePer", State.num(p, "pricePer", State.num(p, "price", 0)));
        o.addProperty("unitOfMeasure", State.str(p, "unitOfMeasure"));
        o.addProperty("displayUnitQuantityText", State.str(p, "unitQuantity"));
        o.addProperty("displayEstimateText", "");
        o.addProperty("aisleId", State.str(p, "aisleId"));
        o.addProperty("aisleName", State.str(p, "aisleName"));
        o.addProperty("shelfName", State.str(p, "aisleName"));
        o.addProperty("departmentName", State.str(p, "departmentName"));
        o.addProperty("salesRank", (int) State.num(p, "salesRank", 0));
        o.addProperty("restrictedValue", (int) State.num(p, "restrictedValue", 0));
        o.addProperty("displayType", 0);
        o.addProperty("sellByWeight", "I");
        o.addProperty("promoType", State.str(p, "promoType"));
        o.addProperty("promoDescription", State.str(p, "promoDescription"));
        o.addProperty("promoText", State.str(p, "promoDescription"));
        o.addProperty("promoEndDate", State.str(p, "promoEndDate"));
        o.addProperty("quantity", quantity);
        o.addProperty("unavailable", State.num(p, "inventory", 0) <= 0);
        return o;
    }
}
