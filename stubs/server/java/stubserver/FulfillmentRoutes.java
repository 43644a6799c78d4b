/*
 * Stand-in for the pickup-arrival services: the details of a pickup order (with the customer's
 * arrival status so far) and the arrival events the app sends (ETA shared, on the way, arrived,
 * store notified...), which move that status on.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.List;

final class FulfillmentRoutes {

    static final List<String> EVENTS = Arrays.asList("ETA-SHARED", "ON-THE-WAY", "ARRIVED", "STORE-NOTIFIED", "GEO-FENCE-BROKEN", "PICKED-UP");

    private FulfillmentRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleOSLMGetOrderDetails: POST /abs/api/v2/order/details {orderId, fulfilmentOrderId} -> DugArrivalResponse
        s.route("POST", "/api/v2/order/details", req -> {
            JsonObject body = req.json();
            String id = State.str(body, "orderId") != null ? State.str(body, "orderId") : State.str(body, "fulfilmentOrderId");
            JsonObject order = anyOrder(st, id);
            if (order == null) return StubServer.Reply.json(404, StubServer.errorBody(404, "OSLM-404", "Order not found: " + id));
            JsonObject o = new JsonObject();
            synchronized (st) {
                o.addProperty("customerArrivalStatus", order.has("arrivalStatus") ? order.get("arrivalStatus").getAsString() : "READY");
                if (order.has("eta")) o.add("eta", order.get("eta"));
            }
            o.addProperty("dugExperience", "ABS");
            o.addProperty("taskId", "TASK-" + id);
            JsonObject slotInfo = new JsonObject();
            slotInfo.addProperty("slotId", State.str(order, "slotId"));
            slotInfo.addProperty("slotType", State.str(order, "slotType"));
            slotInfo.addProperty("deliveryDate", State.str(order, "slotStartTS") == null ? null : State.str(order, "slotStartTS").substring(0, 10));
            slotInfo.addProperty("startTime", State.str(order, "slotStartTS"));
            slotInfo.addProperty("endTime", State.str(order, "slotEndTS"));
            slotInfo.addProperty("timeZone", State.str(order, "storeTimeZone"));
            JsonObject deliveryInfo = new JsonObject();
            deliveryInfo.addProperty("deliverySubType", State.str(order, "deliveryType"));
            deliveryInfo.add("slotInfo", slotInfo);
            JsonObject total = new JsonObject();
            total.addProperty("amount", State.num(order, "total", 0));
            JsonObject details = new JsonObject();
            details.addProperty("orderId", id);
            details.addProperty("orderCreateDate", State.str(order, "createdTime"));
            details.add("deliveryInfo", deliveryInfo);
            details.add("orderTotal", total);
            o.add("orderDetails", details);
            JsonObject store = st.store(State.str(order, "storeId"));
            // StoreDetails {storeId, store}: lat / lng as strings, lastPickupHour "HH:mm" (the end of
            // the store's last slot window, or of the order's own window when that ends later)
            JsonObject sd = new JsonObject();
            sd.addProperty("storeId", State.str(store, "storeId"));
            JsonObject where = new JsonObject();
            where.addProperty("addressLine1", State.str(store, "address"));
            where.addProperty("city", State.str(store, "city"));
            where.addProperty("state", State.str(store, "state"));
            where.addProperty("zip", State.str(store, "zipCode"));
            where.addProperty("phone", State.str(store, "phone"));
            where.addProperty("lat", String.valueOf(State.num(store, "latitude", 0)));
            where.addProperty("lng", String.valueOf(State.num(store, "longitude", 0)));
            where.addProperty("lastPickupHour", lastPickupHour(st, order));
            sd.add("store", where);
            o.add("storeDetails", sd);
            return StubServer.Reply.json(o);
        });

        // HandleOSLMUpdateOrderStatus: POST /arrival/api/v1/event/mobileevents DugArrivalStatusUpdateRequest
        s.route("POST", "/arrival/api/v1/event/mobileevents", req -> {
            JsonObject body = req.json();
            // an update may name its own event in data (ARRIVED with data.event STORE-NOTIFIED): that one counts
            JsonObject data = body.has("data") && body.get("data").isJsonObject() ? body.getAsJsonObject("data") : null;
            String event = data != null && State.str(data, "event") != null ? State.str(data, "event") : State.str(body, "event");
            String id = State.str(body, "orderNumber") != null ? State.str(body, "orderNumber") : State.str(body, "ffoOrderNumber");
            JsonObject order = anyOrder(st, id);
            JsonArray errors = new JsonArray();
            if (event == null || !EVENTS.contains(event)) errors.add("Unknown event " + event);
            if (order == null) errors.add("Unknown order " + id);
            JsonObject o = new JsonObject();
            if (errors.size() > 0) {
                o.addProperty("hasErrors", true);
                o.add("mobileEventErrors", errors);
                o.addProperty("errorCode", "OSLM-400");
                o.addProperty("errorMessage", errors.get(0).getAsString());
                return StubServer.Reply.json(400, o);
            }
            synchronized (st) {
                order.addProperty("arrivalStatus", event);
                if (data != null && data.has("eta")) order.add("eta", data.get("eta"));
                if ("PICKED-UP".equals(event)) order.addProperty("status", "PICKED-UP");
            }
            o.addProperty("hasErrors", false);
            o.add("mobileEventErrors", new JsonArray());
            return StubServer.Reply.json(o);
        });
    }

    /** The latest end of the pickup slot windows and of the order's own window, "HH:mm". */
    static String lastPickupHour(State st, JsonObject order) {
        String last = State.str(order, "slotEndTS") == null ? null : State.str(order, "slotEndTS").substring(11, 16);
        for (JsonElement w : st.obj("slots").getAsJsonArray("windows")) {
            String end = State.str(w.getAsJsonObject(), "end");
            if (end != null && (last == null || end.compareTo(last) > 0)) last = end;
        }
        return last;
    }

    /** An order of any account, by id. */
    static JsonObject anyOrder(State st, String id) {
        if (id == null) return null;
        for (State.Account a : st.accounts()) {
            JsonObject o = OrderRoutes.findOrder(a, id);
            if (o != null) return o;
        }
        return null;
    }
}
