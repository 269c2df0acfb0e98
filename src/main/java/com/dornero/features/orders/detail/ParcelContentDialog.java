/*
 * Bottom sheet dialog that lists the items in a parcel under a tracking line. The constructor sets
 * the content view and caches its views. onCreate sizes the window and registers a show listener
 * that opens the sheet fully expanded. showParcelItems then adds one row view per item and picks
 * the tracking text. The imported R is the material library's, so the feature's own resources are
 * written with their full package.
 */
package com.dornero.features.orders.detail;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailResult;

import java.util.ArrayList;

public class ParcelContentDialog extends BottomSheetDialog
{
    public TextView serialText;
    public LinearLayout itemsContainer;

    public static final String TAG = ParcelContentDialog.class.getSimpleName();

    public ParcelContentDialog(Context context, int theme)
    {
        super(context, theme);

        initViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Window window = getWindow();
        if (window != null)
        {
            // A width of zero or less falls back to MATCH_PARENT, so the sheet then fills the
            // screen width.
            int width = getContext().getResources().getDimensionPixelSize(com.dornero.features.orders.R.dimen.bottom_sheet_width);
            if (width <= 0)
            {
                width = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        // Replaces any show listener set on this dialog before onCreate.
        setOnShowListener(dialog ->
        {
            expandSheet(dialog);
        });
    }

    private void expandSheet(final DialogInterface dialog)
    {
        // design_bottom_sheet comes from the material library's R, and the sheet view is looked up
        // only once the dialog is shown.
        BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(findViewById(R.id.design_bottom_sheet));
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    public void showParcelItems(ArrayList<OrderDetailResult.OrderItem> items, String trackingNumber)
    {
        // Rows are appended without clearing the container, so a second call adds the items again;
        // items must not be null.
        for (OrderDetailResult.OrderItem item : items)
        {
            ParcelItemView itemView = new ParcelItemView(getContext());
            itemView.bind(item);
            itemsContainer.addView(itemView);
        }

        // A null or empty tracking number shows the missing-details text instead of the shipment
        // text.
        if (!TextUtils.isEmpty(trackingNumber))
        {
            serialText.setText(String.format(ResourceStrings.getStringById(com.dornero.features.orders.R.string.mobile_menu_orders_tracker_step4_shipment_text, getContext()), trackingNumber));
        }
        else
        {
            serialText.setText(ResourceStrings.getStringById(com.dornero.features.orders.R.string.mobile_menu_orders_tracker_step5_missing_details_title, getContext()));
        }
    }

    public final void initViews()
    {
        setContentView(com.dornero.features.orders.R.layout.dialog_parcel_content);
        serialText = (TextView) findViewById(com.dornero.features.orders.R.id.parcel_content_serial);
        itemsContainer = (LinearLayout) findViewById(com.dornero.features.orders.R.id.parcel_content_layout);
    }
}
