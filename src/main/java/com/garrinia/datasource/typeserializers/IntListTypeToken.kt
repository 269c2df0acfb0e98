/*
 * Captures List<Int> as a subclass, so that Gson can read the element type at runtime.
 */
package com.garrinia.datasource.typeserializers

import com.google.gson.reflect.TypeToken

@Suppress("RemoveEmptyPrimaryConstructor")
class IntListTypeToken : TypeToken<List<Int>>()
