/*
 * Dagger module that supplies the return flow's managers and the plain values read from the
 * injected ReturnOrderParameter, each provider under the PerReturnFlow scope. Several providers
 * read one field each from the parameter, and getSelectedProducts decodes the selected-products
 * JSON into a list. The opName value is bound under the "operationName" qualifier, and
 * createToolbarManager consumes that binding. The navigator, dialog and PDF managers are built
 * from the FragmentManager and Activity that the surrounding component supplies.
 */
package com.dornero.features.returns.returns.ui.common.di

import android.app.Activity
import androidx.fragment.app.FragmentManager
import com.google.gson.reflect.TypeToken
import com.dornero.features.returns.returns.domain.model.RegainSelectedProduct
import com.dornero.features.returns.returns.ui.common.manager.DialogManager
import com.dornero.features.returns.returns.ui.common.manager.DialogManagerImpl
import com.dornero.features.returns.returns.ui.common.manager.Navigator
import com.dornero.features.returns.returns.ui.common.manager.NavigatorImpl
import com.dornero.features.returns.returns.ui.common.manager.PdfManager
import com.dornero.features.returns.returns.ui.common.manager.PdfManagerImpl
import com.dornero.features.returns.returns.ui.common.manager.ToolbarManager
import com.dornero.features.returns.returns.ui.common.manager.ToolbarManagerImpl
import com.dornero.router.features.orders.returns.ReturnOrderParameter
import com.garrinia.core.utils.JsonUtils
import com.garrinia.vpcore.tracking.CrashReporter
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
internal class ReturnsManagersModule {

    /**
     * Subclassing TypeToken records the full generic type List<RegainSelectedProduct> at runtime,
     * so the JSON helper knows the element type despite type erasure.
     */
    class ProductListTypeToken : TypeToken<List<RegainSelectedProduct>>()

    @PerReturnFlow
    @Provides
    fun createNavigator(fragmentManager: FragmentManager): Navigator {
        return NavigatorImpl(fragmentManager)
    }

    @PerReturnFlow
    @Provides
    fun createToolbarManager(@Named("operationName") operationName: String): ToolbarManager {
        return ToolbarManagerImpl(operationName)
    }

    @PerReturnFlow
    @Provides
    fun getOperationId(parameter: ReturnOrderParameter): String =
        parameter.opCode

    /**
     * The provider's name mentions JSON but its body returns opName, and this is the value the
     * toolbar uses as its default title.
     */
    @PerReturnFlow
    @Provides
    @Named("operationName")
    fun getProductsJson(parameter: ReturnOrderParameter): String =
        parameter.opName

    @PerReturnFlow
    @Provides
    fun getTimestamp(parameter: ReturnOrderParameter) = parameter.orderId

    @PerReturnFlow
    @Provides
    fun createPdfManager(
        activity: Activity,
        errorTracking: CrashReporter
    ): PdfManager {
        return PdfManagerImpl(activity, errorTracking)
    }

    @PerReturnFlow
    @Provides
    fun getSelectedProducts(parameter: ReturnOrderParameter): List<RegainSelectedProduct> {
        // If the helper yields null, the provider falls back to an empty list, so consumers never
        // receive a null list.
        return JsonUtils.fromJsonType(
            parameter.selectedProductsJson,
            ProductListTypeToken()
        ) ?: emptyList()
    }

    @PerReturnFlow
    @Provides
    fun createDialogManager(activity: Activity, fragmentManager: FragmentManager): DialogManager {
        return DialogManagerImpl(activity, fragmentManager)
    }
}
