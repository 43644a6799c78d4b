/*
 * Stand-in for the sign-in service: the configuration call (/misc/features) that names this server
 * as the token endpoint, the authn call (username + password -> session token), the OAuth token
 * endpoint (password, refresh_token and session-token grants; HS256 JWTs with iat, exp and gid plus
 * a rotating refresh token) and token revocation. Credentials are checked against the accounts in
 * data.json; a wrong password gets the sign-in service's usual error replies.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.Map;

final class AuthRoutes {

    static final String TOKEN_URI = "/oauth2/default/v1/token";
    static final String AUTHN_URI = "/api/v1/authn";

    private AuthRoutes() {
    }

    static void register(StubServer s, State st) {
        // HandleConfigurationService: J4U api + /misc/features, GET, NimbusConfiguration
        s.route("GET", "/misc/features", req -> {
            String appName = req.q("appName");
            if (appName == null || appName.isEmpty() || req.q("appVersion") == null) {
                throw new StubServer.ApiError(400, "400", "appName and appVersion are required");
            }
            st.appBanner = appName.split("\\.")[0];
            JsonObject auth = st.obj("auth");
            JsonObject client = new JsonObject();
            client.addProperty("svcName", "token_endpoint");
            client.addProperty("hostName", ownBase(req));
            client.addProperty("uri", TOKEN_URI);
            client.addProperty("authnUrl", ownBase(req) + AUTHN_URI);
            client.addProperty("clientId", State.str(auth, "clientId"));
            client.addProperty("clientSecret", State.str(auth, "clientSecret"));
            JsonArray map = new JsonArray();
            map.add(client);
            JsonObject out = new JsonObject();
            out.add("clientMap", map);
            out.add("features", st.obj("configFeatures").deepCopy());
            out.addProperty("appName", appName);
            out.addProperty("ack", "0");
            JsonObject services = new JsonObject();
            services.addProperty("service_url_map", ownBase(req));
            services.addProperty("category_sort_order", "");
            out.add("services", services);
            return StubServer.Reply.json(out);
        });

        // authn: {"username","password"} -> session token, or the authentication-failed error
        s.route("POST", AUTHN_URI, req -> {
            JsonObject body = req.json();
            String user = State.str(body, "username");
            String pass = State.str(body, "password");
            if (user == null || pass == null) {
                return StubServer.Reply.json(400, oktaError("E0000001", "Api validation failed: username, password"));
            }
            State.Account a = st.accountByEmail(user);
            if (a == null || !a.password.equals(pass)) {
                return StubServer.Reply.json(401, oktaError("E0000004", "Authentication failed"));
            }
            if ("LOCKED_OUT".equals(a.status)) {
                return StubServer.Reply.json(200, authnReply(st, a, "LOCKED_OUT", null));
            }
            String session = "PASSWORD_EXPIRED".equals(a.status) ? null : st.newSessionToken(a);
            return StubServer.Reply.json(authnReply(st, a, a.status.equals("ACTIVE") ? "SUCCESS" : a.status, session));
        });

        // token endpoint: form fields grant_type, username/password, refresh_token, scope
        StubServer.Handler token = req -> tokenReply(st, req);
        s.route("POST", TOKEN_URI, token);
        s.route("POST", "/oauth2/v1/token", token);

        StubServer.Handler revoke = req -> {
            Map<String, String> f = req.form();
            if (f.get("token") == null) {
                return StubServer.Reply.json(400, oauthError("invalid_request", "The token parameter is required."));
            }
            st.revokeRefreshToken(f.get("token"));
            return new StubServer.Reply(200, "", "application/json");
        };
        s.route("POST", "/oauth2/default/v1/revoke", revoke);
        s.route("POST", "/oauth2/v1/revoke", revoke);
        registerSignUp(s, st);

        // ResetPasswordHandler / ForgotPasswordHandler: {serviceHost}/api/csms/pwd/token
        //   DELETE {emailId|email, banner}: sends a recovery link (its token is printed in the server log)
        //   POST {recoveryToken}: checks the link -> {stateToken, expiresAt, login, firstName}
        //   PUT {stateToken, newPassword}: sets the new password -> {login, sessionToken}
        s.route("DELETE", "/api/csms/pwd/token", req -> {
            JsonObject b = req.json();
            String email = State.str(b, "emailId") != null ? State.str(b, "emailId") : State.str(b, "email");
            State.Account a = st.accountByEmail(email);
            if (a == null) return StubServer.Reply.json(404, resetError("CSMS0045", "No account is registered with " + email));
            JsonObject o = new JsonObject();
            o.addProperty("login", a.email);
            o.addProperty("requestId", sendRecovery(st, a));
            return StubServer.Reply.json(o);
        });
        s.route("POST", "/api/csms/pwd/token", req -> {
            String recovery = State.str(req.json(), "recoveryToken");
            State.Account a = recovery == null ? null : st.recoveryAccount(recovery, false);
            if (a == null) return StubServer.Reply.json(403, resetError("CSMS0040", "This reset link has expired or was already used."));
            JsonObject o = new JsonObject();
            o.addProperty("stateToken", "state-" + recovery);
            o.addProperty("expiresAt", Instant.now().plusSeconds(900).toString());
            o.addProperty("login", a.email);
            o.addProperty("firstName", State.str(nameOf(a), "firstName"));
            return StubServer.Reply.json(o);
        });
        s.route("PUT", "/api/csms/pwd/token", req -> {
            JsonObject b = req.json();
            String state = State.str(b, "stateToken");
            String pw = State.str(b, "newPassword");
            State.Account a = state == null || !state.startsWith("state-") ? null : st.recoveryAccount(state.substring(6), false);
            if (a == null) return StubServer.Reply.json(403, resetError("CSMS0040", "This reset link has expired or was already used."));
            if (pw != null && pw.equals(a.password)) {
                return StubServer.Reply.json(400, resetError("CSMS0042", "The new password must differ from the old one."));
            }
            if (pw == null || pw.length() < 8 || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*")) {
                return StubServer.Reply.json(400, resetError("E0000080",
                        "Password must be at least 8 characters with a letter and a number."));
            }
            st.recoveryAccount(state.substring(6), true);
            a.password = pw;
            a.status = "ACTIVE";
            JsonObject o = new JsonObject();
            o.addProperty("login", a.email);
            o.addProperty("firstName", State.str(nameOf(a), "firstName"));
            o.addProperty("sessionToken", st.newSessionToken(a));
            return StubServer.Reply.json(o);
        });
    }

    /**
     * Registration (RegistrationRepository with RegistrationSettings' endpoints): e-mail check, phone
     * check, and creating the account, which can then sign in.
     */
    static void registerSignUp(StubServer s, State st) {
        // HandleEmailValidation: POST {validationApiUrl}/email/ {"emailAddress"} -> {ack, notInUse, errors}
        s.route("POST", "/email", req -> {
            String email = State.str(req.json(), "emailAddress");
            JsonObject o = new JsonObject();
            o.addProperty("ack", "0");
            JsonArray errors = new JsonArray();
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                errors.add(fieldError("INVALID_EMAIL", "Please enter a valid email address.", "emailAddress"));
                o.addProperty("ack", "1");
            }
            o.addProperty("notInUse", st.accountByEmail(email) == null);
            o.add("errors", errors);
            return StubServer.Reply.json(errors.size() > 0 ? 400 : 200, o);
        });

        // HandlePhoneNCCValidation: GET {validationApiUrl}/ccphone/{number} -> {ack, notInUse, errors}
        s.route("GET", "/ccphone/{phone}", req -> {
            String phone = req.param("phone").replaceAll("\\D", "");
            JsonObject o = new JsonObject();
            JsonArray errors = new JsonArray();
            if (phone.length() != 10) errors.add(fieldError("INVALID_PHONE", "Please enter a 10-digit phone number.", "phone"));
            boolean used = false;
            for (State.Account a : st.accounts()) {
                try {
                    for (JsonElement p : a.profile.getAsJsonObject("profile").getAsJsonArray("phones")) {
                        used |= phone.equals(State.str(p.getAsJsonObject(), "number"));
                    }
                } catch (RuntimeException ignored) {
                    // account without phones
                }
            }
            o.addProperty("ack", errors.size() > 0 ? "1" : "0");
            o.addProperty("notInUse", !used);
            o.add("errors", errors);
            return StubServer.Reply.json(errors.size() > 0 ? 400 : 200, o);
        });

        // RegistrationHandler: POST {registrationApiUrl}/customers/register RegistrationRequest -> RegistrationResponse
        s.route("POST", "/customers/register", req -> {
            JsonObject b = req.json();
            String email = State.str(b, "logonId");
            String pw = State.str(b, "password");
            String first = State.str(b, "firstName"), last = State.str(b, "lastName");
            String zip = State.str(b, "zipCode");
            JsonArray subs = new JsonArray();
            if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) subs.add(sub("logonId", "Please enter a valid email address."));
            if (first == null || first.trim().isEmpty()) subs.add(sub("firstName", "Please enter your first name."));
            if (last == null || last.trim().isEmpty()) subs.add(sub("lastName", "Please enter your last name."));
            if (pw == null || pw.length() < 8 || !pw.matches(".*\\d.*") || !pw.matches(".*[A-Za-z].*")) {
                subs.add(sub("password", "Password must be at least 8 characters with a letter and a number."));
            }
            if (subs.size() > 0) return StubServer.Reply.json(400, registrationError("400", "BAD_REQUEST", "Please correct the highlighted fields.", subs));
            if (st.accountByEmail(email) != null) {
                return StubServer.Reply.json(409, registrationError("409", "CONFLICT", "An account already exists for " + email + ".", new JsonArray()));
            }
            String phone = null;
            if (b.has("contact") && b.get("contact").isJsonArray() && b.getAsJsonArray("contact").size() > 0) {
                phone = State.str(b.getAsJsonArray("contact").get(0).getAsJsonObject(), "number");
            }
            String gid = String.valueOf(300000000 + st.nextId.getAndIncrement());
            JsonObject profile = new JsonObject();
            JsonObject header = new JsonObject();
            header.addProperty("aggregateId", "uuid-" + gid);
            header.addProperty("aggregateType", "CUSTOMER");
            profile.add("header", header);
            JsonObject inner = new JsonObject();
            JsonObject name = new JsonObject();
            name.addProperty("firstName", first.trim());
            name.addProperty("lastName", last.trim());
            JsonObject personal = new JsonObject();
            personal.add("name", name);
            inner.add("personalInfo", personal);
            inner.add("emails", JsonParserHolder.arr("[{\"text\":\"" + email + "\",\"purposes\":[{\"name\":\"PRIMARY\"}]}]"));
            if (phone != null) {
                inner.add("phones", JsonParserHolder.arr("[{\"number\":\"" + phone.replaceAll("\\D", "")
                        + "\",\"type\":\"MOBILE\",\"purposes\":[{\"name\":\"PRIMARY\"},{\"name\":\"CONTACT\"}]}]"));
            }
            inner.add("alternateIds", JsonParserHolder.arr("[{\"type\":\"UUID\",\"value\":\"uuid-" + gid + "\"}]"));
            inner.add("accountStatuses", JsonParserHolder.arr("[{\"type\":\"ONLINE_ENROLLMENT\",\"value\":\"ACTIVE\"}]"));
            profile.add("profile", inner);
            if (zip != null && !st.storesForZip(zip).isEmpty()) {
                profile.add("postalCodes", JsonParserHolder.arr("[{\"id\":\"PC-" + gid + "\",\"postalCode\":\"" + zip
                        + "\",\"stores\":[{\"storeId\":\"" + State.str(st.storesForZip(zip).get(0), "storeId") + "\"}]}]"));
            }
            profile.add("householdAccount", JsonParserHolder.arr("[{\"householdId\":\"HH-" + gid + "\"}]").get(0));
            JsonObject acct = new JsonObject();
            acct.addProperty("gid", gid);
            acct.addProperty("email", email);
            acct.addProperty("password", pw);
            acct.add("profile", profile);
            st.addAccount(acct);
            JsonObject o = new JsonObject();
            o.addProperty("status", "SUCCESS");
            return StubServer.Reply.json(o);
        });
    }

    private static final class JsonParserHolder {
        static JsonArray arr(String json) {
            return com.google.gson.JsonParser.parseString(json).getAsJsonArray();
        }
    }

    private static JsonObject fieldError(String code, String message, String field) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("message", message);
        e.addProperty("fieldName", field);
        return e;
    }

    private static JsonObject sub(String field, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("field", field);
        e.addProperty("message", message);
        return e;
    }

    private static JsonObject registrationError(String code, String status, String message, JsonArray subs) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("errorCode", code);
        o.addProperty("error", status);
        o.addProperty("message", message);
        o.add("subErrors", subs);
        return o;
    }

    /** Issues a recovery token for the account, as the reset e-mail would carry it. */
    static String sendRecovery(State st, State.Account a) {
        String token = st.newRecoveryToken(a);
        System.out.println("[stand-in mail] password reset for " + a.email + ": recoveryToken=" + token);
        return "REQ-" + token.substring(0, 8);
    }

    /** A reset error as the app's reset handler reads it: its code and message at the top level. */
    static JsonObject resetError(String code, String message) {
        JsonObject sub = new JsonObject();
        sub.addProperty("message", message);
        JsonArray subs = new JsonArray();
        subs.add(sub);
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("error", message);
        o.addProperty("externalErrorCode", code);
        o.addProperty("externalMessage", message);
        o.add("subErrors", subs);
        return o;
    }

    /** The scheme://host:port the app used to reach this server. */
    static String ownBase(StubServer.Req req) {
        String host = req.header("Host");
        return host == null ? req.baseUrl : "http://" + host;
    }

    private static StubServer.Reply tokenReply(State st, StubServer.Req req) {
        JsonObject auth = st.obj("auth");
        String basic = req.header("Authorization");
        Map<String, String> f = req.form();
        String clientId = f.get("client_id");
        String clientSecret = f.get("client_secret");
        if (basic != null && basic.startsWith("Basic ")) {
            // The header is only Base64-decoded here. In a standard OAuth 2.0 server, the client
            // id and secret are also form-urlencoded before Base64, so each half is URL-decoded as
            // well. This stub skips that step, so an id or secret containing such escapes fails
            // the match below.
            String pair = new String(Base64.getDecoder().decode(basic.substring(6).trim()), StandardCharsets.UTF_8);
            int colon = pair.indexOf(':');
            clientId = colon < 0 ? pair : pair.substring(0, colon);
            clientSecret = colon < 0 ? "" : pair.substring(colon + 1);
        }
        if (clientId != null && !clientId.equals(State.str(auth, "clientId"))
                || clientSecret != null && !clientSecret.equals(State.str(auth, "clientSecret"))) {
            return StubServer.Reply.json(401, oauthError("invalid_client", "Client authentication failed."));
        }
        String grant = f.get("grant_type");
        if (grant == null) {
            return StubServer.Reply.json(400, oauthError("invalid_request", "The grant_type parameter is required."));
        }
        State.Account a;
        switch (grant) {
            case "password": {
                a = st.accountByEmail(f.get("username"));
                if (a == null || f.get("password") == null || !a.password.equals(f.get("password"))) {
                    return StubServer.Reply.json(400, wrongCredentials());
                }
                if ("PASSWORD_EXPIRED".equals(a.status)) {
                    JsonObject e = oauthError("invalid_grant", "PASSWORD_EXPIRED");
                    e.addProperty("status", "PASSWORD_EXPIRED");
                    return StubServer.Reply.json(400, e);
                }
                if ("LOCKED_OUT".equals(a.status)) {
                    JsonObject e = oauthError("invalid_grant", "LOCKED_OUT");
                    e.addProperty("status", "LOCKED_OUT");
                    return StubServer.Reply.json(400, e);
                }
                break;
            }
            case "refresh_token": {
                a = st.takeRefreshToken(f.get("refresh_token"));
                if (a == null) {
                    return StubServer.Reply.json(400, oauthError("invalid_grant", "The refresh token is invalid or expired."));
                }
                break;
            }
            case "session_token":
            case "urn:okta:params:oauth:grant-type:session-token": {
                a = st.takeSessionToken(f.get("session_token") != null ? f.get("session_token") : f.get("sessionToken"));
                if (a == null) {
                    return StubServer.Reply.json(400, oauthError("invalid_grant", "The session token is invalid or expired."));
                }
                break;
            }
            default:
                return StubServer.Reply.json(400, oauthError("unsupported_grant_type",
                        "The authorization grant type is not supported: " + grant));
        }
        return StubServer.Reply.json(issue(st, a, f.get("scope")));
    }

    /** Token endpoint reply for a signed-in account. */
    static JsonObject issue(State st, State.Account a, String scope) {
        long now = Instant.now().getEpochSecond();
        long life = st.obj("auth").has("tokenLifetimeSeconds") ? st.obj("auth").get("tokenLifetimeSeconds").getAsLong() : 3600;
        JsonObject claims = new JsonObject();
        claims.addProperty("ver", 1);
        claims.addProperty("iss", "stand-in");
        claims.addProperty("aud", "api://default");
        claims.addProperty("sub", a.email);
        claims.addProperty("uid", a.gid);
        claims.addProperty("gid", a.gid);
        if (a.clubCardNumber != null) claims.addProperty("aln", a.clubCardNumber);
        claims.addProperty("cid", State.str(st.obj("auth"), "clientId"));
        claims.addProperty("iat", now);
        claims.addProperty("exp", now + life);
        claims.addProperty("scp", scope == null ? "openid profile offline_access" : scope);
        String access = Jwt.sign(claims, st.jwtSecret());
        JsonObject idClaims = claims.deepCopy();
        idClaims.addProperty("email", a.email);
        JsonObject out = new JsonObject();
        out.addProperty("token_type", "Bearer");
        out.addProperty("expires_in", life);
        out.addProperty("access_token", access);
        out.addProperty("scope", scope == null ? "openid profile offline_access" : scope);
        out.addProperty("refresh_token", st.newRefreshToken(a));
        out.addProperty("id_token", Jwt.sign(idClaims, st.jwtSecret()));
        return out;
    }

    private static JsonObject authnReply(State st, State.Account a, String status, String session) {
        JsonObject o = new JsonObject();
        o.addProperty("status", status);
        o.addProperty("expiresAt", Instant.now().plusSeconds(300).toString());
        if (session != null) o.addProperty("sessionToken", session);
        JsonObject profile = new JsonObject();
        profile.addProperty("login", a.email);
        JsonObject name = nameOf(a);
        profile.addProperty("firstName", State.str(name, "firstName"));
        profile.addProperty("lastName", State.str(name, "lastName"));
        profile.addProperty("locale", "en_US");
        profile.addProperty("timeZone", "America/Los_Angeles");
        JsonObject user = new JsonObject();
        user.addProperty("id", a.gid);
        user.add("profile", profile);
        JsonObject emb = new JsonObject();
        emb.add("user", user);
        o.add("_embedded", emb);
        return o;
    }

    static JsonObject nameOf(State.Account a) {
        try {
            return a.profile.getAsJsonObject("profile").getAsJsonObject("personalInfo").getAsJsonObject("name");
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    /** The reply for a wrong user name or password: both the OAuth and the authn error fields. */
    static JsonObject wrongCredentials() {
        JsonObject e = oauthError("invalid_grant", "The credentials provided were invalid.");
        e.addProperty("errorCode", "E0000004");
        e.addProperty("errorSummary", "Authentication failed");
        return e;
    }

    static JsonObject oauthError(String error, String description) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("error_description", description);
        return o;
    }

    static JsonObject oktaError(String code, String summary) {
        JsonObject o = new JsonObject();
        o.addProperty("errorCode", code);
        o.addProperty("errorSummary", summary);
        o.addProperty("errorLink", code);
        o.addProperty("errorId", "stand-in");
        o.add("errorCauses", new JsonArray());
        return o;
    }
}
