package com.garrinia.core.utils

/** Some callers name [DateUtils2] DateUtils. */
typealias DateUtils = DateUtils2
