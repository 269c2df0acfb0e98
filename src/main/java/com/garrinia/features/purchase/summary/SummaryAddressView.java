/*
 * Displays one cart address in the order summary: an optional pickup-point icon, the address name,
 * the street line, a zip and city line, and an edit button shown only when the address is
 * editable. bind stores the address, and a tap on the edit button reports whichever address was
 * bound last.
 */
package com.garrinia.features.purchase.summary;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.business.cart.CartHelper;
import com.garrinia.ws.model.CartAddress;

public class SummaryAddressView extends RelativeLayout {

    private ImageView iconImage;
    private TextView nameLabel;
    private TextView addressLabel;
    private TextView zipCodeLabel;
    private View modifyButton;

    private OnEditAddressClickListener listener;

    /**
     * The address from the latest bind; the edit click handler reads it when tapped, so rebinding
     * changes what is reported.
     */
    private CartAddress address;


    public SummaryAddressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }


    public void bind(CartAddress address, boolean editable, int position) {
        this.address = address;

        // The icon is shown only for address type 4 and hidden for every other type.
        if (address.addressType == 4) {
            // The icon resource depends on position, which is passed straight to
            // CartHelper.getPickupPointIcon.
            iconImage.setImageResource(CartHelper.getPickupPointIcon(position));
            iconImage.setVisibility(VISIBLE);
        } else {
            iconImage.setVisibility(GONE);
        }

        nameLabel.setText(address.getAddressName());
        addressLabel.setText(address.address1);
        // Zip code and city are joined with one space, e.g. zip "75001" and city "Paris" give
        // "75001 Paris".
        zipCodeLabel.setText(address.zipCode + " " + address.city);
        modifyButton.setVisibility(editable ? VISIBLE : GONE);
    }


    private void initViews(Context context) {
        int margin = getResources().getDimensionPixelSize(R.dimen.margin_xlarge);
        setPadding(margin, margin, margin, margin);

        View view = LayoutInflater.from(context).inflate(R.layout.view_summary_address, this, true);
        iconImage = view.findViewById(R.id.purchase_address_icon_img);
        nameLabel = view.findViewById(R.id.purchase_address_name_lbl);
        addressLabel = view.findViewById(R.id.purchase_address_lbl);
        zipCodeLabel = view.findViewById(R.id.purchase_address_zipcode_lbl);
        modifyButton = view.findViewById(R.id.purchase_address_modify_btn);
    }


    public CartAddress getAddress() {
        return address;
    }


    /**
     * The handler uses the listener passed in here rather than the field and does nothing when it
     * is null; while editable is false the button is hidden, so no tap reaches it.
     */
    public void setOnEditClikListener(OnEditAddressClickListener listener) {
        this.listener = listener;
        modifyButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditAddressClick(address);
                }
            }
        });
    }


    public interface OnEditAddressClickListener {
        void onEditAddressClick(CartAddress address);
    }
}
