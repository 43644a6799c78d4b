/*
 * Stand-in for the order and slot services: delivery / pickup slots per store and day (built from
 * the windows in data.json, less the bookings held), next available slots, booking a slot (it is
 * taken: its capacity drops), the reservation shown on home, the order summary (current and past
 * orders), the latest order status and cancelling an order.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

final class OrderRoutes {

    static final DateTimeFormatter TS = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");
    static final DateTimeFormatter DAY_KEY = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    static final DateTimeFormatter ID_DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private OrderRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandlePrebookGetAvailableSlotsByDate / HandlePromisePrebookGetAvailableSlotsByDate -> Slots
        s.route("GET", "/slots/availableSlots/{storeId}", req -> StubServer.Reply.json(slotsByDate(st, req, req.param("storeId"))));
        s.route("GET", "/slots/availableSlots", req -> StubServer.Reply.json(slotsByDate(st, req, req.q("storeId"))));
        s.route("GET", "/checkout/slots", req -> StubServer.Reply.json(slotsByDate(st, req, req.q("storeId"))));
        // HandleGetAvailabilityForecastByDate / HandlePromiseSlotsAvailabilityForecast -> AvailabilityForecast
        s.route("GET", "/slots/availabilityForecast", req -> {
            JsonObject o = slotsByDate(st, req, req.q("storeId"));
            o.remove("reservedSlot");
            // the forecast holds every day in one map (the app reads the first entry only)
            JsonArray all = new JsonArray();
            all.add(o.get("availableSlotsMap"));
            o.add("availableSlots", all);
            o.addProperty("isPickupStore", StoreRoutes.flag(st.store(req.q("storeId")), "dug"));
            o.addProperty("isPromisePlatform", false);
            return StubServer.Reply.json(o);
        });

        // HandleGetNextAvailableSlots / HandlePromiseGetNextAvailableSlots -> NextAvailableSlotsResponse
        s.route("GET", "/firstSlots/{storeId}", req -> {
            String storeId = req.param("storeId");
            requireStore(st, storeId);
            JsonArray first = new JsonArray();
            for (String type : new String[]{"DELIVERY", "DUG"}) {
                List<JsonObject> open = openSlots(st, storeId, type, LocalDate.now(), days(st), null);
                if (!open.isEmpty()) first.add(open.get(0));
            }
            JsonObject o = new JsonObject();
            o.add("availableSlots", first);
            return StubServer.Reply.json(o);
        });

        // HandleGetReservedSlot / HandlePromiseReservationDetails -> SlotDetails ({} when none)
        s.route("GET", "/slots/reservationDetails/{storeId}", req -> {
            State.Account a = req.account(st);
            JsonObject slot = a == null ? null : a.reservedSlot;
            if (slot == null || !req.param("storeId").equals(State.str(slot, "storeId"))) {
                return StubServer.Reply.json(new JsonObject());
            }
            return StubServer.Reply.json(slot);
        });

        // HandlePrebookReserveSlot / HandlePromiseBookSlot: POST /slots/book/{slotId} -> SlotReservedResponse
        s.route("POST", "/slots/book/{slotId}", req -> {
            JsonObject body = req.body == null || req.body.isEmpty() ? new JsonObject() : req.json();
            State.Account a = req.account(st);
            JsonObject slot = book(st, a, req.param("slotId"), State.str(body, "cartId"));
            JsonObject reservation = new JsonObject();
            reservation.addProperty("slotId", State.str(slot, "slotId"));
            reservation.addProperty("storeId", State.str(slot, "storeId"));
            reservation.addProperty("cartId", State.str(body, "cartId"));
            reservation.addProperty("expiryTime", State.str(slot, "expiryTime"));
            JsonObject o = new JsonObject();
            o.add("slot", slot);
            o.add("reservation", reservation);
            return StubServer.Reply.json(o);
        });

        // HandleGetOrderHistory: order service V2 /orders/summary -> OrderHistoryResponse
        s.route("GET", "/orders/summary", req -> {
            State.Account a = signedIn(st, req);
            JsonArray current = new JsonArray(), past = new JsonArray();
            synchronized (st) {
                for (JsonObject o : a.orders) {
                    String status = State.str(o, "status");
                    if ("CANCELLED".equals(status) || "DELIVERED".equals(status) || "PICKED-UP".equals(status)) past.add(o);
                    else current.add(o);
                }
            }
            JsonObject out = new JsonObject();
            out.addProperty("orderCount", current.size() + past.size());
            out.add("currentOrders", current);
            out.add("pastOrders", past);
            out.addProperty("ack", "0");
            return StubServer.Reply.json(out);
        });

        // HandleGetOrderLatestStatus: /order/lateststatus/{orderId} -> OrderStatusDetails
        s.route("GET", "/order/lateststatus/{orderId}", req -> StubServer.Reply.json(status(st, req, req.param("orderId"))));
        // HandleGetLastCustomerEvent: /customer/{cid}[/order/{oid}]/channel/mobile -> OrderStatusDetails
        s.route("GET", "/customer/{cid}/order/{orderId}/channel/mobile", req -> StubServer.Reply.json(status(st, req, req.param("orderId"))));
        s.route("GET", "/customer/{cid}/channel/mobile", req -> {
            State.Account a = st.accountByGid(req.param("cid"));
            if (a == null) throw new StubServer.ApiError(404, "OSS-404", "Customer not found");
            synchronized (st) {
                for (int i = a.orders.size() - 1; i >= 0; i--) {
                    String orderStatus = State.str(a.orders.get(i), "status");
                    if (!"CANCELLED".equals(orderStatus)) return StubServer.Reply.json(status(st, req, State.str(a.orders.get(i), "orderId")));
                }
            }
            JsonObject none = new JsonObject();
            none.addProperty("activeOrder", false);
            return StubServer.Reply.json(none);
        });

        // HandleERumsCancelOrder: DELETE order service /orders/{orderId} (store in the path or query)
        StubServer.Handler cancel = req -> {
            State.Account a = signedIn(st, req);
            JsonObject order = findOrder(a, req.param("orderId"));
            if (order == null) throw new StubServer.ApiError(404, "ORD-404", "Order not found");
            synchronized (st) {
                if (!"CREATED".equals(State.str(order, "status"))) {
                    throw new StubServer.ApiError(409, "ORD-409", "This order can no longer be cancelled.");
                }
                order.addProperty("status", "CANCELLED");
                order.addProperty("isEditable", false);
                release(st, State.str(order, "slotId"));
            }
            JsonObject o = new JsonObject();
            o.addProperty("orderId", Integer.parseInt(State.str(order, "orderId")));
            o.addProperty("message", "Order " + State.str(order, "orderId") + " has been cancelled.");
            o.addProperty("status", "CANCELLED");
            o.addProperty("ack", "0");
            return StubServer.Reply.json(o);
        };
        // HandleGetReScheduleOrderInfo: GET /orders/{storeId}/{orderId}/edits -> RescheduleOrderDetails
        s.route("GET", "/orders/{storeId}/{orderId}/edits", req -> {
            State.Account a = signedIn(st, req);
            JsonObject order = findOrder(a, req.param("orderId"));
            if (order == null) throw new StubServer.ApiError(404, "ORD-404", "Order not found");
            requireLinkOpen(st, order);
            return StubServer.Reply.json(rescheduleView(st, order));
        });

        // HandleOrderGetAvailableSlotsByDate: GET /orders/{storeId}/{orderId}/slots -> Slots (the order's own slot counts as free)
        s.route("GET", "/orders/{storeId}/{orderId}/slots", req -> {
            State.Account a = signedIn(st, req);
            JsonObject order = findOrder(a, req.param("orderId"));
            if (order == null) throw new StubServer.ApiError(404, "ORD-404", "Order not found");
            JsonObject out = slotsByDate(st, req, State.str(order, "storeId"));
            JsonObject own = slotById(st, State.str(order, "slotId"));
            if (own != null) out.add("reservedSlot", own);
            return StubServer.Reply.json(out);
        });

        // HandleOrderReserveSlot: POST /orders/{storeId}/{orderId}/reserve {deliveryType, slotId} -> Slots
        // HandleConfirmReScheduleOrder: POST /orders/reschedule/{orderId}/{slotId} -> RescheduleOrderDetails
        s.route("POST", "/orders/{storeId}/{orderId}/reserve", req -> {
            State.Account a = signedIn(st, req);
            JsonObject order = findOrder(a, req.param("orderId"));
            if (order == null) throw new StubServer.ApiError(404, "ORD-404", "Order not found");
            JsonObject slot = moveOrder(st, order, State.str(req.json(), "slotId"));
            JsonObject out = new JsonObject();
            out.add("reservedSlot", slot);
            out.add("availableSlots", new JsonArray());
            out.add("orderSummary", rescheduleView(st, order).get("orderSummary"));
            return StubServer.Reply.json(out);
        });
        s.route("POST", "/orders/reschedule/{orderId}/{slotId}", req -> {
            State.Account a = signedIn(st, req);
            JsonObject order = findOrder(a, req.param("orderId"));
            if (order == null) throw new StubServer.ApiError(404, "ORD-404", "Order not found");
            requireLinkOpen(st, order);
            moveOrder(st, order, req.param("slotId"));
            return StubServer.Reply.json(rescheduleView(st, order));
        });

        s.route("DELETE", "/orders/{orderId}", cancel);
    }

    /** Moves an open order to another slot of its store: the new slot is taken, the old one freed. */
    static JsonObject moveOrder(State st, JsonObject order, String slotId) {
        JsonObject slot = slotById(st, slotId);
        if (slot == null || !State.str(order, "storeId").equals(State.str(slot, "storeId"))) {
            throw new StubServer.ApiError(400, "SLOT-400", "Unknown slot for this store: " + slotId);
        }
        synchronized (st) {
            if (!"CREATED".equals(State.str(order, "status"))) throw new StubServer.ApiError(409, "ORD-409", "This order can no longer be changed.");
            if (!slotId.equals(State.str(order, "slotId"))) {
                if (slot.get("maxDeliveries").getAsInt() <= 0) {
                    throw new StubServer.ApiError(409, "SLOT-409", "This time slot is no longer available. Please choose another.");
                }
                release(st, State.str(order, "slotId"));
                st.slotBookings.merge(slotId, 1, Integer::sum);
            }
            order.addProperty("slotId", slotId);
            for (String k : new String[]{"slotStartTS", "slotEndTS", "displayStartTS", "displayEndTS", "slotType", "slotPlan"}) order.add(k, slot.get(k));
            order.addProperty("versionNumber", (int) State.num(order, "versionNumber", 1) + 1);
            return slotById(st, slotId);
        }
    }

    /**
     * A reschedule link holds while its order is open and the order's slot has not begun; after
     * that the order service answers OSMS-ORDERSERVICE-304 (expired link).
     */
    static void requireLinkOpen(State st, JsonObject order) {
        synchronized (st) {
            String start = State.str(order, "slotStartTS");
            boolean begun = start != null && !LocalDateTime.parse(start, TS).isAfter(LocalDateTime.now());
            if (!"CREATED".equals(State.str(order, "status")) || begun) {
                throw new StubServer.ApiError(410, "OSMS-ORDERSERVICE-304", "This reschedule link has expired.");
            }
        }
    }

    private static JsonObject rescheduleView(State st, JsonObject order) {
        JsonObject o = order.deepCopy();
        o.remove("items");
        o.addProperty("id", State.str(order, "orderId"));
        o.add("customerInfo", customerInfo(owner(st, order), order));
        o.addProperty("estimatedTotal", State.num(order, "total", 0));
        o.addProperty("totalAmount", State.num(order, "total", 0));
        JsonObject slot = slotById(st, State.str(order, "slotId"));
        JsonObject slotInfo = new JsonObject();
        for (String k : new String[]{"slotId", "slotType", "slotPlan", "displayStartTS", "displayEndTS"}) slotInfo.add(k, order.get(k));
        slotInfo.addProperty("startTime", State.str(order, "slotStartTS"));
        slotInfo.addProperty("endTime", State.str(order, "slotEndTS"));
        if (slot != null) slotInfo.add("deliveryCharge", slot.get("deliveryCharge"));
        JsonObject deliveryInfo = new JsonObject();
        deliveryInfo.add("slotInfo", slotInfo);
        o.add("deliveryInfo", deliveryInfo);
        JsonObject summary = new JsonObject();
        summary.addProperty("totalEstimatedPrice", State.num(order, "total", 0));
        summary.addProperty("totalEstimatedPriceWithTax", State.num(order, "total", 0));
        JsonObject out = new JsonObject();
        out.add("order", o);
        out.add("orderSummary", summary);
        out.addProperty("isWYSIWYGEnabled", false);
        return out;
    }

    /** The account that placed the order. */
    static State.Account owner(State st, JsonObject order) {
        for (State.Account a : st.accounts()) if (findOrder(a, State.str(order, "orderId")) == order) return a;
        return null;
    }

    /**
     * The order's customer as the order service keeps it (CustomerInfo): the account's name and
     * e-mail, the contact phone (the one set on the order while editing it, else the profile's
     * first phone) and the order's delivery address (data.json's address1 / address2 as addressLine1 / 2).
     */
    static JsonObject customerInfo(State.Account a, JsonObject order) {
        JsonObject c = new JsonObject();
        JsonObject set = order.getAsJsonObject("customerInfo");
        String phone = State.str(set, "phoneNumber");
        if (a != null) {
            JsonObject inner = a.profile.getAsJsonObject("profile");
            JsonObject name = inner.getAsJsonObject("personalInfo").getAsJsonObject("name");
            c.addProperty("customerId", a.gid);
            c.addProperty("firstName", State.str(name, "firstName"));
            c.addProperty("lastName", State.str(name, "lastName"));
            c.addProperty("email", a.email);
            JsonArray phones = inner.getAsJsonArray("phones");
            if (phone == null && phones != null && phones.size() > 0) phone = State.str(phones.get(0).getAsJsonObject(), "number");
        }
        c.addProperty("contactNumber", phone);
        JsonObject address = order.has("address") && order.get("address").isJsonObject() ? order.getAsJsonObject("address") : null;
        if (address != null) {
            c.add("addressLine1", address.get("address1"));
            c.add("addressLine2", address.get("address2"));
            for (String k : new String[]{"city", "state", "zipCode"}) c.add(k, address.get(k));
        }
        return c;
    }

    static State.Account signedIn(State st, StubServer.Req req) {
        State.Account a = req.account(st);
        if (a == null) throw new StubServer.ApiError(401, "401", "Sign in required");
        return a;
    }

    static void requireStore(State st, String storeId) {
        if (st.store(storeId) == null) throw new StubServer.ApiError(404, "STORE-404", "Unknown store " + storeId);
    }

    static int days(State st) {
        return (int) State.num(st.obj("slots"), "days", 7);
    }

    private static JsonObject slotsByDate(State st, StubServer.Req req, String storeId) {
        if (storeId == null || storeId.isEmpty()) {
            State.Account a = req.account(st);
            State.Cart c = st.cartOf(a);
            storeId = c == null ? null : c.storeId;
        }
        requireStore(st, storeId);
        String type = req.q("serviceType") == null ? "DELIVERY" : req.q("serviceType").toUpperCase();
        if (type.equals("PICKUP") || type.equals("DRIVEUP")) type = "DUG";
        LocalDate from = LocalDate.now();
        if (req.q("slotDate") != null && !req.q("slotDate").isEmpty()) {
            from = parseDay(req.q("slotDate"));
            if (from == null) throw new StubServer.ApiError(400, "SLOT-400", "slotDate must be yyyy-MM-dd or MM/dd/yyyy");
        }
        JsonArray days = new JsonArray();
        JsonObject map = new JsonObject();
        LocalDate end = LocalDate.now().plusDays(days(st));
        if (req.q("slotDays") != null && !req.q("slotDays").isEmpty()) {
            LocalDate asked = from.plusDays(CatalogRoutes.intParam(req.q("slotDays"), days(st)));
            if (asked.isBefore(end)) end = asked;
        }
        for (LocalDate d = from; d.isBefore(end); d = d.plusDays(1)) {
            List<JsonObject> open = openSlots(st, storeId, type, d, 1, req.q("slotPlan"));
            JsonObject day = new JsonObject();
            JsonArray arr = new JsonArray();
            open.forEach(arr::add);
            day.add("slots", arr);
            JsonObject avail = new JsonObject();
            for (String[] w : new String[][]{{"1hr", "ONEHR"}, {"2hr", "TWOHR"}, {"4hr", "FOURHR"}}) {
                boolean any = false;
                for (JsonObject sl : open) any |= w[1].equals(State.str(sl, "slotType"));
                avail.addProperty(w[0], any);
            }
            day.add("slotAvailability", avail);
            day.add("attendedSlotAvailability", avail.deepCopy());
            day.add("unattendedSlotAvailability", avail.deepCopy());
            LocalTime last = LocalTime.MIN;
            for (JsonElement w : st.obj("slots").getAsJsonArray("windows")) {
                LocalTime e = LocalTime.parse(w.getAsJsonObject().get("end").getAsString());
                if (e.isAfter(last)) last = e;
            }
            day.addProperty("lastPickupTime", d.atTime(last).format(TS));
            day.addProperty("displayLastPickupTime", d.atTime(last).format(TS));
            JsonObject entry = new JsonObject();
            entry.add(d.format(DAY_KEY), day);
            days.add(entry);
            map.add(d.format(DAY_KEY), day);
        }
        JsonObject out = new JsonObject();
        out.add("availableSlots", days);
        out.add("availableSlotsMap", map);
        State.Account a = req.account(st);
        if (a != null && a.reservedSlot != null) out.add("reservedSlot", a.reservedSlot);
        // A cart line whose deal ends before the last day offered loses it on a later slot.
        boolean expiring = false;
        State.Cart cart = st.cartOf(a);
        if (cart != null) {
            for (State.Line l : cart.lines.values()) {
                String promoEnd = State.str(st.product(l.itemId), "promoEndDate");
                expiring |= promoEnd != null && parseDay(promoEnd).isBefore(end.minusDays(1));
            }
        }
        out.addProperty("hasItemsWithPromoExpiry", expiring);
        out.addProperty("ack", "0");
        return out;
    }

    static LocalDate parseDay(String s) {
        try {
            return LocalDate.parse(s.length() > 10 ? s.substring(0, 10) : s);
        } catch (DateTimeParseException e) {
            try {
                return LocalDate.parse(s, DAY_KEY);
            } catch (DateTimeParseException e2) {
                return null;
            }
        }
    }

    /** The open slots of a store from a day on, for n days, earliest first. */
    static List<JsonObject> openSlots(State st, String storeId, String type, LocalDate from, int n, String plan) {
        List<JsonObject> out = new ArrayList<>();
        LocalDateTime now = LocalDateTime.now();
        for (int i = 0; i < n; i++) {
            LocalDate d = from.plusDays(i);
            for (JsonElement w : st.obj("slots").getAsJsonArray("windows")) {
                JsonObject slot = slot(st, storeId, type, d, w.getAsJsonObject());
                if (plan != null && !plan.isEmpty() && !plan.equalsIgnoreCase(State.str(slot, "slotPlan"))) continue;
                if (LocalDateTime.parse(State.str(slot, "slotStartTS"), TS).isBefore(now)) continue;
                if (slot.get("maxDeliveries").getAsInt() <= 0) continue;
                out.add(slot);
            }
        }
        return out;
    }

    /** A slot as the app's SlotDetails; maxDeliveries is what is left after bookings. */
    static JsonObject slot(State st, String storeId, String type, LocalDate d, JsonObject w) {
        LocalTime start = LocalTime.parse(w.get("start").getAsString());
        LocalTime end = LocalTime.parse(w.get("end").getAsString());
        String id = storeId + "-" + d.format(ID_DAY) + "-" + start.toString().replace(":", "") + "-" + type;
        int cap = w.has("capacity") ? w.get("capacity").getAsInt() : 1;
        int taken;
        synchronized (st) {
            taken = st.slotBookings.getOrDefault(id, 0);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("slotId", id);
        o.addProperty("storeId", storeId);
        o.addProperty("dayOfWeek", d.getDayOfWeek().toString());
        o.addProperty("slotStartTS", d.atTime(start).format(TS));
        o.addProperty("slotEndTS", d.atTime(end).format(TS));
        o.addProperty("displayStartTS", d.atTime(start).format(TS));
        o.addProperty("displayEndTS", d.atTime(end).format(TS));
        o.addProperty("slotExpiryTS", d.atTime(start).minusHours(2).format(TS));
        o.addProperty("slotType", w.has("slotType") ? w.get("slotType").getAsString() : "TWOHR");
        o.addProperty("slotPlan", w.has("slotPlan") ? w.get("slotPlan").getAsString() : "STANDARD");
        o.addProperty("serviceType", type.equals("DUG") ? "DUG" : "Delivery");
        o.addProperty("deliveryType", type.equals("DUG") ? "DUG" : "ATTENDED");
        o.addProperty("maxDeliveries", cap - taken);
        double charge = type.equals("DUG") ? 0 : State.num(w, "deliveryCharge", 0);
        o.addProperty("deliveryCharge", charge);
        o.addProperty("reducedDeliveryCharge", charge);
        o.addProperty("deliveryFeeWaived", charge == 0);
        o.addProperty("minimumBasketSize", (int) State.num(st.obj("slots"), "minimumBasketSize", 30));
        o.addProperty("alertBasketSize", (int) State.num(st.obj("slots"), "alertBasketSize", 50));
        return o;
    }

    /** The slot named by an id built in slot(), or null. */
    static JsonObject slotById(State st, String slotId) {
        if (slotId == null) return null;
        String[] p = slotId.split("-");
        if (p.length != 4 || st.store(p[0]) == null) return null;
        LocalDate d;
        try {
            d = LocalDate.parse(p[1], ID_DAY);
        } catch (DateTimeParseException e) {
            return null;
        }
        for (JsonElement w : st.obj("slots").getAsJsonArray("windows")) {
            JsonObject slot = slot(st, p[0], p[3], d, w.getAsJsonObject());
            if (slotId.equals(State.str(slot, "slotId"))) return slot;
        }
        return null;
    }

    /**
     * Books a slot for the signed-in account (or the guest cart): the slot's capacity drops by one
     * and a slot held before is released.
     */
    static JsonObject book(State st, State.Account a, String slotId, String cartId) {
        JsonObject slot = slotById(st, slotId);
        if (slot == null) throw new StubServer.ApiError(404, "SLOT-404", "Unknown slot " + slotId);
        synchronized (st) {
            State.Cart cart = null;
            if (cartId != null) {
                try {
                    cart = st.carts.get(Integer.parseInt(cartId));
                } catch (NumberFormatException ignored) {
                    // reported below
                }
                // a signed-in shopper books for the account (its cart, if any) whatever cart id the app holds
                if (cart == null && a != null) cart = st.cartOf(a);
                else if (cart == null) throw new StubServer.ApiError(404, "CART-404", "Unknown cart " + cartId);
            } else if (a != null) {
                cart = st.cartOf(a);
            }
            String held = a != null && a.reservedSlot != null ? State.str(a.reservedSlot, "slotId")
                    : cart != null ? cart.reservedSlotId : null;
            if (!slotId.equals(held)) {
                if (slot.get("maxDeliveries").getAsInt() <= 0) {
                    throw new StubServer.ApiError(409, "SLOT-409", "This time slot is no longer available. Please choose another.");
                }
                release(st, held);
                st.slotBookings.merge(slotId, 1, Integer::sum);
            }
            slot = slotById(st, slotId);
            slot.addProperty("reservedByCurrentUser", true);
            slot.addProperty("expiryTime", LocalDateTime.now().plusHours(2).format(TS));
            if (a != null) a.reservedSlot = slot;
            if (cart != null) cart.reservedSlotId = slotId;
            return slot;
        }
    }

    static void release(State st, String slotId) {
        if (slotId == null) return;
        synchronized (st) {
            st.slotBookings.computeIfPresent(slotId, (k, v) -> v <= 1 ? null : v - 1);
        }
    }

    static JsonObject findOrder(State.Account a, String orderId) {
        if (a == null || orderId == null) return null;
        for (JsonObject o : a.orders) if (orderId.equals(State.str(o, "orderId"))) return o;
        return null;
    }

    private static JsonObject status(State st, StubServer.Req req, String orderId) {
        JsonObject order = null;
        State.Account owner = null;
        for (State.Account a : st.accounts()) {
            JsonObject o = findOrder(a, orderId);
            if (o != null) {
                order = o;
                owner = a;
            }
        }
        if (order == null) throw new StubServer.ApiError(404, "OSS-404", "Order not found: " + orderId);
        String status = State.str(order, "status");
        // a pickup order is ready (the app's on-the-way event) once its pickup window has begun
        String start = State.str(order, "slotStartTS");
        if ("CREATED".equals(status) && "DUG".equals(State.str(order, "serviceType"))
                && start != null && !LocalDateTime.parse(start, TS).isAfter(LocalDateTime.now())) status = "DELIVERY-ON-THE-WAY";
        JsonObject store = st.store(State.str(order, "storeId"));
        JsonObject o = new JsonObject();
        o.addProperty("storeNumber", State.str(order, "storeId"));
        o.addProperty("orderNumber", orderId);
        o.addProperty("fulfillmentOrderNumber", orderId);
        o.addProperty("isDUGArrivalEnabled", store != null && store.has("dugArrival") && store.get("dugArrival").getAsBoolean()
                && "DUG".equals(State.str(order, "serviceType")));
        o.addProperty("phone", State.str(store, "phone"));
        o.addProperty("deliveryType", State.str(order, "deliveryType"));
        o.addProperty("serviceType", State.str(order, "serviceType"));
        o.addProperty("banner", State.str(order, "banner"));
        o.addProperty("activeOrder", !"CANCELLED".equals(status) && !"DELIVERED".equals(status) && !"PICKED-UP".equals(status));
        o.addProperty("orderEdit", order.has("isEditable") && order.get("isEditable").getAsBoolean());
        o.addProperty("isError", false);
        // the app's Event enum knows these order events; other statuses (CANCELLED) carry none
        o.addProperty("event", java.util.Arrays.asList("CREATED", "CREATED-AFTER-CUTOFF", "DELIVERY-ON-THE-WAY", "DELIVERED",
                "BEHIND-SCHEDULE", "DELIVERY-MISSED", "PENDING-RESCHEDULE", "PICKED-UP").contains(status) ? status : null);
        JsonArray msg = new JsonArray();
        msg.add("Order " + orderId + ": " + status);
        o.add("message", msg);
        o.addProperty("isSnapV2", false);
        return o;
    }
}
