/*
 * Turns a float value into a String through its single format method.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper;

public interface CurrencyFormatter {
    String format(float value);
}
