package com.dornero.kawaui.utils

/** Kotlin callers' extension form of [CharSequenceUtils.orEmpty]. */
fun CharSequence?.orEmpty(): CharSequence = CharSequenceUtils.orEmpty(this)
