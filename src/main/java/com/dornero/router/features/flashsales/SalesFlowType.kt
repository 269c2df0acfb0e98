/*
 * Models the flow variants as a sealed Parcelable hierarchy in which each subclass has its own
 * CREATOR. Callers write a variant with writeParcelable, which stores the concrete class name, so
 * the matching subclass creator is found without a type tag here. Data subclasses write their
 * single value. The singletons write a placeholder int, which their creators consume and discard
 * before returning the existing instance.
 */
package com.dornero.router.features.flashsales

import android.os.Parcel
import android.os.Parcelable

sealed class SalesFlowType : Parcelable {
    data class ProductFlow(val productId: String) : SalesFlowType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(productId)
        }

        class ProductCreator : Parcelable.Creator<ProductFlow> {
            /**
             * readString yields null if null was stored, and the !! turns that into an exception,
             * so a rebuilt ProductFlow never holds a null productId.
             */
            override fun createFromParcel(source: Parcel) = ProductFlow(source.readString()!!)

            override fun newArray(size: Int): Array<ProductFlow?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ProductFlow> = ProductCreator()
        }
    }

    data class CatalogFlow(val catalogId: String) : SalesFlowType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(catalogId)
        }

        class CatalogCreator : Parcelable.Creator<CatalogFlow> {
            override fun createFromParcel(source: Parcel) = CatalogFlow(source.readString()!!)

            override fun newArray(size: Int): Array<CatalogFlow?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CatalogFlow> = CatalogCreator()
        }
    }

    data class SpecialEventFlow(val filters: List<String>) : SalesFlowType() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeStringList(filters)
        }

        class SpecialEventCreator : Parcelable.Creator<SpecialEventFlow> {
            /**
             * createStringArrayList rebuilds the entries in their written order; for example,
             * ["a","b"] reads back as ["a","b"].
             */
            override fun createFromParcel(source: Parcel) = SpecialEventFlow(source.createStringArrayList()!!)

            override fun newArray(size: Int): Array<SpecialEventFlow?> = arrayOfNulls(size)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SpecialEventFlow> = SpecialEventCreator()
        }
    }

    object DefaultFlow : SalesFlowType() {
        @JvmField
        val CREATOR: Parcelable.Creator<DefaultFlow> = DefaultFlowCreator()

        override fun describeContents(): Int = 0

        // Singletons carry no state; a single marker value is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class DefaultFlowCreator : Parcelable.Creator<DefaultFlow> {
            override fun createFromParcel(source: Parcel): DefaultFlow {
                // The marker is read only to move the parcel position past what writeToParcel
                // wrote, and its value is ignored. Returning the shared object keeps identity
                // checks against DefaultFlow true.
                source.readInt()
                return DefaultFlow
            }

            override fun newArray(size: Int): Array<DefaultFlow?> = arrayOfNulls(size)
        }
    }

    object EmptyFlow : SalesFlowType() {
        @JvmField
        val CREATOR: Parcelable.Creator<EmptyFlow> = EmptyFlowCreator()

        override fun describeContents(): Int = 0

        // Singletons carry no state; a single marker value is written
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class EmptyFlowCreator : Parcelable.Creator<EmptyFlow> {
            override fun createFromParcel(source: Parcel): EmptyFlow {
                // Consumes the one marker int so any following data stays aligned, then returns
                // the singleton.
                source.readInt()
                return EmptyFlow
            }

            override fun newArray(size: Int): Array<EmptyFlow?> = arrayOfNulls(size)
        }
    }
}
