/*
 * View side of the one-click payment contract. The presenter calls these methods to report errors,
 * show or hide loading, fill cards, total and delivery date, hide options, and bind the validate
 * button.
 */
package com.garrinia.features.cart;

import android.content.Context;

import com.garrinia.ws.model.CartOperationDetails;
import com.garrinia.ws.model.OcpCards;

import java.util.List;

interface OcpContract$View {
  void showError(String message);

  void onOcpValidated();

  void showOcpDialog();

  void setupCards(List<OcpCards> cards);

  void hideOneClickOptions();

  void hideLoading();

  void setupTotal(float totalAmount, CartOperationDetails details);

  Context getViewContext();

  void hideMoreOptions();

  void setupDeliveryDate(String deliveryDate);

  void setupValidateButton(String orderCommandId);
}
