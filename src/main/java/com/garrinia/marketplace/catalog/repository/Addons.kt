/*
 * Optional add-on content of a catalog response; each part is null when absent.
 */
package com.garrinia.marketplace.catalog.repository

data class Addons(val welcomePopin: String?,
                  val headerBanner: Item?,
                  val reassuranceProps: ReassuranceProps?,
                  val marketingInsert: PromotionalItemInfo?)
