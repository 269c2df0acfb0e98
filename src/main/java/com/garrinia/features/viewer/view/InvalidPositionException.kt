/*
 * Unchecked exception whose message carries the rejected position and the viewer parameter it was
 * checked against.
 */
package com.garrinia.features.viewer.view

import com.dornero.router.features.viewer.PhotoViewerParameter

class InvalidPositionException(position: Int, parameter: PhotoViewerParameter) : RuntimeException("invalid position: $position, parameter: $parameter")
