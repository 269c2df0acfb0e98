/*
 * Stores per-merchant delivery-mode choices in DBFlow tables and exposes them as RxJava types
 * behind DeliveryModesDataSource. Every override except getShippingOptions wraps a companion
 * helper in Completable.fromRunnable or Single.fromCallable, so the database is touched only on
 * subscription. Each *Async helper opens a transaction on databaseDefinition and hands its
 * DatabaseWrapper to the matching *InTransaction helper. Shipping option rows are found by
 * merchantId plus position, so the rows that updateFeeValue requires must first be created by
 * updatePosition. Selected rows then feed both getShippingOptions and getFee.
 */
package com.garrinia.marketplace.database

import com.raizlabs.android.dbflow.config.DatabaseDefinition
import com.raizlabs.android.dbflow.sql.language.Delete
import com.raizlabs.android.dbflow.sql.language.Select
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single

class DatabaseDeliveryModesDataSource(private val databaseDefinition: DatabaseDefinition) : DeliveryModesDataSource {

    companion object {
        /**
         * Clears every delivery-mode table through registerTables, then inserts one cache row per
         * index, so for merchantsCount 3 the cache table ends with positions 0, 1 and 2.
         */
        private fun createMerchantCachesInTransaction(
            dataSource: DatabaseDeliveryModesDataSource,
            merchantsCount: Int,
            transaction: DatabaseWrapper,
        ) {
            dataSource.registerTables()

            for (index in 0 until merchantsCount) {
                val cache = DeliveryModesMerchantCache(index)
                cache.save(transaction)
            }
        }

        private fun createMerchantCachesAsync(
            dataSource: DatabaseDeliveryModesDataSource,
            merchantsCount: Int,
        ) {
            dataSource.databaseDefinition.executeTransaction { transaction: DatabaseWrapper ->
                createMerchantCachesInTransaction(dataSource, merchantsCount, transaction)
            }
        }

        /**
         * Resets the option at (merchantId, merchantPosition) to its unselected defaults: fee 0,
         * shippingOptionId -1 and isSelected false are written back. When no row matches, nothing
         * changes.
         */
        private fun clearShippingOptionInTransaction(
            merchantId: Int,
            merchantPosition: Int,
            transaction: DatabaseWrapper,
        ) {
            val deliveryModeShippingOption = Select()
                .from(DeliveryModeShippingOption::class.java)
                .where(ShippingOptionTable.merchantId.eq(merchantId))
                .and(ShippingOptionTable.position.eq(merchantPosition))
                .querySingle(transaction)

            deliveryModeShippingOption?.let {
                // The address row is deleted before the reference is dropped; otherwise it would
                // stay in its table with no option pointing at it.
                it.shippingOptionAddress?.delete()
                it.shippingOptionAddress = null
                it.feeValue = 0f
                it.shippingOptionId = -1
                it.isSelected = false
                it.save()
            }
        }

        private fun clearShippingOptionAsync(
            dataSource: DatabaseDeliveryModesDataSource,
            merchantId: Int,
            merchantPosition: Int,
        ) {
            dataSource.databaseDefinition.executeTransaction { transaction: DatabaseWrapper ->
                clearShippingOptionInTransaction(
                    merchantId,
                    merchantPosition,
                    transaction,
                )
            }
        }

        /**
         * Sums feeValue over every selected row across all merchants, without a transaction
         * wrapper. With selected fees 3.5 and 2.0 the result is 5.5, and it is 0 when nothing is
         * selected.
         */
        private fun getTotalSelectedFee(): Float {
            val deliveryModeShippingOptions = Select()
                .from(DeliveryModeShippingOption::class.java)
                .where(ShippingOptionTable.isSelected.eq(true))
                .queryList()

            var totalFee = 0f

            for (deliveryModeShippingOption in deliveryModeShippingOptions) {
                totalFee += deliveryModeShippingOption.feeValue
            }

            return totalFee
        }

        /**
         * Marks the option at (merchantId, merchantPosition) as selected with the given fee and
         * id, and saves it in the same transaction. The row must already exist. If the query finds
         * none, checkNotNull throws IllegalStateException with the trimmed message, and the caller
         * of updateFeeValue receives it as a Completable error.
         */
        private fun saveShippingOptionInTransaction(
            merchantId: Int,
            merchantPosition: Int,
            feeValue: Float,
            shippingOptionId: Int,
            transaction: DatabaseWrapper,
        ) {
            val deliveryModeShippingOption = Select().from(DeliveryModeShippingOption::class.java)
                .where(ShippingOptionTable.merchantId.eq(merchantId))
                .and(ShippingOptionTable.position.eq(merchantPosition))
                .querySingle(transaction)
                ?.apply {
                    this.feeValue = feeValue
                    this.shippingOptionId = shippingOptionId
                    isSelected = true
                    save(transaction)
                }

            checkNotNull(deliveryModeShippingOption) {
                """
                        Missing shipping option at index $merchantPosition for merchant $merchantId
                    """.trimIndent()
            }
        }

        private fun saveShippingOptionAsync(
            dataSource: DatabaseDeliveryModesDataSource,
            merchantId: Int,
            merchantPosition: Int,
            feeValue: Float,
            shippingOptionId: Int,
        ) {
            dataSource.databaseDefinition.executeTransaction { transaction: DatabaseWrapper ->
                saveShippingOptionInTransaction(
                    merchantId,
                    merchantPosition,
                    feeValue,
                    shippingOptionId,
                    transaction,
                )
            }
        }

        /**
         * Inserts merchantsCount fresh rows for one merchant, one per position. For merchantsCount
         * 2 and merchantId 7 this adds (7, 0) and (7, 1), unselected, with fee 0 and
         * shippingOptionId -1. Existing rows are left in place, so a second call adds another set
         * for the same positions.
         */
        private fun createShippingOptionsInTransaction(
            merchantsCount: Int,
            merchantId: Int,
            transaction: DatabaseWrapper,
        ) {
            for (i in 0 until merchantsCount) {
                // id keeps its default, so the auto-increment key is assigned on save.
                val shippingOption = DeliveryModeShippingOption(position = i, merchantId = merchantId)
                shippingOption.save(transaction)
            }
        }

        private fun createShippingOptionsAsync(
            dataSource: DatabaseDeliveryModesDataSource,
            merchantsCount: Int,
            merchantId: Int,
        ) {
            dataSource.databaseDefinition.executeTransaction { transaction: DatabaseWrapper ->
                createShippingOptionsInTransaction(
                    merchantsCount,
                    merchantId,
                    transaction,
                )
            }
        }

        /**
         * True when at least one row exists for merchantId, whatever its isSelected value. The
         * count runs on the writable database, outside any transaction.
         */
        fun hasShippingOptionsForMerchant(merchantId: Int, dataSource: DatabaseDeliveryModesDataSource) = Select()
            .from(DeliveryModeShippingOption::class.java)
            .where(ShippingOptionTable.merchantId.eq(merchantId))
            .count(dataSource.databaseDefinition.writableDatabase) > 0

        /**
         * Links address to the option at (merchantId, merchantPosition); passing null clears the
         * link. If no row matches, the call does nothing.
         */
        fun saveShippingOptionAddressInTransaction(
            merchantId: Int,
            merchantPosition: Int,
            address: DeliveryModeShippingOptionAddress?,
            transaction: DatabaseWrapper,
        ) {
            val deliveryModeShippingOption = Select()
                .from(DeliveryModeShippingOption::class.java)
                .where(ShippingOptionTable.merchantId.eq(merchantId))
                .and(ShippingOptionTable.position.eq(merchantPosition))
                .querySingle(transaction)

            deliveryModeShippingOption?.let {
                it.shippingOptionAddress = address
                it.save()
            }
        }

        fun saveShippingOptionAddressAsync(
            dataSource: DatabaseDeliveryModesDataSource,
            merchantId: Int,
            merchantPosition: Int,
            address: DeliveryModeShippingOptionAddress?,
        ) {
            dataSource.databaseDefinition.executeTransaction { transaction: DatabaseWrapper ->
                saveShippingOptionAddressInTransaction(
                    merchantId,
                    merchantPosition,
                    address,
                    transaction,
                )
            }
        }
    }

    override fun saveShippingOptionAddress(
        address: DeliveryModeShippingOptionAddress?,
        merchantId: Int,
        merchantPosition: Int,
    ): Completable {
        return Completable.fromRunnable {
            saveShippingOptionAddressAsync(
                this,
                merchantId,
                merchantPosition,
                address,
            )
        }
    }

    /**
     * merchantId is passed on as the number of cache rows to create, so merchantId 3 wipes all
     * delivery-mode tables and recreates caches at positions 0, 1 and 2.
     */
    override fun deleteShippingOption(merchantId: Int): Completable {
        return Completable.fromRunnable {
            createMerchantCachesAsync(this, merchantId)
        }
    }

    /**
     * Resets the option at (merchantId, merchantPosition) through
     * clearShippingOptionInTransaction, which also deletes its address row.
     */
    override fun selectShippingOption(merchantId: Int, merchantPosition: Int): Completable {
        return Completable.fromRunnable {
            clearShippingOptionAsync(this@DatabaseDeliveryModesDataSource, merchantId, merchantPosition)
        }
    }

    /**
     * Emits whether merchantId has any shipping option rows, counted when the Single is
     * subscribed.
     */
    override fun isSelected(merchantId: Int): Single<Boolean> {
        return Single.fromCallable {
            hasShippingOptionsForMerchant(
                merchantId,
                this,
            )
        }
    }

    override fun updateFeeValue(
        shippingOptionId: Int,
        feeValue: Float,
        merchantId: Int,
        position: Int,
    ): Completable {
        return Completable.fromRunnable {
            saveShippingOptionAsync(
                this,
                merchantId,
                position,
                feeValue,
                shippingOptionId,
            )
        }
    }

    /**
     * Creates merchantsCount option rows for merchantId. updateFeeValue and
     * saveShippingOptionAddress later look these rows up by position.
     */
    override fun updatePosition(merchantsCount: Int, merchantId: Int): Completable {
        return Completable.fromRunnable {
            createShippingOptionsAsync(this@DatabaseDeliveryModesDataSource, merchantsCount, merchantId)
        }
    }

    /**
     * The query runs as soon as this method is called, not on subscription, because the list is
     * built before Flowable.fromIterable receives it. Rows come out sorted by merchantId, then by
     * position, both ascending.
     */
    override fun getShippingOptions(): Flowable<DeliveryModeShippingOption> =
        Flowable.fromIterable(
            Select()
                .from(DeliveryModeShippingOption::class.java)
                .where(ShippingOptionTable.isSelected.eq(true))
                .orderBy(ShippingOptionTable.merchantId, true)
                .orderBy(ShippingOptionTable.position, true)
                .queryList(databaseDefinition.writableDatabase),
        )

    override fun getFee(): Single<Float> {
        return Single.fromCallable {
            getTotalSelectedFee()
        }
    }

    // Deletes all rows of the delivery mode tables
    fun registerTables() {
        Delete.tables(
            DeliveryModesMerchantCache::class.java,
            DeliveryModeShippingOption::class.java,
            DeliveryModeShippingOptionAddress::class.java,
        )
    }
}
