/*
 * Stand-in for the delivery-subscription services: the plans, the customer's subscription
 * (trial / active / pending cancellation), signing up or reinstating, cancelling with a reason,
 * the enrollment details of a plan, the cancel reasons and the customer's saved cards.
 * The subscription is kept on the account in memory.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

final class SubscriptionRoutes {

    private SubscriptionRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleDeliverySubscriptionPlans: GET /subscription/plans -> {"Data": {returningCustomer, subscriptions}}
        s.route("GET", "/subscription/plans", req -> {
            State.Account a = req.account(st);
            JsonArray plans = new JsonArray();
            for (JsonElement e : st.arr("deliveryPlans")) {
                JsonObject p = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "code", "version", "caption", "planName", "description", "pricingDetailLine1", "pricingDetailLine2", "favorite"}) {
                    if (p.has(k)) o.add(k, p.get(k));
                }
                o.addProperty("pricingDetail", State.str(p, "pricingDetailLine1"));
                o.addProperty("image", State.abs(State.str(p, "image")));
                o.addProperty("selected", a != null && a.deliverySubscription != null
                        && State.str(p, "code").equals(State.str(a.deliverySubscription, "subscriptionCode")));
                plans.add(o);
            }
            JsonObject data = new JsonObject();
            data.addProperty("returningCustomer", a != null && a.deliverySubscription != null);
            data.add("subscriptions", plans);
            JsonObject o = new JsonObject();
            o.add("Data", data);
            return StubServer.Reply.json(o);
        });

        // HandleDeliverySubscriptionCancelReasons: GET /subscription/admin/cancel/reasons
        s.route("GET", "/subscription/admin/cancel/reasons", req -> {
            JsonArray list = new JsonArray();
            int i = 1;
            for (JsonElement e : st.arr("subscriptionCancelReasons")) {
                JsonObject r = new JsonObject();
                r.addProperty("ID", i++);
                r.addProperty("Reason", e.getAsString());
                r.addProperty("adminOnly", false);
                list.add(r);
            }
            JsonObject o = new JsonObject();
            o.addProperty("ack", 0);
            o.add("Data", list);
            return StubServer.Reply.json(o);
        });

        // HandleDeliverySubscriptionDetails: GET /customers/{gid}/preferences/deliverySubscriptions -> SubscriptionsDetails
        s.route("GET", "/customers/{cid}/preferences/deliverySubscriptions", req -> {
            State.Account a = AccountRoutes.owner(st, req);
            JsonObject o = new JsonObject();
            o.addProperty("aggregateId", a.gid);
            o.addProperty("aggregateType", "CUSTOMER");
            JsonArray prefs = new JsonArray();
            synchronized (st) {
                JsonObject sub = a.deliverySubscription;
                o.addProperty("aggregateRevision", sub == null ? 0 : sub.get("version").getAsInt());
                if (sub != null) prefs.add(preference(st, sub));
            }
            o.add("preferences", prefs);
            return StubServer.Reply.json(o);
        });

        // HandleCreateOrReinstateSubscription: POST /subscription/user/mobile/{activationType}/{gid} CreateSubscriptionRequest
        s.route("POST", "/subscription/user/mobile/{type}/{cid}", req -> {
            State.Account a = AccountRoutes.owner(st, req);
            JsonObject body = req.json();
            JsonObject plan = plan(st, State.str(body, "subscriptionCode"));
            if (plan == null) throw new StubServer.ApiError(400, "SUB-400", "Unknown plan " + State.str(body, "subscriptionCode"));
            JsonObject card = body.has("creditCardInfo") && body.get("creditCardInfo").isJsonObject() ? body.getAsJsonObject("creditCardInfo") : null;
            if (card == null || State.str(card, "tenderId") == null && State.str(card, "ccToken") == null) {
                throw new StubServer.ApiError(400, "SUB-PAYMENT", "Please add a card to pay for the subscription.");
            }
            synchronized (st) {
                JsonObject old = a.deliverySubscription;
                boolean reinstate = "reinstate".equalsIgnoreCase(req.param("type"));
                if (reinstate && old == null) throw new StubServer.ApiError(409, "SUB-409", "There is no subscription to reinstate.");
                boolean fresh = old == null;
                JsonObject sub = new JsonObject();
                LocalDate today = LocalDate.now();
                int trial = fresh ? (int) State.num(plan, "trialDays", 0) : 0;
                sub.addProperty("id", fresh ? st.nextId.getAndIncrement() : old.get("id").getAsInt());
                sub.addProperty("gid", a.gid);
                sub.addProperty("email", a.email);
                sub.addProperty("banner", AccountRoutes.bannerOf(st, req));
                sub.addProperty("serviceType", 1); // the subscription service numbers its service types: 1 is delivery
                sub.addProperty("subscriptionCode", State.str(plan, "code"));
                sub.addProperty("fee", State.num(plan, "fee", 0));
                sub.addProperty("signupFee", 0.0);
                sub.addProperty("minBasketSize", State.num(plan, "minBasketSize", 30));
                sub.addProperty("initialMinBasketSize", State.num(plan, "minBasketSize", 30));
                sub.addProperty("durationInMonth", (int) State.num(plan, "durationInMonth", 1));
                sub.addProperty("initialTrialInDays", trial);
                sub.addProperty("autoRenew", true);
                sub.addProperty("autoEnroll", false);
                sub.addProperty("newSubscriber", fresh);
                sub.addProperty("enrollmentDate", today.toString());
                sub.addProperty("signupDate", today.toString());
                sub.addProperty("createdOn", today.toString());
                sub.addProperty("modifiedOn", today.toString());
                sub.addProperty("renewalDate", today.plusDays(trial > 0 ? trial : 30L * (int) State.num(plan, "durationInMonth", 1)).toString());
                sub.addProperty("curentPlanExpiryDate", State.str(sub, "renewalDate"));
                sub.addProperty("status", trial > 0 ? "TRIAL" : "ACTIVE");
                sub.addProperty("serviceFeeWaived", true);
                sub.addProperty("fuelSurchargeWaived", true);
                sub.addProperty("receiveEmail", true);
                sub.addProperty("orderCount", a.orders.size());
                sub.addProperty("version", fresh ? 1 : old.get("version").getAsInt() + 1);
                sub.add("tenderId", card.get("tenderId"));
                a.deliverySubscription = sub;
                JsonObject o = new JsonObject();
                o.add("Data", sub.deepCopy());
                return StubServer.Reply.json(o);
            }
        });

        // HandleCancelSubscription: POST /subscription/user/cancel/{gid} {gid, reasonCode, userComments}
        s.route("POST", "/subscription/user/cancel/{cid}", req -> {
            State.Account a = AccountRoutes.owner(st, req);
            JsonObject body = req.json();
            int reason = (int) State.num(body, "reasonCode", 0);
            if (reason < 1 || reason > st.arr("subscriptionCancelReasons").size()) {
                throw new StubServer.ApiError(400, "SUB-400", "Please choose a reason.");
            }
            synchronized (st) {
                JsonObject sub = a.deliverySubscription;
                if (sub == null || "PENDING_CANCELLATION".equals(State.str(sub, "status"))) {
                    throw new StubServer.ApiError(409, "SUB-409", "There is no active subscription to cancel.");
                }
                sub.addProperty("status", "PENDING_CANCELLATION");
                sub.addProperty("reasonCode", String.valueOf(reason));
                sub.addProperty("modifiedOn", LocalDate.now().toString());
                sub.addProperty("version", sub.get("version").getAsInt() + 1);
                JsonObject data = sub.deepCopy();
                data.addProperty("cancellationGracePeriodEndDate", State.str(sub, "renewalDate"));
                JsonObject o = new JsonObject();
                o.add("Data", data);
                return StubServer.Reply.json(o);
            }
        });

        // HandleUserEnrollmentDetails: GET /subscription/user/getUserEnrollmentDetails/{gid}/{planId}
        s.route("GET", "/subscription/user/getUserEnrollmentDetails/{cid}/{planId}", req -> {
            State.Account a = AccountRoutes.owner(st, req);
            JsonObject plan = null;
            for (JsonElement e : st.arr("deliveryPlans")) {
                JsonObject p = e.getAsJsonObject();
                if (req.param("planId").equals(State.str(p, "id")) || req.param("planId").equalsIgnoreCase(State.str(p, "code"))) plan = p;
            }
            if (plan == null) throw new StubServer.ApiError(404, "SUB-404", "Unknown plan " + req.param("planId"));
            synchronized (st) {
                JsonObject sub = a.deliverySubscription;
                boolean fresh = sub == null;
                LocalDate renewal = fresh ? LocalDate.now().plusDays((long) State.num(plan, "trialDays", 0)) : LocalDate.parse(State.str(sub, "renewalDate"));
                JsonObject o = new JsonObject();
                o.addProperty("gid", a.gid);
                o.addProperty("newSubscriber", fresh);
                o.addProperty("pricingDetailLine1", State.str(plan, "pricingDetailLine1"));
                o.addProperty("pricingDetailLine2", State.str(plan, "pricingDetailLine2"));
                o.addProperty("renewalDate", renewal.toString());
                o.addProperty("renewalDateFormatted", renewal.format(DateTimeFormatter.ofPattern("MMM d, yyyy")));
                o.addProperty("showSubscriptionTerms", fresh);
                o.addProperty("showSwitchPlan", !fresh && !State.str(plan, "code").equals(State.str(sub, "subscriptionCode")));
                o.addProperty("status", fresh ? "NEW" : State.str(sub, "status"));
                o.addProperty("subscriptionCode", State.str(plan, "code"));
                o.addProperty("subscriptionCaption", State.str(plan, "caption"));
                o.addProperty("subscriptionSelected", !fresh && State.str(plan, "code").equals(State.str(sub, "subscriptionCode")));
                o.addProperty("subsciptionEnrollmentBtnCaption", fresh ? "Start free trial" : "Switch plan");
                o.addProperty("subscriptionTermsId", 1);
                o.addProperty("switchPlanSubscriptionCode", fresh ? null : State.str(sub, "subscriptionCode"));
                return StubServer.Reply.json(o);
            }
        });

        // HandleDeliverySubscriptionPaymentDetails: GET /customers/{gid}/tenders -> {tenders}
        s.route("GET", "/customers/{cid}/tenders", req -> {
            State.Account a = AccountRoutes.owner(st, req);
            JsonObject o = new JsonObject();
            o.add("tenders", a.profile.has("tenders") ? a.profile.get("tenders") : new JsonArray());
            return StubServer.Reply.json(o);
        });
    }

    private static JsonObject plan(State st, String code) {
        for (JsonElement e : st.arr("deliveryPlans")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(String.valueOf(code))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The subscription as the profile service's delivery-subscription preference. */
    private static JsonObject preference(State st, JsonObject sub) {
        JsonObject plan = plan(st, State.str(sub, "subscriptionCode"));
        String status = State.str(sub, "status");
        JsonObject p = new JsonObject();
        p.addProperty("categoryCode", "SUBSCRIPTION");
        p.addProperty("subCategoryCode", "DELIVERY");
        p.addProperty("serviceType", "DELIVERY");
        p.addProperty("type", State.str(sub, "subscriptionCode"));
        p.addProperty("value", State.str(plan, "id"));
        p.addProperty("autoRenew", true);
        p.addProperty("autoEnroll", false);
        JsonObject choice = new JsonObject();
        choice.addProperty("choice", status);
        choice.addProperty("reasonCode", State.str(sub, "reasonCode"));
        JsonArray choices = new JsonArray();
        choices.add(choice);
        p.add("optChoices", choices);
        JsonObject period = new JsonObject();
        period.addProperty("type", "TRIAL".equals(status) ? "TRIAL" : "ACTIVE");
        period.addProperty("startDate", State.str(sub, "enrollmentDate") + "T00:00:00");
        period.addProperty("endDate", State.str(sub, "renewalDate") + "T00:00:00");
        period.addProperty("inclusiveInd", true);
        JsonArray periods = new JsonArray();
        periods.add(period);
        p.add("effectiveTimePeriods", periods);
        JsonObject fee = new JsonObject();
        fee.addProperty("amount", State.num(sub, "fee", 0));
        fee.addProperty("currency", "USD");
        JsonObject signUp = new JsonObject();
        signUp.addProperty("amount", 0.0);
        signUp.addProperty("currency", "USD");
        JsonObject basket = new JsonObject();
        basket.addProperty("min", State.num(sub, "minBasketSize", 30));
        JsonObject offer = new JsonObject();
        offer.add("fee", fee);
        offer.add("signUpFee", signUp);
        offer.add("basketSize", basket);
        offer.addProperty("deliveryFeeWaived", true);
        offer.addProperty("fuelSurchargeWaived", true);
        offer.addProperty("serviceFeeWaived", true);
        p.add("offer", offer);
        return p;
    }
}
