/*
 * Stand-in for the missing-items refund service: the customer's delivered orders that can be
 * refunded, the items of one order (with what was refunded already), and a refund request, which
 * is checked against what was ordered and recorded, so an item can't be refunded twice.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;

final class RefundRoutes {

    private RefundRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleGetRefundOrderHistory: POST /itemsrefund/orderhistory {customerguid} -> RefundOrderHistoryResponse
        s.route("POST", "/itemsrefund/orderhistory", req -> {
            State.Account a = customer(st, req, State.str(req.json(), "customerguid"));
            JsonArray list = new JsonArray();
            int refunds = 0;
            synchronized (st) {
                for (JsonObject o : a.orders) {
                    if (!"DELIVERED".equals(State.str(o, "status")) && !"PICKED-UP".equals(State.str(o, "status"))) continue;
                    int count = o.has("refunds") ? o.getAsJsonArray("refunds").size() : 0;
                    refunds += count;
                    JsonObject r = new JsonObject();
                    r.addProperty("orderId", State.str(o, "orderId"));
                    r.addProperty("storeNumber", State.str(o, "storeId"));
                    r.addProperty("deliveryType", State.str(o, "deliveryType"));
                    r.addProperty("orderStatus", State.str(o, "status"));
                    r.addProperty("banner", State.str(o, "banner"));
                    r.addProperty("currency", "USD");
                    r.addProperty("divisionId", "25");
                    r.addProperty("deliveryDate", String.valueOf(State.str(o, "slotStartTS")).substring(0, 10));
                    r.addProperty("orderTotal", String.valueOf(State.num(o, "total", 0)));
                    r.addProperty("refundCount", count);
                    r.addProperty("missingItemsAPIRefundCount", count);
                    r.addProperty("isRefundEligible", refundable(o) > 0);
                    list.add(r);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("id", "RH-" + a.gid);
            out.addProperty("customerGuid", a.gid);
            out.addProperty("totalOrders", list.size());
            out.addProperty("totalRefunds", refunds);
            out.addProperty("consecutiveRefunds", refunds);
            out.addProperty("eventTimestamp", Instant.now().toString());
            out.add("orderDetails", list);
            return StubServer.Reply.json(out);
        });

        // HandleRefundOrderDetails: POST /itemsrefund/orderId {orderId, customerguid, customeremail} -> RefundOrderDetailsResponse
        s.route("POST", "/itemsrefund/orderId", req -> {
            JsonObject body = req.json();
            State.Account a = customer(st, req, State.str(body, "customerguid"));
            JsonObject o = OrderRoutes.findOrder(a, State.str(body, "orderId"));
            if (o == null) throw new StubServer.ApiError(404, "RFD-404", "Order not found");
            JsonObject out = new JsonObject();
            synchronized (st) {
                JsonArray items = new JsonArray();
                int total = 0;
                for (JsonElement e : o.getAsJsonArray("items")) {
                    JsonObject line = e.getAsJsonObject();
                    int left = line.get("qty").getAsInt() - refunded(o, State.str(line, "itemId"));
                    JsonObject it = item(st, State.str(line, "itemId"), line.get("qty").getAsInt());
                    it.addProperty("status", left > 0 ? "Active" : "Approved");
                    items.add(it);
                    total += line.get("qty").getAsInt();
                }
                out.addProperty("orderId", State.str(o, "orderId"));
                out.addProperty("orderStatus", State.str(o, "status"));
                out.addProperty("storeNumber", State.str(o, "storeId"));
                out.addProperty("banner", State.str(o, "banner"));
                out.addProperty("currency", "USD");
                out.addProperty("customerName", State.str(AuthRoutes.nameOf(a), "firstName") + " " + State.str(AuthRoutes.nameOf(a), "lastName"));
                out.addProperty("deliveryDate", String.valueOf(State.str(o, "slotStartTS")).substring(0, 10));
                out.addProperty("deliveryType", State.str(o, "deliveryType"));
                out.addProperty("divisionId", "25");
                out.addProperty("grossOrderTotal", State.num(o, "total", 0));
                out.addProperty("grossTax", 0.0);
                out.addProperty("isSnap", false);
                out.addProperty("orderBalance", State.num(o, "total", 0));
                out.addProperty("refundCount", o.has("refunds") ? o.getAsJsonArray("refunds").size() : 0);
                out.addProperty("totalOrderItems", total);
                out.addProperty("coa", 0.0);
                out.addProperty("deliveryFee", 0.0);
                out.addProperty("bagFee", 0.0);
                out.add("creditCard", card(a, o, State.num(o, "total", 0)));
                out.add("orderItems", items);
            }
            return StubServer.Reply.json(out);
        });

        // HandleRefundSubmission: POST /itemsrefund/refund {orderId, storeNumber, customerguid, refundItems[{itemCode, quantity}]}
        s.route("POST", "/itemsrefund/refund", req -> {
            JsonObject body = req.json();
            State.Account a = customer(st, req, State.str(body, "customerguid"));
            JsonObject o = OrderRoutes.findOrder(a, State.str(body, "orderId"));
            if (o == null) throw new StubServer.ApiError(404, "RFD-404", "Order not found");
            JsonArray asked = body.has("refundItems") && body.get("refundItems").isJsonArray() ? body.getAsJsonArray("refundItems") : new JsonArray();
            if (asked.size() == 0) throw new StubServer.ApiError(400, "RFD-400", "Choose the missing items to refund.");
            synchronized (st) {
                for (JsonElement e : asked) {
                    JsonObject it = e.getAsJsonObject();
                    String code = State.str(it, "itemCode");
                    int qty = (int) State.num(it, "quantity", 0);
                    int ordered = 0;
                    for (JsonElement l : o.getAsJsonArray("items")) {
                        if (State.str(l.getAsJsonObject(), "itemId").equals(code)) ordered = l.getAsJsonObject().get("qty").getAsInt();
                    }
                    if (qty < 1 || qty > ordered - refunded(o, code)) {
                        throw new StubServer.ApiError(400, "RFD-QTY", "Item " + code + " can't be refunded in that quantity.");
                    }
                }
                JsonArray done = new JsonArray();
                double gross = 0;
                int count = 0;
                for (JsonElement e : asked) {
                    JsonObject it = e.getAsJsonObject();
                    int qty = (int) State.num(it, "quantity", 0);
                    JsonObject r = item(st, State.str(it, "itemCode"), qty);
                    r.addProperty("status", "Approved");
                    gross += r.get("itemTotal").getAsDouble();
                    count += qty;
                    done.add(r);
                }
                JsonObject refund = new JsonObject();
                refund.add("items", asked.deepCopy());
                AccountRoutes.arrayIn(o, "refunds").add(refund);
                JsonObject out = new JsonObject();
                out.addProperty("isRefundSuccessful", true);
                out.addProperty("orderId", State.str(o, "orderId"));
                out.addProperty("grossRefundAmount", CartRoutes.round(gross));
                out.addProperty("grossFinalPriceBeforeTax", CartRoutes.round(gross));
                out.addProperty("grossTaxes", 0.0);
                out.addProperty("ccrefundAmount", CartRoutes.round(gross));
                out.addProperty("coarefundAmount", 0.0);
                out.add("creditCard", card(a, o, CartRoutes.round(gross)));
                out.add("refundOrderItems", done);
                out.addProperty("refundOrderItemsCount", count);
                return StubServer.Reply.json(out);
            }
        });
    }

    private static State.Account customer(State st, StubServer.Req req, String gid) {
        State.Account a = OrderRoutes.signedIn(st, req);
        if (gid != null && !gid.equals(a.gid)) throw new StubServer.ApiError(403, "RFD-403", "Not allowed for this customer");
        return a;
    }

    private static int refunded(JsonObject order, String itemId) {
        int n = 0;
        if (!order.has("refunds")) return 0;
        for (JsonElement r : order.getAsJsonArray("refunds")) {
            for (JsonElement it : r.getAsJsonObject().getAsJsonArray("items")) {
                if (itemId.equals(State.str(it.getAsJsonObject(), "itemCode"))) n += (int) State.num(it.getAsJsonObject(), "quantity", 0);
            }
        }
        return n;
    }

    private static int refundable(JsonObject order) {
        int n = 0;
        for (JsonElement e : order.getAsJsonArray("items")) {
            JsonObject l = e.getAsJsonObject();
            n += l.get("qty").getAsInt() - refunded(order, State.str(l, "itemId"));
        }
        return n;
    }

    private static JsonObject item(State st, String itemId, int qty) {
        JsonObject p = st.product(itemId);
        double price = State.num(p, "price", 0);
        JsonObject it = new JsonObject();
        it.addProperty("itemCode", itemId);
        it.addProperty("itemName", State.str(p, "name"));
        it.addProperty("itemDescription", State.str(p, "unitQuantity"));
        it.addProperty("itemPrice", price);
        it.addProperty("finalItemPrice", price);
        it.addProperty("quantity", qty);
        it.addProperty("quantityType", "EA");
        it.addProperty("itemTotal", CartRoutes.round(price * qty));
        it.addProperty("itemTax", 0.0);
        it.addProperty("itemTotalTax", 0.0);
        it.addProperty("isTaxable", "N");
        it.addProperty("isRestrictedItem", State.num(p, "restrictedValue", 0) > 0 ? "Y" : "N");
        it.addProperty("tenPercentTaxApplied", false);
        it.addProperty("discountsApplied", CartRoutes.round((State.num(p, "basePrice", price) - price) * qty));
        return it;
    }

    /** The card the order was paid with: the first it was placed with, else its account's card on file (the PRIMARY tender). */
    private static JsonObject card(State.Account a, JsonObject order, double amount) {
        JsonObject tender = null;
        if (order.has("payments")) {
            // The order's card in the card on file's field names; its token ends with the card's last four.
            JsonObject p = order.getAsJsonArray("payments").get(0).getAsJsonObject();
            String token = State.str(p, "token");
            tender = new JsonObject();
            tender.addProperty("cardType", State.str(p, "subType"));
            tender.addProperty("maskedNumber", "************" + token.substring(token.length() - 4));
            tender.addProperty("expiryDate", State.str(p, "expiredDate"));
        } else if (a.profile.has("tenders")) {
            for (JsonElement e : a.profile.getAsJsonArray("tenders")) {
                if (tender == null && "PRIMARY".equals(State.str(e.getAsJsonObject(), "primaryPurpose"))) tender = e.getAsJsonObject();
            }
        }
        JsonObject c = new JsonObject();
        c.addProperty("amount", amount);
        c.addProperty("currency", "USD");
        c.addProperty("cardType", State.str(tender, "cardType"));
        c.addProperty("name", State.str(AuthRoutes.nameOf(a), "firstName"));
        c.addProperty("tokenNumber", State.str(tender, "maskedNumber"));
        c.addProperty("expiry", State.str(tender, "expiryDate"));
        c.addProperty("transactionDateTimeUTC", Instant.now().toString());
        return c;
    }
}
