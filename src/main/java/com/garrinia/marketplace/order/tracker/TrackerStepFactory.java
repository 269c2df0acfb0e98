/*
 * Turns an order product's status, return status and repayment status into the rows and the header
 * shown by the order tracker. buildTrackingSteps takes the first matching case, checking return
 * statuses before delivery statuses, and builds that case's step list. When repayment is complete,
 * it cuts the list at the case's index and appends a repayment step. buildHeader picks the header
 * separately, in its own order, and may return null. Every step is made through newStep,
 * newStepWithDate or newStepWithDetail, with text resolved by ResourceStrings and amounts
 * formatted by PriceFormatter.
 */
package com.garrinia.marketplace.order.tracker;

import android.text.TextUtils;

import com.garrinia.core.utils.DateUtils2;
import com.garrinia.marketplace.R;
import com.garrinia.marketplace.utils.PriceFormatter;
import com.garrinia.utils.ResourceStrings;
import com.garrinia.ws.result.orders.OrderDetailsResult;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TrackerStepFactory {

    public final ResourceStrings utils;
    public final PriceFormatter amountFormatter;

    public TrackerStepFactory(ResourceStrings utils, PriceFormatter amountFormatter) {
        this.utils = utils;
        this.amountFormatter = amountFormatter;
    }

    /**
     * Branches are tried in order and only the first match counts, so a product whose returnStatus
     * is "open" gets return request steps whatever its status code. activeStepIndex is how many
     * built steps are kept if a repayment step is appended; it is not returned.
     */
    public List<TrackerStep> buildTrackingSteps(OrderDetailsResult.OrderProduct product, OrderDetailsResult order) {
        // Stays null only in the final else branch.
        List<TrackerStep> steps = null;
        int activeStepIndex;
        if ("open".equals(product.returnStatus)) {
            steps = buildReturnRequestSteps(product.returnRequestDate);
            activeStepIndex = 1;

        } else if ("accepted".equals(product.returnStatus)) {
            steps = buildReturnValidationSteps(product.returnValidatedDate, product.merchantName);
            activeStepIndex = 1;

        } else if ("package_received".equals(product.returnStatus)) {
            steps = buildReturnReceivedSteps(product.returnValidatedDate, product.returnReceivedPackagedDate, product.merchantName);
            activeStepIndex = 2;

        } else if ("cancelled".equals(product.returnStatus)) {
            steps = buildReturnRefusedSteps(product.returnRefusedDate, product.merchantName);
            activeStepIndex = 0;

        } else if (!TextUtils.isEmpty(product.returnStatus) && "complete".equals(product.repaymentStatus)) {
            steps = buildReturnShippedSteps(product.returnValidatedDate, product.returnReceivedPackagedDate);
            activeStepIndex = 2;

        } else if (isInTransitStatus(product.status)) {
            steps = buildPendingSteps(order.creationDate, product.merchantName);
            activeStepIndex = 1;

        } else if (isPendingDelivery(product)) {
            steps = buildValidatedSteps(product.validationDate, product.merchantName);
            activeStepIndex = 1;

        } else if (isDeliveredOrder(product)) {
            steps = buildShippedSteps(product);
            activeStepIndex = 2;

        } else if ("100".equals(product.status)) {
            steps = buildDeliveredSteps(product);
            activeStepIndex = 3;

        } else if ("2000".equals(product.status)) {
            steps = buildCancelledSteps(product.annulationDate, product.merchantName);
            activeStepIndex = 0;

        } else {
            // No case matched, so steps stays null. That null is returned unless repayment is
            // complete, in which case index 0 makes appendRepaymentStep return an empty list.
            activeStepIndex = 0;
        }

        // Worked example: in the shipped case, steps [validated, shipped, delivery pending] with
        // index 2 become [validated, shipped with its description cleared, repayment]. Cases with
        // index 0, such as cancelled or return refused, give an empty list here.
        if ("complete".equals(product.repaymentStatus)) {
            return appendRepaymentStep(product.repaymentCompletedDate, product.repaymentAmount, steps, activeStepIndex);
        } else {
            return steps;
        }
    }

    /**
     * Pending steps : status = 60 or 70
     */
    public final List<TrackerStep> buildPendingSteps(String orderDate, String merchantName) {
        // Only the first step carries a description, so TrackerAdapter treats step 0 as active.
        List<TrackerStep> steps = new ArrayList<>(3);
        steps.add(createPendingStep(orderDate, merchantName));
        steps.add(createShippingOffStep());
        steps.add(createDeliveryPendingStep());
        return steps;
    }

    public final OrderStatusItem buildCancelledHeader() {
        return new OrderStatusItem(utils.getStringByKeyId(R.string.mobile_marketplace_orders_cancelled_status_title), R.drawable.bg_bulle_red);
    }

    /**
     * Cancelled step : status = 2000
     */
    public final List<TrackerStep> buildCancelledSteps(String cancelledDate, String merchantName) {
        // A single step with a description, so it is the active row.
        List<TrackerStep> steps = new ArrayList<>(1);
        steps.add(createCancelledStep(cancelledDate, merchantName));

        return steps;
    }


    /**
     * Validated steps : status = 80, or repaid without return and not shipped
     */
    public final List<TrackerStep> buildValidatedSteps(String validatedDate, String merchantName) {
        // Only step 0 has a description. When repayment is complete, buildTrackingSteps keeps just
        // this step, clears its description and appends the repayment step.
        List<TrackerStep> steps = new ArrayList<>(3);
        steps.add(createValidatedStep(validatedDate, merchantName));
        steps.add(createShippingOffStep());
        steps.add(createDeliveryPendingStep());

        return steps;
    }

    /**
     * Delivered steps : status = 100
     */
    public final List<TrackerStep> buildDeliveredSteps(OrderDetailsResult.OrderProduct product) {
        // Neither of the first two steps has a description, so the active row is the delivery step
        // at index 2, whose description is the formatted shipping address.
        List<TrackerStep> steps = new ArrayList<>(3);
        steps.add(createValidatedDateStep(product.validationDate));
        steps.add(createShippedOnStep(product.shippingDate));
        steps.add(createDeliveryStep(product.deliveryDate, product.shippingAddress));

        return steps;
    }

    public final OrderStatusItem buildDeliveredHeader() {
        return new OrderStatusItem(utils.getStringByKeyId(R.string.mobile_marketplace_orders_package_delivered_text), R.drawable.bg_bulle_green);
    }

    /**
     * Repayment step : repaymentStatus = complete
     */
    public final List<TrackerStep> appendRepaymentStep(String repaymentDate, double repaymentAmount, List<TrackerStep> steps, int activeStepIndex) {
        // Stays null when activeStepIndex is 0, so the incoming steps are discarded and an empty
        // list is returned; steps may then even be null.
        List<TrackerStep> newSteps = null;
        // Requires steps to be non-null with at least activeStepIndex entries. The description is
        // cleared so that TrackerAdapter's search for the first described step passes over every
        // kept step and stops on the repayment step.
        if (activeStepIndex > 0) {
            // clear the description of the last kept step
            steps.get(activeStepIndex - 1).description = null;

            // keep the steps up to the active one
            newSteps = steps.subList(0, activeStepIndex);

            // and append the repayment step
            newSteps.add(createRepaymentStep(repaymentDate, repaymentAmount));
        }

        // A non-empty result is a subList view of the list passed in. The add above also inserted
        // into that backing list, and the returned view has activeStepIndex + 1 entries.
        return newSteps == null ? new ArrayList<TrackerStep>() : newSteps;
    }

    public final OrderStatusItem buildRepaymentHeader() {
        return new OrderStatusItem(utils.getStringByKeyId(com.garrinia.marketplace.R.string.mobile_marketplace_orders_repayment_validation_title),
                R.drawable.bg_bulle_green);
    }

    /**
     * Return refused step : returnStatus = cancelled
     */
    public final List<TrackerStep> buildReturnRefusedSteps(String returnRefusedDate, String merchantName) {
        List<TrackerStep> steps = new ArrayList<>(1);
        steps.add(createReturnRefusedStep(returnRefusedDate, merchantName));
        return steps;
    }

    public final OrderStatusItem buildReturnRefusedHeader() {
        return new OrderStatusItem(utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_refused_title), R.drawable.bg_bulle_red);
    }


    /**
     * Return validation steps : returnStatus = accepted
     */
    public final List<TrackerStep> buildReturnValidationSteps(String returnValidationDate, String merchantName) {
        // Only the validation step has a description, so it is active; the package and repayment
        // steps follow without dates.
        List<TrackerStep> steps = new ArrayList<>(3);
        steps.add(createReturnValidationStep(returnValidationDate, merchantName));
        steps.add(createReturnPackageStep());
        steps.add(createRepaymentReturnStep());

        return steps;
    }

    /**
     * Return request steps : returnStatus = open
     */
    public final List<TrackerStep> buildReturnRequestSteps(String returnDate) {
        // With index 1 in buildTrackingSteps, only this request step is kept when repayment is
        // complete.
        List<TrackerStep> steps = new ArrayList<>(3);
        steps.add(createReturnRequestStep(returnDate));
        steps.add(createReturnPackageStep());
        steps.add(createRepaymentReturnStep());

        return steps;
    }

    public final OrderStatusItem buildReturnRequestHeader() {
        return new OrderStatusItem(utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_request_title), R.drawable.bg_bulle_green);
    }

    /**
     * Package received steps : returnStatus = package_received
     */
    public final List<TrackerStep> buildReturnReceivedSteps(String returnDate, String receptionDate, String merchantName) {
        // The reception step at index 1 is the only one with a description, so it is the active
        // row; the validated step carries just a date.
        List<TrackerStep> steps = new ArrayList<>(3);
        steps.add(createReturnValidatedStep(returnDate));
        steps.add(createReceptionStep(receptionDate, merchantName));
        steps.add(createRepaymentReturnStep());

        return steps;
    }

    public final OrderStatusItem buildPackageProcessingHeader() {
        return new OrderStatusItem(utils.getStringByKeyId(R.string.mobile_marketplace_orders_package_processing_title),
                R.drawable.bg_bulle_green);
    }


    /**
     * Returned and repaid steps : returnStatus set and repaymentStatus = complete
     */
    public final List<TrackerStep> buildReturnShippedSteps(String returnDate, String receptionDate) {
        // This case is reached only with repayment complete, so the two steps are always followed
        // by the repayment step, which becomes the active row at index 2.
        List<TrackerStep> steps = new ArrayList<>(2);
        steps.add(createReturnValidatedStep(returnDate));
        steps.add(createReturnPackageDateStep(receptionDate));

        return steps;
    }

    public final OrderStatusItem buildDeliveryHeader(OrderDetailsResult.OrderProduct product) {
        OrderStatusItem statusItem = new OrderStatusItem();

        // color according to difference between estimate delivery date and now
        statusItem.backgroundResource = (statusItem.daysLeft = getDaysUntil(product.estimatedDeliveryDateMax)) >= 0L
                ? R.drawable.bg_bulle_green : R.drawable.bg_bulle_orange;

        statusItem.status = utils.getStringByKeyId(R.string.mobile_marketplace_orders_tracker_physical_delivery_title);
        // Both ends are reformatted to dd/MM/yyyy before going into the delivery text.
        statusItem.deliveryDates = formatDeliveryRange(product.estimatedDeliveryDateMin, product.estimatedDeliveryDateMax);
        // Requires a non-null shippingAddress on the product.
        statusItem.deliveryAddressName = formatPersonalizedDelivery(product.shippingAddress.addressName);
        return statusItem;
    }

    /**
     * Shipped steps : status = 90, or repaid without return and shipped
     */
    public final List<TrackerStep> buildShippedSteps(OrderDetailsResult.OrderProduct product) {
        List<TrackerStep> steps = new ArrayList<>(3);
        steps.add(createValidatedDateStep(product.validationDate));
        steps.add(createShippedStep(product));
        steps.add(createDeliveryPendingStep());

        return steps;
    }

    public final OrderStatusItem buildReturnValidatedHeader() {
        return new OrderStatusItem(utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_request_validation_title),
                R.drawable.bg_bulle_green);
    }

    /**
     * Codes 60 and 70 share the pending steps; isDeliveryStatus adds 80 and 90 for the header.
     */
    public final boolean isInTransitStatus(String status) {
        return "60".equals(status)
                || "70".equals(status);
    }

    /**
     * For repaid products without a return, this method and isDeliveredOrder split only on whether
     * shippingDate is empty, so exactly one of the two matches them.
     */
    public final boolean isPendingDelivery(OrderDetailsResult.OrderProduct product) {
        return "80".equals(product.status)
                || (isRepaidWithoutReturn(product)
                && TextUtils.isEmpty(product.shippingDate));
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a product with no returnStatus at all counts
     * as having no return.
     */
    public final boolean isRepaidWithoutReturn(OrderDetailsResult.OrderProduct product) {
        return "complete".equals(product.repaymentStatus)
                && TextUtils.isEmpty(product.returnStatus);
    }

    public final boolean isDeliveredOrder(OrderDetailsResult.OrderProduct product) {
        return "90".equals(product.status)
                || (isRepaidWithoutReturn(product)
                && !TextUtils.isEmpty(product.shippingDate));
    }

    /**
     * Used only by buildHeader, where these four codes select the delivery header.
     */
    public final boolean isDeliveryStatus(String status) {
        return "60".equals(status)
                || "70".equals(status)
                || "80".equals(status)
                || "90".equals(status);
    }

    /*
     * Steps mapping
     */

    public final TrackerStep createPendingStep(String orderDate, String merchantName) {
        // Icon 0 is not a resource id; the first step of every flow in this class is built with
        // it.
        return newStepWithDetail(
                0,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_pending_status_title),
                orderDate,
                utils.getFormattedString(R.string.mobile_marketplace_orders_pending_status_text, merchantName));
    }

    /**
     * Returns -1 when the date is null or cannot be parsed as an ISO date-time, which
     * buildDeliveryHeader shows with the orange background.
     */
    public final long getDaysUntil(String date) {
        if (date != null) {
            Date today = DateUtils2.today();
            Date orderEstimatedDeliveryDate = DateUtils2.parseIsoDateTimeOrNull(date);

            if (orderEstimatedDeliveryDate != null) {
                long daysLeft = DateUtils2.daysBetween(today, orderEstimatedDeliveryDate);
                return today.after(orderEstimatedDeliveryDate) ? -daysLeft : daysLeft;
            }
        }
        return -1L;
    }

    public final String formatPersonalizedDelivery(String addressName) {
        return utils.getFormattedString(R.string.mobile_marketplace_orders_tracker_physical_delivery_perso_text, addressName);
    }

    public final String formatDeliveryRange(String start, String end) {
        String startDate = DateUtils2.reformatDate(start, "dd/MM/yyyy");
        String endDate = DateUtils2.reformatDate(end, "dd/MM/yyyy");
        return utils.getFormattedString(R.string.mobile_marketplace_orders_tracker_physical_delivery_text, startDate, endDate);
    }

    public final TrackerStep createDeliveryPendingStep() {
        // Has neither date nor description; it closes the pending, validated and shipped flows as
        // the step still to come.
        String stepTitleMessage = utils.getStringByKeyId(R.string.mobile_marketplace_orders_package_delivery_off_status_title);
        return newStep(R.drawable.ic_care_step_delivery, stepTitleMessage);
    }

    public final String formatAddress(OrderDetailsResult.Address address) {
        // Builds three lines: first and last name, the first address line, then zip code and city.
        // Other address fields are not shown.
        StringBuilder str = new StringBuilder()
                .append(address.firstName).append(" ").append(address.lastName).append("\n")
                .append(address.address1).append("\n")
                .append(address.zipCode).append(" ").append(address.zipCity);
        return str.toString();
    }

    /**
     * Unlike buildTrackingSteps, a complete repayment wins first, and codes 60 to 90 are checked
     * before return statuses. For example, status 80 with returnStatus "open" gets the delivery
     * header but return request steps. Returns null when nothing matches, which makes
     * TrackerAdapter show no rows.
     */
    public OrderStatusItem buildHeader(OrderDetailsResult.OrderProduct product) {
        if ("complete".equals(product.repaymentStatus)) {
            return buildRepaymentHeader();

        } else if (isDeliveryStatus(product.status)) {
            return buildDeliveryHeader(product);

        } else if ("100".equals(product.status)) {
            return buildDeliveredHeader();

        } else if ("2000".equals(product.status)) {
            return buildCancelledHeader();

        } else if ("open".equals(product.returnStatus)) {
            return buildReturnRequestHeader();

        } else if ("accepted".equals(product.returnStatus)) {
            return buildReturnValidatedHeader();

        } else if ("package_received".equals(product.returnStatus)) {
            return buildPackageProcessingHeader();

        } else if ("cancelled".equals(product.returnStatus)) {
            return buildReturnRefusedHeader();

        } else {
            return null;
        }
    }

    public final TrackerStep createReturnPackageStep() {
        return newStep(R.drawable.ic_care_step_retour, utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_package));
    }

    public final TrackerStep createCancelledStep(String cancelledDate, String merchantName) {
        return newStepWithDetail(
                0,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_cancelled_status_title),
                cancelledDate,
                utils.getFormattedString(R.string.mobile_marketplace_orders_cancelled_status_text, merchantName));
    }

    public final TrackerStep createValidatedStep(String validatedDate, String merchantName) {
        return newStepWithDetail(
                0,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_validated_status_title),
                validatedDate,
                utils.getFormattedString(R.string.mobile_marketplace_orders_validated_status_text, merchantName));
    }

    public final TrackerStep createValidatedDateStep(String date) {
        return newStepWithDate(
                0,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_validated_status_title),
                date);
    }

    public final TrackerStep createDeliveryStep(String date, OrderDetailsResult.Address address) {
        String title = utils.getFormattedString(R.string.mobile_marketplace_orders_place_delivery_on_title, address.addressName);
        return newStepWithDetail(R.drawable.ic_care_step_delivery, title, date, formatAddress(address));
    }

    public final TrackerStep createShippedStep(OrderDetailsResult.OrderProduct product) {
        String shippedTitleMessage = utils.getStringByKeyId(R.string.mobile_marketplace_orders_shipped_package_on_status_title);
        String shippedDescriptionMessage;
        // Tracked packages get fixed text. Otherwise the text names the merchant, the shipping
        // date and the estimated delivery range, all reformatted to dd/MM/yyyy, while the step's
        // own date stays the raw shippingDate.
        if (product.isTracked) {
            shippedDescriptionMessage = utils.getStringByKeyId(R.string.mobile_marketplace_orders_shipped_tracked_package_status_text);
        } else {
            String shippingDate = DateUtils2.reformatDate(product.shippingDate, "dd/MM/yyyy");
            String estimateDeliveryMinimalDate = DateUtils2.reformatDate(product.estimatedDeliveryDateMin, "dd/MM/yyyy");
            String estimateDeliveryMaximalDate = DateUtils2.reformatDate(product.estimatedDeliveryDateMax, "dd/MM/yyyy");
            shippedDescriptionMessage = utils.getFormattedString(
                    R.string.mobile_marketplace_orders_shipped_package_status_text,
                    product.merchantName, shippingDate, estimateDeliveryMinimalDate, estimateDeliveryMaximalDate);
        }

        return newStepWithDetail(
                R.drawable.ic_care_step_expedition,
                shippedTitleMessage,
                product.shippingDate,
                shippedDescriptionMessage);
    }

    public final TrackerStep createShippedOnStep(String date) {
        String title = utils.getStringByKeyId(R.string.mobile_marketplace_orders_shipped_package_on_status_title);
        return newStepWithDate(R.drawable.ic_care_step_expedition, title, date);
    }

    public final TrackerStep createRepaymentStep(String date, double amount) {
        String title = utils.getStringByKeyId(R.string.mobile_marketplace_orders_repayment_validation_title);
        // The amount goes through PriceFormatter before it enters the message; the date is kept as
        // passed.
        String message = utils.getFormattedString(R.string.mobile_marketplace_orders_repayment_complete_text, amountFormatter.formatPrice(amount));
        return newStepWithDetail(R.drawable.ic_care_step_remb_valid_on_, title, date, message);
    }

    public final TrackerStep createReturnRefusedStep(String returnRefusedDate, String merchantName) {
        return newStepWithDetail(
                0,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_refused),
                returnRefusedDate,
                utils.getFormattedString(R.string.mobile_marketplace_orders_return_refused_text, merchantName));

    }

    public final TrackerStep createReturnRequestStep(String returnDate) {
        return newStepWithDetail(
                0,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_request_recorded),
                returnDate,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_request_recorded_text));
    }

    public final TrackerStep createReceptionStep(String receptionDate, String merchantName) {
        String title = utils.getStringByKeyId(R.string.mobile_marketplace_orders_reception_validation_package);
        // The description shows the reception date reformatted to dd/MM/yyyy, while the step date
        // keeps the raw value.
        String desc = utils.getFormattedString(
                R.string.mobile_marketplace_orders_reception_package_date,
                DateUtils2.reformatDate(receptionDate, "dd/MM/yyyy"),
                merchantName);
        return newStepWithDetail(R.drawable.ic_care_step_retour, title, receptionDate, desc);
    }

    public final TrackerStep createReturnPackageDateStep(String date) {
        String title = utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_package);
        return newStepWithDate(
                R.drawable.ic_care_step_retour,
                title,
                date);
    }

    public final TrackerStep createRepaymentReturnStep() {
        return newStep(R.drawable.ic_care_step_remboursement, utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_repayment));
    }

    public final TrackerStep createReturnValidationStep(String validationDate, String merchantName) {
        return newStepWithDetail(
                0,
                utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_validation),
                validationDate,
                utils.getFormattedString(R.string.mobile_marketplace_orders_seller_validation_request_text, merchantName));
    }

    public final TrackerStep createReturnValidatedStep(String validationDate) {
        // Date-only form of the return validation step, used where a later step holds the active
        // row.
        return newStepWithDate(0, utils.getStringByKeyId(R.string.mobile_marketplace_orders_return_validation), validationDate);
    }

    public final TrackerStep createShippingOffStep() {
        String stepTitleMessage = utils.getStringByKeyId(R.string.mobile_marketplace_orders_package_shipping_off_status_title);
        return newStep(R.drawable.ic_care_step_expedition, stepTitleMessage);
    }

    /**
     * Base builder that leaves date and description null, so a step made only here is never picked
     * as the active row.
     */
    public final TrackerStep newStep(int icon, String title) {
        TrackerStep step = new TrackerStep();
        step.iconResId = icon;
        step.title = title;
        return step;
    }

    public final TrackerStep newStepWithDate(int iconResource, String title, String date) {
        TrackerStep step = newStep(iconResource, title);
        step.date = date;
        return step;
    }

    /**
     * The only builder that sets description, which decides the active row in
     * TrackerAdapter.computeActiveStepIndex.
     */
    public final TrackerStep newStepWithDetail(int iconResource, String title, String date, String description) {
        TrackerStep step = newStepWithDate(iconResource, title, date);
        step.description = description;
        return step;
    }
}
