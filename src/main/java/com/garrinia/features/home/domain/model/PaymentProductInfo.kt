package com.garrinia.features.home.domain.model

/**
 * The payment information for a product
 *
 * @property x3MonthlyPayment the price of X3 monthly payment
 * @property x3FirstPayment the price of X3 first payment
 * @property x4MonthlyPayment the price of X4 monthly payment
 * @property x4FirstPayment the price of X4 first payment
 * @property x3Cost the price of X3 payment cost
 * @property x4Cost the price of X4 payment cost
 * @property isActive3xPayment whether the X3 payment is activated
 * @property isActive4xPayment whether the X4 payment is activated
 * @property showInactive3x4x used to show/hide the x3/x4 payment
 *    inactive button
 * @property isApplicableFreeOfCharge whether the x3/x4 payment is applicable free of charge
 * @property cBx3CartAmountMin minimum cart amount for the x3 payment
 * @property cBx4CartAmountMin minimum cart amount for the x4 payment
 * @property cBx3CartAmountMax maximum cart amount for the x3 payment
 * @property cBx4CartAmountMax maximum cart amount for the x4 payment
 * @property x3TotalAmount total amount for the x3 payment
 * @property x4TotalAmount total amount for the x4 payment
 */
data class PaymentProductInfo(
    val x3MonthlyPayment: Float,
    val x3FirstPayment: Float,
    val x4MonthlyPayment: Float,
    val x4FirstPayment: Float,
    val x3Cost: Float,
    val x4Cost: Float,
    val isActive3xPayment: Boolean,
    val isActive4xPayment: Boolean,
    val showInactive3x4x: Boolean,
    val isApplicableFreeOfCharge: Boolean,
    val cBx3CartAmountMin: Float,
    val cBx4CartAmountMin: Float,
    val cBx3CartAmountMax: Float,
    val cBx4CartAmountMax: Float,
    val x3TotalAmount: Float,
    val x4TotalAmount: Float
)
