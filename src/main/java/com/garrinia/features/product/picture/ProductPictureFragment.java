/*
 * Shows one page of a product picture pager. The page is an image, and for the entry flagged as a
 * video thumbnail, an inline VideoView with a media controller and a fullscreen button.
 * newInstance packs the picture, family id, templates and flags into arguments, and onCreate reads
 * them back. onCreateView finds the views. onViewCreated fetches the family from the host through
 * ProductPictureCallback, loads the image, sets up the video and may start it muted. A tap either
 * hands the picture to the host or starts the video, and stopping the fragment or hiding it from
 * the user stops playback and shows the thumbnail again.
 */
package com.garrinia.features.product.picture;

import android.content.Context;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.constraintlayout.widget.Guideline;
import androidx.core.view.ViewCompat;

import com.dornero.vpcore.imageloader.dornero.DorneroImageRequestBuilder;
import com.garrinia.R;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.catalog.utils.ImageLayoutHelper;
import com.garrinia.features.operation.TrailerActivity;
import com.garrinia.tracking.mixpanel.MixpanelTrackingMapper;
import com.garrinia.ui.widget.VPImageView;
import com.garrinia.utils.media.MediaImagesKt;
import com.garrinia.vpcore.tracking.mixpanel.MixPanelManager;
import com.garrinia.vpcore.tracking.mixpanel.MixpanelEvent2;
import com.garrinia.ws.model.MediaTemplate;
import com.garrinia.ws.model.Operation;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductPicture;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment containing a product's picture, and a potential video
 */
public class ProductPictureFragment extends BaseFragment {

    public static final String TAG = ProductPictureFragment.class.getSimpleName();

    /**
     * Each argument key is prefixed with the package name, which keeps it apart from other entries
     * in the same Bundle.
     */
    public static final String PACKAGE_NAME = ProductPictureFragment.class.getPackage().getName();
    public static final String KEY_PICTURE = PACKAGE_NAME + ":ARG_PICTURE";
    public static final String KEY_PRODUCT_FAMILY_ID = PACKAGE_NAME + ":ARG_PRODUCT_FAMILY_ID";
    public static final String KEY_MEDIA_TEMPLATES = PACKAGE_NAME + ":ARG_MEDIA_TEMPLATES";
    public static final String KEY_AUTO_PLAY = PACKAGE_NAME + ":ARG_AUTO_PLAY";
    public static final String KEY_SHOW_ICONS = PACKAGE_NAME + ":ARG_SHOW_ICONS";

    public static final String KEY_POSITION = PACKAGE_NAME + ":ARG_POSITION";

    public boolean autoPlay;
    public boolean showIcons;
    public ArrayList<MediaTemplate> mediaTemplates;
    public VPImageView thumbnailView;
    public VideoView videoView;
    public ImageView fullscreenButton;
    public ProgressAwareVideoMediaController mediaController;

    public View rootView;
    public ImageView			    icon1;
    public ImageView			    icon2;
    public ImageView			    icon3;
    public ImageView			    icon4;
    public ImageView			    icon5;
    public Guideline			    guideline1;
    public Guideline			    guideline2;
    public Guideline			    guideline3;

    public ViewTreeObserver.OnScrollChangedListener scrollListener;

    public ProductPicture picture;

    /**
     * Only the id travels in the arguments. The family object itself is looked up through the
     * callback in onViewCreated.
     */
    public int familyId;

    /**
     * Set in onAttach when the host context implements ProductPictureCallback, and cleared in
     * onDetach.
     */
    public ProductPictureCallback callback;

    public ProductFamily family;

    public ProductPictureFragment() {
        // Required empty public constructor
    }

    public static ProductPictureFragment newInstance(ProductPicture picture, ProductFamily family,
                                                     List<MediaTemplate> mediaTemplates, boolean autoPlay, boolean showIcons, int position) {

        ProductPictureFragment fragment = new ProductPictureFragment();

        // Arguments
        Bundle args = new Bundle();
        // Copied into an ArrayList because putParcelableArrayList needs that type. A null list is
        // stored as null, and showIcons then skips the icons.
        ArrayList<MediaTemplate> iconList = mediaTemplates != null ? new ArrayList<>(mediaTemplates) : null;

        args.putParcelable(KEY_PICTURE, picture);
        // The family must be non-null, since its id is read here.
        args.putInt(KEY_PRODUCT_FAMILY_ID, family.id);
        args.putParcelableArrayList(KEY_MEDIA_TEMPLATES, iconList);
        args.putBoolean(KEY_AUTO_PLAY, autoPlay);
        args.putBoolean(KEY_SHOW_ICONS, showIcons);
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    public final void pauseVideoIfPlaying() {
        // Hides the controller of a video that is playing
        if (picture.isVideoThumbnail() && videoView != null && videoView.isPlaying() && mediaController != null) {
            mediaController.hide();
        }
    }

    public final void setupVideoPlayer(View rootView) {
        // Black with alpha 55 out of 255 darkens the thumbnail behind the overlay.
        thumbnailView.setColorFilter(Color.argb(55, 0, 0, 0));
        rootView.findViewById(R.id.fragment_product_picture_overlay).setVisibility(View.VISIBLE);

        // Create a MediaController if it is not there
        if (mediaController == null) {
            // The controller is created once and reused, so a repeated setup keeps the same
            // controller and anchor.
            mediaController = new ProgressAwareVideoMediaController(getBaseActivity());
            mediaController.setAnchorView(videoView);
        }

        // Any failure while binding the controller, parsing the URL or setting listeners is logged
        // through Timber and not rethrown.
        try {
            videoView.setMediaController(mediaController);
            String url = family.getVideoUrl();
            videoView.setVideoURI(Uri.parse(url));
            // When the video completes, stopVideo runs, which brings back the thumbnail and the
            // overlay.
            videoView.setOnCompletionListener(this::onVideoCompleted);
        } catch (Exception e) {
            timber.log.Timber.e(e, TAG);
        }
    }

    /**
     * When video is completed
     * @param mp Media Player
     */
    private void onVideoCompleted(MediaPlayer mp) {
        stopVideo();
    }

    public final void onThumbnailClicked() {
        // The video entry plays inline with sound. Any other picture goes to the host through the
        // callback, together with the prefix that onViewCreated uses for transition names.
        if (picture.isVideoThumbnail()) {
            startVideo(false);
        } else {
            if (callback != null) {
                callback.onPictureSelected(thumbnailView, picture, family, "ProductDetailPager");
            }
        }
    }

    /**
     * Handle video fullscreen press
     * @param v the view receiving the event
     */
    private void onFullscreenClicked(View v) {
        openTrailer();
    }

    /**
     * Handle fragment view press
     * @param v the view receiving the event
     */
    private void onRootClicked(View v) {
        onThumbnailClicked();
    }

    public final void openTrailer() {
        String trailerUrl = family.getVideoUrl();
        // The current playback position, in milliseconds, is handed to TrailerActivity along with
        // the video URL.
        int position = videoView.getCurrentPosition();
        startActivity(TrailerActivity.createIntent(getBaseActivity(), trailerUrl, position));
        //Animation slidein_from_bottom
        getBaseActivity().overridePendingTransition(R.anim.slide_in_up, 0);
    }

    public final void showIcons(ProductFamily family, ArrayList<MediaTemplate> mediaTemplates) {
        // Lays out icons only when the family has icons and templates are present. The helper
        // receives five icon views and three guidelines.
        if (family.icons != null && family.icons.size() > 0 && mediaTemplates != null && !mediaTemplates.isEmpty()) {
            ImageLayoutHelper.layoutImages(new ImageView[]{icon1, icon2, icon3, icon4, icon5}, thumbnailView, new Guideline[]{guideline1, guideline2, guideline3}, mediaTemplates, family.icons);
        }
    }

    public final void startVideo(boolean muted) {

        // Show the video player
        videoView.setVisibility(View.VISIBLE);
        thumbnailView.setVisibility(View.INVISIBLE);
        if (getView() != null) {
            getView().findViewById(R.id.fragment_product_picture_overlay).setVisibility(View.INVISIBLE);
        }
        // Muting is applied in the prepared listener because that callback is what supplies the
        // MediaPlayer. Autoplay passes true and a tap passes false.
        videoView.setOnPreparedListener(mp -> setVideoMuted(muted, mp));
        // Start playing
        videoView.start();

            MixPanelManager manager = MixPanelManager.getInstance(getContext());
            // A "Start Video" event is tracked only when the stored Operation property actually
            // holds an Operation object.
            Object o = manager.getOrCreateProperty("Operation", null).value;
            if (o instanceof Operation) {
                MixpanelEvent2.EventBuilder.forEvent("Start Video")
                        .sale(MixpanelTrackingMapper.toOperationTrackingModel((Operation) o))
                        .productDetails(MixpanelTrackingMapper.toProductFamilyTrackingModel(family))
                        .stockStatus(family.hasStock())
                        .track(getContext());
            }

        }

    public final void stopVideo() {
        // Make video player invisible
        videoView.stopPlayback();
        videoView.setVisibility(View.INVISIBLE);
        thumbnailView.setVisibility(View.VISIBLE);

        // The overlay is shown again only for the video entry.
        if (picture.isVideoThumbnail()) {
            if (getView() != null) {
                getView().findViewById(R.id.fragment_product_picture_overlay).setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // If the host does not implement the callback, the ClassCastException is logged and
            // callback stays null.
            callback = (ProductPictureCallback) context;
        } catch (ClassCastException e) {
            timber.log.Timber.e(e);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            picture = bundle.getParcelable(KEY_PICTURE);
            autoPlay = bundle.getBoolean(KEY_AUTO_PLAY);
            familyId = bundle.getInt(KEY_PRODUCT_FAMILY_ID);
            mediaTemplates = bundle.getParcelableArrayList(KEY_MEDIA_TEMPLATES);
            showIcons = bundle.getBoolean(KEY_SHOW_ICONS);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root click listener routes to onThumbnailClicked, so a tap anywhere on the page
        // plays the video or opens the picture.
        rootView = inflater.inflate(R.layout.fragment_product_picture, container, false);
        icon1 = (ImageView)rootView.findViewById(R.id.icon_1);
        icon2 = (ImageView)rootView.findViewById(R.id.icon_2);
        icon3 = (ImageView)rootView.findViewById(R.id.icon_3);
        icon4 = (ImageView)rootView.findViewById(R.id.icon_4);
        icon5 = (ImageView)rootView.findViewById(R.id.icon_5);
        guideline1 = (Guideline)rootView.findViewById(R.id.guideline1);
        guideline2 = (Guideline)rootView.findViewById(R.id.guideline2);
        guideline3 = (Guideline)rootView.findViewById(R.id.guideline3);
        thumbnailView = (VPImageView) rootView.findViewById(R.id.product_catalog_thumbnail_img);
        videoView = (VideoView) rootView.findViewById(R.id.fragment_product_picture_videoview);
        fullscreenButton = (ImageView) rootView.findViewById(R.id.fragment_product_picture_fullscreen);

        fullscreenButton.setOnClickListener(this::onFullscreenClicked);
        rootView.setOnClickListener(this::onRootClicked);
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onStart() {
        super.onStart();
            // Only video pages listen for scrolls. The null check keeps a repeated onStart from
            // adding the listener twice.
            if (picture.isVideoThumbnail() && scrollListener == null) {
                scrollListener = this::pauseVideoIfPlaying;
                rootView.getViewTreeObserver().addOnScrollChangedListener(scrollListener);
            }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the listener added in onStart and stops any playing video, so playback does not
        // continue after the fragment stops.
        if (scrollListener != null) {
            rootView.getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
            scrollListener = null;
        }
        if (picture.isVideoThumbnail()) {
            stopVideo();
        }
        }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The family is looked up from the host each time the view is created, using the id read
        // in onCreate.
        family = callback.getProductFamily(familyId);
            // Generate the transition name
            String transitionName = "ProductDetailPager/" + picture.getLargeUrl();
            ViewCompat.setTransitionName(thumbnailView, transitionName);
            thumbnailView.setTag(transitionName);

            // Thumbnail view
            MediaImagesKt.loadImage(thumbnailView, picture.getLargeUrl(), ProductPictureFragment::configureImageRequest);

            // VideoView
            if (picture.isVideoThumbnail()) {
                setupVideoPlayer(rootView);
            }

            // Launch video
            if (savedInstanceState == null && picture.isVideoThumbnail() && autoPlay) {
                startVideo(true);
            }

            // Show the icons as LeftTop Icons
            if (showIcons && family != null) {
                showIcons(family, mediaTemplates);
            }
        }

    public static void setVideoMuted(boolean mute, MediaPlayer mp) {
        if (mute) {
            // A volume of 0 on both channels mutes playback. 1 restores full volume on left and
            // right.
            mp.setVolume(0f, 0f);
        } else {
            mp.setVolume(1f, 1f);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Stops the video only when the fragment is currently visible and is becoming hidden from
        // the user. The null checks skip pages whose video was never set up.
        if (isVisible() && !isVisibleToUser) {
            if (videoView != null && mediaController != null) {
                stopVideo();
            }
        }
    }

    public static DorneroImageRequestBuilder configureImageRequest(DorneroImageRequestBuilder requestBuilder) {
        // Turns off crossfade for the thumbnail load. It is passed to loadImage as a method
        // reference.
        requestBuilder.setCrossfade(false);
        return requestBuilder;
    }

    public static ImageView getFullscreenButton(ProductPictureFragment instance) {
        return instance.fullscreenButton;
    }

    /**
     * The video media controller used to manage the video player
     */
    public class ProgressAwareVideoMediaController extends MediaController {

        public ProgressAwareVideoMediaController(Context context) {
            super(context);
        }

        @Override
        public void hide() {
            // Hiding or showing the controller toggles the fullscreen button with it, so the
            // button is visible only while the controller is.
            super.hide();
            getFullscreenButton(ProductPictureFragment.this).setVisibility(View.INVISIBLE);
        }

        @Override
        public void show() {
            super.show();
            getFullscreenButton(ProductPictureFragment.this).setVisibility(View.VISIBLE);
        }
    }

}
