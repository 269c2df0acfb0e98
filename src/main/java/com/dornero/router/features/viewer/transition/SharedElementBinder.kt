package com.dornero.router.features.viewer.transition

import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.view.ViewCompat

/**
 * Makes the bound view the shared element, under its transition name; until a view is bound, the
 * framework's own mapping stays.
 */
class SharedElementBinder : SharedElementCallback() {

    private var boundView: View? = null

    fun bind(view: View) {
        boundView = view
    }

    override fun onMapSharedElements(names: MutableList<String>, sharedElements: MutableMap<String, View>) {
        val view = boundView ?: return
        val name = ViewCompat.getTransitionName(view) ?: return
        sharedElements.clear()
        sharedElements[name] = view
    }
}
