package com.garrinia.ws.model.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Define the point relay type. Warning, types are Flags
 */
@Retention(RetentionPolicy.SOURCE)
public @interface PickupPointType {
    /**
     * Each value is a single bit, so several types combine with bitwise OR into one mask.
     */
    int RELAIS_COLIS = 1;
    int BUREAU_POSTE = 2;
    int CITYSSIMO = 4;
    int MON_COMMERCANT = 8;
    int CORREO_ES = 16;
    int KIALA_ES = 32;
    /**
     * Out of numeric order: 128 follows 32 here, while 64 is taken by the next constant.
     */
    int MONDIALRELAY = 128;
    int POSTE_IT = 64;
}
