/*
 * Holds one category row of a home: phone and tablet image values, a name, and a foreign key to
 * the owning home's id.
 */
package com.garrinia.model.home

import com.raizlabs.android.dbflow.annotation.Column
import com.raizlabs.android.dbflow.annotation.ForeignKey
import com.raizlabs.android.dbflow.annotation.PrimaryKey

class CategoryTable(
        @PrimaryKey(autoincrement = true) var id:Int = -1,
        @ForeignKey var homeId: Long = -1,
        @Column var tabletImage: String = "",
        @Column var phoneImage: String ="",
        @Column var name: String = "")
