/*
 * Shows one pickup point as a row with an icon, name, address, distance, a collapsible block of
 * weekly opening hours, a select radio button and a locate button. bind fills the views and
 * rebuilds the hours text. The two listener setters attach the click handlers and hide the
 * matching button when given null. Clicking the radio or the address area reports the bound point
 * to the selection listener, and clicking locate reports it to the localize listener. Beyond the
 * radio's checked flag, the row keeps no selection state of its own.
 */
package com.garrinia.features.purchase.pickuppoint;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.business.cart.CartHelper;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.core.utils.kotlinx.android.view.TextViewDrawablesKt;
import com.garrinia.locale.LocaleManager;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.model.PickupPoint;
import com.garrinia.ws.model.PickupPointSchedule;

public class PurchasePickupPointView extends RelativeLayout {

    public ImageView iconImage;
    public TextView nameLabel;
    public TextView addressLabel;
    public TextView zipCodeLabel;
    public TextView distanceLabel;

    public TextView hoursTitleLabel;
    public TextView hoursLabel;

    public RadioButton selectButton;
    public View locateButton;

    public View addressContainer;

    /**
     * This is the point from the last bind call, and both listener callbacks pass it on, so it is
     * null if a button is clicked before bind.
     */
    public PickupPoint pickupPoint;

    public OnPickupPointSelectedListener selectedListener;
    public OnPickupPointLocalizeListener localizeListener;

    public PurchasePickupPointView(Context context) {
        this(context, null);
    }

    public PurchasePickupPointView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PurchasePickupPointView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Every constructor ends here, so the layout is inflated once per view.
        initViews(context);
    }

    private void onLocateClicked(View view) {
        if (this.localizeListener != null) {
            localizeListener.onLocalize(pickupPoint);
        }
    }

    private void onSelectClicked(View view) {
        if (this.selectedListener != null) {
            selectedListener.onPickupPointSelected(pickupPoint);
        }
    }

    private void onAddressContainerClicked(View view) {
        this.selectButton.setChecked(true);
        // Checking the radio and then calling performClick runs the radio's click listener. A tap
        // on the address therefore acts like a tap on the radio and reaches onSelectClicked.
        selectButton.performClick();
    }

    private void onHoursTitleClicked(View view) {
        toggleHours();
    }

    public void bind(PickupPoint pickupPoint) {
        this.pickupPoint = pickupPoint;
        // Unlike the map info window, this always joins zip and city with one space, whatever
        // their values.
        String zipAndCity = pickupPoint.zipCode + " " + pickupPoint.city;

        nameLabel.setText(pickupPoint.companyName);
        addressLabel.setText(pickupPoint.getAddress());
        zipCodeLabel.setText(zipAndCity);
        distanceLabel.setText(LocaleManager.getInstance().formatDistance(pickupPoint.getDistance()));
        iconImage.setImageResource(CartHelper.getPickupPointIcon(this.pickupPoint));

        /* Fill hours */
        StringBuilder hoursText = new StringBuilder();
        String[] weekDays = StringUtils.getWeekdayNames();

        // Closed days add nothing. Each open day adds one line built from the two string
        // resources, ending in a newline.
        for (PickupPointSchedule schedule : pickupPoint.schedules) {
            if (!schedule.isClosed) {
                String openingLabel = ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_shop_delivery_schedule1, getContext());
                String breakLabel = ResourceStrings.getStringById(R.string.mobile_orderpipe_step1_text_shop_delivery_schedule2, getContext());
                // For non-negative values, schedule.day % 7 + 1 gives an index from 1 to 7. For
                // example, day 0 and day 7 both give 1 and day 6 gives 7, so weekDays needs at
                // least eight entries. Times are cut to characters 0 to 5, which turns "09:30:00"
                // into "09:30".
                hoursText.append(StringUtils.format(openingLabel, weekDays[(schedule.day % 7 + 1)], StringUtils.safeSubstring(schedule.opening, 0, 5))).append(" ");
                // The break text is added only when both the lunch start and the lunch end are
                // present.
                if (!TextUtils.isEmpty(schedule.lunchtimeStart) && !TextUtils.isEmpty(schedule.lunchtimeEnd)) {
                    hoursText.append(StringUtils.format(breakLabel, StringUtils.safeSubstring(schedule.lunchtimeStart, 0, 5), StringUtils.safeSubstring(schedule.lunchtimeEnd, 0, 5)));
                }
                hoursText.append(StringUtils.safeSubstring(schedule.closing, 0, 5)).append("\n");
            }
        }
        hoursLabel.setText(hoursText.toString());
        // Each bind collapses the hours and resets the chevron, so a recycled row never starts
        // with the hours expanded.
        hoursLabel.setVisibility(View.GONE);
        TextViewDrawablesKt.setDrawable(hoursTitleLabel, R.drawable.ic_chevron_forward);
    }

    public final void initViews(Context context) {
        int pagePadding = getResources().getDimensionPixelSize(R.dimen.margin_large);
        setPadding(pagePadding, pagePadding, pagePadding, pagePadding);

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View v = layoutInflater.inflate(R.layout.view_purchase_pickuppoint, this, true);

        selectButton = v.findViewById(R.id.purchase_pickuppoint_select_rdb);
        iconImage = v.findViewById(R.id.purchase_pickuppoint_icon_img);
        nameLabel = v.findViewById(R.id.purchase_pickuppoint_name_lbl);
        addressLabel = v.findViewById(R.id.purchase_pickuppoint_address_lbl);
        zipCodeLabel = v.findViewById(R.id.purchase_pickuppoint_zipcode_lbl);
        distanceLabel = v.findViewById(R.id.purchase_pickuppoint_distance_lbl);
        hoursTitleLabel = v.findViewById(R.id.purchase_pickuppoint_hours_title_lbl);
        hoursLabel = v.findViewById(R.id.purchase_pickuppoint_hours_lbl);
        addressContainer = v.findViewById(R.id.purchase_pickuppoint_address_lbl_container);

        locateButton = v.findViewById(R.id.purchase_pickuppoint_locate_button);

        // Only the hours title is wired here. The select, address and locate clicks are wired by
        // the listener setters.
        hoursTitleLabel.setOnClickListener(clickedView -> onHoursTitleClicked(clickedView));
        TextViewDrawablesKt.setDrawable(hoursTitleLabel, R.drawable.ic_chevron_forward);
    }

    public PickupPoint getPickupPoint() {
        return this.pickupPoint;
    }

    /**
     * Switches the hours block between visible and gone and swaps the chevron to match: forward
     * when collapsed, bottom when expanded.
     */
    public final void toggleHours() {
        boolean hoursAreVisible = hoursLabel.getVisibility() == View.VISIBLE;
        int imageResId = hoursAreVisible ? R.drawable.ic_chevron_forward : R.drawable.ic_chevron_bottom;
        TextViewDrawablesKt.setDrawable(hoursTitleLabel, imageResId);
        int visibility = hoursAreVisible ? View.GONE : View.VISIBLE;
        hoursLabel.setVisibility(visibility);
    }

    public void selectPoint() {
        // setChecked does not fire the radio's click listener, so no selection is reported.
        selectButton.setChecked(true);
    }

    public void setOnPickupPointLocaliseListener(OnPickupPointLocalizeListener listener) {
        this.localizeListener = listener;
        if (this.localizeListener != null) {
            locateButton.setVisibility(VISIBLE);
        } else {
            locateButton.setVisibility(GONE);
        }
        // The click listener is set even when the listener is null, and onLocateClicked then does
        // nothing.
        locateButton.setOnClickListener(clickedView -> onLocateClicked(clickedView));
    }

    public void setOnSelectedListener(OnPickupPointSelectedListener listener) {
        this.selectedListener = listener;
        if (this.selectedListener != null) {
            selectButton.setVisibility(VISIBLE);
        } else {
            selectButton.setVisibility(GONE);
        }
        selectButton.setOnClickListener(clickedView -> onSelectClicked(clickedView));
        // The address area is wired alongside the radio, so both reach the same selection
        // listener.
        addressContainer.setOnClickListener(clickedView -> onAddressContainerClicked(clickedView));
    }

    @Override
    public void setSelected(boolean selected) {
        // Selection is shown only through the radio's checked state.
        this.selectButton.setChecked(selected);
    }

    public interface OnPickupPointSelectedListener {
        void onPickupPointSelected(PickupPoint pickupPoint);
    }

    public interface OnPickupPointLocalizeListener {
        void onLocalize(PickupPoint pickupPoint);
    }

}
