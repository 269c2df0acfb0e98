package com.garrinia.marketplace.assurance;

/**
 * Immutable value holding the icon and three text resource ids for one assurance block.
 */
public final class AssuranceResources {

    public final int iconId;
    public final int titleKey;
    public final int subtitleKey;
    public final int contentKey;

    public AssuranceResources(int iconId, int titleKey, int subtitleKey, int contentKey) {
        this.iconId = iconId;
        this.titleKey = titleKey;
        this.subtitleKey = subtitleKey;
        this.contentKey = contentKey;
    }

    public final int getContentKey() {
        return contentKey;
    }

    public final int getIconId() {
        return iconId;
    }

    public final int getSubtitleKey() {
        return subtitleKey;
    }

    public final int getTitleKey() {
        return titleKey;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Since the class is final, instanceof matches only this exact type, which keeps equals
        // symmetric.
        if (!(o instanceof AssuranceResources)) {
            return false;
        }
        AssuranceResources other = (AssuranceResources) o;
        if (iconId != other.iconId) {
            return false;
        }
        if (titleKey != other.titleKey) {
            return false;
        }
        if (subtitleKey != other.subtitleKey) {
            return false;
        }
        return contentKey == other.contentKey;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the same four fields that equals compares, so
        // equal instances hash alike; int overflow simply wraps.
        return ((iconId * 31 + titleKey) * 31 + subtitleKey) * 31 + contentKey;
    }

    @Override
    public String toString() {
        return "AssuranceResources(iconId=" + iconId + ", titleKey=" + titleKey + ", subtitleKey=" + subtitleKey + ", contentKey=" + contentKey + ")";
    }
}
