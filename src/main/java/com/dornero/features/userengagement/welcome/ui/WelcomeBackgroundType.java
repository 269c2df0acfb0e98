package com.dornero.features.userengagement.welcome.ui;

/**
 * What the welcome screen shows behind its pages, chosen by the theme attribute
 * vpWelcomeBackgroundType; its ordinal is the attribute's value.
 */
public enum WelcomeBackgroundType {
    Image,
    Video
}
