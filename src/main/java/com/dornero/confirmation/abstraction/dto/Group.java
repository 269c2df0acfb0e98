package com.dornero.confirmation.abstraction.dto;

/**
 * Groups entity
 */
public interface Group {
}
