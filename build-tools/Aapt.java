/*
 * Reads the app package from the manifest and gathers the -S directories and the packages that
 * need a generated R. It then wipes generated-sources/r, merges the assets and runs aapt once.
 * Packages come from packages.txt and from a scan of SOURCES for R imports or bare R uses.
 * Packages that already own an R.java are dropped, as are the app's own package and android. The
 * properties file is written only after aapt exits with 0.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;

/**
 * Runs Debian's aapt over src/main/res and the res of every AAR (libs/target/aar-res), writing
 * R.java for the manifest's package, for every AAR's package and for every package whose code
 * uses an R that the first commit does not hold, plus the resource table (resources.ap_) and the
 * test_config.properties through which Robolectric loads it in binary mode.
 * Arguments: ROOT SOURCES TARGET FRAMEWORK_RES_APK
 */
public class Aapt {
    /**
     * Captures the package before .R in lines such as import com.lib.R; or import
     * com.lib.R.string, so both yield com.lib. The semicolon is optional, so Kotlin imports match
     * too.
     */
    static final Pattern IMPORT_R = Pattern.compile("(?m)^import ([\\w.]+)\\.R(\\.\\w+)?;?\\s*$");
    /**
     * The lookbehind rejects qualified uses such as android.R.id or x.R.id. Only bare R.<type>
     * references count, and those resolve to the file's own package.
     */
    static final Pattern USE_R = Pattern.compile("(?<![\\w.])R\\.(id|layout|string|drawable|color|dimen|style|styleable|attr|anim|animator|array|bool|integer|menu|raw|xml|font|plurals|mipmap|interpolator|transition|navigation)\\b");
    static final Pattern PACKAGE = Pattern.compile("(?m)^package ([\\w.]+)");

    public static void main(String[] args) throws Exception {
        Path root = Paths.get(args[0]).toRealPath(), sources = Paths.get(args[1]), target = Paths.get(args[2]);
        String frameworkRes = args[3];
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        // The manifest must carry a package attribute. Without one, find() is false and group(1)
        // throws IllegalStateException.
        Matcher pm = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        pm.find();
        String appPackage = pm.group(1);

        List<String> resDirs = new ArrayList<>();
        resDirs.add(root.resolve("src/main/res").toString());
        Set<String> packages = new TreeSet<>();
        // A line of "com.lib -" adds com.lib to the extra packages but no -S directory. The split
        // limit of 2 keeps any spaces inside the path.
        for (String line : Files.readAllLines(root.resolve("libs/target/aar-res/packages.txt"))) {
            String[] p = line.split(" ", 2);
            packages.add(p[0]);
            if (!p[1].equals("-")) resDirs.add(p[1]);
        }
        Set<String> ownR = new HashSet<>();
        try (Stream<Path> s = Files.walk(root.resolve("src/main/java"))) {
            s.filter(f -> f.getFileName().toString().equals("R.java"))
             .forEach(f -> ownR.add(root.resolve("src/main/java").relativize(f.getParent()).toString().replace('/', '.')));
        }
        try (Stream<Path> s = Files.walk(sources)) {
            for (Path f : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".java") || f.toString().endsWith(".kt"))::iterator) {
                String text = Files.readString(f, StandardCharsets.UTF_8);
                Matcher im = IMPORT_R.matcher(text);
                boolean imported = false;
                // Imports take precedence: a file that imports any R adds only those packages. A
                // file with no such import but a bare R use adds its own package declaration.
                while (im.find()) { packages.add(im.group(1)); imported = true; }
                if (!imported && USE_R.matcher(text).find()) {
                    Matcher p = PACKAGE.matcher(text);
                    if (p.find()) packages.add(p.group(1));
                }
            }
        }
        // The app package gets its R through -M, and android's resources come from the -I
        // framework package, so neither is passed to --extra-packages.
        packages.removeAll(ownR);
        packages.remove(appPackage);
        packages.remove("android");

        Path gen = target.resolve("generated-sources/r");
        // Cleared first so that R.java files of packages no longer listed do not linger.
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = target.resolve("resources.ap_");
        // -m writes each R.java into package directories under -J. --auto-add-overlay lets a later
        // -S add resources the earlier ones lack. When a resource sits in several -S directories,
        // the leftmost wins, so the app's res comes first.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay",
                "--no-version-vectors", "-M", manifest.toString(), "-I", frameworkRes, "-J", gen.toString(),
                "-F", apk.toString()));
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        // The app's assets and the AARs' (libs/target/aar-assets), merged into one folder
        Path assets = target.resolve("merged-assets");
        deleteTree(assets);
        // AAR assets are copied first and the app's second with REPLACE_EXISTING, so on a path
        // clash the app's file wins.
        for (Path from : List.of(root.resolve("libs/target/aar-assets"), root.resolve("src/main/assets"))) {
            if (!Files.isDirectory(from)) continue;
            try (Stream<Path> s = Files.walk(from)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile)::iterator) {
                    Path out = assets.resolve(from.relativize(f).toString());
                    Files.createDirectories(out.getParent());
                    Files.copy(f, out, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // Colon-separated in TreeSet order; aapt writes an R.java with the same ids into each
        // listed package.
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("aapt failed");

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        Files.write(config, List.of(
                "android_merged_manifest=" + manifest,
                "android_resource_apk=" + apk.toAbsolutePath(),
                "android_merged_assets=" + assets.toAbsolutePath(),
                "android_custom_package=" + appPackage));
    }

    /**
     * Deletes in reverse path order so each file and subdirectory goes before its parent. A
     * missing directory is a no-op.
     */
    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) s.sorted(Comparator.reverseOrder())::iterator) Files.delete(f);
        }
    }
}
