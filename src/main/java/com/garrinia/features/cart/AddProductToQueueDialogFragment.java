/*
 * Dialog that lets a logged-in member request a stock alert for a product. The product data
 * arrives as a parcelable argument. The member must tick an opt-in checkbox before the subscribe
 * button sends anything; a click then sends an add request with the member's email off the main
 * thread. The outcome is routed by result code: both registration codes open the confirmation
 * dialog and close this one, and any other code shows an error alert. Each resume logs a tracking
 * event, and pending requests are cleared when the fragment is destroyed.
 */
package com.garrinia.features.cart;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dornero.legacycart.abstraction.CartOperationResult;
import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.MemberStore;
import com.garrinia.datasource.ProductIdTracker;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.features.launcher.LauncherErrorHandler;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.FragmentNavigationUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.model.OperationTrackingData;
import com.garrinia.vpcore.tracking.model.ProductFamilyTrackingData;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import kotlin.Unit;
import timber.log.Timber;

public class AddProductToQueueDialogFragment extends BaseDialogFragment {

  private static final String ARG_DATA = "ARG_DATA";
  public static final String TAG = AddProductToQueueDialogFragment.class.getSimpleName();
  /**
   * Holds the add-to-queue request. It is cleared in onDestroy so a late result is not delivered
   * to a destroyed fragment.
   */
  public final CompositeDisposable disposables = new CompositeDisposable();

  @Inject
  public CartRepository2 queueService;
  @Inject
  public CartDataSource stockAlertDataSource;
  @Inject
  public LauncherErrorHandler errorHandler;

  public CheckBox optInCheckBox;
  public AddProductToQueueData productData;
  /**
   * Mirrors the checkbox state. It starts false, so clicking subscribe only shows the error until
   * the member ticks the box.
   */
  public boolean optInChecked;
  /**
   * True while the red opt-in error is appended to the checkbox text, so repeated clicks do not
   * append it again.
   */
  public boolean errorShown;

  /**
   * Returns Unit so it can serve as the Kotlin-typed error listener passed to the error handler.
   */
  public static Unit logError(Throwable throwable) {
    Timber.e(throwable);
    return Unit.INSTANCE;
  }

  private void onAddResult(@NonNull CartOperationResult.OtherNonSuccessResult result)
      throws Exception {
    handleAddResultCode(result.getResultCode());
  }

  private void onOptInChanged(CompoundButton compoundButton, boolean checked) {
    optInChecked = checked;
  }

  /**
   * Example: an unticked click appends the error and sets errorShown, and a second unticked click
   * does nothing. Once the box is ticked, the checkbox text is reset, which removes the appended
   * error, and the request is sent.
   */
  private void onSubscribeClicked(View view) {
    if (optInChecked) {
      optInCheckBox.setText(getLocalizedString(R.string.mobile_sales_catalog_queue_stock_optin_push));
      errorShown = false;
      addIfLoggedIn();
    } else if (!errorShown) {
      TextSpanUtils.appendColoredText(
          optInCheckBox, " \n" + getLocalizedString(R.string.mobile_sales_catalog_queue_stock_optin_error),
          ContextCompat.getColor(requireContext(), R.color.red));
      errorShown = true;
    }
  }

  public static AddProductToQueueDialogFragment newInstance(AddProductToQueueData data) {
    AddProductToQueueDialogFragment fragment = new AddProductToQueueDialogFragment();

    Bundle args = new Bundle();
    args.putParcelable(ARG_DATA, data);
    fragment.setArguments(args);

    return fragment;
  }

  @Override
  public String getDismissTag() {
    return TAG;
  }

  @Override
  public Dialog createDialog(Context context) {
    final Dialog dialog = super.createDialog(context);
    // Resizes the window when the soft keyboard opens instead of letting it cover the dialog.
    dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    return dialog;
  }

  /**
   * Fires the start event on every resume, not just the first, so returning to the dialog logs it
   * again.
   */
  @Override
  public void onResumeHook() {
    MixPanelManager mixPanelManager = MixPanelManager.getInstance(getContext());
    ProductFamilyTrackingData productFamilyTrackingData = new ProductFamilyTrackingData(
        productData.getProductLabel(),
        productData.getProductFamilyId(),
        productData.getProductFamilyPrice(),
        productData.getProductFamilyHasStock());
    OperationTrackingData operationTrackingData = new OperationTrackingData(
        productData.getOperationCategory(),
        productData.getOperationCode(),
        productData.getOperationOpeningTimeOfDay(),
        productData.getOperationSaleSector(),
        productData.getOperationSaleSubSector(),
        MixpanelTrackingMapper.getCategoryFromCode(productData.getOperationCode()));

    MixpanelEvent2.EventBuilder.forEvent("Start Create Stock Alert")
        .property2(mixPanelManager.getOrCreateProperty("Access", null))
        .productDetails(productFamilyTrackingData)
        .sale(operationTrackingData)
        .property2(mixPanelManager.getOrCreateProperty("Universe", null))
        .property2(mixPanelManager.getOrCreateProperty("Under Universe", null))
        .track(getContext());
  }

  /**
   * The request runs on the IO scheduler and reports back on the main thread, where the result
   * callbacks touch dialogs and fragments.
   */
  public final void subscribeToQueue(@NonNull String email) {
    Disposable subscription = queueService.addProductToCart(
        productData.getProductId(),
        productData.getProductFamilyId(),
        productData.getQuantity(),
        0,
        true, email)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onAddSuccess, this::onAddError);

    disposables.add(subscription);
  }

  public final void onAddError(@Nullable Throwable throwable) {
    WaitDialog.hide();
    // Errors go to the shared handler together with a listener that logs them through Timber.
    errorHandler.withErrorListener(throwable1 -> logError(throwable1)).handleError(requireContext(), throwable);
  }

  /**
   * Only the other-non-success callback is set on the handler, and both registration codes arrive
   * through it.
   */
  public final void onAddSuccess(@NonNull CartOperationResult result) {
    WaitDialog.hide();
    new AddProductResultHandler()
        .setOnOtherNonSuccessResult(otherNonSuccessResult -> onAddResult(otherNonSuccessResult))
        .dispatchResult(result);
  }

  /**
   * Both known codes record the product id in the shared tracker, show the confirmation unless one
   * is already shown, and dismiss this dialog. The only difference between them is the
   * isRegistered flag passed on.
   */
  public final void handleAddResultCode(int addResultCode) {
    switch (addResultCode) {
      // already registered for this alert
      case 13: {
        AddedToQueueDialogFragment fragment = AddedToQueueDialogFragment.newInstance(productData, true);
        ProductIdTracker.getInstance().add(productData.getProductId());
        FragmentNavigationUtils.showDialogIfAbsent(getParentFragmentManager(), fragment);
        dismiss();
        break;
      }
      // newly registered
      case 11: {
        AddedToQueueDialogFragment fragment = AddedToQueueDialogFragment.newInstance(productData, false);
        ProductIdTracker.getInstance().add(productData.getProductId());
        FragmentNavigationUtils.showDialogIfAbsent(getParentFragmentManager(), fragment);
        dismiss();
        break;
      }
      // Any other code leaves this dialog open and shows a generic failure alert on top of it.
      default:
        AlertDialogs.createDefaultDialog(
            requireContext(),
            ResourceStrings.getStringById(R.string.mobile_sales_product_title_added_to_queu_error, getContext()),
            ResourceStrings.getStringById(R.string.mobile_sales_product_text_add_to_queue_failure, getContext())).show();
        break;
    }
  }

  /**
   * With no stored email, nothing is sent and no message is shown.
   */
  public final void addIfLoggedIn() {
    final String email = MemberStore.getMemberEmail();
    if (email != null) {
      subscribeToQueue(email);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    // Injection runs before super.onCreate, so the injected fields are already set for anything
    // the base class does during creation.
    CartFeatureComponent.createBuilder()
        .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
        .build()
        .injectAddProductToQueueDialogFragment(this);
    super.onCreate(savedInstanceState);

    // requireArguments throws if the fragment has no arguments bundle, which newInstance always
    // supplies.
    this.productData = requireArguments().getParcelable(ARG_DATA);
  }

  @Override
  @Nullable
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_add_to_queue, container, false);
    optInCheckBox = v.findViewById(R.id.addtoqueue_checkbox);
    // These listeners keep optInChecked and the subscribe action tied to the layout's checkbox and
    // button.
    optInCheckBox.setOnCheckedChangeListener(this::onOptInChanged);
    Button mSubscribeButton = v.findViewById(R.id.addtoqueue_subscribe_btn);
    mSubscribeButton.setOnClickListener(this::onSubscribeClicked);
    return v;
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Cancels any request still pending when the fragment is destroyed.
    disposables.clear();
  }
}
