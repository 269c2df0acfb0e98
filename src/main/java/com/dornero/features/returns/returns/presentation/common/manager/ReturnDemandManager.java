/*
 * Declares what a return-demand holder offers: two LiveData streams, one of
 * ReturnDemandPresentation and one of OrderPresentation, plus methods to set the order, label
 * attribution settings and comment, select an item or position, update a product, and confirm or
 * clear the demand.
 */
package com.dornero.features.returns.returns.presentation.common.manager;

import androidx.lifecycle.LiveData;

import com.dornero.features.returns.returns.presentation.common.model.LabelAttributionSettingsPresentation;
import com.dornero.features.returns.returns.presentation.common.model.OrderPresentation;
import com.dornero.features.returns.returns.presentation.common.model.ReturnDemandPresentation;
import com.dornero.features.returns.returns.presentation.common.model.ReturnProductDetailPresentation;

public interface ReturnDemandManager {

  LiveData<ReturnDemandPresentation> getDemandResult();

  /**
   * Emits OrderPresentation, the same type setOrder accepts.
   */
  LiveData<OrderPresentation> getDemandState();

  void setOrder(OrderPresentation order);

  void selectReturnItem(long returnItemId);

  void setLabelAttributionSettings(LabelAttributionSettingsPresentation labelAttributionSettings);

  void updateProduct(long itemId, ReturnProductDetailPresentation product);

  void selectPosition(int pos);

  void setComment(String comment);

  void confirmDemand();

  void clearDemand();

}
