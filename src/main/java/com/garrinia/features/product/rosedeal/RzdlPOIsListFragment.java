/*
 * Shows an RzdPoi list in a RecyclerView and reports a locate click on a row to the context the
 * fragment is attached to. Pois come from the fragment arguments in onCreate, or later from
 * setPois. onViewCreated builds the list with a divider decoration, and setPois swaps in a new
 * adapter, so it needs the view to exist. The attached context must implement RzdlPOIsListCallback
 * to receive selections; otherwise the cast failure is only logged and clicks are dropped.
 */
package com.garrinia.features.product.rosedeal;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrinia.R;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.ws.model.RzdPoi;

import timber.log.Timber;

public class RzdlPOIsListFragment extends BaseFragment implements RzdlPOIViewHolder.RzdlPOIListener {

    /**
     * Class simple name, also returned as the screen name.
     */
    public static final String TAG_SIMPLE_NAME = RzdlPOIsListFragment.class.getSimpleName();

    //region args

    public static final String PACKAGE_NAME = RzdlPOIsListFragment.class.getPackage().getName();

    /**
     * Pass pois array through this intent key
     */
    public static final String ARG_POIS_KEY = PACKAGE_NAME + ":ARG_RZD_POIS";

    //endregion

    public RecyclerView recyclerView;

    /**
     * Set in onAttach only when the context implements the callback and cleared in onDetach, so
     * clicks outside that window are ignored.
     */
    public RzdlPOIsListCallback callback;

    /**
     * Array handed to each adapter; it is null when no argument was given, which gives an empty
     * list.
     */
    public RzdPoi[] pois;

    @Override
    public String getScreenName() {
        return TAG_SIMPLE_NAME;
    }

    public void setPois(RzdPoi[] pois) {
        this.pois = pois;
        // A new adapter replaces the old one instead of updating it. recyclerView is assigned in
        // onViewCreated, so this must not be called before then.
        RzdlPOIsAdapter adapter = new RzdlPOIsAdapter(this.pois, this);
        recyclerView.swapAdapter(adapter, false);
    }

    @Override
    public void onPoiLocate(RzdPoi poi) {
        if (callback != null) {
            callback.onPoiSelected(poi);
        }
    }

    //region fragment lifecycle

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A context that does not implement the callback throws ClassCastException here; it is
            // logged and callback stays null.
            callback = (RzdlPOIsListCallback) context;
        } catch (ClassCastException ex) {
            Timber.e(ex);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            Parcelable[] parcelables = getArguments().getParcelableArray(ARG_POIS_KEY);
            if (parcelables != null) {
                // The parcelable array is copied into a typed RzdPoi array; a missing key leaves
                // pois null.
                pois = new RzdPoi[parcelables.length];
                pois = CollectionUtils.copyParcelables(pois, parcelables);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_rzdl_pois_list, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.rzdl_pois_list);
        // Tells RecyclerView that adapter content changes never alter its own size, so it can skip
        // a full layout pass for them.
        recyclerView.setHasFixedSize(true);

        // use a linear layout manager
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        recyclerView.setLayoutManager(layoutManager);

        // add a recycler view dividing decorator
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(requireActivity());
        recyclerView.addItemDecoration(dividerItemDecoration);

        // specify and set the adapter
        RzdlPOIsAdapter adapter = new RzdlPOIsAdapter(pois, this);
        // This adapter uses whatever pois onCreate read; a later setPois replaces it.
        recyclerView.setAdapter(adapter);
    }

    //endregion

    //region interfaces

    public class DividerItemDecoration extends RecyclerView.ItemDecoration {

        /**
         * Drawable read from the theme's listDivider attribute. When it is null, no offsets are
         * added and onDraw falls back to the base class.
         */
        public Drawable divider;

        public DividerItemDecoration(Context context) {
            TypedArray array = context.obtainStyledAttributes(null, new int[]{android.R.attr.listDivider});
            divider = array.getDrawable(0);
            // The typed array must be recycled once the drawable has been read from it.
            array.recycle();
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (divider == null) {
                return;
            }

            int position = parent.getChildAdapterPosition(view);
            // Positions below 1 cover the first item and views with no adapter position (-1), so
            // only rows from index 1 on get room above them.
            if (position < 1) {
                return;
            }

            // Reserving the divider height as a top offset leaves the gap that onDraw paints.
            outRect.top = divider.getIntrinsicHeight();
        }

        @Override
        public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
            if (divider == null) {
                super.onDraw(c, parent, state);
                return;
            }

            // dividers are drawn above every child but the first one
            int childCount = parent.getChildCount();
            int size = divider.getIntrinsicHeight();
            // Left and right follow the list's padding, so dividers span only the content width.
            int left = parent.getPaddingLeft();
            int right = parent.getWidth() - parent.getPaddingRight();
            for (int i = 1; i < childCount; i++) {
                View child = parent.getChildAt(i);
                RecyclerView.LayoutParams params =
                        (RecyclerView.LayoutParams) child.getLayoutParams();

                // The divider ends at the child's top edge minus its top margin; a child at top
                // 200 with margin 0 and a 2-pixel divider gets bounds from 198 to 200.
                int top = child.getTop() - params.topMargin - size;
                divider.setBounds(left, top, right, top + size);
                divider.draw(c);
            }
        }
    }

    public interface RzdlPOIsListCallback {
        void onPoiSelected(RzdPoi poi);
    }

    //endregion
}
