/*
 * Implements home storage on top of HomeDao, using HomeMapper to convert between the domain
 * HomeModule and table rows. Reads and pagination updates are wrapped in Maybe and Completable and
 * run only on subscription, while clearHome and saveHome run at once on the caller's thread.
 * Saving first logs any duplicate module or banner ids and then inserts the mapped home.
 */
package com.garrinia.features.home.database.home

import com.garrinia.features.home.data.home.HomeDatabaseStore
import com.garrinia.features.home.database.mapper.HomeMapper
import com.garrinia.features.home.domain.model.HomeModule
import io.reactivex.Completable
import io.reactivex.Maybe
import timber.log.Timber

class HomeLocalStore(
    private val homeDao: HomeDao,
    private val homeMapper: HomeMapper
) : HomeDatabaseStore {

    /**
     * Completes empty whenever homeMapper.toHome yields null for the looked-up row.
     */
    override fun getHome(id: Long): Maybe<HomeModule> =
        Maybe.fromCallable { loadHome(id) }

    override fun clearHome() = homeDao.deleteAll()

    override fun updatePagination(page: Int, moduleId: Long, homeId: Long): Completable =
        Completable.fromAction { updateModulePagination(page, moduleId, homeId) }

    override fun saveHome(home: HomeModule) {
        // These checks only log duplicates and never stop the save; duplicates are still passed on
        // to the insert.
        validateModules(home)
        validateBanners(home)
        homeDao.insertHome(homeMapper.toHomeTable(home))
    }

    private fun loadHome(id: Long): HomeModule? = homeMapper.toHome(homeDao.retrieveHome(id))

    private fun updateModulePagination(page: Int, moduleId: Long, homeId: Long) {
        homeDao.updatePagination(page, moduleId, homeId)
    }

    private fun validateModules(home: HomeModule) {
        // Compares each pair once, with i before j: 4 modules give 6 comparisons, and with 0 or 1
        // modules the loops do not run.
        for (i in 0 until home.modules.size - 1) {
            for (j in i + 1 until home.modules.size) {
                val module1 = home.modules[i]
                val module2 = home.modules[j]
                if (module1.id == module2.id) {
                    Timber.d(
                        """
                    Home database: attempt to save 2 modules with same home id ${home.id} and module id ${module1.id}.
                    Only 1 will be saved. Module 1: $module1, Module 2: $module2.
                        """.trimIndent()
                    )
                }
            }
        }
    }

    private fun validateBanners(home: HomeModule) {
        for (i in 0 until home.items.size - 1) {
            for (j in i + 1 until home.items.size) {
                val banner1 = home.items[i]
                val banner2 = home.items[j]
                if (banner1.id == banner2.id) {
                    Timber.d(
                        """
                    Home database: attempt to save 2 banners with same home id ${home.id} and banner id ${banner1.id}.
                    Only 1 will be saved. Banner 1: $banner1, Banner 2: $banner2.
                        """.trimIndent()
                    )
                }
            }
        }
    }
}
