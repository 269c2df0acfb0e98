/*
 * Final holder for a single private key string constant and nothing else.
 */
package com.garrinia.ws.service;

public final class EasyFormServiceAuthInterceptorKt {

    private static final String EASY_FORM_SECRET_KEY = "YOUR_EASY_FORM_SECRET_KEY";
}
