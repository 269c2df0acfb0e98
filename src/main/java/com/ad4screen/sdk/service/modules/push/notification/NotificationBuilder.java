/*
 * Builds an Android notification for one push message in two handler steps: first it obtains a
 * large icon, then it assembles the notification and hands it to a callback. buildAsync posts
 * message 0 to BuilderHandler. That step asks an optional client creator for a bitmap or a URL,
 * falls back to the message's URL, and then either starts a download or calls imageCallback
 * directly. imageCallback posts message 1, which applies defaults, chooses custom RemoteViews or
 * standard fields for the collapsed and expanded forms, adds buttons and builds. All steps share
 * the builder's fields, and a static client creator may change the builder, the icon or the final
 * notification.
 */
package com.ad4screen.sdk.service.modules.push.notification;

import android.Manifest;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.NotificationActionsActivity;
import com.ad4screen.sdk.NotificationActionsReceiver;
import com.ad4screen.sdk.NotificationDismissReceiver;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.common.TextUtil;
import com.ad4screen.sdk.common.CommonUtils;
import com.ad4screen.sdk.common.UrlParameter;
import com.ad4screen.sdk.common.compat.notification.NotificationHelper;
import com.ad4screen.sdk.service.modules.push.NotificationButton;
import com.ad4screen.sdk.service.modules.push.NotificationClientCreator;
import com.ad4screen.sdk.service.modules.push.PushTokenUpdateTask;
import com.ad4screen.sdk.service.modules.push.PushTypeResolver;
import com.ad4screen.sdk.service.modules.push.ClientCreatorProvider;
import com.ad4screen.sdk.systems.DeviceInfo;

import java.util.List;

public class NotificationBuilder {

    public Context context;

    public PushMessage message;

    /**
     * Receives the built notification in message 1; when it is null the notification is prepared
     * but never built.
     */
    public A4S.SimpleCallback<Notification> resultCallback;
    /**
     * Created in the constructor with Handler's no-argument form, so it binds to the Looper of the
     * constructing thread. Both build steps run there, and that thread must have a Looper.
     */
    public Handler handler;

    /**
     * Copied from the message in the constructor; applyCommonViewFields uses this copy, while
     * applyBaseFields reads the priority from the message again.
     */
    public int priority;
    /**
     * Set by message 0 or by the download callback. Only applyBaseFields puts it on the
     * notification, so when both custom templates are used and applyBaseFields is skipped, the
     * icon is not shown.
     */
    public Bitmap largeIcon;

    /**
     * Shared by every step; buildNotification offers it to a client creator, which may return it
     * or a different builder.
     */
    public NotificationCompat.Builder notificationBuilder;
    public RemoteViews collapsedView;
    public RemoteViews expandedView;
    /**
     * Template names copied from the message; each is used only when it resolves to a layout
     * resource.
     */
    public String collapsedTemplate;
    public String expandedTemplate;

    /**
     * Shared by all builders through the static field, loaded by a constructor that finds it null
     * and read through getClientCreator.
     */
    public static NotificationClientCreator clientCreator;

    public NotificationBuilder(Context context, PushMessage message)
    {
        this.context = context;
        this.message = message;

        // Loading happens only while the static field is null, and the class lock serializes
        // constructors that load. A null result leaves the field null, so later constructors try
        // loading again.
        if(clientCreator == null)
        {
            synchronized (NotificationBuilder.class) {
                this.clientCreator = ClientCreatorProvider.loadClientCreator(context);
                if (clientCreator != null) {
                    Log.info("NotificationBuilder|Use client notification creator class");
                }
            }
        }

        createHandler();

        this.notificationBuilder = new NotificationCompat.Builder(context);
        this.priority = message.getPriority();
        this.collapsedTemplate = message.getCollapsedTemplate();
        this.expandedTemplate = message.getExpandedTemplate();
    }

    /**
     * Resolves a template name to a layout id in the app package, returning 0 when the name is
     * empty or no layout matches. With the ADM push type the name with an _amazon suffix is tried
     * first: template my_tpl looks up my_tpl_amazon and falls back to my_tpl if that gives 0.
     * Other push types look up only the plain name.
     */
    public int getLayoutIdentifier(String template)
    {
        if (TextUtils.isEmpty(template)) {
            return 0;
        }
        int id;
        Resources resources = context.getResources();

        String packageName = context.getPackageName();
        if (PushTypeResolver.getPushType(context) == PushTokenUpdateTask.PushType.ADM) {
            id = resources.getIdentifier(template + "_amazon", "layout", packageName);
        } else {
            id = 0;
        }

        if (id == 0) {
            id = resources.getIdentifier(template, "layout", packageName);
        }
        return id;
    }


    public void createHandler()
    {
        handler = new BuilderHandler();
    }

    /**
     * Add fields that are commons to all kind of notification views
     */
    public void applyCommonViewFields(RemoteViews view) {
        // Priority and visibility go on the shared builder rather than on the view, so they take
        // effect whichever custom view calls this. The title is parsed as HTML into the view's
        // R.id.title.
        this.notificationBuilder.setPriority(priority);

        this.notificationBuilder.setVisibility(message.getVisibility());
        if (message.getTitle() != null) {
            view.setTextViewText(R.id.title, Html.fromHtml(message.getTitle()));
        }
    }

    /**
     * Click and dismiss intents share the notification id as request code but differ in action and
     * receiver, so they give two separate PendingIntents. With FLAG_UPDATE_CURRENT, a later
     * message with the same id replaces the payload extras of the matching existing PendingIntent.
     */
    public static PendingIntent getClickPendingIntent(Context context, PushMessage message) {
        return PendingIntent.getBroadcast(context, message.getNotificationId(), createClickIntent(context, message.getPayload()), PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static PendingIntent getDismissPendingIntent(Context context, PushMessage message) {
        return PendingIntent.getBroadcast(context, message.getNotificationId(), createDismissIntent(context, message.getPayload()),PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static Intent createClickIntent(Context context, Bundle extras) {
        // Action, explicit receiver class and a category set to the package name make up the
        // intent's identity for PendingIntent matching. The payload bundle travels as an extra,
        // which is not part of that match.
        Intent intent = new Intent("com.ad4screen.sdk.notification.action.CLICK");
        intent.setClass(context, NotificationActionsReceiver.class);
        intent.addCategory(context.getPackageName());

        intent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", extras);
        return intent;
    }

    public static Intent createDismissIntent(Context context, Bundle extras) {
        Intent intent = new Intent("com.ad4screen.sdk.notification.action.DISMISS");
        intent.setClass(context, NotificationDismissReceiver.class);
        intent.addCategory(context.getPackageName());
        intent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", extras);
        return intent;
    }

    /**
     * Unlike the click and dismiss intents, this one starts NotificationActionsActivity and has no
     * action or category; createButtonIntent adds the category that tells buttons apart.
     */
    public static Intent createActionActivityIntent(Context context, Bundle extras) {
        Intent intent = new Intent(context, NotificationActionsActivity.class);
        intent.putExtra("com.ad4screen.sdk.extra.GCM_PAYLOAD", extras);
        return intent;
    }

    /**
     * Build the notification
     */
    public void buildAsync(A4S.SimpleCallback<Notification> callback) {
        // The callback is stored before posting so that message 1 finds it; the work begins with
        // message 0 on the handler's thread.
        this.resultCallback = callback;
        handler.obtainMessage(0).sendToTarget();
    }

    /**
     * Sets the default fields of the ad4push notification.
     */
    public final void applyDefaults() {
        // Tapping cancels the notification, and the content and delete intents send taps and
        // swipes to the click and dismiss receivers.
        this.notificationBuilder.setAutoCancel(true);
        this.notificationBuilder.setCategory(message.getCategory());
        this.notificationBuilder.setGroup(message.getGroup());
        this.notificationBuilder.setGroupSummary(message.getGroupSummary());
        this.notificationBuilder.setSmallIcon(message.getSmallIcon());
        this.notificationBuilder.setContentIntent(getClickPendingIntent(context, message));
        this.notificationBuilder.setDeleteIntent(getDismissPendingIntent(context, message));

        // White lights, on for 1000 ms and off for 3000 ms.
        this.notificationBuilder.setLights(0xFFFFFFFF, 1000, 3000);

        // Vibration is a default only when the app holds VIBRATE. Sound flags are OR-ed in below,
        // and the combined mask is set once afterwards.
        int defaultNotification = CommonUtils.hasPermission(context, Manifest.permission.VIBRATE) ? Notification.DEFAULT_VIBRATE : 0;

        if (!TextUtils.isEmpty(message.getSound())) {
            if (message.getSound().equalsIgnoreCase("none")) {
                Log.internal("NotificationBuilder|No sound for this notification");
            } else if (message.getSound().equalsIgnoreCase("default")) {
                defaultNotification |= Notification.DEFAULT_SOUND;
                Log.internal("NotificationBuilder|Use default sound for this notification");
            } else {
                Resources resources = context.getResources();
                int soundIdentifier = resources.getIdentifier(message.getSound(), "raw", context.getPackageName());
                if (soundIdentifier > 0) {
                    Uri uri = Uri.parse("android.resource://" + context.getPackageName() + "/" + soundIdentifier);
                    notificationBuilder.setSound(uri, -1);
                    Log.internal("NotificationBuilder|Using " + message.getSound() + " as notification sound");
                } else {
                    defaultNotification |= Notification.DEFAULT_SOUND;
                    Log.error("NotificationBuilder|Could not find " + message.getSound() + " in raw folder, we will use default sound instead");
                }
            }
        }
        this.notificationBuilder.setDefaults(defaultNotification);
        NotificationHelper.applyChannel(context, notificationBuilder, message.getChannelId());
    }

    /**
     * This method can be override by a subclass to set action buttons of the ad4push notification.
     * We add all buttons received in the push payload.
     */
    public void addButtons() {
        Log.internal("NotificationBuilder|Setting expanded notification fields");
        // Each button becomes one action, in list order, with its icon, its HTML title and the
        // PendingIntent from createButtonIntent; a null or empty list adds nothing.
        List<NotificationButton> buttons = message.getButtons();
        if((buttons != null) && (!buttons.isEmpty()))
        {
            Log.internal("NotificationBuilder|Adding " + buttons.size() + " buttons to this notification");

            for(int i = 0; i < buttons.size(); i++) {
                NotificationButton button = buttons.get(i);
                PendingIntent pendingIntent = createButtonIntent(context, button);
                notificationBuilder.addAction(button.getIcon(context), Html.fromHtml(button.getTitle()), pendingIntent);
            }
        }
        else
        {
            Log.internal("NotificationBuilder|No buttons for this notification");
        }
    }

    /**
     * You can override this method to create your own construction of an object from a button.
     */
    public PendingIntent createButtonIntent(Context context, NotificationButton notificationButton)
    {
        // Default: create an intent to redirect from an activity
        Intent intent = createActionActivityIntent(context, notificationButton.getPayload(message));
        intent.addCategory(notificationButton.getCategory());
        // The request code is the notification id, with FLAG_UPDATE_CURRENT. Within one notification,
        // buttons whose intents are otherwise equal are told apart only by the category added just above.
        return PendingIntent.getActivity(this.context, message.getNotificationId(), intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

    /**
     * Creates the collapsed RemoteViews from the collapsed template. The handler calls this only
     * after hasShortTemplate has found a layout, so the id is non-zero there. The message text
     * goes into R.id.text before the shared title, priority and visibility are applied.
     */
    public void buildCollapsedView() {

        int collapsedId = getLayoutIdentifier(collapsedTemplate);

        this.collapsedView = new RemoteViews(context.getPackageName(), collapsedId);

        Log.internal("NotificationBuilder|Using collapsed custom template: " + collapsedTemplate);

        if (message.getText() != null) {
            this.collapsedView.setTextViewText(R.id.text, Html.fromHtml(message.getText()));
        }
        applyCommonViewFields(collapsedView);
    }

    /**
     * Fills the standard notification fields from the message, parsing title, text, subtext and
     * count as HTML, and uses the text as both content text and ticker. The handler calls this
     * when no custom collapsed view is used, and also alongside a custom collapsed view when the
     * expanded form is standard.
     */
    @SuppressWarnings("deprecation")
    public final void applyBaseFields() {
        Log.internal("NotificationBuilder|Setting base notification fields");

        if (message.getTitle() != null) {
            notificationBuilder.setContentTitle(Html.fromHtml(message.getTitle()));
        }
        if (message.getText() != null) {
            notificationBuilder.setContentText(Html.fromHtml(message.getText()));
        }
        notificationBuilder.setVisibility(message.getVisibility());

        // A numeric count is set as number, any other text is set as is
        String strCount = message.getCount();
        // Count 5 gives setNumber(5), and count new fails to parse and becomes content info; an
        // empty or null count sets the number to 0.
        if (!TextUtils.isEmpty(strCount)) {
            try {
                int intCount = Integer.parseInt(strCount);
                notificationBuilder.setNumber(intCount);
            } catch (NumberFormatException nfex) {
                notificationBuilder.setContentInfo(Html.fromHtml(strCount));
            }
        } else {
            notificationBuilder.setNumber(0);
        }

        // Read from the message here, not from the priority field.
        notificationBuilder.setPriority(message.getPriority());

        if (message.getSubText() != null) {
            notificationBuilder.setSubText(Html.fromHtml(message.getSubText()));
        }
        if (message.getText() != null) {
            notificationBuilder.setTicker(Html.fromHtml(message.getText()));
        }

        if (largeIcon != null) {
            notificationBuilder.setLargeIcon(largeIcon);
        }
    }

    /**
     * Builds the expanded RemoteViews the same way as the collapsed one, but puts the expanded
     * text into R.id.text. The handler reaches it only when isCustomExpandedTemplate is true.
     */
    public void buildExpandedView() {
        int expandedId = getLayoutIdentifier(expandedTemplate);

        this.expandedView = new RemoteViews(context.getPackageName(), expandedId);

        Log.internal("NotificationBuilder|Using expanded custom template: " + expandedTemplate);

        if (message.getExpandedText() != null) {
            this.expandedView.setTextViewText(R.id.text, Html.fromHtml(message.getExpandedText()));
        }

        applyCommonViewFields(expandedView);
    }

    /**
     * Generate the final Notification object that will be displayed
     */
    public final Notification buildNotification() {
        // A client creator may first return its own builder, which is then built instead of this
        // one; a null return falls back to the shared builder. The creator may then swap the built
        // notification, and a null result keeps the one already built.
        Notification notification = null;

        NotificationClientCreator clientCreator = getClientCreator();
        if (clientCreator != null) {
            NotificationCompat.Builder notificationBuilder = clientCreator.getNotificationBuilder(context, this.notificationBuilder, message.getPayload());
            if (notificationBuilder != null) {
                notification = notificationBuilder.build();
            }
        }

        if (notification == null) {
            notification = this.notificationBuilder.build();
        }

        clientCreator = getClientCreator();
        if (clientCreator != null) {
            Notification customNotification = clientCreator.getNotification(context, notification, message.getPayload());
            if (customNotification != null) {
                notification = customNotification;
            }
        }

        return notification;
    }

    /**
     * Picks the iconsize value sent with the large icon URL from the screen density. Densities not
     * listed give 24; hdpi, xhdpi, xxhdpi and xxxhdpi give 36, 48, 72 and 96, which are 1.5, 2, 3
     * and 4 times 24.
     */
    public final String getIconSizeForDensity() {

        final DeviceInfo.ScreenDensity density = DeviceInfo.getInstance(context).getScreenDensity();

        switch (density) {
            case hdpi:
                return "36";
            case xhdpi:
                return "48";
            case xxhdpi:
                return "72";
            case xxxhdpi:
                return "96";
            default:
                return "24";
        }
    }

    public static NotificationClientCreator getClientCreator() {
        return clientCreator;
    }

    /**
     * True only when a collapsed template is named and resolves to a layout. A name that resolves
     * to nothing is logged, and the standard fields are used instead.
     */
    public final boolean hasShortTemplate() {
        boolean hasShort = !TextUtils.isEmpty(collapsedTemplate);
        if (hasShort && getLayoutIdentifier(collapsedTemplate) == 0) {
            hasShort = false;
            Log.warn("NotificationBuilder|Wrong short template provided : " + collapsedTemplate + ", will be used default");
        }
        return hasShort;
    }

    /**
     * True only for a named template that is none of the three listed style names and resolves to
     * a layout. On any false result the handler keeps the standard expanded form with buttons.
     */
    public final boolean isCustomExpandedTemplate() {

        if (TextUtils.isEmpty(expandedTemplate))
            return false;

        // Certified ad4push styles are not used
        switch (expandedTemplate) {
            case "BigPictureStyle":
            case "BigTextStyle":
            case "InboxStyle":
                return false;
        }

        // A template name with no matching layout is treated as absent.
        if (getLayoutIdentifier(expandedTemplate) == 0) {
            Log.warn("NotificationBuilder|Wrong expanded template provided : " + expandedTemplate + ", will be used default");
            return false;
        }

        return true;
    }

    public static void callApplyDefaults(NotificationBuilder notificationBuilder) {
        notificationBuilder.applyDefaults();
    }

    /**
     * Compares the runtime class's simple name, so a subclass instance matches its own name and
     * not NotificationBuilder.
     */
    public static final boolean hasSimpleName(NotificationBuilder notificationBuilder, String name) {
        return notificationBuilder.getClass().getSimpleName().equals(name);
    }

    public static boolean isShortTemplateUsable(NotificationBuilder notificationBuilder) {
        return notificationBuilder.hasShortTemplate();
    }

    public static void callApplyBaseFields(NotificationBuilder notificationBuilder) {
        notificationBuilder.applyBaseFields();
    }

    public static boolean callIsCustomExpandedTemplate(NotificationBuilder notificationBuilder) {
        return notificationBuilder.isCustomExpandedTemplate();
    }

    public static Notification callBuildNotification(NotificationBuilder notificationBuilder) {
        return notificationBuilder.buildNotification();
    }

    public static String callGetIconSize(NotificationBuilder notificationBuilder) {
        return notificationBuilder.getIconSizeForDensity();
    }

    /**
     * Loads the large icon first (message 0), then prepares and builds the notification (message 1)
     */
    public class BuilderHandler extends Handler {

        /**
         * Message 0 gets the large icon, and message 1 prepares and builds. Message 1 is posted
         * only from imageCallback, either after a download or directly when no download starts.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0: {
                    Log.internal("NotificationBuilder|Get a large icon");
                    // A bitmap from the client creator wins. Only when it gives none is a URL
                    // sought, first from the client creator and then from the message.
                    largeIcon = loadLargeIcon();
                    String url = null;

                    if (largeIcon == null) {
                        url = getLargeIconUrl();

                        if (url == null) {
                            url = message.getLargeIconUrl();
                        }

                        if (!TextUtils.isEmpty(url)) {
                            Log.internal("NotificationBuilder|Use large icon: " + url);
                            // A started download returns here and leaves posting message 1 to
                            // imageCallback; every other path calls imageCallback directly with
                            // null.
                            if (downloadLargeIcon(url))
                                return;
                        } else {
                            Log.internal("NotificationBuilder|No large icon, use default one");
                        }
                    }
                    imageCallback.onResult(null);
                }
                break;
                case 1: {

                    Log.internal("NotificationBuilder|Preparing a notification");
                    // Defaults come first so that the custom or standard fields below build on
                    // them.
                    applyDefaults();

                    boolean collapsedViewSet = false;
                    if (hasShortTemplate()) {
                        buildCollapsedView();
                        notificationBuilder.setCustomContentView(collapsedView);
                        collapsedViewSet = true;
                    } else {
                        applyBaseFields();
                    }

                    // Buttons are added only with the standard expanded form; a custom expanded
                    // view gets none. If a custom collapsed view skipped applyBaseFields above, it
                    // is applied here so that the standard expanded form still has its fields.
                    if (isCustomExpandedTemplate()) {
                        buildExpandedView();
                        notificationBuilder.setCustomBigContentView(expandedView);
                    } else {
                        if (collapsedViewSet) {
                            applyBaseFields();
                        }

                        addButtons();
                    }

                    if (resultCallback != null) {
                        Notification notification = buildNotification();
                        resultCallback.onResult(notification);
                    }
                }
                break;
            }
        }

        /**
         * Asks the client creator, if there is one, for a ready bitmap built from the payload;
         * null means no creator or no bitmap.
         */
        public final Bitmap loadLargeIcon() {

            Bitmap bitmap = null;

            // Check if the client wants to handle the large icon
            if (getClientCreator() != null) {
                bitmap = getClientCreator().getLargeIcon(context, message.getPayload());
            }

            return bitmap;
        }

        public final String getLargeIconUrl() {

            String url = null;

            // Check if the client provides the large icon url
            if (getClientCreator() != null) {
                url = getClientCreator().getLargeIconUrl(context, message.getPayload());
            }

            return url;
        }

        /**
         * Returns false without downloading below API 11, so message 0 goes on without an icon.
         * Otherwise it adds iconsize with the density value to the URL (48 on xhdpi), hands the
         * URL and imageCallback to downloadBitmap and returns true.
         */
        public final boolean downloadLargeIcon(String url) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
                Log.debug("NotificationBuilder|LargeIcon is not supported on API < 11.. No download needed");
                return false;
            }

            // Add icon size in url query
            UrlParameter param = new UrlParameter("iconsize", getIconSizeForDensity());
            url = TextUtil.addUrlParameters(context, url, param);

            CommonUtils.downloadBitmap(url, imageCallback, true);
            return true;
        }

        /**
         * Both outcomes post message 1, so a failed or empty download still leads to a build. A
         * null bitmap leaves any earlier large icon unchanged.
         */
        public A4S.Callback<Bitmap> imageCallback = new A4S.Callback<Bitmap>() {
            @Override
            public void onResult(Bitmap bitmap) {

                if (bitmap != null) {
                    Log.internal("NotificationBuilder|Large Icon successfully downloaded");
                    largeIcon = bitmap;
                }
                handler.obtainMessage(1).sendToTarget();
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Log.warn("NotificationBuilder|Can't download provided large icon");
                handler.obtainMessage(1).sendToTarget();
            }
        };
    }
}
