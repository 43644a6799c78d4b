/*
 * Stand-in for the deals and personal-offer services and the home carousels: promo-code deals
 * (/promos), most popular products (/mostpopular), past purchases and last order (/purchases/...),
 * the personal offer gallery (/ecomgallery), clipping an offer (it then shows as clipped) and an
 * offer's definition.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

final class DealsRoutes {

    private DealsRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleGetPromos: J4U api /promos?date=current&includedBanners&userTypes -> [promo]
        s.route("GET", "/promos", req -> {
            if (!"current".equals(req.q("date"))) throw new StubServer.ApiError(400, "400", "date=current is required");
            JsonArray out = new JsonArray();
            int order = 1;
            DateTimeFormatter f = DateTimeFormatter.ofPattern("MMM d, yyyy hh:mm:ss a", Locale.US);
            for (JsonElement e : st.arr("promoCodes")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("promoCode", State.str(p, "promoCode"));
                o.addProperty("title", State.str(p, "title"));
                o.addProperty("subTitle", State.str(p, "subTitle"));
                o.addProperty("ctaText", State.str(p, "ctaText"));
                o.addProperty("offerDetailsCopy", State.str(p, "subTitle"));
                o.addProperty("virtualShelf", "/shop/virtual-shelf/" + State.str(p, "promoCode"));
                o.addProperty("fileReference", State.str(p, "imageLink"));
                if (p.has("mobileTargets")) o.addProperty("mobileTargets", State.str(p, "mobileTargets"));
                o.addProperty("startDate", LocalDate.now().minusDays(3).atStartOfDay().format(f));
                o.addProperty("endDate", LocalDate.now().plusDays(30).atStartOfDay().format(f));
                o.addProperty("displayOrder", order);
                o.addProperty("mobileOrder", order++);
                out.add(o);
            }
            return StubServer.Reply.json(out);
        });

        // HandlePopularItemsID: J4U api /mostpopular -> {"productIDs": [...]} by sales rank
        s.route("GET", "/mostpopular", req -> {
            List<JsonObject> ps = new ArrayList<>();
            for (JsonElement e : st.arr("products")) ps.add(e.getAsJsonObject());
            ps.sort(Comparator.comparingDouble(p -> State.num(p, "salesRank", 0)));
            JsonArray ids = new JsonArray();
            for (JsonObject p : ps) ids.add(State.str(p, "id"));
            JsonObject o = new JsonObject();
            o.add("productIDs", ids);
            return StubServer.Reply.json(o);
        });

        // HandleAEMGetPurchaseHistory: /purchases/{lastorder|pastpurchases}/{gid}?storeId -> PurchaseHistoryResponse
        s.route("GET", "/purchases/{type}/{gid}", req -> {
            State.Account a = st.accountByGid(req.param("gid"));
            if (a == null) throw new StubServer.ApiError(404, "404", "Customer not found");
            boolean last = "lastorder".equals(req.param("type"));
            if (!last && !"pastpurchases".equals(req.param("type"))) throw new StubServer.ApiError(400, "400", "Unknown purchase list");
            Map<String, Integer> qty = new LinkedHashMap<>();
            synchronized (st) {
                for (int i = a.orders.size() - 1; i >= 0; i--) {
                    JsonObject order = a.orders.get(i);
                    if ("CANCELLED".equals(State.str(order, "status")) || !order.has("items")) continue;
                    for (JsonElement it : order.getAsJsonArray("items")) {
                        JsonObject line = it.getAsJsonObject();
                        if (a.hiddenPurchases.contains(State.str(line, "itemId"))) continue;
                        qty.merge(State.str(line, "itemId"), line.get("qty").getAsInt(), Integer::sum);
                    }
                    if (last) break;
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> e : qty.entrySet()) {
                JsonObject p = st.product(e.getKey());
                if (p == null) continue;
                JsonObject doc = CatalogRoutes.searchDoc(p);
                doc.addProperty("previousPurchaseQty", e.getValue());
                doc.addProperty("maxPurchaseQty", (int) State.num(p, "maxQty", 99));
                doc.addProperty("pastPurchased", true);
                doc.addProperty("status", "ACTIVE");
                out.add(doc);
            }
            JsonObject o = new JsonObject();
            o.add("purchases", out);
            return StubServer.Reply.json(o);
        });

        // HandleGetMboxList: xapi /mboxes -> MboxListResponse {genericList: {name: {key, value}}} (the home carousels)
        s.route("GET", "/mboxes", req -> {
            JsonObject list = new JsonObject();
            for (JsonElement e : st.arr("homeCarousels")) {
                JsonObject c = e.getAsJsonObject();
                JsonObject m = new JsonObject();
                m.addProperty("key", State.str(c, "title"));
                m.addProperty("value", State.str(c, "mbox"));
                list.add(State.str(c, "mbox"), m);
            }
            JsonObject o = new JsonObject();
            o.add("genericList", list);
            return StubServer.Reply.json(o);
        });

        // HandleGetAdobeRecs: xapi /pdreco/carousel?storeId&mbox[&numberOfProducts][&thirdPartyId] -> AdobeRecsResponse {productsinfo}
        // A shopper named by club card (thirdPartyId): products of the departments bought from that were not bought yet; else best sellers.
        s.route("GET", "/pdreco/carousel", req -> {
            CatalogRoutes.requireStoreParam(st, req.q("storeId"));
            if (req.q("mbox") == null || req.q("mbox").isEmpty()) throw new StubServer.ApiError(400, "400", "mbox is required");
            int n = CatalogRoutes.intParam(req.q("numberOfProducts"), 10);
            State.Account a = st.accountByClubCard(req.q("thirdPartyId"));
            java.util.Set<String> bought = new HashSet<>(), deps = new HashSet<>();
            if (a != null) {
                synchronized (st) {
                    for (JsonObject o : a.orders) {
                        if (!o.has("items")) continue;
                        for (JsonElement it : o.getAsJsonArray("items")) {
                            String id = State.str(it.getAsJsonObject(), "itemId");
                            bought.add(id);
                            deps.add(State.str(st.product(id), "departmentId"));
                        }
                    }
                }
            }
            List<JsonObject> ps = new ArrayList<>();
            for (JsonElement e : st.arr("products")) {
                JsonObject p = e.getAsJsonObject();
                if (deps.isEmpty() || deps.contains(State.str(p, "departmentId")) && !bought.contains(State.str(p, "id"))) ps.add(p);
            }
            ps.sort(Comparator.comparingDouble(p -> State.num(p, "salesRank", 0)));
            JsonArray out = new JsonArray();
            for (int i = 0; i < Math.min(n, ps.size()); i++) out.add(CatalogRoutes.searchDoc(ps.get(i)));
            JsonObject o = new JsonObject();
            o.add("productsinfo", out);
            return StubServer.Reply.json(o);
        });

        // HandleJ4UOffers: J4U api /ecomgallery?storeId[&offerPgm=PD-CC] -> J4UOffersResponse {pd, cc}
        s.route("GET", "/ecomgallery", req -> {
            CatalogRoutes.requireStoreParam(st, req.q("storeId"));
            State.Account a = req.account(st);
            Set<String> clipped = clipped(st, a);
            JsonArray pd = new JsonArray(), cc = new JsonArray();
            for (JsonElement e : st.arr("offers")) {
                JsonObject of = e.getAsJsonObject();
                if (a == null && "PD".equals(State.str(of, "offerPgm"))) continue; // personal deals need an account
                JsonObject o = offer(st, of, clipped);
                ("PD".equals(State.str(of, "offerPgm")) ? pd : cc).add(o);
            }
            JsonObject o = new JsonObject();
            o.add("pd", pd);
            o.add("cc", cc);
            return StubServer.Reply.json(o);
        });

        // HandleClipOffer / HandleClipOfferV2: J4U api /offers/clip?storeId, {"items":[{itemId,itemType,clipType}]};
        // an unknown or ended offer comes back with status 0 and is not clipped
        s.route("POST", "/offers/clip", req -> {
            State.Account a = req.account(st);
            if (a == null) throw new StubServer.ApiError(401, "401", "Sign in to clip offers");
            JsonObject body = req.json();
            if (!body.has("items")) throw new StubServer.ApiError(400, "400", "items required");
            JsonArray out = new JsonArray();
            for (JsonElement e : body.getAsJsonArray("items")) {
                JsonObject it = e.getAsJsonObject();
                String id = State.str(it, "itemId");
                JsonObject of = offerById(st, id);
                // an offer that has ended can't be clipped any more
                boolean known = of != null && !LocalDate.parse(State.str(of, "endDate")).isBefore(LocalDate.now());
                if (known) {
                    synchronized (st) {
                        st.clippedOffers.computeIfAbsent(a.gid, k -> new HashSet<>()).add(id);
                    }
                }
                JsonObject r = new JsonObject();
                r.addProperty("itemId", id);
                r.addProperty("itemType", State.str(it, "itemType"));
                r.addProperty("clipType", State.str(it, "clipType"));
                r.addProperty("clipId", known ? "CLIP-" + id + "-" + State.str(it, "clipType") : null);
                r.addProperty("clipTs", String.valueOf(System.currentTimeMillis()));
                r.addProperty("checked", known);
                r.addProperty("status", known ? 1 : 0);
                out.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("items", out);
            return StubServer.Reply.json(o);
        });

        // HandleJ4UOfferDetails: J4U api /offer/{offerId}/definition/cacheTs/{ts}; the offer's terms in offerDetail.disclaimer
        s.route("GET", "/offer/{offerId}/definition/cacheTs/{ts}", req -> {
            JsonObject of = offerById(st, req.param("offerId"));
            if (of == null) throw new StubServer.ApiError(404, "404", "Offer not found");
            JsonObject o = offer(st, of, clipped(st, req.account(st)));
            JsonObject detail = new JsonObject();
            detail.addProperty("disclaimer", "Limit one per household. Valid through " + State.str(of, "endDate") + ".");
            o.add("offerDetail", detail);
            return StubServer.Reply.json(o);
        });
    }

    private static Set<String> clipped(State st, State.Account a) {
        synchronized (st) {
            return a == null ? new HashSet<>() : new HashSet<>(st.clippedOffers.getOrDefault(a.gid, new HashSet<>()));
        }
    }

    /** An offer date (yyyy-MM-dd) in the offer service's form, /Date(epoch millis)/. */
    private static String jsonDate(String day) {
        return "/Date(" + LocalDate.parse(day).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() + ")/";
    }

    static JsonObject offerById(State st, String id) {
        for (JsonElement e : st.arr("offers")) {
            if (e.getAsJsonObject().get("offerId").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject offer(State st, JsonObject of, Set<String> clipped) {
        String id = State.str(of, "offerId");
        JsonObject o = new JsonObject();
        o.addProperty("offerId", id);
        o.addProperty("offerPgm", State.str(of, "offerPgm"));
        if (of.has("offerSubPgm")) o.addProperty("offerSubPgm", State.str(of, "offerSubPgm"));
        o.addProperty("offerPrice", State.str(of, "offerPrice"));
        o.addProperty("description", State.str(of, "description"));
        o.addProperty("brand", State.str(of, "name"));
        o.addProperty("category", "Grocery");
        o.addProperty("status", clipped.contains(id) ? "C" : "U");
        o.addProperty("startDate", jsonDate(State.str(of, "startDate")));
        o.addProperty("endDate", jsonDate(State.str(of, "endDate")));
        o.addProperty("offerTs", "1");
        o.addProperty("usageType", "O");
        o.addProperty("priceType", "AMOUNT_OFF");
        o.addProperty("imageId", State.abs(State.str(of, "image")));
        o.addProperty("purchaseInd", "N");
        o.addProperty("deleted", false);
        JsonArray upcs = new JsonArray();
        for (JsonElement p : of.getAsJsonArray("productIds")) {
            JsonObject prod = st.product(p.getAsString());
            if (prod != null) upcs.add(State.str(prod, "upc"));
        }
        o.add("upcs", upcs);
        return o;
    }
}
