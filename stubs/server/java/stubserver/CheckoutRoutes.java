/*
 * Stand-in for the checkout and order-placement services: the checkout of the signed-in customer's
 * cart (contact, reserved slot, fees, promo codes, credit on account, totals), updating the
 * contact, booking a slot from checkout, applying / removing a promo code, applying credit, the
 * payment page (a plain card form), and placing the order (it then shows in the order summary, the
 * cart is emptied and the slot stays taken).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;

final class CheckoutRoutes {

    private CheckoutRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleGetCheckout: GET /checkout?fulfillmentType -> Checkout
        s.route("GET", "/checkout", req -> StubServer.Reply.json(checkout(st, req, cartFor(st, req, null))));

        // HandleUpdateCheckoutContact: PUT /checkout/orderInfo {orderDeliveryInformation, cartId}
        s.route("PUT", "/checkout/orderInfo", req -> {
            JsonObject body = req.json();
            State.Cart c = cartFor(st, req, State.str(body, "cartId"));
            JsonObject info = body.has("orderDeliveryInformation") ? body.getAsJsonObject("orderDeliveryInformation") : null;
            String phone = info == null ? null : State.str(info, "phoneNumber");
            if (info == null || State.str(info, "firstName") == null || State.str(info, "firstName").trim().isEmpty()
                    || phone == null || phone.replaceAll("\\D", "").length() != 10) {
                throw new StubServer.ApiError(400, "CHK-CONTACT", "Please enter a name and a 10-digit phone number.");
            }
            synchronized (st) {
                c.contact = info.deepCopy();
            }
            return StubServer.Reply.json(checkout(st, req, c));
        });

        // HandleCheckoutReserveSlot: POST /checkout/slot/booking/{cartId}/{slotId}
        s.route("POST", "/checkout/slot/booking/{cartId}/{slotId}", req -> {
            State.Cart c = cartFor(st, req, req.param("cartId"));
            OrderRoutes.book(st, req.account(st), req.param("slotId"), String.valueOf(c.id));
            return StubServer.Reply.json(checkout(st, req, c));
        });

        // HandleCheckoutApplyPromoCode: POST /checkout/promotion {promotions:[code], slotId, cartId}
        s.route("POST", "/checkout/promotion", req -> {
            JsonObject body = req.json();
            State.Cart c = cartFor(st, req, State.str(body, "cartId"));
            JsonArray codes = body.has("promotions") && body.get("promotions").isJsonArray() ? body.getAsJsonArray("promotions") : new JsonArray();
            if (codes.size() == 0 || codes.get(0).isJsonNull()) throw new StubServer.ApiError(400, "PROMO-400", "Please enter a promo code.");
            String code = codes.get(0).getAsString().trim();
            JsonObject promo = CatalogRoutes.promo(st, code);
            if (promo == null) throw new StubServer.ApiError(400, "PROMO-INVALID", "Promo code " + code + " is not valid.");
            double subtotal = subtotal(st, c);
            double min = State.num(promo, "minimumSpend", 0);
            if (subtotal < min) {
                throw new StubServer.ApiError(400, "PROMO-MIN", String.format("Spend $%.2f or more to use %s.", min, code));
            }
            synchronized (st) {
                if (!c.promoCodes.contains(State.str(promo, "promoCode"))) c.promoCodes.add(State.str(promo, "promoCode"));
            }
            return StubServer.Reply.json(checkout(st, req, c));
        });

        // HandleCheckoutDeletePromo: DELETE /checkout/promotion/{cartId}/{promoCode}
        s.route("DELETE", "/checkout/promotion/{cartId}/{code}", req -> {
            State.Cart c = cartFor(st, req, req.param("cartId"));
            synchronized (st) {
                if (!c.promoCodes.removeIf(p -> p.equalsIgnoreCase(req.param("code")))) {
                    throw new StubServer.ApiError(404, "PROMO-404", "Promo code not applied");
                }
            }
            return StubServer.Reply.json(checkout(st, req, c));
        });

        // HandleCheckoutApplyCredit: POST /checkout/applyCoa {cartId, appliedCoa}
        s.route("POST", "/checkout/applyCoa", req -> {
            JsonObject body = req.json();
            State.Cart c = cartFor(st, req, State.str(body, "cartId"));
            State.Account a = OrderRoutes.signedIn(st, req);
            double amount = State.num(body, "appliedCoa", -1);
            if (amount < 0 || amount > coaBalance(a) + 1e-9) {
                throw new StubServer.ApiError(400, "COA-400", String.format("You can apply up to $%.2f.", coaBalance(a)));
            }
            synchronized (st) {
                c.appliedCredit = amount;
            }
            return StubServer.Reply.json(checkout(st, req, c));
        });

        // The payment page (ERumsEnv.paymentV2Url, opened in the app's WebView): a card form; its POST registers the
        // card under guid + prand and answers a page whose script tells the app "success" through its bridge.
        // HandleCheckoutPayment: GET /checkout/payment/{uuid} -> Payment
        s.route("GET", "/paymentv2/{guid}/{prand}/{custId}", req ->
                paymentPage(req.path, req.param("guid"), req.param("prand"), req.q("token"), null));
        s.route("POST", "/paymentv2/{guid}/{prand}/{custId}/card", req -> {
            java.util.Map<String, String> f = req.form();
            String token = f.get("token");
            State.Account a = st.accountByToken(token);
            if (a == null) throw new StubServer.ApiError(401, "401", "Sign in required");
            String page = req.path.substring(0, req.path.length() - "/card".length());
            try {
                registerCard(st, a, f.get("guid") + f.get("prand"), f);
            } catch (StubServer.ApiError e) {
                return paymentPage(page, f.get("guid"), f.get("prand"), token, e.getMessage());
            }
            return html("<p>Card saved.</p><script>Android.postMessage('success')</script>");
        });
        s.route("GET", "/checkout/payment/{uuid}", req -> {
            State.Account a = OrderRoutes.signedIn(st, req);
            JsonObject pay;
            synchronized (st) {
                pay = st.payments.get(req.param("uuid"));
            }
            if (pay == null || !a.gid.equals(State.str(pay, "customerId"))) {
                throw new StubServer.ApiError(404, "PAY-404", "No payment was entered under " + req.param("uuid"));
            }
            return StubServer.Reply.json(pay);
        });

        // HandleCheckoutExpiringOffers: GET /checkout/possibleExpiryCartItems/{slotDate} -> the cart, lines whose deal ends before that day
        s.route("GET", "/checkout/possibleExpiryCartItems/{slotDate}", req -> {
            State.Cart c = cartFor(st, req, null);
            java.time.LocalDate day = OrderRoutes.parseDay(req.param("slotDate"));
            if (day == null) throw new StubServer.ApiError(400, "CHK-400", "slotDate must be a date");
            JsonObject view = CartRoutes.view(st, c, false);
            JsonArray keep = new JsonArray();
            for (JsonElement e : view.getAsJsonArray("cartItemsList")) {
                String end = State.str(e.getAsJsonObject(), "promoEndDate");
                java.time.LocalDate endDay = end == null ? null
                        : java.time.Instant.ofEpochMilli(Long.parseLong(end)).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
                if (endDay != null && endDay.isBefore(day)) keep.add(e);
            }
            view.add("cartItemsList", keep);
            return StubServer.Reply.json(view);
        });

        // HandleGetNonSnapItem: GET /checkout/nonSnapItems -> the cart lines that SNAP/EBT can't pay for
        s.route("GET", "/checkout/nonSnapItems", req -> StubServer.Reply.json(nonSnap(st, req, cartFor(st, req, null))));
        // HandleDeleteNonSnapItem: DELETE /checkout/{cartId}/item/{itemId} -> the line leaves the cart
        s.route("DELETE", "/checkout/{cartId}/item/{itemId}", req -> {
            State.Cart c = cartFor(st, req, req.param("cartId"));
            synchronized (st) {
                if (c.lines.remove(req.param("itemId")) == null) throw new StubServer.ApiError(404, "CHK-404", "Item not in the cart");
            }
            return StubServer.Reply.json(nonSnap(st, req, c));
        });

        // HandleCheckoutPlaceOrder: POST order service /orders/placeOrder (PlaceOrderRequest) -> PlaceOrderResponse
        s.route("POST", "/orders/placeOrder", req -> {
            JsonObject body = req.json();
            State.Account a = OrderRoutes.signedIn(st, req);
            State.Cart c = cartFor(st, req, State.str(body, "cartId"));
            synchronized (st) {
                if (c.lines.isEmpty()) throw new StubServer.ApiError(400, "ORD-EMPTY", "Your cart is empty.");
                String slotId = null;
                try {
                    slotId = body.getAsJsonObject("deliveryInfo").getAsJsonObject("slotInfo").get("slotId").getAsString();
                } catch (RuntimeException ignored) {
                    // reported below
                }
                if (slotId == null || !slotId.equals(c.reservedSlotId)) {
                    throw new StubServer.ApiError(400, "ORD-SLOT", "Please reserve a time slot before placing your order.");
                }
                if (!body.has("payments") || body.getAsJsonArray("payments").size() == 0) {
                    throw new StubServer.ApiError(400, "ORD-PAYMENT", "Please add a payment method.");
                }
                double min = State.num(st.obj("slots"), "minimumBasketSize", 0);
                if (subtotal(st, c) < min) {
                    throw new StubServer.ApiError(400, "ORD-MIN", String.format("Your order must be at least $%.2f.", min));
                }
                JsonObject slot = OrderRoutes.slotById(st, slotId);
                JsonObject summary = summary(st, a, c);
                String orderId = String.valueOf(st.nextOrderId.getAndIncrement());
                JsonObject order = new JsonObject();
                order.addProperty("orderId", orderId);
                order.addProperty("status", "CREATED");
                order.addProperty("storeId", c.storeId);
                order.addProperty("banner", State.str(st.store(c.storeId), "banner"));
                order.addProperty("serviceType", State.str(slot, "serviceType"));
                order.addProperty("deliveryType", State.str(slot, "deliveryType"));
                order.addProperty("total", summary.get("totalEstimatedPriceWithTax").getAsDouble());
                order.addProperty("versionNumber", 1);
                order.addProperty("slotId", slotId);
                order.addProperty("slotType", State.str(slot, "slotType"));
                order.addProperty("slotPlan", State.str(slot, "slotPlan"));
                for (String k : new String[]{"slotStartTS", "slotEndTS", "displayStartTS", "displayEndTS"}) order.add(k, slot.get(k));
                order.addProperty("storeTimeZone", State.str(st.store(c.storeId), "timeZone"));
                order.addProperty("createdTime", LocalDateTime.now().format(OrderRoutes.TS));
                order.addProperty("isEditable", true);
                order.addProperty("isErumsEnabled", true);
                order.addProperty("hasRestrictedItems", summary.get("hasRestrictedItems").getAsBoolean());
                order.add("customerInfo", customerInfo(a, c));
                order.add("address", residentialAddress(a));
                JsonArray items = new JsonArray();
                for (State.Line l : c.lines.values()) {
                    JsonObject it = new JsonObject();
                    it.addProperty("itemId", l.itemId);
                    it.addProperty("qty", l.qty);
                    items.add(it);
                }
                order.add("items", items);
                // The cards it is paid with, as the app sent them; the CVV is not kept.
                JsonArray payments = body.getAsJsonArray("payments").deepCopy();
                for (JsonElement p : payments) p.getAsJsonObject().remove("cvv");
                order.add("payments", payments);
                // The order service keeps the device-profiling session with the order for its fraud review.
                order.addProperty("deviceProfileSessionId", req.header("x-fds-id"));
                JsonArray orderItems = CartRoutes.view(st, c, false).getAsJsonArray("cartItemsList");
                a.orders.add(order);
                a.coaUsed += c.appliedCredit;
                st.carts.remove(c.id);
                if (a.cartId != null && a.cartId == c.id) a.cartId = null;
                a.reservedSlot = null;

                JsonObject placed = order.deepCopy();
                placed.remove("items");
                placed.add("orderItems", orderItems);
                placed.addProperty("id", orderId);
                placed.addProperty("estimatedTotal", order.get("total").getAsDouble());
                placed.addProperty("totalAmount", order.get("total").getAsDouble());
                // The last time the order can be edited: its slot's cutoff.
                placed.addProperty("displayOrderEditCutoffTS", State.str(slot, "slotExpiryTS"));
                JsonObject slotInfo = new JsonObject();
                for (String k : new String[]{"slotId", "slotType", "slotPlan", "displayStartTS", "displayEndTS", "slotExpiryTS", "deliveryCharge", "deliveryFeeWaived"}) {
                    slotInfo.add(k, slot.get(k));
                }
                slotInfo.addProperty("startTime", State.str(slot, "slotStartTS"));
                slotInfo.addProperty("endTime", State.str(slot, "slotEndTS"));
                JsonObject deliveryInfo = new JsonObject();
                deliveryInfo.add("slotInfo", slotInfo);
                placed.add("deliveryInfo", deliveryInfo);
                JsonObject out = new JsonObject();
                out.add("order", placed);
                out.add("orderSummary", summary);
                out.addProperty("ack", "0");
                return StubServer.Reply.json(out);
            }
        });
    }

    /** Registers the card the payment page took under the uuid the app asks for (customer guid + random number). */
    static void registerCard(State st, State.Account a, String uuid, java.util.Map<String, String> card) {
        String number = card.get("cardNumber");
        if (number == null || !number.replaceAll("\\D", "").matches("\\d{13,19}")) {
            throw new StubServer.ApiError(400, "PAY-400", "Please enter a valid card number.");
        }
        String digits = number.replaceAll("\\D", "");
        JsonObject pay = new JsonObject();
        pay.addProperty("uid", uuid);
        pay.addProperty("customerId", a.gid);
        pay.addProperty("tenderId", "T-" + uuid.substring(0, 8));
        pay.addProperty("token", "tok-" + uuid.substring(0, 8) + digits.substring(digits.length() - 4));
        pay.addProperty("type", "CREDIT_CARD");
        pay.addProperty("subType", digits.startsWith("4") ? "VISA" : digits.startsWith("5") ? "MASTERCARD" : "CARD");
        pay.addProperty("expiryDate", card.get("expiryDate"));
        pay.addProperty("cardHolderName", card.get("name"));
        pay.addProperty("billingZipCode", card.get("zip"));
        pay.addProperty("last4", digits.substring(digits.length() - 4));
        pay.addProperty("masked", "************" + digits.substring(digits.length() - 4));
        pay.addProperty("bin", digits.substring(0, 6));
        pay.addProperty("error", false);
        synchronized (st) {
            st.payments.values().removeIf(p -> a.gid.equals(State.str(p, "customerId")));
            st.payments.put(uuid, pay);
        }
    }

    /** The card form; it posts to {page}/card, and shows the error of a refused card above it. */
    private static StubServer.Reply paymentPage(String page, String guid, String prand, String token, String error) {
        return html((error == null ? "" : "<p class=\"error\">" + esc(error) + "</p>")
                + "<form method=\"post\" action=\"" + esc(page) + "/card\">"
                + "<input type=\"hidden\" name=\"guid\" value=\"" + esc(guid) + "\">"
                + "<input type=\"hidden\" name=\"prand\" value=\"" + esc(prand) + "\">"
                + "<input type=\"hidden\" name=\"token\" value=\"" + esc(token) + "\">"
                + "<p>Card number <input name=\"cardNumber\"></p><p>Expiry (MM/YY) <input name=\"expiryDate\"></p>"
                + "<p>Name on card <input name=\"name\"></p><p>Billing ZIP <input name=\"zip\"></p>"
                + "<button type=\"submit\">Save card</button> "
                + "<button type=\"button\" onclick=\"Android.postMessage('cancel')\">Cancel</button></form>");
    }

    private static StubServer.Reply html(String body) {
        return new StubServer.Reply(200, "<!DOCTYPE html><html><head><title>Payment</title></head><body>" + body
                + "</body></html>", "text/html");
    }

    private static String esc(String v) {
        return v == null ? "" : v.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static JsonObject nonSnap(State st, StubServer.Req req, State.Cart c) {
        State.Account a = OrderRoutes.signedIn(st, req);
        synchronized (st) {
            JsonArray items = new JsonArray();
            for (State.Line l : c.lines.values()) {
                JsonObject p = st.product(l.itemId);
                if (p.has("snap") && !p.get("snap").getAsBoolean()) {
                    JsonObject it = new JsonObject();
                    it.addProperty("itemId", l.itemId);
                    it.addProperty("name", State.str(p, "name"));
                    it.addProperty("quantity", l.qty);
                    it.addProperty("price", State.num(p, "price", 0));
                    it.addProperty("totalPrice", CartRoutes.round(State.num(p, "price", 0) * l.qty));
                    it.addProperty("imageUrl", State.image(p));
                    it.addProperty("upc", State.str(p, "upc"));
                    items.add(it);
                }
            }
            JsonObject o = new JsonObject();
            o.addProperty("cartId", String.valueOf(c.id));
            o.add("nonSnapCartItemsList", items);
            o.add("orderSummary", summary(st, a, c));
            return o;
        }
    }

    /** The signed-in customer's cart (or the one named, which must be theirs). */
    static State.Cart cartFor(State st, StubServer.Req req, String cartId) {
        State.Account a = OrderRoutes.signedIn(st, req);
        State.Cart c = cartId != null ? CartRoutes.cart(st, req, cartId) : st.cartOf(a);
        if (c == null) throw new StubServer.ApiError(404, "CHK-404", "No cart to check out");
        return c;
    }

    static double coaBalance(State.Account a) {
        return Math.max(0, a.coaBalance - a.coaUsed);
    }

    static double subtotal(State st, State.Cart c) {
        double t = 0;
        for (State.Line l : c.lines.values()) t += State.num(st.product(l.itemId), "price", 0) * l.qty;
        return CartRoutes.round(t);
    }

    /** Totals: items, delivery fee of the reserved slot (waived by a free-delivery code), promo codes, credit, tax. */
    static JsonObject summary(State st, State.Account a, State.Cart c) {
        JsonObject cart = CartRoutes.view(st, c, false).getAsJsonObject("summary");
        double subtotal = subtotal(st, c);
        JsonObject slot = OrderRoutes.slotById(st, c.reservedSlotId);
        double delivery = State.num(slot, "deliveryCharge", 0);
        double promoOff = 0;
        boolean freeDelivery = false;
        JsonArray promotions = new JsonArray();
        for (String code : c.promoCodes) {
            JsonObject p = CatalogRoutes.promo(st, code);
            double off = State.num(p, "dollarOff", 0);
            promoOff += off;
            freeDelivery |= p.has("freeDelivery") && p.get("freeDelivery").getAsBoolean();
            JsonObject pr = new JsonObject();
            pr.addProperty("code", code);
            pr.addProperty("canBeApplied", true);
            pr.addProperty("description", State.str(p, "title"));
            pr.addProperty("dollarOff", off);
            pr.addProperty("hasFreeDelivery", p.has("freeDelivery") && p.get("freeDelivery").getAsBoolean());
            pr.addProperty("discount", off);
            promotions.add(pr);
        }
        double serviceFee = State.num(st.obj("checkout"), "serviceFee", 0);
        double fee = freeDelivery ? 0 : delivery;
        double beforeTax = Math.max(0, subtotal - promoOff) + fee + serviceFee - c.appliedCredit;
        double tax = CartRoutes.round(Math.max(0, subtotal - promoOff) * State.num(st.obj("checkout"), "taxRate", 0));
        JsonObject o = new JsonObject();
        o.add("totalItemQuantity", cart.get("totalItemQuantity"));
        o.add("uniqueItemsCount", cart.get("itemCount"));
        o.add("totalBasePrice", cart.get("totalBasePrice"));
        o.add("estimatedClubCardSavings", cart.get("estimatedClubCardSavings"));
        o.add("totalCardSavings", cart.get("totalCardSavings"));
        o.add("hasRestrictedItems", cart.get("hasRestrictedItems"));
        // What the basket still lacks to reach the minimum (checkout shows a cart error while it is above 0).
        o.addProperty("qualifyingDollarValue", CartRoutes.round(Math.max(0, State.num(st.obj("slots"), "minimumBasketSize", 0) - subtotal)));
        o.addProperty("totalEstimatedPrice", CartRoutes.round(beforeTax));
        o.addProperty("totalEstimatedPriceWithTax", CartRoutes.round(beforeTax + tax));
        o.addProperty("transactionTotal", CartRoutes.round(beforeTax + tax));
        o.addProperty("appliedCoa", c.appliedCredit);
        o.addProperty("totalOfferSavings", CartRoutes.round(promoOff));
        o.addProperty("estimatedCouponSavings", CartRoutes.round(promoOff));
        // SNAP/EBT pays for the lines whose product is not marked "snap": false.
        double snapTotal = 0;
        for (State.Line l : c.lines.values()) {
            JsonObject p = st.product(l.itemId);
            if (!(p.has("snap") && !p.get("snap").getAsBoolean())) snapTotal += State.num(p, "price", 0) * l.qty;
        }
        snapTotal = CartRoutes.round(snapTotal);
        o.addProperty("actualTotalNonSnapItemsPrice", CartRoutes.round(subtotal - snapTotal));
        o.addProperty("totalNonSnapItemsPrice", CartRoutes.round(subtotal - snapTotal));
        o.addProperty("actualTotalSnapItemPrice", snapTotal);
        o.addProperty("totalSnapItemPrice", snapTotal);
        o.add("promotions", promotions);
        o.add("deliveryFee", fee(delivery, fee));
        o.add("serviceFee", fee(serviceFee, serviceFee));
        // The app shows one "taxes and fees" row from tax.total, its detail rows from tax.details.
        JsonArray details = new JsonArray();
        details.add(detail("Delivery fee", fee, fee < delivery ? delivery : null));
        details.add(detail("Service fee", serviceFee, null));
        details.add(detail("Estimated tax", tax, null));
        JsonObject t = new JsonObject();
        t.addProperty("total", CartRoutes.round(fee + serviceFee + tax));
        t.add("details", details);
        o.add("tax", t);
        return o;
    }

    private static JsonObject detail(String key, double value, Double previous) {
        JsonObject d = new JsonObject();
        d.addProperty("key", key);
        d.addProperty("value", value);
        d.addProperty("previous", previous);
        return d;
    }

    private static JsonObject fee(double actual, double current) {
        JsonObject f = new JsonObject();
        f.addProperty("actualFee", actual);
        f.addProperty("currentFee", current);
        f.addProperty("feeWaived", current == 0);
        return f;
    }

    /** The checkout's contact: the one the customer saved for the cart, else the profile's name and first phone. */
    private static JsonObject contact(State.Account a, State.Cart c) {
        JsonObject info = c.contact != null ? c.contact.deepCopy() : new JsonObject();
        if (c.contact == null) {
            JsonObject name = AuthRoutes.nameOf(a);
            info.addProperty("firstName", State.str(name, "firstName"));
            info.addProperty("lastName", State.str(name, "lastName"));
            try {
                info.addProperty("phoneNumber", a.profile.getAsJsonObject("profile").getAsJsonArray("phones")
                        .get(0).getAsJsonObject().get("number").getAsString());
            } catch (RuntimeException ignored) {
                // no phone on file: the app asks for one
            }
        }
        return info;
    }

    /** The customer's selected delivery address from the profile (the first on file when none is selected), or null. */
    private static JsonObject residentialAddress(State.Account a) {
        String selected = null;
        try {
            selected = State.str(a.profile.getAsJsonArray("selectedAddresses").get(0).getAsJsonObject(), "addressId");
        } catch (RuntimeException ignored) {
            // none selected: the first address is used
        }
        JsonObject pick = null;
        if (a.profile.has("addresses")) {
            for (JsonElement e : a.profile.getAsJsonArray("addresses")) {
                JsonObject ad = e.getAsJsonObject();
                if (pick == null || (selected != null && selected.equals(State.str(ad, "addressId")))) pick = ad;
            }
        }
        if (pick == null) return null;
        JsonObject out = new JsonObject();
        for (String k : new String[]{"address1", "address2", "city", "state", "zipCode"}) out.add(k, pick.get(k));
        return out;
    }

    /** The placed order's customer: the checkout's contact with the delivery address, in the order service's field names. */
    private static JsonObject customerInfo(State.Account a, State.Cart c) {
        JsonObject info = contact(a, c);
        JsonObject home = residentialAddress(a);
        JsonObject out = new JsonObject();
        out.addProperty("customerId", a.gid);
        out.add("firstName", info.get("firstName"));
        out.add("lastName", info.get("lastName"));
        out.add("contactNumber", info.get("phoneNumber"));
        if (home != null) {
            out.add("addressLine1", home.get("address1"));
            out.add("addressLine2", home.get("address2"));
            out.add("city", home.get("city"));
            out.add("state", home.get("state"));
            out.add("zipCode", home.get("zipCode"));
        }
        return out;
    }

    static JsonObject checkout(State st, StubServer.Req req, State.Cart c) {
        State.Account a = OrderRoutes.signedIn(st, req);
        synchronized (st) {
            JsonObject o = new JsonObject();
            o.addProperty("cartId", String.valueOf(c.id));
            o.addProperty("storeId", Integer.parseInt(c.storeId));
            o.addProperty("storeState", State.str(st.store(c.storeId), "state"));
            JsonObject slot = OrderRoutes.slotById(st, c.reservedSlotId);
            o.addProperty("serviceType", slot != null ? State.str(slot, "serviceType") : c.serviceType);
            o.addProperty("deliveryType", slot != null ? State.str(slot, "deliveryType") : c.deliveryType);
            o.addProperty("coaBalance", coaBalance(a));
            o.add("orderSummary", summary(st, a, c));
            JsonObject info = contact(a, c);
            info.add("residentialAddress", residentialAddress(a));
            o.add("orderDeliveryInformation", info);
            JsonObject store = st.store(c.storeId);
            JsonObject config = new JsonObject();
            config.addProperty("isSNAPEligible", store.has("snap") && store.get("snap").getAsBoolean());
            o.add("storeConfiguration", config);
            // The card the customer last entered on the payment page (none yet: an empty list).
            JsonArray payments = new JsonArray();
            for (JsonObject p : st.payments.values()) {
                if (a.gid.equals(State.str(p, "customerId"))) payments.add(p);
            }
            JsonObject prefs = new JsonObject();
            prefs.add("payments", payments);
            o.add("customerPreferences", prefs);
            JsonObject slots = new JsonObject();
            if (slot != null) {
                slot.addProperty("reservedByCurrentUser", true);
                slots.add("reservedSlot", slot);
            }
            o.add("slots", slots);
            o.addProperty("hasRestrictedItems", o.getAsJsonObject("orderSummary").get("hasRestrictedItems").getAsBoolean());
            int unavailable = 0;
            for (State.Line l : c.lines.values()) if (State.num(st.product(l.itemId), "inventory", 0) <= 0) unavailable++;
            o.addProperty("unAvailableItemsCount", unavailable);
            o.addProperty("isPaymentV2", true);
            o.addProperty("isTaxEnabled", true);
            o.addProperty("isWYSIWYGEnabled", false);
            o.addProperty("isPickupStore", "DUG".equals(State.str(slot, "serviceType")));
            o.addProperty("wheelChairEnable", false);
            o.addProperty("ack", "0");
            return o;
        }
    }
}
