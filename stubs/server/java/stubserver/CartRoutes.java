/*
 * Stand-in for the cart service: create a cart (guest or signed in), read it by id or by customer,
 * add / change / remove lines, merge a guest cart into the customer's cart and move the cart to
 * another store. Lines are priced from the catalogue in data.json; the summary is computed on every
 * reply.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneId;

final class CartRoutes {

    private CartRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleGetCart (GET_CART with customer) / HandleGetCartLegacy: GET /cart/customer/{cid}
        s.route("GET", "/cart/customer/{cid}", req -> {
            State.Account a = st.accountByGid(req.param("cid"));
            if (a == null) throw new StubServer.ApiError(404, "CART-404", "Customer not found");
            if (req.account(st) != a) throw new StubServer.ApiError(403, "CART-403", "Not allowed for this customer");
            State.Cart c = st.cartOf(a);
            if (c == null) throw new StubServer.ApiError(404, "CART-404", "No cart for this customer");
            return StubServer.Reply.json(view(st, c, false));
        });

        // HandleGetCartLegacy merge: POST /cart/{cartId}/customer/{cid} -> the customer's cart with the guest lines
        s.route("POST", "/cart/{cartId}/customer/{cid}", req -> {
            State.Account a = st.accountByGid(req.param("cid"));
            if (a == null || req.account(st) != a) throw new StubServer.ApiError(403, "CART-403", "Not allowed for this customer");
            State.Cart guest = cart(st, req, req.param("cartId"));
            synchronized (st) {
                State.Cart mine = st.cartOf(a);
                if (mine == null || mine == guest) {
                    guest.ownerGid = a.gid;
                    a.cartId = guest.id;
                    return StubServer.Reply.json(view(st, guest, true));
                }
                for (State.Line l : guest.lines.values()) {
                    State.Line m = mine.lines.computeIfAbsent(l.itemId, State.Line::new);
                    m.qty = Math.min(m.qty + l.qty, maxQty(st, l.itemId));
                }
                st.carts.remove(guest.id);
                touch(mine);
                return StubServer.Reply.json(view(st, mine, true));
            }
        });

        // HandleUpdateCartSettings: POST /cart/{cartId}/store/{storeId} {serviceType, deliveryType}
        s.route("POST", "/cart/{cartId}/store/{storeId}", req -> {
            State.Cart c = cart(st, req, req.param("cartId"));
            if (st.store(req.param("storeId")) == null) throw new StubServer.ApiError(404, "CART-404", "Unknown store");
            JsonObject body = req.body == null || req.body.isEmpty() ? new JsonObject() : req.json();
            synchronized (st) {
                c.storeId = req.param("storeId");
                if (State.str(body, "serviceType") != null) c.serviceType = State.str(body, "serviceType");
                if (State.str(body, "deliveryType") != null) c.deliveryType = State.str(body, "deliveryType");
                touch(c);
            }
            return StubServer.Reply.json(view(st, c, false));
        });

        // HandleUpdateCart / HandleUpdateCartLegacy: POST (set quantities) or DELETE (remove) /cart/{cartId}/items
        s.route("POST", "/cart/{cartId}/items", req -> {
            State.Cart c = cart(st, req, req.param("cartId"));
            applyLines(st, c, items(req.json()), false);
            return StubServer.Reply.json(view(st, c, false));
        });
        s.route("DELETE", "/cart/{cartId}/items", req -> {
            State.Cart c = cart(st, req, req.param("cartId"));
            applyLines(st, c, items(req.json()), true);
            return StubServer.Reply.json(view(st, c, false));
        });

        // HandleGetCart by id (guest): GET /cart/{cartId}
        s.route("GET", "/cart/{cartId}", req -> StubServer.Reply.json(view(st, cart(st, req, req.param("cartId")), false)));

        // HandleGetCart CREATE_CART / HandleUpdateCart with no cart: PUT /cart?storeId&serviceType&deliveryType;
        // HandleUpdateCartLegacy with no cart id yet: POST /cart?storeId {cartItemsList}
        StubServer.Handler create = req -> {
            JsonObject body = req.body == null || req.body.isEmpty() ? new JsonObject() : req.json();
            String storeId = req.q("storeId") != null ? req.q("storeId") : State.str(body, "storeId");
            if (storeId == null || st.store(storeId) == null) {
                throw new StubServer.ApiError(400, "CART-400", "A valid storeId is required");
            }
            State.Account a = req.account(st);
            JsonArray lines = items(body);
            State.Cart c;
            synchronized (st) {
                c = st.cartOf(a);
                if (c == null) {
                    c = st.newCart(storeId, a == null ? null : a.gid);
                    if (a != null) a.cartId = c.id;
                }
                c.storeId = storeId;
                String svc = req.q("serviceType") != null ? req.q("serviceType") : State.str(body, "serviceType");
                String del = req.q("deliveryType") != null ? req.q("deliveryType") : State.str(body, "deliveryType");
                if (svc == null && lines.size() > 0) svc = State.str(lines.get(0).getAsJsonObject(), "serviceType");
                if (del == null && lines.size() > 0) del = State.str(lines.get(0).getAsJsonObject(), "deliveryType");
                if (svc != null) c.serviceType = svc;
                if (del != null) c.deliveryType = del;
            }
            applyLines(st, c, lines, false);
            return StubServer.Reply.json(view(st, c, false));
        };
        s.route("PUT", "/cart", create);
        s.route("POST", "/cart", create);
    }

    private static JsonArray items(JsonObject body) {
        return body.has("cartItemsList") && body.get("cartItemsList").isJsonArray()
                ? body.getAsJsonArray("cartItemsList") : new JsonArray();
    }

    /** The cart named in the path; a signed-in customer's cart is theirs only. */
    static State.Cart cart(State st, StubServer.Req req, String id) {
        State.Cart c;
        try {
            c = st.carts.get(Integer.parseInt(id));
        } catch (NumberFormatException e) {
            throw new StubServer.ApiError(400, "CART-400", "Bad cart id " + id);
        }
        if (c == null) throw new StubServer.ApiError(404, "CART-404", "Cart not found: " + id);
        if (c.ownerGid != null) {
            State.Account a = req.account(st);
            if (a == null || !a.gid.equals(c.ownerGid)) throw new StubServer.ApiError(403, "CART-403", "Not your cart");
        }
        return c;
    }

    static int maxQty(State st, String itemId) {
        JsonObject p = st.product(itemId);
        return (int) State.num(p, "maxQty", 99);
    }

    /** Sets each line's quantity (0 or remove: the line goes); all lines are checked first. */
    private static void applyLines(State st, State.Cart c, JsonArray lines, boolean remove) {
        for (JsonElement e : lines) {
            JsonObject l = e.getAsJsonObject();
            String id = State.str(l, "itemId");
            if (id == null || st.product(id) == null) throw new StubServer.ApiError(400, "CART-400", "Unknown item " + id);
            if (remove) continue;
            if (!l.has("qty") || l.get("qty").isJsonNull()) throw new StubServer.ApiError(400, "CART-400", "qty is required for item " + id);
            int qty = l.get("qty").getAsInt();
            if (qty < 0) throw new StubServer.ApiError(400, "CART-400", "qty must not be negative");
            if (qty > maxQty(st, id)) {
                throw new StubServer.ApiError(400, "CART-MAX-QTY", "You can add up to " + maxQty(st, id) + " of this item.");
            }
        }
        synchronized (st) {
            for (JsonElement e : lines) {
                JsonObject l = e.getAsJsonObject();
                String id = State.str(l, "itemId");
                int qty = remove ? 0 : l.get("qty").getAsInt();
                if (qty == 0) {
                    c.lines.remove(id);
                    continue;
                }
                State.Line line = c.lines.computeIfAbsent(id, State.Line::new);
                line.qty = qty;
                if (l.has("comments") && !l.get("comments").isJsonNull()) line.comments = l.get("comments").getAsString();
                if (l.has("substitutionPreference") && !l.get("substitutionPreference").isJsonNull()) {
                    line.substitutionPreference = l.get("substitutionPreference").getAsString();
                }
            }
            touch(c);
        }
    }

    private static void touch(State.Cart c) {
        c.updateDate = OffsetDateTime.now().toString();
    }

    /** The cart in the shape the app reads (GetCartResponse with CartItem lines and a NewCartSummary). */
    static JsonObject view(State st, State.Cart c, boolean merged) {
        synchronized (st) {
            JsonArray items = new JsonArray();
            double total = 0, base = 0;
            int qty = 0;
            boolean restricted = false;
            for (State.Line l : c.lines.values()) {
                JsonObject p = st.product(l.itemId);
                double price = State.num(p, "price", 0), basePrice = State.num(p, "basePrice", price);
                total += price * l.qty;
                base += basePrice * l.qty;
                qty += l.qty;
                restricted |= State.num(p, "restrictedValue", 0) > 0;
                items.add(line(st, p, l));
            }
            JsonObject sum = new JsonObject();
            sum.addProperty("totalItemQuantity", qty);
            sum.addProperty("itemCount", c.lines.size());
            sum.addProperty("totalEstimatedPrice", round(total));
            sum.addProperty("totalEstimatedPriceWithTax", round(total * (1 + State.num(st.obj("checkout"), "taxRate", 0))));
            sum.addProperty("totalBasePrice", round(base));
            sum.addProperty("estimatedClubCardSavings", round(base - total));
            sum.addProperty("totalCardSavings", round(base - total));
            // What the basket still lacks to reach the minimum (the app enables checkout at 0).
            double shortfall = round(Math.max(0, State.num(st.obj("slots"), "minimumBasketSize", 0) - total));
            sum.addProperty("qualifyingDollarValue", shortfall);
            sum.addProperty("qualifyingDollarValueWYSIWYG", shortfall);
            sum.addProperty("transactionTotal", round(total));
            sum.addProperty("hasRestrictedItems", restricted);
            JsonObject o = new JsonObject();
            o.addProperty("cartId", c.id);
            o.addProperty("storeId", Integer.parseInt(c.storeId));
            o.addProperty("status", "ACTIVE");
            o.addProperty("cartSource", "MOBILE");
            o.addProperty("serviceType", c.serviceType);
            o.addProperty("deliveryType", c.deliveryType);
            o.addProperty("createDate", c.createDate);
            o.addProperty("updateDate", c.updateDate);
            o.addProperty("mergedCart", merged);
            o.addProperty("isMergedCart", merged);
            o.addProperty("isWYSIWYGEnabled", true);
            o.addProperty("WYSIWYGEnabled", true);
            o.addProperty("isItemAvailablityEnabled", true);
            o.add("summary", sum);
            o.add("cartItemsList", items);
            o.addProperty("ack", "0");
            return o;
        }
    }

    private static JsonObject line(State st, JsonObject p, State.Line l) {
        double price = State.num(p, "price", 0), basePrice = State.num(p, "basePrice", price);
        JsonObject o = new JsonObject();
        o.addProperty("itemId", Integer.parseInt(l.itemId));
        o.addProperty("qty", l.qty);
        o.addProperty("quantity", l.qty);
        o.addProperty("name", State.str(p, "name"));
        o.addProperty("upc", State.str(p, "upc"));
        o.addProperty("price", price);
        o.addProperty("basePrice", basePrice);
        o.addProperty("unitPrice", CatalogRoutes.pricePer(p));
        o.addProperty("totalPrice", round(price * l.qty));
        o.addProperty("totalBasePrice", round(basePrice * l.qty));
        // "savings" carries the offers applied to the line (none here); the club price shows in price / basePrice.
        o.add("savings", new JsonArray());
        o.addProperty("imageUrl", State.image(p));
        o.addProperty("aisleId", State.str(p, "aisleId"));
        o.addProperty("aisleName", State.str(p, "aisleName"));
        o.addProperty("departmentName", State.str(p, "departmentName"));
        o.addProperty("unitOfMeasure", State.str(p, "unitOfMeasure"));
        o.addProperty("unitQuantity", CatalogRoutes.unit(p));
        o.addProperty("displayUnitQuantityText", State.str(p, "unitQuantity"));
        o.addProperty("maxPurchaseQty", (int) State.num(p, "maxQty", 99));
        boolean inStock = State.num(p, "inventory", 0) > 0;
        o.addProperty("isAvailable", inStock);
        o.addProperty("isFound", true);
        o.addProperty("isOOS", !inStock);
        o.addProperty("restrictedValueInt", (int) State.num(p, "restrictedValue", 0));
        o.addProperty("sellByWeight", "I");
        o.addProperty("displayType", "0");
        o.addProperty("comments", l.comments);
        o.addProperty("substitutionPreference", l.substitutionPreference);
        o.addProperty("promoType", State.str(p, "promoType"));
        o.addProperty("promoDescription", State.str(p, "promoDescription"));
        o.addProperty("promoEndDate", epochMillis(State.str(p, "promoEndDate")));
        return o;
    }

    /** The cart service sends a line's promo end as epoch milliseconds (data.json's yyyy-MM-ddTHH:mm:ss, local time). */
    static String epochMillis(String dateTime) {
        if (dateTime == null) return null;
        return String.valueOf(LocalDateTime.parse(dateTime).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    static double round(double v) {
        return Math.round(v * 100) / 100.0;
    }
}
