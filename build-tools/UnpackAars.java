/*
 * Unpacks each *.aar in sorted order and routes every entry one of four ways. Jars go through
 * unjar, which may pass class files through jetify. The manifest yields the package. Res files are
 * copied, with XML passed through fix. Assets go to one shared aar-assets tree. For the runtime
 * set, the package and res directory of each AAR that declares a package then go to packages.txt,
 * which Aapt reads.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.zip.*;

/**
 * Unpacks the AARs that maven-dependency-plugin copied to TARGET/aars (and TARGET/test-aars):
 * the classes of each classes.jar and libs/*.jar go to TARGET/classes (TARGET/test-aar-classes
 * for the test ones), each res/ to TARGET/aar-res/NAME/res with the three rewrites Debian's aapt
 * needs, and TARGET/aar-res/packages.txt lists "package resdir" a line for the app's aapt step.
 * The classes of the AARs in JETIFIED, built against the old support library, are pointed at its
 * AndroidX successors (what Gradle's Jetifier does).
 */
public class UnpackAars {
    /**
     * Test AARs pass null for resOut, so only their classes are unpacked and no packages.txt is
     * written for them.
     */
    public static void main(String[] args) throws IOException {
        Path target = Paths.get(args[0]);
        unpack(target.resolve("aars"), target.resolve("classes"), target.resolve("aar-res"));
        unpack(target.resolve("test-aars"), target.resolve("test-aar-classes"), null);
    }

    static void unpack(Path aars, Path classes, Path resOut) throws IOException {
        if (!Files.isDirectory(aars)) return;
        Files.createDirectories(classes);
        List<String> packages = new ArrayList<>();
        List<Path> files = new ArrayList<>();
        try (DirectoryStream<Path> ds = Files.newDirectoryStream(aars, "*.aar")) { ds.forEach(files::add); }
        // Sorting fixes the order in which later AARs overwrite same-named class files and assets.
        // It also keeps packages.txt, and with it Aapt's -S order, stable.
        Collections.sort(files);
        for (Path aar : files) {
            // For example, library-2.1.4.aar gives library-2.1.4, which is the key into JETIFIED
            // and the res subdirectory.
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            String pkg = null;
            boolean hasRes = false;
            try (ZipFile zip = new ZipFile(aar.toFile())) {
                for (ZipEntry e : Collections.list(zip.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
                        try (InputStream in = zip.getInputStream(e)) { unjar(in, classes, name); }
                    } else if (n.equals("AndroidManifest.xml")) {
                        String m = new String(zip.getInputStream(e).readAllBytes(), StandardCharsets.UTF_8);
                        Matcher mm = Pattern.compile("package=\"([^\"]+)\"").matcher(m);
                        // Without a package attribute, pkg stays null and the AAR is left out of
                        // packages.txt whether or not it has res.
                        if (mm.find()) pkg = mm.group(1);
                    } else if (resOut != null && n.startsWith("res/")) {
                        hasRes = true;
                        Path out = resOut.resolve(name).resolve(n);
                        Files.createDirectories(out.getParent());
                        byte[] data = zip.getInputStream(e).readAllBytes();
                        // Only XML goes through fix; images and other files are copied byte for
                        // byte.
                        if (n.endsWith(".xml")) data = fix(n, new String(data, StandardCharsets.UTF_8)).getBytes(StandardCharsets.UTF_8);
                        Files.write(out, data);
                    } else if (resOut != null && n.startsWith("assets/")) {
                        // the AARs' assets (threetenabp's time-zone data), merged as the app's build merges them
                        Path out = resOut.resolveSibling("aar-assets").resolve(n.substring("assets/".length()));
                        Files.createDirectories(out.getParent());
                        Files.write(out, zip.getInputStream(e).readAllBytes());
                    }
                }
            }
            if (resOut != null && pkg != null) {
                // Yields, for example, "com.lib /abs/target/aar-res/lib-1.0/res", or "com.lib -"
                // when the AAR had no res entries.
                packages.add(pkg + " " + (hasRes ? resOut.resolve(name).resolve("res").toAbsolutePath() : "-"));
            }
        }
        if (resOut != null) {
            Files.createDirectories(resOut);
            Files.write(resOut.resolve("packages.txt"), packages);
        }
    }

    /** AARs (artifactId-version) whose classes name support-library classes, and the AndroidX names they get. */
    static final Set<String> JETIFIED = Set.of("library-2.1.4", "library-3.4.0", "multislider-1.2", "android-maps-extensions-2.4.0");
    /**
     * Rules run in order, each on the previous result, so the RecyclerView rule must precede the
     * general v7/widget one. For example, android/support/v7/widget/RecyclerView$Adapter becomes
     * androidx/recyclerview/widget/RecyclerView$Adapter, which the later rule no longer matches.
     */
    static final String[][] JETIFIER = {
        {"android/support/annotation/", "androidx/annotation/"},
        {"android/support/v7/widget/RecyclerView", "androidx/recyclerview/widget/RecyclerView"},
        {"android/support/v7/widget/", "androidx/appcompat/widget/"},
        {"android/support/v4/view/", "androidx/core/view/"},
        {"android/support/v4/widget/ScrollerCompat", "androidx/core/widget/ScrollerCompat"},
        {"android/support/v4/content/", "androidx/core/content/"},
        {"android/support/v4/graphics/drawable/", "androidx/core/graphics/drawable/"},
        {"android/support/v4/app/FragmentActivity", "androidx/fragment/app/FragmentActivity"},
        {"android/support/v4/util/LruCache", "androidx/collection/LruCache"},
    };

    /** Rewrites the class names in a class file's constant pool (its UTF-8 entries) by JETIFIER. */
    static byte[] jetify(byte[] cls) throws IOException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(cls));
        ByteArrayOutputStream buf = new ByteArrayOutputStream(cls.length + 256);
        DataOutputStream out = new DataOutputStream(buf);
        // Copies the magic number, then the minor and major version, unchanged.
        out.writeInt(in.readInt());
        out.writeShort(in.readUnsignedShort());
        out.writeShort(in.readUnsignedShort());
        // Pool entries are numbered 1 to count-1, so the loop starts at 1.
        int count = in.readUnsignedShort();
        out.writeShort(count);
        for (int i = 1; i < count; i++) {
            int tag = in.readUnsignedByte();
            out.writeByte(tag);
            switch (tag) {
                case 1 -> {
                    // CONSTANT_Utf8 uses the same two-byte length and modified UTF-8 as readUTF
                    // and writeUTF. Every Utf8 entry is rewritten, string constants as well as
                    // class names and descriptors.
                    String value = in.readUTF();
                    for (String[] rule : JETIFIER) value = value.replace(rule[0], rule[1]);
                    out.writeUTF(value);
                }
                case 3, 4 -> out.writeInt(in.readInt());
                // Long and Double occupy two pool slots, hence the extra i++.
                case 5, 6 -> { out.writeLong(in.readLong()); i++; }
                case 7, 8, 16, 19, 20 -> out.writeShort(in.readUnsignedShort());
                // Member refs, NameAndType and the dynamic kinds hold two two-byte indexes, copied
                // as one int.
                case 9, 10, 11, 12, 17, 18 -> out.writeInt(in.readInt());
                case 15 -> { out.writeByte(in.readUnsignedByte()); out.writeShort(in.readUnsignedShort()); }
                // An unknown tag has an unknown length, so the parse cannot continue.
                default -> throw new IOException("constant pool tag " + tag);
            }
        }
        // The rest of the class refers to the pool only by index, and the entry count is
        // unchanged, so it is copied as is.
        in.transferTo(out);
        out.flush();
        return buf.toByteArray();
    }

    static void unjar(InputStream in, Path classes, String aarName) throws IOException {
        ZipInputStream jar = new ZipInputStream(in);
        for (ZipEntry e; (e = jar.getNextEntry()) != null; ) {
            String n = e.getName();
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF")) continue;
            // Prefixing the AAR name keeps same-named module files from different jars apart; for
            // example, META-INF/main.kotlin_module in lib-1.0 becomes
            // META-INF/lib-1.0-main.kotlin_module.
            if (n.startsWith("META-INF/") && n.endsWith(".kotlin_module")) {
                n = "META-INF/" + aarName + "-" + n.substring("META-INF/".length());
            }
            Path out = classes.resolve(n);
            Files.createDirectories(out.getParent());
            byte[] data = jar.readAllBytes();
            // Only class files of AARs named in JETIFIED are rewritten.
            if (JETIFIED.contains(aarName) && n.endsWith(".class")) data = jetify(data);
            Files.write(out, data);
        }
    }

    /** The rewrites that let aapt 10 with Debian's framework-res compile the AARs' resources. */
    static String fix(String name, String xml) {
        if (name.startsWith("res/values")) {
            // For example, <id name="foo"/> becomes <item type="id" name="foo"/>; $1 keeps the
            // quotes.
            xml = xml.replaceAll("<id name=(\"[^\"]*\")\\s*/>", "<item type=\"id\" name=$1/>");
            Matcher m = Pattern.compile("(?s)<declare-styleable[^>]*>.*?</declare-styleable>").matcher(xml);
            StringBuilder sb = new StringBuilder();
            while (m.find()) {
                String block = m.group();
                // Strips format from opening tags of attrs named android:…; for example, <attr
                // name="android:textColor" format="color"/> becomes <attr
                // name="android:textColor"/>.
                Matcher f = Pattern.compile("<attr\\b[^>]*name=\"android:[^>]*>").matcher(block);
                StringBuilder fb = new StringBuilder();
                while (f.find()) f.appendReplacement(fb, Matcher.quoteReplacement(f.group().replaceAll("\\s+format=\"[^\"]*\"", "")));
                f.appendTail(fb);
                block = fb.toString();
                // Within each block, the first attr of a given name is kept. Later ones with the
                // same name are removed along with their body up to the next </attr>.
                Set<String> seen = new HashSet<>();
                Matcher a = Pattern.compile("(?s)<attr\\b[^>]*?name=\"([^\"]+)\"[^>]*?(/>|>.*?</attr>)").matcher(block);
                StringBuilder nb = new StringBuilder();
                while (a.find()) a.appendReplacement(nb, Matcher.quoteReplacement(seen.add(a.group(1)) ? a.group() : ""));
                a.appendTail(nb);
                m.appendReplacement(sb, Matcher.quoteReplacement(nb.toString()));
            }
            m.appendTail(sb);
            xml = sb.toString();
        } else if (name.startsWith("res/layout")) {
            // For example, layout_below="@id/title" becomes "@+id/title", so the reference also
            // declares the id.
            xml = xml.replace("\"@id/", "\"@+id/");
        }
        return xml;
    }
}
