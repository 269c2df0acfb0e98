/*
 * Turns a ModuleColors fragment into a MemberColors pair, one MemberColor built from the mobile
 * branch and one from the tablet branch. Each branch is reached through a null-checked chain, and
 * a break anywhere gives an empty text and a null background instead of an exception.
 */
package com.garrinia.features.premium.member.remote.mapper;

import com.garrinia.features.premium.member.model.MemberColor;
import com.garrinia.features.premium.member.model.MemberColors;
import com.garrinia.navigation.fragment.Color;
import com.garrinia.navigation.fragment.ModuleColors;

public final class PremiumMemberFragmentMapper {

    public static final PremiumMemberFragmentMapper INSTANCE = new PremiumMemberFragmentMapper();

    public MemberColors mapFragment(ModuleColors fragment) {
        // With fragment present but getMobile() null, mobileColors is null and the mobile entry
        // becomes MemberColor("", null).
        Color mobileColors = fragment != null && fragment.getMobile() != null && fragment.getMobile().getFragments() != null ? fragment.getMobile().getFragments().getColor() : null;
        Color tabletColors = fragment != null && fragment.getTablet() != null && fragment.getTablet().getFragments() != null ? fragment.getTablet().getFragments().getColor() : null;
        return new MemberColors(
                new MemberColor(
                        mobileColors == null || mobileColors.getText() == null ? "" : mobileColors.getText(),
                        mobileColors == null ? null : mobileColors.getBackground()
                ),
                new MemberColor(
                        tabletColors == null || tabletColors.getText() == null ? "" : tabletColors.getText(),
                        tabletColors == null ? null : tabletColors.getBackground()
                )
        );
    }
}
