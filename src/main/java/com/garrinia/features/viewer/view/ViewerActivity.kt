/*
 * Hosts the photo pager fragment full screen and returns the page the user ended on to the caller.
 * The parameter is read lazily from the launching intent. onCreate inflates the layout and sets up
 * the toolbar. On first creation only, it also postpones the enter transition and adds the pager
 * fragment under a known tag. Both the toolbar cross and system back go through onBackPressed,
 * which sets the result from that tagged fragment before the activity finishes.
 */
package com.garrinia.features.viewer.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.dornero.router.features.viewer.ViewerActivityParameter
import com.dornero.router.features.viewer.ViewerActivityResultParameter
import com.dornero.vpcore.activity.CoreActivity
import com.dornero.vpcore.route.requireParameterFromActivity
import com.dornero.vpcore.route.putParameterIntoIntent
import com.garrinia.features.viewer.R

class ViewerActivity : CoreActivity() {

    private lateinit var toolbar: Toolbar
    private val parameter: ViewerActivityParameter by lazy { requireParameterFromActivity() }

    private fun showViewerFragment() {
        val friendsFragment = PhotoViewPagerFragment.newInstance(parameter.items, parameter.initialPosition)
        supportFragmentManager
            .beginTransaction()
            .add(R.id.viewer_fragment, friendsFragment, PhotoViewPagerFragment.getFragmentTag())
            .commit()
    }

    private fun setupToolbar() {
        toolbar = findViewById(R.id.toolbar)
        toolbar.navigationIcon = ContextCompat.getDrawable(toolbar.context, R.drawable.ic_cross)
        toolbar.title = getString(R.string.empty_string)
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setResultFromFragment() {
        val fragment = supportFragmentManager.findFragmentByTag(PhotoViewPagerFragment.getFragmentTag())
        if (fragment is PhotoViewPagerFragment) {
            val position = fragment.currentPosition
            // The position indexes the same items list the fragment was built from, so it must lie
            // within that list's range.
            val resultParam = ViewerActivityResultParameter(parameter.id, position, parameter.items[position].tag)
            setResult(Activity.RESULT_OK, Intent().putParameterIntoIntent(resultParam))
        } else {
            // If no pager fragment is found under the tag, the result is still OK but carries no
            // data.
            setResult(Activity.RESULT_OK, null)
        }
    }

    override fun onBackPressed() {
        // setResult has to run before super.onBackPressed, which finishes the activity and
        // delivers the result.
        setResultFromFragment()
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_viewer)

        setupToolbar()

        // After recreation the fragment manager restores the fragment itself. Adding it again here
        // would stack a second copy under the same tag.
        if (savedInstanceState == null) {
            supportPostponeEnterTransition()
            showViewerFragment()
        }
    }
}
