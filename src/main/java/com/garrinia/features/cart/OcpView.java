/*
 * Cart header view for one-click payment. The constructor injects the cart data source, inflates
 * the layout, creates an OcpPresenter on that data source, binds the widgets, and asks the
 * presenter to load state for the given order mode. The presenter then calls back through the view
 * contract. Card and address choices from two linked spinners are stored in a static selection
 * shared by every instance. The validate button sends those ids, with the order command id, to the
 * presenter. Errors and successful validation are forwarded to the listener supplied by the host.
 */
package com.garrinia.features.cart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.garrinia.R;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.AndroidUtils;
import com.garrinia.core.utils.DateUtils2;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.datasource.CartDataSource;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.dialogs.AlertDialogs;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.features.shared.spinner.TextSpinnerAdapter;
import com.garrinia.utils.PriceFormatUtils;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.utils.TextSpanUtils;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.OcpAddress;
import com.garrinia.ws.model.OcpCards;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.inject.Inject;

public class OcpView extends FrameLayout implements OcpContract$View {

  /**
   * Host callbacks; the view only forwards errors and success to them and does not handle either
   * itself.
   */
  public interface OcpListener {
    void onOcpValidated();

    void onOcpError(String message);
  }

  @Inject
  public CartDataSource dataSource;

  /**
   * Static, so the last chosen card and address persist across OcpView instances. A new view
   * starts from whatever the previous one stored.
   */
  public static final OcpSelection selection = new OcpSelection();
  public OcpPresenter presenter;

  public TextView moreOptionButton;
  public TextView paymentLabel;
  public TextView addressLabel;
  public TextView addressQuestionLabel;
  public Spinner cardsSpinner;
  public Spinner addressSpinner;
  public TextView totalLabel;
  public TextView amountLabel;
  public TextView deliveryDateLabel;
  public Button validateButton;

  public OcpCards selectedCard;
  public boolean cardSelected;
  public boolean addressSelected;
  public OcpListener listener;
  public int orderMode;

  public OcpView(Context context, int orderMode, @NonNull OcpListener listener) {
    this(context, null, orderMode, listener);
  }

  public OcpView(Context context, AttributeSet attrs, int orderMode, @NonNull OcpListener listener) {
    this(context, attrs, 0, orderMode, listener);
  }

  /**
   * Injection must come before bindViews, because bindViews builds the presenter with dataSource.
   * In the reverse order the presenter would receive a null data source.
   */
  public OcpView(Context context, AttributeSet attrs, int defStyle, int orderMode, @NonNull OcpListener listener) {
    super(context, attrs, defStyle);
    CartFeatureComponent.createBuilder()
        .withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent())
        .build()
        .injectOcpView(this);

    this.listener = listener;
    this.orderMode = orderMode;
    bindViews();
  }

  private void setupAddressQuestion(final Context context) {
    addressQuestionLabel.setOnClickListener(v -> showHelpDialog(context, v));
  }

  public static void showHelpDialog(Context context, View v) {
    AlertDialogs.createDefaultDialog(context,
        ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_help_oneclick, context),
        ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_helpbubble_oneclick, context)
    ).show();
  }

  /**
   * Reads ids from the shared static selection rather than from the spinners, so the values are
   * whatever the last selection callback stored.
   */
  private void onValidateClicked(String orderCommandId, View view) {
    int cardId = selection.getCardId();
    int addressId = selection.getAddressId();
    presenter.payOneClick(cardId, addressId, orderCommandId);
  }

  public final void bindViews() {
    // Inflates into this FrameLayout as parent, so the findViewById calls below find the header's
    // widgets.
    FrameLayout.inflate(getContext(), R.layout.view_cart_ocp_header, this);

    presenter = new OcpPresenter(dataSource);
    presenter.attachView(this);

    validateButton = findViewById(R.id.cart_ocp_validate);

    cardsSpinner = findViewById(R.id.cart_ocp_cards_spinner);
    addressSpinner = findViewById(R.id.cart_ocp_address_spinner);
    paymentLabel = findViewById(R.id.cart_ocp_payment_lbl);
    addressLabel = findViewById(R.id.cart_ocp_address_lbl);
    addressQuestionLabel = findViewById(R.id.cart_ocp_address_question_lbl);
    deliveryDateLabel = findViewById(R.id.cart_ocp_delivery_date_lbl);
    totalLabel = findViewById(R.id.cart_ocp_total_lbl);
    amountLabel = findViewById(R.id.cart_ocp_amount_lbl);
    moreOptionButton = findViewById(R.id.cart_ocp_more_option_btn);

    // Called last, so any callback the presenter makes right away finds the widgets already bound.
    presenter.updateState(orderMode);
  }

  /**
   * Takes effect only when the button exists in the inflated layout.
   */
  public void setOnMoreOptionClickListener(OnClickListener listener) {
    if (moreOptionButton != null) {
      moreOptionButton.setOnClickListener(listener);
    }
  }

  @Override
  public void showError(String message) {
    listener.onOcpError(message);
  }

  public void reloadOcp() {
    presenter.updateState(orderMode);
  }

  @Override
  public void onOcpValidated() {
    listener.onOcpValidated();
  }

  @Override
  public void showOcpDialog() {
    WaitDialog.showDelayed(getContext());
  }

  @Override
  public void setupCards(final List<OcpCards> cards) {
    // Each label joins the card's payment type name and masked number with a space. Labels keep
    // the order of cards, so a spinner position indexes straight into the list.
    List<String> cardsList = new ArrayList<>();
    for (OcpCards card : cards) {
      cardsList.add(card.wallet.cardPaymentTypeName + " " + card.wallet.maskedNumber);
    }

    TextSpinnerAdapter cardAdapter = new TextSpinnerAdapter<>(getContext(), cardsList);
    cardsSpinner.setAdapter(cardAdapter);

    cardsSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Stores the card id and rebuilds the address spinner from this card's addresses, so
        // switching cards replaces the address choices.
        selectedCard = cards.get(position);
        selection.setCardId(selectedCard.wallet.idOneClickCard);

        List<OcpAddress> addresses = Arrays.asList(selectedCard.listAddresses);
        List<String> addressList = new ArrayList<>();
        for (OcpAddress address : addresses) {
          addressList.add(address.getAddress());
        }

        TextSpinnerAdapter addressAdapter = new TextSpinnerAdapter<>(getContext(), addressList);
        addressSpinner.setAdapter(addressAdapter);
        // The first selection the spinner reports, when its adapter is set, only sets
        // cardSelected; later changes log the change event. Example: initial position 0 logs
        // nothing, and a later pick of position 1 logs one event.
        if (cardSelected) {
          MixpanelEvent2.EventBuilder.clickEvent("Change Card One Click Payment")
              .track(getContext());
        }
        cardSelected = true;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });

    addressSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
      @Override
      public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The address labels were built from listAddresses in order, so the position indexes the
        // same array. The first report per view only sets addressSelected; later reports log the
        // change event.
        int addressId = selectedCard.listAddresses[position].idOneClickAddress;
        selection.setAddressId(addressId);
        if (addressSelected) {
          MixpanelEvent2.EventBuilder.clickEvent("Change Adress One Click Payment")
              .track(getContext());
        }
        addressSelected = true;
      }

      @Override
      public void onNothingSelected(AdapterView<?> parent) {}
    });
  }

  @Override
  public void hideOneClickOptions() {
    // On small screens the card and address pickers and their labels are hidden. On large screens
    // they stay visible, and only the help dialog is wired to the question label.
    if (!ResourceUtils.isLargeScreen(getContext())) {
      cardsSpinner.setVisibility(GONE);
      addressSpinner.setVisibility(GONE);
      paymentLabel.setVisibility(GONE);
      addressLabel.setVisibility(GONE);
      addressQuestionLabel.setVisibility(GONE);

    } else {
      setupAddressQuestion(getContext());
    }
  }

  @Override
  public void hideLoading() {
    WaitDialog.hide();
  }

  @Override
  public void hideMoreOptions() {
    Context context = getContext();
    // Large screens keep the more-option button and the delivery date. Small screens hide them and
    // wire the help dialog.
    if (!ResourceUtils.isLargeScreen(context)) {
      moreOptionButton.setVisibility(GONE);
      deliveryDateLabel.setVisibility(GONE);
      setupAddressQuestion(context);
    }
  }

  @Override
  public void setupDeliveryDate(String date) {
    // The date is shortened to day and month and inserted into the localized sentence. It is then
    // located again with indexOf, so only that substring is coloured; indexOf finds its first
    // occurrence.
    String shortDate = DateUtils2.reformatDate(date, "dd/MM");
    String question = String.format(
        ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_formattedenddateoneclick, getContext()),
        shortDate);
    deliveryDateLabel.setText(question);
    int start = question.indexOf(shortDate);
    int end = start + shortDate.length();
    TextSpanUtils.setColorSpan(deliveryDateLabel, start, end, R.color.pink);
  }

  /**
   * Sets only the total text, without the delivery wording that setupTotal adds.
   */
  public void setTotalAmount(float totalAmount) {
    totalLabel.setText(PriceFormatUtils.formatCurrency(totalAmount, getContext()));
  }

  @Override
  public void setupTotal(float totalAmount, CartOperationDetails operation) {
    totalLabel.setText(PriceFormatUtils.formatCurrency((float) totalAmount, getContext()));
    // Delivery counts as included only when shipping is flagged as included, the relay cost is
    // missing or zero, and the package cost is zero. Example: included true, relay null and
    // package 0 select the included-delivery text; package 4.9 selects the price-and-expenses
    // text.
    boolean delivery = operation.shippingCostIncluded
        && (operation.shippingCostRelayPackage == null || operation.shippingCostRelayPackage == 0f)
        && operation.shippingCostPackage == 0f;
    if (delivery) {
      amountLabel.setText(
          AndroidUtils.fromHtml(ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_oneclicktotalamountincludeddelivery,
              getContext())));
    } else {
      amountLabel.setText(ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_titlepriceexpenses_oneclick,
          getContext()));
    }
  }

  @Override
  public void setupValidateButton(final String orderCommandId) {
    // The listener captures the command id, so a later call replaces it with a listener for the
    // new id.
    validateButton.setOnClickListener(v -> onValidateClicked(orderCommandId, v));
  }

  @Override
  public Context getViewContext() {
    return getContext();
  }

  /**
   * Holder for the chosen ids. cardId starts at 0 and addressId at 1 until a spinner callback
   * overwrites them.
   */
  public static class OcpSelection {

    public int cardId;
    public int addressId = 1;

    public int getAddressId() {
      return addressId;
    }

    public int getCardId() {
      return cardId;
    }

    public void setAddressId(int addressId) {
      this.addressId = addressId;
    }

    public void setCardId(int cardId) {
      this.cardId = cardId;
    }
  }

}
