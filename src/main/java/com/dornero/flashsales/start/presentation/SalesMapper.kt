/*
 * Turns the core Sales entity into the router's SaleParameter. toSalesModel copies the plain
 * fields one to one and hands each nested part to a private converter. Optional parts (delivery
 * info, delivery price, intermediate page, premium) stay null when the source is null and are
 * never given defaults. The flow type is not part of Sales, so the caller supplies it. The mapper
 * holds no state, so one instance can serve any number of calls.
 */
package com.dornero.flashsales.start.presentation

import com.dornero.flashsales.core.entity.Agreement
import com.dornero.flashsales.core.entity.DeliveryInfo
import com.dornero.flashsales.core.entity.IntermediatePage
import com.dornero.flashsales.core.entity.Premium
import com.dornero.flashsales.core.entity.Sales
import com.dornero.router.features.flashsales.AgreementWording
import com.dornero.router.features.flashsales.DeliveryParameter
import com.dornero.router.features.flashsales.Price
import com.dornero.router.features.flashsales.IntermediateWarning
import com.dornero.router.features.flashsales.PremiumInfo
import com.dornero.router.features.flashsales.SaleDisplayMode
import com.dornero.router.features.flashsales.SaleParameter
import com.dornero.router.features.flashsales.SalesFlowType

internal class SalesMapper {

    private fun toAgreementWording(agreement: Agreement) = AgreementWording(
        label = agreement.label,
        description = agreement.description
    )

    /**
     * The boolean picks the display mode. True gives the shared SaleDisplayMode.ListMode instance
     * and false gives the BannerMode instance, so every SaleParameter has a mode even though Sales
     * only has a flag.
     */
    private fun toBrandAlertType(brandAlert: Boolean): SaleDisplayMode =
        if (brandAlert) SaleDisplayMode.ListMode.instance else SaleDisplayMode.BannerMode.instance

    /**
     * The dates are copied as they are. A missing delivery price stays null rather than becoming a
     * zero Price.
     */
    private fun toDeliveryModel(info: DeliveryInfo) = DeliveryParameter(
        beginDate = info.beginDate,
        endDate = info.endDate,
        deliveryPrice = info.deliveryPrice?.let { Price(it.type, it.value) }
    )

    /**
     * Both accept and reject go through toAgreementWording, so a warning built here always carries
     * both wordings.
     */
    private fun toIntermediateWarning(page: IntermediatePage) = IntermediateWarning(
        backgroundImage = page.backgroundImage,
        description = page.description,
        accept = toAgreementWording(page.accept),
        reject = toAgreementWording(page.reject)
    )

    private fun toPremiumModel(premium: Premium) = PremiumInfo(
        text = premium.text,
        link = premium.link,
        type = premium.type
    )

    /**
     * deliveryInfo, intermediateWarning and premiumInfo are null exactly when the matching Sales
     * field is null. brandAlertState is always set, and flowType is passed through from the caller
     * unchanged.
     */
    fun toSalesModel(sales: Sales, flowType: SalesFlowType) = SaleParameter(
        deliveryInfo = sales.deliveryInfo?.let { toDeliveryModel(it) },
        brands = sales.brands,
        endDate = sales.endDate,
        beginDate = sales.beginDate,
        description = sales.description,
        template = sales.template,
        isDeliveryPassEligible = sales.isDeliveryPassEligible,
        name = sales.name,
        businessUnit = sales.businessUnit,
        isPreopening = sales.isPreopening,
        id = sales.id,
        subSectorId = sales.subSectorId,
        brandAlertState = toBrandAlertType(sales.isBrandAlert),
        intermediateWarning = sales.intermediatePage?.let { toIntermediateWarning(it) },
        premiumInfo = sales.premium?.let { toPremiumModel(it) },
        siteId = sales.siteId,
        sectorId = sales.sectorId,
        code = sales.code,
        isActive = sales.isActive,
        flowType = flowType
    )
}
