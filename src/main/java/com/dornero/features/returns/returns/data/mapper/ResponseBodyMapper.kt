/*
 * Reads a whole response body into a ReturnDocument and marks it as an error when the body held
 * zero bytes.
 */
package com.dornero.features.returns.returns.data.mapper

import com.dornero.features.returns.returns.domain.model.ReturnDocument
import okhttp3.ResponseBody

internal class ResponseBodyMapper {

    fun toResponseBodyResult(responseBody: ResponseBody) = responseBody.bytes().let { data ->
        ReturnDocument(
            data = data,
            error = data.isEmpty()
        )
    }
}
