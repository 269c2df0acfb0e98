package com.ad4screen.sdk.service.modules.push.notification;

import android.annotation.TargetApi;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.ad4screen.sdk.A4S;
import com.ad4screen.sdk.Log;
import com.ad4screen.sdk.R;
import com.ad4screen.sdk.common.Clock;
import com.ad4screen.sdk.common.CommonUtils;
import com.ad4screen.sdk.service.modules.push.NotificationButton;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
public class JellyBeanNotificationBuilder extends NotificationBuilder {

    /**
     * Big picture for expanded notification
     */
    public Bitmap bigPicture = null;

    /**
     * Big Picture Right for expanded notification
     */
    public Bitmap bigPictureRight = null;

    /**
     * Inner handler class to manage images downloads
     */
    public class ImageDownloadHandler extends BuilderHandler
    {
        public boolean rightPicture;

        public A4S.Callback<Bitmap> pictureCallback;

        public ImageDownloadHandler() {
            super();
            imageCallback = new A4S.Callback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    if(result != null) {
                        Log.internal("NotificationBuilderJB|Large Icon successfully downloaded");
                        largeIcon = result;
                    }
                    // The large icon step always posts 100 to move on to the big picture, whether
                    // or not the download succeeded, so a missing icon never stalls the chain.
                    handler.obtainMessage(100).sendToTarget();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Log.warn("NotificationBuilderJB|Can't download provided large icon");
                    handler.obtainMessage(100).sendToTarget();
                }
            };

            pictureCallback = new A4S.Callback<Bitmap>() {
                @Override
                public void onResult(Bitmap result) {
                    Message msg;
                    // One callback serves both pictures, so rightPicture must be set before each
                    // download starts; the downloads run one after another, never together, which
                    // keeps the flag unambiguous.
                    if(rightPicture) {
                        Log.internal("NotificationBuilderJB|Big Picture Right successfully downloaded");
                        bigPictureRight = result;
                        // After the right picture the chain ends with 1, which the base handler is
                        // expected to treat as the signal to finish building.
                        msg = handler.obtainMessage(1);
                    }else {
                        Log.debug("NotificationBuilderJB|Big Picture successfully downloaded");
                        bigPicture = result;
                        // After the left picture, 101 asks for the right picture next, so the
                        // right one is only ever fetched once the left one is settled.
                        msg = handler.obtainMessage(101);
                    }
                    msg.sendToTarget();
                }

                @Override
                public void onError(int errorCode, String errorMessage) {
                    Message msg;
                    if(rightPicture){
                        Log.warn("NotificationBuilderJB|Can't download provided big picture right");
                        // A failed right picture still ends the chain with 1, leaving
                        // bigPictureRight null.
                        msg = handler.obtainMessage(1);
                    }else {
                        Log.warn("NotificationBuilderJB|Can't download provided big picture");
                        // A failed left picture still moves on to 101, so the right picture is
                        // tried even when the left one is missing.
                        msg = handler.obtainMessage(101);
                    }
                    msg.sendToTarget();
                }
            };
        }

        @Override
        public void handleMessage(Message msg) {
            // The base handler sees every message first, including 1, 100 and 101; this switch
            // only adds the picture steps.
            super.handleMessage(msg);
            switch(msg.what) {
                case 100:
                    if (!TextUtils.isEmpty(message.getBigPictureUrl())) {
                        Log.internal("NotificationBuilderJB|Get a big picture: " + message.getBigPictureUrl());
                        rightPicture = false;
                        CommonUtils.downloadImage(message.getBigPictureUrl(), pictureCallback, true);
                    } else {
                        Log.internal("NotificationBuilderJB|No big picture");
                        // With no big picture URL the right picture is skipped entirely and the
                        // chain ends at once.
                        handler.obtainMessage(1).sendToTarget();
                    }
                    break;
                case 101:
                    if (!TextUtils.isEmpty(message.getBigPictureRightUrl())) {
                        Log.internal("NotificationBuilderJB|Get a big picture right: " + message.getBigPictureRightUrl());
                        rightPicture = true;
                        CommonUtils.downloadImage(message.getBigPictureRightUrl(), pictureCallback, true);
                    } else {
                        Log.internal("NotificationBuilderJB|No big picture right");
                        handler.obtainMessage(1).sendToTarget();
                    }
                    break;
            }
        }


    }

    public JellyBeanNotificationBuilder(Context context, PushMessage message) {
        super(context, message);
    }

    @Override
    public void createHandler(){
        // Replaces the base handler so the image download chain gets the picture steps: large
        // icon, then 100, big picture, 101, right picture, then 1.
        handler = new ImageDownloadHandler();
    }

    /**
     * Bind a button {@link NotificationButton} and its {@link PendingIntent} to a {@link RemoteViews}.
     *
     * @param view remoteViews
     * @param pendingIntent the PendingIntent associate to the button
     * @param button the notification button
     */
    public void bindButton(RemoteViews view, PendingIntent pendingIntent, NotificationButton button) {

        // Bind the button
        int buttonId = R.id.action0;
        // Icon goes in the start slot only; the zeros leave the other three compound drawable
        // slots empty.
        view.setTextViewCompoundDrawablesRelative(buttonId, button.getIconResource(context), 0, 0, 0);
        //noinspection deprecation
        view.setTextViewText(buttonId, Html.fromHtml(button.getLabel()));
        // Set click intent
        view.setOnClickPendingIntent(buttonId, pendingIntent);
        // Set description for Accessibility (TalkBack)
        view.setContentDescription(buttonId, Html.fromHtml(button.getLabel()));

    }

    /**
     * Define a drawable to the ImageView xml element referenced by viewId.
     *
     * @param remoteViews remote View to use
     * @param resId id of the view to change
     * @param targetBackground if true will set the drawable to the background. If not to the foreground.
     * @param alpha specify the alpha, minimum 0 to maximum 255, use -1 for default
     * @param colorFilter Color filter to apply to the object
     * @param mode Mode to apply color filter, use PorterDuff.Mode.SRC_ATOP for default
     * @param level Drawable level. Use -1 for default
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    public boolean applyDrawableParameters(RemoteViews remoteViews, int resId, boolean targetBackground, int alpha, int colorFilter, PorterDuff.Mode mode, int level){
        try{
            // setDrawableParameters is looked up by reflection and may be absent on some platform
            // levels; the signature must match exactly or NoSuchMethodException is caught and
            // false is returned.
            Method setDrawableParametersMethod = Class.forName("android.widget.RemoteViews").getMethod("setDrawableParameters", new Class[]{int.class, boolean.class, int.class, int.class, PorterDuff.Mode.class, int.class});
            setDrawableParametersMethod.invoke(remoteViews, resId, targetBackground, alpha, colorFilter, mode, level);
            // Returns true only when the reflective call went through; callers here ignore the
            // result, so a failure only leaves the default drawable styling.
            return true;
        } catch (ClassNotFoundException | InvocationTargetException | NoSuchMethodException | IllegalAccessException e) {
            Log.internal("Impossible to define custom push template icon", e);
        }

        return false;
    }

    @Override
    public void applyCommonViewFields(RemoteViews remoteViews) {
        super.applyCommonViewFields(remoteViews);
        // Only applied when this builder is exactly this class, subclasses set their own icons
        if(NotificationBuilder.hasSimpleName(this, JellyBeanNotificationBuilder.class.getSimpleName())) {
            if (largeIcon != null) {
                //Set large icon
                remoteViews.setImageViewBitmap(R.id.icon, largeIcon);

                //Set right large icon that will be displayed when normal notification is expanded
                remoteViews.setViewVisibility(R.id.right_icon, View.VISIBLE);
                // With a large icon in the main slot, the resource held in priority moves to the
                // right slot so it still shows when expanded.
                remoteViews.setImageViewResource(R.id.right_icon, priority);
            } else {
                Log.internal("NotificationBuilderJB|Large icon is not set, use default one");
                remoteViews.setImageViewResource(R.id.icon, priority);
            }
        }

        //Show notification time
        remoteViews.setViewVisibility(R.id.time, View.VISIBLE);
        // setTime is called on the time view with the current clock, so the shown time is when the
        // view was built, not when the push was sent.
        remoteViews.setLong(R.id.time, "setTime", Clock.getInstance().getTime());

        //Set info
        if (!TextUtils.isEmpty(message.getInfoText())) {
            //noinspection deprecation
            remoteViews.setTextViewText(R.id.info, Html.fromHtml(message.getInfoText()));
            // The info view stays hidden unless there is non-empty info text.
            remoteViews.setViewVisibility(R.id.info, View.VISIBLE);
        }
    }

    /**
     * Helper method to process and apply BigPictureStyle on notification builder
     */
    public void applyBigPictureStyle(){
        Log.internal("NotificationBuilderJB|Applying BigPictureStyle");
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        // bigPicture may be null here only if called directly; addButtons falls back to the big
        // text style when no picture was downloaded.
        bigPictureStyle.bigPicture(bigPicture);

        // Use the big text, or else the text of the message
        if(message.getBigText() != null) {
            //noinspection deprecation
            bigPictureStyle.setSummaryText(Html.fromHtml(message.getBigText()));
        } else if(message.getText() != null) {
            //noinspection deprecation
            bigPictureStyle.setSummaryText(Html.fromHtml(message.getText()));
        }

        // Setting a style replaces any earlier style on notificationBuilder, so only the last
        // style applied takes effect.
        notificationBuilder.setStyle(bigPictureStyle);
    }


    /**
     * Helper method to process and apply BigTextStyle on notification builder
     */
    public void applyBigTextStyle(){
        Log.internal("NotificationBuilderJB|Applying BigTextStyle");
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();

        // A null big text leaves the style with no big text; an empty string is still applied,
        // unlike the title check below.
        if(message.getBigText() != null) {
            //noinspection deprecation
            bigTextStyle.bigText(Html.fromHtml(message.getBigText()));
        }

        // Set the title when defined
        if(!TextUtils.isEmpty(message.getTitle()))
        {
            //noinspection deprecation
            bigTextStyle.setBigContentTitle(Html.fromHtml(message.getTitle()));
        }

        notificationBuilder.setStyle(bigTextStyle);
    }


    /**
     * Helper method to process InboxStyle on notification builder
     */
    public void applyInboxStyle(){
        Log.internal("NotificationBuilderJB|Applying InboxStyle");
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();

        // Set text lines
        //noinspection deprecation
        inboxStyle.setBigContentTitle(Html.fromHtml(message.getTitle()));
        // Lines are added in order 1 to 5, and a null line is skipped without leaving a gap.
        if(message.getInboxLine1() != null) {
            //noinspection deprecation
            inboxStyle.addLine(Html.fromHtml(message.getInboxLine1()));
        }
        if(message.getInboxLine2() != null) {
            //noinspection deprecation
            inboxStyle.addLine(Html.fromHtml(message.getInboxLine2()));
        }
        if(message.getInboxLine3() != null) {
            //noinspection deprecation
            inboxStyle.addLine(Html.fromHtml(message.getInboxLine3()));
        }
        if(message.getInboxLine4() != null) {
            //noinspection deprecation
            inboxStyle.addLine(Html.fromHtml(message.getInboxLine4()));
        }
        if(message.getInboxLine5() != null) {
            //noinspection deprecation
            inboxStyle.addLine(Html.fromHtml(message.getInboxLine5()));
        }

        notificationBuilder.setStyle(inboxStyle);

    }

    @Override
    public void buildExpandedView() {
        super.buildExpandedView();

        // Parse custom templates extra params
        Log.internal("NotificationBuilderJB|fillExpandedCustomTemplate");

        // The right picture is shown only beside a left picture; a right picture on its own is
        // never displayed.
        if (bigPicture != null) {
            Log.internal("NotificationBuilderJB|set big picture");
            expandedView.setImageViewBitmap(R.id.big_picture, bigPicture);
            expandedView.setViewVisibility(R.id.big_picture, View.VISIBLE);

            if (bigPictureRight != null) {
                Log.internal("NotificationBuilderJB|set big picture right");
                expandedView.setImageViewBitmap(R.id.big_picture_2, bigPictureRight);
                expandedView.setViewVisibility(R.id.big_picture_2, View.VISIBLE);
            }

        }

        Log.internal("NotificationBuilderJB|Apply custom notification actions");
        List<NotificationButton> buttons = message.getButtons();
        PendingIntent pendingIntent;
        if (buttons != null && !buttons.isEmpty()) {
            Log.internal("NotificationBuilderJB|Adding " + buttons.size() + " buttons to custom template");

            expandedView.setViewVisibility(R.id.actions, View.VISIBLE);
            // Clears any buttons already in the actions container so building twice does not
            // duplicate them.
            expandedView.removeAllViews(R.id.actions);
            int layoutId;
            NotificationButton button;
            RemoteViews buttonView ;
            String templateName;

            // For each button, override default layout RemoteViews and assign an Action
            for (int i = 0; i < buttons.size(); i++) {
                // Get button in buttons at index i
                button = buttons.get(i);

                // Get the pending intent to launch when using the button
                pendingIntent = createButtonIntent(context, button);

                templateName = button.getTemplate();
                layoutId = getLayoutIdentifier(templateName);

                // If can't get the resource identifier, set to default template resource identifier
                if (layoutId <= 0) {
                    layoutId = R.layout.com_ad4screen_sdk_template_notification_button;
                }

                // Create the RemoteViews from the resource layout
                buttonView = new RemoteViews(context.getPackageName(), layoutId);
                // bindButton is virtual, so the Lollipop and Nougat versions add their colors
                // here.
                bindButton(buttonView, pendingIntent, button);
                // Add to RemotesView elements
                expandedView.addView(R.id.actions, buttonView);
            }
        }else{
            Log.internal("NotificationBuilderJB|No buttons for this custom template");
        }
    }

    @Override
    public void addButtons() {
        super.addButtons();

        // Apply the expanded notification defined by A4S
        if(message.isExpandedStyleEnabled()){
            // expandedTemplate must be non-null, as a switch on a null String throws
            // NullPointerException.
            switch (expandedTemplate) {
                case "BigTextStyle":
                    applyBigTextStyle();
                    break;
                case "InboxStyle":
                    applyInboxStyle();
                    break;
                case "BigPictureStyle":
                    // Without a downloaded big picture the BigPictureStyle request falls back to
                    // big text rather than showing an empty picture.
                    if(bigPicture != null) {
                        applyBigPictureStyle();
                    } else {
                        applyBigTextStyle();
                    }
                    break;
                default:
                    Log.warn("NotificationBuilderJB|unkown expanded default template: " + expandedTemplate);
                    // Any unknown template name also falls back to big text.
                    applyBigTextStyle();
                    break;
            }
        }
    }

}
