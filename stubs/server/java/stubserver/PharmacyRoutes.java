/*
 * Stand-in for the pharmacy services: the vaccine list (content service), pharmacy locations near
 * a point (with whether the nearest has the vaccine in stock), open dates by page and open time slots for a vaccine at a location (the appointment scheduler,
 * built from the pharmacy hours in data.json less the appointments booked), creating and updating
 * the scheduler's customer, and creating and confirming an appointment (the slot is then taken).
 * The scheduler takes its fields as query or form parameters and answers {result, errors, data}.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class PharmacyRoutes {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    /** Days on one page of the open dates (the app's date strip loads ten at a time). */
    static final int PAGE_DAYS = 10;

    private PharmacyRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleGetVaccinesList: content /vaccine-list/vaccine-list-v1.caas.json -> VaccineListResponse
        s.route("GET", "/vaccine-list/vaccine-list-v1.caas.json", req -> {
            JsonObject container = new JsonObject();
            int i = 0;
            for (JsonElement e : pharmacy(st).getAsJsonArray("vaccines")) {
                JsonObject v = e.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("key", State.str(v, "name"));
                item.addProperty("value", State.str(v, "id"));
                container.add("item_" + i++, item);
            }
            JsonObject list = new JsonObject();
            list.add("container", container);
            JsonObject grid = new JsonObject();
            grid.add("abs_generic_list", list);
            JsonObject root = new JsonObject();
            root.add("responsivegrid", grid);
            JsonObject o = new JsonObject();
            o.addProperty("title", "Vaccines");
            o.addProperty("lastModified", String.valueOf(System.currentTimeMillis()));
            o.add("root", root);
            return StubServer.Reply.json(o);
        });

        // HandleGetXApiLocations: GET /getpharmacylocations?latitude&longitude&serviceId -> {data, errors, locationsWithInv}
        s.route("GET", "/getpharmacylocations", req -> {
            String service = req.q("serviceId");
            if (vaccine(st, service) == null) {
                return StubServer.Reply.json(400, xapiError("400 BAD_REQUEST", "Unknown serviceId " + service));
            }
            double lat, lng;
            try {
                lat = Double.parseDouble(req.q("latitude"));
                lng = Double.parseDouble(req.q("longitude"));
            } catch (RuntimeException e) {
                return StubServer.Reply.json(400, xapiError("400 BAD_REQUEST", "latitude and longitude are required"));
            }
            List<JsonObject> stores = pharmacyStores(st);
            if (stores.isEmpty()) return StubServer.Reply.json(xapiError("404 NOT_FOUND", "No pharmacy locations found"));
            stores.sort(Comparator.comparingDouble(x -> Math.hypot(State.num(x, "latitude", 0) - lat, State.num(x, "longitude", 0) - lng)));
            JsonArray data = new JsonArray();
            for (JsonObject store : stores) {
                JsonObject l = new JsonObject();
                l.addProperty("locationId", State.str(store, "storeId"));
                l.addProperty("storeNumber", State.str(store, "storeId"));
                l.addProperty("locationName", State.str(store, "name"));
                l.addProperty("headquarters", "N");
                l.addProperty("address1", State.str(store, "address"));
                l.addProperty("address2", "");
                l.addProperty("city", State.str(store, "city"));
                l.addProperty("state", State.str(store, "state"));
                l.addProperty("zip", State.str(store, "zipCode"));
                l.addProperty("latitude", String.valueOf(State.num(store, "latitude", 0)));
                l.addProperty("longitude", String.valueOf(State.num(store, "longitude", 0)));
                l.addProperty("timeZoneId", State.str(store, "timeZone"));
                l.addProperty("direction", "");
                data.add(l);
            }
            JsonObject o = new JsonObject();
            o.add("data", data);
            // whether the nearest store, the one the app takes when none is chosen, has the vaccine in stock
            o.addProperty("locationsWithInv", String.valueOf(stock(st, State.str(stores.get(0), "storeId"), service) > 0));
            return StubServer.Reply.json(o);
        });

        // HandlePharmacyXApiGetOpenDates: GET /getAvailableDates?location_id&service_id -> XApiResponse
        StubServer.Handler dates = req -> {
            Map<String, String> p = params(req);
            JsonObject store = pharmacyStore(st, p.get("location_id") != null ? p.get("location_id") : p.get("c_id"));
            if (store == null || vaccine(st, p.get("service_id")) == null) {
                return StubServer.Reply.json(400, xapiError("400 BAD_REQUEST", "A pharmacy location_id and a service_id are required"));
            }
            JsonArray list = new JsonArray();
            int days = (int) State.num(pharmacy(st), "openDays", 14);
            // "size" is the page the app asks for: page n holds the PAGE_DAYS days from today + (n - 1) * PAGE_DAYS
            int page;
            try {
                page = Math.max(1, Integer.parseInt(p.getOrDefault("size", "1")));
            } catch (NumberFormatException e) {
                return StubServer.Reply.json(400, xapiError("400 BAD_REQUEST", "size is the page number"));
            }
            boolean hasNext = false;
            for (int i = Math.max(1, (page - 1) * PAGE_DAYS); i <= days; i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                if (openSlots(st, State.str(store, "storeId"), p.get("service_id"), d).isEmpty()) continue;
                if (i >= page * PAGE_DAYS) {
                    hasNext = true;
                    break;
                }
                JsonObject o = new JsonObject();
                o.addProperty("c_id", State.str(store, "storeId"));
                o.addProperty("date", d.format(DAY));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("configNumDays", days);
            o.addProperty("count", list.size());
            o.add("datesAvailableList", list);
            o.addProperty("hasNext", hasNext);
            o.addProperty("inventoryCount", list.size() > 0 ? 100 : 0);
            return StubServer.Reply.json(o);
        };
        s.route("GET", "/getAvailableDates", dates);

        // Scheduler GetOpenDates (POST): {result, data: [{c_id, date}]}
        s.route("POST", "/Appointments/GetOpenDates", req -> {
            Map<String, String> p = params(req);
            JsonObject store = pharmacyStore(st, p.get("c_id") != null ? p.get("c_id") : p.get("location_id"));
            if (store == null || vaccine(st, p.get("service_id")) == null) return apFail("A location and a service are required");
            JsonArray list = new JsonArray();
            for (int i = 1; i <= (int) State.num(pharmacy(st), "openDays", 14); i++) {
                LocalDate d = LocalDate.now().plusDays(i);
                if (!openSlots(st, State.str(store, "storeId"), p.get("service_id"), d).isEmpty()) {
                    JsonObject o = new JsonObject();
                    o.addProperty("c_id", State.str(store, "storeId"));
                    o.addProperty("date", d.format(DAY));
                    list.add(o);
                }
            }
            return apOk(list);
        });

        // HandlePharmacyGetSlotsByDate: POST /Appointments/GetOpenSlots start_date, location_id, service_id
        s.route("POST", "/Appointments/GetOpenSlots", req -> {
            Map<String, String> p = params(req);
            JsonObject store = pharmacyStore(st, p.get("location_id"));
            LocalDate day = day(p.get("start_date"));
            if (store == null || vaccine(st, p.get("service_id")) == null || day == null) {
                return apFail("start_date (yyyyMMdd), location_id and service_id are required");
            }
            JsonArray list = new JsonArray();
            for (int m : openSlots(st, State.str(store, "storeId"), p.get("service_id"), day)) {
                JsonObject o = new JsonObject();
                o.addProperty("employee_id", "EMP-" + State.str(store, "storeId"));
                o.addProperty("start_time", String.valueOf(m));
                o.addProperty("date", day.format(DAY));
                list.add(o);
            }
            return apOk(list);
        });

        // HandlePharmacyCreateCustomer: POST /Customers/CreateCustomers | /Customers/UpdateCustomers
        s.route("POST", "/Customers/CreateCustomers", req -> customer(st, params(req), null));
        s.route("POST", "/Customers/UpdateCustomers", req -> {
            Map<String, String> p = params(req);
            if (p.get("customer_id") == null || !st.pharmacyCustomers.containsKey(p.get("customer_id"))) {
                return apFail("Unknown customer_id " + p.get("customer_id"));
            }
            return customer(st, p, p.get("customer_id"));
        });

        // HandlePharmacyReserveAppointment: POST /Appointments/CreateAppointments c_id, service_id, employee_id, date, start_time, customer_id
        s.route("POST", "/Appointments/CreateAppointments", req -> {
            Map<String, String> p = params(req);
            JsonObject store = pharmacyStore(st, p.get("c_id"));
            LocalDate day = day(p.get("date"));
            int start;
            try {
                start = Integer.parseInt(p.get("start_time"));
            } catch (RuntimeException e) {
                return apFail("start_time (minutes after midnight) is required");
            }
            if (store == null || day == null || vaccine(st, p.get("service_id")) == null) {
                return apFail("c_id, service_id and date (yyyyMMdd) are required");
            }
            synchronized (st) {
                if (!openSlots(st, State.str(store, "storeId"), p.get("service_id"), day).contains(start)) {
                    return apFail("That time is no longer available. Please choose another time.");
                }
                JsonObject appt = new JsonObject();
                String id = "APPT" + st.nextId.getAndIncrement();
                appt.addProperty("appt_id", id);
                appt.addProperty("c_id", State.str(store, "storeId"));
                appt.addProperty("service_id", p.get("service_id"));
                appt.addProperty("date", day.format(DAY));
                appt.addProperty("start_time", start);
                appt.addProperty("customer_id", p.get("customer_id"));
                appt.addProperty("status_id", p.getOrDefault("status_id", "RESERVED"));
                st.appointments.add(appt);
                JsonObject data = new JsonObject();
                data.addProperty("appt_id", id);
                return apOk(data);
            }
        });

        // HandlePharmacyConfirmAppointment: POST /Appointments/UpdateAppointments appt_id, customer_id, status_id
        s.route("POST", "/Appointments/UpdateAppointments", req -> {
            Map<String, String> p = params(req);
            synchronized (st) {
                for (JsonObject a : st.appointments) {
                    if (a.get("appt_id").getAsString().equals(p.get("appt_id"))) {
                        if (p.get("customer_id") != null) a.addProperty("customer_id", p.get("customer_id"));
                        a.addProperty("status_id", p.getOrDefault("status_id", "CONFIRMED"));
                        JsonObject data = new JsonObject();
                        data.addProperty("appt_id", p.get("appt_id"));
                        return apOk(data);
                    }
                }
            }
            return apFail("Unknown appt_id " + p.get("appt_id"));
        });

        // HandleGetTimeZones: POST /vaccines/apptplus/General/GetTimeZones timezone_id, response_type=json -> TimeZoneResponse
        s.route("POST", "/General/GetTimeZones", req -> {
            String id = params(req).get("timezone_id");
            JsonArray list = new JsonArray();
            for (JsonElement e : pharmacy(st).getAsJsonArray("timeZones")) {
                JsonObject z = e.getAsJsonObject();
                // a location's timeZoneId is the scheduler's number or the zone's own name
                if (id == null || id.equals(State.str(z, "timezone_id")) || id.equals(State.str(z, "timezone_name"))) list.add(z.deepCopy());
            }
            if (list.size() == 0) return apFail("Unknown timezone_id " + id);
            return apOk(list);
        });

        // HandleGeoCoding: GET .../maps/api/geocode/json?key&components=country:US|postal_code:ZIP or &address=TEXT -> GeoCoderResponse
        s.route("GET", "/maps/api/geocode/json", req -> {
            // The key parameter is never read here, so a request with any key or none still gets
            // results. The Geocoding API answers REQUEST_DENIED when the key is missing or
            // invalid.
            String zip = null;
            // Only the postal_code part of components is read. A country part is ignored, where
            // the Geocoding API would keep results to that country. Once a postal code is found,
            // the address text is not matched at all.
            for (String part : req.q("components") == null ? new String[0] : req.q("components").split("\\|")) {
                if (part.startsWith("postal_code:")) zip = part.substring("postal_code:".length()).trim();
            }
            String address = req.q("address");
            JsonObject o = new JsonObject();
            JsonArray results = new JsonArray();
            if (zip == null && (address == null || address.trim().isEmpty())) {
                o.add("results", results);
                o.addProperty("status", "INVALID_REQUEST");
                o.addProperty("error_message", "Invalid request. Missing the 'address' or 'components' parameter.");
                return StubServer.Reply.json(o);
            }
            for (JsonElement e : pharmacy(st).getAsJsonArray("places")) {
                JsonObject place = e.getAsJsonObject();
                if (place(place, zip, address)) {
                    JsonObject location = new JsonObject();
                    location.addProperty("lat", State.num(place, "lat", 0));
                    location.addProperty("lng", State.num(place, "lng", 0));
                    JsonObject geometry = new JsonObject();
                    geometry.add("location", location);
                    geometry.addProperty("location_type", "APPROXIMATE");
                    // Each result carries only formatted_address, geometry and types. It is always
                    // APPROXIMATE and always typed postal_code, even for a street address. The
                    // Geocoding API also sends address_components and place_id, with types that
                    // fit what was matched.
                    JsonObject r = new JsonObject();
                    r.addProperty("formatted_address", State.str(place, "name"));
                    r.add("geometry", geometry);
                    JsonArray types = new JsonArray();
                    types.add("postal_code");
                    r.add("types", types);
                    results.add(r);
                }
            }
            o.add("results", results);
            o.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
            return StubServer.Reply.json(o);
        });

        // HandlePdxData: POST /immunizationform PdxRequest -> PdxResponse {status, message}
        s.route("POST", "/immunizationform", req -> {
            JsonObject form = req.json();
            List<String> missing = new ArrayList<>();
            JsonObject patient = child(form, "patient"), info = child(form, "additionalInfo"), store = child(form, "store");
            JsonObject vaccine = form.has("vaccine") && form.get("vaccine").isJsonArray() && form.getAsJsonArray("vaccine").size() > 0
                    && form.getAsJsonArray("vaccine").get(0).isJsonObject() ? form.getAsJsonArray("vaccine").get(0).getAsJsonObject() : null;
            need(missing, form, "formType", "formType");
            for (String k : new String[]{"firstName", "lastName", "dateOfBirth"}) need(missing, patient, k, "patient." + k);
            need(missing, store, "storeName", "store.storeName");
            need(missing, vaccine, "drugName", "vaccine.drugName");
            need(missing, info, "acceptedBy", "additionalInfo.acceptedBy");
            need(missing, info, "acceptedAt", "additionalInfo.acceptedAt");
            JsonObject o = new JsonObject();
            if (!missing.isEmpty()) {
                // the form service answers a form it can't file with its own status, which the app shows as a failure
                o.addProperty("status", "failure");
                o.addProperty("message", "The immunization form is incomplete: " + String.join(", ", missing));
                return StubServer.Reply.json(o);
            }
            String apptId = State.str(info, "appointmentId");
            synchronized (st) {
                for (JsonObject a : st.appointments) {
                    if (apptId != null && apptId.equals(State.str(a, "appt_id"))) a.addProperty("formFiled", true);
                }
            }
            o.addProperty("status", "success");
            o.addProperty("message", "Immunization form filed for " + State.str(patient, "firstName") + " " + State.str(patient, "lastName"));
            return StubServer.Reply.json(o);
        });

        registerContent(s, st);
    }

    /**
     * The content pages of the flow (experience fragments): COVID-19 eligibility and consent per
     * state (only for states with a pharmacy store), the confirmation page and the vaccine data.
     */
    private static void registerContent(StubServer s, State st) {
        // HandleCovidEligibilityByState -> EligibilityResponse root.responsivegrid.covid_eligibility
        s.route("GET", "/covid-eligibility/covid-eligibility-{state}.caas.json", req -> {
            String name = stateName(st, req.param("state"));
            JsonObject page = new JsonObject();
            for (Map.Entry<String, JsonElement> e : content(st).getAsJsonObject("eligibility").entrySet()) {
                page.addProperty(e.getKey(), e.getValue().getAsString().replace("{state}", name));
            }
            return contentPage("COVID-19 eligibility " + name, "covid_eligibility", page);
        });

        // HandleGetImmunizationConsentByState -> ImmunizationConsentModel root.responsivegrid.consent
        s.route("GET", "/consent/consent-{state}.caas.json", req -> {
            String name = stateName(st, req.param("state"));
            JsonObject page = new JsonObject();
            page.addProperty("consentDescription", content(st).get("consent").getAsString().replace("{state}", name));
            return contentPage("Consent " + name, "consent", page);
        });

        // HandleGetConfirmation -> ConfirmationResponse root.responsivegrid.confirmation_and_tha
        s.route("GET", "/confirmation/confirmation.caas.json", req -> {
            JsonObject page = content(st).getAsJsonObject("confirmation").deepCopy();
            page.add("thankyouMultiDescription", items(page.getAsJsonArray("thankyouMultiDescription"), "descriptionItem"));
            return contentPage("Confirmation", "confirmation_and_tha", page);
        });

        // HandleGetVaccineData -> VaccineDataResponse root.responsivegrid.vaccine_selection
        s.route("GET", "/vaccine-data/vaccine-data.caas.json", req -> {
            JsonObject data = content(st).getAsJsonObject("vaccineData");
            JsonObject page = new JsonObject();
            for (String k : new String[]{"covidEligibleDescriptionMobile", "covidAdditionalLinkLabel", "covidAdditionalLink"}) {
                page.add(k, data.get(k));
            }
            page.add("covidEligibilityListMobile", items(data.getAsJsonArray("covidEligibility"), "covidEligibility"));
            page.add("manufacturers", items(data.getAsJsonArray("manufacturers"), "manufacturerName"));
            return contentPage("Vaccine data", "vaccine_selection", page);
        });
    }

    private static JsonObject content(State st) {
        return pharmacy(st).getAsJsonObject("content");
    }

    /** The name of a state that has a pharmacy store, by its code in any case; otherwise the page is not found. */
    private static String stateName(State st, String code) {
        for (JsonObject store : pharmacyStores(st)) {
            String c = State.str(store, "state");
            if (c != null && c.equalsIgnoreCase(code)) {
                String name = State.str(content(st).getAsJsonObject("stateNames"), c);
                return name != null ? name : c;
            }
        }
        throw new StubServer.ApiError(404, "404", "No content for state " + code);
    }

    /** A content page: {title, lastModified, root: {responsivegrid: {key: page}}}. */
    private static StubServer.Reply contentPage(String title, String key, JsonObject page) {
        JsonObject grid = new JsonObject();
        grid.add(key, page);
        JsonObject root = new JsonObject();
        root.add("responsivegrid", grid);
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.addProperty("lastModified", String.valueOf(System.currentTimeMillis()));
        o.add("tags", new JsonArray());
        o.add("root", root);
        return StubServer.Reply.json(o);
    }

    /** A list as the content service sends one: {item_0: {field: text}, item_1: ...}. */
    private static JsonObject items(JsonArray list, String field) {
        JsonObject o = new JsonObject();
        int i = 0;
        for (JsonElement e : list) {
            JsonObject item = new JsonObject();
            item.add(field, e);
            o.add("item_" + i++, item);
        }
        return o;
    }

    /** Whether a place of the table is the one asked for: by ZIP code, or by an address naming its ZIP code or city. */
    private static boolean place(JsonObject place, String zip, String address) {
        if (zip != null) return zip.startsWith(State.str(place, "zip"));
        String a = address.toLowerCase(java.util.Locale.ROOT);
        if (a.contains(State.str(place, "zip"))) return true;
        return a.replaceAll("[^a-z ]", " ").matches(".*\\b" + State.str(place, "city").toLowerCase(java.util.Locale.ROOT) + "\\b.*")
                && !a.matches(".*\\b\\d{5}\\b.*");
    }

    private static JsonObject child(JsonObject o, String key) {
        return o != null && o.has(key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static void need(List<String> missing, JsonObject o, String key, String name) {
        String v = State.str(o, key);
        if (v == null || v.trim().isEmpty()) missing.add(name);
    }

    private static JsonObject pharmacy(State st) {
        return st.obj("pharmacy");
    }

    private static JsonObject vaccine(State st, String id) {
        if (id == null) return null;
        for (JsonElement e : pharmacy(st).getAsJsonArray("vaccines")) {
            if (id.equalsIgnoreCase(State.str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<JsonObject> pharmacyStores(State st) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : pharmacy(st).getAsJsonArray("stores")) {
            JsonObject s = st.store(e.getAsString());
            if (s != null) out.add(s);
        }
        return out;
    }

    /** Doses of a vaccine a pharmacy store holds (pharmacy.stock in data.json). */
    private static int stock(State st, String storeId, String service) {
        JsonObject store = child(child(pharmacy(st), "stock"), storeId);
        return store == null ? 0 : (int) State.num(store, service.toUpperCase(java.util.Locale.ROOT), 0);
    }

    private static JsonObject pharmacyStore(State st, String id) {
        for (JsonObject s : pharmacyStores(st)) if (State.str(s, "storeId").equals(id)) return s;
        return null;
    }

    private static LocalDate day(String s) {
        if (s == null) return null;
        try {
            return LocalDate.parse(s, DAY);
        } catch (DateTimeParseException e) {
            return OrderRoutes.parseDay(s);
        }
    }

    /** Free start times (minutes after midnight) of a day: pharmacy hours in steps, less booked ones. */
    static List<Integer> openSlots(State st, String storeId, String service, LocalDate d) {
        List<Integer> out = new ArrayList<>();
        JsonObject ph = pharmacy(st);
        for (JsonElement w : ph.getAsJsonArray("closedWeekdays")) {
            if (d.getDayOfWeek() == DayOfWeek.valueOf(w.getAsString())) return out;
        }
        if (d.isAfter(LocalDate.now().plusDays((long) State.num(ph, "openDays", 14)))) return out;
        JsonObject h = ph.getAsJsonObject("hours");
        int from = LocalTime.parse(h.get("start").getAsString()).toSecondOfDay() / 60;
        int to = LocalTime.parse(h.get("end").getAsString()).toSecondOfDay() / 60;
        int step = (int) State.num(h, "intervalMinutes", 30);
        int per = (int) State.num(h, "perInterval", 1);
        synchronized (st) {
            for (int m = from; m + step <= to; m += step) {
                int booked = 0;
                for (JsonObject a : st.appointments) {
                    if (storeId.equals(State.str(a, "c_id")) && d.format(DAY).equals(State.str(a, "date"))
                            && a.get("start_time").getAsInt() == m) booked++;
                }
                if (booked < per) out.add(m);
            }
        }
        return out;
    }

    private static StubServer.Reply customer(State st, Map<String, String> p, String id) {
        String first = p.get("first_name"), last = p.get("last_name");
        if (id == null && (first == null || first.isEmpty() || last == null || last.isEmpty())) {
            return apFail("first_name and last_name are required");
        }
        synchronized (st) {
            JsonObject c = id == null ? new JsonObject() : st.pharmacyCustomers.get(id);
            if (id == null) {
                id = String.valueOf(500000 + st.nextId.getAndIncrement());
                c.addProperty("customer_id", Integer.parseInt(id));
                st.pharmacyCustomers.put(id, c);
            }
            for (String k : new String[]{"first_name", "middle_name", "last_name", "email"}) {
                if (p.get(k) != null) c.addProperty(k, p.get(k));
            }
            return apOk(c.deepCopy());
        }
    }

    /** Query parameters merged with form fields of the body (the scheduler accepts either). */
    private static Map<String, String> params(StubServer.Req req) {
        Map<String, String> p = new LinkedHashMap<>(req.query);
        if (req.body != null && !req.body.trim().startsWith("{")) p.putAll(req.form());
        return p;
    }

    private static StubServer.Reply apOk(JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "success");
        o.add("data", data);
        return StubServer.Reply.json(o);
    }

    private static StubServer.Reply apFail(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("result", "fail");
        JsonArray errs = new JsonArray();
        errs.add(message);
        o.add("errors", errs);
        return StubServer.Reply.json(400, o);
    }

    private static JsonObject xapiError(String code, String message) {
        JsonObject o = new JsonObject();
        JsonArray errs = new JsonArray();
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        errs.add(e);
        o.add("errors", errs);
        o.addProperty("developerMessage", message);
        return o;
    }
}
