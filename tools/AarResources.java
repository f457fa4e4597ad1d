/*
 * AarResources: the Android resource step of a plain Maven build (no Gradle, no Android SDK).
 * Run by exec-maven-plugin as a JDK single-file program:  java tools/AarResources.java key=value ...
 *
 *  1. unpacks every AAR listed by maven-dependency-plugin:build-classpath (type aar):
 *     classes.jar and libs/*.jar -> the class output dir (main AARs) or test class dir (test-only AARs),
 *     keeping META-INF/*.kotlin_module (Kotlin needs them for top-level/extension functions)
 *     and merging META-INF/services; res/, assets/, AndroidManifest.xml, R.txt -> work/NNN-name/
 *  2. rewrites the AAR resources that Debian's aapt (aapt1, Android 10) rejects (aapt2-only syntax)
 *  3. runs aapt package: the app's R.java, R.txt and a binary resource apk (resources.ap_) that Robolectric
 *     loads in its default (binary) mode; then writes each library's R.java (its R.txt symbols, the app's ids)
 *  4. writes com/android/tools/test_config.properties for Robolectric
 *
 * Keys: mainAars allAars (files written by build-classpath), work, classes, testClasses, manifest,
 *       res, assets (optional), gen, apk, testConfig, aapt (default: aapt),
 *       framework (default: /usr/share/android-framework-res/framework-res.apk)
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * main runs the steps in a fixed order: unpack, aapt dumps of framework-res, rewriting, aapt
 * package, then library R classes and the test config; each later step reads the directories and
 * files the earlier ones wrote.
 */
public class AarResources {
  /**
   * Command-line options in the order given; a repeated key keeps its last value, and a value may
   * itself contain '=' since only the first '=' splits.
   */
  static final Map<String, String> opt = new LinkedHashMap<>();
  /**
   * Absolute paths of every file written into the class directories this run, saved to
   * extracted-files.txt so the next run can delete them before unpacking again.
   */
  static final Set<String> EXTRACTED = new LinkedHashSet<>();

  /**
   * Required option: an absent key and a key given as "key=" both throw.
   */
  static String o(String k) {
    String v = opt.get(k);
    if (v == null || v.isEmpty()) throw new IllegalArgumentException("missing argument " + k + "=...");
    return v;
  }

  /**
   * Optional option: an absent or empty value gives dflt.
   */
  static String o(String k, String dflt) {
    String v = opt.get(k);
    return v == null || v.isEmpty() ? dflt : v;
  }

  public static void main(String[] args) throws Exception {
    for (String a : args) {
      int i = a.indexOf('=');
      // Every argument must be key=value; one without '=' stops the run before any file is
      // touched.
      if (i < 0) throw new IllegalArgumentException("expected key=value, got " + a);
      opt.put(a.substring(0, i), a.substring(i + 1));
    }
    // t0 is the start for every timing in the summary line; tFix is measured after tUnpack and
    // excludes it.
    long t0 = System.currentTimeMillis();
    Path work = Paths.get(o("work")).toAbsolutePath();
    Path classes = Paths.get(o("classes")).toAbsolutePath();
    Path testClasses = Paths.get(o("testClasses")).toAbsolutePath();
    Path manifest = Paths.get(o("manifest")).toAbsolutePath();
    Path res = Paths.get(o("res")).toAbsolutePath();
    // The key is optional only when left out entirely; given with an empty value, o throws.
    Path assets = opt.containsKey("assets") ? Paths.get(o("assets")).toAbsolutePath() : null;
    Path gen = Paths.get(o("gen")).toAbsolutePath();
    Path apk = Paths.get(o("apk")).toAbsolutePath();
    Path testConfig = Paths.get(o("testConfig")).toAbsolutePath();
    String aapt = o("aapt", "aapt");
    Path framework = Paths.get(o("framework", "/usr/share/android-framework-res/framework-res.apk"));
    // Checked before anything is deleted, so a missing framework-res leaves the last run's output
    // in place.
    if (!Files.isRegularFile(framework))
      throw new IllegalStateException(framework + " is missing: apt-get install aapt android-framework-res");

    // Main AARs come first in all, followed by test-only ones not already listed; mainSet then
    // sends each AAR's classes to classes or testClasses.
    List<Path> main = readList(Paths.get(o("mainAars")));
    List<Path> all = new ArrayList<>(main);
    for (Path p : readList(Paths.get(o("allAars")))) if (!all.contains(p)) all.add(p);
    Set<Path> mainSet = new HashSet<>(main);

    // forget the classes of the previous run (an AAR may have left the dependencies since)
    Path extractedList = work.resolve("extracted-files.txt");
    // Read before deleteTree(work) below, since this list lives inside work; only paths under the
    // two class directories are removed.
    if (Files.exists(extractedList))
      for (String f : Files.readAllLines(extractedList)) {
        Path x = Paths.get(f);
        if (x.startsWith(classes) || x.startsWith(testClasses)) Files.deleteIfExists(x);
      }
    // Rebuilding work from scratch means every res copy comes fresh from its AAR before
    // fixLibraryResources rewrites it.
    deleteTree(work);
    Files.createDirectories(work);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);
    Map<Path, Map<String, Set<String>>> services = new HashMap<>();
    List<Path> resDirs = new ArrayList<>();
    List<Path> assetDirs = new ArrayList<>();
    Map<String, List<Path>> libraries = new LinkedHashMap<>(); // package -> R.txt files
    int n = 0;
    for (Path aar : all) {
      String base = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      // The running number keeps AARs with the same file name apart and keeps the unpack order
      // visible, e.g. the eighth AAR, core.aar, goes to 007-core.
      Path dir = work.resolve(String.format("%03d-%s", n++, base));
      Path out = mainSet.contains(aar) ? classes : testClasses;
      // One service map per output directory, so META-INF/services files are merged separately for
      // main and test classes.
      unpackAar(aar, dir, out, services.computeIfAbsent(out, k -> new TreeMap<>()));
      if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
      if (Files.isDirectory(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
      String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
      Path rtxt = dir.resolve("R.txt");
      // An AAR adds a library R class only with a manifest package and a non-empty R.txt; AARs
      // sharing a package add their R.txt files to one list and so to one R class.
      if (pkg != null && Files.exists(rtxt) && Files.size(rtxt) > 0)
        libraries.computeIfAbsent(pkg, k -> new ArrayList<>()).add(rtxt);
    }
    // Merged service files are written only after every AAR is unpacked, and recorded in EXTRACTED
    // so the next run deletes them as well.
    for (Map.Entry<Path, Map<String, Set<String>>> e : services.entrySet())
      for (Map.Entry<String, Set<String>> s : e.getValue().entrySet()) {
        Path f = e.getKey().resolve("META-INF/services").resolve(s.getKey());
        Files.createDirectories(f.getParent());
        Files.write(f, s.getValue(), StandardCharsets.UTF_8);
        EXTRACTED.add(f.toString());
      }
    // Written after the service files so that they are in the list too.
    Files.write(extractedList, EXTRACTED, StandardCharsets.UTF_8);

    long tUnpack = System.currentTimeMillis() - t0;
    // What the framework-res.apk given to aapt -I knows: its API level and its attribute names.
    int maxApi = frameworkApi(aapt, framework);
    // fwAttrs decides which android: attributes, style items and attr declarations survive the
    // rewrite; maxApi is passed to aapt as --max-res-version.
    Set<String> fwAttrs = frameworkAttrs(aapt, framework);
    // Only the copies under work are rewritten; resDirs holds library directories, never the app's
    // res.
    int changed = fixLibraryResources(resDirs, fwAttrs);
    long tFix = System.currentTimeMillis() - t0 - tUnpack;

    String appPackage = manifestPackage(manifest);
    if (appPackage == null) throw new IllegalStateException("no package= in " + manifest);
    // aapt writes the app's own R.java under gen; a library R class for the same package would go
    // to the same path and replace it.
    libraries.remove(appPackage);

    // Cleared so that R.java files of libraries that left the dependencies do not remain.
    deleteTree(gen);
    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    // -m puts R.java in package directories under -J, the same layout writeLibraryRClasses uses
    // for library R classes.
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "--auto-add-overlay", "--no-version-vectors",
        "--max-res-version", String.valueOf(maxApi), "-m", "-J", gen.toString(), "-M", manifest.toString(),
        "-I", framework.toString(), "-F", apk.toString()));
    // The app's res is added ahead of the library directories, which follow in unpack order; a
    // missing res directory is simply left out.
    if (Files.isDirectory(res)) { cmd.add("-S"); cmd.add(res.toString()); }
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (assets != null && Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    for (Path d : assetDirs) { cmd.add("-A"); cmd.add(d.toString()); }
    // --output-text-symbols makes aapt write the app's R.txt into this directory, which
    // writeLibraryRClasses reads for the final ids.
    Path symbols = work.resolve("symbols");
    Files.createDirectories(symbols);
    cmd.add("--output-text-symbols");
    cmd.add(symbols.toString());
    Path log = work.resolve("aapt.log");
    // The exact command line is kept beside the log, and the failure message below points to it.
    Files.write(work.resolve("aapt.cmd"), List.of(String.join(" ", cmd)), StandardCharsets.UTF_8);
    long tAapt0 = System.currentTimeMillis();
    // Output and errors go to one file, so aapt never blocks on a full pipe; the log is read only
    // after the process ends.
    Process p = start(new ProcessBuilder(cmd).redirectErrorStream(true).redirectOutput(log.toFile()));
    int rc = p.waitFor();
    long tAapt = System.currentTimeMillis() - tAapt0;
    String aaptOut = Files.readString(log);
    if (rc != 0) {
      System.err.println(aaptOut);
      throw new IllegalStateException("aapt failed (exit " + rc + "); command in " + work.resolve("aapt.cmd"));
    }
    // Warnings from a successful run are still shown, each line with its own prefix.
    if (!aaptOut.isBlank()) System.out.println("[aapt] " + aaptOut.trim().replace("\n", "\n[aapt] "));

    // Library R classes, as the Android Gradle plugin makes them: each library's own symbols (its R.txt)
    // with the app's final ids (aapt's R.txt). aapt's --extra-packages would copy the whole app R into every package.
    int missing = writeLibraryRClasses(symbols.resolve("R.txt"), libraries, appPackage, gen);

    // Robolectric reads the merged manifest, the resource apk and the package of R from this file.
    Properties tc = new Properties();
    tc.setProperty("android_merged_manifest", manifest.toString());
    tc.setProperty("android_resource_apk", apk.toString());
    tc.setProperty("android_custom_package", appPackage);
    Files.createDirectories(testConfig.getParent());
    try (Writer w = Files.newBufferedWriter(testConfig, StandardCharsets.UTF_8)) {
      tc.store(w, "written by tools/AarResources.java for Robolectric");
    }
    System.out.printf("[AarResources] %d AARs (%d main), %d resource dirs, %d library R classes (%d library symbols not in the app),"
        + " %d files rewritten for aapt1, framework API %d; %d ms (unpack %d, rewrite %d, aapt %d)%n", all.size(), main.size(),
        resDirs.size(), libraries.size(), missing, changed, maxApi, System.currentTimeMillis() - t0, tUnpack, tFix, tAapt);
  }

  /** R.txt lines: "int TYPE NAME VALUE" or "int[] styleable NAME { v, ... }". */
  static int writeLibraryRClasses(Path appRtxt, Map<String, List<Path>> libraries, String appPackage, Path gen)
      throws IOException {
    // e.g. "int attr foo 0x7f040001" gives key "attr foo" and value "int 0x7f040001"; "int[]
    // styleable Bar { 0x1, 0x2 }" gives "styleable Bar" and "int[] { 0x1, 0x2 }".
    Map<String, String> ids = new HashMap<>(); // "type name" -> "int ... = value" line tail
    for (String line : Files.readAllLines(appRtxt)) {
      // At most four fields, so the brace list of a styleable keeps its spaces inside the last
      // field.
      String[] p = line.split(" ", 4);
      if (p.length == 4) ids.put(p[1] + " " + p[2], p[0] + " " + p[3]);
    }
    int missing = 0;
    for (Map.Entry<String, List<Path>> lib : libraries.entrySet()) {
      // TreeMaps sort types and fields by name, and a symbol listed in several R.txt files of one
      // package is written once.
      Map<String, TreeMap<String, String>> types = new TreeMap<>();
      for (Path rtxt : lib.getValue())
        for (String line : Files.readAllLines(rtxt)) {
          String[] p = line.split(" ", 4);
          // Only the type and name of each library line are used; its own value is replaced by the
          // app's id, and lines with fewer fields are skipped.
          if (p.length < 3) continue;
          String v = ids.get(p[1] + " " + p[2]);
          if (v == null) { missing++; continue; } // not in the final resources (as AGP, leave it out)
          // tv[0] is the Java type and tv[1] the value, so "int[] { 0x1, 0x2 }" becomes the field
          // "int[] Bar = { 0x1, 0x2 }".
          String[] tv = v.split(" ", 2);
          types.computeIfAbsent(p[1], k -> new TreeMap<>()).put(p[2], tv[0] + " " + p[2] + " = " + tv[1]);
        }
      StringBuilder b = new StringBuilder("/* Generated by tools/AarResources.java: the symbols of this library's R.txt with the ids of ")
          .append(appPackage).append(".R */\npackage ").append(lib.getKey()).append(";\n\npublic final class R {\n  private R() {}\n");
      for (Map.Entry<String, TreeMap<String, String>> t : types.entrySet()) {
        b.append("  public static final class ").append(t.getKey()).append(" {\n    private ").append(t.getKey()).append("() {}\n");
        for (String f : t.getValue().values()) b.append("    public static final ").append(f).append(";\n");
        b.append("  }\n");
      }
      b.append("}\n");
      // e.g. package com.example.lib goes to gen/com/example/lib/R.java.
      Path out = gen.resolve(lib.getKey().replace('.', '/')).resolve("R.java");
      Files.createDirectories(out.getParent());
      Files.writeString(out, b.toString());
    }
    // Counts library lines left out, summed over all libraries, so a symbol missing from two
    // libraries counts twice.
    return missing;
  }

  /**
   * The file holds paths joined by the platform path separator; a missing or blank file gives an
   * empty list, non-AAR entries are dropped and duplicates removed after making paths absolute.
   */
  static List<Path> readList(Path f) throws IOException {
    if (!Files.exists(f)) return List.of();
    String s = Files.readString(f).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(Pattern.quote(File.pathSeparator)))
        .map(String::trim).filter(x -> x.endsWith(".aar")).map(x -> Paths.get(x).toAbsolutePath())
        .distinct().collect(Collectors.toList());
  }

  /**
   * Jars inside the AAR are unpacked straight into classesOut; res/, assets/, AndroidManifest.xml
   * and R.txt are copied under dir; every other entry is skipped.
   */
  static void unpackAar(Path aar, Path dir, Path classesOut, Map<String, Set<String>> services) throws IOException {
    try (ZipFile z = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(z.entries())) {
        if (e.isDirectory()) continue;
        String name = e.getName();
        try (InputStream in = z.getInputStream(e)) {
          // Any jar under libs/, nested folders included, is unpacked like classes.jar.
          if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
            unpackJar(in, classesOut, services);
          } else if (name.startsWith("res/") || name.startsWith("assets/") || name.equals("AndroidManifest.xml")
              || name.equals("R.txt")) {
            Path t = safe(dir, name);
            Files.createDirectories(t.getParent());
            Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING);
          }
        }
      }
    }
  }

  /**
   * Files of later jars overwrite same-named ones of earlier jars; service files are collected
   * into services instead of being written.
   */
  static void unpackJar(InputStream raw, Path out, Map<String, Set<String>> services) throws IOException {
    ZipInputStream zin = new ZipInputStream(raw);
    for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
      if (e.isDirectory()) continue;
      String name = e.getName();
      // Skipped at any path, including versioned copies under META-INF.
      if (name.endsWith("module-info.class")) continue;
      if (name.startsWith("META-INF/services/")) {
        String svc = name.substring("META-INF/services/".length());
        Set<String> lines = services.computeIfAbsent(svc, k -> new LinkedHashSet<>());
        // Lines are trimmed and blank ones dropped; the set keeps first-seen order and drops
        // duplicates across jars.
        for (String l : new String(zin.readAllBytes(), StandardCharsets.UTF_8).split("\n"))
          if (!l.isBlank()) lines.add(l.trim());
        continue;
      }
      // Everything else under META-INF is dropped; only .kotlin_module files pass.
      if (name.startsWith("META-INF/") && !name.endsWith(".kotlin_module")) continue;
      Path t = safe(out, name);
      Files.createDirectories(t.getParent());
      Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
      EXTRACTED.add(t.toString());
    }
  }

  /**
   * Rejects entry names that resolve outside dir, e.g. "../x" normalizes to a sibling of dir and
   * throws.
   */
  static Path safe(Path dir, String name) {
    Path t = dir.resolve(name).normalize();
    if (!t.startsWith(dir)) throw new IllegalStateException("bad zip entry " + name);
    return t;
  }

  /**
   * Finds the package attribute of the first manifest tag; DOTALL lets the tag span lines and
   * [^>]* keeps the search inside that tag.
   */
  static final Pattern PACKAGE = Pattern.compile("<manifest\\b[^>]*?\\bpackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);

  /**
   * Null when the file is missing or has no package attribute.
   */
  static String manifestPackage(Path m) throws IOException {
    if (!Files.exists(m)) return null;
    Matcher x = PACKAGE.matcher(Files.readString(m));
    return x.find() ? x.group(1) : null;
  }

  /**
   * Adds the install hint to the failure when the program cannot be started at all.
   */
  static Process start(ProcessBuilder pb) throws IOException {
    try {
      return pb.start();
    } catch (IOException e) {
      throw new IOException("cannot run " + pb.command().get(0) + " (Debian: apt-get install aapt android-framework-res)", e);
    }
  }

  /**
   * Errors are discarded and output is read to its end before waitFor, so a large dump cannot
   * stall on a full pipe; a nonzero exit throws with the command line.
   */
  static String run(String... cmd) throws IOException, InterruptedException {
    Process p = start(new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD));
    byte[] out = p.getInputStream().readAllBytes();
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException(String.join(" ", cmd) + " failed with exit " + rc);
    return new String(out, StandardCharsets.UTF_8);
  }

  /**
   * Takes the versionCode that aapt dump badging reports for framework-res as its API level.
   */
  static int frameworkApi(String aapt, Path fw) throws Exception {
    Matcher m = Pattern.compile("versionCode='(\\d+)'").matcher(run(aapt, "dump", "badging", fw.toString()));
    if (!m.find()) throw new IllegalStateException("no versionCode in " + fw);
    return Integer.parseInt(m.group(1));
  }

  /**
   * Collects attribute names from the attr spec lines of aapt dump resources; only names are kept,
   * not ids.
   */
  static Set<String> frameworkAttrs(String aapt, Path fw) throws Exception {
    Set<String> s = new HashSet<>();
    Matcher m = Pattern.compile("spec resource 0x[0-9a-f]+ android:attr/([A-Za-z0-9_]+)")
        .matcher(run(aapt, "dump", "resources", fw.toString()));
    while (m.find()) s.add(m.group(1));
    return s;
  }

  // ---- rewriting aapt2-era library resources into what aapt1 accepts ----
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * These patterns work on raw text, not parsed XML: ID_TAG keeps the name part for reuse,
   * PERCENT_DIMEN matches a dimen ending in %, STYLE_ITEM an android: item with its content,
   * XML_ATTR one android: attribute with its value.
   */
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  static final Pattern ID_TAG = Pattern.compile("<id(\\s+name=\"[^\"]+\"\\s*)/>");
  static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([^<]*%)\\s*</dimen>");
  static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  static final Pattern ANDROID_NAME = Pattern.compile("name=\"android:([A-Za-z0-9_]+)\"");
  static final Pattern FORMAT = Pattern.compile("\\s+format=\"[^\"]*\"");
  static final Pattern STYLE_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>", Pattern.DOTALL);
  static final Pattern XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");

  /**
   * Returns the number of files whose text changed; each file is written back at most once.
   */
  static int fixLibraryResources(List<Path> resDirs, Set<String> fwAttrs) throws IOException {
    List<Path> xmls = new ArrayList<>();
    for (Path r : resDirs)
      try (Stream<Path> s = Files.walk(r)) {
        s.filter(f -> f.toString().endsWith(".xml") && Files.isRegularFile(f)).forEach(xmls::add);
      }
    // 1. collect <macro> definitions (aapt2 only) from all libraries, expand them below
    Map<String, String> macros = new HashMap<>();
    // Macros from every library are gathered first, so a reference can be expanded in any file; a
    // name defined twice keeps the last one read.
    for (Path f : xmls)
      if (isValues(f)) {
        Matcher m = MACRO.matcher(Files.readString(f));
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
    int changed = 0;
    for (Path f : xmls) {
      String s = Files.readString(f), orig = s;
      // Up to ten passes expand macros whose bodies refer to other macros; a name with no
      // definition throws.
      for (int i = 0; i < 10 && s.contains("@macro/"); i++)
        s = MACRO_REF.matcher(s).replaceAll(mr -> {
          String v = macros.get(mr.group(1));
          if (v == null) throw new IllegalStateException("undefined @macro/" + mr.group(1) + " in " + f);
          return Matcher.quoteReplacement(v);
        });
      // Values files get definitions removed, shorthand ids and percent dimens rewritten, and attr
      // declarations and style items fitted to framework-res; every other XML file gets its id
      // references and android: attributes fitted instead.
      if (isValues(f)) {
        s = MACRO.matcher(s).replaceAll("");
        // <id name="x"/> is aapt2 shorthand for <item type="id" name="x"/>
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\"$1/>");
        // aapt1 takes fractions only in <item type="dimen">
        s = PERCENT_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\">$2</item>");
        // <attr name="android:X" format=...> inside declare-styleable: aapt1 refuses to redefine a framework attr;
        // an attr newer than framework-res (e.g. android:lStar, API 31) becomes a local attr "android_X" so that
        // R.styleable.Foo_android_X still exists for the library code.
        s = ATTR_TAG.matcher(s).replaceAll(mr -> {
          String tag = mr.group();
          Matcher an = ANDROID_NAME.matcher(tag);
          // An attr without an android: name is left as it is.
          if (!an.find()) return Matcher.quoteReplacement(tag);
          String a = an.group(1);
          tag = FORMAT.matcher(tag).replaceAll("");
          // e.g. with lStar missing from fwAttrs, <attr name="android:lStar" format="float"/>
          // becomes <attr name="android_lStar" format="reference|...|fraction"/>; a known attr
          // keeps its name and only loses format.
          if (!fwAttrs.contains(a))
            tag = tag.replace("name=\"android:" + a + "\"",
                "name=\"android_" + a + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"");
          return Matcher.quoteReplacement(tag);
        });
        // style items for framework attrs that framework-res does not have
        s = STYLE_ITEM.matcher(s).replaceAll(mr -> fwAttrs.contains(mr.group(1)) ? Matcher.quoteReplacement(mr.group()) : "");
      } else {
        // aapt1 wants an id declared (@+id) before a plain @id reference; aapt2 does not care
        s = s.replace("\"@id/", "\"@+id/");
        // Drops every android: attribute, with its value, that framework-res does not define.
        s = XML_ATTR.matcher(s).replaceAll(mr -> fwAttrs.contains(mr.group(1)) ? Matcher.quoteReplacement(mr.group()) : "");
      }
      // Files are written back only when their text changed.
      if (!s.equals(orig)) {
        Files.writeString(f, s);
        changed++;
      }
    }
    return changed;
  }

  /**
   * True for files in values and in any values-* folder such as values-v21 or values-night.
   */
  static boolean isValues(Path f) {
    return f.getParent().getFileName().toString().startsWith("values");
  }

  /**
   * A missing path is no error; reverse path order deletes children before their parents.
   */
  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }
}
