/*
 * Shows a marketplace home page for the sale id carried in the launching intent, and opens
 * catalogs from it. On creation it builds the binding view, attaches itself to the presenter,
 * reads the id, and then either restores the presenter's saved state or asks it to load the theme.
 * The presenter calls back through the view methods, each of which is handed on to the binding
 * view or starts the catalog activity. Presenter state is saved under one bundle key, and both the
 * presenter and the binding view are detached when the activity is destroyed.
 */
package com.garrinia.marketplace.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Parcelable;

import com.dornero.router.features.marketplace.MktHomeActivityParameter;
import com.dornero.vpcore.route.ParameterExtensionsKt;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.manager.abtesting.CatalogAbTestChecker;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.catalog.CatalogActivity;
import com.garrinia.marketplace.home.model.HomeListElement;
import com.garrinia.marketplace.injection.MarketplaceComponentProvider;
import com.garrinia.marketplace.model.mkpui.WsItem;
import com.garrinia.vpcore.forms.LorroviaFeedbackManager;

import java.lang.ref.WeakReference;
import java.util.List;

import javax.inject.Inject;

public class MktHomeActivity extends ToolbarBaseActivity implements MktHomeContract.View, MktHomeBindingView.MktHomeController {

    /**
     * Built from the class name, so the key is specific to this activity's bundle.
     */
    public static final String SAVED_STATE_KEY = MktHomeActivity.class.getName() + ":SAVED_STATE";

    @Inject public CatalogAbTestChecker abTestManager;
    @Inject public LorroviaFeedbackManager formsHelper;

    public MktHomeBindingView bindingView;

    /**
     * Stays -1 until readIntentArguments runs, so anything that needs the id must run after that
     * call.
     */
    public int homeId = -1;

    @Inject
    public MktHomePresenter presenter;

    /**
     * Intents built here always pass false as the parameter's second argument.
     */
    public static Intent createIntent(Context context, int themeId) {
        Intent intent = new Intent(context, MktHomeActivity.class);
        MktHomeActivityParameter param = new MktHomeActivityParameter(themeId, false);
        return ParameterExtensionsKt.putParameterIntoIntent(intent, param);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mkt_home);
        AndroidUtils.Companion.setStatusBarColor2(this, Color.TRANSPARENT);

        // The presenter is passed as the categories listener, so the presenter field must already
        // be injected at this point.
        bindingView = new MktHomeBindingView(this, presenter, findViewById(android.R.id.content));

        presenter.attachView(this);
        // Must come before loadTheme, which takes homeId.
        readIntentArguments();

        boolean isStateRestored = false;
        if (savedInstanceState != null) {
            Parcelable savedState = savedInstanceState.getParcelable(SAVED_STATE_KEY);
            // A false result, such as when no usable state was saved, falls through to a fresh
            // load below.
            isStateRestored = presenter.restoreState(savedState);
        }

        if (!isStateRestored) {
            presenter.loadTheme(homeId);
        }

        // Checked only on a first creation, so the cancel feedback is not sent again when the
        // activity is recreated from saved state. The parameter is read from the activity only
        // when the catalog flag is enabled.
        if(savedInstanceState == null && abTestManager.isCatalogFlagEnabled() && ((MktHomeActivityParameter) ParameterExtensionsKt.getParameterFromActivity(this)).getFromCancelledCart()){
            formsHelper.sendCartIncompatibilityCancel(this);
        }
    }

    @Override
    public String getTrackingScreenName() {
        return StringUtils.format("page_accueil_mkt_%d", homeId);
    }

    @Override
    public void onResumeExtra() {
        presenter.onHomeRendered();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching both sides keeps presenter results and image callbacks from reaching views of
        // a destroyed activity.
        presenter.detachView();
        bindingView.detach();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Parcelable state = presenter.saveState();
        outState.putParcelable(SAVED_STATE_KEY, state);
    }

    @Override
    public void injectMembers() {
        // The subcomponent gets a presenter factory that holds the activity through a weak
        // reference, so the factory does not keep a destroyed activity alive.
        MarketplaceComponentProvider.INSTANCE.requireComponent().homeSubComponent(new MktHomePresenterFactory2((new WeakReference<>(this)))).inject(this);
    }

    public final void readIntentArguments() {
        MktHomeActivityParameter parameter = (MktHomeActivityParameter) ParameterExtensionsKt.requireParameterFromIntent(getIntent());
        // The sale id from the launch parameter becomes the home id used for loading, tracking and
        // catalog intents.
        homeId = parameter.getSaleId();
    }

    @Override
    public void setTitle(String title) {
        bindingView.setToolbarTitle(title);
    }

    @Override
    public void showCategories(int columnCount, WsItem header, List<HomeListElement> categories) {
        bindingView.setupCategories(columnCount, header, categories);
    }

    @Override
    public void showHeaderImage(String headerImageUrl) {
        bindingView.loadHeaderImage(headerImageUrl);
    }

    @Override
    public void showToolbarIcon(String toolbarIconUrl) {
        bindingView.loadToolbarIcon(toolbarIconUrl);
    }

    @Override
    public void showHomeElements(List<HomeListElement> categories) {
        bindingView.updateCategories(categories);
    }

    @Override
    public void openCatalog(int columnCount) {
        startActivity(CatalogActivity.createIntentForColumns(this, homeId, false, columnCount));
    }

    @Override
    public void openFilteredCatalog(int columnCount, String paramName, int paramId) {
        startActivity(CatalogActivity.createIntentForFilter(this, homeId, false, columnCount, paramName, paramId));
    }

    /**
     * Passes true where the other catalog entry points pass false, then closes this screen;
     * overridePendingTransition(0, 0) turns off the transition animation.
     */
    @Override
    public void openCatalogAndFinish(int columnCount) {
        startActivity(CatalogActivity.createIntentForColumns(this, homeId, true, columnCount));
        finish();
        overridePendingTransition(0, 0);
    }
}
