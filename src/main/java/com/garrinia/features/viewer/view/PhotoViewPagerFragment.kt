package com.garrinia.features.viewer.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.dornero.router.features.viewer.PhotoViewerItem
import com.dornero.router.features.viewer.PhotoViewerParameter
import com.dornero.router.features.viewer.transition.bindEnterSharedElement
import com.dornero.vpcore.route.putParameterIntoBundle
import com.dornero.vpcore.route.requireParameterFromBundle
import com.dornero.vpcore.route.toBundle
import com.garrinia.features.viewer.databinding.FragmentPhotoviewPagerBinding
import com.garrinia.features.viewer.view.adapter.PreviewAdapter
import com.garrinia.features.viewer.view.adapter.TopPagerAdapter
import timber.log.Timber

/**
 * Fragment that shows a view pager and a list of preview thumbnails.
 */
class PhotoViewPagerFragment : Fragment() {

    private lateinit var args: PhotoViewerParameter
    private lateinit var viewPagerAdapter: TopPagerAdapter
    private lateinit var recyclerviewAdapter: PreviewAdapter
    private var _binding: FragmentPhotoviewPagerBinding? = null

    /**
     * Toggled each time an image is tapped.
     */
    private var isZoomed = false

    val currentPosition: Int get() = binding.viewPager.currentItem

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentPhotoviewPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Only valid between onCreateView and onDestroyView; outside that window this throws.
     */
    private val binding get() = _binding ?: throw IllegalStateException()

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancelled before the binding is cleared so a running thumbnail fade cannot touch a
        // destroyed view.
        binding.recyclerView.animate().cancel()
        _binding = null
    }

    /**
     * Save the currently selected position in case the fragment's instance is destroyed by the system.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores the full parameter with the current page, so a restored fragment reopens on that
        // photo instead of the starting one.
        outState.putParameterIntoBundle(args.copy(position = binding.viewPager.currentItem))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Saved state is preferred over the arguments, so the restored position wins after
        // recreation.
        args = savedInstanceState?.requireParameterFromBundle() ?: requireArguments().requireParameterFromBundle()

        val items = args.items
        setupViewPager(items)

        val photoUrls = items.map { it.imageUrl }
        setupThumbnails(photoUrls)

        // The page is selected before callbacks are registered, so the initial jump does not
        // trigger the smooth-scroll handling in onPageSelected.
        selectPage(args.position)
        setupViewPagerCallbacks()
    }

    // region Setup
    private fun setupViewPager(items: List<PhotoViewerItem>) {
        viewPagerAdapter = TopPagerAdapter(
            items,
            ::onZoomChanged,
            ::onViewPagerImageLoaded,
            ::onImageTapped
        )

        binding.viewPager.adapter = viewPagerAdapter
    }

    private fun setupThumbnails(photoUrls: List<String>) {
        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        recyclerviewAdapter = PreviewAdapter(photoUrls, ::onPreviewClicked)
        binding.recyclerView.adapter = recyclerviewAdapter
    }

    private fun setupViewPagerCallbacks() {
        // Positions outside the items list are logged and ignored rather than used to index the
        // thumbnail adapter.
        binding.viewPager.registerPageListener(
            onSelected = f@{ position ->
                if (position < 0 || position >= args.items.size) {
                    // Out-of-range position: only log it.
                    Timber.e(InvalidPositionException(position, args))
                    return@f
                }
                binding.recyclerView.smoothScrollToPosition(position)
                recyclerviewAdapter.updateSelectedPosition(position)
            },
            onSettled = {
                requireActivity().bindEnterSharedElement(binding.viewPager, args.items[it].tag)
            }
        )
    }
    // endregion

    // region UI updates
    /**
     * Select the given [page]. The ViewPager will scroll directly to the new page.
     * @param page position of the page to select
     */
    private fun selectPage(page: Int) {
        // An out-of-range position, for example 5 with three items, is logged and leaves the pager
        // on its default page.
        if (page < 0 || page >= args.items.size) {
            // Out-of-range position: only log it.
            Timber.e(InvalidPositionException(page, args))
            return
        }
        // No animation here, so the pager jumps straight to the requested photo.
        binding.viewPager.setCurrentItem(page, false)
        binding.recyclerView.scrollToPosition(page)
        recyclerviewAdapter.updateSelectedPosition(page)
    }
    // endregion

    // region Zoom and photo viewing behaviour
    /**
     * Update the thumbnail visibility when the zoom state of the viewPager changes.
     */
    private fun onZoomChanged(isZoomed: Boolean) {
        updateThumbnailVisibility(isZoomed)
        // Paging by swipe is allowed only while this flag is true; the binding may already be gone
        // when the callback fires.
        _binding?.viewPager?.isUserInputEnabled = isZoomed
    }

    /**
     * Start the postponed enter transition when the initially selected photo is loaded.
     *
     * @param position The position of the photo to be loaded
     */
    private fun onViewPagerImageLoaded(position: Int) {
        // Only the initially selected photo starts the postponed transition; loads of other pages
        // do nothing.
        if (position == args.position) {
            activity?.supportStartPostponedEnterTransition()
        }
    }

    /**
     * Toggle the tap state and update the visibility of the thumbnails.
     */
    private fun onImageTapped(isZoomed: Boolean) {
        // The field is flipped regardless of the value passed, so taps alternate the stored state.
        this.isZoomed = !this.isZoomed
        updateThumbnailVisibility(isZoomed)
    }

    /**
     * Show the thumbnails when [isZoomed] is `true` and the tap state is not set, hide them otherwise.
     */
    private fun updateThumbnailVisibility(isZoomed: Boolean) {
        // Both conditions must hold: the incoming flag true and the stored tap state false; any
        // other combination hides the thumbnails.
        if (isZoomed && !this.isZoomed) {
            showThumbnails()
        } else {
            hideThumbnails()
        }
    }

    /**
     * Scroll to [position] in the ViewPager.
     */
    private fun onPreviewClicked(position: Int) {
        // Animated scroll, unlike the direct jump in selectPage.
        binding.viewPager.setCurrentItem(position, true)
    }

    private fun showThumbnails() {
        _binding?.recyclerView?.apply {
            // Already fully visible means nothing to do, so repeated calls do not restart the fade.
            if (visibility == View.VISIBLE && alpha == 1F) {
                return@apply
            }

            animate()
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationStart(animation: Animator?) {
                        // Made visible at the start so the fade-in can be seen.
                        visibility = View.VISIBLE
                    }
                })
                .alpha(1F)
                .setDuration(200)
                .start()
        }
    }

    private fun hideThumbnails() {
        _binding?.recyclerView?.apply {
            // Already gone means nothing to do, so repeated calls do not restart the fade.
            if (visibility == View.GONE) {
                return@apply
            }

            animate()
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        // Set to GONE only after the fade ends, so the thumbnails animate out
                        // before leaving the layout.
                        visibility = View.GONE
                    }
                })
                .alpha(0F)
                .setDuration(200)
                .start()
        }
    }
    // endregion

    companion object {
        private val TAG = PhotoViewPagerFragment::class.java.simpleName

        /**
         * Create a new instance of the fragment.
         *
         * @param items The items that needs to be shown.
         * @param position The initially selected position.
         */
        fun newInstance(items: List<PhotoViewerItem>, position: Int): PhotoViewPagerFragment =
            PhotoViewPagerFragment().apply { arguments = PhotoViewerParameter(items, position).toBundle() }

        fun getFragmentTag() = PhotoViewPagerFragment.TAG
    }
}
