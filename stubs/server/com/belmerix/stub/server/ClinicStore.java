package com.belmerix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The state of the clinic-server stand-in (see ClinicServer): clinics with their operators, care
 * areas, patients, meters, results, periods, biomarker forms and records, remarks with their files
 * and manual-test choices, plus the warranty stores, the issued tokens and what the app sent to the
 * Slack and update hosts. It is filled from one seed file and changed only by the server's
 * handlers (and by tests, under the lock of this object).
 */
public class ClinicStore {

    public static final DateTimeFormatter TIME14 = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    /** The zone of this machine, which the app on the same machine uses for its local times. */
    public static ZoneId local() {
        return ZoneId.systemDefault();
    }

    public final Map<String, Clinic> clinics = new LinkedHashMap<>();
    public final Map<String, Shop> shops = new LinkedHashMap<>();
    public final Map<String, StoredFile> files = new LinkedHashMap<>();
    public final Map<String, Token> tokens = new LinkedHashMap<>();
    public final List<SlackUpload> slackUploads = new ArrayList<>();
    public final List<WebhookMessage> webhookMessages = new ArrayList<>();
    public final List<WarrantyRegistration> warrantyRegistrations = new ArrayList<>();
    public String appVersion = "";
    public String appReleaseNote = "";
    public String updatePath = "/GP942/versionInfo.json";
    public StoredFile apkFile;
    private long nextId = 100000;

    public static class Clinic {
        public String code;
        public int uid;
        public String name;
        public int type;
        public String locale;
        public String timeZone;
        public int unit;
        public int patientSearchOption;
        public int patientNameOption;
        public int patientDataOption;
        public int glucoseReportConfig;
        public int canUseManualTest;
        public int warrantyYears;
        public int[] hi = {1, 0, 0};
        public int[] lo = {1, 0, 0};
        public StoredFile avatar;
        public final List<Operator> operators = new ArrayList<>();
        public final List<CareArea> careAreas = new ArrayList<>();
        public final List<Patient> patients = new ArrayList<>();
        public final Map<String, Meter> meters = new LinkedHashMap<>();
        public final List<JsonObject> results = new ArrayList<>();
        public final List<JsonObject> periods = new ArrayList<>();
        public JsonObject biomarkForm = new JsonObject();
        public final List<Biomark> biomarks = new ArrayList<>();
        public final List<Remark> remarks = new ArrayList<>();
        public JsonObject manualInfo = new JsonObject();

        public Operator operator(String id) {
            for (Operator o : operators) {
                if (o.puid.equals(id) || o.account.equalsIgnoreCase(id)) return o;
            }
            return null;
        }

        public Patient patient(String puid) {
            for (Patient p : patients) {
                if (p.puid.equals(puid)) return p;
            }
            return null;
        }

        public CareArea careArea(int id) {
            for (CareArea c : careAreas) {
                if (c.id == id) return c;
            }
            return null;
        }

        public List<JsonObject> results(String puid) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject r : results) {
                if (r.get("puid").getAsString().equals(puid)) list.add(r);
            }
            return list;
        }

        public List<Meter> meters(String puid) {
            List<Meter> list = new ArrayList<>();
            for (Meter m : meters.values()) {
                if (puid.equals(m.puid)) list.add(m);
            }
            return list;
        }
    }

    public static class Operator {
        public String puid;
        public int uid;
        public String account;
        public String password;
        public String name;
        public int identity;
        public List<Integer> careAreaIds = new ArrayList<>();
        public StoredFile avatar;
    }

    public static class CareArea {
        public int id;
        public String name;
        public String title;
        public int areaType;
        public int hiRange;
        public int loRange;
        public String glucoseReportConfig;
        public String customReport;
        public String patientIdentity;
    }

    /** One care area of a patient: the area, the bed and the day the patient joined it. */
    public static class CareStay {
        public int careId;
        public String bedNo;
        public String joinDate; // yyyy/MM/dd HH:mm:ss
    }

    public static class Patient {
        public String puid;
        public int uid;
        public String account = "";
        public String accountPhone = "";
        public String fName = "";
        public String lName = "";
        public String patientNo = "";
        public String gender = "";
        public String birthday = ""; // yyyyMMdd
        public float height;
        public float weight;
        public int type;
        public int diagnosisYear;
        public int diagnosisMonth;
        public String areaCode = "";
        public String number = "";
        public String emergencyFName = "";
        public String emergencyLName = "";
        public String emergencyAreaCode = "";
        public String emergencyNumber = "";
        public int acHigh = 130, acLow = 80, pcHigh = 180, pcLow = 80, bedTimeHigh = 140, bedTimeLow = 90;
        public float hba1c = 7.0f;
        public Map<String, String> dailySchedule = new LinkedHashMap<>();
        public final List<CareStay> careAreas = new ArrayList<>();
        public final JsonArray latestHbA1c = new JsonArray();
        public final List<String> merged = new ArrayList<>();
        public int isRelation;
        public int deleteTag;
        public StoredFile avatar;
        /** When the patient (or a meter bound to it) last changed, epoch millis. */
        public long updated;

        public String name() {
            return (fName + " " + lName).trim();
        }
    }

    public static class Meter {
        public String sn;
        public int muid;
        public int ruid;
        public String puid; // owner, null when free
        public String firmware = "";
        public String modelName = "";
        public String brandName = "";
        public String supplierName = "";
        public long warranty;      // epoch millis, 0 = not registered
        public long registerTime;  // epoch millis, 0 = not registered
    }

    public static class Biomark {
        public String puid;
        /** The record in the app's BiomarkData shape: effectiveDate, healthDataId, healthGroup, source. */
        public JsonObject data;
        public String profession;
    }

    public static class RemarkVersion {
        public String authorUid;
        public String authorName;
        public int authorProfessionType;
        public String content;
        public String createDate; // yyyyMMddHHmmss
        public String remarkDate; // yyyyMMddHHmmss
    }

    public static class Remark {
        public long id;
        public String puid;
        public String posterPuid;
        public String posterName;
        public int professionType;
        public final List<RemarkVersion> history = new ArrayList<>(); // newest first
        public final List<StoredFile> images = new ArrayList<>();
        public final List<StoredFile> files = new ArrayList<>();
        public int deleteTag;
        public String createDate;
        public String modifyDate;

        public String content() {
            return history.isEmpty() ? "" : history.get(0).content;
        }
    }

    public static class StoredFile {
        public String id;
        public String name;
        public String contentType;
        public byte[] bytes;
    }

    public static class Shop {
        public String code;
        public String name;
        public String address;
        public String contact;
        public String lat;
        public String lon;
    }

    public static class Token {
        public String value;
        public boolean refresh;
        public String clinic;
        public String operatorPuid;
        public long expiresAt; // epoch millis; refresh tokens do not expire
        public boolean revoked;
    }

    public static class SlackUpload {
        public Map<String, String> fields = new LinkedHashMap<>();
        public String fileName;
        public byte[] bytes;
        public long timestamp; // epoch seconds
    }

    public static class WebhookMessage {
        public String path;
        public String body;
    }

    public static class WarrantyRegistration {
        public String clinic;
        public String puid;
        public String sn;
        public String storeCode;
        public long time;
    }

    // ---- ids, files, times ----

    public synchronized String newId(String prefix) {
        return prefix + (nextId++);
    }

    public synchronized int newNumber() {
        return (int) (nextId++);
    }

    public synchronized StoredFile addFile(String name, String contentType, byte[] bytes) {
        StoredFile f = new StoredFile();
        f.id = String.valueOf(nextId++);
        f.name = name;
        f.contentType = contentType;
        f.bytes = bytes;
        files.put(f.id, f);
        return f;
    }

    public static String local14(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), local()).format(TIME14);
    }

    public static String utc14(long millis) {
        return LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(millis), ZoneOffset.UTC).format(TIME14);
    }

    /** Local yyyyMMddHHmmss text as epoch millis, or -1 when it cannot be read. */
    public static long localMillis(String time14) {
        String digits = time14 == null ? "" : time14.replaceAll("[^0-9]", "");
        if (digits.length() < 8) return -1;
        while (digits.length() < 14) digits += "0";
        try {
            return LocalDateTime.parse(digits.substring(0, 14), TIME14).atZone(local()).toInstant().toEpochMilli();
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The same key the app builds for a reading: Base64 URL-safe of meter SN + time + value. */
    public static String resultKey(String sn, String time14, int value) {
        return Base64.getUrlEncoder().withoutPadding()
                .encodeToString((sn + time14 + value).getBytes(StandardCharsets.UTF_8));
    }

    /** A small square PNG in a colour taken from the seed text, used for avatars and photos. */
    public static byte[] png(String seed) {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (seed.hashCode() & 0xBFBFBF);
        for (int y = 0; y < 64; y++) {
            for (int x = 0; x < 64; x++) {
                boolean inner = (x - 32) * (x - 32) + (y - 32) * (y - 32) < 24 * 24;
                img.setRGB(x, y, inner ? 0xFFFFFF : rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- seed ----

    /** Reads the seed file; relative seed times ("daysAgo", "at") are taken from now. */
    public static ClinicStore load(Path seed) throws IOException {
        ClinicStore store = new ClinicStore();
        try (Reader reader = Files.newBufferedReader(seed, StandardCharsets.UTF_8)) {
            store.seed(JsonParser.parseReader(reader).getAsJsonObject());
        }
        return store;
    }

    private void seed(JsonObject root) {
        for (JsonElement e : arr(root, "stores")) {
            JsonObject o = e.getAsJsonObject();
            Shop s = new Shop();
            s.code = str(o, "code", "");
            s.name = str(o, "name", "");
            s.address = str(o, "address", "");
            s.contact = str(o, "contact", "");
            s.lat = str(o, "lat", "");
            s.lon = str(o, "lon", "");
            shops.put(s.code, s);
        }
        JsonObject app = root.has("appVersion") ? root.getAsJsonObject("appVersion") : new JsonObject();
        appVersion = str(app, "version", "");
        appReleaseNote = str(app, "releaseNote", "");
        updatePath = str(app, "path", updatePath);
        String apkName = str(app, "apkName", "app-release.apk");
        // The package saved here is only a short UTF-8 text naming the APK and the seeded version,
        // not an installable Android package as a real update host would serve, so a download
        // through the app gets these few bytes and an install attempt on them cannot succeed.
        apkFile = addFile(apkName, "application/vnd.android.package-archive",
                ("stand-in package " + apkName + " version " + appVersion).getBytes(StandardCharsets.UTF_8));
        for (JsonElement e : arr(root, "clinics")) {
            Clinic c = seedClinic(e.getAsJsonObject());
            clinics.put(c.code, c);
        }
    }

    private Clinic seedClinic(JsonObject o) {
        Clinic c = new Clinic();
        c.code = str(o, "code", "");
        c.uid = num(o, "uid", 1);
        c.name = str(o, "name", c.code);
        c.type = num(o, "type", 1);
        c.locale = str(o, "locale", "en");
        c.timeZone = str(o, "timeZone", local().getId());
        c.unit = num(o, "unit", 0);
        c.patientSearchOption = num(o, "patientSearchOption", 2);
        c.patientNameOption = num(o, "patientNameOption", 1);
        c.patientDataOption = num(o, "patientDataOption", 1);
        c.glucoseReportConfig = num(o, "glucoseReportConfig", 0);
        c.canUseManualTest = num(o, "canUseManualTest", 1);
        c.warrantyYears = num(o, "warrantyYears", 2);
        c.hi = filter(o, "hi");
        c.lo = filter(o, "lo");
        c.avatar = addFile(c.code + ".png", "image/png", png(c.code));
        for (JsonElement e : arr(o, "operators")) {
            JsonObject j = e.getAsJsonObject();
            Operator op = new Operator();
            op.puid = str(j, "puid", "");
            op.uid = num(j, "uid", newNumber());
            op.account = str(j, "account", op.puid);
            op.password = str(j, "password", "");
            op.name = str(j, "name", op.account);
            op.identity = num(j, "identity", 1);
            for (JsonElement id : arr(j, "careAreas")) op.careAreaIds.add(id.getAsInt());
            op.avatar = addFile(op.account + ".png", "image/png", png(op.account));
            c.operators.add(op);
        }
        for (JsonElement e : arr(o, "careAreas")) {
            JsonObject j = e.getAsJsonObject();
            CareArea a = new CareArea();
            a.id = num(j, "id", 0);
            a.name = str(j, "name", "");
            a.title = str(j, "title", a.name);
            a.areaType = num(j, "areaType", 1);
            a.hiRange = num(j, "hiRange", 180);
            a.loRange = num(j, "loRange", 70);
            a.glucoseReportConfig = str(j, "glucoseReportConfig", "0");
            a.customReport = str(j, "customReport", "");
            a.patientIdentity = str(j, "patientIdentity", "");
            c.careAreas.add(a);
        }
        for (JsonElement e : arr(o, "periods")) c.periods.add(e.getAsJsonObject().deepCopy());
        if (o.has("biomarkForm")) c.biomarkForm = o.getAsJsonObject("biomarkForm").deepCopy();
        if (o.has("manualInfo")) c.manualInfo = o.getAsJsonObject("manualInfo").deepCopy();
        for (JsonElement e : arr(o, "meters")) {
            JsonObject j = e.getAsJsonObject();
            Meter m = new Meter();
            m.sn = str(j, "sn", "");
            m.muid = num(j, "muid", newNumber());
            m.firmware = str(j, "firmware", "");
            m.modelName = str(j, "modelName", "");
            m.brandName = str(j, "brandName", "");
            if (j.has("warrantyStore")) {
                Shop shop = shops.get(str(j, "warrantyStore", ""));
                m.supplierName = shop == null ? "" : shop.name;
                m.registerTime = seedMillis(j, 12 * 60);
                m.warranty = m.registerTime + 365L * 24 * 3600 * 1000 * c.warrantyYears;
            }
            c.meters.put(m.sn, m);
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(o, "patients")) {
            JsonObject j = e.getAsJsonObject();
            Patient p = new Patient();
            p.puid = str(j, "puid", "");
            p.uid = num(j, "uid", newNumber());
            p.account = str(j, "account", "");
            p.fName = str(j, "fName", "");
            p.lName = str(j, "lName", "");
            p.patientNo = str(j, "patientNo", "");
            p.gender = str(j, "gender", "");
            p.birthday = str(j, "birthday", "");
            p.height = (float) dbl(j, "height", 0);
            p.weight = (float) dbl(j, "weight", 0);
            p.type = num(j, "type", 0);
            p.diagnosisYear = num(j, "diagnosisYear", 0);
            p.diagnosisMonth = num(j, "diagnosisMonth", 0);
            if (j.has("phone")) {
                p.areaCode = str(j.getAsJsonObject("phone"), "areaCode", "");
                p.number = str(j.getAsJsonObject("phone"), "number", "");
            }
            if (j.has("target")) {
                JsonObject t = j.getAsJsonObject("target");
                p.acHigh = num(t, "acHigh", p.acHigh);
                p.acLow = num(t, "acLow", p.acLow);
                p.pcHigh = num(t, "pcHigh", p.pcHigh);
                p.pcLow = num(t, "pcLow", p.pcLow);
                p.bedTimeHigh = num(t, "bedTimeHigh", p.bedTimeHigh);
                p.bedTimeLow = num(t, "bedTimeLow", p.bedTimeLow);
                p.hba1c = (float) dbl(t, "hba1c", p.hba1c);
            }
            if (j.has("dailySchedule")) {
                for (Map.Entry<String, JsonElement> d : j.getAsJsonObject("dailySchedule").entrySet()) {
                    p.dailySchedule.put(d.getKey(), d.getValue().getAsString());
                }
            }
            for (JsonElement s : arr(j, "careAreas")) {
                JsonObject sj = s.getAsJsonObject();
                CareStay stay = new CareStay();
                stay.careId = num(sj, "careId", 0);
                stay.bedNo = str(sj, "bedNo", "");
                stay.joinDate = LocalDateTime.parse(local14(seedMillis(sj, 9 * 60)), TIME14)
                        .format(DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss"));
                p.careAreas.add(stay);
            }
            for (JsonElement h : arr(j, "latestHbA1c")) {
                JsonObject hj = h.getAsJsonObject();
                JsonObject item = new JsonObject();
                item.addProperty("id", num(hj, "id", newNumber()));
                item.addProperty("value", dbl(hj, "value", 0));
                item.addProperty("effectiveDate", local14(seedMillis(hj, 9 * 60)));
                p.latestHbA1c.add(item);
            }
            p.avatar = addFile(p.puid + ".png", "image/png", png(p.puid));
            p.updated = now - 24L * 3600 * 1000; // seeded patients were last changed a day before the start
            for (JsonElement sn : arr(j, "meters")) {
                Meter m = c.meters.get(sn.getAsString());
                if (m != null) m.puid = p.puid;
            }
            c.patients.add(p);
            for (JsonElement r : arr(j, "results")) c.results.add(seedResult(c, p, r.getAsJsonObject()));
        }
        for (JsonElement e : arr(o, "biomarks")) {
            JsonObject j = e.getAsJsonObject();
            Biomark b = new Biomark();
            b.puid = str(j, "puid", "");
            b.profession = str(j, "profession", "");
            b.data = c.biomarkForm.deepCopy();
            b.data.addProperty("healthDataId", newNumber());
            b.data.addProperty("effectiveDate", local14(seedMillis(j, 9 * 60)));
            b.data.addProperty("source", str(j, "source", "0"));
            JsonObject values = j.has("values") ? j.getAsJsonObject("values") : new JsonObject();
            for (JsonElement g : arr(b.data, "healthGroup")) {
                for (JsonElement item : arr(g.getAsJsonObject(), "group")) {
                    JsonObject io = item.getAsJsonObject();
                    String id = str(io, "biomarkId", "");
                    io.addProperty("value", values.has(id) ? values.get(id).getAsString() : "");
                }
            }
            c.biomarks.add(b);
        }
        for (JsonElement e : arr(o, "remarks")) {
            JsonObject j = e.getAsJsonObject();
            Operator poster = c.operator(str(j, "poster", ""));
            Remark r = new Remark();
            r.id = newNumber();
            r.puid = str(j, "puid", "");
            r.posterPuid = poster == null ? "" : poster.puid;
            r.posterName = poster == null ? "" : poster.name;
            r.professionType = poster == null ? 0 : poster.identity;
            String date = local14(seedMillis(j, 10 * 60));
            RemarkVersion v = new RemarkVersion();
            v.authorUid = r.posterPuid;
            v.authorName = r.posterName;
            v.authorProfessionType = r.professionType;
            v.content = str(j, "content", "");
            v.createDate = date;
            v.remarkDate = date;
            r.history.add(v);
            r.createDate = date;
            r.modifyDate = date;
            for (JsonElement f : arr(j, "images")) {
                String name = str(f.getAsJsonObject(), "name", "photo.png");
                r.images.add(addFile(name, "image/png", png(name)));
            }
            for (JsonElement f : arr(j, "files")) {
                JsonObject fj = f.getAsJsonObject();
                String name = str(fj, "name", "file.pdf");
                r.files.add(addFile(name, ClinicServer.contentTypeOf(name),
                        str(fj, "text", name).getBytes(StandardCharsets.UTF_8)));
            }
            c.remarks.add(r);
        }
        return c;
    }

    /** A seeded reading in the shape the app uploads and reads back (PatientResultGetRes.TestsBean). */
    private JsonObject seedResult(Clinic c, Patient p, JsonObject j) {
        long millis = seedMillis(j, 8 * 60);
        JsonObject period = null;
        String code = str(j, "periodCode", "");
        for (JsonObject per : c.periods) {
            if (str(per, "periodCode", "").equals(code)) period = per;
        }
        JsonObject r = new JsonObject();
        String time = local14(millis);
        int value = num(j, "value", 100);
        String sn = str(j, "sn", "");
        r.addProperty("time", time);
        r.addProperty("utcTime", utc14(millis));
        r.addProperty("displayTime", time);
        r.addProperty("update", time);
        r.addProperty("timezone", local().getId());
        r.addProperty("result", value);
        r.addProperty("sn", sn);
        r.addProperty("src", num(j, "src", 0));
        r.addProperty("ruid", num(j, "ruid", 0));
        r.addProperty("period", period == null ? 0 : num(period, "period", 0));
        r.addProperty("mark", period == null ? 0 : num(period, "mark", 0));
        r.addProperty("periodId", period == null ? 0 : num(period, "periodId", 0));
        r.addProperty("key", resultKey(sn, time, value));
        ClinicServer.completeResult(r, p);
        r.addProperty("puid", p.puid);
        Meter m = c.meters.get(sn);
        if (m != null) m.ruid = Math.max(m.ruid, r.get("ruid").getAsInt());
        return r;
    }

    /** Time of a seed entry: "daysAgo" (default 0) at "at" (HH:mm, default given in minutes). */
    private static long seedMillis(JsonObject j, int defaultMinutes) {
        LocalDate day = LocalDate.now(local()).minusDays(num(j, "daysAgo", 0));
        LocalTime at = j.has("at") ? LocalTime.parse(j.get("at").getAsString())
                : LocalTime.of(defaultMinutes / 60, defaultMinutes % 60);
        long millis = day.atTime(at).atZone(local()).toInstant().toEpochMilli();
        // A reading seeded for later today is moved back to now (to the minute, as meters record it), so no reading
        // lies in the future.
        return Math.min(millis, System.currentTimeMillis() / 60_000 * 60_000);
    }

    private static int[] filter(JsonObject o, String key) {
        if (!o.has(key)) return new int[]{1, 0, 0};
        JsonObject f = o.getAsJsonObject(key);
        return new int[]{num(f, "days", 1), num(f, "percent", 0), num(f, "periodMark", 0)};
    }

    static JsonArray arr(JsonObject o, String key) {
        return o.has(key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    static String str(JsonObject o, String key, String def) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : def;
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? (int) Math.round(o.get(key).getAsDouble()) : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    static double dbl(JsonObject o, String key, double def) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsDouble() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }
}
