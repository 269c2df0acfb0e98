/*
 * Backs a sticky-header list of brand alerts, grouping rows by the first character of each brand
 * name and drawing each row as a swipe-to-reveal item with a delete button. Per-item state lives
 * on the shared BrandAlert objects. The pending flag records whether a row's swipe panel is open,
 * and the selected flag records a tick in selection mode. selectedCount mirrors the selected flags
 * and feeds updateDeleteLabel, which sets the delete label text and enables or disables the delete
 * button.
 */
package com.dornero.features.account.communication.brands;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.dornero.features.account.R;
import com.garrinia.utils.ResourceStrings;

import java.util.ArrayList;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

public class AllAlertsAdapter extends BaseAdapter implements StickyListHeadersAdapter {
    public final ArrayList<AllAlertsActivity.BrandAlert> items = new ArrayList<>();

    public final AllAlertsActivity.ItemDeleteClickListener unregisterListener;
    public final Context context;

    public final LayoutInflater inflater;

    /**
     * Number of items whose selected flag is true; it stays accurate only while every change to
     * selected goes through this adapter.
     */
    public int selectedCount;
    public final TextView deleteLabel;
    public final View deleteButton;
    public boolean selectionMode;

    public AllAlertsAdapter(final Context context,
                            final ArrayList<AllAlertsActivity.BrandAlert> mainItems,
                            final AllAlertsActivity.ItemDeleteClickListener unregisterListener,
                            TextView deleteLabel,
                            View deleteButton,
                            boolean selectionMode) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.items.addAll(mainItems);
        this.unregisterListener = unregisterListener;
        this.selectedCount = 0;
        this.deleteButton = deleteButton;
        this.deleteLabel = deleteLabel;
        this.selectionMode = selectionMode;

        // Counts items that arrive already selected, then passes true so the label and button
        // reflect that count even when the adapter starts outside selection mode.
        for (final AllAlertsActivity.BrandAlert brandAlert : items) {
            if (brandAlert.selected) {
                selectedCount++;
            }
        }
        updateDeleteLabel(true);
    }

    /**
     * Serves as the touch listener of the swipe view: returning true consumes the touch, so while
     * selection mode is on that view's own touch handling does not run.
     */
    private boolean isSwipeEnabled(View view, MotionEvent motionEvent) {
        return selectionMode;
    }

    public static class HeaderViewHolder {
        public TextView label;
    }

    @Override
    public View getHeaderView(final int position, final View convertView, final ViewGroup parent) {
        final HeaderViewHolder headerViewHolder;
        final View contentView;
        if (convertView == null) {
            headerViewHolder = new HeaderViewHolder();
            contentView = inflater.inflate(R.layout.view_sticky_header, parent, false);
            headerViewHolder.label = (TextView) contentView.findViewById(R.id.sticky_header_lbl);
            contentView.setTag(headerViewHolder);
        } else {
            headerViewHolder = (HeaderViewHolder) convertView.getTag();
            contentView = convertView;
        }
        // brandName must be non-empty, or subSequence(0, 1) throws.
        final String headerText = "" + items.get(position).brandName.subSequence(0, 1).charAt(0);
        headerViewHolder.label.setText(headerText);
        return contentView;
    }

    @Override
    public long getHeaderId(final int position) {
        // The id is the first character's code, so rows sharing it share a header: "Adidas" and
        // "Asics" both give 'A' = 65, while "adidas" gives 97 and falls under a separate header.
        return items.get(position).brandName.subSequence(0, 1).charAt(0);
    }

    /**
     * Only the pending flags are reset; the next getView pass then closes every open swipe panel
     * without animation.
     */
    public void clearSelections() {
        for (final AllAlertsActivity.BrandAlert item : items) {
            item.pending = false;
        }

        notifyDataSetChanged();
    }

    @Override
    public AllAlertsActivity.BrandAlert getItem(final int position) {
        if(items == null) {
            return null;
        } else {
            return items.get(position);
        }
    }

    public ArrayList<AllAlertsActivity.BrandAlert> getItems() {
        return items;
    }

    @Override
    public int getCount() {
        if(items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public long getItemId(final int position) {
        if(items == null) {
            return 0;
        } else {
            return position;
        }
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final SwipeRevealLayout view = convertView != null ?
                (SwipeRevealLayout) convertView : (SwipeRevealLayout) inflater.inflate(
                        R.layout.item_brand_alert, parent, false);
        final TextView txtName = (TextView) view.findViewById(R.id.item_my_brands_alerts_name_text);
        final ImageView selectionBtn = view.findViewById(R.id.brand_selection_btn);
        final View deleteButton = view.findViewById(R.id.item_my_brands_alerts_unregister_button);
        final AllAlertsActivity.BrandAlert item = getItem(position);

        view.findViewById(R.id.swipe).setOnTouchListener(this::isSwipeEnabled);
        // Restores the panel from pending without animation, since a recycled view may still show
        // the open or closed state of another row.
        if (item.pending) {
            view.open(false);
        } else {
            view.close(false);
        }

        // Writes the swipe state back to the item so the row keeps it after scrolling and
        // rebinding.
        view.setSwipeListener(new SwipeRevealLayout.SwipeListener() {
            @Override
            public void onOpened(SwipeRevealLayout revealLayout) {
                item.pending = true;

            }

            @Override
            public void onClosed(SwipeRevealLayout revealLayout) {
                item.pending = false;
            }

            @Override
            public void onSlide(SwipeRevealLayout revealLayout, float slideOffset) {

            }
        });

        // One listener serves every row, so the row's position travels in the button tag for it to
        // read.
        deleteButton.setTag(position);
        deleteButton.setOnClickListener(unregisterListener);
        txtName.setText(item.brandName);

        selectionBtn.setOnClickListener(v -> toggleSelection(item, v));
        if (selectionMode) {
            selectionBtn.setVisibility(View.VISIBLE);
            selectionBtn.setImageResource(item.selected
                    ? R.drawable.btn_radio_on
                    : R.drawable.btn_radio_off);
        } else {
            selectionBtn.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * Entering selection mode clears every selected flag. In either direction the count is zeroed,
     * and the label is rewritten only when the mode is on.
     */
    public void setSelectionMode(final boolean selectionMode) {
        if (selectionMode && items != null) {
            for (final AllAlertsActivity.BrandAlert item : items) {
                item.selected = false;
            }
        }
        this.selectionMode = selectionMode;
        selectedCount = 0;
        updateDeleteLabel(selectionMode);
        notifyDataSetChanged();
    }

    private void toggleSelection(AllAlertsActivity.BrandAlert item, View view) {
        // Keeps selectedCount in step with the flag: selecting three rows and then deselecting one
        // leaves 2.
        item.selected = !item.selected;
        if (item.selected) {
            selectedCount++;
        } else {
            selectedCount--;
        }
        updateDeleteLabel(selectionMode);
        notifyDataSetChanged();
    }

    /**
     * Outside selection mode this does nothing. Inside it, with 3 selected, the label reads the
     * delete-all text followed by " ( 3 ) " and the button is enabled; at 0 the button is
     * disabled.
     */
    public final void updateDeleteLabel(boolean selectionMode) {
        if (selectionMode) {
            deleteLabel.setText(ResourceStrings.getStringById(R.string.mobile_menu_alerts_button_delete_all, context)+ " ( " + selectedCount + " ) ");
            deleteButton.setEnabled(selectedCount > 0);
        }
    }

    /**
     * Swaps the contents and recounts selected from the new items' flags, keeping the current
     * selection mode.
     */
    public void replaceItems(final ArrayList<AllAlertsActivity.BrandAlert> items) {
        this.items.clear();
        this.items.addAll(items);
        selectedCount = 0;
        for (final AllAlertsActivity.BrandAlert brandAlert : this.items) {
            if (brandAlert.selected) {
                selectedCount++;
            }
        }
        updateDeleteLabel(selectionMode);
        notifyDataSetChanged();
    }
}
