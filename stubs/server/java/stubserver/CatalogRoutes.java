/*
 * Stand-in for the catalogue and search services: departments and aisles, products of a department
 * (paged), product details, the products of a promo code (virtual shelf), product lookup by id /
 * UPC (scan), and keyword / category search with paging and sorting. Products come from data.json;
 * a product's stock and the cart quantities of the caller are read from the live state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

final class CatalogRoutes {

    private CatalogRoutes() {
    }

    static void register(StubServer s, State st) {
        // (before /products, which would match these paths too) HandleProductsByBloomReach / HandleSearchBloomKeyWords / HandleSimilarProducts
        s.route("GET", "/xapi/search/products", req -> StubServer.Reply.json(search(st, req)));
        s.route("GET", "/search/products", req -> StubServer.Reply.json(search(st, req)));

        // HandleAutoComplete: the suggest service (its path comes from the search env): any GET with
        // request_type=suggest&q=... -> SuggestResponse {response: {q, numFound, suggestions, products}}
        StubServer.Handler suggest = req -> {
            String q = req.q("q") == null ? "" : req.q("q").trim().toLowerCase(Locale.ROOT);
            if (q.isEmpty()) throw new StubServer.ApiError(400, "SRCH-400", "q is required");
            JsonArray suggestions = new JsonArray();
            JsonArray products = new JsonArray();
            java.util.Set<String> seen = new java.util.LinkedHashSet<>();
            for (JsonElement e : st.arr("products")) {
                JsonObject p = e.getAsJsonObject();
                String name = State.str(p, "name");
                if (!name.toLowerCase(Locale.ROOT).contains(q) && !State.str(p, "aisleName").toLowerCase(Locale.ROOT).contains(q)) continue;
                if (products.size() < 5) products.add(searchDoc(p));
                for (String cand : new String[]{name.toLowerCase(Locale.ROOT), State.str(p, "aisleName").toLowerCase(Locale.ROOT)}) {
                    if (cand.contains(q) && seen.add(cand)) {
                        JsonObject sug = new JsonObject();
                        sug.addProperty("q", cand);
                        sug.addProperty("dq", cand);
                        // the department the suggestion's products are in (the app offers "cand in department")
                        JsonObject filter = new JsonObject();
                        filter.addProperty("name", "departmentName");
                        filter.addProperty("key", State.str(p, "departmentId"));
                        filter.addProperty("value", State.str(p, "departmentName"));
                        JsonArray filters = new JsonArray();
                        filters.add(filter);
                        sug.add("filters", filters);
                        suggestions.add(sug);
                    }
                }
            }
            JsonObject resp = new JsonObject();
            resp.addProperty("q", q);
            resp.addProperty("numFound", products.size());
            resp.add("suggestions", suggestions);
            resp.add("products", products);
            JsonObject header = new JsonObject();
            header.addProperty("status", 0);
            JsonObject o = new JsonObject();
            o.add("responseHeader", header);
            o.add("response", resp);
            return StubServer.Reply.json(o);
        };
        s.route("GET", "/suggest", suggest);
        // HandlePixel: the search service's tracking pixel (GET_STRING); nothing to keep
        s.route("GET", "/pix.gif", req -> StubServer.Reply.text(""));
        s.fallback(req -> "GET".equals(req.method) && "suggest".equals(req.q("request_type")) ? suggest.handle(req) : null);

        // HandleShopByAisle: GET /xapi/search/store-hierarchy -> ShopByAisleResponse {departments[aisles[shelves]]}
        s.route("GET", "/xapi/search/store-hierarchy", req -> {
            JsonArray deps = new JsonArray();
            for (JsonElement e : st.arr("aisles")) {
                JsonObject d = e.getAsJsonObject();
                JsonArray aisles = new JsonArray();
                for (JsonElement c : d.getAsJsonArray("children")) {
                    JsonObject child = c.getAsJsonObject();
                    String n = String.valueOf(productsIn(st, State.str(child, "id")).size());
                    JsonObject shelf = new JsonObject();
                    shelf.addProperty("shelfId", State.str(child, "id"));
                    shelf.addProperty("shelfName", State.str(child, "name"));
                    shelf.addProperty("productCount", n);
                    JsonArray shelves = new JsonArray();
                    shelves.add(shelf);
                    JsonObject a = new JsonObject();
                    a.addProperty("aisleId", State.str(child, "id"));
                    a.addProperty("aisleName", State.str(child, "name"));
                    a.addProperty("productCount", n);
                    a.add("shelves", shelves);
                    aisles.add(a);
                }
                JsonObject o = new JsonObject();
                o.addProperty("departmentId", State.str(d, "id"));
                o.addProperty("departmentName", State.str(d, "name"));
                o.addProperty("productCount", String.valueOf(productsIn(st, State.str(d, "id")).size()));
                o.add("aisles", aisles);
                deps.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("departments", deps);
            return StubServer.Reply.json(o);
        });

        // HandleSimilarProducts: GET /xapi/v1/aisles/similar-products?bpn&start&rows -> products of the same aisle
        s.route("GET", "/xapi/v1/aisles/similar-products", req -> {
            JsonObject p = st.product(req.q("bpn"));
            if (p == null) throw new StubServer.ApiError(404, "SRCH-404", "Unknown product " + req.q("bpn"));
            List<JsonObject> hits = productsIn(st, State.str(p, "aisleId"));
            hits.removeIf(x -> State.str(x, "id").equals(State.str(p, "id")));
            int start = intParam(req.q("start"), 0), rows = intParam(req.q("rows"), 30);
            JsonArray docs = new JsonArray();
            for (int i = start; i < Math.min(hits.size(), start + rows); i++) docs.add(searchDoc(hits.get(i)));
            JsonObject resp = new JsonObject();
            resp.addProperty("numFound", hits.size());
            resp.addProperty("start", start);
            resp.add("docs", docs);
            JsonObject o = new JsonObject();
            o.add("response", resp);
            return StubServer.Reply.json(o);
        });
        // HandleCatalogAisles: GET /departments?storeId&offerType -> CatalogAislesResponse
        s.route("GET", "/departments", req -> {
            requireStoreParam(st, req.q("storeId"));
            String offer = req.q("offerType");
            JsonArray deps = new JsonArray();
            for (JsonElement e : st.arr("aisles")) {
                JsonObject d = e.getAsJsonObject().deepCopy();
                if (d.has("image")) d.addProperty("image", State.abs(State.str(d, "image")));
                boolean any = false;
                JsonArray kids = new JsonArray();
                if (d.has("children")) {
                    for (JsonElement c : d.getAsJsonArray("children")) {
                        JsonObject child = c.getAsJsonObject();
                        child.addProperty("parentAisleId", State.str(d, "id"));
                        List<JsonObject> in = productsIn(st, State.str(child, "id"));
                        in.removeIf(p -> !matchesOffer(p, offer));
                        child.addProperty("hasProducts", !in.isEmpty());
                        any |= !in.isEmpty();
                        if (!in.isEmpty() || !isOfferFilter(offer)) kids.add(child);
                    }
                    d.add("children", kids);
                }
                d.addProperty("hasProducts", any);
                d.addProperty("isABogoDept", "bogo".equalsIgnoreCase(offer) && any ? 1 : 0);
                d.addProperty("isClubSpecials", "clubcard".equalsIgnoreCase(offer) && any ? 1 : 0);
                // a deals list (bogo / club card) shows only departments that have such deals
                if (any || !isOfferFilter(offer)) deps.add(d);
            }
            JsonObject o = new JsonObject();
            o.add("departments", deps);
            return StubServer.Reply.json(o);
        });

        // HandleCatalogProducts: GET /products?storeId&departmentId&page&pageSize -> CatalogProductResponseObject
        s.route("GET", "/products", req -> {
            requireStoreParam(st, req.q("storeId"));
            String dep = req.q("departmentId");
            if (dep == null || dep.isEmpty()) throw new StubServer.ApiError(400, "CAT-400", "departmentId is required");
            List<JsonObject> list = productsIn(st, dep);
            list.removeIf(p -> !matchesOffer(p, req.q("offerType")));
            return StubServer.Reply.json(page(st, req, list));
        });

        // HandleCatalogProductDetails: GET /products/{id}?storeId -> ProductDetailsResponse
        s.route("GET", "/products/{id}", req -> {
            JsonObject p = st.product(req.param("id"));
            if (p == null) throw new StubServer.ApiError(404, "CAT-404", "Product not found: " + req.param("id"));
            JsonObject o = new JsonObject();
            o.add("productDetail", catalogProduct(st, p, req.q("storeId")));
            return StubServer.Reply.json(o);
        });

        // HandleCatalogPromoProducts: GET /virtual-shelf-products?storeId&virtualShelfId (promo code)
        s.route("GET", "/virtual-shelf-products", req -> {
            String code = req.q("virtualShelfId");
            JsonObject promo = promo(st, code);
            if (promo == null) throw new StubServer.ApiError(404, "CAT-404", "Unknown promo code " + code);
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement id : promo.getAsJsonArray("productIds")) {
                JsonObject p = st.product(id.getAsString());
                if (p != null) list.add(p);
            }
            return StubServer.Reply.json(page(st, req, list));
        });

        // HandleBPNOrUPCProducts (scan): POST /filter/products {requestType, storeId, ids: [...]} -> CatalogProductResponseObject
        s.route("POST", "/filter/products", req -> byIds(st, req));

    }

    static void requireStoreParam(State st, String storeId) {
        if (storeId == null || storeId.isEmpty()) throw new StubServer.ApiError(400, "CAT-400", "storeId is required");
        if (st.store(storeId) == null) throw new StubServer.ApiError(404, "CAT-404", "Unknown store " + storeId);
    }

    static boolean isOfferFilter(String offerType) {
        return offerType != null && !offerType.isEmpty() && !"N".equalsIgnoreCase(offerType) && !"all".equalsIgnoreCase(offerType);
    }

    /** offerType "bogo" = buy-one-get-one deals, "clubcard" = club prices, "Y" = any deal; else all products. */
    static boolean matchesOffer(JsonObject p, String offerType) {
        if (!isOfferFilter(offerType)) return true;
        String promo = State.str(p, "promoType");
        if ("bogo".equalsIgnoreCase(offerType)) return "BOGO".equals(promo);
        if ("clubcard".equalsIgnoreCase(offerType)) return "CLUB".equals(promo);
        return promo != null;
    }

    static JsonObject promo(State st, String code) {
        if (code == null) return null;
        for (JsonElement e : st.arr("promoCodes")) {
            if (code.equalsIgnoreCase(State.str(e.getAsJsonObject(), "promoCode"))) return e.getAsJsonObject();
        }
        return null;
    }

    /** Products of a department or aisle id (a department includes its aisles). */
    static List<JsonObject> productsIn(State st, String id) {
        List<JsonObject> out = new ArrayList<>();
        if (id == null) return out;
        for (JsonElement e : st.arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(State.str(p, "aisleId")) || id.equals(State.str(p, "departmentId"))) out.add(p);
        }
        return out;
    }

    private static StubServer.Reply byIds(State st, StubServer.Req req) {
        JsonObject body = req.json();
        List<JsonObject> list = new ArrayList<>();
        JsonArray errors = new JsonArray();
        // the id list is the body's array field (its name is the request model's)
        for (String key : body.keySet()) {
            if (!body.get(key).isJsonArray()) continue;
            for (JsonElement e : body.getAsJsonArray(key)) {
                JsonObject p = st.product(e.getAsString());
                if (p != null) list.add(p);
                else {
                    JsonObject err = new JsonObject();
                    err.addProperty("id", e.getAsString());
                    err.addProperty("errorCode", "CAT-404");
                    err.addProperty("errorMessage", "Product not found");
                    errors.add(err);
                }
            }
        }
        if (list.isEmpty() && errors.size() == 0) throw new StubServer.ApiError(400, "CAT-400", "No product ids given");
        JsonObject o = page(st, req, list);
        o.add("productErrors", errors);
        return StubServer.Reply.json(o);
    }

    private static JsonObject page(State st, StubServer.Req req, List<JsonObject> list) {
        // the app sends the index of the page's first product under "page" (0, then 0 + pageSize...)
        int page = intParam(req.q("page"), 0);
        int size = intParam(req.q("pageSize"), 30);
        if (page < 0 || size < 1) throw new StubServer.ApiError(400, "CAT-400", "page must not be negative and pageSize must be positive");
        JsonArray products = new JsonArray();
        for (int i = page; i < Math.min(list.size(), page + size); i++) {
            products.add(catalogProduct(st, list.get(i), req.q("storeId")));
        }
        JsonObject pg = new JsonObject();
        pg.addProperty("page", page);
        pg.addProperty("pageSize", size);
        pg.addProperty("productsCount", list.size());
        JsonObject o = new JsonObject();
        o.add("pagination", pg);
        o.add("products", products);
        o.add("productErrors", new JsonArray());
        return o;
    }

    static int intParam(String v, int dflt) {
        if (v == null || v.isEmpty()) return dflt;
        try {
            return Integer.parseInt(v);
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "400", "Not a number: " + v);
        }
    }

    private static final java.util.regex.Pattern SIZE =
            java.util.regex.Pattern.compile("([0-9]+(?:\\.[0-9]+)?)(?:\\s*x\\s*([0-9]+(?:\\.[0-9]+)?))?\\s*(.*)");

    /**
     * The unit that the unit price is per ("gal" of the size "1 gal", "fl oz" of "8 x 12 fl oz"): the
     * services send the size as display text and the bare unit as unitQuantity (the app reads a
     * unitQuantity with digits as a number).
     */
    static String unit(JsonObject p) {
        java.util.regex.Matcher m = SIZE.matcher(java.util.Objects.toString(State.str(p, "unitQuantity"), ""));
        return m.matches() ? m.group(3) : State.str(p, "unitQuantity");
    }

    /** The price per unit: the data's pricePer, else the price over the size's amount. */
    static double pricePer(JsonObject p) {
        double price = State.num(p, "price", 0);
        if (p.has("pricePer")) return State.num(p, "pricePer", price);
        java.util.regex.Matcher m = SIZE.matcher(java.util.Objects.toString(State.str(p, "unitQuantity"), ""));
        if (!m.matches()) return price;
        double amount = Double.parseDouble(m.group(1)) * (m.group(2) == null ? 1 : Double.parseDouble(m.group(2)));
        return amount > 0 ? Math.round(price / amount * 100) / 100.0 : price;
    }

    /** A product in the catalogue service's shape (CatalogProduct). */
    static JsonObject catalogProduct(State st, JsonObject p, String storeId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", State.str(p, "id"));
        o.addProperty("bpnId", State.str(p, "id"));
        o.addProperty("primaryUpc", State.str(p, "upc"));
        o.addProperty("name", State.str(p, "name"));
        o.addProperty("enrichmentDesc", State.str(p, "description"));
        o.addProperty("unitOfMeasure", State.str(p, "unitOfMeasure"));
        o.addProperty("unitQuantity", unit(p));
        o.addProperty("displayUnitQuantityText", State.str(p, "unitQuantity"));
        o.addProperty("storeId", storeId);
        o.addProperty("imageUrl", State.image(p));
        o.addProperty("displayType", "0");
        o.addProperty("restrictedValue", (int) State.num(p, "restrictedValue", 0));
        o.addProperty("salesRank", String.valueOf((int) State.num(p, "salesRank", 0)));
        o.addProperty("inventoryAvailable", (int) State.num(p, "inventory", 0) > 0 ? 1 : 0);
        o.addProperty("offerType", p.has("promoType") ? "Y" : "N");
        JsonObject aisle = new JsonObject();
        aisle.addProperty("id", State.str(p, "aisleId"));
        aisle.addProperty("name", State.str(p, "aisleName"));
        o.add("aisle", aisle);
        o.add("shelf", aisle.deepCopy());
        JsonObject dep = new JsonObject();
        dep.addProperty("id", State.str(p, "departmentId"));
        dep.addProperty("name", State.str(p, "departmentName"));
        o.add("department", dep);
        JsonObject price = new JsonObject();
        price.addProperty("price", String.valueOf(State.num(p, "price", 0)));
        price.addProperty("basePrice", String.valueOf(State.num(p, "basePrice", State.num(p, "price", 0))));
        price.addProperty("pricePer", String.valueOf(pricePer(p)));
        price.addProperty("sellByWeight", "I");
        o.add("priceInfo", price);
        JsonObject ch = new JsonObject();
        ch.addProperty("delivery", true);
        ch.addProperty("pickUp", true);
        o.add("channelEligibility", ch);
        JsonArray details = new JsonArray();
        if (p.has("description")) {
            JsonObject d = new JsonObject();
            d.addProperty("title", "Product Details");
            d.addProperty("content", State.str(p, "description"));
            details.add(d);
        }
        o.add("details", details);
        if (p.has("promoType")) {
            JsonObject promo = new JsonObject();
            promo.addProperty("promoType", State.str(p, "promoType"));
            promo.addProperty("promoDescription", State.str(p, "promoDescription"));
            promo.addProperty("promoText", State.str(p, "promoDescription"));
            promo.addProperty("promoEndDate", State.str(p, "promoEndDate"));
            o.add("promotion", promo);
        }
        return o;
    }

    /** A product in the search service's shape (BloomreachProduct). */
    static JsonObject searchDoc(JsonObject p) {
        JsonObject o = new JsonObject();
        o.addProperty("pid", State.str(p, "id"));
        o.addProperty("id", State.str(p, "id"));
        o.addProperty("upc", State.str(p, "upc"));
        o.addProperty("name", State.str(p, "name"));
        o.addProperty("price", State.num(p, "price", 0));
        o.addProperty("basePrice", State.num(p, "basePrice", State.num(p, "price", 0)));
        o.addProperty("pricePer", pricePer(p));
        o.addProperty("unitOfMeasure", State.str(p, "unitOfMeasure"));
        o.addProperty("unitQuantity", unit(p));
        o.addProperty("displayUnitQuantityText", State.str(p, "unitQuantity"));
        o.addProperty("aisleId", State.str(p, "aisleId"));
        o.addProperty("aisleName", State.str(p, "aisleName"));
        o.addProperty("shelfName", State.str(p, "aisleName"));
        o.addProperty("departmentName", State.str(p, "departmentName"));
        o.addProperty("restrictedValue", String.valueOf((int) State.num(p, "restrictedValue", 0)));
        o.addProperty("salesRank", (int) State.num(p, "salesRank", 0));
        o.addProperty("displayType", "0");
        o.addProperty("sellByWeight", "I");
        o.addProperty("promoType", State.str(p, "promoType"));
        o.addProperty("promoDescription", State.str(p, "promoDescription"));
        o.addProperty("promoEndDate", State.str(p, "promoEndDate"));
        o.addProperty("inventoryAvailable", (int) State.num(p, "inventory", 0) > 0 ? 1 : 0);
        o.addProperty("featured", false);
        o.addProperty("pastPurchased", false);
        JsonObject ch = new JsonObject();
        ch.addProperty("delivery", true);
        ch.addProperty("pickUp", true);
        o.add("channelEligibility", ch);
        return o;
    }

    private static final java.util.regex.Pattern FQ_CLAUSE =
            java.util.regex.Pattern.compile("(\\w+):(\"[^\"]*\"(?:\\s+OR\\s+\"[^\"]*\")*)");
    private static final java.util.regex.Pattern FQ_VALUE = java.util.regex.Pattern.compile("\"([^\"]*)\"");

    /**
     * The search filters (fq: clauses name:"a" OR "b", joined by commas): department or aisle name,
     * deals (offerType), in stock (inventoryAvailable); other filter names are not kept per product here.
     */
    static boolean matchesFilters(JsonObject p, String fq) {
        if (fq == null || fq.isEmpty()) return true;
        java.util.regex.Matcher clause = FQ_CLAUSE.matcher(fq);
        while (clause.find()) {
            List<String> values = new ArrayList<>();
            java.util.regex.Matcher v = FQ_VALUE.matcher(clause.group(2));
            while (v.find()) values.add(v.group(1));
            switch (clause.group(1)) {
                case "departmentName":
                    if (!values.contains(State.str(p, "departmentName")) && !values.contains(State.str(p, "aisleName"))) return false;
                    break;
                case "offerType":
                    if (values.contains("Y") && !p.has("promoType")) return false;
                    break;
                case "inventoryAvailable":
                    if (values.contains("1") && State.num(p, "inventory", 0) <= 0) return false;
                    break;
                default:
                    break;
            }
        }
        return true;
    }

    /** Keyword (q) or category (category-id) search; rows / start page, sort "price asc|desc" or by rank. */
    private static JsonObject search(State st, StubServer.Req req) {
        String q = req.q("q") == null ? "" : req.q("q").trim().toLowerCase(Locale.ROOT);
        String cat = req.q("category-id");
        if (q.isEmpty() && (cat == null || cat.isEmpty())) {
            throw new StubServer.ApiError(400, "SRCH-400", "q or category-id is required");
        }
        List<JsonObject> hits = new ArrayList<>();
        for (JsonElement e : st.arr("products")) {
            JsonObject p = e.getAsJsonObject();
            if (cat != null && !cat.isEmpty()
                    && !cat.equals(State.str(p, "aisleId")) && !cat.equals(State.str(p, "departmentId"))) continue;
            if (!q.isEmpty()) {
                String hay = (State.str(p, "name") + " " + State.str(p, "aisleName") + " "
                        + State.str(p, "departmentName") + " " + State.str(p, "upc")).toLowerCase(Locale.ROOT);
                boolean all = true;
                for (String w : q.split("\\s+")) all &= hay.contains(w);
                if (!all) continue;
            }
            if (!matchesFilters(p, req.q("fq"))) continue;
            hits.add(p);
        }
        String sort = req.q("sort") == null ? "" : req.q("sort").toLowerCase(Locale.ROOT);
        Comparator<JsonObject> byRank = Comparator.comparingDouble(p -> State.num(p, "salesRank", 0));
        if (sort.startsWith("price asc")) hits.sort(Comparator.comparingDouble(p -> State.num(p, "price", 0)));
        else if (sort.startsWith("price desc")) hits.sort(Comparator.comparingDouble((JsonObject p) -> State.num(p, "price", 0)).reversed());
        else hits.sort(byRank);
        int start = intParam(req.q("start"), 0);
        int rows = intParam(req.q("rows"), 30);
        JsonArray docs = new JsonArray();
        for (int i = start; i < Math.min(hits.size(), start + rows); i++) docs.add(searchDoc(hits.get(i)));
        JsonObject resp = new JsonObject();
        resp.addProperty("numFound", hits.size());
        resp.addProperty("start", start);
        resp.add("docs", docs);
        JsonObject o = new JsonObject();
        o.add("response", resp);
        o.add("did_you_mean", new JsonArray());
        return o;
    }
}
