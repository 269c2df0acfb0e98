package com.garrinia.model

import com.garrinia.datasource.AppDatabase
import android.os.Parcelable
import com.raizlabs.android.dbflow.annotation.PrimaryKey
import com.raizlabs.android.dbflow.annotation.Table
import com.raizlabs.android.dbflow.structure.BaseModel
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * Startup popin, stored in the database.
 * @param title Title of the popin
 * @param imageUrl Url of the popin image
 * @param pageName Page in which the popin appeared
 * @param displayDuration Duration of the popin on screen
 * @param redirectLink MobileLink behind the popin
 */
@Parcelize
@Table(database = AppDatabase::class)
open class StartupPopinInfoTable(
        open var title: String? = null,
        open var imageUrl: String? = null,
        open var pageName: String? = null,
        open var displayDuration: Long? = null,
        open var redirectLink: String? = null
) : BaseModel(), Parcelable {

    // Local database id, not part of the parcel
    @IgnoredOnParcel
    @PrimaryKey
    open var popinId: Int = -1

    /**
     * Check if the popin is ready to be used
     * @return whether the popin is valid or not
     */
    fun isValidPopin() : Boolean {
        // Copied to a local so the smart cast to non-null holds, since the open var could change
        // between checks.
        val displayDuration = displayDuration
        // Valid only with a positive duration and a non-empty image URL; a null or zero duration
        // fails.
        return displayDuration != null && displayDuration > 0 && !imageUrl.isNullOrEmpty()
    }
}
