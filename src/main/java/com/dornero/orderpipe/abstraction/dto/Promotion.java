package com.dornero.orderpipe.abstraction.dto;

import java.util.Date;

public interface Promotion {
    /**
     * A promotion with its code, status, expiry and incentive.
     */
    String getPromoCode();

    String getName();

    String getId();

    PromotionStatusType getStatus();

    Date getExpirationDate();

    Incentive getIncentive();
}
