/*
 * Shows the outcome of a paid order batch, built from the batch id and delivery-pass flag passed
 * as arguments. Once the view exists, two independent requests start: member info, whose
 * delivery-pass subscription is stored in user settings, and the orders of the batch. When the
 * orders arrive they are bound into summary texts, which differ for one order and several, and
 * into ticket rows. After that, one analytics purchase event is logged per ticket. The tickets are
 * kept so a configuration change redraws them. Buttons open the orders screen, finishing the host,
 * or the home screen.
 */
package com.garrinia.features.purchase.payment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garrinia.R;
import com.garrinia.router.intentbuilder.HomeIntentBuilder;
import com.garrinia.app.ApplicationComponentHolder;
import com.garrinia.app.initializers.member.MemberComponentHolder;
import com.garrinia.core.utils.CollectionUtils;
import com.garrinia.core.utils.ResourceUtils;
import com.garrinia.core.utils.StringUtils;
import com.garrinia.datasource.CartFeatureComponent;
import com.garrinia.datasource.PreferenceFlags;
import com.garrinia.features.base.BaseFragment;
import com.garrinia.features.shared.WaitDialog;
import com.garrinia.manager.UserSettings;
import com.garrinia.model.deliverypass.DeliverySubscriptionInformation;
import com.garrinia.router.intentbuilder.postsales.OrdersIntentBuilder;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.WsSugar;
import com.garrinia.ws.callbacks.cart.GetOrdersByBatchIdCallbacks;
import com.garrinia.ws.model.MemberDeliveryPassInfo;
import com.garrinia.ws.result.cart.GetOrdersByBatchIdResult;
import com.garrinia.ws.result.profile.GetMemberInfoResult;
import com.garrinia.ws.service.MemberService;
import com.garrinia.ws.service.OrderPipeCartService;
import com.google.firebase.analytics.FirebaseAnalytics;

import timber.log.Timber;

/**
 * Fragment that displays the result of an order.
 * <ul>
 * <li>One or more tickets if the purchase is successful</li>
 * <li>A call to action to go to My Orders.</li>
 * </ul>
 *
 */
public class PaymentConfirmFragment extends BaseFragment implements CompletedPaymentContract.View {
    /**
     * Also returned as the screen name, which PaymentActivity uses as the fragment tag.
     */
    public static final String TAG = PaymentConfirmFragment.class.getSimpleName();
    public static final String CLASS_NAME = PaymentConfirmFragment.class.getName();
    /**
     * The delivery-pass flag uses a plain literal key instead, which newInstance and onCreate must
     * spell the same way.
     */
    public static final String ARG_BATCH_ID = CLASS_NAME + ":ARG_BATCH_ID";
    /**
     * Set by the injection in onCreate and read by openOrders.
     */
    public OrdersIntentBuilder intentBuilder;
    public boolean deliveryPassActive = false;
    public String batchId;
    public TextView titleLabel;
    public TextView resumeLabel;
    public TextView mailLabel;
    public TextView descLabel;
    public ViewGroup ordersList;
    /**
     * Null until orders arrive; read by onConfigurationChanged and the analytics logging.
     */
    public GetOrdersByBatchIdResult.PaymentTicket[] tickets;

    public static PaymentConfirmFragment newInstance(String batchId, boolean paymentWithDeliveryPass) {
        PaymentConfirmFragment fragment = new PaymentConfirmFragment();
        Bundle args = new Bundle();
        args.putString(ARG_BATCH_ID, batchId);
        args.putBoolean("ARG_DELIVERY_PASS_ACTIVE", paymentWithDeliveryPass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection happens before super.onCreate, so the injected fields are set before any later
        // lifecycle step reads them.
        CartFeatureComponent.createBuilder().withMemberComponent(MemberComponentHolder.getOrCreateMemberComponent()).build().injectPaymentConfirmFragment(this);
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        // Without arguments batchId stays null and deliveryPassActive false.
        if (args != null) {
            batchId = args.getString(ARG_BATCH_ID);
            deliveryPassActive = args.getBoolean("ARG_DELIVERY_PASS_ACTIVE");
        }

        // display the rating view on success of order
        UserSettings.setShouldDisplayRatingView(Boolean.TRUE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_payment_confirmation, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.titleLabel = view.findViewById(R.id.payment_confirm_title_lbl);
        this.resumeLabel = view.findViewById(R.id.payment_confirm_resume_lbl);
        this.mailLabel = view.findViewById(R.id.payment_confirm_mail_lbl);
        this.descLabel = view.findViewById(R.id.payment_confirm_desc_lbl);
        this.ordersList = view.findViewById(R.id.payment_confirm_orders_list);

        View ordersBtn = view.findViewById(R.id.payment_confirm_orders_btn);
        ordersBtn.setOnClickListener(this::onOrdersClicked);

        View homeBtn = view.findViewById(R.id.payment_confirm_home_btn);
        homeBtn.setOnClickListener(this::onHomeClicked);

        // Runs independently of the orders request below; neither waits for the other.
        loadMemberInfo();

        // Tickets are bound before tracking because firebaseTrackingWithFullBag iterates the
        // tickets field that bindTickets sets.
        GetOrdersByBatchIdCallbacks ordersCallbacks = new GetOrdersByBatchIdCallbacks(getActivity()) {
            @Override
            public void onOrdersReceived(GetOrdersByBatchIdResult.PaymentTicket[] tickets) {
                PaymentConfirmFragment.this.showTickets(tickets);
                PaymentConfirmFragment.this.firebaseTrackingWithFullBag();
            }
        };

        try {
            // "12345" parses to 12345. A null or non-numeric id such as "abc" throws
            // NumberFormatException, which is logged, and no wait dialog or request follows.
            int batchIdInt = Integer.valueOf(batchId);
            WaitDialog.showDelayed(getActivity());
            OrderPipeCartService.getOrdersByBatchId(batchIdInt, this, ordersCallbacks);
        } catch (NumberFormatException e) {
            Timber.e(e);
        }
    }

    @Override
    public String getScreenName() {
        return TAG;
    }

    @Override
    public String getTrackingScreenName() {
        return "page_conf_mescommandes";
    }

    public final void loadMemberInfo() {
        Context context = requireContext();
        // applyDeliveryPass is wrapped as the success handler of the member request.
        MemberService.getMemberInformation(this, WsSugar.successCallback(context, this::applyDeliveryPass));
    }

    private void onOrdersClicked(View view) {
        openOrders();
    }

    private void onHomeClicked(View view) {
        openHome();
    }

    public final void openHome() {
        // The fragment may be detached when the click arrives; then nothing happens.
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // The default home intent is built through the application router.
        Intent intent = new HomeIntentBuilder(ApplicationComponentHolder.getComponent().getRouter())
            .buildDefaultIntent(requireActivity());

        startActivity(intent);
    }

    /**
     * Nothing is stored when the delivery-pass info or subscription is missing, or when the
     * operation id is -1. Otherwise the active flag is taken from this fragment's argument, not
     * the server's value, and saved with the min amount and operation id.
     */
    public final void applyDeliveryPass(GetMemberInfoResult member) {
        final MemberDeliveryPassInfo mdpi = member.getMemberDeliveryPassInfo();
        if (mdpi == null) {
            return;
        }
        final DeliverySubscriptionInformation deliveryPassSubscription = mdpi.getDeliverySubscription();
        if (deliveryPassSubscription == null) {
            return;
        }

        if (deliveryPassSubscription.getDeliveryPassOperationId() != -1) {
            deliveryPassSubscription.setActive(deliveryPassActive);
            UserSettings.setDeliveryPass(deliveryPassSubscription.getMinAmount(),
                deliveryPassSubscription.getDeliveryPassOperationId(),
                deliveryPassSubscription.isActive());
        }
    }

    public final void openOrders() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }

        // Finishing the host removes the payment screen. In PaymentActivity at step 5, finish sets
        // result 104.
        Intent intent = intentBuilder.buildIntent(PreferenceFlags.isOrderRefont(), activity, true);
        activity.startActivity(intent);
        activity.finish();
    }

    /**
     * Expects a non-null array. On large screens tickets[0] is read, so at least one ticket is
     * needed there.
     */
    public final void bindTickets(GetOrdersByBatchIdResult.PaymentTicket[] tickets) {
        this.tickets = tickets;

        // Title label (large screens only)
        if (ResourceUtils.isLargeScreen(getActivity())) {
            if (this.titleLabel != null) {
                // An originalOrderId of 0 gives the generic title. Any other value is formatted
                // into the "complete" template.
                if (tickets[0].originalOrderId != 0) {
                    String format = ResourceStrings.getStringById(R.string.mobile_orderpipe_confirmation_template_confirm_order_complete, getActivity());
                    String title = StringUtils.format(format, tickets[0].originalOrderId);
                    this.titleLabel.setText(title);
                } else {
                    this.titleLabel.setText(getLocalizedString(R.string.mobile_orderpipe_confirmation_title_confirm_order));
                }
            }
        }

        // One order: let's display the complete text. Otherwise we stay in the failback case
        if (tickets.length == 1) {
            // Resume label
            String resumeText = StringUtils.format(getLocalizedString(R.string.mobile_orderpipe_confirmation_template_confirm_order),
                    String.valueOf(tickets[0].orderId));
            // Only the first ticket's orderId is used, since this branch handles exactly one
            // ticket.
            this.resumeLabel.setText(resumeText);

            // Mail label
            this.mailLabel.setText(getLocalizedString(R.string.mobile_orderpipe_confirmation_text_confirm_order_info));

            // Description label
            String descriptionText = getLocalizedString(R.string.mobile_orderpipe_confirmation_text_confirm_order_info_available) +
                    " " + getLocalizedString(R.string.mobile_orderpipe_confirmation_text_confirm_order_info_soon);
            this.descLabel.setText(descriptionText);
        } else {
            // Resume label
            this.resumeLabel.setText(getLocalizedString(R.string.mobile_orderpipe_confirmation_template_confirm_orders));

            // Mail label
            this.mailLabel.setText(getLocalizedString(R.string.mobile_orderpipe_confirmation_text_confirm_orders_info));

            // Description label
            this.descLabel.setText(getLocalizedString(R.string.mobile_orderpipe_confirmation_text_confirm_orders_my_account));
        }

        // Tickets list display
        renderTicketRows(tickets);
    }

    /**
     * Old rows are removed first, so rebinding after a configuration change does not duplicate
     * them; a null array just leaves the list empty. Tablets put 2 tickets per row, others 1. A
     * single ticket is centered at the large-screen width or MATCH_PARENT (-1). Several tickets
     * share each row by equal weight with margins. For example, 3 tickets on a tablet give rows
     * [t0, t1] and [t2, filler].
     */
    public final void renderTicketRows(GetOrdersByBatchIdResult.PaymentTicket[] tickets) {
        this.ordersList.removeAllViews();
        if (tickets == null) {
            return;
        }

        final Context context = getContext();
        final int nbTickets = tickets.length;
        int nbTicketsPerLine = ResourceUtils.isTablet(context) ? 2 : 1;
        final int width = ResourceUtils.isLargeScreen(context) ? getResources().getDimensionPixelSize(R.dimen.payment_ticket_width) : -1;
        final int margin = getResources().getDimensionPixelSize(R.dimen.margin_medium);
        // Starts at -1, so the first ticket is flagged as a new order unless its orderId is itself
        // -1.
        int previousOrderId = -1;

        // indexTicket advances only in the inner loop, one step per placed ticket.
        for (int indexTicket = 0; indexTicket < nbTickets; ) {
            LinearLayout ticketRow = new LinearLayout(context);
            ticketRow.setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            ticketRow.setOrientation(LinearLayout.HORIZONTAL);

            if (tickets.length == 1) {
                ticketRow.setGravity(Gravity.CENTER_HORIZONTAL);
            }
            for (int indexTicketPerRow = 0; indexTicket < nbTickets && indexTicketPerRow < nbTicketsPerLine; indexTicketPerRow++, indexTicket++) {
                GetOrdersByBatchIdResult.PaymentTicket ticket = tickets[indexTicket];
                PaymentTicketView view = new PaymentTicketView(context);
                LinearLayout.LayoutParams params;
                if (tickets.length == 1) {
                    params = new LinearLayout.LayoutParams(width, -1);
                } else {
                    params = new LinearLayout.LayoutParams(-1, -1, 1.0f);
                    params.setMargins(margin, margin, margin, margin);
                }
                view.setLayoutParams(params);
                // The flag is true when the order id differs from the previous ticket's. Order ids
                // 7, 7, 8 give true, false, true.
                view.bind(ticket, previousOrderId != ticket.orderId);
                previousOrderId = ticket.orderId;
                ticketRow.addView(view);
            }
            if (tickets.length != 1) {
                // Pads the last row with weighted empty cells so its tickets keep the same width
                // as full rows; with one ticket per line it never runs.
                while (ticketRow.getChildCount() < nbTicketsPerLine) { // fill line with blank columns
                    LinearLayout filler = new LinearLayout(context);
                    filler.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1.0f));
                    ticketRow.addView(filler);
                }
            }
            this.ordersList.addView(ticketRow);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // redraw tickets
        if (!CollectionUtils.isEmptyArray(this.tickets)) {
            this.bindTickets(tickets);
        }
    }

    /**
     * Handles the orders received for the batch.
     */
    private void showTickets(GetOrdersByBatchIdResult.PaymentTicket[] ordersResult) {
        bindTickets(ordersResult);
    }

    /**
     * Sends one purchase event for each ticket of the batch, with its order id and amount.
     */
    private void firebaseTrackingWithFullBag() {
        // The tickets field was set by bindTickets just before this call.
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getContext());
        for (GetOrdersByBatchIdResult.PaymentTicket ticket : tickets) {
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, String.valueOf(ticket.orderId));
            params.putDouble(FirebaseAnalytics.Param.VALUE, ticket.amount);
            analytics.logEvent(FirebaseAnalytics.Event.PURCHASE, params);
        }
    }
}
