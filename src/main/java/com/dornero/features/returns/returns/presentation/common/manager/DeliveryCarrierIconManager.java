package com.dornero.features.returns.returns.presentation.common.manager;

import com.dornero.features.returns.returns.domain.model.DeliveryCarrier;

/**
 * Returns the icon resource of a {@link DeliveryCarrier}.
 */

public interface DeliveryCarrierIconManager {

  /**
   * Returns an int resource id for the carrier.
   */
  int getCarrierIconResource(DeliveryCarrier carrier);

}
