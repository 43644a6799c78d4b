/*
 * Stand-in for editing a placed order: opening the order for edits (a draft copy of its lines),
 * changing or removing lines, the substitution preference for all lines, promo codes and credit on
 * the draft, the contact for notifications, then confirming the edits (the order takes the draft's
 * lines and total, and its version goes up) or dropping them.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class EditOrderRoutes {

    private EditOrderRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleEditCheckout / HandleGetOrderCartV2 / HandleErumsGetOrderedCartV2: POST /orders/{storeId}/{orderId} -> EditOrder
        s.route("POST", "/orders/{storeId}/{orderId}", req -> {
            JsonObject order = editable(st, req);
            synchronized (st) {
                return StubServer.Reply.json(view(st, order, draft(order)));
            }
        });

        // HandleUpdateOrderCartV2 / HandleErumsUpdateOrderedCartV2: POST (set) or DELETE (remove) .../orderItems/{itemId}
        s.route("POST", "/orders/{storeId}/{orderId}/orderItems/{itemId}", req -> {
            JsonObject order = editable(st, req);
            JsonObject body = req.json();
            String itemId = req.param("itemId");
            if (st.product(itemId) == null) throw new StubServer.ApiError(400, "ORD-400", "Unknown item " + itemId);
            int qty = (int) (body.has("qty") ? State.num(body, "qty", -1) : State.num(body, "quantity", -1));
            if (qty < 0 || qty > CartRoutes.maxQty(st, itemId)) {
                throw new StubServer.ApiError(400, "ORD-QTY", "You can have up to " + CartRoutes.maxQty(st, itemId) + " of this item.");
            }
            synchronized (st) {
                JsonObject d = draft(order);
                JsonObject line = line(d, itemId, true);
                if (qty == 0) d.getAsJsonArray("items").remove(line);
                else {
                    line.addProperty("qty", qty);
                    if (body.has("comments")) line.add("comments", body.get("comments"));
                    if (body.has("substitutionPreference")) line.add("substitutionPreference", body.get("substitutionPreference"));
                }
                return StubServer.Reply.json(view(st, order, d));
            }
        });
        s.route("DELETE", "/orders/{storeId}/{orderId}/orderItems/{itemId}", req -> {
            JsonObject order = editable(st, req);
            synchronized (st) {
                JsonObject d = draft(order);
                JsonObject line = line(d, req.param("itemId"), false);
                if (line == null) throw new StubServer.ApiError(404, "ORD-404", "Item not in this order");
                d.getAsJsonArray("items").remove(line);
                return StubServer.Reply.json(view(st, order, d));
            }
        });

        // HandleUpdateGlobalSubsOrderCart / HandleErumsUpdateGlobalSubstitutionCartV2: PUT .../orderItems [{itemId, substitutionPreference}]
        s.route("PUT", "/orders/{storeId}/{orderId}/orderItems", req -> {
            JsonObject order = editable(st, req);
            JsonElement body = com.google.gson.JsonParser.parseString(req.body == null || req.body.isEmpty() ? "[]" : req.body);
            JsonArray list = body.isJsonArray() ? body.getAsJsonArray()
                    : body.getAsJsonObject().has("orderItems") ? body.getAsJsonObject().getAsJsonArray("orderItems") : new JsonArray();
            synchronized (st) {
                JsonObject d = draft(order);
                for (JsonElement e : list) {
                    JsonObject l = e.getAsJsonObject();
                    JsonObject line = line(d, State.str(l, "itemId"), false);
                    if (line != null) line.add("substitutionPreference", l.get("substitutionPreference"));
                }
                return StubServer.Reply.json(view(st, order, d));
            }
        });

        // HandleEditOrderApplyCOA: POST .../payments/coa {redeemAmount, tenderType}
        s.route("POST", "/orders/{storeId}/{orderId}/payments/coa", req -> {
            JsonObject order = editable(st, req);
            State.Account a = OrderRoutes.signedIn(st, req);
            double amount = State.num(req.json(), "redeemAmount", -1);
            if (amount < 0 || amount > CheckoutRoutes.coaBalance(a) + 1e-9) {
                throw new StubServer.ApiError(400, "COA-400", String.format("You can apply up to $%.2f.", CheckoutRoutes.coaBalance(a)));
            }
            synchronized (st) {
                JsonObject d = draft(order);
                d.addProperty("coa", amount);
                return StubServer.Reply.json(view(st, order, d));
            }
        });

        // HandleEditOrderApplyPromoCode: POST .../promotions {promoDetailList: [code], ...}; HandleEditOrderDeletePromo: DELETE .../promotions/{code}
        s.route("POST", "/orders/{storeId}/{orderId}/promotions", req -> {
            JsonObject order = editable(st, req);
            JsonObject body = req.json();
            JsonArray codes = body.has("promoDetailList") ? body.getAsJsonArray("promoDetailList") : new JsonArray();
            String code = codes.size() == 0 || codes.get(0).isJsonNull() ? null : codes.get(0).getAsString();
            JsonObject promo = CatalogRoutes.promo(st, code);
            if (promo == null) throw new StubServer.ApiError(400, "PROMO-INVALID", "Promo code " + code + " is not valid.");
            synchronized (st) {
                JsonObject d = draft(order);
                if (subtotal(st, d) < State.num(promo, "minimumSpend", 0)) {
                    throw new StubServer.ApiError(400, "PROMO-MIN", String.format("Spend $%.2f or more to use %s.", State.num(promo, "minimumSpend", 0), code));
                }
                JsonArray applied = AccountRoutes.arrayIn(d, "promoCodes");
                if (!applied.contains(new com.google.gson.JsonPrimitive(State.str(promo, "promoCode")))) applied.add(State.str(promo, "promoCode"));
                return StubServer.Reply.json(view(st, order, d));
            }
        });
        s.route("DELETE", "/orders/{storeId}/{orderId}/promotions/{code}", req -> {
            JsonObject order = editable(st, req);
            synchronized (st) {
                JsonObject d = draft(order);
                if (!AccountRoutes.arrayIn(d, "promoCodes").remove(new com.google.gson.JsonPrimitive(req.param("code").toUpperCase()))) {
                    throw new StubServer.ApiError(404, "PROMO-404", "Promo code not applied");
                }
                return StubServer.Reply.json(view(st, order, d));
            }
        });

        // HandleOrderUpdateCustomerInfoV2: PATCH .../customer {textOption, phoneNumber, deliveryNotes}
        s.route("PATCH", "/orders/{storeId}/{orderId}/customer", req -> {
            JsonObject order = editable(st, req);
            JsonObject body = req.json();
            String phone = State.str(body, "phoneNumber");
            if (phone != null && phone.replaceAll("\\D", "").length() != 10) {
                throw new StubServer.ApiError(400, "ORD-PHONE", "Please enter a 10-digit phone number.");
            }
            synchronized (st) {
                order.add("customerInfo", body.deepCopy());
            }
            return StubServer.Reply.json(body);
        });

        // HandleConfirmEditOrderUpdates: PUT /orders/{storeId}/{orderId} -> PlaceOrderResponse (the edits become the order;
        // built as the place-order reply: the order's customer info, slot and items)
        s.route("PUT", "/orders/{storeId}/{orderId}", req -> {
            JsonObject order = editable(st, req);
            State.Account a = OrderRoutes.signedIn(st, req);
            synchronized (st) {
                if (!order.has("editDraft")) throw new StubServer.ApiError(409, "ORD-409", "There are no changes to confirm.");
                JsonObject d = order.getAsJsonObject("editDraft");
                if (d.getAsJsonArray("items").size() == 0) throw new StubServer.ApiError(400, "ORD-EMPTY", "An order needs at least one item. Cancel it instead.");
                JsonObject summary = summary(st, order, d);
                order.add("items", d.getAsJsonArray("items").deepCopy());
                order.addProperty("total", summary.get("totalEstimatedPriceWithTax").getAsDouble());
                order.addProperty("versionNumber", (int) State.num(order, "versionNumber", 1) + 1);
                a.coaUsed += State.num(d, "coa", 0);
                order.remove("editDraft");
                JsonObject edited = view(st, order, d);
                JsonObject placed = order.deepCopy();
                placed.remove("items");
                for (String k : new String[]{"customerInfo", "orderItems", "deliveryInfo", "payments"}) placed.add(k, edited.get(k));
                placed.addProperty("id", State.str(order, "orderId"));
                placed.addProperty("displayOrderEditCutoffTS", State.str(OrderRoutes.slotById(st, State.str(order, "slotId")), "slotExpiryTS"));
                placed.addProperty("estimatedTotal", order.get("total").getAsDouble());
                placed.addProperty("totalAmount", order.get("total").getAsDouble());
                JsonObject out = new JsonObject();
                out.add("order", placed);
                out.add("orderSummary", summary);
                out.addProperty("ack", "0");
                return StubServer.Reply.json(out);
            }
        });

        // HandleDeleteOrderUpdateV2: DELETE /orders/{orderId}/edits -> OrderCancellationResponse (the draft is dropped)
        s.route("DELETE", "/orders/{orderId}/edits", req -> {
            State.Account a = OrderRoutes.signedIn(st, req);
            JsonObject order = OrderRoutes.findOrder(a, req.param("orderId"));
            if (order == null) throw new StubServer.ApiError(404, "ORD-404", "Order not found");
            synchronized (st) {
                boolean had = order.remove("editDraft") != null;
                JsonObject o = new JsonObject();
                o.addProperty("orderId", Integer.parseInt(State.str(order, "orderId")));
                o.addProperty("message", had ? "Your changes were discarded." : "There were no changes.");
                return StubServer.Reply.json(o);
            }
        });
    }

    private static JsonObject editable(State st, StubServer.Req req) {
        State.Account a = OrderRoutes.signedIn(st, req);
        JsonObject order = OrderRoutes.findOrder(a, req.param("orderId"));
        if (order == null) throw new StubServer.ApiError(404, "ORD-404", "Order not found");
        if (!"CREATED".equals(State.str(order, "status")) || !order.has("isEditable") || !order.get("isEditable").getAsBoolean()) {
            throw new StubServer.ApiError(409, "ORD-409", "This order can no longer be changed.");
        }
        return order;
    }

    private static JsonObject draft(JsonObject order) {
        if (!order.has("editDraft")) {
            JsonObject d = new JsonObject();
            d.add("items", order.has("items") ? order.getAsJsonArray("items").deepCopy() : new JsonArray());
            d.add("promoCodes", new JsonArray());
            d.addProperty("coa", 0.0);
            order.add("editDraft", d);
        }
        return order.getAsJsonObject("editDraft");
    }

    private static JsonObject line(JsonObject d, String itemId, boolean create) {
        for (JsonElement e : d.getAsJsonArray("items")) {
            if (itemId.equals(State.str(e.getAsJsonObject(), "itemId"))) return e.getAsJsonObject();
        }
        if (!create) return null;
        JsonObject l = new JsonObject();
        l.addProperty("itemId", itemId);
        l.addProperty("qty", 0);
        d.getAsJsonArray("items").add(l);
        return l;
    }

    private static double subtotal(State st, JsonObject d) {
        double t = 0;
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            t += State.num(st.product(State.str(l, "itemId")), "price", 0) * l.get("qty").getAsInt();
        }
        return CartRoutes.round(t);
    }

    private static JsonObject summary(State st, JsonObject order, JsonObject d) {
        double sub = subtotal(st, d), base = 0, off = 0;
        int qty = 0;
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = st.product(State.str(l, "itemId"));
            base += State.num(p, "basePrice", State.num(p, "price", 0)) * l.get("qty").getAsInt();
            qty += l.get("qty").getAsInt();
        }
        for (JsonElement c : d.getAsJsonArray("promoCodes")) off += State.num(CatalogRoutes.promo(st, c.getAsString()), "dollarOff", 0);
        JsonObject slot = OrderRoutes.slotById(st, State.str(order, "slotId"));
        double fee = State.num(slot, "deliveryCharge", 0) + State.num(st.obj("checkout"), "serviceFee", 0);
        double tax = CartRoutes.round(Math.max(0, sub - off) * State.num(st.obj("checkout"), "taxRate", 0));
        double total = Math.max(0, sub - off) + fee - State.num(d, "coa", 0);
        JsonObject o = new JsonObject();
        o.addProperty("totalItemQuantity", qty);
        o.addProperty("uniqueItemsCount", d.getAsJsonArray("items").size());
        o.addProperty("totalBasePrice", CartRoutes.round(base));
        o.addProperty("estimatedClubCardSavings", CartRoutes.round(base - sub));
        o.addProperty("totalEstimatedPrice", CartRoutes.round(total));
        o.addProperty("totalEstimatedPriceWithTax", CartRoutes.round(total + tax));
        o.addProperty("appliedCoa", State.num(d, "coa", 0));
        o.addProperty("totalOfferSavings", CartRoutes.round(off));
        JsonObject t = new JsonObject();
        t.addProperty("total", tax);
        o.add("tax", t);
        return o;
    }

    /** An order item's promo end as the order service sends it, yyyy-MM-ddTHH:mm:ss.SSS+zzzz (data.json's form is local time). */
    static String orderItemDate(String dateTime) {
        if (dateTime == null) return null;
        return java.time.LocalDateTime.parse(dateTime).atZone(java.time.ZoneId.systemDefault())
                .format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
    }

    /** The cards the order is charged to: those it was placed with, else the account's card on file (its PRIMARY tender), as the order lists its payments. */
    private static JsonArray payments(State.Account owner, JsonObject order) {
        if (order.has("payments")) return order.getAsJsonArray("payments").deepCopy();
        JsonArray out = new JsonArray();
        JsonArray tenders = owner == null ? null : owner.profile.getAsJsonArray("tenders");
        if (tenders == null) return out;
        for (JsonElement e : tenders) {
            JsonObject t = e.getAsJsonObject();
            if (!"PRIMARY".equals(State.str(t, "primaryPurpose"))) continue;
            JsonObject p = new JsonObject();
            p.addProperty("type", State.str(t, "type"));
            p.addProperty("subType", State.str(t, "cardType"));
            p.addProperty("token", State.str(t, "token"));
            p.addProperty("cardHolderName", State.str(t, "holderName"));
            p.addProperty("expiredDate", State.str(t, "expiryDate"));
            p.addProperty("billingZipCode", State.str(t, "postalCode"));
            out.add(p);
        }
        return out;
    }

    /** The order under edit in the shape the app reads (EditOrder). */
    private static JsonObject view(State st, JsonObject order, JsonObject d) {
        State.Account owner = OrderRoutes.owner(st, order);
        JsonArray items = new JsonArray();
        for (JsonElement e : d.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            JsonObject p = st.product(State.str(l, "itemId"));
            int q = l.get("qty").getAsInt();
            double price = State.num(p, "price", 0), base = State.num(p, "basePrice", price);
            JsonObject it = new JsonObject();
            it.addProperty("itemId", State.str(l, "itemId"));
            it.addProperty("name", State.str(p, "name"));
            it.addProperty("upc", State.str(p, "upc"));
            it.addProperty("quantity", q);
            it.addProperty("price", price);
            JsonObject itemPrice = new JsonObject();
            itemPrice.addProperty("itemCode", State.str(p, "upc"));
            itemPrice.addProperty("quantityType", "EA");
            itemPrice.addProperty("quantityValue", q);
            itemPrice.addProperty("basePrice", base);
            itemPrice.addProperty("pricePer", CatalogRoutes.pricePer(p));
            itemPrice.addProperty("extendedPrice", CartRoutes.round(price * q));
            itemPrice.addProperty("clubCardSaving", CartRoutes.round((base - price) * q));
            itemPrice.addProperty("sellByWeight", "I");
            it.add("itemPrice", itemPrice);
            it.addProperty("unitPrice", CatalogRoutes.pricePer(p));
            it.addProperty("basePrice", base);
            it.addProperty("totalPrice", CartRoutes.round(price * q));
            it.addProperty("totalBasePrice", CartRoutes.round(base * q));
            // "savings" carries the offers applied to the item (none here); the club price shows in price / basePrice.
            it.add("savings", new JsonArray());
            it.addProperty("imageUrl", State.image(p));
            it.addProperty("aisleId", State.str(p, "aisleId"));
            it.addProperty("aisleName", State.str(p, "aisleName"));
            it.addProperty("departmentName", State.str(p, "departmentName"));
            it.addProperty("unitOfMeasure", State.str(p, "unitOfMeasure"));
            it.addProperty("unitQuantity", CatalogRoutes.unit(p));
            it.addProperty("displayUnitQuantityText", State.str(p, "unitQuantity"));
            it.addProperty("maxPurchaseQty", (int) State.num(p, "maxQty", 99));
            it.addProperty("isAvailable", State.num(p, "inventory", 0) > 0);
            it.addProperty("isOOS", State.num(p, "inventory", 0) <= 0);
            it.addProperty("isFound", true);
            it.addProperty("restrictedValue", (int) State.num(p, "restrictedValue", 0));
            it.addProperty("sellByWeight", "I");
            it.add("comments", l.get("comments"));
            it.add("substitutionPreference", l.get("substitutionPreference"));
            it.addProperty("promoType", State.str(p, "promoType"));
            it.addProperty("promoDescription", State.str(p, "promoDescription"));
            it.addProperty("promoEndDate", orderItemDate(State.str(p, "promoEndDate")));
            items.add(it);
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", State.str(order, "orderId"));
        o.addProperty("storeId", State.str(order, "storeId"));
        o.addProperty("storeState", State.str(st.store(State.str(order, "storeId")), "state"));
        o.addProperty("versionNumber", (int) State.num(order, "versionNumber", 1));
        o.addProperty("serviceType", State.str(order, "serviceType"));
        o.addProperty("deliveryType", State.str(order, "deliveryType"));
        o.add("orderItems", items);
        o.add("orderSummary", summary(st, order, d));
        o.addProperty("coaBalance", owner == null ? 0 : CheckoutRoutes.coaBalance(owner) - State.num(d, "coa", 0));
        o.add("customerInfo", OrderRoutes.customerInfo(owner, order));
        o.add("payments", payments(owner, order));
        JsonObject slotInfo = new JsonObject();
        for (String k : new String[]{"slotId", "slotType", "slotPlan", "displayStartTS", "displayEndTS"}) slotInfo.add(k, order.get(k));
        slotInfo.addProperty("startTime", State.str(order, "slotStartTS"));
        slotInfo.addProperty("endTime", State.str(order, "slotEndTS"));
        JsonObject deliveryInfo = new JsonObject();
        deliveryInfo.add("slotInfo", slotInfo);
        o.add("deliveryInfo", deliveryInfo);
        o.addProperty("hasRestrictedItems", false);
        o.addProperty("isTaxEnabled", true);
        o.addProperty("isWYSIWYGEnabled", false);
        o.addProperty("unAvailableItemsCount", 0);
        return o;
    }
}
