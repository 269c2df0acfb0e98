/*
 * Builds a ProductFamily from one JSON object, reading simple members with the BaseTypeAdapter
 * primitive and string helpers and handing nested objects, lists and maps to the base class's read
 * helpers by class or type token. Product and picture lists are read as lists and turned into
 * arrays by two private helpers before being stored. Members may come in any order; unknown ones
 * are logged and skipped, and absent ones leave the new family's property untouched.
 */
package com.garrinia.ws.parser

import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.garrinia.datasource.typeserializers.BaseTypeAdapter
import com.garrinia.ws.model.Product
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.ProductFamilyVideos
import com.garrinia.ws.model.ProductPicture
import com.garrinia.ws.model.RetailPriceTooltip
import com.garrinia.ws.model.WineQuote
import timber.log.Timber
import java.io.IOException

/**
 * Parse [ProductFamily]
 */
internal class ProductFamilyDeserializer(gson: Gson) : BaseTypeAdapter<ProductFamily>(gson) {

    @Throws(IOException::class)
    private fun deserializeProductPictures(reader: JsonReader): Array<ProductPicture>? {
        // A null list from readArrayList stays null through the safe call, so the property is set
        // to null rather than to an empty array; a list of three pictures becomes an array of
        // three in the same order.
        val productPictures = readArrayList(reader, ProductPicture::class)
        return productPictures?.toTypedArray()
    }

    @Throws(IOException::class)
    private fun deserializeProducts(reader: JsonReader): Array<Product>? {
        // Same list-to-array conversion as for pictures, keeping element order and passing null
        // through.
        val products = readArrayList(reader, Product::class)
        return products?.toTypedArray()
    }

    @Throws(IOException::class)
    override fun read(input: JsonReader): ProductFamily {

        val family = ProductFamily()

        input.beginObject()
        while (input.hasNext()) {
            val name = input.nextName()
            // The JSON member pictos is stored in the icons property and read through the
            // SPARSEARRAY_MEDIAOBJECT_TYPE token; warnings is likewise read through the
            // HASHMAP_INT_STRING_TYPE token.
            when (name) {
                "wineEntities" -> family.wineEntities = read(input, WineQuote::class)
                "retailPrice" -> family.retailPrice = nextPrimitiveFloat(input)
                "isCartUpdatable" -> family.isCartUpdatable = nextPrimitiveBool(input)
                "productTemplate" -> family.productTemplate = nextPrimitiveInt(input)
                "stockStatus" -> family.stockStatus = nextPrimitiveInt(input)
                "products" -> family.products = deserializeProducts(input)
                "pictos" -> family.icons = read(input, SPARSEARRAY_MEDIAOBJECT_TYPE)
                "mainPictureUrl" -> family.mainPictureUrl = nextNonnullString(input)
                "siteId" -> family.siteId = nextPrimitiveInt(input)
                "ecoTaxAmount" -> family.ecoTaxAmount = nextPrimitiveFloat(input)
                "videos" -> family.videos = read(input, ProductFamilyVideos::class)
                "brandName" -> family.brandName = nextNonnullString(input)
                "qtRetailPrice" -> family.qtRetailPrice = nextPrimitiveFloat(input)
                "pictures" -> family.pictures = deserializeProductPictures(input)
                "typology" -> family.typology = nextPrimitiveInt(input)
                "validityFrom" -> family.validityFrom = nextNonnullString(input)
                "datasheet" -> family.datasheet = nextNonnullString(input)
                "hasReferencePrice" -> family.hasReferencePrice = nextPrimitiveBool(input)
                "isUnique" -> family.isUnique = nextPrimitiveBool(input)
                "validityTo" -> family.validityTo = nextNonnullString(input)
                "id" -> family.id = nextPrimitiveInt(input)
                "price" -> family.price = nextPrimitiveFloat(input)
                "title" -> family.title = nextNonnullString(input)
                "operationId" -> family.operationId = nextPrimitiveInt(input)
                "soldOutText" -> family.soldOutText = nextNonnullString(input)
                "warnings" -> family.warnings = read(input, HASHMAP_INT_STRING_TYPE)
                "qtPrice" -> family.qtPrice = nextPrimitiveFloat(input)
                "retailPriceTooltip" -> family.retailPriceTooltip = read(input, RetailPriceTooltip::class)
                "websiteUrl" -> family.websiteUrl = nextNonnullString(input)
                "isExpressBuyAvailable" -> family.isExpressBuyAvailable = nextPrimitiveBool(input)
                "qtPriceType" -> family.qtPriceType = nextPrimitiveInt(input)
                "longDescription" -> family.longDescription = nextNonnullString(input)
                else -> {
                    Timber.w("Unknown field: $name")
                    // Skipping the unknown member's whole value, nested objects included, keeps
                    // the reader positioned at the next name.
                    input.skipValue()
                }
            }
        }
        // Consumes the closing brace, so a caller reading the enclosing JSON continues from the
        // right position; the loop has already ended because hasNext reported no more members.
        input.endObject()

        return family
    }
}
