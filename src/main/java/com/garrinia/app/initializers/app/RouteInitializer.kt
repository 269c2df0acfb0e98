/*
 * Startup step at ExtraLow priority that fills the RouterHolder singleton with mappers. It adds
 * eight deep link mappers first and then eleven activity name mappers. The mappers are passed as
 * shared objects, except DialogDeepLinkMapper, which is built here from the application component.
 * The component held by ApplicationComponentHolder must therefore exist before this step runs.
 */
package com.garrinia.app.initializers.app

import android.app.Application
import com.dornero.vpcore.initialization.app.AppInitializer
import com.dornero.vpcore.route.RouterHolder
import com.garrinia.app.ApplicationComponentHolder
import com.dornero.features.misc.route.MiscActivityNameMapper
import com.garrinia.business.operations.pre.enter.operation.PreEnterOperationsNameMapper
import com.garrinia.business.operations.travel.TravelActivityNameMapper
import com.garrinia.dialogs.route.DialogActivityNameMapper
import com.garrinia.dialogs.route.DialogDeepLinkMapper
import com.garrinia.features.alerts.route.SubscribeBrandActivityNameMapper
import com.garrinia.features.alerts.route.SubscribeBrandDeepLinkMapper
import com.garrinia.features.operation.secure.route.SecuredWebViewActivityNameMapper
import com.garrinia.features.operation.secure.route.SecuredWebViewDeepLinkMapper
import com.garrinia.features.operation.webview.OperationWebViewActivityNameMapper
import com.garrinia.features.product.base.route.FPDeepLinkActivityNameMapper
import com.garrinia.features.product.base.route.FPDeepLinkMapper
import com.garrinia.features.product.base.route.SpecialFPDeepLinkMapper
import com.garrinia.features.product.detail.ProductDetailActivityNameMapper
import com.garrinia.features.purchase.route.CartDeepLinkMapper
import com.garrinia.features.purchase.route.PurchaseActivityNameMapper
import com.garrinia.features.shared.webview.route.OpenWebViewDeepLinkMapper
import com.garrinia.features.shared.webview.route.WebViewActivityNameMapper
import com.garrinia.features.welcome.route.AuthenticationDeepLinkMapper

class RouteInitializer : AppInitializer {

    override fun getPriority(): AppInitializer.Priority = AppInitializer.Priority.ExtraLow

    override fun initialize(application: Application) {
        // registerDialogRoutes adds every deep link mapper, including the authentication, cart and
        // product ones, while registerStandardRoutes adds every activity name mapper.
        registerDialogRoutes()
        registerStandardRoutes()
    }

    fun registerStandardRoutes() {
        // Each mapper is an object reference passed as-is, so the router holds the same instance
        // that is used anywhere else in the process.
        RouterHolder.getInstance().apply {
            addActivityNameMapper(SecuredWebViewActivityNameMapper)
            addActivityNameMapper(PurchaseActivityNameMapper)
            addActivityNameMapper(SubscribeBrandActivityNameMapper)
            addActivityNameMapper(WebViewActivityNameMapper)
            addActivityNameMapper(FPDeepLinkActivityNameMapper)
            addActivityNameMapper(DialogActivityNameMapper)
            addActivityNameMapper(PreEnterOperationsNameMapper)
            addActivityNameMapper(TravelActivityNameMapper)
            addActivityNameMapper(OperationWebViewActivityNameMapper)
            addActivityNameMapper(ProductDetailActivityNameMapper)
            addActivityNameMapper(MiscActivityNameMapper)
        }
    }

    fun registerDialogRoutes() {
        RouterHolder.getInstance().apply {
            addDeepLinkMapper(AuthenticationDeepLinkMapper)
            addDeepLinkMapper(SecuredWebViewDeepLinkMapper)
            addDeepLinkMapper(SubscribeBrandDeepLinkMapper)
            addDeepLinkMapper(CartDeepLinkMapper)
            // This is the only mapper constructed at registration time. It reads appUtils from
            // ApplicationComponentHolder, so that holder must already hold a component when this
            // line runs.
            addDeepLinkMapper(DialogDeepLinkMapper(ApplicationComponentHolder.getComponent().appUtils))
            addDeepLinkMapper(OpenWebViewDeepLinkMapper)
            addDeepLinkMapper(FPDeepLinkMapper)
            addDeepLinkMapper(SpecialFPDeepLinkMapper)
        }
    }
}
