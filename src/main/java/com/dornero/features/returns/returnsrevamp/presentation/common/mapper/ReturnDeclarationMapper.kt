/*
 * Builds the domain ReturnDeclaration from what the user picked on screen. Product infos go
 * through ReturnProductInfoMapper, and the chosen return method becomes home pickup parameters or
 * a drop point selection. The message is rebuilt from the per-product comments.
 * toReturnDeclaration is the entry point, and withProductDescription can also be called alone to
 * refresh the message of an existing declaration.
 */
package com.dornero.features.returns.returnsrevamp.presentation.common.mapper

import com.dornero.features.returns.returnsrevamp.domain.model.DropPointSelection
import com.dornero.features.returns.returnsrevamp.domain.model.HomePickupParameters
import com.dornero.features.returns.returnsrevamp.domain.model.ReturnDeclaration
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnDeclarationPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.ReturnMethodPresentation
import com.dornero.features.returns.returnsrevamp.presentation.common.model.RevampProductPresentation

internal class ReturnDeclarationMapper(
    private val revampReturnProductInfoMapper: ReturnProductInfoMapper,
    private val timeSlotPresentationMapper: TimeSlotMapper
) {

    /**
     * Keeps products whose comment is neither null nor empty and writes one "id: comment" line per
     * product, each ending in a newline. For example, ids "A" and "B" with comments "scratched"
     * and null give "A: scratched\n". With no comments the message becomes an empty string.
     */
    fun withProductDescription(
        returnDeclaration: ReturnDeclaration,
        productList: List<RevampProductPresentation>
    ): ReturnDeclaration {
        val message =
            productList
                .filter { !it.comment.isNullOrEmpty() }
                .fold("") { acc, p -> acc + "${p.id}: ${p.comment}\n" }

        return returnDeclaration.copy(message = message)
    }

    fun toReturnDeclaration(
        returnDeclarationPresentation: ReturnDeclarationPresentation,
        productList: List<RevampProductPresentation>
    ): ReturnDeclaration {
        // The message taken from the presentation here is replaced by withProductDescription just
        // below.
        val declaration = ReturnDeclaration(
            orderId = returnDeclarationPresentation.id,
            returnProductInfoList = returnDeclarationPresentation.returnProductInfoList
                .map { revampReturnProductInfoMapper.toDomain(it) },
            message = returnDeclarationPresentation.message ?: "",
            homePickupParameters = toHomePickupMethod(returnDeclarationPresentation.returnMethodSelected),
            dropPointSelection = toDropPointMethod(returnDeclarationPresentation.returnMethodSelected)
        )
        return withProductDescription(declaration, productList)
    }

    private fun toDropPointMethod(returnMethodPresentation: ReturnMethodPresentation?): DropPointSelection? {
        // Only a drop point choice with a non-null delivery mode yields a selection; any other
        // method, or a null one, gives null.
        if (returnMethodPresentation !is ReturnMethodPresentation.DropPoint) return null
        val deliveryMode = returnMethodPresentation.deliveryMode ?: return null
        return DropPointSelection(deliveryMode)
    }

    private fun toHomePickupMethod(returnMethodPresentation: ReturnMethodPresentation?): HomePickupParameters? {
        // Needs a home pickup choice with a delivery address, otherwise null. The time slot is
        // optional and stays null when absent.
        if (returnMethodPresentation !is ReturnMethodPresentation.HomePickup) return null
        val deliveryAddress = returnMethodPresentation.deliveryAddress ?: return null

        return HomePickupParameters(
            deliveryAddress.id.toInt(),
            returnMethodPresentation.selectedDeliveryDate.date.time,
            returnMethodPresentation.timeSlotPresentation
                ?.let(timeSlotPresentationMapper::toDomain)
        )
    }
}
