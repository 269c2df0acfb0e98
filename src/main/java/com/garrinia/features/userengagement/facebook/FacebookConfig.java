/*
 * Holds the fixed Facebook login permission names and profile field names as static constants,
 * with static getters that return those same shared objects.
 */
package com.garrinia.features.userengagement.facebook;

import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

public final class FacebookConfig {
    @NotNull
    public static final List<String> permissions = CollectionsKt.listOf(new String[]{
            "email",
            "user_birthday",
            "user_gender",
            "public_profile"
    });

    /**
     * The getter returns this array itself, so a caller that writes into it changes what every
     * later caller reads.
     */
    @NotNull
    public static final String[] profileFields = new String[]{
            "id",
            "first_name",
            "last_name",
            "email",
            "gender",
            "birthday"
    };

    public static final List getPermissions() {
        return permissions;
    }

    public static final String[] getProfileFields() {
        return profileFields;
    }
}
