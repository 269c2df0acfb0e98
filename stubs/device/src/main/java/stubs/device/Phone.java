/*
 * Stands in for a phone's activity manager and screen under Robolectric: points the app's server
 * configuration at the local backend, creates the Application, launches the launcher activity,
 * follows each activity the app starts (results go back to the caller), and reads the screen
 * (current activity, visible texts, clickable ids, a PNG).
 */
package stubs.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.service.notification.StatusBarNotification;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowContextWrapper;
import org.robolectric.shadows.ShadowDialog;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubs.backend.ShopServer;

public final class Phone {

    /** One activity on the back stack and who asked for its result. */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        final Activity activity;
        final Intent intent;
        final int requestCode;
        final Screen caller;

        Screen(ActivityController<? extends Activity> controller, Intent intent, int requestCode, Screen caller) {
            this.controller = controller;
            this.activity = controller.get();
            this.intent = intent;
            this.requestCode = requestCode;
            this.caller = caller;
        }
    }

    private final Deque<Screen> stack = new ArrayDeque<>();
    /** Every activity the phone started, finished or not (their contexts hold alarms). */
    private final List<Activity> started = new ArrayList<>();
    private final List<String> log = new ArrayList<>();
    /** The cookies the web views' browser holds, by name. */
    private final Map<String, String> browserCookies = new LinkedHashMap<>();
    /** The permission requests the system's dialog has answered (an activity keeps its last one). */
    private final List<ShadowActivity.PermissionsRequest> answeredPermissionRequests = new ArrayList<>();
    private Application application;
    /** How far the JVM's wall clock lags behind the phone's, once time has been passed. */
    private long wallClockLag;
    /** Where the phone stands (moveTo), and the location listeners it has given that position. */
    private android.location.Location position;
    private final List<android.location.LocationListener> located = new ArrayList<>();

    /**
     * Points ServerConfigurationHolder.configuration at the backend (when the app's config classes
     * are in the build): every URL of the configuration is a path on the backend. Firebase Remote
     * Config's stand-in fetches its values from the backend too.
     */
    public static void pointServerConfigurationAt(String backend) {
        System.setProperty("firebase.remoteconfig.server", backend);
        try {
            Class<?> type = Class.forName("com.garrinia.config.server.ServerConfiguration");
            Class<?> holder = Class.forName("com.garrinia.config.server.ServerConfigurationHolder");
            Object configuration = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                    (proxy, method, args) -> {
                        String name = method.getName();
                        if (name.equals("toString")) {
                            return "LocalServerConfiguration(" + backend + ")";
                        } else if (name.equals("hashCode")) {
                            return System.identityHashCode(proxy);
                        } else if (name.equals("equals")) {
                            return proxy == args[0];
                        } else if (method.getReturnType() == boolean.class) {
                            return false;
                        } else if (name.equals("getContentServicesUrl")) {
                            return backend + "/frontservices";
                        } else if (name.equals("getMobileUrl")) {
                            return backend + "/m/index.html#";
                        } else if (name.equals("getApiUrl")) {
                            return backend + "/api/"; // ends with a slash, as the app's configurations do
                        } else if (name.equals("getWebsiteUrl")) {
                            return backend + "/";
                        } else if (name.equals("getApiUrl")) {
                            return backend + "/api/"; // a Retrofit base URL, as the logger takes it
                        }
                        // getSecureUrl -> backend/secure, getUpdateUrl -> backend/update, ...
                        String path = name.replaceFirst("^get", "").replaceFirst("Url$", "");
                        return backend + "/" + path.toLowerCase(Locale.ROOT);
                    });
            Field field = holder.getField("configuration");
            field.set(null, configuration);
        } catch (ClassNotFoundException e) {
            System.out.println("note: " + e.getMessage() + " is not in the build; server configuration left as is");
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Creates the Application (Robolectric builds it on first use) and launches the launcher activity. */
    public void launch() {
        application = RuntimeEnvironment.getApplication();
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(application.getPackageName()));
    }

    /** Starts the activity that answers the intent as a new task. */
    public void launch(Intent intent) {
        application = RuntimeEnvironment.getApplication();
        start(intent, -1, null);
        settle(Duration.ofSeconds(10));
    }

    public void openDeepLink(String uri) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(application.getPackageName());
        start(view, -1, stack.peek());
        settle(Duration.ofSeconds(10));
    }

    /**
     * Hands a push message with this data to the app's messaging service (the one the manifest
     * declares for com.google.firebase.MESSAGING_EVENT), as Play services would.
     */
    public boolean push(Map<String, String> data) {
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(application.getPackageName());
        ResolveInfo info = application.getPackageManager().resolveService(event, 0);
        if (info == null || info.serviceInfo == null) {
            note("no service answers " + event.getAction());
            return false;
        }
        Class<? extends FirebaseMessagingService> type;
        try {
            type = Class.forName(info.serviceInfo.name).asSubclass(FirebaseMessagingService.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            note("cannot start " + info.serviceInfo.name + ": not in the build");
            return false;
        }
        note("push " + data + " to " + type.getSimpleName());
        Service service = Robolectric.buildService(type, event).create().get();
        ((FirebaseMessagingService) service).onMessageReceived(
                new RemoteMessage.Builder(application.getPackageName() + "@fcm.googleapis.com").setData(data).build());
        settle(Duration.ofSeconds(5));
        return true;
    }

    /**
     * Runs the work the app enqueued for its JobIntentServices so far, as the phone's job scheduler
     * does soon after: each service is created, handed its work item's intent on a worker thread
     * (onHandleWork, as the service's own processor calls it) while the main looper runs, then
     * destroyed and its job finished.
     */
    public void runJobs() {
        JobScheduler scheduler = application.getSystemService(JobScheduler.class);
        for (WorkKeepingJobScheduler.Work work : WorkKeepingJobScheduler.takeWork()) {
            String name = work.job.getService().getClassName();
            note("job runs: " + name);
            try {
                Service service = Robolectric.buildService(Class.forName(name).asSubclass(Service.class)).create().get();
                Method handle = JobIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
                handle.setAccessible(true);
                Thread worker = new Thread(() -> {
                    try {
                        handle.invoke(service, work.item.getIntent());
                    } catch (ReflectiveOperationException e) {
                        note("job failed: " + name + ": " + e.getCause());
                    }
                }, name);
                worker.start();
                long end = System.currentTimeMillis() + 10_000;
                while (worker.isAlive() && System.currentTimeMillis() < end) {
                    settle(Duration.ofMillis(100));
                }
                service.onDestroy();
            } catch (ReflectiveOperationException | ClassCastException e) {
                note("cannot run " + name + ": " + e);
            }
            scheduler.cancel(work.job.getId());
        }
        settle(Duration.ofSeconds(2));
    }

    /**
     * Submits the form of the page that the shown web view holds, as its browser would: fetches
     * the page the app asked for (GET, or POST with the app's body) from its server, fills the
     * form's fields with its own values and these, posts it to its action and follows the answer's
     * redirects, handing each new address to the app's WebViewClient first
     * (shouldOverrideUrlLoading: when the app takes it, the browser stops there; else
     * onPageStarted, the fetch, and onPageFinished once a page is shown). Returns why it could
     * not, or null.
     */
    public String submitWebPage(Map<String, String> fields) {
        android.webkit.WebView view = findShown(screenRoot(), android.webkit.WebView.class);
        if (view == null) {
            return "no web view shown";
        }
        PageRecordingWebView page = org.robolectric.shadow.api.Shadow.extract(view);
        android.webkit.WebViewClient client = page.getWebViewClient();
        if (page.pageUrl() == null || client == null) {
            return "the web view shows no page";
        }
        try {
            client.onPageStarted(view, page.pageUrl(), null);
            WebAnswer answer = fetch(page.pageUrl(), page.pageBody());
            client.onPageFinished(view, page.pageUrl());
            Matcher form = Pattern.compile("(?is)<form([^>]*)>(.*?)</form>").matcher(answer.body);
            if (answer.status != 200 || !form.find()) {
                return "no form on " + page.pageUrl() + " (" + answer.status + ")";
            }
            Map<String, String> values = new LinkedHashMap<>();
            Matcher input = Pattern.compile("(?is)<(input|select)([^>]*)>").matcher(form.group(2));
            while (input.find()) {
                String name = attribute(input.group(2), "name");
                if (name != null && !"submit".equalsIgnoreCase(attribute(input.group(2), "type"))) {
                    values.put(name, attribute(input.group(2), "value") == null ? "" : attribute(input.group(2), "value"));
                }
            }
            values.putAll(fields);
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, String> value : values.entrySet()) {
                body.append(body.length() == 0 ? "" : "&").append(URLEncoder.encode(value.getKey(), StandardCharsets.UTF_8))
                        .append('=').append(URLEncoder.encode(value.getValue(), StandardCharsets.UTF_8));
            }
            String action = attribute(form.group(1), "action");
            String url = URI.create(page.pageUrl()).resolve(action == null ? "" : action).toString();
            boolean post = "post".equalsIgnoreCase(attribute(form.group(1), "method"));
            note("submit " + values.keySet() + " to " + url);
            client.onPageStarted(view, url, null);
            answer = post ? fetch(url, body.toString().getBytes(StandardCharsets.UTF_8)) : fetch(url + "?" + body, null);
            while (answer.location != null) {
                url = URI.create(url).resolve(answer.location).toString();
                note("redirect to " + url);
                if (client.shouldOverrideUrlLoading(view, new Navigation(url))) {
                    settle(Duration.ofSeconds(10));
                    return null;
                }
                client.onPageStarted(view, url, null);
                answer = fetch(url, null);
            }
            page.showing(url, null);
            client.onPageFinished(view, url);
            settle(Duration.ofSeconds(10));
            return answer.status == 200 ? null : "the page answered " + answer.status;
        } catch (IOException e) {
            return "the page could not be fetched: " + e;
        }
    }

    /** An answer of the web view's server: its status, its redirect address, its page. */
    private static final class WebAnswer {
        int status;
        String location;
        String body;
    }

    /** One request of the browser, with the phone's cookies; redirects are not followed here. */
    private WebAnswer fetch(String url, byte[] postBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setInstanceFollowRedirects(false);
        String cookies = String.join("; ", browserCookies.values());
        if (!cookies.isEmpty()) {
            connection.setRequestProperty("Cookie", cookies);
        }
        if (postBody != null) {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(postBody);
        }
        WebAnswer answer = new WebAnswer();
        answer.status = connection.getResponseCode();
        answer.location = answer.status / 100 == 3 ? connection.getHeaderField("Location") : null;
        for (String cookie : connection.getHeaderFields().getOrDefault("Set-Cookie", List.of())) {
            String pair = cookie.split(";", 2)[0];
            browserCookies.put(pair.split("=", 2)[0], pair);
        }
        java.io.InputStream stream = answer.status >= 400 ? connection.getErrorStream() : connection.getInputStream();
        answer.body = stream == null ? "" : new String(stream.readAllBytes(), StandardCharsets.UTF_8);
        connection.disconnect();
        return answer;
    }

    /** A navigation of the main frame that the page started (a redirect), as the WebView hands it to its client. */
    private static final class Navigation implements android.webkit.WebResourceRequest {
        private final Uri url;

        Navigation(String url) {
            this.url = Uri.parse(url);
        }

        @Override
        public Uri getUrl() {
            return url;
        }

        @Override
        public boolean isForMainFrame() {
            return true;
        }

        @Override
        public boolean isRedirect() {
            return true;
        }

        @Override
        public boolean hasGesture() {
            return false;
        }

        @Override
        public String getMethod() {
            return "GET";
        }

        @Override
        public Map<String, String> getRequestHeaders() {
            return java.util.Collections.emptyMap();
        }
    }

    private static String attribute(String attributes, String name) {
        Matcher value = Pattern.compile("(?is)\\b" + name + "\\s*=\\s*(\"([^\"]*)\"|'([^']*)'|([^\\s>]+))").matcher(attributes);
        if (!value.find()) {
            return null;
        }
        String found = value.group(2) != null ? value.group(2) : value.group(3) != null ? value.group(3) : value.group(4);
        return android.text.Html.fromHtml(found, android.text.Html.FROM_HTML_MODE_LEGACY).toString();
    }

    private static <T extends View> T findShown(View view, Class<T> type) {
        if (view == null || !view.isShown()) {
            return null;
        }
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                T found = findShown(group.getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** An in-app message that Accengage's side sends, with its display template and custom parameters. */
    public void inApp(String displayTemplate, Map<String, String> customParameters) {
        note("in-app " + displayTemplate + " " + customParameters);
        com.ad4screen.sdk.A4S.get(application).receiveInApp(displayTemplate, customParameters);
        settle(Duration.ofSeconds(5));
    }

    /** The notifications the app shows, newest first. */
    public List<Notification> notifications() {
        List<Notification> shown = new ArrayList<>();
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            shown.add(0, posted.getNotification());
        }
        return shown;
    }

    /** Taps the shown notification whose title or text is {@code text}: its content intent is sent. */
    public boolean tapNotification(String text) {
        for (Notification notification : notifications()) {
            if (text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TITLE)))
                    || text.equals(String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)))) {
                if (notification.contentIntent == null) {
                    return false;
                }
                try {
                    notification.contentIntent.send();
                } catch (PendingIntent.CanceledException e) {
                    return false;
                }
                if ((notification.flags & Notification.FLAG_AUTO_CANCEL) != 0) {
                    cancelNotification(notification);
                }
                settle(Duration.ofSeconds(10));
                return true;
            }
        }
        return false;
    }

    private void cancelNotification(Notification notification) {
        NotificationManager manager = application.getSystemService(NotificationManager.class);
        for (StatusBarNotification posted : manager.getActiveNotifications()) {
            if (posted.getNotification() == notification) {
                manager.cancel(posted.getTag(), posted.getId());
            }
        }
    }

    public void back() {
        Screen top = stack.peek();
        if (top == null) {
            return;
        }
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = dialog();
        if (dialog != null) {
            dialog.onBackPressed();
        } else {
            top.activity.onBackPressed();
        }
        settle(Duration.ofSeconds(5));
    }

    /**
     * Answers the permission request the shown activity made last, as the system's dialog does:
     * the permissions it asked for are granted (allow) or refused (deny), those the manifest does
     * not declare always refused, and the activity gets onRequestPermissionsResult; a refused one
     * is then one the system asks the app to explain (shouldShowRequestPermissionRationale).
     * False when the activity has no request left unanswered.
     */
    public boolean answerPermissionRequest(boolean allow) {
        Activity activity = current();
        ShadowActivity.PermissionsRequest request = activity == null ? null : shadowOf(activity).getLastRequestedPermission();
        if (request == null || answeredPermissionRequests.contains(request)) {
            return false;
        }
        answeredPermissionRequests.add(request);
        List<String> declared = new ArrayList<>();
        try {
            String[] requested = application.getPackageManager().getPackageInfo(application.getPackageName(),
                    android.content.pm.PackageManager.GET_PERMISSIONS).requestedPermissions;
            if (requested != null) {
                declared.addAll(List.of(requested));
            }
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        String[] permissions = request.requestedPermissions;
        int[] results = new int[permissions.length];
        for (int i = 0; i < permissions.length; i++) {
            boolean granted = allow && declared.contains(permissions[i]);
            if (granted) {
                shadowOf(application).grantPermissions(permissions[i]);
            } else {
                shadowOf(application).denyPermissions(permissions[i]);
                shadowOf(application.getPackageManager()).setShouldShowRequestPermissionRationale(permissions[i], true);
            }
            results[i] = granted ? android.content.pm.PackageManager.PERMISSION_GRANTED
                    : android.content.pm.PackageManager.PERMISSION_DENIED;
        }
        note((allow ? "allow " : "deny ") + String.join(", ", permissions) + " for " + activity.getClass().getSimpleName());
        activity.onRequestPermissionsResult(request.requestCode, permissions, results);
        settle(Duration.ofSeconds(5));
        return true;
    }

    /**
     * The phone now stands at this position, in the place named, which its geocoder learns (PlaceKnowingGeocoder):
     * as its GPS does, it gives the position to each location listener of the shown activity (settle).
     */
    public void moveTo(double latitude, double longitude, String place) {
        position = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        position.setLatitude(latitude);
        position.setLongitude(longitude);
        position.setAccuracy(10f);
        located.clear();
        PlaceKnowingGeocoder.know(latitude, longitude, place);
        note("the phone stands in " + place + " (" + latitude + ", " + longitude + ")");
        settle(Duration.ofSeconds(5));
    }

    /** Gives the phone's position to the shown activity's location listeners that have not had it yet. */
    private void giveLocation() {
        Activity activity = current();
        if (position == null || activity == null) {
            return;
        }
        android.location.LocationManager manager = activity.getSystemService(android.location.LocationManager.class);
        List<android.location.LocationListener> listening = new ArrayList<>();
        for (String provider : manager.getAllProviders()) {
            List<android.location.LocationListener> waiting = new ArrayList<>(shadowOf(manager).getLocationUpdateListeners(provider));
            listening.addAll(waiting);
            waiting.removeAll(located);
            if (!waiting.isEmpty() && manager.isProviderEnabled(provider)) {
                android.location.Location fix = new android.location.Location(position);
                fix.setProvider(provider);
                fix.setTime(System.currentTimeMillis() + wallClockLag);
                fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                located.addAll(waiting);
                note("the phone gives its position to " + activity.getClass().getSimpleName() + " (" + provider + ")");
                shadowOf(manager).simulateLocation(fix);
            }
        }
        located.retainAll(listening);
    }

    public void waitFor(Duration duration) {
        settle(duration);
    }

    /**
     * Lets time pass on the phone's clock; the alarms that fall due go off on the way, as the
     * phone's alarm manager fires them (wall-clock alarms at their wall-clock time). The phone has
     * one alarm service: Robolectric keeps an alarm manager per context, so the alarms of the
     * application and of every activity started are read together, and of equal pending intents
     * set from several contexts the last set (the latest) stands, as it replaces the others.
     */
    public void passTime(Duration duration) {
        long end = SystemClock.uptimeMillis() + duration.toMillis();
        while (true) {
            AlarmManager owner = null;
            ShadowAlarmManager.ScheduledAlarm next = null;
            for (AlarmManager manager : alarmManagers()) {
                for (ShadowAlarmManager.ScheduledAlarm alarm : shadowOf(manager).getScheduledAlarms()) {
                    if (alarm.operation != null && !supersededElsewhere(alarm)
                            && (next == null || alarm.getTriggerAtMs() - now(alarm.getType()) < next.getTriggerAtMs() - now(next.getType()))) {
                        next = alarm;
                        owner = manager;
                    }
                }
            }
            long due = next == null ? Long.MAX_VALUE : next.getTriggerAtMs() - now(next.getType());
            long left = end - SystemClock.uptimeMillis();
            if (due > left) {
                idle(left);
                break;
            }
            idle(Math.max(due, 0));
            note("alarm goes off: " + next.operation);
            for (AlarmManager manager : alarmManagers()) {
                if (manager != owner) {
                    manager.cancel(next.operation);
                }
            }
            shadowOf(owner).fireAlarm(next);
            settle(Duration.ofSeconds(2));
        }
        settle(Duration.ofSeconds(2));
    }

    private List<AlarmManager> alarmManagers() {
        List<AlarmManager> managers = new ArrayList<>();
        managers.add(application.getSystemService(AlarmManager.class));
        for (Activity activity : started) {
            AlarmManager manager = activity.getSystemService(AlarmManager.class);
            if (!managers.contains(manager)) {
                managers.add(manager);
            }
        }
        return managers;
    }

    private boolean supersededElsewhere(ShadowAlarmManager.ScheduledAlarm alarm) {
        for (AlarmManager manager : alarmManagers()) {
            for (ShadowAlarmManager.ScheduledAlarm other : shadowOf(manager).getScheduledAlarms()) {
                if (other != alarm && alarm.operation.equals(other.operation) && other.getTriggerAtMs() > alarm.getTriggerAtMs()) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Runs the main looper's clock on; the wall clock follows it (the JVM's own may not). */
    private void idle(long millis) {
        long wall = System.currentTimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        wallClockLag += Math.max(0, millis - (System.currentTimeMillis() - wall));
    }

    private long now(int alarmType) {
        return alarmType == AlarmManager.RTC || alarmType == AlarmManager.RTC_WAKEUP
                ? System.currentTimeMillis() + wallClockLag : SystemClock.elapsedRealtime();
    }

    /** Settles until the screen on top is of exactly this class (a background call may still be on its way), or the budget is spent. */
    public Activity waitForScreen(Class<? extends Activity> type, Duration budget) {
        long end = System.currentTimeMillis() + budget.toMillis();
        while ((current() == null || current().getClass() != type) && System.currentTimeMillis() < end) {
            settle(Duration.ofMillis(200));
        }
        return current();
    }

    public Activity current() {
        Screen top = stack.peek();
        return top == null ? null : top.activity;
    }

    public List<String> log() {
        return log;
    }

    /**
     * The dialog showing over the current activity, if any: the latest shown, else (when that one
     * was dismissed) the latest still showing that belongs to the current activity. A dialog of an
     * activity that another one on the back stack now covers is not seen.
     */
    public Dialog dialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !covered(ownerOf(dialog))) {
            return dialog;
        }
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && ownerOf(shown.get(i)) == current()) {
                return shown.get(i);
            }
        }
        return null;
    }

    /** Whether this activity is on the back stack under another one. */
    private boolean covered(Activity activity) {
        return activity != null && activity != current() && stack.stream().anyMatch(screen -> screen.activity == activity);
    }

    private static Activity ownerOf(Dialog dialog) {
        return ownerOf(dialog.getContext());
    }

    private static Activity ownerOf(android.content.Context context) {
        while (context instanceof android.content.ContextWrapper && !(context instanceof Activity)) {
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return context instanceof Activity ? (Activity) context : null;
    }

    /**
     * What the user sees on top: the showing dialog, else a showing pop-up window of the current activity (a
     * drop-down list), else the current activity.
     */
    private View screenRoot() {
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            return dialog.getWindow().getDecorView();
        }
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        if (popup != null && popup.isShowing() && popup.getContentView() != null
                && ownerOf(popup.getContentView().getContext()) == current()) {
            return popup.getContentView();
        }
        Activity activity = current();
        return activity == null ? null : activity.getWindow().getDecorView();
    }

    /**
     * The view whose id entry name is given, or whose text is given or the N-th shown with that id ("id:NAME N")
     * (then its nearest clickable parent for taps),
     * or with "nav:" the navigation button (menu, up) of the first shown toolbar.
     */
    public View find(String target, boolean clickable) {
        View root = screenRoot();
        if (root == null) {
            return null;
        }
        int nth = target.startsWith("id:") ? target.indexOf(' ') : -1;
        if (target.startsWith("id:") && nth < 0) {
            return findById(root, target.substring(3));
        }
        if (target.equals("nav:")) {
            return findNavigationButton(root);
        }
        View view;
        if (nth >= 0) {
            // "id:NAME N", the N-th shown view with that id (a row's picture of a list), touched as a finger touches it
            List<View> found = new ArrayList<>();
            collectById(root, target.substring(3, nth), found);
            // not those of a pager's page beside the shown one
            found.removeIf(each -> onWindow(each).right <= 0 || onWindow(each).left >= root.getWidth());
            int n = Integer.parseInt(target.substring(nth + 1).trim());
            view = n >= 1 && n <= found.size() ? found.get(n - 1) : null;
        } else {
            view = findByText(root, target.startsWith("text:") ? target.substring(5) : target);
        }
        Rect bounds = new Rect();
        boolean placed = view != null && view.getGlobalVisibleRect(bounds);
        // As a finger's touch: a text that takes no click passes it to a view drawn under all of it, else to its parent
        // (up to a list's row).
        while (clickable && view != null && !view.isClickable() && view.getParent() instanceof ViewGroup
                && !(view.getParent() instanceof android.widget.AbsListView)) {
            ViewGroup parent = (ViewGroup) view.getParent();
            View under = null;
            for (int i = placed && !parent.isClickable() ? parent.indexOfChild(view) - 1 : -1; i >= 0 && under == null; i--) {
                View sibling = parent.getChildAt(i);
                Rect area = new Rect();
                if (sibling.isClickable() && sibling.isShown() && sibling.getGlobalVisibleRect(area) && area.contains(bounds)) {
                    under = sibling;
                }
            }
            view = under != null ? under : parent;
        }
        return view;
    }

    /**
     * Taps as a finger does, on a view it can touch: waits up to five seconds for one to show (a screen still
     * loading), as a member waits for it; a view that never has an area on the screen is nothing to tap.
     */
    public boolean tap(String target) {
        return tap(target, Duration.ofSeconds(5), false);
    }

    /** As tap, and a row of a list not laid out yet is first scrolled to, as a finger scrolls the list (the steps' tap). */
    public boolean tapScrolling(String target) {
        return tap(target, Duration.ofSeconds(5), true);
    }

    private boolean tap(String target, Duration wait, boolean scrollLists) {
        long end = System.currentTimeMillis() + wait.toMillis();
        View view = touchable(target);
        while (view == null && System.currentTimeMillis() < end) {
            settle(Duration.ofMillis(200));
            view = touchable(target);
        }
        // A row not laid out yet: a finger scrolls the screen's lists down, a page at a time, until it shows
        // (and back where they were when it never does).
        Map<androidx.recyclerview.widget.RecyclerView, android.os.Parcelable> scrolled = new LinkedHashMap<>();
        for (int page = 0; scrollLists && view == null && page < 20 && scrollListsDown(scrolled); page++) {
            view = touchable(target);
        }
        if (view == null) {
            scrolled.forEach((list, where) -> {
                list.getLayoutManager().onRestoreInstanceState(where);
                list.requestLayout();
            });
            shadowOf(Looper.getMainLooper()).idle();
            return false;
        }
        if (!view.isClickable() && view.getParent() instanceof android.widget.AbsListView) {
            // A row of a list (a drop-down's): the list hands the touch to its item listener.
            android.widget.AbsListView list = (android.widget.AbsListView) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else if (view.isEnabled()) {
            // As a finger: down, then up, where it touched (the found view's centre, a link's words), handed to the view
            // that takes it; its own touch handling runs (the click on the lift, a link's span, a lift listener); a disabled
            // view takes none.
            float[] at = touchPoint(view, target);
            long now = SystemClock.uptimeMillis();
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, at[0], at[1], 0));
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, at[0], at[1], 0));
        }
        settle(Duration.ofSeconds(10));
        return true;
    }

    /**
     * Where a finger touches to tap this view, in its coordinates: at the centre of the view the target found (the view
     * itself, or a text inside it), or, on a text holding a link (a ClickableSpan) with the target's words, on those words.
     */
    private float[] touchPoint(View view, String target) {
        View touched = find(target, false);
        for (Object parent = touched; parent != view; parent = ((View) parent).getParent()) {
            if (!(parent instanceof View)) {
                touched = view; // not inside the view that takes the touch
                break;
            }
        }
        float[] at = {touched.getWidth() / 2f, touched.getHeight() / 2f};
        android.text.style.ClickableSpan link = touched instanceof TextView
                ? link((TextView) touched, target.startsWith("text:") ? target.substring(5) : target) : null;
        android.text.Layout layout = touched instanceof TextView ? ((TextView) touched).getLayout() : null;
        if (link != null && layout != null) {
            TextView text = (TextView) touched;
            android.text.Spanned spanned = (android.text.Spanned) text.getText();
            int middle = (spanned.getSpanStart(link) + spanned.getSpanEnd(link)) / 2;
            int line = layout.getLineForOffset(middle);
            at[0] = layout.getPrimaryHorizontal(middle) + text.getTotalPaddingLeft() - text.getScrollX();
            at[1] = (layout.getLineTop(line) + layout.getLineBottom(line)) / 2f + text.getTotalPaddingTop() - text.getScrollY();
        }
        Rect from = onWindow(touched);
        Rect to = onWindow(view);
        return new float[] {at[0] + from.left - to.left, at[1] + from.top - to.top};
    }

    /** The link (ClickableSpan) of this text whose words are these, or null. */
    private static android.text.style.ClickableSpan link(TextView view, String words) {
        if (!(view.getText() instanceof android.text.Spanned)) {
            return null;
        }
        android.text.Spanned text = (android.text.Spanned) view.getText();
        for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
            if (words.equalsIgnoreCase(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().trim())) {
                return span;
            }
        }
        return null;
    }

    /** Scrolls each shown list of the screen that can go further down by half its height, keeping where it first was; says whether one moved. */
    private boolean scrollListsDown(Map<androidx.recyclerview.widget.RecyclerView, android.os.Parcelable> scrolled) {
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        View root = screenRoot();
        if (root != null) {
            collectLists(root, lists);
        }
        boolean moved = false;
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            if (list.isShown() && list.getLayoutManager() != null && list.getChildCount() > 0) {
                // As a finger drags: the list moved when its last row did, whatever its scroll range
                // says (a layout manager's range can be an estimate that ends before its last rows).
                android.os.Parcelable where = list.getLayoutManager().onSaveInstanceState();
                View last = list.getChildAt(list.getChildCount() - 1);
                int position = list.getChildAdapterPosition(last);
                int bottom = last.getBottom();
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                View now = list.getChildAt(list.getChildCount() - 1);
                if (now != null && (list.getChildAdapterPosition(now) != position || now.getBottom() != bottom)) {
                    scrolled.putIfAbsent(list, where);
                    moved = true;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return moved;
    }

    private static void collectLists(View view, List<androidx.recyclerview.widget.RecyclerView> lists) {
        if (view instanceof androidx.recyclerview.widget.RecyclerView) {
            lists.add((androidx.recyclerview.widget.RecyclerView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectLists(((ViewGroup) view).getChildAt(i), lists);
            }
        }
    }

    /** The view to tap, first brought into its scrolling parents' view as a finger scrolls, when it then has an area on the screen. */
    private View touchable(String target) {
        View view = find(target, true);
        if (view == null || !view.isShown()) {
            return null;
        }
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect area = new Rect();
        return view.getGlobalVisibleRect(area) && !area.isEmpty() ? view : null;
    }

    /**
     * Picks the menu item with this id entry name as a finger does: its action view when the toolbar
     * shows it, else, when shown and enabled, from the toolbar's overflow (or the options menu) opened.
     */
    public boolean pickMenuItem(String name) {
        Activity activity = current();
        if (activity == null || tap("id:" + name, Duration.ZERO, false)) {
            return activity != null;
        }
        androidx.appcompat.widget.Toolbar toolbar = findShown(screenRoot(), androidx.appcompat.widget.Toolbar.class);
        android.view.Menu menu = toolbar != null ? toolbar.getMenu() : shadowOf(activity).getOptionsMenu();
        for (int i = 0; menu != null && i < menu.size(); i++) {
            android.view.MenuItem item = menu.getItem(i);
            if (item.isVisible() && item.isEnabled() && item.getItemId() != 0
                    && name.equals(activity.getResources().getResourceEntryName(item.getItemId()))) {
                if (toolbar == null || !toolbar.showOverflowMenu()) {
                    activity.openOptionsMenu();
                }
                settle(Duration.ofSeconds(1));
                boolean picked = menu.performIdentifierAction(item.getItemId(), 0);
                settle(Duration.ofSeconds(10));
                return picked;
            }
        }
        return false;
    }

    /**
     * Robolectric draws no frames, and views that slide as they are drawn (a drawer) move only when a
     * frame asks them to compute their scroll: asks every view of the activity and of the screen on top.
     */
    private void drawFrame() {
        Activity activity = current();
        if (activity != null && activity.getWindow() != null) {
            computeScroll(activity.getWindow().getDecorView());
        }
        View root = screenRoot();
        if (root != null && (activity == null || root != activity.getWindow().getDecorView())) {
            computeScroll(root);
        }
    }

    private static void computeScroll(View view) {
        view.computeScroll();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                computeScroll(group.getChildAt(i));
            }
        }
    }

    public boolean type(String target, String text) {
        View view = find(target, false);
        // A text input layout holds its edit text inside.
        while (view instanceof ViewGroup && ((ViewGroup) view).getChildCount() > 0 && !(view instanceof EditText)) {
            view = firstEditText((ViewGroup) view);
        }
        if (!(view instanceof EditText)) {
            return false;
        }
        view.requestFocus();
        ((EditText) view).setText(text);
        settle(Duration.ofSeconds(2));
        return true;
    }

    /** Texts of the visible text views of the current screen, top to bottom as the tree holds them. */
    public List<String> visibleTexts() {
        List<String> texts = new ArrayList<>();
        View root = screenRoot();
        if (root != null) {
            collectTexts(root, texts);
        }
        return texts;
    }

    /** Id entry names of the visible clickable views of the current screen. */
    public List<String> clickableIds() {
        List<String> ids = new ArrayList<>();
        View root = screenRoot();
        if (root != null) {
            collectClickable(root, ids);
        }
        return ids;
    }

    /**
     * The shown texts of the screen on top that can't be read: with no size, cut by the window or a parent
     * on an axis that no parent scrolls, or drawn over another shown text (the parts of their text areas their parents show meet; the first one named).
     * A text under a layer drawn after it that fills its parent with a background (a white screen, an empty state) is not shown.
     * Also a shown button that shows no word (a text view taking taps, with no text and no picture of its own) and a shown
     * field with neither text nor hint (its own or its TextInputLayout's), each named by its id. And a shown list whose
     * adapter holds items but that lays out no row (no layout manager, no height), named by its id. And a shown view with
     * click listeners and no area (`<id> no area`).
     */
    public List<String> unreadableTexts() {
        List<View> drawn = new ArrayList<>();
        View root = screenRoot();
        if (root != null) {
            collectTextViews(root, drawn);
        }
        List<TextView> shown = new ArrayList<>();
        List<String> unreadable = new ArrayList<>();
        for (int i = 0; i < drawn.size(); i++) {
            boolean covered = false;
            for (int j = i + 1; j < drawn.size() && drawn.get(i) instanceof TextView && !covered; j++) {
                covered = !(drawn.get(j) instanceof TextView) && onWindow(drawn.get(j)).contains(onWindow(drawn.get(i)));
            }
            if (drawn.get(i) instanceof TextView && !covered) {
                TextView view = (TextView) drawn.get(i);
                if (wordless(view)) {
                    String name = entryName(view);
                    unreadable.add((name == null ? view.getClass().getSimpleName() : name) + " no word");
                } else {
                    shown.add(view);
                }
            }
        }
        List<Rect> areas = new ArrayList<>();
        for (TextView view : shown) {
            int[] at = new int[2];
            view.getLocationInWindow(at);
            Rect area = new Rect(at[0] + view.getPaddingLeft(), at[1] + view.getPaddingTop(),
                    at[0] + view.getWidth() - view.getPaddingRight(), at[1] + view.getHeight() - view.getPaddingBottom());
            Rect seen = new Rect();
            boolean visible = view.getGlobalVisibleRect(seen);
            boolean across = scrolls(view, true);
            boolean down = scrolls(view, false);
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                unreadable.add(quote(view) + " no size");
            } else if (visible ? !across && (seen.left > area.left || seen.right < area.right)
                    || !down && (seen.top > area.top || seen.bottom < area.bottom) : !across && !down) {
                unreadable.add(quote(view) + " outside");
            }
            if (!visible || !area.intersect(seen)) {
                area.setEmpty(); // scrolled out of its parent's view: drawn over nothing
            }
            for (int i = 0; i < areas.size(); i++) {
                if (Rect.intersects(area, areas.get(i))) {
                    unreadable.add(quote(view) + " over " + quote(shown.get(i)));
                    break;
                }
            }
            areas.add(area);
        }
        List<androidx.recyclerview.widget.RecyclerView> lists = new ArrayList<>();
        if (root != null) {
            collectLists(root, lists);
        }
        for (androidx.recyclerview.widget.RecyclerView list : lists) {
            if (list.isShown() && list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.getChildCount() == 0) {
                String name = list.getId() == View.NO_ID ? null : entryName(list);
                unreadable.add((name == null ? list.getClass().getSimpleName() : name) + " no row");
            }
        }
        if (root != null) {
            collectArealess(root, unreadable);
        }
        return unreadable;
    }

    /** Each shown view with click listeners and no area on the screen (a finger can't touch it), by its id, less a text named above. */
    private static void collectArealess(View view, List<String> unreadable) {
        if (!view.isShown() || view.getClass().getName().equals("com.google.android.gms.maps.MapView") || slidOut(view)) {
            return;
        }
        if (view.hasOnClickListeners() && (view.getWidth() == 0 || view.getHeight() == 0)
                && !(view instanceof TextView && String.valueOf(((TextView) view).getText()).trim().length() > 0)) {
            String name = view.getId() == View.NO_ID ? null : entryName(view);
            unreadable.add((name == null ? view.getClass().getSimpleName() : name) + " no area");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectArealess(((ViewGroup) view).getChildAt(i), unreadable);
            }
        }
    }

    private static boolean scrolls(View view, boolean across) {
        for (Object parent = view.getParent(); parent instanceof View; parent = ((View) parent).getParent()) {
            View scroller = (View) parent;
            if (across ? scroller.canScrollHorizontally(1) || scroller.canScrollHorizontally(-1)
                    : scroller.canScrollVertically(1) || scroller.canScrollVertically(-1) || collapses(scroller)) {
                return true;
            }
        }
        return false;
    }

    /** A coordinator whose app bar a finger's swipe still scrolls away (its content moves up with it). */
    private static boolean collapses(View view) {
        if (view instanceof androidx.coordinatorlayout.widget.CoordinatorLayout) {
            ViewGroup coordinator = (ViewGroup) view;
            for (int i = 0; i < coordinator.getChildCount(); i++) {
                View child = coordinator.getChildAt(i);
                if (child instanceof com.google.android.material.appbar.AppBarLayout
                        && child.getTop() > -((com.google.android.material.appbar.AppBarLayout) child).getTotalScrollRange()) {
                    return true;
                }
            }
        }
        return false;
    }

    private static String quote(TextView view) {
        CharSequence text = view.getText() == null || view.getText().length() == 0 ? view.getHint() : view.getText();
        String shown = String.valueOf(text).trim().replaceAll("\\s+", " ");
        return "\"" + (shown.length() > 24 ? shown.substring(0, 23) + "…" : shown) + "\"";
    }

    /** A panel moved wholly off its parent (a hidden bottom sheet): nothing of it is drawn. */
    private static boolean slidOut(View view) {
        if (!(view instanceof ViewGroup) || !(view.getParent() instanceof View) || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        View parent = (View) view.getParent();
        int left = view.getLeft() + (int) view.getTranslationX();
        int top = view.getTop() + (int) view.getTranslationY();
        return !Rect.intersects(new Rect(0, 0, parent.getWidth(), parent.getHeight()),
                new Rect(left, top, left + view.getWidth(), top + view.getHeight()));
    }

    /**
     * A button with no word (a Button or a text view taking taps, no text, no picture of its own: a check box's box, a
     * switch's track), or a field with
     * neither text nor hint, its own or its TextInputLayout's; one with no size is not seen.
     */
    private static boolean wordless(TextView view) {
        if (view.getWidth() == 0 || view.getHeight() == 0 || view.getText() != null && view.getText().toString().trim().length() > 0) {
            return false;
        }
        if (view instanceof EditText) {
            CharSequence hint = view.getHint();
            for (Object parent = view.getParent(); (hint == null || hint.length() == 0) && parent instanceof View; parent = ((View) parent).getParent()) {
                if (parent instanceof com.google.android.material.textfield.TextInputLayout) {
                    hint = ((com.google.android.material.textfield.TextInputLayout) parent).getHint();
                }
            }
            return hint == null || hint.toString().trim().length() == 0;
        }
        if (!(view instanceof android.widget.Button) && !view.isClickable()
                || view instanceof android.widget.CompoundButton && ((android.widget.CompoundButton) view).getButtonDrawable() != null
                || view instanceof androidx.appcompat.widget.SwitchCompat || view instanceof android.widget.Switch) {
            return false;
        }
        for (android.graphics.drawable.Drawable picture : view.getCompoundDrawables()) {
            if (picture != null) {
                return false;
            }
        }
        return !(view instanceof com.google.android.material.button.MaterialButton) || ((com.google.android.material.button.MaterialButton) view).getIcon() == null;
    }

    private static Rect onWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
    }

    /**
     * The shown texts and the layers filling their parent with a background (or a bottom sheet's, drawn over the
     * screen), in drawing order, less a panel slid off its parent. A map view's
     * texts are left out: without Play services it writes their absence where a phone draws the map's tiles.
     */
    private static void collectTextViews(View view, List<View> views) {
        if (!view.isShown() || view.getClass().getName().equals("com.google.android.gms.maps.MapView") || slidOut(view)) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText() == null || text.getText().length() == 0 ? text.getHint() : text.getText();
            if (shown != null && shown.toString().trim().length() > 0 || wordless(text)) {
                views.add(text);
            }
        } else if (view.getBackground() != null && view.getParent() instanceof View && view.getWidth() > 0
                && (view.getWidth() >= ((View) view.getParent()).getWidth() && view.getHeight() >= ((View) view.getParent()).getHeight()
                || view.getLayoutParams() instanceof androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams
                && ((androidx.coordinatorlayout.widget.CoordinatorLayout.LayoutParams) view.getLayoutParams()).getBehavior()
                instanceof com.google.android.material.bottomsheet.BottomSheetBehavior)) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTextViews(group.getChildAt(i), views);
            }
        }
    }

    public void savePng(Path file) throws IOException {
        Activity activity = current();
        if (activity == null) {
            return;
        }
        View root = activity.getWindow().getDecorView();
        int width = root.getWidth();
        int height = root.getHeight();
        if (width == 0 || height == 0) {
            android.util.DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
            width = metrics.widthPixels;
            height = metrics.heightPixels;
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = dialog();
        if (dialog != null && dialog.getWindow() != null) {
            // The dialog's window over the activity, centred as a phone shows it.
            View dialogRoot = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x99, 0, 0, 0);
            canvas.translate((width - dialogRoot.getWidth()) / 2f, (height - dialogRoot.getHeight()) / 2f);
            dialogRoot.draw(canvas);
        }
        Files.createDirectories(file.getParent());
        try (FileOutputStream out = new FileOutputStream(file.toFile())) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * Runs the main looper (and its clock) until the app is quiet: no activity started or finished and
     * no call to the backend answered for a while, none being answered, with real time left to background
     * threads (network calls).
     */
    public void settle(Duration budget) {
        long quietSince = System.currentTimeMillis();
        long end = System.currentTimeMillis() + budget.toMillis();
        while (System.currentTimeMillis() < end) {
            giveLocation();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawFrame();
            boolean changed = followStartedActivities() | closeFinishedActivities();
            if (changed) {
                quietSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - Math.max(quietSince, ShopServer.lastAnswered()) > 600) {
                return;
            }
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    private boolean followStartedActivities() {
        ShadowContextWrapper instrumentation = shadowOf(application);
        boolean changed = false;
        ShadowActivity.IntentForResult next;
        // Robolectric hands the started intents back newest first: replay them in the order the
        // app started them (startActivities puts the last of a task stack on top)
        Deque<ShadowActivity.IntentForResult> started = new ArrayDeque<>();
        while ((next = instrumentation.getNextStartedActivityForResult()) != null) {
            started.push(next);
        }
        instrumentation.clearNextStartedActivities();
        while ((next = started.poll()) != null) {
            start(next.intent, next.requestCode, stack.peek());
            changed = true;
        }
        return changed;
    }

    private void start(Intent intent, int requestCode, Screen caller) {
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(intent.getAction())) { // the system's permission dialog
            note("the system asks for permissions (steps allow, deny answer it)");
            return;
        }
        ComponentName component = intent.getComponent();
        String className = component != null ? component.getClassName() : null;
        if (className == null) {
            ResolveInfo info = application.getPackageManager().resolveActivity(intent, 0);
            className = info != null && info.activityInfo != null ? info.activityInfo.name : null;
        }
        if (className == null) {
            note("no activity answers " + intent);
            return;
        }
        Class<? extends Activity> type;
        try {
            type = Class.forName(className).asSubclass(Activity.class);
        } catch (ClassNotFoundException | ClassCastException e) {
            note("cannot start " + className + ": not in the build");
            return;
        }
        if (component == null) {
            intent.setClassName(application, className);
        }
        if (caller != null && !caller.activity.isFinishing()) {
            caller.controller.pause();
        }
        note("start " + type.getSimpleName() + (requestCode >= 0 ? " for result " + requestCode : ""));
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        Screen screen = new Screen(controller, intent, requestCode, caller);
        stack.push(screen);
        started.add(screen.activity);
        controller.setup();
    }

    private boolean closeFinishedActivities() {
        boolean changed = false;
        for (Iterator<Screen> it = stack.iterator(); it.hasNext(); ) {
            Screen screen = it.next();
            if (!screen.activity.isFinishing()) {
                continue;
            }
            it.remove();
            changed = true;
            ShadowActivity shadow = shadowOf(screen.activity);
            note("finish " + screen.activity.getClass().getSimpleName()
                    + (screen.requestCode >= 0 ? " with result " + shadow.getResultCode() : ""));
            try {
                screen.controller.pause().stop().destroy();
            } catch (RuntimeException e) {
                note("while closing " + screen.activity.getClass().getSimpleName() + ": " + e);
            }
            if (screen.requestCode >= 0 && screen.caller != null && stack.contains(screen.caller)) {
                shadowOf(screen.caller.activity).callOnActivityResult(screen.requestCode,
                        shadow.getResultCode(), shadow.getResultIntent());
            }
        }
        Screen top = stack.peek();
        if (changed && top != null && !top.activity.isFinishing()) {
            top.controller.resume();
        }
        return changed;
    }

    private void note(String line) {
        log.add(line);
        System.out.println("  . " + line);
    }

    private static View findById(View view, String name) {
        // Where a screen holds a view twice (a block shown in two places, one part hidden in each), the shown one.
        View shown = findById(view, name, true);
        return shown != null ? shown : findById(view, name, false);
    }

    private static View findById(View view, String name, boolean shown) {
        if (view.getId() != View.NO_ID && name.equals(entryName(view)) && (!shown || view.isShown())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findById(group.getChildAt(i), name, shown);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectById(View view, String name, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (view.getId() != View.NO_ID && name.equals(entryName(view))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectById(((ViewGroup) view).getChildAt(i), name, found);
            }
        }
    }

    private static View findNavigationButton(View view) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof androidx.appcompat.widget.Toolbar) {
            androidx.appcompat.widget.Toolbar toolbar = (androidx.appcompat.widget.Toolbar) view;
            for (int i = 0; i < toolbar.getChildCount(); i++) {
                View child = toolbar.getChildAt(i);
                if (child instanceof ImageButton && child.isShown() && toolbar.getNavigationIcon() != null
                        && ((ImageButton) child).getDrawable() == toolbar.getNavigationIcon()) {
                    return child;
                }
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findNavigationButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View firstEditText(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof EditText) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = firstEditText((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View findByText(View view, String text) {
        View found = findByText(view, text, false);
        // else a text holding a link with these words (a ClickableSpan inside a longer text)
        return found != null ? found : findByText(view, text, true);
    }

    private static View findByText(View view, String text, boolean link) {
        if (view instanceof TextView && view.isShown() && (link ? link((TextView) view, text) != null
                : text.equalsIgnoreCase(String.valueOf(((TextView) view).getText()).trim()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text, link);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text == null || text.length() == 0) {
                text = ((TextView) view).getHint();
            }
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    private static void collectClickable(View view, List<String> ids) {
        if (!view.isShown()) {
            return;
        }
        if (view.isClickable() && view.getId() != View.NO_ID) {
            String name = entryName(view);
            if (name != null) {
                ids.add(name);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectClickable(group.getChildAt(i), ids);
            }
        }
    }

    private static String entryName(View view) {
        try {
            return view.getResources().getResourceEntryName(view.getId());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
