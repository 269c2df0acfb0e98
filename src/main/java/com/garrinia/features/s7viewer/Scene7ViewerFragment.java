/*
 * Shows a product picture in a web viewer page and, for four operation template values, a list of
 * miniatures of the product family's pictures. onCreate reads the arguments, and onViewCreated
 * builds the list, highlights the picture passed in and loads either the explicit URL or that
 * picture's viewer URL. Tapping a miniature loads its viewer URL and centres it in the list. A
 * horizontal fling on the web view simulates a tap on the next or previous miniature while the
 * last pinch scale factor is below 1. When the viewer requests its close page, the activity goes
 * back.
 */
package com.garrinia.features.s7viewer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.ui.widget.VPWebView;
import com.garrinia.ws.model.ProductFamily;
import com.garrinia.ws.model.ProductPicture;

import java.util.Objects;

/**
 * A Fragment to display the Scene7 Zoom viewer for a picture of a specific product
 */
public class Scene7ViewerFragment extends BaseFragment
        implements Scene7MiniaturesAdapter.OnScene7MiniatureItemSelectedListener {

    public static final String TAG = Scene7ViewerFragment.class.getSimpleName();
    public static final String PACKAGE_NAME = Scene7ViewerFragment.class.getPackage().getName();
    /**
     * Argument keys are the package name, a colon and a suffix; for example, KEY_URL is the
     * package name followed by ":URL".
     */
    public static final String KEY_URL = PACKAGE_NAME + ':' + "URL";
    public static final String KEY_PRODUCT_FAMILY = PACKAGE_NAME + ":ARG_PRODUCT_FAMILY";
    public static final String KEY_OPERATION_TEMPLATE = PACKAGE_NAME + ":ARG_OPERATION_TEMPLATE";
    public static final String KEY_PRODUCT_PICTURE = PACKAGE_NAME + ":ARG_PRODUCT_PICTURE";

    public ProductFamily productFamily;
    public ProductPicture picture;
    public int operationTemplate;
    public String url;

    public VPWebView webView;
    public RecyclerView miniaturesList;
    public Scene7MiniaturesAdapter miniaturesAdapter;
    /**
     * Scale factor of the latest pinch step, 0 until a pinch happens; flings only navigate while
     * it is below 1.
     */
    public float pinchScale;
    /**
     * Stays -1 until the first finished page records a position in ViewerWebClient.onPageFinished.
     */
    public int currentPage = -1;

    public Scene7ViewerFragment() {
        // Required empty public constructor
    }


    /**
     * Only the URL is stored, so onCreate leaves productFamily and picture null and
     * operationTemplate 0 (getInt's default). Because 0 is not a miniature template, the list is
     * hidden and the given URL is loaded.
     */
    public static Scene7ViewerFragment newInstance(String url) {
        Scene7ViewerFragment fragment = new Scene7ViewerFragment();
        Bundle args = new Bundle();
        args.putString(KEY_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productFamily = getArguments().getParcelable(KEY_PRODUCT_FAMILY);
            picture = getArguments().getParcelable(KEY_PRODUCT_PICTURE);
            operationTemplate = getArguments().getInt(KEY_OPERATION_TEMPLATE);
            url = getArguments().getString(KEY_URL);
        }
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_scene7_viewer, container, false);
    }

    @Override
    public void onDestroyView() {
        // Listeners are detached before destroy so the torn-down web view no longer calls into
        // this fragment's client or touch handler; the list's adapter is detached as well.
        webView.setWebViewClient(null);
        webView.setOnTouchListener(null);
        webView.destroy();
        miniaturesList.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Forwards the fragment's pause and resume to the web view so page activity follows the
        // fragment's lifecycle.
        webView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.scene7viewer_picture_webview);
        miniaturesList = view.findViewById(R.id.scene7viewer_miniatures_list);
        miniaturesList.setHasFixedSize(true);

        // Only these four template values show the miniature list and enable fling navigation; any
        // other value hides the list and gives the web view no touch listener.
        if (operationTemplate == 3
                || operationTemplate == 8
                || operationTemplate == 7
                || operationTemplate == 9) {
            // fill miniatures list from pictures available for the product family
            int position = 0;
            // Matches with ProductPicture.equals, so a picture restored from the arguments still
            // finds its entry; if none matches, position ends equal to the array length.
            for (ProductPicture p : productFamily.pictures) {
                if (Objects.equals(p, picture)) break;
                position++;
            }
            miniaturesAdapter = new Scene7MiniaturesAdapter(productFamily.pictures, position);
            miniaturesAdapter.setMiniatureSelectedListener(this);
            miniaturesList.setAdapter(miniaturesAdapter);
            // When no picture matched, position equals the array length and no row is highlighted.
            miniaturesList.smoothScrollToPosition(position);

            webView.setOnTouchListener(new ViewerTouchListener());
        } else {
            miniaturesList.setVisibility(View.GONE);
        }

        // An explicit URL argument takes precedence; otherwise the selected picture's own viewer
        // URL is shown.
        String viewerUrl = !TextUtils.isEmpty(url) ? url : picture.getViewerUrl();
        webView.setWebViewClient(new ViewerWebClient());
        webView.enableWideViewport();
        webView.loadUrl(viewerUrl);
    }

    @Override
    public void onMiniatureSelected(final ProductPicture picture, final View view) {
        // Compares references, not equals, so only a different instance reloads the web view.
        if (this.picture != picture) {
            webView.loadUrl(picture.getViewerUrl());
        }

        // Scrolls so the tapped view's centre lands on the list's centre. With a list width of
        // 1000, pWidth is 500, and a view at left 700 with width 200 scrolls by 700 - 500 + 100 =
        // 300, moving its centre from 800 to 500. stopScroll first cancels any scroll still
        // running.
        int pWidth = miniaturesList.getWidth() / 2;
        miniaturesList.stopScroll();
        miniaturesList.smoothScrollBy(view.getLeft() - pWidth + view.getWidth() / 2, 0);
        this.picture = picture;
    }

    public class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // getScaleFactor is the span ratio between this event and the previous one, so a value
            // below 1 means the fingers last moved closer together.
            pinchScale = detector.getScaleFactor();
            return true;
        }
    }

    /**
     * Handles backward navigation on screens that are not large. At index 0 nothing happens, and
     * at the last index the previous miniature is tapped. Otherwise, if the selection is not the
     * first visible row, the previous row is tapped directly.
     */
    public final void scrollToMiniature(int selectedPos, LinearLayoutManager layoutManager) {
        int targetPos = selectedPos;
        if (selectedPos == 0 || selectedPos == miniaturesAdapter.getItemCount() - 1) {
            //we reached an edge
            if (selectedPos == miniaturesAdapter.getItemCount() - 1) {
                //we reached last picture, click the preceding thumbnail
                layoutManager.findViewByPosition(targetPos - 1).performClick();
            }
        } else {
            //use previous display for smooth transition to previous picture
            int firstVisiblePos = layoutManager.findFirstVisibleItemPosition();
            // When the selection is the first visible row, the previous row may not be laid out.
            // If its view exists it is tapped; otherwise the list scrolls left by one row width,
            // and a one-shot scroll listener taps whichever row is first visible afterwards.
            if (targetPos == firstVisiblePos) {
                //when we reach first visible thumbnail, click on previous one and fix the scroll
                View v = layoutManager.findViewByPosition(firstVisiblePos - 1);
                if (v != null) {
                    v.performClick();
                } else {
                    //add listener to perform click and scroll on previous thumbnail after first smooth scroll
                    miniaturesList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            if (miniaturesList == null) {
                                return;
                            }
                            // Removed on its first callback so the tap happens once per backward
                            // step, not on every scroll frame.
                            miniaturesList.removeOnScrollListener(this);
                            layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition()).performClick();
                        }
                    });

                    //scroll to previous miniature, then onScrolled will fix the scroll to be on page
                    miniaturesList.smoothScrollBy(
                            -layoutManager.findViewByPosition(firstVisiblePos).getWidth(),
                            0);
                }
            } else {
                //just perform click on previous thumbnail
                layoutManager.findViewByPosition(targetPos - 1).performClick();
            }
        }
    }

    public final void navigate(boolean forward) {
        // Navigation starts from the adapter's selection, which the tap handler updates, so
        // consecutive flings move one miniature at a time.
        int selectedPos = miniaturesAdapter.getSelectedPosition();
        LinearLayoutManager layoutManager = (LinearLayoutManager) miniaturesList.getLayoutManager();

        int targetPos;
        // Moving forward does nothing at the last index; otherwise it taps the next row, so with 5
        // pictures and selection 2, row 3 is tapped.
        if (forward) {
            targetPos = selectedPos;
            if (targetPos != miniaturesAdapter.getItemCount() - 1) {
                targetPos++;
                layoutManager.findViewByPosition(targetPos).performClick();
            }
        } else if (!ResourceUtils.isLargeScreen(getContext())) {
            scrollToMiniature(selectedPos, layoutManager);
        } else {
            //use previous display for smooth transition to previous picture
            targetPos = selectedPos - 1;
            // Backward navigation stops at the first miniature; nothing is clicked there.
            if (targetPos >= 0) {
                layoutManager.findViewByPosition(targetPos).performClick();
            }
        }
    }

    public class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            try {
                // Missing events and multi-touch gestures are not treated as flings.
                if (e1 == null || e2 == null || e1.getPointerCount() > 1 || e2.getPointerCount() > 1) {
                    return false;
                }
                float xStartPos = e1.getX();
                float xEndPos = e2.getX();

                // A fling counts when the finger travels more than 80 pixels horizontally at over
                // 500 pixels per second while the last pinch scale is below 1. Starting at x 400
                // and ending at x 250 (150 leftward) moves forward, and the reverse direction
                // moves backward.
                if (xStartPos - xEndPos > 80 && Math.abs(velocityX) > 500 && pinchScale < 1) {
                    navigate(true);
                    return true;
                } else if (xEndPos - xStartPos > 80 && Math.abs(velocityX) > 500 && pinchScale < 1) {
                    navigate(false);
                    return true;
                }
            } catch (Exception e) {
                // nothing
            }
            // Any exception thrown during detection or navigation also ends here, reporting the
            // fling as unhandled.
            return false;
        }
    }

    public class ViewerTouchListener implements View.OnTouchListener {
        public GestureDetector gestureDetector =
                new GestureDetector(getContext(), new FlingListener());
        public ScaleGestureDetector scaleDetector =
                new ScaleGestureDetector(getContext(), new ScaleListener());

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // The gesture detector only sees events that the scale detector reports as handled;
            // when the scale detector returns false, the event is consumed without fling
            // detection.
            return !scaleDetector.onTouchEvent(event) || gestureDetector.onTouchEvent(event);
        }
    }

    public class ViewerWebClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels loading the viewer's close page and goes back instead; other
            // URLs get the default handling.
            if (url.endsWith("s7sdkclose.html")) {
                if (getActivity() != null) {
                    getActivity().onBackPressed();
                }
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Records the position only once. If no miniature is visible, the layout manager
            // reports -1, the sentinel remains, and the next finished page tries again.
            if (currentPage == -1) {
                //current page records the last visible miniature after the first load
                currentPage = ((LinearLayoutManager) miniaturesList.getLayoutManager()).findLastVisibleItemPosition();
            }
        }
    }
}
