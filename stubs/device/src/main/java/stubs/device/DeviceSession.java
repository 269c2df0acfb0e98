/*
 * Stands in for a user holding the phone: one Robolectric session that points the app at the
 * backend, launches it and plays the steps file, printing the screen after each step.
 *
 * Steps, one a line ('#' starts a comment):
 *   tap id:NAME | tap text:TEXT       touch the view with that id entry name / that text as a finger does, down then up
 *                                     (at its centre; on a link's words when TEXT is a link inside a longer text)
 *   tap id:NAME N                     click the N-th shown view with that id (a list's rows), as a finger touches it
 *   tap nav:                          click the toolbar's navigation button (the drawer's menu, up)
 *   menu id:NAME                      pick the toolbar's or options menu's item with that id (its action, else from the overflow)
 *   type id:NAME TEXT...              put TEXT into the field
 *   back                              press back
 *   deeplink URI                      open URI as a VIEW intent
 *   wait MILLIS                       let the app run (clock, background threads, then the jobs it enqueued)
 *   push KEY=VALUE...                 deliver a push message with this data to the app's messaging service
 *   notification TEXT                 tap the shown notification with this title or text
 *   webform KEY=VALUE...              submit the form of the shown web view's page with these fields, as its
 *                                     browser would (redirects go to the app's WebViewClient; see Phone.submitWebPage)
 *   allow | deny                      answer the permission request the shown activity made, as the system's dialog
 *                                     would (see Phone.answerPermissionRequest)
 *   location LAT LON PLACE...         the phone now stands at LAT,LON in the place named (its geocoder learns it); it
 *                                     gives that position to the shown activity's location listeners (see Phone.moveTo)
 */
package stubs.device;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@RunWith(PhoneRunner.class)
@Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeviceSession {

    static final String BACKEND = "vex.backend";
    static final String STEPS = "device.steps";
    static final String OUT = "device.out";

    @Test
    public void run() throws IOException {
        Path out = Path.of(System.getProperty(OUT, "target/device"));
        List<String> steps = Files.readAllLines(Path.of(System.getProperty(STEPS)), StandardCharsets.UTF_8);

        Phone.pointServerConfigurationAt(System.getProperty(BACKEND));
        Phone phone = new Phone();
        phone.launch();
        int number = 0;
        List<String> crashes = new ArrayList<>();
        show(phone, number, "launch", out);
        for (String line : steps) {
            String step = line.replaceFirst("#.*", "").trim();
            if (step.isEmpty()) {
                continue;
            }
            number++;
            String outcome;
            try {
                outcome = play(phone, step);
            } catch (RuntimeException e) {
                // The app threw on this step: report it with the screen and play on from there.
                e.printStackTrace(System.out);
                outcome = "app crashed: " + e;
                crashes.add("[" + number + "] " + step + ": " + e);
            }
            show(phone, number, step + (outcome == null ? "" : "  (" + outcome + ")"), out);
        }
        if (!crashes.isEmpty()) {
            throw new AssertionError("steps that crashed the app: " + crashes);
        }
    }

    /** Plays one step; returns why it could not be played, or null. */
    private static String play(Phone phone, String step) {
        String[] words = step.split("\\s+", 3);
        switch (words[0]) {
            case "tap":
                return words.length > 1 && phone.tapScrolling(step.substring(4).trim()) ? null : "nothing to tap";
            case "menu":
                return words.length > 1 && words[1].startsWith("id:") && phone.pickMenuItem(words[1].substring(3)) ? null : "no such menu item";
            case "type":
                return words.length > 2 && phone.type(words[1], words[2]) ? null : "no such field";
            case "back":
                phone.back();
                return null;
            case "deeplink":
                if (words.length < 2) {
                    return "no URI";
                }
                phone.openDeepLink(words[1]);
                return null;
            case "push":
                return words.length > 1 && phone.push(pushData(step.substring(4).trim())) ? null : "no push delivered";
            case "inapp":
                phone.inApp(words[1], pushData(words.length > 2 ? words[2] : ""));
                return null;
            case "notification":
                return words.length > 1 && phone.tapNotification(step.substring(12).trim()) ? null : "no such notification";
            case "webform":
                return phone.submitWebPage(pushData(words.length > 1 ? step.substring(7).trim() : ""));
            case "allow":
            case "deny":
                return phone.answerPermissionRequest(words[0].equals("allow")) ? null : "no permission asked";
            case "location":
                String[] at = step.split("\\s+", 4);
                if (at.length < 4) {
                    return "no position and place";
                }
                phone.moveTo(Double.parseDouble(at[1]), Double.parseDouble(at[2]), at[3]);
                return null;
            case "wait":
                phone.waitFor(Duration.ofMillis(words.length > 1 ? Long.parseLong(words[1]) : 1000));
                phone.runJobs(); // as the phone's job scheduler runs the work enqueued meanwhile
                return null;
            default:
                return "unknown step";
        }
    }

    /** KEY=VALUE pairs; a value runs up to the next " KEY=" (so it may hold spaces). */
    private static Map<String, String> pushData(String pairs) {
        Map<String, String> data = new LinkedHashMap<>();
        Matcher pair = Pattern.compile("(\\S+?)=(.*?)(?=\\s+\\S+?=|$)").matcher(pairs);
        while (pair.find()) {
            data.put(pair.group(1), pair.group(2));
        }
        return data;
    }

    private static void show(Phone phone, int number, String step, Path out) throws IOException {
        Activity activity = phone.current();
        System.out.println("[" + number + "] " + step);
        System.out.println("  activity:  " + (activity == null ? "(none)" : activity.getClass().getName())
                + (phone.dialog() != null ? " + dialog" : ""));
        System.out.println("  texts:     " + phone.visibleTexts());
        System.out.println("  clickable: " + phone.clickableIds());
        System.out.println("  unreadable: " + String.join(", ", phone.unreadableTexts()));
        if (!phone.notifications().isEmpty()) {
            List<String> shown = new ArrayList<>();
            for (android.app.Notification notification : phone.notifications()) {
                shown.add(notification.extras.getCharSequence(android.app.Notification.EXTRA_TITLE) + ": "
                        + notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT));
            }
            System.out.println("  notified:  " + shown);
        }
        if (activity != null) {
            Path png = out.resolve(String.format("step-%02d.png", number));
            phone.savePng(png);
            System.out.println("  screen:    " + png);
        }
    }
}
