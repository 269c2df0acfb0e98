/*
 * Shows a photo pager above a horizontal thumbnail strip and keeps them on the same index. Items
 * and the start position come lazily from the fragment arguments. onViewCreated builds both
 * adapters, jumps both views to the start position, and only then registers the page-change sync.
 * Taps and zoom callbacks from the pager adapter fade the strip in or out. A back press publishes
 * the current page index as a fragment result before normal back handling continues.
 */
package com.garrinia.features.viewer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dornero.router.features.viewer.PhotoViewerItem
import com.dornero.router.features.viewer.ViewerFragmentParameter
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.utils.kotlinx.android.view.applyInsetsTo
import com.garrinia.features.viewer.databinding.FragmentViewerBinding
import com.garrinia.features.viewer.view.adapter.PreviewAdapter
import com.garrinia.features.viewer.view.adapter.TopPagerAdapter

class ViewerFragment : ViewBindingFragment<FragmentViewerBinding>() {

    private val args: ViewerFragmentParameter by lazy { requireParameterFromFragment() }
    /**
     * This flag is flipped only by onImageTapped. onZoomChanged reads its own argument instead.
     */
    private var isZoomed = false
    private lateinit var viewPagerAdapter: TopPagerAdapter
    private lateinit var recyclerviewAdapter: PreviewAdapter

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentViewerBinding
        get() = FragmentViewerBinding::inflate

    private fun getInitialPosition(): Int {
        return args.position
    }

    /**
     * Jumps without animation: the pager via setCurrentItem(position, false), the strip via
     * scrollToPosition. The highlight is set directly, since this runs before the page callback is
     * registered.
     */
    private fun selectPage(position: Int) {
        binding.viewPager.setCurrentItem(position, false)
        binding.recyclerView.scrollToPosition(position)
        recyclerviewAdapter.updateSelectedPosition(position)
    }

    private fun onPreviewClicked(position: Int) {
        // Smooth paging fires onPageSelected, which then scrolls the strip and moves the
        // highlight.
        binding.viewPager.setCurrentItem(position, true)
    }

    private fun hideThumbnails() {
        val recyclerView = binding.recyclerView
        if (recyclerView.visibility != View.GONE) {
            recyclerView
                .animate()
                .setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // Visibility becomes GONE only after the fade ends; until then the
                            // view stays VISIBLE with alpha below 1.
                            recyclerView.visibility = View.GONE
                        }
                    }
                )
                .alpha(0f)
                .setDuration(200)
                .start()
        }
    }

    private fun showThumbnails() {
        val recyclerView = binding.recyclerView
        // This also covers a strip that is VISIBLE but partly faded, for example alpha 0.4 after
        // an interrupted hide.
        if (recyclerView.visibility != View.VISIBLE || recyclerView.alpha < 1f) {
            recyclerView
                .animate()
                .setListener(
                    object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            recyclerView.visibility = View.VISIBLE
                        }
                    }
                )
                .alpha(1f)
                .setDuration(200)
                .start()
        }
    }

    private fun updateThumbnailVisibility(shouldShow: Boolean) {
        // The strip shows only when asked to and the flag is false. Every other combination hides
        // it.
        if (shouldShow && !isZoomed) {
            showThumbnails()
        } else {
            hideThumbnails()
        }
    }

    private fun onImageTapped(shouldShow: Boolean) {
        // Each tap flips the flag before deciding. Starting false, a tap with shouldShow true sets
        // it true and hides the strip. The next such tap sets it false and shows the strip again.
        isZoomed = !isZoomed
        updateThumbnailVisibility(shouldShow)
    }

    private fun onZoomChanged(isZoomed: Boolean) {
        // The same boolean decides thumbnail visibility and enables swipe paging when true. The
        // isZoomed field is left unchanged.
        updateThumbnailVisibility(isZoomed)
        binding.viewPager.isUserInputEnabled = isZoomed
    }

    private fun onViewPagerImageLoaded(position: Int) {
        // Only the start page's image load releases the activity's postponed enter transition.
        // Loads of other pages do nothing, and so does a detached fragment with no activity.
        if (position == getInitialPosition()) {
            activity?.supportStartPostponedEnterTransition()
        }
    }

    private fun sendImagePositionResult() {
        // Listeners registered for "viewerResultKey" receive the pager's current index under
        // "viewerImageLastPosition".
        setFragmentResult("viewerResultKey", bundleOf("viewerImageLastPosition" to binding.viewPager.currentItem))
    }

    private fun setupViewPagerCallbacks() {
        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.recyclerView.smoothScrollToPosition(position)
                    recyclerviewAdapter.updateSelectedPosition(position)
                }
            }
        )
    }

    private fun setupThumbnails(urlPreviews: List<String>) {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            // The preview URLs are mapped from the pager items in order, so thumbnail index i and
            // page i are the same item.
            recyclerviewAdapter = PreviewAdapter(urlPreviews, ::onPreviewClicked)
            adapter = recyclerviewAdapter
        }
    }

    private fun setupViewPager(items: List<PhotoViewerItem>) {
        viewPagerAdapter = TopPagerAdapter(items, ::onZoomChanged, ::onViewPagerImageLoaded, ::onImageTapped)
        binding.viewPager.adapter = viewPagerAdapter
    }

    override fun onDestroyView() {
        // Stops any running thumbnail fade when the view is destroyed.
        binding.recyclerView.animate().cancel() // need to cancel the animation
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding) {
            // Setup toolbar
            toolbar.applyInsetsTo()
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

            // Setup view pager
            val items = args.items
            // The pager adapter must exist before selectPage sets its current item.
            setupViewPager(items)

            // Setup recycler view
            val previewUrls = items.map { item -> item.imageUrl }
            // The thumbnail adapter must exist before selectPage calls updateSelectedPosition on
            // it.
            setupThumbnails(previewUrls)

            // Select paged position
            val initialPosition = getInitialPosition()
            selectPage(initialPosition)

            // Setup callbacks for view pager
            setupViewPagerCallbacks()
        }

        // Setup back pressed callback
        val callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                sendImagePositionResult()
                // Disabling the callback before re-dispatching lets the second onBackPressed reach
                // the next handler instead of looping back here.
                isEnabled = false
                if (!isEnabled) {
                    requireActivity().onBackPressed()
                }
            }
        }
        // Bound to the view lifecycle, so the callback is removed when this fragment's view is
        // destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, callback)
    }
}
