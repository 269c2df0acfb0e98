/*
 * Wraps a DialogActivityParameter as an activity link to the dialog activity name, and only the
 * parameter is parcelled because the name is fixed.
 */
package com.garrinia.dialogs.route

import android.os.Parcel
import android.os.Parcelable
import com.dornero.vpcore.route.link.activity.ActivityLink

/**
 * Final class defining a dialog activity link that can transport a title and a text
 */
public class DialogLink(
    override val parameter: DialogActivityParameter
) : ActivityLink<DialogsActivityName> {
    override val activityName: DialogsActivityName = DialogsActivityName.INSTANCE

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The parcel holds only the parameter's two strings. The CREATOR rebuilds the link from
        // them, and activityName comes back from its initializer.
        parameter.writeToParcel(dest, flags)
    }

    public companion object {

        /**
         * A CREATOR implementation
         *
         * @see Creator
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<DialogLink> = object : Parcelable.Creator<DialogLink> {
            override fun createFromParcel(source: Parcel): DialogLink =
                DialogLink(DialogActivityParameter.CREATOR.createFromParcel(source))

            override fun newArray(size: Int): Array<DialogLink?> =
                arrayOfNulls(size)
        }
    }
}
