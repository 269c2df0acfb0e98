/*
 * Stores and reads one ParcelableParameter under a single fixed key, across Intents, Bundles,
 * Activities and Fragments. The Activity and Fragment readers delegate to the Intent and Bundle
 * readers, and every writer wraps the parameter in a Bundle first. A value written by
 * putParameterIntoIntent or toBundle can therefore be read back by the matching get or require
 * function. The require variants throw NullPointerException through !! when the key is absent or
 * holds null.
 */
@file:JvmName("ParameterExtensionsKt")

package com.dornero.vpcore.route

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.dornero.vpcore.route.link.Parameter
import com.dornero.vpcore.route.link.ParcelableParameter

/**
 * The key is the Parameter class's fully qualified name plus a suffix, and every reader and writer
 * in this file uses it.
 */
internal val LINK_PARAMETER_KEY = "${Parameter::class.java.name}.LINK_PARAMETER"

/*
 * Activity
 */

fun <T : ParcelableParameter> Activity.getParameterFromActivity(): T? = intent.getParameterFromIntent()

fun <T : ParcelableParameter> Activity.requireParameterFromActivity(): T = intent.requireParameterFromIntent()

/**
 * The cast to T is unchecked because of erasure, so a stored parameter of another subtype fails
 * with ClassCastException where the caller uses it, not here.
 */
fun <T : ParcelableParameter> Intent.getParameterFromIntent(): T? = getParcelableExtra<ParcelableParameter>(LINK_PARAMETER_KEY) as T?

fun <T : ParcelableParameter> Intent.requireParameterFromIntent(): T = getParameterFromIntent<T>()!!

/**
 * putExtras merges the one-entry Bundle into the Intent's extras, so other extras stay and only
 * this key is overwritten.
 */
fun Intent.putParameterIntoIntent(parameter: ParcelableParameter?): Intent = also { putExtras(Bundle().putParameterIntoBundle(parameter)) }

/*
 * Fragment
 */

fun <T : ParcelableParameter> Fragment.getParameterFromFragment(): T? = arguments?.getParameterFromBundle()

fun <T : ParcelableParameter> Fragment.requireParameterFromFragment(): T = getParameterFromFragment<T>()!!

/*
 * Bundle
 */

fun <T : ParcelableParameter> Bundle.getParameterFromBundle(): T? = getParcelable<ParcelableParameter>(LINK_PARAMETER_KEY) as T?

fun <T : ParcelableParameter> Bundle.requireParameterFromBundle(): T = getParameterFromBundle<T>()!!

/**
 * A null parameter is still written as a mapping to null, so the get functions return null and the
 * require functions throw.
 */
fun Bundle.putParameterIntoBundle(parameter: ParcelableParameter?): Bundle = also { putParcelable(LINK_PARAMETER_KEY, parameter) }

fun ParcelableParameter.toBundle(): Bundle = Bundle().putParameterIntoBundle(this)
