/*
 * Builds a Product from one JSON object by walking its members with a Gson JsonReader, matching
 * each member name and storing the value in the Product property it is assigned to, through the
 * BaseTypeAdapter helpers. The nested paymentProductInfo object is handed to the base class's read
 * helper with its class, so it is not parsed in this loop. Members may come in any order, and a
 * member that is absent leaves the property as the new Product set it.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.garrinia.datasource.typeserializers.BaseTypeAdapter
import com.garrinia.ws.model.PaymentProductInfo
import com.garrinia.ws.model.Product
import timber.log.Timber
import java.io.IOException

/**
 * Parse [Product]
 */
internal class ProductDeserializer(gson: Gson) : BaseTypeAdapter<Product>(gson) {

    @Throws(IOException::class)
    override fun read(input: JsonReader): Product {

        val product = Product()

        input.beginObject()
        while (input.hasNext()) {
            val name = input.nextName()
            // If a name occurs twice, the later value overwrites the earlier one, since each
            // branch simply assigns.
            when (name) {
                "paymentProductInfo" -> product.paymentProductInfo = read(input, PaymentProductInfo::class)
                "externalDestinationURL" -> product.externalDestinationURL = nextNonnullString(input)
                "stockInCart" -> product.stockInCart = nextPrimitiveInt(input)
                "retailPrice" -> product.retailPrice = nextPrimitiveFloat(input)
                "designation" -> product.designation = nextNonnullString(input)
                "maxInCart" -> product.maxInCart = nextPrimitiveInt(input)
                "qtRetailPrice" -> product.qtRetailPrice = nextPrimitiveFloat(input)
                "ecoContributionAmount" -> product.ecoContributionAmount = nextPrimitiveFloat(input)
                "id" -> product.id = nextPrimitiveInt(input)
                "name" -> product.name = nextNonnullString(input)
                "price" -> product.price = nextPrimitiveFloat(input)
                "stock" -> product.stock = nextPrimitiveInt(input)
                "qtPrice" -> product.qtPrice = nextPrimitiveFloat(input)
                "productFamilyId" -> product.productFamilyId = nextPrimitiveInt(input)
                "isPercentSaving" -> product.isPercentSaving = nextPrimitiveBool(input)
                "qtPriceType" -> product.qtPriceType = nextPrimitiveInt(input)
                "privateCopyAmount" -> product.privateCopyAmount = nextPrimitiveFloat(input)
                else -> {
                    // The unknown member's value must still be consumed; without skipValue the
                    // next nextName call would meet a value where a name is expected and the
                    // reader would fail.
                    Timber.w("Unknown field: $name")
                    input.skipValue()
                }
            }
        }
        input.endObject()

        return product
    }
}
