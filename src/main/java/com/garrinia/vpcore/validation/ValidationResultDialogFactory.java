package com.garrinia.vpcore.validation;

/**
 * This interface has no members, so any class can implement it.
 */
public interface ValidationResultDialogFactory {
}
