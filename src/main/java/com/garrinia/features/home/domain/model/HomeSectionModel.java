package com.garrinia.features.home.domain.model;

import com.garrinia.features.premium.member.model.MemberColors;

import java.util.List;

/**
 * Section of a home whose items are sale banners; adds display data on top of the base module.
 */
public abstract class HomeSectionModel extends HomeModule2 {

    public abstract String getTitle();

    public abstract String getSubtitle();

    @Override
    public abstract long getId();

    public abstract String getImageUrl();

    @Override
    public abstract List<SaleBannerBase> getItems();

    public abstract boolean isPremium();

    public abstract MemberColors getMemberInfo();

    public abstract boolean isSoon();
}
