package com.garrinia.features.home.presentation;

public final class SectionIdEvent extends HomeEvent {
    public final long sectionId;

    public SectionIdEvent(long sectionId) {
        this.sectionId = sectionId;
    }

    public final long getSectionId() {
        return sectionId;
    }
}
