/*
 * Confirmation dialog shown after a stock alert request succeeds. It receives the product data,
 * and whether the member was already registered, as arguments. It fills a summary of brand, label,
 * current price, struck-through retail price, quantity and image, and swaps in different title and
 * subtitle text for an existing registration. Each resume logs a completion event. The continue
 * button closes the dialog and posts an empty event on the shared RxBus.
 */
package com.garrinia.features.cart;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrinia.R;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.features.base.BaseDialogFragment;
import com.garrinia.features.product.RxBus;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.vpcore.tracking.model.OperationTrackingData;
import com.garrinia.vpcore.tracking.model.ProductFamilyTrackingData;

public class AddedToQueueDialogFragment extends BaseDialogFragment {

  private static final String ARG_DATA = "ARG_DATA";
  private static final String ARG_IS_REGISTERED = "ARG_IS_REGISTERED";

  public static final String TAG = AddedToQueueDialogFragment.class.getSimpleName();
  public static final String CLASS_NAME = AddedToQueueDialogFragment.class.getName();

  public AddProductToQueueData productData;
  /**
   * False unless the argument says otherwise; true selects the already-subscribed title and
   * subtitle.
   */
  public boolean isRegistered = false;

  /**
   * Dismisses first, then posts the empty event, so bus subscribers receive it after the dismiss
   * has been requested.
   */
  private void onContinueClicked(View view) {
    dismiss();
    RxBus.getInstance().postEmpty();
  }

  /**
   * Both values go into the arguments bundle, so they survive the fragment being recreated by the
   * system.
   */
  public static AddedToQueueDialogFragment newInstance(AddProductToQueueData data, boolean isRegistered) {
    AddedToQueueDialogFragment fragment = new AddedToQueueDialogFragment();
    Bundle args = new Bundle();
    args.putParcelable(ARG_DATA, data);
    args.putBoolean(ARG_IS_REGISTERED, isRegistered);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public String getDismissTag() {
    return TAG;
  }

  /**
   * Logged on every resume, with the contact type fixed to Notification and the same product and
   * sale details the start event uses.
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
    MixpanelEvent2.EventBuilder.forEvent("Complete Create Stock Alert")
        .putProperty("Contact type", "Notification")
        .property2(mixPanelManager.getOrCreateProperty("Access", null))
        .productDetails(productFamilyTrackingData)
        .sale(operationTrackingData)
        .property2(mixPanelManager.getOrCreateProperty("Universe", null))
        .property2(mixPanelManager.getOrCreateProperty("Under Universe", null))
        .track(getContext());
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Reads what newInstance stored; a missing boolean key reads as false.
    productData = getArguments().getParcelable(ARG_DATA);
    isRegistered = getArguments().getBoolean(ARG_IS_REGISTERED);
  }

  @Override
  @Nullable
  public View onCreateView(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    View v = inflater.inflate(R.layout.fragment_added_to_queue, container, false);
    final ImageView productImage = v.findViewById(R.id.queue_product_img);
    final TextView priceLabel = v.findViewById(R.id.queue_price);
    final TextView oldPriceLabel = v.findViewById(R.id.queue_retail_price);
    final TextView brandLabel = v.findViewById(R.id.queue_brand);
    final TextView footerLabel = v.findViewById(R.id.queue_description);
    final TextView useQueueInformationLabel = v.findViewById(R.id.queue_added_explanation);
    final TextView quantityLabel = v.findViewById(R.id.queue_quantity);
    final TextView titleLabel = v.findViewById(R.id.queue_title);
    final TextView subTitleLabel = v.findViewById(R.id.queue_subtitle);
    Button continueButton = v.findViewById(R.id.queue_continue_btn);
    continueButton.setOnClickListener(this::onContinueClicked);
    // Without this branch, the title and subtitle keep whatever text the layout defines.
    if (isRegistered) {
      titleLabel.setText(
          ResourceStrings.getStringById(R.string.mobile_sales_product_title_added_to_queue_already_subscribe,
              getContext()));
      subTitleLabel.setText(
          ResourceStrings.getStringById(R.string.mobile_sales_product_text_add_to_queue_already_subscribe, getContext()));
    }

    brandLabel.setText(productData.getOperationFullName());
    footerLabel.setText(productData.getProductLabel());
    priceLabel.setText(PriceFormatUtils.formatPriceSmart(productData.getProductFamilyPrice(), getContext()));
    // OR-ing keeps the existing paint flags and adds strike-through, marking the retail price as
    // the old price.
    oldPriceLabel.setPaintFlags(oldPriceLabel.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    oldPriceLabel.setText(PriceFormatUtils.formatPriceSmart(productData.getProductFamilyRetailPrice(), getContext()));
    quantityLabel.setText(String.valueOf(productData.getQuantity()));
    // Takes the text the layout already set, turns escaped newline sequences into br tags, and
    // parses the result as HTML so the explanation shows its line breaks.
    useQueueInformationLabel.setText(
        AndroidUtils.fromHtml(StringUtils.escapedNewlinesToBr(useQueueInformationLabel.getText().toString())));

    // Loads the family picture from its URL into the product image view.
    MediaImagesKt.loadImageDefault(productImage, productData.getProductFamilyPictureUrl());

    return v;
  }
}
