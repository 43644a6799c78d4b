package stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Sign-in, cart, order, pickup-arrival and immunization-form rules against the stand-in server, started in process. */
public class StubServerTest {

    private StubServer server;
    private String base;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        base = "http://127.0.0.1:" + server.port();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void signInIssuesJwtWithGidAndRejectsWrongPassword() throws Exception {
        String basic = "Basic " + Base64.getEncoder().encodeToString("stand-in-client:stand-in-secret".getBytes(StandardCharsets.UTF_8));
        Object[] bad = call("POST", "/oauth2/default/v1/token", "grant_type=password&username=shopper@example.com&password=nope", basic);
        assertEquals(400, bad[0]);
        assertEquals("invalid_grant", json(bad).get("error").getAsString());

        Object[] ok = call("POST", "/oauth2/default/v1/token", "grant_type=password&username=shopper@example.com&password=Passw0rd1", basic);
        assertEquals(200, ok[0]);
        String jwt = json(ok).get("access_token").getAsString();
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        assertEquals("200000001", claims.get("gid").getAsString());
        assertTrue(claims.get("exp").getAsLong() > claims.get("iat").getAsLong());

        // the refresh token is single use
        String refresh = json(ok).get("refresh_token").getAsString();
        assertEquals(200, call("POST", "/oauth2/default/v1/token", "grant_type=refresh_token&refresh_token=" + refresh, basic)[0]);
        assertEquals(400, call("POST", "/oauth2/default/v1/token", "grant_type=refresh_token&refresh_token=" + refresh, basic)[0]);
    }

    @Test
    public void cartKeepsWhatWasAddedAndRefusesTooMany() throws Exception {
        Object[] created = call("PUT", "/abs/pub/cart?storeId=1501", "{\"cartItemsList\":[{\"itemId\":960000101,\"qty\":2}]}", null);
        assertEquals(200, created[0]);
        int cartId = json(created).get("cartId").getAsInt();
        assertEquals(200, call("POST", "/abs/pub/cart/" + cartId + "/items?storeId=1501", "{\"cartItemsList\":[{\"itemId\":960000201,\"qty\":3}]}", null)[0]);

        JsonObject cart = json(call("GET", "/abs/pub/cart/" + cartId + "?storeId=1501", null, null));
        assertEquals(5, cart.getAsJsonObject("summary").get("totalItemQuantity").getAsInt());
        assertEquals(2, cart.getAsJsonArray("cartItemsList").size());

        Object[] tooMany = call("POST", "/abs/pub/cart/" + cartId + "/items?storeId=1501", "{\"cartItemsList\":[{\"itemId\":960000101,\"qty\":99}]}", null);
        assertEquals(400, tooMany[0]);
        assertNotNull(json(tooMany).get("errorMessage"));
    }

    @Test
    public void placedOrderShowsInHistoryAndTakesTheSlot() throws Exception {
        String basic = "Basic " + Base64.getEncoder().encodeToString("stand-in-client:stand-in-secret".getBytes(StandardCharsets.UTF_8));
        String bearer = "Bearer " + json(call("POST", "/oauth2/default/v1/token", "grant_type=password&username=newbie@example.com&password=Passw0rd2", basic))
                .get("access_token").getAsString();
        int cartId = json(call("PUT", "/cart?storeId=1502", "{\"cartItemsList\":[{\"itemId\":960000403,\"qty\":3}]}", bearer)).get("cartId").getAsInt();
        JsonObject slot = json(call("GET", "/firstSlots/1502", null, bearer)).getAsJsonArray("availableSlots").get(0).getAsJsonObject();
        String slotId = slot.get("slotId").getAsString();
        int free = slot.get("maxDeliveries").getAsInt();

        String order = "{\"cartId\":\"" + cartId + "\",\"deliveryInfo\":{\"slotInfo\":{\"slotId\":\"" + slotId + "\"}},\"payments\":[{\"type\":\"CC\"}]}";
        assertEquals(400, call("POST", "/orders/placeOrder", order, bearer)[0]); // no slot reserved yet
        assertEquals(200, call("POST", "/checkout/slot/booking/" + cartId + "/" + slotId, null, bearer)[0]);
        String orderId = json(call("POST", "/orders/placeOrder", order, bearer)).getAsJsonObject("order").get("orderId").getAsString();

        JsonObject history = json(call("GET", "/orders/summary", null, bearer));
        assertEquals(orderId, history.getAsJsonArray("currentOrders").get(0).getAsJsonObject().get("orderId").getAsString());
        assertEquals(free - 1, OrderRoutes.slotById(server.state(), slotId).get("maxDeliveries").getAsInt());
    }

    @Test
    public void storeNotifiedUpdateSetsTheStatusFromDataEvent() throws Exception {
        String update = "{\"event\":\"ARRIVED\",\"orderNumber\":\"60000003\",\"data\":{\"event\":\"STORE-NOTIFIED\"}}";
        assertEquals(200, call("POST", "/arrival/api/v1/event/mobileevents", update, null)[0]);
        JsonObject details = json(call("POST", "/abs/api/v2/order/details", "{\"orderId\":\"60000003\"}", null));
        assertEquals("STORE-NOTIFIED", details.get("customerArrivalStatus").getAsString());
        assertEquals("21:00", details.getAsJsonObject("storeDetails").getAsJsonObject("store").get("lastPickupHour").getAsString());
    }

    @Test
    public void immunizationFormIsFiledOnlyWhenComplete() throws Exception {
        String form = "{\"formType\":\"Immunization\",\"patient\":{\"firstName\":\"Pat\",\"lastName\":\"Doe\",\"dateOfBirth\":\"1980-01-02\"},"
                + "\"store\":{\"storeName\":\"S\"},\"vaccine\":[{\"drugName\":\"Tdap\"}],\"additionalInfo\":{\"acceptedAt\":\"2026-01-02\"%s}}";
        assertEquals("failure", json(call("POST", "/pdx/immunizationform", String.format(form, ""), null)).get("status").getAsString());
        assertEquals("success", json(call("POST", "/pdx/immunizationform", String.format(form, ",\"acceptedBy\":\"Pat Doe\""), null)).get("status").getAsString());
    }

    private static JsonObject json(Object[] reply) {
        return JsonParser.parseString((String) reply[1]).getAsJsonObject();
    }

    private Object[] call(String method, String path, String body, String auth) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (auth != null) c.setRequestProperty("Authorization", auth);
        if (body != null) {
            c.setDoOutput(true);
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = c.getResponseCode();
        try (InputStream in = code < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Object[]{code, new String(in.readAllBytes(), StandardCharsets.UTF_8)};
        }
    }
}
