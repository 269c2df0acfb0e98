/*
 * Single parcel row showing an item's image, product name and quantity. It has no AttributeSet
 * constructor, so it is built in code with a context and cannot be inflated from XML. bind loads
 * the image through ImageLoader2 and sets the two texts.
 */
package com.dornero.features.orders.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dornero.features.orders.R;
import com.dornero.vpcore.imageloader.ImageLoader2;
import com.garrinia.ws.result.orders.OrderDetailResult;

public class ParcelItemView extends FrameLayout
{
    public ImageView image;
    public TextView name;
    public TextView quantity;

    public ParcelItemView(Context context)
    {
        super(context);

        initViews(context);
    }

    public void bind(OrderDetailResult.OrderItem orderItem)
    {
        ImageLoader2.load(image, orderItem.imageUrl);
        name.setText(orderItem.productName);
        // For a quantity of 3 the text reads "X 3".
        quantity.setText("X " + orderItem.quantity);
    }

    public final void initViews(Context context)
    {
        View v = LayoutInflater.from(context).inflate(R.layout.parcel_item_view, this);
        image = (ImageView) v.findViewById(R.id.parcel_item_img);
        name = (TextView) v.findViewById(R.id.parcel_item_name);
        quantity = (TextView) v.findViewById(R.id.parcel_item_quantity);
    }
}
