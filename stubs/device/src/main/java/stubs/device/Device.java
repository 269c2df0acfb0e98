/*
 * Stands in for a phone: starts the local backend (stubs/backend), then runs the app under
 * Robolectric in a DeviceSession that launches the launcher activity, follows every activity the
 * app starts and plays a script of user steps (see DeviceSession for the step syntax).
 *
 *   java -cp <app test class path> stubs.device.Device STEPS_FILE [SEED_JSON] [OUT_DIR]
 *
 * With -Dvex.backend=http://host:port it uses a backend already running instead of starting one.
 */
package stubs.device;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.ShopServer;

public final class Device {

    public static void main(String[] args) throws Exception {
        if (args.length < 1) {
            System.err.println("usage: Device STEPS_FILE [SEED_JSON] [OUT_DIR]");
            System.exit(2);
        }
        Path steps = Path.of(args[0]).toAbsolutePath();
        Path seed = Path.of(args.length > 1 ? args[1] : "stubs/backend/shop.json").toAbsolutePath();
        Path out = Path.of(args.length > 2 ? args[2] : "app/target/device").toAbsolutePath();

        // Robolectric creates the Application that the manifest names: without it there is no phone.
        Matcher application = Pattern.compile("<application[^>]*android:name=\"([^\"]+)\"")
                .matcher(Files.readString(Path.of("src/main/AndroidManifest.xml")));
        if (application.find() && !inBuild(application.group(1))) {
            System.out.println("device: " + application.group(1) + " (the manifest's application) is not in the"
                    + " build yet; see excluded-sources.txt");
            System.exit(1);
        }

        ShopServer backend = null;
        if (System.getProperty(DeviceSession.BACKEND) == null) {
            backend = ShopServer.start(seed, 0);
            System.setProperty(DeviceSession.BACKEND, backend.baseUrl());
        }
        System.setProperty(DeviceSession.STEPS, steps.toString());
        System.setProperty(DeviceSession.OUT, out.toString());
        System.out.println("backend: " + System.getProperty(DeviceSession.BACKEND));

        Result result = new JUnitCore().run(Request.aClass(DeviceSession.class));
        for (Failure failure : result.getFailures()) {
            System.out.println("device stopped: " + failure.getMessage());
            System.out.println(failure.getTrace());
        }
        if (backend != null) {
            System.out.println("backend calls:");
            backend.requests().forEach(call -> System.out.println("  " + call));
            backend.stop();
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className, false, Device.class.getClassLoader());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
