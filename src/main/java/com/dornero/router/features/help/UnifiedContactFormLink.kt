/*
 * Targets the unified contact form screen with an optional UnifiedContactFormParameter. Because
 * the parameter may be absent, the Parcel format prefixes it with an int flag, and the reading
 * constructor checks that flag before delegating to the parameter's CREATOR.
 */
package com.dornero.router.features.help

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

/**
 * JvmOverloads also emits a no-argument constructor for Java callers, which gives a link with no
 * parameter.
 */
class UnifiedContactFormLink @JvmOverloads constructor(
    override val parameter: UnifiedContactFormParameter? = null,
) : ActivityLink<HelpActivityName> {

    override val activityName = HelpActivityName.UnifiedContactFormActivity

    // A leading 0 marks an absent parameter, 1 a present one.
    constructor(parcel: Parcel) : this(
        parameter = if (parcel.readInt() == 0) null else UnifiedContactFormParameter.CREATOR.createFromParcel(parcel)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (parameter == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parameter.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<UnifiedContactFormLink> {
        override fun createFromParcel(parcel: Parcel) = UnifiedContactFormLink(parcel)

        override fun newArray(size: Int): Array<UnifiedContactFormLink?> = arrayOfNulls(size)
    }
}
