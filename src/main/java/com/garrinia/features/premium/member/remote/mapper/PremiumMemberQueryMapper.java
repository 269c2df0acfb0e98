/*
 * Maps a PremiumMemberInfoQuery.MemberInformation node into PremiumMemberInformation and hands the
 * colour part to the shared PremiumMemberFragmentMapper.
 */
package com.garrinia.features.premium.member.remote.mapper;

import com.garrinia.features.premium.member.model.MemberColors;
import com.garrinia.features.premium.member.model.PremiumMemberInformation;
import com.garrinia.navigation.query.PremiumMemberInfoQuery;

public final class PremiumMemberQueryMapper {

    public PremiumMemberInformation mapToMemberInfo(PremiumMemberInfoQuery.MemberInformation memberInformationNode) {
        // A null at any step of the colors chain passes null on, which still yields MemberColors
        // with empty texts and null backgrounds.
        MemberColors colors = PremiumMemberFragmentMapper.INSTANCE.mapFragment(memberInformationNode != null && memberInformationNode.getColors() != null && memberInformationNode.getColors().getFragments() != null ? memberInformationNode.getColors().getFragments().getModuleColors() : null);
        // A null node gives isPremium false and an empty message.
        return new PremiumMemberInformation(
                memberInformationNode != null && memberInformationNode.isPremium(),
                memberInformationNode == null || memberInformationNode.getPremiumMessage() == null ? "" : memberInformationNode.getPremiumMessage(),
                colors
        );
    }
}
