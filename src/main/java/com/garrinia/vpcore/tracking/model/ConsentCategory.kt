package com.garrinia.vpcore.tracking.model

/**
 * One consent switch per tracking provider, each granted or denied with the OneTrust group of its
 * [trackingCategory].
 */
enum class ConsentCategory(val trackingCategory: TrackingCategory) {
    Crashlytics(TrackingCategory.Functional),
    Firebase(TrackingCategory.Analytics),
    Facebook(TrackingCategory.SocialMedia),
    Accengage(TrackingCategory.Functional),
    Mixpanel(TrackingCategory.Analytics),
    Adjust(TrackingCategory.Advertising),
    Adotmob(TrackingCategory.Advertising),
    Airship(TrackingCategory.Functional)
}
