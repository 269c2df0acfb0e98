package com.garrinia.payment.feature.abstraction.dto;

/**
 * Both regexes are matched against navigated URLs to detect a successful or failed payment.
 */
public interface PaymentData {
    String getUrl();

    String getOkRegex();

    String getKoRegex();

}
