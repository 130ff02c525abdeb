/*
 * Every request reaches handle through the single context on "/", is parsed into a Req, and then
 * runs in dispatch while holding the store's lock, so handlers read and change the ClinicStore one
 * request at a time. dispatch answers the app-update path first. It then tries the routes in the
 * order addRoutes registered them, and the first route whose method and segments match runs its
 * handler. A pattern whose fourth segment is "clinic" takes its first "*" as the clinic code, and
 * an unknown code fails before authorization is checked. A NotFound thrown by a handler becomes a
 * failure envelope sent with HTTP 200, while any other RuntimeException or IOException becomes
 * HTTP 500, and a request that no route matches gets HTTP 404.
 */
package com.belmerix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.belmerix.stub.server.ClinicStore.CareArea;
import com.belmerix.stub.server.ClinicStore.CareStay;
import com.belmerix.stub.server.ClinicStore.Clinic;
import com.belmerix.stub.server.ClinicStore.Meter;
import com.belmerix.stub.server.ClinicStore.Operator;
import com.belmerix.stub.server.ClinicStore.Patient;
import com.belmerix.stub.server.ClinicStore.Remark;
import com.belmerix.stub.server.ClinicStore.StoredFile;
import com.belmerix.stub.server.ClinicStore.Token;

/**
 * Stands in for the clinic's REST server, and for the Slack and app-update hosts, in runs and
 * tests. It is a plain HTTP server on 127.0.0.1 (com.sun.net.httpserver) that serves the
 * endpoints of network/api/* with the JSON shapes that the app's models and callbacks parse, from
 * the in-memory state of a ClinicStore seeded from one data file (system property clinic.seed,
 * default stubs/server/clinic-seed.json). What the app posts is kept and read back.
 *
 * Paths are accepted with and without the "/API/" infix. integrate/... calls need a well-formed JWT
 * (its signature is not checked: the app's salt is a placeholder) or a token this server issued;
 * api/... calls need an access token this server issued and not expired (HTTP 401 otherwise), except
 * the mobile update, which the app sends with its JWT header. Errors travel in the app's envelope:
 * {"result":1002,"errMsg":...}. Avatars are served without a token at api/profession/v1/clinic/{cid}/avatar,
 * .../professional/{account or puid}/avatar and .../patients/{puid}/avatar; stored files (remark
 * files, the APK) at files/{id}/{name}.
 */
public class ClinicServer {

    static final int SUCCESS = 1001;
    static final int SYSTEM_ERROR = 1002;
    private static final long TOKEN_LIFETIME = 12L * 3600 * 1000;
    private static final DateTimeFormatter RESPONSE_TIME = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");
    private static final DateTimeFormatter JOIN_DATE = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    private final ClinicStore store;
    private final HttpServer http;
    private final ExecutorService executor;
    private final List<Route> routes = new ArrayList<>();

    // ---- API for runs and tests ----

    /** Starts on 127.0.0.1 at the port (0 = any free port) with the seed of -Dclinic.seed. */
    public static ClinicServer start(int port) {
        return start(port, Paths.get(System.getProperty("clinic.seed", "stubs/server/clinic-seed.json")));
    }

    public static ClinicServer start(int port, Path seed) {
        try {
            return new ClinicServer(port, ClinicStore.load(seed));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:PORT/" */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The whole state; change it only inside synchronized (server.store()) { ... }. */
    public ClinicStore store() {
        return store;
    }

    /** The first clinic of the seed. */
    public Clinic clinic() {
        synchronized (store) {
            return store.clinics.values().iterator().next();
        }
    }

    /** Lets every access token run out, so the next api/... call gets HTTP 401. */
    public void expireTokens() {
        synchronized (store) {
            for (Token t : store.tokens.values()) {
                if (!t.refresh) t.expiresAt = 0;
            }
        }
    }

    public List<Patient> patients() {
        synchronized (store) {
            return new ArrayList<>(clinic().patients);
        }
    }

    /** A patient's readings in the shape the app uploads and reads (deleted ones carry deleteTag 1). */
    public List<JsonObject> results(String puid) {
        synchronized (store) {
            return clinic().results(puid);
        }
    }

    public List<Meter> meters() {
        synchronized (store) {
            return new ArrayList<>(clinic().meters.values());
        }
    }

    public List<Remark> remarks() {
        synchronized (store) {
            return new ArrayList<>(clinic().remarks);
        }
    }

    public List<ClinicStore.Biomark> biomarks() {
        synchronized (store) {
            return new ArrayList<>(clinic().biomarks);
        }
    }

    public List<ClinicStore.SlackUpload> slackUploads() {
        synchronized (store) {
            return new ArrayList<>(store.slackUploads);
        }
    }

    public List<ClinicStore.WebhookMessage> webhookMessages() {
        synchronized (store) {
            return new ArrayList<>(store.webhookMessages);
        }
    }

    public List<ClinicStore.WarrantyRegistration> warrantyRegistrations() {
        synchronized (store) {
            return new ArrayList<>(store.warrantyRegistrations);
        }
    }

    /** Runs the server on its own: java ... ClinicServer [port]. */
    public static void main(String[] args) {
        ClinicServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("clinic server at " + server.url());
    }

    // ---- server ----

    private ClinicServer(int port, ClinicStore store) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "clinic-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        addRoutes();
        http.start();
    }

    private enum Auth { NONE, JWT, TOKEN, TOKEN_OR_JWT }

    private interface Handler {
        Reply handle(Req r, Clinic c, List<String> p) throws IOException;
    }

    private static class Route {
        final String method;
        final String[] pattern;
        final Auth auth;
        final Handler handler;

        Route(String method, String pattern, Auth auth, Handler handler) {
            this.method = method;
            this.pattern = pattern.split("/");
            this.auth = auth;
            this.handler = handler;
        }

        /** The values of the "*" segments (and the rest for "**"), or null when the path differs. */
        List<String> match(String method, List<String> segs) {
            if (!this.method.equals(method)) return null;
            List<String> found = new ArrayList<>();
            for (int i = 0; i < pattern.length; i++) {
                if (pattern[i].equals("**")) {
                    found.add(String.join("/", segs.subList(Math.min(i, segs.size()), segs.size())));
                    return segs.size() > i ? found : null;
                }
                if (i >= segs.size()) return null;
                if (pattern[i].equals("*")) found.add(segs.get(i));
                else if (!pattern[i].equals(segs.get(i))) return null;
            }
            return pattern.length == segs.size() ? found : null;
        }
    }

    private void addRoutes() {
        String clinic = "profession/v1/clinic/*";
        String patient = "api/" + clinic + "/patients/*";
        route("GET", "integrate/" + clinic, Auth.JWT, (r, c, p) -> ok(clinicInfo(c)));
        route("GET", "integrate/" + clinic + "/professional/*", Auth.JWT, this::checkOperator);
        route("POST", "integrate/" + clinic + "/token", Auth.JWT, this::login);
        route("PUT", "integrate/" + clinic + "/token", Auth.JWT, this::refreshToken);
        route("GET", "api/" + clinic + "/avatar", Auth.NONE, (r, c, p) -> file(c.avatar));
        route("GET", "api/" + clinic + "/professional/*/avatar", Auth.NONE, this::operatorAvatar);
        route("GET", patient + "/avatar", Auth.NONE, (r, c, p) -> file(patient(c, p).avatar));
        route("GET", "api/" + clinic, Auth.TOKEN, (r, c, p) -> ok(clinicInfo(c)));
        route("GET", "api/" + clinic + "/period", Auth.TOKEN, (r, c, p) -> ok(toArray(c.periods)));
        route("GET", "api/" + clinic + "/careArea/professional/*", Auth.TOKEN, this::careAreaOverall);
        route("GET", "api/" + clinic + "/careArea/*/professional/*/patients/count", Auth.TOKEN, this::careAreaCounts);
        route("GET", "api/profession/v2/clinic/*/careArea/*/professional/*/patients", Auth.TOKEN, this::careAreaDetail);
        route("GET", "api/" + clinic + "/patients", Auth.TOKEN, this::patientList);
        route("POST", "api/" + clinic + "/patients", Auth.TOKEN, this::createPatient);
        route("GET", "api/" + clinic + "/patients/meters/*", Auth.TOKEN, this::searchPatientByMeter);
        route("GET", patient, Auth.TOKEN, (r, c, p) -> ok(patientInfo(c, patient(c, p))));
        route("PUT", patient, Auth.TOKEN, this::updateProfile);
        route("PUT", patient + "/targetRange", Auth.TOKEN, this::updateTargetRange);
        route("PUT", patient + "/diabetesType", Auth.TOKEN, this::updateDiabetesType);
        route("PUT", patient + "/mobile", Auth.TOKEN_OR_JWT, this::updateMobile);
        route("GET", patient + "/tests", Auth.TOKEN, this::listResults);
        route("POST", patient + "/tests", Auth.TOKEN, this::uploadResult);
        route("GET", patient + "/meters", Auth.TOKEN, this::listMeters);
        route("GET", "api/profession/v2/clinic/*/patients/*/meters/*", Auth.TOKEN, this::meterStatus);
        route("POST", patient + "/meters/*", Auth.TOKEN, this::bindMeter);
        route("PUT", patient + "/meters/*", Auth.TOKEN, this::editMeter);
        route("DELETE", patient + "/meters/*", Auth.TOKEN, this::unbindMeter);
        route("PUT", patient + "/meters/*/warranty/*", Auth.TOKEN, this::registerWarranty);
        route("GET", "api/profession/v1/supplier/*", Auth.TOKEN, this::storeInfo);
        route("GET", "api/" + clinic + "/healthData", Auth.TOKEN, this::emptyBiomarkForm);
        route("GET", patient + "/healthData", Auth.TOKEN, this::listBiomarks);
        route("POST", patient + "/healthData", Auth.TOKEN, this::addBiomark);
        route("PUT", patient + "/healthData/*", Auth.TOKEN, this::editBiomark);
        route("DELETE", patient + "/healthData/*", Auth.TOKEN, this::deleteBiomark);
        route("GET", patient + "/remark", Auth.TOKEN, this::listRemarks);
        route("POST", patient + "/remark", Auth.TOKEN, this::createRemark);
        route("POST", patient + "/remark/*", Auth.TOKEN, this::updateRemark);
        route("POST", patient + "/remark/*/file", Auth.TOKEN, this::addRemarkFile);
        route("DELETE", patient + "/remark/*/file", Auth.TOKEN, this::deleteRemarkFiles);
        route("DELETE", patient + "/remark/*", Auth.TOKEN, this::deleteRemark);
        route("GET", patient + "/manual-info", Auth.TOKEN, this::manualInfo);
        route("POST", patient + "/manual-tests", Auth.TOKEN, this::uploadManualTest);
        route("DELETE", patient + "/manual-tests", Auth.TOKEN, this::deleteManualTest);
        // files by URL, and the outside hosts (Slack, update check) the app maps onto this server
        route("GET", "files/*/*", Auth.NONE, (r, c, p) -> file(store.files.get(p.get(0))));
        // Slack's files.upload refuses a call that carries no token (not_authed), but this route
        // uses Auth.NONE. Any request is therefore accepted and kept, whatever token it sends or
        // lacks.
        route("POST", "api/files.upload", Auth.NONE, this::slackUpload);
        route("POST", "services/**", Auth.NONE, this::slackWebhook);
    }

    private void route(String method, String pattern, Auth auth, Handler handler) {
        routes.add(new Route(method, pattern, auth, handler));
    }

    private void handle(HttpExchange ex) {
        try (ex) {
            Reply reply;
            try {
                Req r = new Req(ex);
                synchronized (store) {
                    reply = dispatch(r);
                }
            } catch (RuntimeException | IOException e) {
                reply = json(500, envelope(SYSTEM_ERROR, "Server error: " + e, null));
            }
            ex.getResponseHeaders().set("Content-Type", reply.type);
            ex.sendResponseHeaders(reply.status, reply.body.length == 0 ? -1 : reply.body.length);
            try (OutputStream out = ex.getResponseBody()) {
                out.write(reply.body);
            }
        } catch (IOException e) {
            // the client went away
        }
    }

    private Reply dispatch(Req r) throws IOException {
        if (r.method.equals("GET") && r.path.equals(store.updatePath)) return appVersion();
        for (Route route : routes) {
            List<String> p = route.match(r.method, r.segs);
            if (p == null) continue;
            Clinic c = null;
            if (route.pattern.length > 4 && route.pattern[3].equals("clinic")) {
                c = store.clinics.get(p.get(0));
                if (c == null) return fail("Clinic not found: " + p.get(0));
            }
            Reply denied = authorize(r, c, route.auth);
            if (denied != null) return denied;
            try {
                return route.handler.handle(r, c, p);
            } catch (NotFound e) {
                return fail(e.getMessage());
            }
        }
        return json(404, envelope(SYSTEM_ERROR, "Not found: " + r.method + " " + r.path, null));
    }

    /** A missing patient, meter, remark ...: answered in the envelope with SYSTEMERROR. */
    private static class NotFound extends RuntimeException {
        private static final long serialVersionUID = 1L;

        NotFound(String message) {
            super(message);
        }
    }

    // ---- auth ----

    private Reply authorize(Req r, Clinic c, Auth auth) {
        if (auth == Auth.NONE) return null;
        Token token = null;
        boolean jwt = false;
        for (Map.Entry<String, List<String>> h : r.headers.entrySet()) {
            for (String v : h.getValue()) {
                String value = v.trim();
                if (value.regionMatches(true, 0, "Bearer ", 0, 7)) value = value.substring(7).trim();
                Token t = store.tokens.get(value);
                if (t != null && !t.refresh) token = t;
                if (isJwt(value)) jwt = true;
            }
        }
        if (auth == Auth.JWT) {
            return token != null || jwt ? null : unauthorized("A JWT header is required");
        }
        if (token != null) {
            if (token.revoked || token.expiresAt < System.currentTimeMillis()) {
                return unauthorized("Access token expired");
            }
            Clinic tokenClinic = store.clinics.get(token.clinic);
            if (c != null && c != tokenClinic) return unauthorized("Access token of another clinic");
            r.operator = tokenClinic == null ? null : tokenClinic.operator(token.operatorPuid);
            return null;
        }
        if (auth == Auth.TOKEN_OR_JWT && jwt) return null;
        return unauthorized("An access token is required");
    }

    /** Three base64url parts whose first two are JSON objects, the first naming "alg". */
    static boolean isJwt(String value) {
        String[] parts = value.split("\\.", -1);
        if (parts.length != 3 || parts[0].isEmpty() || parts[1].isEmpty()) return false;
        try {
            JsonObject header = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[0]),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            JsonParser.parseString(new String(Base64.getUrlDecoder().decode(parts[1]), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            return header.has("alg");
        } catch (RuntimeException e) {
            return false;
        }
    }

    private Reply unauthorized(String message) {
        return json(401, envelope(SYSTEM_ERROR, message, null));
    }

    private Token issue(String clinic, String operatorPuid, boolean refresh) {
        Token t = new Token();
        t.value = (refresh ? "rt-" : "at-") + UUID.randomUUID();
        t.refresh = refresh;
        t.clinic = clinic;
        t.operatorPuid = operatorPuid;
        t.expiresAt = refresh ? Long.MAX_VALUE : System.currentTimeMillis() + TOKEN_LIFETIME;
        store.tokens.put(t.value, t);
        return t;
    }

    private JsonObject tokenReply(Clinic c, Operator op) {
        JsonObject data = new JsonObject();
        data.addProperty("access_token", issue(c.code, op.puid, false).value);
        data.addProperty("refresh_token", issue(c.code, op.puid, true).value);
        JsonObject reply = envelope(SUCCESS, "", data);
        reply.addProperty("uid", op.uid);
        return reply;
    }

    // ---- login (integrate/...) ----

    private Reply checkOperator(Req r, Clinic c, List<String> p) {
        Operator op = c.operator(p.get(1));
        if (op == null) return fail("Operator not found: " + p.get(1));
        JsonObject o = new JsonObject();
        o.addProperty("puid", op.puid);
        o.addProperty("account", op.account);
        o.addProperty("name", op.name);
        o.addProperty("identity", op.identity);
        return ok(o);
    }

    /**
     * The form carries uuid, osVersion, appVersion and secret. The secret names the operator and the
     * password: "account:password" or {"account":..,"password":..}, either plain or Base64; or only
     * the password (plain, Base64, or its SHA-256/MD5 digest) with the account in a header or in
     * the JWT's "usr" claim.
     */
    private Reply login(Req r, Clinic c, List<String> p) {
        String secret = r.form("secret");
        List<String> accounts = new ArrayList<>();
        List<String> passwords = new ArrayList<>();
        for (String text : decodings(secret)) {
            try {
                JsonElement e = JsonParser.parseString(text);
                if (e.isJsonObject()) {
                    JsonObject o = e.getAsJsonObject();
                    for (String k : new String[]{"account", "id", "operator", "operatorId", "puid", "user", "username"}) {
                        if (o.has(k)) accounts.add(o.get(k).getAsString());
                    }
                    for (String k : new String[]{"password", "pwd", "pass", "secret"}) {
                        if (o.has(k)) passwords.add(o.get(k).getAsString());
                    }
                    continue;
                }
            } catch (RuntimeException notJson) {
                // plain text
            }
            int colon = text.indexOf(':');
            if (colon > 0) {
                accounts.add(text.substring(0, colon));
                passwords.add(text.substring(colon + 1));
            }
        }
        for (String k : new String[]{"account", "id", "operator", "operatorId", "puid"}) {
            if (!r.form(k).isEmpty()) accounts.add(r.form(k));
            if (r.header(k) != null) accounts.add(r.header(k));
        }
        for (List<String> values : r.headers.values()) {
            for (String v : values) {
                String value = v.replaceFirst("(?i)^Bearer ", "").trim();
                if (isJwt(value)) {
                    JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder()
                            .decode(value.split("\\.")[1]), StandardCharsets.UTF_8)).getAsJsonObject();
                    if (claims.has("usr")) accounts.add(claims.get("usr").getAsString());
                }
            }
        }
        Operator named = null;
        for (String account : accounts) {
            Operator op = c.operator(account);
            if (op != null) {
                named = op;
                if (passwordMatches(op, passwords, secret)) return json(200, tokenReply(c, op));
            }
        }
        if (named != null) return fail("Wrong password");
        if (accounts.isEmpty()) {
            Operator found = null;
            int matches = 0;
            for (Operator op : c.operators) {
                if (passwordMatches(op, passwords, secret)) {
                    found = op;
                    matches++;
                }
            }
            if (matches == 1) return json(200, tokenReply(c, found));
            return fail("Wrong password");
        }
        return fail("Operator not found: " + accounts.get(0));
    }

    private static boolean passwordMatches(Operator op, List<String> passwords, String secret) {
        for (String given : passwords) {
            if (given.equals(op.password)) return true;
        }
        if (passwords.isEmpty()) {
            for (String form : passwordForms(op.password)) {
                if (form.equals(secret.trim())) return true;
            }
        }
        return false;
    }

    /** The text itself and, when it is Base64 (standard or URL-safe) of UTF-8 text, that text. */
    private static List<String> decodings(String text) {
        List<String> list = new ArrayList<>();
        list.add(text.trim());
        String t = text.trim();
        for (Base64.Decoder d : new Base64.Decoder[]{Base64.getDecoder(), Base64.getUrlDecoder(), Base64.getMimeDecoder()}) {
            try {
                String decoded = new String(d.decode(t), StandardCharsets.UTF_8);
                if (!decoded.isEmpty() && decoded.chars().allMatch(ch -> ch >= 0x20 && ch != 0xFFFD)) {
                    list.add(decoded);
                    break;
                }
            } catch (IllegalArgumentException notBase64) {
                // next
            }
        }
        return list;
    }

    private static List<String> passwordForms(String password) {
        byte[] bytes = password.getBytes(StandardCharsets.UTF_8);
        List<String> forms = new ArrayList<>();
        forms.add(password);
        forms.add(Base64.getEncoder().encodeToString(bytes));
        forms.add(Base64.getUrlEncoder().encodeToString(bytes));
        forms.add(Base64.getUrlEncoder().withoutPadding().encodeToString(bytes));
        for (String algorithm : new String[]{"SHA-256", "MD5"}) {
            try {
                byte[] digest = MessageDigest.getInstance(algorithm).digest(bytes);
                forms.add(Base64.getEncoder().encodeToString(digest));
                forms.add(Base64.getUrlEncoder().withoutPadding().encodeToString(digest));
                StringBuilder hex = new StringBuilder();
                for (byte b : digest) hex.append(String.format("%02x", b));
                forms.add(hex.toString());
                forms.add(hex.toString().toUpperCase(Locale.ROOT));
            } catch (java.security.NoSuchAlgorithmException e) {
                throw new IllegalStateException(e);
            }
        }
        return forms;
    }

    private Reply refreshToken(Req r, Clinic c, List<String> p) {
        Token old = store.tokens.get(r.form("refreshToken").trim());
        if (old == null || !old.refresh || old.revoked || !old.clinic.equals(c.code)) {
            return fail("Invalid refresh token");
        }
        Operator op = c.operator(old.operatorPuid);
        if (op == null) return fail("Operator not found: " + old.operatorPuid);
        old.revoked = true;
        return json(200, tokenReply(c, op));
    }

    private Reply operatorAvatar(Req r, Clinic c, List<String> p) {
        Operator op = c.operator(p.get(1));
        if (op == null) throw new NotFound("Operator not found: " + p.get(1));
        return file(op.avatar);
    }

    private JsonObject clinicInfo(Clinic c) {
        JsonObject env = new JsonObject();
        env.addProperty("locale", c.locale);
        env.addProperty("timeZone", c.timeZone);
        env.addProperty("unit", c.unit);
        env.addProperty("url", "http://127.0.0.1");
        env.addProperty("port", port());
        JsonObject o = new JsonObject();
        o.addProperty("uid", c.uid);
        o.addProperty("code", c.code);
        o.addProperty("name", c.name);
        o.addProperty("type", c.type);
        o.add("env", env);
        o.addProperty("patientSearchOption", c.patientSearchOption);
        o.addProperty("patientNameOption", c.patientNameOption);
        o.addProperty("patientDataOption", c.patientDataOption);
        o.addProperty("glucoseReportConfig", c.glucoseReportConfig);
        o.addProperty("canUseManualTest", c.canUseManualTest);
        return o;
    }

    // ---- care areas ----

    private Reply careAreaOverall(Req r, Clinic c, List<String> p) {
        Operator op = c.operator(p.get(1));
        if (op == null) return fail("Operator not found: " + p.get(1));
        JsonArray data = new JsonArray();
        for (CareArea a : c.careAreas) {
            if (!op.careAreaIds.isEmpty() && !op.careAreaIds.contains(a.id)) continue;
            List<Patient> patients = patientsIn(c, a, "");
            int professions = 0;
            for (Operator o : c.operators) {
                if (o.careAreaIds.isEmpty() || o.careAreaIds.contains(a.id)) professions++;
            }
            List<Integer> values = new ArrayList<>();
            int hiCount = 0;
            int loCount = 0;
            for (Patient pt : patients) {
                for (JsonObject res : window(c, pt, c.hi[0], 0)) values.add(res.get("result").getAsInt());
                if (isOut(window(c, pt, c.hi[0], c.hi[2]), a, c.hi[1], true)) hiCount++;
                if (isOut(window(c, pt, c.lo[0], c.lo[2]), a, c.lo[1], false)) loCount++;
            }
            JsonObject o = new JsonObject();
            o.addProperty("id", a.id);
            o.addProperty("areaType", a.areaType);
            o.addProperty("name", a.name);
            o.addProperty("title", a.title);
            o.addProperty("patientCount", patients.size());
            o.addProperty("hiCount", hiCount);
            o.addProperty("loCount", loCount);
            o.addProperty("professionCount", professions);
            if (values.isEmpty()) {
                o.addProperty("measureAverage", "--");
                o.addProperty("lowPercent", "--");
                o.addProperty("hiPercent", "--");
            } else {
                o.addProperty("measureAverage", String.valueOf(Math.round(values.stream().mapToInt(v -> v).average().orElse(0))));
                o.addProperty("lowPercent", String.valueOf(Math.round(100.0 * values.stream().filter(v -> v < a.loRange).count() / values.size())));
                o.addProperty("hiPercent", String.valueOf(Math.round(100.0 * values.stream().filter(v -> v > a.hiRange).count() / values.size())));
            }
            o.addProperty("measureUnit", c.unit);
            o.add("config", careAreaConfig(a));
            data.add(o);
        }
        JsonObject reply = envelope(SUCCESS, "", data);
        reply.add("hi", filterJson(c.hi));
        reply.add("lo", filterJson(c.lo));
        return json(200, reply);
    }

    private Reply careAreaCounts(Req r, Clinic c, List<String> p) {
        CareArea a = careArea(c, p.get(1));
        List<Patient> patients = patientsIn(c, a, r.query("filter"));
        int hi = 0;
        int lo = 0;
        for (Patient pt : patients) {
            if (isOut(window(c, pt, r.queryInt("hiDays", 1), r.queryInt("hiPeriodMark", 0)), a, r.queryInt("hiPercent", 0), true)) hi++;
            if (isOut(window(c, pt, r.queryInt("loDays", 1), r.queryInt("loPeriodMark", 0)), a, r.queryInt("loPercent", 0), false)) lo++;
        }
        JsonObject reply = envelope(SUCCESS, "", null);
        reply.addProperty("hiCount", hi);
        reply.addProperty("loCount", lo);
        reply.addProperty("total", patients.size());
        return json(200, reply);
    }

    /** type 0 = all patients (paged), 1 = high and 2 = low, grouped by their highest/lowest reading. */
    private Reply careAreaDetail(Req r, Clinic c, List<String> p) {
        CareArea a = careArea(c, p.get(1));
        int days = r.queryInt("days", 1);
        int percent = r.queryInt("percent", 0);
        int mark = r.queryInt("periodMark", 0);
        int type = r.queryInt("type", 0);
        List<Patient> patients = patientsIn(c, a, r.query("filter"));
        long since = ClinicStore.localMillis(r.query("lastTime"));
        if (since > 0) patients.removeIf(pt -> pt.updated < since);
        JsonObject[] hiGroups = {group(">= 300"), group("250 - 299"), group((a.hiRange + 1) + " - 249")};
        JsonObject[] loGroups = {group("< 40"), group("40 - 54"), group("55 - " + (a.loRange - 1))};
        int hiCount = 0;
        int loCount = 0;
        JsonArray all = new JsonArray();
        for (Patient pt : patients) {
            List<JsonObject> inWindow = window(c, pt, days, mark);
            int max = inWindow.stream().mapToInt(x -> x.get("result").getAsInt()).max().orElse(0);
            int min = inWindow.stream().mapToInt(x -> x.get("result").getAsInt()).min().orElse(0);
            boolean hi = isOut(inWindow, a, percent, true);
            boolean lo = isOut(inWindow, a, percent, false);
            JsonObject row = careAreaPatient(c, a, pt, inWindow.isEmpty() ? null : new int[]{hi ? 1 : 0, max, lo ? 1 : 0, min});
            all.add(row);
            if (hi) {
                hiCount++;
                addToGroup(hiGroups[max >= 300 ? 0 : max >= 250 ? 1 : 2], row);
            }
            if (lo) {
                loCount++;
                addToGroup(loGroups[min < 40 ? 0 : min < 55 ? 1 : 2], row);
            }
        }
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray shown = type == 0 ? page(all, page, 20) : new JsonArray();
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("name", a.name);
        o.addProperty("title", a.title);
        o.addProperty("hiRange", a.hiRange);
        o.addProperty("loRange", a.loRange);
        o.addProperty("hiCount", hiCount);
        o.addProperty("loCount", loCount);
        o.add("patients", shown);
        o.add("pageable", pageable(type == 0 ? all.size() : patients.size(), type == 0 ? page : 1, type == 0 ? 20 : Math.max(1, patients.size()), shown.size()));
        o.add("config", careAreaConfig(a));
        o.add("hi", groups(type == 1 ? hiGroups : new JsonObject[]{group(""), group(""), group("")}));
        o.add("lo", groups(type == 2 ? loGroups : new JsonObject[]{group(""), group(""), group("")}));
        return ok(o);
    }

    private CareArea careArea(Clinic c, String id) {
        try {
            CareArea a = c.careArea(Integer.parseInt(id));
            if (a != null) return a;
        } catch (NumberFormatException e) {
            // unknown below
        }
        throw new NotFound("Care area not found: " + id);
    }

    private static List<Patient> patientsIn(Clinic c, CareArea a, String filter) {
        List<Patient> list = new ArrayList<>();
        String f = filter == null ? "" : filter.trim().toLowerCase(Locale.ROOT);
        for (Patient p : c.patients) {
            CareStay stay = stay(p, a.id);
            if (stay == null || p.deleteTag != 0) continue;
            String text = (p.name() + " " + p.patientNo + " " + stay.bedNo + " " + p.account).toLowerCase(Locale.ROOT);
            if (f.isEmpty() || text.contains(f)) list.add(p);
        }
        return list;
    }

    private static CareStay stay(Patient p, int careId) {
        for (CareStay s : p.careAreas) {
            if (s.careId == careId) return s;
        }
        return null;
    }

    /**
     * The patient's readings of the day range (1 today, -1 yesterday, n the last n days) and
     * period mark (0 all, else the periodOrder of the clinic's period: 1 midnight ... 9 bedtime).
     */
    private static List<JsonObject> window(Clinic c, Patient p, int days, int mark) {
        int periodId = -1;
        for (JsonObject per : c.periods) {
            if (ClinicStore.num(per, "periodOrder", -1) == mark) periodId = ClinicStore.num(per, "periodId", -1);
        }
        LocalDate today = LocalDate.now(ClinicStore.local());
        LocalDate from = days == -1 ? today.minusDays(1) : today.minusDays(Math.max(1, days) - 1);
        LocalDate to = days == -1 ? today.minusDays(1) : today;
        String start = from.format(DateTimeFormatter.BASIC_ISO_DATE) + "000000";
        String end = to.format(DateTimeFormatter.BASIC_ISO_DATE) + "235959";
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject res : c.results(p.puid)) {
            String time = res.get("time").getAsString();
            if (res.get("deleteTag").getAsInt() != 0 || time.compareTo(start) < 0 || time.compareTo(end) > 0) continue;
            if (mark > 0 && res.get("periodId").getAsInt() != periodId) continue;
            list.add(res);
        }
        return list;
    }

    /** At least one reading out of the area's range, and at least percent % of them. */
    private static boolean isOut(List<JsonObject> readings, CareArea a, int percent, boolean high) {
        long out = readings.stream().mapToInt(x -> x.get("result").getAsInt())
                .filter(v -> high ? v > a.hiRange : v < a.loRange).count();
        return out > 0 && out * 100 >= (long) percent * readings.size();
    }

    private JsonObject careAreaPatient(Clinic c, CareArea a, Patient p, int[] range) {
        JsonObject o = patientBase(c, p);
        o.addProperty("displayType", 0);
        o.addProperty("relation", p.isRelation == 1);
        o.addProperty("bedNo", stay(p, a.id).bedNo);
        JsonObject latest = null;
        for (JsonObject res : c.results(p.puid)) {
            if (res.get("deleteTag").getAsInt() == 0
                    && (latest == null || res.get("time").getAsString().compareTo(latest.get("time").getAsString()) > 0)) {
                latest = res;
            }
        }
        if (latest != null) o.add("testInfo", resultJson(latest));
        JsonObject measureRange = new JsonObject();
        measureRange.addProperty("maxMeasureFlag", range == null ? 0 : range[0]);
        measureRange.addProperty("maxMeasureValue", range == null ? "" : String.valueOf(range[1]));
        measureRange.addProperty("minMeasureFlag", range == null ? 0 : range[2]);
        measureRange.addProperty("minMeasureValue", range == null ? "" : String.valueOf(range[3]));
        o.add("measureRange", measureRange);
        return o;
    }

    private static JsonObject group(String displayName) {
        JsonObject g = new JsonObject();
        g.addProperty("count", 0);
        g.addProperty("displayName", displayName);
        g.add("patients", new JsonArray());
        return g;
    }

    private static void addToGroup(JsonObject group, JsonObject patient) {
        group.getAsJsonArray("patients").add(patient);
        group.addProperty("count", group.get("count").getAsInt() + 1);
    }

    private static JsonObject groups(JsonObject[] g) {
        JsonObject o = new JsonObject();
        o.add("first", g[0]);
        o.add("second", g[1]);
        o.add("third", g[2]);
        return o;
    }

    private static JsonObject careAreaConfig(CareArea a) {
        JsonObject o = new JsonObject();
        o.addProperty("glucose_report_config", a.glucoseReportConfig);
        o.addProperty("care_area_custom_report", a.customReport);
        o.addProperty("patient_identity", a.patientIdentity);
        return o;
    }

    private static JsonObject filterJson(int[] f) {
        JsonObject o = new JsonObject();
        o.addProperty("days", f[0]);
        o.addProperty("percent", f[1]);
        o.addProperty("periodMark", f[2]);
        return o;
    }

    // ---- patients ----

    private Patient patient(Clinic c, List<String> p) {
        Patient pt = c.patient(p.get(1));
        if (pt == null) throw new NotFound("Patient not found: " + p.get(1));
        return pt;
    }

    /** The paged patient list; with lastTime (local yyyyMMddHHmmss) only the patients changed since. */
    private Reply patientList(Req r, Clinic c, List<String> p) {
        long since = ClinicStore.localMillis(r.query("lastTime"));
        String filter = r.query("filter").trim().toLowerCase(Locale.ROOT);
        JsonArray list = new JsonArray();
        for (Patient pt : c.patients) {
            if (since > 0 && pt.updated < since) continue;
            String text = (pt.name() + " " + pt.patientNo + " " + pt.account).toLowerCase(Locale.ROOT);
            if (!filter.isEmpty() && !text.contains(filter)) continue;
            list.add(patientListItem(c, pt));
        }
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray shown = page(list, page, 50);
        JsonObject data = new JsonObject();
        data.add("pageable", pageable(list.size(), page, 50, shown.size()));
        data.add("patients", shown);
        return ok(data);
    }

    private Reply searchPatientByMeter(Req r, Clinic c, List<String> p) {
        Meter m = c.meters.get(p.get(1));
        Patient pt = m == null || m.puid == null ? null : c.patient(m.puid);
        if (pt == null) return fail("No patient is bound to meter " + p.get(1));
        return ok(patientInfo(c, pt));
    }

    private Reply createPatient(Req r, Clinic c, List<String> p) {
        JsonObject o = r.json();
        Patient pt = new Patient();
        pt.fName = ClinicStore.str(o, "fName", "");
        pt.lName = ClinicStore.str(o, "lName", "");
        if (pt.name().isEmpty()) return fail("The patient's name is required");
        pt.patientNo = ClinicStore.str(o, "patientNo", "");
        for (Patient other : c.patients) {
            if (!pt.patientNo.isEmpty() && other.patientNo.equals(pt.patientNo)) {
                return fail("Patient number already exists: " + pt.patientNo);
            }
        }
        pt.puid = store.newId("pt-");
        pt.uid = store.newNumber();
        pt.gender = ClinicStore.str(o, "gender", "");
        pt.birthday = digits(ClinicStore.str(o, "birthdayYear", ""), 4) + digits(ClinicStore.str(o, "birthdayMonth", ""), 2)
                + digits(ClinicStore.str(o, "birthdayDay", ""), 2);
        if (pt.birthday.length() != 8) pt.birthday = "";
        pt.type = parseInt(ClinicStore.str(o, "type", "0"), 0);
        pt.diagnosisYear = parseInt(ClinicStore.str(o, "diabetesDateYear", "0"), 0);
        pt.diagnosisMonth = parseInt(ClinicStore.str(o, "diabetesDateMonth", "0"), 0);
        if (o.has("mobile") && o.get("mobile").isJsonObject()) {
            pt.areaCode = ClinicStore.str(o.getAsJsonObject("mobile"), "areaCode", "");
            pt.number = ClinicStore.str(o.getAsJsonObject("mobile"), "number", "");
        }
        pt.emergencyFName = ClinicStore.str(o, "emergencyFName", "");
        pt.emergencyLName = ClinicStore.str(o, "emergencyLName", "");
        if (o.has("emergencyMobile") && o.get("emergencyMobile").isJsonObject()) {
            pt.emergencyAreaCode = ClinicStore.str(o.getAsJsonObject("emergencyMobile"), "areaCode", "");
            pt.emergencyNumber = ClinicStore.str(o.getAsJsonObject("emergencyMobile"), "number", "");
        }
        for (JsonElement e : ClinicStore.arr(o, "careAreas")) {
            JsonObject ci = e.getAsJsonObject();
            CareArea a = c.careArea(ClinicStore.num(ci, "careId", -1));
            if (a == null) return fail("Care area not found: " + ci.get("careId"));
            CareStay s = new CareStay();
            s.careId = a.id;
            s.bedNo = ClinicStore.str(ci, "bedNo", "");
            s.joinDate = LocalDateTime.now().format(JOIN_DATE);
            pt.careAreas.add(s);
        }
        pt.avatar = store.addFile(pt.puid + ".png", "image/png", ClinicStore.png(pt.puid));
        pt.updated = System.currentTimeMillis();
        c.patients.add(pt);
        return ok(patientInfo(c, pt));
    }

    private Reply updateProfile(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        if (r.hasForm("fName")) pt.fName = r.form("fName");
        if (r.hasForm("lName")) pt.lName = r.form("lName");
        if (r.hasForm("gender")) pt.gender = r.form("gender");
        if (r.hasForm("birthday")) pt.birthday = r.form("birthday").replaceAll("[^0-9]", "");
        if (r.hasForm("ono")) pt.patientNo = r.form("ono");
        if (r.hasForm("careInfo")) {
            List<CareStay> stays = new ArrayList<>();
            for (JsonElement e : JsonParser.parseString(r.form("careInfo")).getAsJsonArray()) {
                JsonObject ci = e.getAsJsonObject();
                String title = ClinicStore.str(ci, "title", "");
                CareArea a = c.careArea(ClinicStore.num(ci, "careId", -1));
                String bed = title;
                if (a == null) {
                    // the care-info screen may swap the area id and the bed into title and careId
                    for (CareArea x : c.careAreas) {
                        if (x.name.equals(ClinicStore.str(ci, "name", "")) || String.valueOf(x.id).equals(title)) a = x;
                    }
                    if (a != null && String.valueOf(a.id).equals(title)) bed = ClinicStore.str(ci, "careId", "");
                }
                if (a == null) return fail("Care area not found: " + ci);
                CareStay s = new CareStay();
                s.careId = a.id;
                s.bedNo = bed;
                CareStay old = stay(pt, a.id);
                s.joinDate = old != null ? old.joinDate : LocalDateTime.now().format(JOIN_DATE);
                stays.add(s);
            }
            pt.careAreas.clear();
            pt.careAreas.addAll(stays);
        }
        pt.updated = System.currentTimeMillis();
        return ok(patientInfo(c, pt));
    }

    private Reply updateTargetRange(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        pt.acHigh = r.formInt("acHigh", pt.acHigh);
        pt.acLow = r.formInt("acLow", pt.acLow);
        pt.pcHigh = r.formInt("pcHigh", pt.pcHigh);
        pt.pcLow = r.formInt("pcLow", pt.pcLow);
        pt.bedTimeHigh = r.formInt("bedTimeHigh", pt.bedTimeHigh);
        pt.bedTimeLow = r.formInt("bedTimeLow", pt.bedTimeLow);
        // the app sends HbA1c as Base64 URL-safe text of the number
        for (String text : decodings(r.form("hba1c"))) {
            try {
                pt.hba1c = Float.parseFloat(text);
                break;
            } catch (NumberFormatException e) {
                // next reading
            }
        }
        pt.updated = System.currentTimeMillis();
        return ok(patientInfo(c, pt));
    }

    private Reply updateDiabetesType(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        pt.type = parseInt(r.form("type"), pt.type);
        pt.diagnosisYear = r.formInt("diagnosisYear", pt.diagnosisYear);
        pt.diagnosisMonth = r.formInt("diagnosisYearMonth", pt.diagnosisMonth);
        pt.updated = System.currentTimeMillis();
        return ok(patientInfo(c, pt));
    }

    private Reply updateMobile(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        JsonObject o = r.json();
        pt.areaCode = ClinicStore.str(o, "areaCode", pt.areaCode);
        pt.number = ClinicStore.str(o, "number", pt.number);
        pt.updated = System.currentTimeMillis();
        return ok(patientInfo(c, pt));
    }

    /** Fields shared by the patient list, patient info and care-area patient shapes. */
    private JsonObject patientBase(Clinic c, Patient p) {
        JsonObject o = new JsonObject();
        o.add("merged", strings(p.merged));
        o.addProperty("account", p.account);
        o.addProperty("accountPhone", p.accountPhone);
        o.addProperty("uid", p.uid);
        o.addProperty("puid", p.puid);
        o.addProperty("name", p.name());
        o.addProperty("fName", p.fName);
        o.addProperty("lName", p.lName);
        o.addProperty("patientNo", p.patientNo);
        o.addProperty("gender", p.gender);
        o.addProperty("birthday", p.birthday);
        o.addProperty("type", p.type);
        o.addProperty("isRelation", p.isRelation);
        JsonObject phone = new JsonObject();
        phone.addProperty("areaCode", p.areaCode);
        phone.addProperty("number", p.number);
        o.add("phone", phone);
        JsonArray meters = new JsonArray();
        for (Meter m : c.meters(p.puid)) meters.add(m.sn);
        o.add("meters", meters);
        o.addProperty("deleteTag", p.deleteTag);
        return o;
    }

    private JsonObject patientListItem(Clinic c, Patient p) {
        JsonObject o = patientBase(c, p);
        o.addProperty("relation", p.isRelation == 1);
        o.add("careAreas", careAreasJson(c, p));
        return o;
    }

    private JsonObject patientInfo(Clinic c, Patient p) {
        JsonObject o = patientBase(c, p);
        o.addProperty("height", p.height);
        o.addProperty("weight", p.weight);
        o.addProperty("diagnosisYear", p.diagnosisYear);
        o.addProperty("diagnosisMonth", p.diagnosisMonth);
        JsonObject target = new JsonObject();
        target.addProperty("acHigh", p.acHigh);
        target.addProperty("acLow", p.acLow);
        target.addProperty("bedTimeHigh", p.bedTimeHigh);
        target.addProperty("bedTimeLow", p.bedTimeLow);
        target.addProperty("hba1c", p.hba1c);
        target.addProperty("pcHigh", p.pcHigh);
        target.addProperty("pcLow", p.pcLow);
        o.add("target", target);
        JsonObject schedule = new JsonObject();
        String[][] defaults = {{"wake_up_time", "0700"}, {"breakfast_time", "0800"}, {"lunch_time", "1200"},
                {"dinner_time", "1830"}, {"bed_time", "2300"}, {"wake_up_time_weekend", "0600"},
                {"breakfast_time_weekend", "0700"}, {"lunch_time_weekend", "1200"},
                {"dinner_time_weekend", "1800"}, {"bed_time_weekend", "2200"}};
        for (String[] d : defaults) schedule.addProperty(d[0], p.dailySchedule.getOrDefault(d[0], d[1]));
        o.add("dailySchedule", schedule);
        o.add("careAreas", careAreasJson(c, p));
        o.add("latestHbA1c", p.latestHbA1c.deepCopy());
        JsonObject emergency = new JsonObject();
        emergency.addProperty("fName", p.emergencyFName);
        emergency.addProperty("lName", p.emergencyLName);
        emergency.addProperty("areaCode", p.emergencyAreaCode);
        emergency.addProperty("number", p.emergencyNumber);
        o.add("emergency", emergency);
        return o;
    }

    /** name = the care area's name, title = the bed, careId, joinDate (yyyy/MM/dd HH:mm:ss). */
    private static JsonArray careAreasJson(Clinic c, Patient p) {
        JsonArray list = new JsonArray();
        for (CareStay s : p.careAreas) {
            CareArea a = c.careArea(s.careId);
            JsonObject o = new JsonObject();
            o.addProperty("name", a == null ? "" : a.name);
            o.addProperty("title", s.bedNo);
            o.addProperty("careId", s.careId);
            o.addProperty("joinDate", s.joinDate);
            list.add(o);
        }
        return list;
    }

    // ---- results ----

    private static final String[] RESULT_INTS = {"ruid", "period", "periodId", "displayPeriod", "src", "deleteTag",
            "result", "displayResult", "acLo", "acHi", "pcLo", "pcHi", "bedLo", "bedHi", "hi", "lo", "avg",
            "displayHi", "displayLo", "cs", "errCode", "note", "medicine", "insulin", "mark", "sport", "displayMark",
            "carbohydrates", "temp", "photo", "comment", "hasMedicalOrder"};
    private static final String[] RESULT_STRINGS = {"sn", "update", "time", "timezone", "utcTime", "displayTime",
            "key", "vestingDay"};

    /**
     * Gives a reading every field of the app's TestsBean: numbers as numbers, texts as texts,
     * times as yyyyMMddHHmmss, and the display values, target limits and key it lacks.
     */
    static void completeResult(JsonObject r, Patient p) {
        boolean hasDisplayHiLo = r.has("displayHi") || r.has("displayLo");
        boolean[] present = new boolean[RESULT_INTS.length];
        for (int i = 0; i < RESULT_INTS.length; i++) {
            String k = RESULT_INTS[i];
            present[i] = r.has(k) && !r.get(k).isJsonNull();
            int v = 0;
            if (present[i]) {
                try {
                    v = (int) Math.round(Double.parseDouble(r.get(k).getAsString().trim()));
                } catch (RuntimeException e) {
                    v = 0;
                }
            }
            r.addProperty(k, v);
        }
        for (String k : RESULT_STRINGS) {
            String v = r.has(k) && !r.get(k).isJsonNull() ? r.get(k).getAsString() : "";
            if (k.equals("time") || k.equals("update") || k.equals("utcTime") || k.equals("displayTime")) {
                String d = v.replaceAll("[^0-9]", "");
                if (d.length() >= 14) v = d.substring(0, 14);
            }
            r.addProperty(k, v);
        }
        for (String k : new String[]{"lat", "lon"}) {
            double v = 0;
            try {
                v = r.has(k) && !r.get(k).isJsonNull() ? r.get(k).getAsDouble() : 0;
            } catch (RuntimeException e) {
                v = 0;
            }
            r.addProperty(k, v);
        }
        String time = r.get("time").getAsString();
        int value = r.get("result").getAsInt();
        if (r.get("displayTime").getAsString().isEmpty()) r.addProperty("displayTime", time);
        if (r.get("update").getAsString().isEmpty()) r.addProperty("update", time);
        if (r.get("utcTime").getAsString().isEmpty()) {
            long millis = ClinicStore.localMillis(time);
            r.addProperty("utcTime", millis < 0 ? time : ClinicStore.utc14(millis));
        }
        if (r.get("timezone").getAsString().isEmpty()) r.addProperty("timezone", ClinicStore.local().getId());
        if (!present[Arrays.asList(RESULT_INTS).indexOf("displayResult")]) r.addProperty("displayResult", value);
        if (!present[Arrays.asList(RESULT_INTS).indexOf("displayMark")]) r.addProperty("displayMark", r.get("mark").getAsInt());
        if (!present[Arrays.asList(RESULT_INTS).indexOf("displayPeriod")]) r.addProperty("displayPeriod", r.get("period").getAsInt());
        if (r.get("acHi").getAsInt() == 0 && r.get("acLo").getAsInt() == 0 && r.get("pcHi").getAsInt() == 0
                && r.get("pcLo").getAsInt() == 0 && r.get("bedHi").getAsInt() == 0 && r.get("bedLo").getAsInt() == 0) {
            r.addProperty("acHi", p.acHigh);
            r.addProperty("acLo", p.acLow);
            r.addProperty("pcHi", p.pcHigh);
            r.addProperty("pcLo", p.pcLow);
            r.addProperty("bedHi", p.bedTimeHigh);
            r.addProperty("bedLo", p.bedTimeLow);
        }
        if (!hasDisplayHiLo) {
            int mark = r.get("mark").getAsInt();
            String limit = mark == 2 ? "ac" : mark == 1 ? "pc" : "bed";
            r.addProperty("displayHi", value > r.get(limit + "Hi").getAsInt() ? 1 : 0);
            r.addProperty("displayLo", value < r.get(limit + "Lo").getAsInt() ? 1 : 0);
        }
        String key = r.get("key").getAsString();
        if (key.isEmpty() || key.equals("NONE")) {
            r.addProperty("key", ClinicStore.resultKey(r.get("sn").getAsString(), time, value));
        }
    }

    private static JsonObject resultJson(JsonObject stored) {
        JsonObject o = stored.deepCopy();
        o.remove("puid");
        return o;
    }

    private Reply listResults(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        String start = r.query("startTime").replaceAll("[^0-9]", "");
        String end = r.query("endTime").replaceAll("[^0-9]", "");
        String last = (end + "99999999999999").substring(0, 14);
        List<JsonObject> list = c.results(pt.puid);
        list.removeIf(x -> !start.isEmpty() && x.get("time").getAsString().compareTo(start) < 0
                || !end.isEmpty() && x.get("time").getAsString().compareTo(last) > 0);
        list.sort(Comparator.comparing((JsonObject x) -> x.get("time").getAsString()).reversed());
        JsonArray all = new JsonArray();
        for (JsonObject x : list) all.add(resultJson(x));
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray shown = page(all, page, 100);
        JsonObject data = new JsonObject();
        data.add("pageable", pageable(all.size(), page, 100, shown.size()));
        data.add("tests", shown);
        JsonObject reply = envelope(SUCCESS, "", data);
        reply.addProperty("uid", pt.uid);
        return json(200, reply);
    }

    /** Keeps the reading the app posts; the same meter, time and value again replace it. */
    private Reply uploadResult(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        JsonObject body = r.json();
        JsonObject res = body.deepCopy();
        completeResult(res, pt);
        if (res.get("time").getAsString().isEmpty()) return fail("The reading has no time");
        if (!body.has("periodId") || res.get("periodId").getAsInt() == 0) {
            for (JsonObject per : c.periods) {
                if (ClinicStore.num(per, "period", -1) == res.get("period").getAsInt()
                        && ClinicStore.num(per, "mark", -1) == res.get("mark").getAsInt()) {
                    res.addProperty("periodId", ClinicStore.num(per, "periodId", 0));
                }
            }
        }
        res.addProperty("puid", pt.puid);
        String key = normalizeKey(res.get("key").getAsString());
        c.results.removeIf(x -> x.get("puid").getAsString().equals(pt.puid)
                && normalizeKey(x.get("key").getAsString()).equals(key));
        c.results.add(res);
        Meter m = c.meters.get(res.get("sn").getAsString());
        if (m != null) m.ruid = Math.max(m.ruid, res.get("ruid").getAsInt());
        return ok(resultJson(res));
    }

    /** Base64 keys compare without padding, line breaks and the URL-safe/standard difference. */
    private static String normalizeKey(String key) {
        return key.trim().replace('+', '-').replace('/', '_').replaceAll("[=\\s]", "");
    }

    // ---- meters ----

    private static JsonObject meterJson(Meter m, int status) {
        JsonObject o = new JsonObject();
        o.addProperty("sn", m.sn);
        o.addProperty("muid", m.muid);
        o.addProperty("ruid", m.ruid);
        o.addProperty("status", status);
        o.addProperty("warranty", m.warranty);
        o.addProperty("registerTime", m.registerTime);
        o.addProperty("firmware_version", m.firmware);
        o.addProperty("modelName", m.modelName);
        o.addProperty("brandName", m.brandName);
        o.addProperty("supplierName", m.supplierName);
        o.addProperty("relation", m.puid != null);
        o.addProperty("isRelation", m.puid != null ? 1 : 0);
        return o;
    }

    private Reply listMeters(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        JsonArray list = new JsonArray();
        for (Meter m : c.meters(pt.puid)) list.add(meterJson(m, 3));
        return ok(list);
    }

    /** status 1 = can bind (free or unknown), 2 = bound to another patient, 3 = bound to this one. */
    private Reply meterStatus(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        Meter m = c.meters.get(p.get(2));
        JsonObject o = new JsonObject();
        o.addProperty("status", m == null || m.puid == null ? 1 : m.puid.equals(pt.puid) ? 3 : 2);
        o.addProperty("sn", p.get(2));
        o.addProperty("muid", m == null ? 0 : m.muid);
        o.addProperty("ruid", m == null ? 0 : m.ruid);
        o.addProperty("warranty", m == null ? 0 : m.warranty);
        return ok(o);
    }

    private Reply bindMeter(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        Meter m = c.meters.get(p.get(2));
        if (m != null && m.puid != null && !m.puid.equals(pt.puid)) {
            return fail("Meter " + m.sn + " is bound to another patient");
        }
        if (m == null) {
            m = new Meter();
            m.sn = p.get(2);
            m.muid = store.newNumber();
            c.meters.put(m.sn, m);
        }
        m.puid = pt.puid;
        pt.updated = System.currentTimeMillis();
        return ok(meterJson(m, 3));
    }

    private Reply editMeter(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        Meter m = boundMeter(c, pt, p.get(2));
        if (r.hasForm("firmwareVersion")) m.firmware = r.form("firmwareVersion");
        if (r.hasForm("modelName")) m.modelName = r.form("modelName");
        if (r.hasForm("brandName")) m.brandName = r.form("brandName");
        pt.updated = System.currentTimeMillis();
        return ok(meterJson(m, 3));
    }

    private Reply unbindMeter(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        Meter m = boundMeter(c, pt, p.get(2));
        m.puid = null;
        pt.updated = System.currentTimeMillis();
        return ok(meterJson(m, 1));
    }

    private static Meter boundMeter(Clinic c, Patient pt, String sn) {
        Meter m = c.meters.get(sn);
        if (m == null || !pt.puid.equals(m.puid)) throw new NotFound("Meter " + sn + " is not bound to this patient");
        return m;
    }

    /** Results 3103 unknown store, 3101 meter unknown, 3102 not the owner, 3104 already registered. */
    private Reply registerWarranty(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        ClinicStore.Shop shop = store.shops.get(p.get(3));
        if (shop == null) return fail(3103, "Store code error: " + p.get(3));
        Meter m = c.meters.get(p.get(2));
        if (m == null) return fail(3101, "Meter not active: " + p.get(2));
        if (!pt.puid.equals(m.puid)) return fail(3102, "Not the meter's owner");
        if (m.warranty > 0) return fail(3104, "Warranty already registered");
        long now = System.currentTimeMillis();
        m.registerTime = now;
        m.warranty = LocalDateTime.now().plusYears(c.warrantyYears).atZone(ClinicStore.local()).toInstant().toEpochMilli();
        m.supplierName = shop.name;
        pt.updated = now;
        ClinicStore.WarrantyRegistration reg = new ClinicStore.WarrantyRegistration();
        reg.clinic = c.code;
        reg.puid = pt.puid;
        reg.sn = m.sn;
        reg.storeCode = shop.code;
        reg.time = now;
        store.warrantyRegistrations.add(reg);
        JsonObject o = new JsonObject();
        o.addProperty("sn", m.sn);
        o.addProperty("point", 0);
        o.addProperty("warrantyTime", String.valueOf(m.warranty));
        o.addProperty("registerTime", String.valueOf(m.registerTime));
        return ok(o);
    }

    private Reply storeInfo(Req r, Clinic c, List<String> p) {
        ClinicStore.Shop shop = store.shops.get(p.get(0));
        if (shop == null) return fail(3103, "Store code error: " + p.get(0));
        JsonObject o = new JsonObject();
        o.addProperty("name", shop.name);
        o.addProperty("address", shop.address);
        o.addProperty("contact", shop.contact);
        o.addProperty("lat", shop.lat);
        o.addProperty("lon", shop.lon);
        return ok(o);
    }

    // ---- biomarkers ----

    private Reply emptyBiomarkForm(Req r, Clinic c, List<String> p) {
        JsonObject form = c.biomarkForm.deepCopy();
        form.addProperty("healthDataId", -1);
        form.addProperty("effectiveDate", ClinicStore.local14(System.currentTimeMillis()));
        if (!form.has("source")) form.addProperty("source", "");
        JsonArray list = new JsonArray();
        list.add(form);
        JsonObject data = new JsonObject();
        data.add("healthData", list);
        return ok(data);
    }

    private Reply listBiomarks(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        List<JsonObject> records = new ArrayList<>();
        for (ClinicStore.Biomark b : c.biomarks) {
            if (b.puid.equals(pt.puid)) records.add(b.data.deepCopy());
        }
        records.sort(Comparator.comparing((JsonObject x) -> x.get("effectiveDate").getAsString()).reversed());
        JsonArray all = toArray(records);
        boolean paged = !r.query("page").isEmpty();
        int page = Math.max(1, r.queryInt("page", 1));
        JsonArray shown = paged ? page(all, page, 50) : all;
        JsonObject data = new JsonObject();
        data.add("pageable", pageable(all.size(), paged ? page : 1, paged ? 50 : Math.max(1, all.size()), shown.size()));
        data.add("healthData", shown);
        return ok(data);
    }

    private Reply addBiomark(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        ClinicStore.Biomark b = new ClinicStore.Biomark();
        b.puid = pt.puid;
        b.data = new JsonObject();
        b.data.addProperty("healthDataId", store.newNumber());
        Reply error = fillBiomark(r, c, b);
        if (error != null) return error;
        c.biomarks.add(b);
        return ok(b.data.deepCopy());
    }

    private Reply editBiomark(Req r, Clinic c, List<String> p) {
        ClinicStore.Biomark b = biomark(c, patient(c, p), p.get(2));
        Reply error = fillBiomark(r, c, b);
        return error != null ? error : ok(b.data.deepCopy());
    }

    /** Takes the posted healthDataInfo (the app's BiomarkData); result 6500 for a taken date. */
    private Reply fillBiomark(Req r, Clinic c, ClinicStore.Biomark b) {
        JsonObject posted = JsonParser.parseString(r.form("healthDataInfo")).getAsJsonObject();
        String date = ClinicStore.str(posted, "effectiveDate", "").replaceAll("[^0-9]", "");
        if (date.isEmpty()) date = ClinicStore.local14(System.currentTimeMillis());
        for (ClinicStore.Biomark other : c.biomarks) {
            if (other != b && other.puid.equals(b.puid) && other.data.get("effectiveDate").getAsString().equals(date)) {
                return fail(6500, "A biomark record of this date already exists");
            }
        }
        b.data.addProperty("effectiveDate", date);
        b.data.add("healthGroup", posted.has("healthGroup") ? posted.get("healthGroup") : new JsonArray());
        // "1" marks a record the patient made; the app's records come from the clinic's staff
        String source = ClinicStore.str(posted, "source", "");
        b.data.addProperty("source", source.isEmpty() ? "0" : source);
        b.profession = r.form("profession");
        return null;
    }

    private Reply deleteBiomark(Req r, Clinic c, List<String> p) {
        ClinicStore.Biomark b = biomark(c, patient(c, p), p.get(2));
        c.biomarks.remove(b);
        return ok(null);
    }

    private static ClinicStore.Biomark biomark(Clinic c, Patient pt, String id) {
        for (ClinicStore.Biomark b : c.biomarks) {
            if (b.puid.equals(pt.puid) && b.data.get("healthDataId").getAsString().equals(id)) return b;
        }
        throw new NotFound("Biomark record not found: " + id);
    }

    // ---- remarks ----

    private JsonObject remarkJson(Remark m) {
        JsonObject o = new JsonObject();
        o.addProperty("remarkId", m.id);
        o.addProperty("puid", m.puid);
        o.addProperty("posterPuid", m.posterPuid);
        o.addProperty("posterName", m.posterName);
        JsonArray history = new JsonArray();
        for (ClinicStore.RemarkVersion v : m.history) {
            JsonObject h = new JsonObject();
            h.addProperty("authorUid", v.authorUid);
            h.addProperty("authorName", v.authorName);
            h.addProperty("content", v.content);
            h.addProperty("createDate", v.createDate);
            h.addProperty("remarkDate", v.remarkDate);
            h.addProperty("authorProfessionType", v.authorProfessionType);
            history.add(h);
        }
        o.add("remarkHistory", history);
        o.add("images", filesJson(m.images));
        o.add("files", filesJson(m.files));
        o.addProperty("deleteTag", m.deleteTag);
        o.addProperty("remarkDate", m.history.isEmpty() ? m.createDate : m.history.get(0).remarkDate);
        o.addProperty("createDate", m.createDate);
        o.addProperty("modifyDate", m.modifyDate);
        o.addProperty("professionType", m.professionType);
        return o;
    }

    private JsonArray filesJson(List<StoredFile> files) {
        JsonArray list = new JsonArray();
        for (StoredFile f : files) {
            JsonObject o = new JsonObject();
            o.addProperty("fileName", f.name);
            o.addProperty("url", fileUrl(f));
            list.add(o);
        }
        return list;
    }

    /** The URL at which this server serves a stored file (remark files, avatars, the APK). */
    public String fileUrl(StoredFile f) {
        return url() + "files/" + f.id + "/" + URLEncoder.encode(f.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    private Reply listRemarks(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        List<Remark> list = new ArrayList<>();
        for (Remark m : c.remarks) {
            if (m.puid.equals(pt.puid)) list.add(m);
        }
        list.sort(Comparator.comparing((Remark m) -> m.history.isEmpty() ? "" : m.history.get(0).remarkDate).reversed());
        JsonArray data = new JsonArray();
        for (Remark m : list) data.add(remarkJson(m));
        return ok(data);
    }

    private Reply createRemark(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        Operator poster = poster(r, c);
        Remark m = new Remark();
        m.id = store.newNumber();
        m.puid = pt.puid;
        m.posterPuid = poster == null ? r.part("profession") : poster.puid;
        m.posterName = poster == null ? "" : poster.name;
        m.professionType = poster == null ? 0 : poster.identity;
        m.createDate = ClinicStore.local14(System.currentTimeMillis());
        m.modifyDate = m.createDate;
        m.history.add(0, version(r, poster, m));
        addRemarkParts(r, m);
        c.remarks.add(m);
        return ok(remarkJson(m));
    }

    private Reply updateRemark(Req r, Clinic c, List<String> p) {
        Remark m = remark(c, patient(c, p), p.get(2));
        m.history.add(0, version(r, poster(r, c), m));
        keepRetained(r, m);
        addRemarkParts(r, m);
        m.modifyDate = ClinicStore.local14(System.currentTimeMillis());
        return ok(remarkJson(m));
    }

    private Reply addRemarkFile(Req r, Clinic c, List<String> p) {
        Remark m = remark(c, patient(c, p), p.get(2));
        if (!r.parts("retainList").isEmpty()) keepRetained(r, m);
        addRemarkParts(r, m);
        m.modifyDate = ClinicStore.local14(System.currentTimeMillis());
        return ok(remarkJson(m));
    }

    /** Body {"profession":..,"files":[names],"images":[names]}. */
    private Reply deleteRemarkFiles(Req r, Clinic c, List<String> p) {
        Remark m = remark(c, patient(c, p), p.get(2));
        JsonObject o = r.json();
        List<String> files = new ArrayList<>();
        List<String> images = new ArrayList<>();
        for (JsonElement e : ClinicStore.arr(o, "files")) files.add(e.getAsString());
        for (JsonElement e : ClinicStore.arr(o, "images")) images.add(e.getAsString());
        m.files.removeIf(f -> files.contains(f.name));
        m.images.removeIf(f -> images.contains(f.name));
        m.modifyDate = ClinicStore.local14(System.currentTimeMillis());
        return ok(remarkJson(m));
    }

    private Reply deleteRemark(Req r, Clinic c, List<String> p) {
        Remark m = remark(c, patient(c, p), p.get(2));
        m.deleteTag = 1;
        m.modifyDate = ClinicStore.local14(System.currentTimeMillis());
        return ok(remarkJson(m));
    }

    private static Remark remark(Clinic c, Patient pt, String id) {
        for (Remark m : c.remarks) {
            if (m.puid.equals(pt.puid) && String.valueOf(m.id).equals(id)) return m;
        }
        throw new NotFound("Remark not found: " + id);
    }

    private static Operator poster(Req r, Clinic c) {
        Operator op = c.operator(r.part("profession"));
        return op != null ? op : r.operator;
    }

    private static ClinicStore.RemarkVersion version(Req r, Operator poster, Remark m) {
        ClinicStore.RemarkVersion v = new ClinicStore.RemarkVersion();
        v.authorUid = poster == null ? m.posterPuid : poster.puid;
        v.authorName = poster == null ? m.posterName : poster.name;
        v.authorProfessionType = poster == null ? m.professionType : poster.identity;
        v.content = r.part("content");
        v.createDate = ClinicStore.local14(System.currentTimeMillis());
        String date = r.part("remarkDate").replaceAll("[^0-9]", "");
        v.remarkDate = date.length() >= 12 ? (date + "00").substring(0, 14) : v.createDate;
        return v;
    }

    /** The "retainList" parts name the stored files and images the remark keeps. */
    private static void keepRetained(Req r, Remark m) {
        List<String> keep = new ArrayList<>();
        for (Part part : r.parts("retainList")) keep.add(part.text());
        m.images.removeIf(f -> !keep.contains(f.name));
        m.files.removeIf(f -> !keep.contains(f.name));
    }

    private void addRemarkParts(Req r, Remark m) {
        for (String field : new String[]{"images", "files"}) {
            List<StoredFile> target = field.equals("images") ? m.images : m.files;
            for (Part part : r.parts(field)) {
                String name = part.fileName == null || part.fileName.isEmpty() ? field : part.fileName;
                if (field.equals("files")) name = URLDecoder.decode(name, StandardCharsets.UTF_8);
                String unique = name;
                for (int i = 1; taken(m, unique); i++) {
                    int dot = name.lastIndexOf('.');
                    unique = dot > 0 ? name.substring(0, dot) + "(" + i + ")" + name.substring(dot) : name + "(" + i + ")";
                }
                target.add(store.addFile(unique, contentTypeOf(unique), part.bytes));
            }
        }
    }

    private static boolean taken(Remark m, String name) {
        for (StoredFile f : m.images) if (f.name.equals(name)) return true;
        for (StoredFile f : m.files) if (f.name.equals(name)) return true;
        return false;
    }

    // ---- manual tests ----

    /** Choices of the clinic; a location with a careId is offered only for that care area. */
    private Reply manualInfo(Req r, Clinic c, List<String> p) {
        patient(c, p);
        JsonObject info = c.manualInfo;
        String careId = r.query("careId");
        JsonArray locations = new JsonArray();
        for (JsonElement e : ClinicStore.arr(info, "locationData")) {
            JsonObject l = e.getAsJsonObject();
            if (!l.has("careId") || careId.isEmpty() || l.get("careId").getAsString().equals(careId)) {
                JsonObject item = new JsonObject();
                item.add("id", l.get("id"));
                item.add("name", l.get("name"));
                locations.add(item);
            }
        }
        JsonObject data = new JsonObject();
        data.add("locationData", locations);
        data.add("meterData", ClinicStore.arr(info, "meterData").deepCopy());
        data.add("stripData", ClinicStore.arr(info, "stripData").deepCopy());
        JsonArray periods = new JsonArray();
        for (JsonObject per : c.periods) {
            JsonObject item = new JsonObject();
            item.addProperty("id", ClinicStore.num(per, "periodId", 0));
            item.addProperty("name", ClinicStore.str(per, "periodDisplayName", ""));
            periods.add(item);
        }
        data.add("periodData", periods);
        data.addProperty("defaultLocationId", ClinicStore.num(info, "defaultLocationId", -1));
        data.addProperty("defaultMeterOtherId", ClinicStore.num(info, "defaultMeterOtherId", -1));
        data.addProperty("defaultStripOtherId", ClinicStore.num(info, "defaultStripOtherId", -1));
        return ok(data);
    }

    /** The app's ManualTestsUploadRequestBody; kept as a reading with src 4 (keyed in by staff). */
    private Reply uploadManualTest(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        JsonObject o = r.json();
        Operator op = c.operator(ClinicStore.str(o, "operatorId", ""));
        if (op == null) return fail(6014, "Operator not found: " + ClinicStore.str(o, "operatorId", ""));
        JsonObject meter = choice(c.manualInfo, "meterData", ClinicStore.str(o, "meterId", ""));
        JsonObject strip = choice(c.manualInfo, "stripData", ClinicStore.str(o, "stripId", ""));
        JsonObject location = choice(c.manualInfo, "locationData", ClinicStore.str(o, "locationId", ""));
        JsonObject period = null;
        for (JsonObject per : c.periods) {
            if (ClinicStore.str(per, "periodId", "").equals(ClinicStore.str(o, "testPeriodId", ""))) period = per;
        }
        if (meter == null || strip == null || location == null || period == null) {
            return fail(6007, "Meter, strip, site and period must be chosen from the clinic's lists");
        }
        String time = ClinicStore.str(o, "testDate", "").replaceAll("[^0-9]", "");
        if (time.length() < 14) return fail(6007, "testDate must be yyyyMMddHHmmss");
        JsonObject res = new JsonObject();
        res.addProperty("time", time);
        res.addProperty("utcTime", ClinicStore.str(o, "testUtcDate", ""));
        res.addProperty("timezone", ClinicStore.str(o, "timezone", ""));
        res.addProperty("result", ClinicStore.num(o, "testValue", 0));
        res.addProperty("src", 4);
        res.addProperty("sn", ClinicStore.str(meter, "name", ""));
        res.addProperty("period", ClinicStore.num(period, "period", 0));
        res.addProperty("mark", ClinicStore.num(period, "mark", 0));
        res.addProperty("periodId", ClinicStore.num(period, "periodId", 0));
        completeResult(res, pt);
        res.addProperty("puid", pt.puid);
        res.addProperty("operatorId", op.puid);
        res.addProperty("meterId", ClinicStore.str(o, "meterId", ""));
        res.addProperty("stripId", ClinicStore.str(o, "stripId", ""));
        res.addProperty("locationId", ClinicStore.str(o, "locationId", ""));
        res.addProperty("dispatchNo", ClinicStore.str(o, "dispatchNo", ""));
        c.results.add(res);
        return ok(resultJson(res));
    }

    /** Only the operator who keyed a manual test in may delete it (result 6015 otherwise). */
    private Reply deleteManualTest(Req r, Clinic c, List<String> p) {
        Patient pt = patient(c, p);
        String key = normalizeKey(r.query("resultKey"));
        for (JsonObject res : c.results(pt.puid)) {
            if (res.get("src").getAsInt() != 4 || res.get("deleteTag").getAsInt() != 0
                    || !normalizeKey(res.get("key").getAsString()).equals(key)) {
                continue;
            }
            if (r.operator != null && !r.operator.puid.equals(ClinicStore.str(res, "operatorId", ""))) {
                return fail(6015, "Only the operator who entered this test can delete it");
            }
            res.addProperty("deleteTag", 1);
            res.addProperty("update", ClinicStore.local14(System.currentTimeMillis()));
            return ok(resultJson(res));
        }
        return fail("Manual test not found: " + r.query("resultKey"));
    }

    private static JsonObject choice(JsonObject info, String list, String id) {
        for (JsonElement e : ClinicStore.arr(info, list)) {
            if (ClinicStore.str(e.getAsJsonObject(), "id", "").equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    // ---- outside hosts ----

    /** Slack files.upload: keeps the form fields and the file; answers like Slack. */
    private Reply slackUpload(Req r, Clinic c, List<String> p) {
        ClinicStore.SlackUpload u = new ClinicStore.SlackUpload();
        for (Part part : r.parts()) {
            if (part.fileName != null) {
                u.fileName = part.fileName;
                u.bytes = part.bytes;
            } else {
                u.fields.put(part.name, part.text());
            }
        }
        if (u.bytes == null && u.fields.containsKey("content")) {
            u.bytes = u.fields.get("content").getBytes(StandardCharsets.UTF_8);
            u.fileName = u.fields.getOrDefault("filename", "content.txt");
        }
        JsonObject reply = new JsonObject();
        if (u.bytes == null) {
            reply.addProperty("ok", false);
            reply.addProperty("error", "no_file_data");
            return json(200, reply);
        }
        u.timestamp = System.currentTimeMillis() / 1000;
        store.slackUploads.add(u);
        JsonObject file = new JsonObject();
        // A Slack file object carries many more fields, such as title, mimetype and permalink.
        // This reply has only id, name, size and timestamp, and the id is "F" followed by the
        // store's next number.
        file.addProperty("id", "F" + store.newNumber());
        file.addProperty("name", u.fileName);
        file.addProperty("size", u.bytes.length);
        file.addProperty("timestamp", u.timestamp);
        reply.addProperty("ok", true);
        reply.add("file", file);
        return json(200, reply);
    }

    private Reply slackWebhook(Req r, Clinic c, List<String> p) {
        ClinicStore.WebhookMessage m = new ClinicStore.WebhookMessage();
        // Slack's incoming webhooks answer with an error for an unknown hook URL or for a payload
        // that is not valid JSON. Here every path under services/ and any body, including an empty
        // one, is stored and answered with 200 "ok".
        m.path = "/services/" + p.get(0);
        m.body = new String(r.body, StandardCharsets.UTF_8);
        store.webhookMessages.add(m);
        return new Reply(200, "text/plain; charset=utf-8", "ok".getBytes(StandardCharsets.UTF_8));
    }

    private Reply appVersion() {
        JsonObject o = new JsonObject();
        o.addProperty("version", store.appVersion);
        o.addProperty("releaseNote", store.appReleaseNote);
        o.addProperty("apkLink", fileUrl(store.apkFile));
        return json(200, o);
    }

    // ---- replies ----

    private static class Reply {
        final int status;
        final String type;
        final byte[] body;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }
    }

    private static JsonObject envelope(int result, String errMsg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("result", result);
        o.addProperty("errMsg", errMsg);
        o.addProperty("responseTime", LocalDateTime.now(ZoneOffset.UTC).format(RESPONSE_TIME));
        if (data != null) o.add("data", data);
        return o;
    }

    private static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static Reply ok(JsonElement data) {
        return json(200, envelope(SUCCESS, "", data));
    }

    private static Reply fail(String message) {
        return fail(SYSTEM_ERROR, message);
    }

    private static Reply fail(int result, String message) {
        return json(200, envelope(result, message, null));
    }

    private static Reply file(StoredFile f) {
        if (f == null) return json(404, envelope(SYSTEM_ERROR, "File not found", null));
        return new Reply(200, f.contentType, f.bytes);
    }

    static String contentTypeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".doc")) return "application/msword";
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (n.endsWith(".zip")) return "application/zip";
        if (n.endsWith(".txt")) return "text/plain";
        return "application/octet-stream";
    }

    private static JsonObject pageable(int total, int page, int size, int shown) {
        JsonObject o = new JsonObject();
        o.addProperty("showPageSize", size);
        o.addProperty("showResultSize", shown);
        o.addProperty("totalPage", Math.max(1, (total + size - 1) / size));
        o.addProperty("totalResult", total);
        o.addProperty("visitPage", page);
        return o;
    }

    private static JsonArray page(JsonArray all, int page, int size) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) list.add(all.get(i));
        return list;
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        for (JsonObject o : list) a.add(o.deepCopy());
        return a;
    }

    private static JsonArray strings(List<String> list) {
        JsonArray a = new JsonArray();
        for (String s : list) a.add(s);
        return a;
    }

    private static String digits(String text, int width) {
        String d = text.replaceAll("[^0-9]", "");
        if (d.isEmpty()) return "";
        while (d.length() < width) d = "0" + d;
        return d;
    }

    private static int parseInt(String text, int def) {
        try {
            return (int) Math.round(Double.parseDouble(text.trim()));
        } catch (RuntimeException e) {
            return def;
        }
    }

    // ---- requests ----

    private static class Part {
        String name;
        String fileName;
        byte[] bytes;

        String text() {
            return new String(bytes, StandardCharsets.UTF_8);
        }
    }

    private static class Req {
        final String method;
        final String path;
        final List<String> segs = new ArrayList<>();
        final Map<String, List<String>> headers;
        final Map<String, List<String>> query;
        final byte[] body;
        final String contentType;
        Map<String, List<String>> form;
        List<Part> parts;
        Operator operator;

        Req(HttpExchange ex) throws IOException {
            method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
            path = ex.getRequestURI().getPath();
            for (String s : path.split("/")) {
                if (!s.trim().isEmpty()) segs.add(s.trim());
            }
            // the base URL may carry the "/API/" infix
            if (!segs.isEmpty() && segs.get(0).equals("API")) segs.remove(0);
            headers = ex.getRequestHeaders();
            query = decodeForm(ex.getRequestURI().getRawQuery());
            try (InputStream in = ex.getRequestBody()) {
                body = in.readAllBytes();
            }
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            contentType = type == null ? "" : type;
        }

        String header(String name) {
            for (Map.Entry<String, List<String>> h : headers.entrySet()) {
                if (h.getKey().equalsIgnoreCase(name) && !h.getValue().isEmpty()) return h.getValue().get(0);
            }
            return null;
        }

        String query(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? "" : v.get(0);
        }

        int queryInt(String name, int def) {
            return parseInt(query(name), def);
        }

        boolean hasForm(String name) {
            if (form == null) form = decodeForm(new String(body, StandardCharsets.UTF_8));
            return form.containsKey(name);
        }

        String form(String name) {
            if (!hasForm(name)) return "";
            List<String> v = form.get(name);
            return v.isEmpty() ? "" : v.get(0);
        }

        int formInt(String name, int def) {
            return hasForm(name) ? parseInt(form(name), def) : def;
        }

        JsonObject json() {
            String text = new String(body, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        }

        List<Part> parts() {
            if (parts == null) parts = multipart(body, contentType);
            return parts;
        }

        List<Part> parts(String name) {
            List<Part> list = new ArrayList<>();
            for (Part p : parts()) {
                if (p.name.equals(name)) list.add(p);
            }
            return list;
        }

        /** The text of the first part with this name, or "". */
        String part(String name) {
            List<Part> list = parts(name);
            return list.isEmpty() ? "" : list.get(0).text();
        }
    }

    private static Map<String, List<String>> decodeForm(String text) {
        Map<String, List<String>> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) return map;
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            map.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
        }
        return map;
    }

    /** Splits a multipart/form-data body into its parts (name, file name, bytes). */
    private static List<Part> multipart(byte[] body, String contentType) {
        List<Part> parts = new ArrayList<>();
        String boundary = null;
        for (String param : contentType.split(";")) {
            String t = param.trim();
            if (t.toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = t.substring(9).replace("\"", "");
        }
        if (boundary == null) return parts;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) break;
            Part part = new Part();
            for (String line : new String(body, start, headerEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                if (!line.toLowerCase(Locale.ROOT).startsWith("content-disposition:")) continue;
                for (String param : line.substring(line.indexOf(':') + 1).split(";")) {
                    String t = param.trim();
                    int eq = t.indexOf('=');
                    if (eq < 0) continue;
                    String value = t.substring(eq + 1).trim();
                    if (value.startsWith("\"") && value.endsWith("\"") && value.length() >= 2) {
                        value = value.substring(1, value.length() - 1);
                    }
                    if (t.substring(0, eq).trim().equalsIgnoreCase("name")) part.name = value;
                    if (t.substring(0, eq).trim().equalsIgnoreCase("filename")) part.fileName = value;
                }
            }
            part.bytes = Arrays.copyOfRange(body, headerEnd + 4, Math.max(headerEnd + 4, next - 2));
            if (part.name == null) part.name = "";
            parts.add(part);
            pos = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
