package com.garrinia.features.home.domain.model;

/**
 * This enum describes the different kinds of sections
 */
public enum SectionType {
    /**
     * Kinds of section: ordinary, soon and premium.
     */
    ORDINARY, SOON, PREMIUM
}
