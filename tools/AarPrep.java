// Run by Maven (exec-maven-plugin, generate-sources) with Java's single-file source launcher:
//   java [-Dflavor=international|china -DbuildType=release -DversionName=x] tools/AarPrep.java <basedir> <target>
//        [-Daapt=aapt -Dframework=/usr/share/android-framework-res/framework-res.apk]
// Expects maven-dependency-plugin copy-dependencies to have put the AARs into
//   target/aar-files/main/*.aar   (compile/runtime scope)   and   target/aar-files/test/*.aar   (test scope)
// It then
//   1. unzips each AAR into target/aars/<name>/ (res/, AndroidManifest.xml, R.txt, ...),
//   2. copies the classes of its classes.jar and libs/*.jar into target/classes (test AARs: target/test-classes),
//      so kotlinc, javac and surefire all see them through Maven's own output directories,
//   3. rewrites the AARs' res where Debian's aapt (v1, Android 10) can't read aapt2-era resources (downgradeResources),
//   4. runs aapt over src/main/res + every AAR's res: the app's R.java (all symbols) -> target/generated-sources/r,
//      binary resources -> target/resources.ap_, symbols -> target/R.txt,
//   5. writes an R.java per AAR package from that AAR's R.txt with the ids aapt assigned (as AGP does),
//   6. writes target/test-classes/com/android/tools/test_config.properties for Robolectric,
//   7. writes com.belmerix.pmd.BuildConfig (flavour, build type, version) beside the R classes.
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AarPrep {
    static final String FRAMEWORK = System.getProperty("framework", "/usr/share/android-framework-res/framework-res.apk");
    static final String AAPT = System.getProperty("aapt", "aapt");
    static final String EXTRA_PACKAGES = "com.belmerix.network:com.belmerix.bionimeutils:com.belmerix.bionimeutilsandroid:no.nordicsemi.android.ble";
    /** Library R classes the project ships itself (src/main/java/androidx/cardview/R.java, ids fixed in res/values/public.xml). */
    static final Set<String> OWN_R = Set.of("androidx.cardview");

    public static void main(String[] args) throws Exception {
        Path base = Paths.get(args.length > 0 ? args[0] : ".").toAbsolutePath().normalize();
        Path target = args.length > 1 ? Paths.get(args[1]).toAbsolutePath().normalize() : base.resolve("target");
        Path classes = target.resolve("classes"), testClasses = target.resolve("test-classes");
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");
        Path rDir = target.resolve("generated-sources/r");
        Path apk = target.resolve("resources.ap_");

        List<Path> mainAars = unpackAll(target.resolve("aar-files/main"), target.resolve("aars"), classes, Set.of());
        Set<String> mainNames = new HashSet<>();
        for (Path d : mainAars) mainNames.add(d.getFileName().toString());
        unpackAll(target.resolve("aar-files/test"), target.resolve("aars"), testClasses, mainNames);
        downgradeResources(mainAars);
        Path typeIds = target.resolve("generated-res");
        fixTypeIds(appRes, mainAars, typeIds);

        List<String> cmd = new ArrayList<>(List.of(AAPT, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-J", rDir.toString(), "--output-text-symbols", target.toString(),
                "-M", manifest.toString(), "-I", FRAMEWORK, "-F", apk.toString(), "-S", appRes.toString(), "-S", typeIds.toString()));
        // the project's modules that name their own R class share the app's resources
        cmd.add("--extra-packages"); cmd.add(EXTRA_PACKAGES);
        for (Path aar : mainAars) {
            Path res = aar.resolve("res");
            if (Files.isDirectory(res) && hasFiles(res)) { cmd.add("-S"); cmd.add(res.toString()); }
        }
        Files.createDirectories(rDir);
        Files.writeString(target.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed: see target/aapt-command.txt");
        // aapt wrote the app's R.java (every symbol) and target/R.txt; each AAR package gets an R.java with the
        // symbols of its own R.txt, at the ids aapt gave them (what the Android Gradle plugin does).
        Map<String, String> ids = new HashMap<>();
        for (String line : Files.readAllLines(target.resolve("R.txt"))) {
            String[] t = line.split(" ", 4);
            if (t.length == 4 && t[0].equals("int") && !t[1].equals("styleable")) ids.put(t[1] + "/" + t[2], t[3]);
        }
        List<String> missing = new ArrayList<>();
        for (Path aar : mainAars) {
            Path rtxt = aar.resolve("R.txt");
            if (Files.exists(rtxt) && Files.size(rtxt) > 0 && !OWN_R.contains(packageOf(aar.resolve("AndroidManifest.xml"))))
                writeLibraryR(packageOf(aar.resolve("AndroidManifest.xml")), Files.readAllLines(rtxt), ids, rDir, missing);
        }
        if (!missing.isEmpty()) Files.write(target.resolve("R-missing.txt"), missing);
        Path cfg = testClasses.resolve("com/android/tools/test_config.properties");
        Files.createDirectories(cfg.getParent());
        Files.writeString(cfg, String.join("\n",
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + apk,
                "android_custom_package=" + packageOf(manifest), ""));
        writeBuildConfig(packageOf(manifest), rDir);
    }

    // res/values/public.xml fixes the ids the code holds as numbers (androidx.cardview.R's attrs, colours, dimens and
    // styles; some view ids), so their types keep their type ids (attr 0x04 ...). aapt v1 then insists that the first
    // type it numbers itself is attr: every other type gets a public type id too, one entry each, in generated-res.
    static final Pattern PUBLIC = Pattern.compile("<public\\s+type=\"(\\w+)\"\\s+name=\"([^\"]+)\"\\s+id=\"0x7f(\\w\\w)");
    static final Pattern VALUE = Pattern.compile("<(\\w[\\w-]*)\\s+(?:type=\"(\\w+)\"\\s+)?name=\"([^\"]+)\"(?:\\s+type=\"(\\w+)\")?");

    static void fixTypeIds(Path appRes, List<Path> aars, Path out) throws IOException {
        Map<String, String> names = new TreeMap<>();          // type -> one resource name of it
        Map<String, Integer> fixed = new HashMap<>();
        Set<String> publicNames = new HashSet<>();
        List<Path> dirs = new ArrayList<>(List.of(appRes));
        for (Path aar : aars) if (Files.isDirectory(aar.resolve("res"))) dirs.add(aar.resolve("res"));
        for (Path res : dirs) {
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.filter(Files::isDirectory).toList()) {
                    String type = d.getFileName().toString().split("-")[0];
                    try (Stream<Path> fs = Files.list(d)) {
                        for (Path f : fs.toList()) {
                            String n = f.getFileName().toString().replaceFirst("\\..*", "");
                            if (!type.equals("values")) { names.putIfAbsent(type, n); continue; }
                            String x = Files.readString(f);
                            Matcher m = PUBLIC.matcher(x);
                            while (m.find()) { fixed.put(m.group(1), Integer.parseInt(m.group(3), 16)); publicNames.add(m.group(1) + "/" + m.group(2)); }
                            m = VALUE.matcher(x);
                            while (m.find()) {
                                String el = m.group(1), t = m.group(2) != null ? m.group(2) : m.group(4);
                                if (el.equals("item")) { if (t == null) continue; el = t; }
                                if (el.endsWith("-array")) el = "array";
                                if (Set.of("public", "declare-styleable", "enum", "flag", "eat-comment", "skip", "java-symbol").contains(el)) continue;
                                names.putIfAbsent(el, m.group(3).replace('.', '_').equals(m.group(3)) || !el.equals("style") ? m.group(3) : m.group(3));
                            }
                        }
                    }
                }
            }
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int next = 1;   // types 1..3 stay empty: below attr (0x04) aapt v1 allows no type
        if (fixed.getOrDefault("attr", 1) > 1) next = fixed.get("attr");
        Set<Integer> used = new HashSet<>(fixed.values());
        for (Map.Entry<String, String> e : names.entrySet()) {
            if (fixed.containsKey(e.getKey())) continue;
            while (used.contains(next)) next++;
            used.add(next);
            if (publicNames.contains(e.getKey() + "/" + e.getValue())) throw new IllegalStateException("public " + e);
            xml.append(String.format("    <public type=\"%s\" name=\"%s\" id=\"0x7f%02x0000\" />%n", e.getKey(), e.getValue(), next));
        }
        Files.createDirectories(out.resolve("values"));
        Files.writeString(out.resolve("values/public_types.xml"), xml.append("</resources>\n"));
    }

    /** BuildConfig as the Android Gradle plugin writes it, with the fields the code reads. */
    static void writeBuildConfig(String pkg, Path rDir) throws IOException {
        String flavor = System.getProperty("flavor", "international"), type = System.getProperty("buildType", "release");
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("BuildConfig.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, "/* generated by tools/AarPrep.java */\npackage " + pkg + ";\n\npublic final class BuildConfig {\n"
                + "  public static final boolean DEBUG = " + type.equals("debug") + ";\n"
                + "  public static final String APPLICATION_ID = \"" + pkg + "\";\n"
                + "  public static final String BUILD_TYPE = \"" + type + "\";\n"
                + "  public static final String FLAVOR = \"" + flavor + "\";\n"
                + "  public static final String VERSION_NAME = \"" + System.getProperty("versionName", "1.0") + "\";\n"
                + "  public static final boolean IS_CHINA = " + flavor.startsWith("china") + ";\n}\n");
    }


    /** Unzips every *.aar of dir into out/<name>/ and the classes of its jars into classesOut; returns the unzipped dirs. */
    static List<Path> unpackAll(Path dir, Path out, Path classesOut, Set<String> skip) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        List<Path> aars;
        try (Stream<Path> s = Files.list(dir)) { aars = s.filter(f -> f.toString().endsWith(".aar")).sorted().toList(); }
        List<Path> dirs = new ArrayList<>();
        for (Path aar : aars) {
            Path d = out.resolve(aar.getFileName().toString().replaceFirst("\\.aar$", ""));
            if (skip.contains(d.getFileName().toString())) continue;   // test scope lists the main AARs too
            unzip(aar, d, n -> true);
            for (Path jar : jarsOf(d)) unzip(jar, classesOut, n -> n.endsWith(".class") && !n.endsWith("module-info.class")
                    || n.startsWith("META-INF/") && n.endsWith(".kotlin_module"));
            dirs.add(d);
        }
        return dirs;
    }

    static List<Path> jarsOf(Path d) throws IOException {
        List<Path> jars = new ArrayList<>();
        if (Files.exists(d.resolve("classes.jar"))) jars.add(d.resolve("classes.jar"));
        if (Files.isDirectory(d.resolve("libs")))
            try (Stream<Path> s = Files.list(d.resolve("libs"))) { s.filter(f -> f.toString().endsWith(".jar")).sorted().forEach(jars::add); }
        return jars;
    }

    static void unzip(Path zip, Path dest, java.util.function.Predicate<String> want) throws IOException {
        try (ZipInputStream in = new ZipInputStream(new BufferedInputStream(Files.newInputStream(zip)))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                if (e.isDirectory() || !want.test(e.getName())) continue;
                Path f = dest.resolve(e.getName()).normalize();
                if (!f.startsWith(dest)) throw new IOException("bad entry " + e.getName());
                Files.createDirectories(f.getParent());
                Files.copy(in, f, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    // Debian's aapt is aapt v1 (Android 10); AARs are built with aapt2. Rewrite what v1 can't read:
    //  <macro name="n">v</macro> (aapt2 inlines @macro/n at compile time) -> inline it ourselves;
    //  <id name="x"/> -> <item type="id" name="x"/>;  the same <attr> twice in one declare-styleable -> once.
    static final Pattern MACRO = Pattern.compile("\\s*<macro name=\"([^\"]+)\">([^<]*)</macro>");
    static final Pattern ID = Pattern.compile("<id name=\"([^\"]+)\"\\s*/>");
    static final Pattern STYLEABLE = Pattern.compile("(?s)<declare-styleable\\b[^>]*>(.*?)</declare-styleable>");
    static final Pattern ATTR = Pattern.compile("(?s)\\s*<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)");

    //  res dirs for API levels above the framework's (-v30, -v31...: they use attrs/colors it lacks) -> dropped;
    //  <attr format=".." name="android:x"/> (re-declares a framework attr) -> format dropped;
    //  @id/x in layouts etc. (aapt2 resolves forward references; v1 does not) -> @+id/x.
    //  <dimen name="x">30%</dimen> (v1 takes fractions only as <item type="dimen">) -> rewritten so.
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen name=\"([^\"]+)\">\\s*([-\\d.]+%p?)\\s*</dimen>");
    static final int FRAMEWORK_API = Integer.getInteger("frameworkApi", 29);
    static final Pattern VQUAL = Pattern.compile("-v(\\d+)$");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\b[^>]*?)\\s+format=\"[^\"]*\"([^>]*?name=\"android:)");
    static final Pattern ANDROID_ATTR_FORMAT2 = Pattern.compile("(<attr\\b[^>]*?name=\"android:[^\"]*\"[^>]*?)\\s+format=\"[^\"]*\"");

    static void downgradeResources(List<Path> aars) throws IOException {
        List<Path> xmls = new ArrayList<>();
        for (Path aar : aars) {
            Path res = aar.resolve("res");
            if (!Files.isDirectory(res)) continue;
            try (Stream<Path> s = Files.list(res)) {
                for (Path d : s.toList()) {
                    Matcher v = VQUAL.matcher(d.getFileName().toString());
                    if (v.find() && Integer.parseInt(v.group(1)) > FRAMEWORK_API) deleteTree(d);
                }
            }
            try (Stream<Path> s = Files.walk(res)) { s.filter(f -> f.toString().endsWith(".xml")).forEach(xmls::add); }
        }
        Set<String> fwAttrs = frameworkAttrs();
        Map<String, String> macros = new HashMap<>();
        for (Path f : xmls) {
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern macroRef = Pattern.compile("@(?:[\\w.]+:)?macro/([\\w.]+)");
        for (Path f : xmls) {
            String s = Files.readString(f), o = s;
            s = MACRO.matcher(s).replaceAll("");
            for (int i = 0; i < 5 && s.contains("macro/"); i++)     // macros may point at macros
                s = macroRef.matcher(s).replaceAll(r -> Matcher.quoteReplacement(macros.getOrDefault(r.group(1), r.group())));
            s = ID.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
            s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
            s = ANDROID_ATTR_FORMAT2.matcher(ANDROID_ATTR_FORMAT.matcher(s).replaceAll("$1$2")).replaceAll("$1");
            if (!f.getParent().getFileName().toString().startsWith("values")) s = s.replace("\"@id/", "\"@+id/");
            // framework attrs newer than framework-res.apk: drop them from declare-styleables, styles, XML files
            s = FW_ATTR_DECL.matcher(s).replaceAll(r -> fwAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            s = FW_STYLE_ITEM.matcher(s).replaceAll(r -> fwAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            s = FW_XML_ATTR.matcher(s).replaceAll(r -> fwAttrs.contains(r.group(1)) ? Matcher.quoteReplacement(r.group()) : "");
            s = STYLEABLE.matcher(s).replaceAll(r -> {
                Set<String> seen = new HashSet<>();
                String body = ATTR.matcher(r.group(1)).replaceAll(a -> seen.add(a.group(1)) ? Matcher.quoteReplacement(a.group()) : "");
                return Matcher.quoteReplacement(r.group().replace(r.group(1), body));
            });
            if (!s.equals(o)) Files.writeString(f, s);
        }
    }

    static final Pattern FW_ATTR_DECL = Pattern.compile("\\s*<attr\\b[^>]*?name=\"android:(\\w+)\"[^>]*?/>");
    static final Pattern FW_STYLE_ITEM = Pattern.compile("\\s*<item name=\"android:(\\w+)\"[^>]*>[^<]*</item>");
    static final Pattern FW_XML_ATTR = Pattern.compile("\\s+android:(\\w+)=\"[^\"]*\"");

    static Set<String> frameworkAttrs() throws IOException {
        Process p = new ProcessBuilder(AAPT, "dump", "resources", FRAMEWORK).redirectErrorStream(true).start();
        Set<String> names = new HashSet<>();
        Matcher m = Pattern.compile("spec resource 0x\\w+ android:attr/(\\w+):").matcher(new String(p.getInputStream().readAllBytes()));
        while (m.find()) names.add(m.group(1));
        if (names.size() < 1000) throw new IllegalStateException("could not list the framework's attrs with aapt dump");
        return names;
    }

    static void deleteTree(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { for (Path f : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(f); }
    }

    /** R.java for a library package from its R.txt; ids from the app's table; styleables re-sorted by id. */
    static void writeLibraryR(String pkg, List<String> rtxt, Map<String, String> ids, Path rDir, List<String> missing) throws IOException {
        Map<String, StringBuilder> types = new TreeMap<>();
        for (int i = 0; i < rtxt.size(); i++) {
            String[] t = rtxt.get(i).split(" ", 4);
            if (t.length < 4) continue;
            StringBuilder out = types.computeIfAbsent(t[1], k -> new StringBuilder());
            if (t[0].equals("int[]")) {          // int[] styleable Foo { 0x0, 0x101031f, ... }  + following  int styleable Foo_x N
                String name = t[2];
                String[] arr = t[3].replaceAll("[{}\\s]", "").split(",");
                List<String[]> kids = new ArrayList<>();   // {child field, id}
                while (i + 1 < rtxt.size() && rtxt.get(i + 1).startsWith("int styleable " + name + "_")) {
                    String[] c = rtxt.get(++i).split(" ");
                    String child = c[2].substring(name.length() + 1);
                    String fixed = arr.length > Integer.parseInt(c[3]) ? arr[Integer.parseInt(c[3])] : "0x0";
                    String id = !fixed.equals("0x0") && !fixed.equals("0") ? fixed : ids.get("attr/" + child);
                    if (id == null) { missing.add(pkg + " attr/" + child + " (in styleable " + name + ")"); id = "0x0"; }
                    kids.add(new String[]{c[2], id});
                }
                kids.sort(Comparator.comparingLong(k -> Long.decode(k[1])));
                out.append("    public static final int[] ").append(name).append(" = { ")
                   .append(kids.stream().map(k -> k[1]).collect(Collectors.joining(", "))).append(" };\n");
                for (int k = 0; k < kids.size(); k++)
                    out.append("    public static final int ").append(kids.get(k)[0]).append(" = ").append(k).append(";\n");
            } else if (!t[1].equals("styleable")) {
                String id = ids.get(t[1] + "/" + t[2]);
                if (id == null) { missing.add(pkg + " " + t[1] + "/" + t[2]); id = "0x0"; }
                out.append("    public static final int ").append(t[2]).append(" = ").append(id).append(";\n");
            }
        }
        StringBuilder src = new StringBuilder("/* generated by tools/AarPrep.java */\npackage " + pkg + ";\n\npublic final class R {\n");
        types.forEach((type, body) -> { if (body.length() > 0)
            src.append("  public static final class ").append(type).append(" {\n").append(body).append("  }\n"); });
        Path f = rDir.resolve(pkg.replace('.', '/')).resolve("R.java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, src.append("}\n"));
    }

    static boolean hasFiles(Path d) throws IOException {
        try (Stream<Path> s = Files.walk(d)) { return s.anyMatch(Files::isRegularFile); }
    }

    static String packageOf(Path manifest) throws IOException {
        Matcher m = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL).matcher(Files.readString(manifest));
        if (!m.find()) throw new IllegalStateException("no package in " + manifest);
        return m.group(1);
    }
}
