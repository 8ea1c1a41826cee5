import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build-time helper, run by the pom with the JDK source launcher: {@code java build-tools/PrepareAars.java ...}.
 * It is not part of the app.
 *
 * <p>For every *.aar in the input directory it
 * <ol>
 *   <li>explodes the aar into {@code <exploded>/<name>/};</li>
 *   <li>copies the classes of classes.jar and libs/*.jar into {@code <classesOut>} (target/classes), which is on
 *       javac's, kotlinc's and surefire's classpath;</li>
 *   <li>rewrites res/ into {@code <resOut>/<name>/} so that Debian's aapt v1 (Android 10) accepts what aapt2 wrote
 *       (see FIXES below);</li>
 *   <li>copies assets/ into {@code <assetsOut>};</li>
 *   <li>records every package {@code p} whose {@code p.R$type} classes are referenced from the aar classes (aars ship
 *       without R classes): aapt generates those R classes via --extra-packages.</li>
 * </ol>
 * Finally it writes a properties file that the pom's antrun target loads: aapt.extra.packages and aapt.lib.res.args.
 *
 * <p>FIXES applied to library resources (aapt2-only syntax and resources newer than framework-res API 29):
 * <ul>
 *   <li>resource directories qualified -v30 and higher are dropped (Debian's framework-res.apk is API 29);</li>
 *   <li>{@code <id name="x"/>} becomes {@code <item type="id" name="x"/>};</li>
 *   <li>{@code <macro>} definitions are removed and every {@code @macro/x} reference is inlined;</li>
 *   <li>{@code <dimen>30%</dimen>} becomes {@code <item type="dimen" format="fraction">};</li>
 *   <li>{@code format} is removed from {@code <attr name="android:...">} (aapt v1 sees a redefinition);</li>
 *   <li>{@code @id/x} in XML files becomes {@code @+id/x} (aapt v1 rejects forward references);</li>
 *   <li>{@code <attr name="android:X"/>} for framework attributes missing in API 29 (lStar) becomes a local
 *       {@code <attr name="android_X">}, so the R.styleable index field keeps its name (..._android_lStar).</li>
 * </ul>
 */
public class PrepareAars {

  /**
   * Highest API level kept. Resource folders qualified -vN with N above it are dropped. Set with
   * -DmaxApi=N.
   */
  private static final int MAX_API = Integer.getInteger("maxApi", 29);
  /** Framework attributes that library styleables use but framework-res.apk (API 29) lacks. */
  private static final Map<String, String> MISSING_FRAMEWORK_ATTRS = Map.of("lStar", "float");

  public static void main(String[] args) throws IOException {
    // A wrong argument count exits with code 2 before anything is deleted.
    if (args.length != 6) {
      System.err.println("usage: PrepareAars <aarDir> <explodedDir> <resOut> <classesOut> <assetsOut> <propsFile>");
      System.exit(2);
    }
    Path aarDir = Paths.get(args[0]);
    Path exploded = Paths.get(args[1]);
    Path resOut = Paths.get(args[2]);
    Path classesOut = Paths.get(args[3]);
    Path assetsOut = Paths.get(args[4]);
    Path props = Paths.get(args[5]);

    // The exploded and res outputs are rebuilt on every run. classesOut and assetsOut are only
    // created, never cleared, so files from earlier runs stay there.
    deleteTree(exploded);
    deleteTree(resOut);
    Files.createDirectories(classesOut);
    Files.createDirectories(assetsOut);

    List<Path> aars;
    try (Stream<Path> s = Files.list(aarDir)) {
      // Sorted so the copy order, and so which aar wins a duplicate entry, is the same on every
      // run.
      aars = s.filter(p -> p.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
    }
    Set<String> rPackages = new TreeSet<>();
    // Entry names written so far across all aars. A name written again is listed as a duplicate
    // but still overwrites the earlier file.
    Set<String> written = new java.util.HashSet<>();
    List<String> duplicates = new ArrayList<>();
    List<String> resDirs = new ArrayList<>();
    int classCount = 0;
    for (Path aar : aars) {
      // Only the trailing extension is cut, e.g. lib-1.0.aar gives lib-1.0.
      String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
      Path dir = exploded.resolve(name);
      unzip(aar, dir);
      List<Path> jars = new ArrayList<>();
      if (Files.isRegularFile(dir.resolve("classes.jar"))) {
        jars.add(dir.resolve("classes.jar"));
      }
      if (Files.isDirectory(dir.resolve("libs"))) {
        try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
          s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
        }
      }
      for (Path jar : jars) {
        classCount += copyClasses(jar, classesOut, rPackages, written, duplicates);
      }
      Path res = dir.resolve("res");
      // Only a res tree holding at least one regular file is rewritten and passed on.
      if (Files.isDirectory(res) && hasFiles(res)) {
        Path out = resOut.resolve(name);
        fixResources(res, out);
        if (hasFiles(out)) {
          resDirs.add(out.toAbsolutePath().toString());
        }
      }
      Path assets = dir.resolve("assets");
      if (Files.isDirectory(assets)) {
        // The assets of all aars merge into one directory. A later aar overwrites a file with the
        // same path.
        copyTree(assets, assetsOut);
      }
    }
    // The properties file is written even with no aars. Both keys are then empty.
    Files.createDirectories(props.getParent());
    try (Writer w = Files.newBufferedWriter(props, StandardCharsets.UTF_8)) {
      w.write("# written by build-tools/PrepareAars.java\n");
      // Sorted and colon-separated, e.g. androidx.appcompat:androidx.core.
      w.write("aapt.extra.packages=" + String.join(":", rPackages) + "\n");
      // One -S per library res dir, e.g. "-S /abs/res/a -S /abs/res/b". Absolute, so the working
      // directory of the aapt call doesn't matter.
      w.write("aapt.lib.res.args=" + resDirs.stream().map(d -> "-S " + d).collect(Collectors.joining(" ")) + "\n");
    }
    System.out.println("[PrepareAars] " + aars.size() + " aars, " + classCount + " class files -> " + classesOut
        + ", " + resDirs.size() + " res dirs, R packages: " + rPackages);
    if (!duplicates.isEmpty()) {
      // The count covers all duplicates, but only the first 10 names are listed.
      System.out.println("[PrepareAars] WARNING " + duplicates.size() + " entries exist in more than one aar (last wins): "
          + duplicates.subList(0, Math.min(10, duplicates.size())));
    }
  }

  // ---------------------------------------------------------------------------------------------------------------
  // resources

  private static final Pattern VERSION_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
  /**
   * DOTALL lets a macro body span lines. The leading \s* removes the indentation along with the
   * definition. Non-greedy, so it stops at the first </macro>.
   */
  private static final Pattern MACRO_DEF = Pattern.compile("\\s*<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  /**
   * Macro names may contain dots as well as letters, digits and underscores.
   */
  private static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  /**
   * Matches both <id name="x"/> and <id name="x"></id>. An <id> with further attributes is left as
   * it is.
   */
  private static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
  /**
   * Only a plain number followed by % or %p matches, e.g. 30% or -12.5%p. Other dimens stay
   * unchanged.
   */
  private static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  /**
   * The whole opening tag of an <attr>, attributes included.
   */
  private static final Pattern ATTR_TAG = Pattern.compile("<attr\\b[^>]*>");
  private static final Pattern FORMAT_ATTRIBUTE = Pattern.compile("\\s+format=\"[^\"]*\"");

  /**
   * Copies res into out with the class comment's FIXES applied. All macros are collected first, so
   * a reference may come before its definition or sit in another file.
   */
  private static void fixResources(Path res, Path out) throws IOException {
    // Pass 1: collect macros (aapt2-only) from every values*/ file of this library.
    Map<String, String> macros = new LinkedHashMap<>();
    List<Path> files;
    try (Stream<Path> s = Files.walk(res)) {
      files = s.filter(Files::isRegularFile).sorted().collect(Collectors.toList());
    }
    for (Path f : files) {
      // Only values* folders may define macros. Files are sorted, and a later definition of the
      // same name overwrites an earlier one.
      if (f.getParent().getFileName().toString().startsWith("values") && f.toString().endsWith(".xml")) {
        Matcher m = MACRO_DEF.matcher(read(f));
        while (m.find()) {
          macros.put(m.group(1), m.group(2).trim());
        }
      }
    }
    // Pass 2: rewrite.
    for (Path f : files) {
      String folder = f.getParent().getFileName().toString();
      Matcher v = VERSION_QUALIFIER.matcher(folder);
      // Only the first -vN in the folder name counts, e.g. values-night-v31 is dropped. Folders
      // without -vN are always kept.
      if (v.find() && Integer.parseInt(v.group(1)) > MAX_API) {
        continue; // e.g. values-v31, color-v31, values-v34: need framework attrs/colors newer than API 29
      }
      // Same relative path under out, e.g. res/layout/a.xml becomes out/layout/a.xml.
      Path target = out.resolve(res.relativize(f).toString());
      Files.createDirectories(target.getParent());
      // Non-XML files, e.g. PNGs, are copied unchanged, even from values folders.
      if (!f.toString().endsWith(".xml")) {
        Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
        continue;
      }
      String s = read(f);
      // Macro definitions are stripped from every XML file, not only values*, before references
      // are inlined.
      s = MACRO_DEF.matcher(s).replaceAll("");
      // An unknown macro name throws IllegalStateException and stops the build.
      s = expandMacros(s, macros, 0);
      if (folder.startsWith("values")) {
        s = ID_TAG.matcher(s).replaceAll("<item type=\"id\" name=\"$1\"/>");
        s = FRACTION_DIMEN.matcher(s).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
        // Only attrs named android:... lose their format. The library's own attrs keep it.
        s = replaceAll(ATTR_TAG, s, tag -> tag.contains("name=\"android:") ? FORMAT_ATTRIBUTE.matcher(tag).replaceAll("") : tag);
        // This is an exact text match, so only the self-closing form with no other attributes
        // changes, e.g. <attr name="android:lStar"/> becomes <attr name="android_lStar"
        // format="float"/>.
        for (Map.Entry<String, String> e : MISSING_FRAMEWORK_ATTRS.entrySet()) {
          s = s.replace("<attr name=\"android:" + e.getKey() + "\"/>",
              "<attr name=\"android_" + e.getKey() + "\" format=\"" + e.getValue() + "\"/>");
        }
      } else {
        // Outside values*, every @id/x in an attribute value becomes @+id/x, which also declares
        // the id.
        s = s.replace("=\"@id/", "=\"@+id/");
      }
      Files.write(target, s.getBytes(StandardCharsets.UTF_8));
    }
  }

  private static String expandMacros(String s, Map<String, String> macros, int depth) {
    if (depth > 10 || !s.contains("@macro/")) {
      return s;
    }
    String r = replaceAll(MACRO_REF, s, ref -> {
      String value = macros.get(ref.substring("@macro/".length()));
      if (value == null) {
        throw new IllegalStateException("unknown macro " + ref);
      }
      return value;
    });
    return expandMacros(r, macros, depth + 1);
  }

  /**
   * Like Matcher.replaceAll, but f gets the whole match, and its result is quoted so $ and \ in a
   * value stay literal.
   */
  private static String replaceAll(Pattern p, String s, java.util.function.UnaryOperator<String> f) {
    Matcher m = p.matcher(s);
    StringBuilder sb = new StringBuilder();
    while (m.find()) {
      m.appendReplacement(sb, Matcher.quoteReplacement(f.apply(m.group())));
    }
    m.appendTail(sb);
    return sb.toString();
  }

  // ---------------------------------------------------------------------------------------------------------------
  // zip / files

  /** A CONSTANT_Utf8 entry (tag 1, u2 length) naming a class such as androidx/appcompat/R$styleable. */
  private static final Pattern R_CLASS_REF =
      Pattern.compile("\\x01([\\x00-\\xff])([\\x00-\\xff])((?:[A-Za-z_][A-Za-z0-9_]*/)+)R\\$[a-z]+");

  /**
   * Copies every file entry of the jar, not only classes, except the manifest and signature files.
   * Returns how many .class entries were written.
   */
  private static int copyClasses(Path jar, Path classesOut, Set<String> rPackages, Set<String> written,
      List<String> duplicates) throws IOException {
    int classes = 0;
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        String n = e.getName();
        // Signature files from one jar would not match the merged classes in classesOut.
        if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith(".SF") || n.endsWith(".RSA")) {
          continue;
        }
        byte[] data = zin.readAllBytes();
        if (!written.add(n)) {
          duplicates.add(n);
        }
        // An entry such as ../x throws instead of being written outside classesOut.
        Path target = safeResolve(classesOut, n);
        Files.createDirectories(target.getParent());
        Files.write(target, data);
        if (n.endsWith(".class")) {
          classes++;
          // ISO-8859-1 maps each byte to one char, so the regex matches raw bytes and character
          // counts equal byte counts.
          Matcher m = R_CLASS_REF.matcher(new String(data, StandardCharsets.ISO_8859_1));
          while (m.find()) {
            // The two bytes after tag 1 are a big-endian u2 length. It must equal the matched
            // name's byte count, e.g. androidx/core/R$id is 18 (0x00 0x12). A longer constant such
            // as androidx/core/R$id$1 fails the check and is skipped.
            int length = (m.group(1).charAt(0) << 8) | m.group(2).charAt(0);
            if (length != m.end() - m.start(3)) {
              continue;
            }
            // Drops the trailing slash and turns slashes into dots: androidx/core/ gives
            // androidx.core.
            String pkg = m.group(3).substring(0, m.group(3).length() - 1).replace('/', '.');
            // android.R and com.android.internal.R come with android-all: never generate those
            // -DskipR=a:b names packages whose R the project itself holds
            if (!pkg.equals("android") && !pkg.startsWith("android.") && !pkg.startsWith("com.android.internal")
                && !Arrays.asList(System.getProperty("skipR", "").split(":")).contains(pkg)) {
              rPackages.add(pkg);
            }
          }
        }
      }
    }
    return classes;
  }

  /**
   * Extracts every entry under dir and overwrites files already there. An entry that leads outside
   * dir throws IOException.
   */
  private static void unzip(Path zip, Path dir) throws IOException {
    Files.createDirectories(dir);
    try (ZipInputStream zin = new ZipInputStream(Files.newInputStream(zip))) {
      for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
        Path target = safeResolve(dir, e.getName());
        if (e.isDirectory()) {
          Files.createDirectories(target);
        } else {
          Files.createDirectories(target.getParent());
          try (OutputStream os = Files.newOutputStream(target)) {
            zin.transferTo(os);
          }
        }
      }
    }
  }

  /**
   * Refuses entries such as ../../x or /x. Path.startsWith compares whole name elements, so /out2
   * does not count as inside /out.
   */
  private static Path safeResolve(Path dir, String entry) throws IOException {
    Path p = dir.resolve(entry).normalize();
    if (!p.startsWith(dir.normalize())) {
      throw new IOException("zip entry outside target: " + entry);
    }
    return p;
  }

  /**
   * True only if a regular file exists somewhere below. Empty subfolders don't count.
   */
  private static boolean hasFiles(Path dir) throws IOException {
    try (Stream<Path> s = Files.walk(dir)) {
      return s.anyMatch(Files::isRegularFile);
    }
  }

  /**
   * Files.walk lists each directory before its contents, so the directory exists before its files
   * are copied.
   */
  private static void copyTree(Path from, Path to) throws IOException {
    try (Stream<Path> s = Files.walk(from)) {
      for (Path p : (Iterable<Path>) s::iterator) {
        Path t = to.resolve(from.relativize(p).toString());
        if (Files.isDirectory(p)) {
          Files.createDirectories(t);
        } else {
          Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING);
        }
      }
    }
  }

  /**
   * A missing dir is not an error. Reverse order puts children before their parent, because
   * Files.delete needs empty directories.
   */
  private static void deleteTree(Path dir) throws IOException {
    if (!Files.exists(dir)) {
      return;
    }
    try (Stream<Path> s = Files.walk(dir)) {
      for (Path p : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) {
        Files.delete(p);
      }
    }
  }

  /**
   * All resource files are read as UTF-8.
   */
  private static String read(Path p) throws IOException {
    return new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
  }

}
