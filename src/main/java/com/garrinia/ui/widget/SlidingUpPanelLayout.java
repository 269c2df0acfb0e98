package com.garrinia.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * The sliding-up panel of the pick-up point screens: the served SlidingUpPanelLayout, driven with
 * the app's own panel states and told through a {@link Listener} when the panel settles
 * expanded, collapsed or anchored.
 */
public class SlidingUpPanelLayout extends com.sothree.slidinguppanel.SlidingUpPanelLayout {

    public enum PanelState {
        EXPANDED,
        COLLAPSED,
        ANCHORED,
        HIDDEN,
        DRAGGING
    }

    public interface Listener {
        void onPanelExpanded();

        void onPanelCollapsed();

        void onPanelAnchored();
    }

    private Listener listener;

    public SlidingUpPanelLayout(Context context) {
        this(context, null);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        addPanelSlideListener(new PanelSlideListener() {
            @Override
            public void onPanelSlide(View panel, float slideOffset) {
            }

            @Override
            public void onPanelStateChanged(View panel, com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState previousState,
                                            com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState newState) {
                if (listener == null) return;
                switch (newState) {
                    case EXPANDED:
                        listener.onPanelExpanded();
                        break;
                    case COLLAPSED:
                        listener.onPanelCollapsed();
                        break;
                    case ANCHORED:
                        listener.onPanelAnchored();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    public void setPanelState(PanelState state) {
        setPanelState(com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState.valueOf(state.name()));
    }

    /** Where the panel stops when anchored, as a fraction of the layout's height. */
    public void setExpandedPoint(float fraction) {
        setAnchorPoint(fraction);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }
}
