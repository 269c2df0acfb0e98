/*
 * Declares a component built from a MemberComponent whose methods each take one object from the
 * cart, purchase, product, catalog or operation features: a screen, dialog, view or service to be
 * injected. A caller obtains a Builder, passes the MemberComponent through withMemberComponent,
 * calls build, and then calls the inject method matching the object it holds. The interface
 * carries no state or logic of its own; each inject method only names a receiving type.
 */
package com.garrinia.datasource;

import com.garrinia.app.injection.MemberComponent;
import com.garrinia.features.base.DrawerActivity;
import com.garrinia.features.base.ToolbarBaseActivity;
import com.garrinia.features.cart.AddProductToQueueDialogFragment;
import com.garrinia.features.cart.OcpView;
import com.garrinia.features.cart.ReopenOrderDialogFragment;
import com.garrinia.features.cart.expired.ExpiredCartDialogFragment;
import com.garrinia.features.cart.service.RefreshCartJobService;
import com.garrinia.features.cart.service.RefreshCartService;
import com.garrinia.features.catalog.ProductCatalogActivity;
import com.garrinia.features.home.drawer.MenuDrawerFragment;
import com.garrinia.features.operation.prehome.OperationActivity;
import com.garrinia.features.operation.secure.SecuredWebViewActivity;
import com.garrinia.features.operation.webview.OperationWebViewActivity;
import com.garrinia.features.product.ProductModelSelectionActivity;
import com.garrinia.features.product.classic.ClassicProductFragment;
import com.garrinia.features.product.onepage.OnePageProductFragment;
import com.garrinia.features.product.rosedeal.RosedealProductFragment;
import com.garrinia.features.purchase.PurchaseActivity;
import com.garrinia.features.purchase.cart.CartFragment;
import com.garrinia.features.purchase.delivery.ChooseAddressActivity;
import com.garrinia.features.purchase.delivery.DeliveryFragment;
import com.garrinia.features.purchase.payment.PaymentActivity;
import com.garrinia.features.purchase.payment.PaymentConfirmFragment;
import com.garrinia.features.purchase.payment.PaymentFragment;
import com.garrinia.features.purchase.payment.PaymentOcpConfirmFragment;
import com.garrinia.features.purchase.summary.RefundsActivity;
import com.garrinia.features.purchase.summary.SummaryFragment;
import com.garrinia.features.purchase.voucher.CartVoucherDialogFragment;
import com.garrinia.ui.widget.deliverypass.bottomsheet.DeliveryPassBottomSheet;

public abstract interface CartComponent {
  /**
   * withMemberComponent returns a Builder, so the parent component can be set and build called in
   * one chain.
   */
  public static abstract interface Builder {
    /**
     * The shown interface takes the MemberComponent only through withMemberComponent, so that call
     * belongs before build.
     */
    public abstract CartComponent build();

    public abstract CartComponent.Builder withMemberComponent(MemberComponent memberComponent);
  }

  /**
   * The purchase-flow methods for the cart, delivery, address choice, payment and confirmation
   * steps follow. Each takes the concrete fragment or activity being set up.
   */
  public abstract void injectCartFragment(CartFragment cartFragment);

  public abstract void injectDeliveryFragment(DeliveryFragment deliveryFragment);

  public abstract void injectChooseAddressActivity(ChooseAddressActivity chooseAddressActivity);

  /**
   * Each cart refresh service type has its own method: RefreshCartService here and
   * RefreshCartJobService further down. Each service needs its matching call.
   */
  public abstract void injectRefreshCartService(RefreshCartService refreshCartService);

  public abstract void injectPaymentConfirmFragment(PaymentConfirmFragment paymentConfirmFragment);

  public abstract void injectPaymentFragment(PaymentFragment paymentFragment);

  public abstract void injectPaymentActivity(PaymentActivity paymentActivity);

  public abstract void injectPurchaseActivity(PurchaseActivity purchaseActivity);

  public abstract void injectPaymentOcpConfirmFragment(PaymentOcpConfirmFragment paymentOcpConfirmFragment);

  public abstract void injectDeliveryPassBottomSheet(DeliveryPassBottomSheet deliveryPassBottomSheet);

  public abstract void injectSummaryFragment(SummaryFragment summaryFragment);

  public abstract void injectReopenOrderDialogFragment(ReopenOrderDialogFragment reopenOrderDialogFragment);

  public abstract void injectOcpView(OcpView ocpView);

  public abstract void injectAddProductToQueueDialogFragment(AddProductToQueueDialogFragment addProductToQueueDialogFragment);

  /**
   * MenuDrawerFragment and the catalog and product screens below are served by the same built
   * component as the purchase flow, so they all rely on one MemberComponent.
   */
  public abstract void injectMenuDrawerFragment(MenuDrawerFragment menuDrawerFragment);

  public abstract void injectProductCatalogActivity(ProductCatalogActivity productCatalogActivity);

  public abstract void injectCartVoucherDialogFragment(CartVoucherDialogFragment cartVoucherDialogFragment);

  public abstract void injectProductModelSelectionActivity(ProductModelSelectionActivity productModelSelectionActivity);

  /**
   * The one-page, rosedeal and classic product fragments each have a separate method because each
   * parameter type is distinct.
   */
  public abstract void injectOnePageProductFragment(OnePageProductFragment onePageProductFragment);

  public abstract void injectRosedealProductFragment(RosedealProductFragment rosedealProductFragment);

  public abstract void injectClassicProductFragment(ClassicProductFragment classicProductFragment);

  /**
   * Operation screens, including both web view activities, are injected through this same
   * component.
   */
  public abstract void injectOperationActivity(OperationActivity operationActivity);

  public abstract void injectOperationWebViewActivity(OperationWebViewActivity operationWebViewActivity);

  public abstract void injectSecuredWebViewActivity(SecuredWebViewActivity securedWebViewActivity);

  public abstract void injectExpiredCartDialogFragment(ExpiredCartDialogFragment expiredCartDialogFragment);

  public abstract void injectRefreshCartJobService(RefreshCartJobService refreshCartJobService);

  public abstract void injectRefundsActivity(RefundsActivity refundsActivity);

  /**
   * ToolbarBaseActivity and DrawerActivity sit in the base package, and any subclass instance can
   * also be passed to these two methods.
   */
  public abstract void injectToolbarBaseActivity(ToolbarBaseActivity toolbarBaseActivity);

  public abstract void injectDrawerActivity(DrawerActivity drawerActivity);
}
