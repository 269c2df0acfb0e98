package com.garrinia.features.home.remote

/**
 * Exception to be thrown when a GraphQl call response returns null data field.
 */
class GraphQLResponseDataIsNullException(errorMessage: String) : Exception(errorMessage)
