/*
 * Stands in for the delivery pass's accounts: what a member's pass saved him, as
 * 2.2/member/getlastvpasssavedamount answers it (MemberDesk hands the call here). A pass held since a
 * day (DeliveryPass.since) saved its delivery fee on each of his orders placed from that day on that
 * reached the pass's minimum amount and was not cancelled, computed from the shop's orders (so an
 * order placed now counts at once); a pass the seed gives no such day keeps the amount the seed gives.
 * An active pass shows what it saved (banner type "0"), one that ran out offers its renewal ("1").
 */
package stubs.backend;

final class DeliveryPassDesk {

    private DeliveryPassDesk() {
    }

    /** What the member's pass saved him; 0 without a pass. */
    static float savedAmount(Shop shop, Shop.Member member) {
        MemberDesk.DeliveryPass pass = member.deliveryPass;
        if (pass == null) {
            return 0;
        }
        if (pass.since == null) {
            return pass.savedAmount;
        }
        double saved = 0;
        for (Shop.Order order : shop.orders) {
            if (order.memberId == member.memberId && !order.cancelled && order.orderDate != null
                    && order.orderDate.compareTo(pass.since) >= 0 && order.totalAmount >= pass.minAmount) {
                saved += pass.deliveryFee;
            }
        }
        return (float) (Math.round(saved * 100) / 100.0);
    }

    /** The banner the orders list shows for the saving: "0" the saving of a running pass, "1" the renewal of one that ran out. */
    static String bannerType(Shop.Member member) {
        return member.deliveryPass != null && member.deliveryPass.active ? "0" : "1";
    }
}
