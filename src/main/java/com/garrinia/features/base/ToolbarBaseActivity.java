/*
 * Base activity that builds the app toolbar and its cart menu on top of the drawer activity.
 * Dependencies come from the cart feature component; onCreate then applies dark mode, reads the
 * toolbar color and registers the cart delegate as a lifecycle observer. Each setContentView call
 * finds and sets up the toolbar, which switches between a logo icon and a title. The options menu
 * inflates the cart action and localizes item titles, and every prepare pass tints icons with the
 * current toolbar color; a header color change stores the color and invalidates the menu so the
 * tint is reapplied.
 */
package com.garrinia.features.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;

import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.config.theme.ThemeSettings;
import com.garrinia.datasource.DaggerCartFeatureComponent;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.ui.cart.CartTimer;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.viewmodel.managers.CartToolbarBaseDelegate;
import com.garrinia.vpcore.theme.res.ThemeResourcesKt;

import javax.inject.Inject;

public abstract class ToolbarBaseActivity extends DrawerActivity {

    /**
     * Cart views taken from the cart item's action view in onCreateOptionsMenu; null before that,
     * when the cart menu is off, and after onDestroy.
     */
    public ImageView cartIcon;
    public TextView cartLabel;
    public CartTimer cartTimer;

    /**
     * Read right after super.onCreate, so injectMembers must have run by then.
     */
    @Inject
    public ThemeSettings themeConfig;
    @Inject
    public CartToolbarBaseDelegate cartDelegate;

    public Toolbar toolbar;
    public VPImageView iconView;
    public TextView titleView;
    public Drawable navigationIconBackup;
    /**
     * True while the close icon replaces the original navigation icon, which navigationIconBackup
     * keeps for restoreNavigationIcon.
     */
    public boolean navigationIconReplaced;
    public MenuItem cartMenuItem;

    public int toolbarColor;
    /**
     * Arrow drawable held at full progress and recolored with the header color.
     */
    public DrawerArrowDrawable progressDrawable;

    /**
     * When override this method, don't forget to call <code>super</code> implementation
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (themeConfig.isDarkThemeEnabled()) {
            // night mode "yes"
            getDelegate().setLocalNightMode(2);
        }
        toolbarColor = androidx.core.content.ContextCompat.getColor(this, R.color.toolbar_actions_color);
        progressDrawable = new DrawerArrowDrawable(this);
        progressDrawable.setProgress(1.0f);
        // Registering the delegate lets it follow this activity's lifecycle events without
        // explicit calls from here.
        getLifecycle().addObserver(cartDelegate); // lifecycle managed observer for a delegate
    }

    @Override
    public void injectMembers() {
        DaggerCartFeatureComponent.builder()
                .memberComponent(MemberComponentHolder.getOrCreateMemberComponent())
                .build()
                .injectToolbarBaseActivity(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Both overloads set up the toolbar only after the layout exists so findViewById can reach
        // it; the title is cleared even when no toolbar is found.
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    /**
     * Initialize the toolbar, when called all elements of the header should be ready (LayoutInflater)
     */
    public final void initToolbar() {
        toolbar = findViewById(R.id.toolbar);
        if (toolbar != null)
            setupToolbar(toolbar);
        setTitle("");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilds the menu on each resume so cart state and tint are refreshed through
        // onPrepareOptionsMenu.
        supportInvalidateOptionsMenu();
    }

    public void setupToolbar(Toolbar toolbar) {
        // Also reached from fragments through BaseFragment.setupToolbar; a null toolbar is
        // ignored, and the app logo is shown in place of the title by default.
        if (toolbar == null) return;
        this.toolbar = toolbar;
        setSupportActionBar(toolbar);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_back_circle));
        }

        titleView = findViewById(R.id.toolbar_title);
        iconView = findViewById(R.id.toolbar_icon);

        setToolbarIconRes(ThemeResourcesKt.getAppLogo(this));
    }

    public VPImageView getIconView() {
        return iconView;
    }

    public void setToolbarIconRes(@DrawableRes int iconRes) {
        showToolbarIcon(iconRes, false);
    }

    public void loadToolbarIcon(@DrawableRes int placeResId, String iconUrl) {
        if (iconView != null) {
            MediaImagesKt.loadImage(iconView, iconUrl, builder -> withPlaceholder(placeResId, builder));
        }
    }

    public static DorneroImageRequestBuilder withPlaceholder(@DrawableRes int placeResId, DorneroImageRequestBuilder builder) {
        builder.setPlaceholderResId(placeResId);
        return builder;
    }

    public void showToolbarIcon(@DrawableRes int iconRes, boolean animate) {
        if (iconView != null) {
            // The old tag holds the last shown resource id, so the fade-in runs only when
            // animating a change from a different earlier icon, never on the first set.
            Object tag = iconView.getTag();
            iconView.setTag(iconRes);
            iconView.setImageResource(iconRes);
            if (animate && tag != null && !tag.equals(iconRes)) {
                Animation fadeInAnimation = AnimationUtils.loadAnimation(this, R.anim.fade_in);
                iconView.startAnimation(fadeInAnimation);
            }

            iconView.setVisibility(View.VISIBLE);
            if (titleView != null) {
                titleView.setVisibility(View.GONE);
            }
        }
    }

    public void showToolbarTitle(String title) {
        if (titleView != null) {
            titleView.setText(title);
            titleView.setVisibility(View.VISIBLE);
            if (iconView != null) {
                iconView.setVisibility(View.GONE);
            }
        }
    }

    @SuppressWarnings("SameReturnValue")
    public boolean shouldShowCartMenu() {
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // When a subclass turns the cart menu off, the cart views stay null and tintMenu skips
        // them.
        if (shouldShowCartMenu()) {
            getMenuInflater().inflate(R.menu.menu_toolbar, menu);
            cartMenuItem = menu.findItem(R.id.action_cart);
            View cartView = cartMenuItem.getActionView();
            cartView.setOnClickListener(cartClickListener);
            cartLabel = cartView.findViewById(R.id.menu_toolbar_cart_lbl);
            cartTimer = cartView.findViewById(R.id.menu_toolbar_cart_countdown);
            cartIcon = cartView.findViewById(R.id.menu_toolbar_cart_icon);
        }

        for (int i = 0; i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            CharSequence title = item.getTitle();
            if (!TextUtils.isEmpty(title)) {
                // Titles from the menu XML are treated as string resource names and replaced by
                // their localized text.
                item.setTitle(ResourceStrings.getStringByName(this, title.toString()));
            }
        }
        return true;
    }

    /**
     * Do not forget to call <code>super</code> implementation
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the click listener and the cart views, clearing each view's listener first.
        cartClickListener = null;

        if (cartIcon != null) {
            cartIcon.setOnClickListener(null);
            cartIcon = null;
        }
        if (cartTimer != null) {
            cartTimer.setOnClickListener(null);
            cartTimer = null;
        }
        if (cartLabel != null) {
            cartLabel.setOnClickListener(null);
            cartLabel = null;
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // The superclass result is ignored; returning true always shows the menu.
        super.onPrepareOptionsMenu(menu);
        tintMenu(menu);
        return true;
    }

    public final void tintMenu(Menu menu) {
        if (cartMenuItem != null) {
            // The delegate binds cart state to the menu item before tinting; every item icon then
            // gets the same SRC_ATOP color filter, and subclasses are told through onMenuTinted.
            cartDelegate.bindMenuItem(this, cartMenuItem);
        }
        if (cartIcon != null) {
            cartIcon.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_ATOP);
        }
        if (cartTimer != null) {
            cartTimer.setTextColor(toolbarColor);
        }
        for (int i = 0, n = menu.size(); i < n; i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            if (drawable != null)
                drawable.setColorFilter(toolbarColor, PorterDuff.Mode.SRC_ATOP);
        }
        onMenuTinted();
    }

    public void handleCartClick() {
        // Shows the wait dialog with a delay, then asks the delegate to open the cart;
        // BaseActivity hides the dialog in onDestroy.
        WaitDialog.showDelayed(this);
        cartDelegate.openCart(this);
    }

    private void onCartActionClicked(View view) {
        handleCartClick();
    }

    /**
     * Hook called once the menu has been tinted
     */
    @SuppressWarnings("EmptyMethod")
    public void onMenuTinted() {
    }

    public static void sendCartUpdateBroadcast(Context context) {
        if (context == null) return;
        // Sent only inside the app through LocalBroadcastManager, so receivers must register for
        // this exact action string; a null context is ignored.
        Intent intent = new Intent("INTENT_ACTION_UPDATE_CART");
        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Bound to this instance when it is built, attached to the cart action view each time the menu
     * is created, and nulled in onDestroy.
     */
    public View.OnClickListener cartClickListener = this::onCartActionClicked;

    /**
     * Applies a new color to the toolbar actions
     *
     * @param color the new color
     */
    public void onHeaderColorChanged(int color) {
        toolbarColor = color;
        progressDrawable.setColor(color);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            // The back indicator is set again after the color change, and invalidating the menu
            // makes onPrepareOptionsMenu retint with the new color.
            actionBar.setHomeAsUpIndicator(androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_back_circle));
        }
        supportInvalidateOptionsMenu();
    }

    public void restoreNavigationIcon() {
        if (toolbar != null) {
            // Restores only when a backup exists; a toolbar that had no original icon keeps the
            // close icon.
            if (navigationIconReplaced && navigationIconBackup != null) {
                toolbar.setNavigationIcon(navigationIconBackup);
                navigationIconReplaced = false;
            }
        }
    }

    public void showCloseNavigationIcon() {
        if (toolbar != null) {
            // The original icon is backed up only on the first replacement, so repeated calls
            // never overwrite it with the close icon.
            if (!navigationIconReplaced) {
                navigationIconBackup = toolbar.getNavigationIcon();
            }
            toolbar.setNavigationIcon(R.drawable.ic_clear_material);
            navigationIconReplaced = true;
        }
    }

}
