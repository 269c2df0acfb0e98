package com.garrinia.manager;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garrinia.R;
import com.garrinia.core.utils.kotlinx.android.content.ContextKt;
import com.garrinia.utils.ResourceStrings;

import java.util.Objects;

public class ToastUtils {

    /**
     * The most recently created toast, cancelled when the next one is created so toasts do not
     * queue up.
     */
    public static Toast lastToast;

    /**
     * Tint the drawable by the given color attribute.
     */
    public static Drawable getTintedDrawable(final Context cxt, final int drawableId, final int colorAttribute) {
        final Drawable drawable = ContextCompat.getDrawable(cxt, drawableId);
        final int tintedDrawableColor = ContextCompat.getColor(cxt, ContextKt.resolveAttrResourceId(cxt, colorAttribute));
        Objects.requireNonNull(drawable);
        drawable.setColorFilter(new PorterDuffColorFilter(tintedDrawableColor, PorterDuff.Mode.SRC_IN));

        return drawable;
    }

    /**
     * Displays a popup toast to notify the user that the localization feature was activated
     */

    public static void showLocalisationActivatedToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_sales_product_bubble_alert_localisation_activated, context));
    }

    /**
     * Displays a popup toast about the location permission
     */

    public static void showLocationPermissionToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_global_controls_alert_location_permission_text, context));
    }

    /**
     * Create a toast with a given text
     */
    public static Toast makeToast(Context context, int stringResId) {
        return makeTextToast(context, ResourceStrings.getStringById(stringResId, context));
    }

    /**
     * Create a toast with a given text
     */
    public static Toast makeTextToast(Context context, String text) {
        final Toast toast = makeCustomToast(context, R.layout.toast_custom);

        final TextView textView = toast.getView().findViewById(R.id.toast_text);
        toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM, 0, context.getResources().getDimensionPixelSize(R.dimen.toast_y_offset));

        textView.setText(text);
        return toast;
    }

    /**
     * Create a toast with a custom layout.
     */
    public static Toast makeCustomToast(Context context, int layoutId) {
        final Toast toast = new Toast(context.getApplicationContext());
        // noinspection ConstantConditions
        final View layout = LayoutInflater.from(context.getApplicationContext()).inflate(layoutId, null);

        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);

        if (lastToast != null) {
            lastToast.cancel();
        }
        lastToast = toast;

        return toast;
    }

    /**
     * Displays a popup toast to notify the user that the mail is modified in the account view
     */
    public static void showAccountMailModifiedToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_menu_account_bubble_alert_mail_modified, context));
    }

    /**
     * Displays a popup toast to notify the user that the password is modified in the account view
     */
    public static void showPasswordModifiedToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_menu_account_bubble_alert_password_modified, context));
    }

    /**
     * Displays a popup toast to notify the user that the address is added or modified in the address book
     */
    public static void showAddressModifiedToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_member_addressbook_bubble_alert_address_modified, context));
    }

    public static void showConfirmDeleteToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_menu_alerts_alert_confirm_delete, context));
    }

    public static void showConfirmModifyToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_menu_alerts_alert_confirm_modify, context));
    }

    /**
     * Displays a popup toast to notify the user that he's already subscribed to this event
     */
    public static void showAlreadySubscribedToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_sales_home_bubble_alert_already_subscribed_text, context));
    }

    /**
     * Displays a popup toast to notify the user that the universe will start soon and hasn't any product yet
     */
    public static void showUniverseEmptyToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_sales_catalog_text_universe_empty, context));
    }

    /**
     * Displays a popup toast to notify the user that an unexpected error occurred
     *
     * @param context The context from which the toast is raised
     * @param message The message to display in toast
     */
    public static void showErrorToast(Context context, String message) {
        String textToShow = message;

		if (TextUtils.isEmpty(textToShow)) {
            textToShow = ResourceStrings.getStringById(R.string.mobile_prelogin_facebookconnect_unexpected_error, context);
		}
        ToastUtils.showTextToast(context, textToShow);
    }

    /**
     * Displays a popup toast with a given text
     *
     * @param context The context from which the toast is raised
     * @param text    The message to display in toast
     */
    public static void showMessageToast(Context context, String text) {
        makeTextToast(context, text).show();
    }

    /**
     * Displays a popup toast to notify the user that there are no results
     *
     * @param context the context
     */
    public static void showNoResultsToast(Context context) {
        ToastUtils.showTextToast(context, ResourceStrings.getStringById(R.string.mobile_menu_alerts_text_results_none, context));
    }

    /**
     * Displays a popup toast with a given text
     *
     * @param context The context from which the toast is raised
     * @param text    The message to display in toast
     */
    public static void showTextToast(Context context, String text) {
        makeTextToast(context, text).show();
    }

    /**
     * The icon is tinted with the theme's colorPrimary and placed at the start of the text. The
     * whole view is clickable.
     */
    public static void showIncomingToast(final Context context, final View.OnClickListener onToastClick) {
        // make custom toast
        final Toast toast = makeToast(context, R.string.mobile_sales_home_bubble_alert_incoming_text);

        // set a custom view
        View editView = toast.getView();
        TextView textView = editView.findViewById(R.id.toast_text);
        Drawable drawable = getTintedDrawable(context, R.drawable.ic_communications_abonne, R.attr.colorPrimary);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

        // set click
        editView.setOnClickListener(onToastClick);

        // display notification
        toast.show();
    }
}
