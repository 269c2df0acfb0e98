package com.dornero.vpcore.imageloader.engines.coil

import coil.request.Disposable
import com.dornero.vpcore.imageloader.ImageLoader

/**
 * Utility class to wrap Coil's [Disposable] to [ImageLoader.ImageRequest.Cancelable].
 */
internal class DisposableCancelable(private val disposable: Disposable) : ImageLoader.ImageRequest.Cancelable
