/*
 * Routes Gson deserialization of selected model and result classes, plus Android SparseIntArray
 * and SparseArray, to hand-written adapters by matching the requested raw class. Each adapter gets
 * the Gson instance so it can read nested values through Gson again. Each is also wrapped with
 * nullSafe, so a JSON null becomes a null value without reaching the adapter.
 */
package com.garrinia.ws.parser

import android.util.SparseArray
import android.util.SparseIntArray
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.garrinia.ws.model.MediaObject
import com.garrinia.ws.model.OneClickModel
import com.garrinia.ws.model.PaymentProductInfo
import com.garrinia.ws.model.Product
import com.garrinia.ws.model.ProductFamily
import com.garrinia.ws.model.ProductPicture
import com.garrinia.ws.model.ProductPictureMedias
import com.garrinia.ws.result.catalog.GetProductsByUniverseResult
import java.lang.reflect.ParameterizedType

class CustomTypeAdapterFactory : TypeAdapterFactory {

    @Suppress("UNCHECKED_CAST")
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
        // Matching on the raw class ignores generic arguments, so every SparseArray<X> lands in
        // one branch; returning null for other types lets Gson try its other factories.
        return when (type.rawType) {
            GetProductsByUniverseResult::class.java -> GetProductsByUniverseResultDeserializer(gson)
            ProductFamily::class.java -> ProductFamilyDeserializer(gson)
            ProductPicture::class.java -> ProductPictureDeserializer(gson)
            MediaObject::class.java -> MediaObjectDeserializer(gson)
            ProductPictureMedias::class.java -> ProductPictureMediasDeserializer(gson)
            PaymentProductInfo::class.java -> PaymentProductInfoDeserializer(gson)
            Product::class.java -> ProductDeserializer(gson)
            OneClickModel::class.java -> OneClickModelDeserializer(gson)
            SparseIntArray::class.java -> SparseIntArrayDeserializer(gson)
            SparseArray::class.java -> {
                // Needs a parameterized type: for SparseArray<MediaObject> the first type argument
                // is MediaObject, and its token is handed to the adapter.
                val paramType = (type.type as ParameterizedType).actualTypeArguments[0]
                val typeToken = TypeToken.get(paramType)
                SparseArrayDeserializer(gson, typeToken)
            }
            else -> null
        }?.nullSafe() as TypeAdapter<T>?
    }

}
