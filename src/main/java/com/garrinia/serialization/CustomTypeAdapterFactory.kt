/*
 * Plugs custom deserializers for selected model and Android sparse-array types into Gson. Gson
 * asks each registered factory for an adapter per requested type. This factory matches only on the
 * exact raw class and declines every other type with null, so Gson falls back to its other
 * adapters. Each adapter gets the Gson instance, so it can delegate nested values back to Gson.
 */
package com.garrinia.serialization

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
import com.garrinia.ws.parser.MediaObjectDeserializer
import com.garrinia.ws.parser.OneClickModelDeserializer
import com.garrinia.ws.parser.PaymentProductInfoDeserializer
import com.garrinia.ws.parser.ProductDeserializer
import com.garrinia.ws.parser.ProductFamilyDeserializer
import com.garrinia.ws.parser.ProductPictureDeserializer
import com.garrinia.ws.parser.ProductPictureMediasDeserializer
import com.garrinia.ws.parser.SparseArrayDeserializer
import com.garrinia.ws.parser.SparseIntArrayDeserializer
import java.lang.reflect.ParameterizedType

/**
 * Custom Type-Adapter factory for GSON.
 */
class CustomTypeAdapterFactory : TypeAdapterFactory {

	@Suppress("UNCHECKED_CAST")
	override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
		// Matching uses the erased raw class, so subclasses of these models are not caught here
		// and fall through to the default handling.
		val rawType = type.rawType
		val typeAdapter = when {
			rawType == MediaObject::class.java -> MediaObjectDeserializer(gson)
			rawType == Product::class.java -> ProductDeserializer(gson)
			rawType == ProductFamily::class.java -> ProductFamilyDeserializer(gson)
			rawType == ProductPicture::class.java -> ProductPictureDeserializer(gson)
			rawType == ProductPictureMedias::class.java -> ProductPictureMediasDeserializer(gson)
			rawType == PaymentProductInfo::class.java -> PaymentProductInfoDeserializer(gson)
			rawType == OneClickModel::class.java -> OneClickModelDeserializer(gson)
			rawType == SparseIntArray::class.java -> SparseIntArrayDeserializer(gson)
			// SparseArray needs its element type, so the first type argument is pulled from the
			// parameterized type. For example, SparseArray<Product> yields a Product token, which
			// the adapter can use to read each value. This relies on the requested type carrying a
			// type argument.
			rawType == SparseArray::class.java -> SparseArrayDeserializer(gson, TypeToken.get((type.type as ParameterizedType).actualTypeArguments[0]))
			else -> null
		}
		// nullSafe makes Gson read a JSON null as null and write null as null without calling the
		// custom adapter. The unchecked cast is sound because each adapter was chosen to match
		// rawType.
		return typeAdapter?.nullSafe() as TypeAdapter<T>?
	}

}
