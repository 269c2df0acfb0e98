/*
 * Shows one product's details page. It observes ProductDetailsViewModel's LiveData, and on each
 * Success state bindProduct spreads the ProductView across many bind methods that show or hide
 * page sections and wire their clicks. Many clicks first record an event with
 * viewModel.trackEvent, then either call navigateToFlow or post a fragment result under
 * navRequestKey so the enclosing listener can switch product. Injection must happen in onAttach
 * before the lazy viewModel is first read in onViewCreated. Result listeners on the parent
 * fragment are registered in onResume and cleared in onPause, and scroll events keep the nav
 * arrows, sticky header and bottom add-to-cart bar in step with what is on screen.
 */
package com.dornero.flashsales.productdetails.ui

import android.content.Context
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnLayoutChangeListener
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.dornero.cart.interaction.ui.CartErrorUiHandler
import com.dornero.cart.interaction.ui.CartUiCoordinator
import com.dornero.flashsales.core.NavigationFlow
import com.dornero.flashsales.core.di.componentDependencies
import com.dornero.flashsales.core.entity.EcoPartTaxParameter
import com.dornero.flashsales.core.entity.PaymentInfo
import com.dornero.flashsales.core.entity.Pricing
import com.dornero.flashsales.core.entity.ProductDetailsParameter
import com.dornero.flashsales.core.entity.ProductInfo
import com.dornero.flashsales.core.entity.ProductTrackingInfo
import com.dornero.flashsales.core.entity.SealedParameter
import com.dornero.flashsales.core.entity.discountLabel
import com.dornero.flashsales.core.entity.formatPrice
import com.dornero.flashsales.core.entity.formatRetailPrice
import com.dornero.flashsales.core.entity.hasDiscount
import com.dornero.flashsales.core.navigateToFlow
import com.dornero.flashsales.core.util.PriceFormatter
import com.dornero.flashsales.core.util.TextHighlighter
import com.dornero.flashsales.productdetails.databinding.ProductDetailsBinding
import com.dornero.flashsales.productdetails.di.ProductDetailsComponent
import com.dornero.flashsales.productdetails.di.ProductDetailsComponentImpl
import com.dornero.flashsales.productdetails.di.ProductDetailsDependencies
import com.dornero.flashsales.productdetails.domain.entity.CrossSell
import com.dornero.flashsales.productdetails.domain.entity.SizeGuide
import com.dornero.flashsales.productdetails.domain.entity.toQuantityStrings
import com.dornero.flashsales.productdetails.presentation.AddToCartState
import com.dornero.flashsales.productdetails.presentation.BrandAlertInfo
import com.dornero.flashsales.productdetails.presentation.MembershipType
import com.dornero.flashsales.productdetails.presentation.OtherProduct
import com.dornero.flashsales.productdetails.presentation.ProductDetailsState
import com.dornero.flashsales.productdetails.presentation.ProductDetailsViewModel
import com.dornero.flashsales.productdetails.presentation.ProductView
import com.dornero.flashsales.productdetails.presentation.SelectionState
import com.dornero.flashsales.productdetails.tracking.ProductTrackingEvent
import com.dornero.flashsales.productdetails.ui.adapter.ImageAdapter
import com.dornero.flashsales.productdetails.ui.adapter.InstallmentAdapter
import com.dornero.flashsales.productdetails.ui.adapter.PictoImageAdapter
import com.dornero.flashsales.productdetails.ui.adapter.ProductAdapter
import com.dornero.flashsales.productdetails.ui.adapter.TaxAdapter
import com.dornero.flashsales.productdetails.ui.pager.ProductNavigation
import com.dornero.flashsales.productdetails.R
import com.dornero.kawaui.atom.badge.BadgeType
import com.dornero.kawaui.atom.notification.NotificationType
import com.dornero.kawaui.atom.textview.price.PriceType
import com.dornero.kawaui.atom.textview.retail.RetailType
import com.dornero.orderpipe.abstraction.dto.CartStatus
import com.dornero.router.features.flashsales.DeliveryParameter
import com.dornero.router.features.flashsales.Price
import com.dornero.router.features.flashsales.PremiumInfo
import com.dornero.router.features.flashsales.SaleDisplayMode
import com.dornero.vpcore.imageloader.load
import com.dornero.vpcore.route.requireParameterFromFragment
import com.garrinia.core.base.viewbinding.ViewBindingFragment
import com.garrinia.core.base.viewmodel.ViewModelFactory
import com.garrinia.core.utils.kotlinx.android.arch.lifecycle.fragmentViewModel
import com.garrinia.core.utils.kotlinx.android.content.getColor
import com.garrinia.core.utils.kotlinx.android.content.getDrawable
import com.garrinia.core.utils.kotlinx.android.content.res.isTabletLandscape
import com.garrinia.core.utils.kotlinx.android.text.boldAll
import com.garrinia.core.utils.kotlinx.android.view.hide
import com.garrinia.core.utils.kotlinx.android.view.show
import com.garrinia.features.cart.AddToCartController
import com.garrinia.utils.ResourceStrings
import javax.inject.Inject

class ProductDetailsFragment : ViewBindingFragment<ProductDetailsBinding>() {

  @Inject
  internal lateinit var factory: ViewModelFactory<ProductDetailsViewModel>

  @Inject
  lateinit var cartErrorUiHandler: CartErrorUiHandler

  @Inject
  lateinit var addToCartUiHandler: CartUiCoordinator

  @Inject
  lateinit var addLegacyProductToCartResultUiHandler: AddToCartController

  /**
   * Read lazily through requireParameterFromFragment, so the fragment's arguments must already be
   * set when it is first touched; building the component in onAttach is that first read.
   */
  private val routeArgs: ProductDetailsParameter by lazy { requireParameterFromFragment() }
  /**
   * Built once per fragment instance from the shared dependencies plus the route arguments, and
   * used here only to inject this fragment in onAttach.
   */
  private val component: ProductDetailsComponent by lazy {
    ProductDetailsComponentImpl.factory()
      .create(componentDependencies<ProductDetailsDependencies>(), routeArgs)
  }

  /**
   * Created on first access with the injected factory; that first access is in onViewCreated,
   * after onAttach has filled factory, so reading it earlier would hit an uninitialized lateinit.
   */
  private val viewModel: ProductDetailsViewModel by lazy {
    fragmentViewModel(ProductDetailsViewModel::class.java, factory)
  }
  /**
   * The observers are fields, so the same instances are reused each time a new view is created;
   * every observe call ties them to viewLifecycleOwner, and LiveData drops them when that view is
   * destroyed.
   */
  private val uiStateObserver = Observer<ProductDetailsState> { onUiStateChanged(it) }
  private val infoObserver = Observer<BrandAlertInfo> { onProductInfoChanged(it) }
  private val cartActionObserver = Observer<AddToCartState> { handleCartAction(it) }

  override fun onAttach(context: Context) {
    component.inject(this)
    super.onAttach(context)
  }

  /**
   * Method reference to the generated ViewBinding inflate with the (inflater, parent,
   * attachToParent) signature this property declares.
   */
  override val bindingInflater: (
    LayoutInflater, ViewGroup?, Boolean
  ) -> ProductDetailsBinding = ProductDetailsBinding::inflate

  /**
   * Clears the three listeners that registerResultListeners sets, using exactly the same keys. A
   * FragmentManager keeps one listener per key, so clearing on pause and registering on resume
   * leaves results going to the fragment that is currently resumed.
   */
  override fun onPause() {
    super.onPause()
    // With no parent fragment nothing was registered, so nothing is cleared.
    parentFragment?.let {
      it.clearFragmentResultListener("viewerResultKey")
      it.clearFragmentResultListener("product_added_to_cart")
      it.clearFragmentResultListener("Delivery_info_page")
    }
  }

  override fun onResume() {
    super.onResume()
    registerResultListeners()
  }

  /**
   * Starts observing the view model against the view's lifecycle and wires the click and scroll
   * listeners that do not depend on product data; product-dependent bindings wait for a Success
   * state.
   */
  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    viewModel.productDetailsState.observe(viewLifecycleOwner, uiStateObserver)
    // Each emitted Int is used as a page index for imagePager; registerResultListeners hands the
    // viewer's last position to setQuantity.
    viewModel.quantity.observe(viewLifecycleOwner) { scrollToPage(it) }
    viewModel.alertState.observe(viewLifecycleOwner, infoObserver)
    viewModel.cartResult.observe(viewLifecycleOwner, cartActionObserver)
    binding.returnPolicy.setOnClickListener(::onEcoInfoClick)
    binding.engagementStatement.setOnClickListener(::onTaxInfoClick)
    binding.parentScroll.setOnScrollChangeListener(::onScrollChanged)
    binding.addToCartBanner.onClickNavigation = {
      navigateToFlow(NavigationFlow.Failure)
    }
    bindNavArrows()
  }

  /**
   * Passes the full viewer item list plus the clicked index, and hands imageView over as
   * sharedImageView; its transition name comes from toImageViewerItems.
   */
  private fun openImageViewer(
    viewerItemList: List<NavigationFlow.Viewer.ViewerItem>,
    position: Int,
    imageView: ImageView
  ) {
    navigateToFlow(
      NavigationFlow.Viewer(
        position = position,
        items = viewerItemList,
        sharedImageView = imageView
      )
    )
  }

  /**
   * Records the add-to-cart event and opens the product selection flow rather than adding
   * directly. A null image URL or title becomes an empty string, while a null sale logo stays
   * null. Tracking data comes from the route's productsContainer, with isExpressBuy fixed to false
   * and no product position.
   */
  private fun addProductToCart(
    pricing: Pricing,
    featuredImage: String?,
    productTitle: String?,
    saleLogo: String?
  ) {
    viewModel.trackEvent(ProductTrackingEvent.AddToCartEvent)
    val trackingContainer = routeArgs.productsContainer
    navigateToFlow(
      NavigationFlow.ProductSelection(
        productInfo = ProductInfo(
          id = routeArgs.productId,
          pricing = pricing,
          imageUrl = featuredImage.orEmpty(),
          title = productTitle.orEmpty(),
          saleLogoUrl = saleLogo,
          trackingInfo = ProductTrackingInfo(
            homeTrackingInfo = trackingContainer.tracking,
            saleParameter = trackingContainer.saleParameter,
            isExpressBuy = false,
            productPosition = null,
            catalogTrackingInfo = trackingContainer.catalogTrackingInfo
          )
        )
      )
    )
  }

  /**
   * Posts a result on this fragment's parent FragmentManager under navRequestKey, and the listener
   * there decides which product to show. bundleOf throws for values a Bundle cannot hold, so
   * ProductNavigation values must be Parcelable or Serializable.
   */
  private fun openPagerItem(direction: ProductNavigation) {
    setFragmentResult(
      "navRequestKey",
      bundleOf("navDirection" to direction)
    )
  }

  private fun onSizeGuideClick(sizeGuide: SizeGuide, v: View) {
    viewModel.trackEvent(ProductTrackingEvent.SizeGuideClickEvent)
    navigateToFlow(NavigationFlow.SizeGuide(sizeGuide.url))
  }

  /**
   * Maps each cart state to the progress bar and a result handler: Idle shows the spinner, and
   * every other branch hides it before delegating.
   */
  private fun handleCartAction(state: AddToCartState) {
    when (state) {
      is AddToCartState.Idle -> showProgress(true)
      is AddToCartState.ProductAdded -> {
        showProgress(false)
        // The coordinator gets the notification view and activity. Its callback receives an active
        // cart and shows it in addToCartBanner, the same banner the product_added_to_cart result
        // updates.
        addToCartUiHandler.handleCartState(
          cartState = state.cartState,
          notification = binding.productNotification,
          activity = requireActivity()
        ) { activeCart ->
          binding.addToCartBanner.showCartState(activeCart)
        }
      }

      is AddToCartState.LegacyProductAdded -> {
        showProgress(false)
        // The legacy path gives the controller an empty doOnProductAdded, so nothing in this
        // fragment reacts after the add.
        addLegacyProductToCartResultUiHandler.addProductToCart(
          productInformation = state.uiHandlerInfo,
          activity = requireActivity(),
          doOnProductAdded = {})
      }

      is AddToCartState.Error -> {
        showProgress(false)
        cartErrorUiHandler.handleCartException(
          cartException = state.cartException,
          notification = binding.productNotification,
          context = requireContext()
        )

      }

      is AddToCartState.LegacyError -> {
        showProgress(false)
        addLegacyProductToCartResultUiHandler.showError(state.throwable, requireContext())
      }
    }
  }

  private fun onProductInfoChanged(info: BrandAlertInfo) {
    bindBrand(info)
  }

  private fun onEcoInfoClick(v: View) {
    viewModel.trackEvent(ProductTrackingEvent.ReturnPolicyEvent)
    navigateToFlow(NavigationFlow.Reinsurance(SealedParameter.HomeParameter.instance))
  }

  private fun onTaxInfoClick(v: View) {
    viewModel.trackEvent(ProductTrackingEvent.CommitmentsEvent)
    navigateToFlow(NavigationFlow.Reinsurance(SealedParameter.CatalogParameter.instance))
  }

  /**
   * Wired to subscribeButton in bindBrand, where the button's enabled state and text depend on
   * info.state.
   */
  private fun onAlertClick(v: View) {
    viewModel.subscribeBrandAlert()
  }

  /**
   * Handles a next arrow click event, informing the viewModel of the event, and asking for a
   * new item to be displayed.
   */
  private fun onNextImageClick(v: View) {
    viewModel.trackEvent(ProductTrackingEvent.NextArrowEvent)
    openPagerItem(direction = ProductNavigation.Direction(1))
  }

  /**
   * Handles a previous arrow click event, informing the viewModel of the event, and asking for a
   * new item to be displayed.
   */
  private fun onPreviousImageClick(v: View) {
    viewModel.trackEvent(ProductTrackingEvent.PreviousArrowEvent)
    openPagerItem(direction = ProductNavigation.Direction(-1))
  }

  /**
   * Loading shows the progress bar, Success relies on bindProduct to hide it, and an error hides
   * the bar and queues a generic error notification.
   */
  private fun onUiStateChanged(state: ProductDetailsState) {
    when (state) {
      is ProductDetailsState.Success -> bindProduct(state)
      ProductDetailsState.ProductDetailsLoading -> showProgress(true)
      ProductDetailsState.ProductDetailsError -> {
        showProgress(false)
        showErrorNotification(R.string.checkout_errors_something_wrong_notification)
      }
    }
  }

  /**
   * The first image URL is used as the featured image, or null when the product has no images.
   */
  private fun onAddToCartClick(v: View, state: ProductDetailsState.Success) {
    state.product.apply {
      addProductToCart(
        pricing = pricing,
        featuredImage = imageUrls.firstOrNull(),
        productTitle = name,
        saleLogo = saleLogoUrl
      )
    }
  }

  /**
   * Sends the same tracking event to the same destination as onDeliveryInfoClick, but starts from
   * the seller name instead of the show-more link.
   */
  private fun onSellerNameClick(deliveryInfo: DeliveryParameter, v: View) {
    viewModel.trackEvent(ProductTrackingEvent.OpenDeliveryInfoEvent)
    navigateToFlow(NavigationFlow.DeliveryInformation(deliveryInfo))
  }

  /**
   * Hides the read-more button and its fade gradient, then lets the WebView grow to its full
   * height.
   */
  private fun onShowProductSheetClick(view: View) {
    viewModel.trackEvent(ProductTrackingEvent.ReadMoreEvent)
    binding.showProductSheetButton.hide()
    binding.productSheetGradient.hide()
    binding.productSheetWebView.expandHeight()
  }

  /**
   * A plain WebViewClient keeps page navigation inside the WebView instead of handing links to
   * another app, and WebChromeClient supplies the browser UI callbacks. Both are set before
   * loadUrl so the first load uses them.
   */
  private fun showProductSheet(url: String) {
    binding.productSheetGroup.show()
    binding.productSheetWebView.apply {
      webViewClient = WebViewClient()
      webChromeClient = WebChromeClient()
      loadUrl(url)
    }
    binding.showProductSheetButton.setOnClickListener { onShowProductSheetClick(it) }
  }

  private fun onRetailPriceClick(v: View) {
    navigateToFlow(NavigationFlow.Loading)
  }

  private fun onCrossPriceInfoClick(v: View) {
    navigateToFlow(NavigationFlow.Loading)
  }

  /**
   * Without a delivery parameter, the elvis-with-return hides the whole delivery block and its
   * divider and nothing else runs. The divider is nullable because it exists only in some layout
   * variants.
   */
  private fun bindDelivery(state: ProductView) {
    val info = state.deliveryParameter ?: kotlin.run {
      binding.productDeliveryInfoLayout.root.hide()
      binding.dividerDeliveryInfo?.hide()
      return
    }
    binding.productDeliveryInfoLayout.root.show()
    binding.dividerDeliveryInfo?.show()
    // The delivery price is formatted with the product's currency symbol, not one carried by the
    // delivery data.
    bindDeliveryPrice(info.deliveryPrice, state.pricing.currency.symbol)
    bindDeliveryDate(info.beginDate, info.endDate)
    binding.productDeliveryInfoLayout.showMoreDeliveryInfo.setOnClickListener {
      onDeliveryInfoClick(
        info,
        it
      )
    }
  }

  private fun onDeliveryInfoClick(deliveryInfo: DeliveryParameter, view: View) {
    viewModel.trackEvent(ProductTrackingEvent.OpenDeliveryInfoEvent)
    navigateToFlow(NavigationFlow.DeliveryInformation(deliveryInfo))
  }

  /**
   * Both dates are required. If either is null, the date line and the show-more link are hidden,
   * so the link stays hidden even when a price is shown.
   */
  private fun bindDeliveryDate(startDate: String?, endDate: String?) {
    if (startDate == null || endDate == null) {
      binding.productDeliveryInfoLayout.deliveryInfoDate.hide()
      binding.productDeliveryInfoLayout.showMoreDeliveryInfo.hide()
    } else {
      binding.productDeliveryInfoLayout.deliveryInfoDate.show()
      binding.productDeliveryInfoLayout.showMoreDeliveryInfo.show()

      val formattedStartDate = startDate.formatPublishedDate()
      val formattedEndDate = endDate.formatPublishedDate()
      val dateMessage = ResourceStrings.getString(
        R.string.mobile_marketplace_orders_list_physical_delivery_text,
        requireContext()
      )
      // The resource text needs two placeholders, filled with the start date and then the end
      // date. Each formatted date is then bolded wherever it occurs in the message.
      val formattedDateMessage = String.format(dateMessage, formattedStartDate, formattedEndDate)
      val spanned = SpannableStringBuilder(formattedDateMessage)
      spanned.boldAll(formattedStartDate)
      spanned.boldAll(formattedEndDate)
      binding.productDeliveryInfoLayout.deliveryInfoDate.text = spanned
    }
  }

  /**
   * A null price hides only the price line. Otherwise the formatted amount fills the resource
   * text's single placeholder and is bolded in place.
   */
  private fun bindDeliveryPrice(price: Price?, symbol: String) {
    if (price == null) {
      binding.productDeliveryInfoLayout.deliveryInfoPrice.hide()
    } else {
      binding.productDeliveryInfoLayout.deliveryInfoPrice.show()
      val deliveryFullPrice = PriceFormatter.formatPrice(price.value, currencySymbol = symbol)
      val priceMessage = String.format(
        ResourceStrings.getString(R.string.mobile_sales_catalog_delivery_amount_text2, requireContext()),
        deliveryFullPrice
      )
      val spanned = SpannableStringBuilder(priceMessage)
      spanned.boldAll(deliveryFullPrice.toString())
      binding.productDeliveryInfoLayout.deliveryInfoPrice.text = spanned
    }
  }

  /**
   * Binds the product view state to the Fragment view.
   */
  private fun bindProduct(state: ProductDetailsState.Success) {
    val product = state.product
    // Arrow visibility is set from the current scroll state here, and updateArrows updates it on
    // each scroll after that.
    binding.navArrows.root.applyVisibility(binding.parentScroll.isScrollable())
    showProgress(false)
    binding.saleLogo?.load(product.saleLogoUrl)
    // The pager adapter and the image viewer share the same item list, so a clicked index points
    // to the same image in the viewer.
    val viewerItemList = product.imageUrls.toImageViewerItems()
    binding.imagePager.apply {
      orientation = ViewPager2.ORIENTATION_HORIZONTAL
      adapter = PictoImageAdapter(
        items = viewerItemList,
        picto = product.picto,
        onImageClick = { item, view -> openImageViewer(viewerItemList, item, view) }
      )
    }
    binding.pagerIndicator.setViewPager(binding.imagePager)

    binding.productTitle.text = product.name
    // let returns Unit after the assignment, so the elvis hide runs only when brand is null.
    product.brand?.let {
      binding.productBrand.show()
      binding.productBrand.text = it
    } ?: binding.productBrand.hide()

    // bindActions, called later, shows addToCartLayout.root before its selection branches (out of
    // stock hides it again). So right after binding, the bar's state comes from bindActions, and
    // scroll events re-evaluate it afterwards.
    bindPrice(state)
    bindAddToCart(state)
    // Cross-sell, the product sheet, payment, taxes, size guide and premium are bound only when
    // present; this method never hides them when absent.
    product.crossSell?.let { bindCrossSell(it) }
    bindOtherProducts(product.otherProducts)
    product.productSheetUrl?.let { showProductSheet(it) }
    bindImages(product.imageUrls)
    bindDelivery(product)
    bindSoldBy(product)
    bindActions(product)
    product.payment?.let { bindPayment(it) }
    bindSticky(product)
    product.taxes?.let { bindTaxes(it) }
    product.sizeGuide?.let { bindSizeGuide(it) }
    product.premiumInfo?.let { bindPremium(it) }
    // The sticky header is nullable because it exists only in some layouts. If it is already laid
    // out, the pager's VISIBLE check goes to applyVisibility right away. Otherwise a one-shot
    // layout listener removes itself on the first layout pass and applies the same check then.
    binding.productStickyHeader?.root?.let { sticky ->
      if (ViewCompat.isLaidOut(sticky) && !sticky.isLayoutRequested) {
        sticky.applyVisibility(binding.imagePager.visibility == View.VISIBLE)
      } else {
        sticky.addOnLayoutChangeListener(object : OnLayoutChangeListener {
          override fun onLayoutChange(
            v: View?,
            left: Int,
            top: Int,
            right: Int,
            bottom: Int,
            oldLeft: Int,
            oldTop: Int,
            oldRight: Int,
            oldBottom: Int
          ) {
            v?.removeOnLayoutChangeListener(this)
            sticky.applyVisibility(binding.imagePager.visibility == View.VISIBLE)
          }
        })
      }
    }
  }

  /**
   * An empty list hides the tax list, and a null list is skipped in bindProduct. Each row click
   * opens the EcoPart flow with that row's item.
   */
  private fun bindTaxes(data: List<EcoPartTaxParameter>) {
    if (data.isEmpty()) {
      binding.ecoPartTaxesList.hide()
      return
    }
    binding.ecoPartTaxesList.show()
    binding.ecoPartTaxesList.adapter = TaxAdapter(data) {
      navigateToFlow(NavigationFlow.EcoPart(it))
    }
  }

  /**
   * An empty list hides the section and its optional divider. A click tracks the chosen product
   * and posts its id under navRequestKey.
   */
  private fun bindOtherProducts(items: List<OtherProduct>) {
    if (items.isEmpty()) {
      binding.otherProductsGroup.hide()
      binding.dividerOtherProducts?.hide()
      return
    }
    binding.otherProductsGroup.show()
    binding.dividerOtherProducts?.show()
    binding.otherProducts.adapter = ProductAdapter(items) {
      viewModel.trackEvent(ProductTrackingEvent.OtherProductEvent(otherProduct = it))
      openPagerItem(ProductNavigation.Specific(id = it.id))
    }
  }

  /**
   * Null or empty installments fall back to the single label, parsed as HTML in legacy mode;
   * otherwise the installment list and its show-more link appear. The show-more listener is set in
   * both cases but is only visible with installments.
   */
  private fun bindPayment(payment: PaymentInfo) {
    binding.productPaymentLayout.apply {
      root.show()
      paymentInfoShowMore.setOnClickListener { onPaymentInfoClick(payment, it) }
      if (payment.installments.isNullOrEmpty()) {
        paymentMultipleList.hide()
        paymentInfoShowMore.hide()
        paymentSingleInfo.show()
        paymentSingleInfo.text = HtmlCompat.fromHtml(payment.label, HtmlCompat.FROM_HTML_MODE_LEGACY)
      } else {
        paymentSingleInfo.hide()
        InstallmentAdapter(installments = payment.installments).also {
          paymentMultipleList.show()
          paymentInfoShowMore.show()
          paymentMultipleList.adapter = it
        }
      }
    }
  }

  private fun onPaymentInfoClick(paymentInfo: PaymentInfo, view: View) {
    navigateToFlow(NavigationFlow.MultiplePayment(paymentInfo))
  }

  /**
   * Null or empty text hides the premium block and returns before the type is checked. Any type
   * other than the PREMIUM or V_PASS values throws IllegalStateException, raised from within the
   * LiveData observer. drawableRes is a val assigned in each when branch, which compiles because
   * the else branch throws.
   */
  private fun bindPremium(premiumInfo: PremiumInfo) {
    val drawableRes: Int
    val text = premiumInfo.text

    if (text.isNullOrEmpty()) {
      binding.premiumInfoLayout.root.hide()
      return
    } else {
      val type = premiumInfo.type
      when (type) {
        MembershipType.PREMIUM.value -> drawableRes = R.drawable.ic_premium_rounded
        MembershipType.V_PASS.value -> drawableRes = R.drawable.ic_v_pass
        else -> throw IllegalStateException("Wrong premium icon type: ${premiumInfo.type}")
      }
    }
    val color = getColor(requireContext(), R.color.yellow_light)
    binding.premiumInfoLayout.apply {
      root.show()
      premiumIcon.setImageDrawable(requireContext().getDrawable(drawableRes))
      premiumMessage.text = TextHighlighter.applyBoldSpans(text, color)
    }
    bindPremiumText(premiumInfo.link)
  }

  /**
   * The link string itself is the label, shown only when non-empty; clicking it opens the Empty
   * flow.
   */
  private fun bindPremiumText(link: String?) {
    if (link.isNullOrEmpty()) {
      binding.premiumInfoLayout.showMorePremiumText.hide()
    } else {
      binding.premiumInfoLayout.showMorePremiumText.show()
      binding.premiumInfoLayout.showMorePremiumText.text = link
      binding.premiumInfoLayout.showMorePremiumText.setOnClickListener(::onPremiumInfoClick)
    }
  }

  private fun onPremiumInfoClick(view: View) {
    navigateToFlow(NavigationFlow.Empty)
  }

  /**
   * The retail price and its info icon are shown and made clickable only when formatRetailPrice
   * returns non-null. The discount badge follows hasDiscount, while applyPriceStyle sets its style
   * separately.
   */
  private fun bindPrice(state: ProductDetailsState.Success) {
    val pricing = state.product.pricing
    binding.productPrice.text = pricing.formatPrice()
    pricing.formatRetailPrice()?.let { retailPrice ->
      binding.productRetailPrice.show()
      binding.crossPriceInfoIcon.show()
      binding.productRetailPrice.text = retailPrice
      binding.productRetailPrice.setOnClickListener(::onRetailPriceClick)
      binding.crossPriceInfoIcon.setOnClickListener(::onCrossPriceInfoClick)
    }

    if (pricing.hasDiscount) {
      binding.productDiscountBadge.show()
      binding.productDiscountBadge.text = pricing.discountLabel
    } else {
      binding.productDiscountBadge.hide()
    }
  }

  /**
   * expandedImages is nullable and exists only in some layout variants; when it is absent nothing
   * happens. Nested scrolling is turned off so the two-column grid scrolls with parentScroll
   * rather than on its own.
   */
  private fun bindImages(imageUrls: List<String>) {
    binding.expandedImages?.apply {
      layoutManager = GridLayoutManager(requireContext(), 2)
      isNestedScrollingEnabled = false
      val viewerItemList = imageUrls.toImageViewerItems()
      adapter = ImageAdapter(viewerItemList) { item, view ->
        openImageViewer(
          viewerItemList,
          item,
          view
        )
      }
    }
  }

  /**
   * Each transition name is built from the URL: a.jpg gives ImageViewerName/a.jpg. Two identical
   * URLs therefore share one transition name.
   */
  private fun List<String>.toImageViewerItems(): List<NavigationFlow.Viewer.ViewerItem> {
    return map { imageUrl ->
      NavigationFlow.Viewer.ViewerItem(
        imageUrl = imageUrl,
        transitionName = "ImageViewerName/$imageUrl"
      )
    }
  }

  /**
   * Mirrors the main header into the optional sticky header: the first image, the name, the price,
   * and the retail price only when one exists.
   */
  private fun bindSticky(info: ProductView) {
    binding.productStickyHeader?.apply {
      productImageSticky.load(info.imageUrls.firstOrNull())
      productTitleSticky.text = info.name
      productPriceSticky.text = info.pricing.formatPrice()
      info.pricing.formatRetailPrice()?.let {
        productRetailPriceSticky.show()
        productRetailPriceSticky.text = it
      } ?: productRetailPriceSticky.hide()
    }
  }

  /**
   * Shows the bottom action area, then sets it up by selection state. Multiple selection shows
   * only the choose button, which opens product selection. Out of stock hides the area, disables
   * the inline button and greys the price. The enabled flag matters later, because onScrollChanged
   * manages the bottom bar only while the button is enabled.
   */
  private fun bindActions(product: ProductView) {
    val actions = binding.addToCartLayout.apply {
      root.show()
    }
    when (val selection = product.selection) {
      is SelectionState.SingleSelection -> bindAddToCartState(
        state = selection,
        pricing = product.pricing,
        featuredImage = product.imageUrls.firstOrNull(),
        productTitle = product.name,
        saleLogo = product.saleLogoUrl
      )

      SelectionState.MultipleSelection -> {
        binding.addToCartButton?.isEnabled = true
        binding.addToCartButton?.text = ResourceStrings.getString(
          R.string.mobile_sales_product_button_choose_product,
          requireContext()
        )
        actions.apply {
          addToCartStickyButtonWithPrice.hide()
          addToCartStickyButtonWithQuantity.hide()
          addToCartStickyButtonClassic.hide()
          chooseProductStickyButtonClassic.show()
          chooseProductStickyButtonClassic.onActionOneButtonClickedListener = {
            addProductToCart(
              pricing = product.pricing,
              featuredImage = product.imageUrls.firstOrNull(),
              productTitle = product.name,
              saleLogo = product.saleLogoUrl
            )
          }
        }
        applyPriceStyle(active = true)
      }

      SelectionState.OutOfStockSelection -> {
        actions.root.hide()
        binding.addToCartButton?.isEnabled = false
        applyPriceStyle(false)
      }
    }
  }

  /**
   * Options without quantity strings get the priced add button, and all others get the quantity
   * selector. The model label is the resource prefix, a space, then the option name.
   */
  private fun bindAddToCartState(
    state: SelectionState.SingleSelection,
    pricing: Pricing,
    featuredImage: String?,
    productTitle: String?,
    saleLogo: String?
  ) {
    binding.addToCartButton?.isEnabled = true
    binding.addToCartButton?.text = ResourceStrings.getString(
      R.string.mobile_sales_product_button_add_to_cart,
      requireContext()
    )
    if (state.option.toQuantityStrings().isEmpty()) {
      bindClassicCartButton(
        state = state,
        pricing = pricing,
        featuredImage = featuredImage,
        productTitle = productTitle,
        saleLogo = saleLogo
      )
    } else {
      bindQuantitySelector(state)
    }
    applyPriceStyle(true)
    binding.productModelLabel.apply {
      show()
      val prefixMessage =
        ResourceStrings.getString(R.string.mobile_sales_product_text_product_modele_ipad, requireContext())
      text = buildString {
        append(prefixMessage)
        append(" ")
        append(state.option.name)
      }
    }
  }

  /**
   * This is only reached when toQuantityStrings is non-empty, so firstOrNull is not null here and
   * the dropdown starts on the first entry. The click converts the selected quantity's text to
   * Int, so entries must be whole-number strings or toInt throws NumberFormatException. The option
   * is then added through the view model directly, not through product selection.
   */
  private fun bindQuantitySelector(state: SelectionState.SingleSelection) {
    binding.addToCartLayout.apply {
      addToCartStickyButtonClassic.hide()
      addToCartStickyButtonWithPrice.hide()
      chooseProductStickyButtonClassic.hide()
    }
    binding.addToCartLayout.addToCartStickyButtonWithQuantity.apply {
      show()
      setDropdownItems(state.option.toQuantityStrings())
      dropDownText = state.option.toQuantityStrings().firstOrNull().toString()
      onActionOneButtonClickedListener = {
        val quantity = selectedQuantity.toString().toInt()
        viewModel.addToCart(state.option, quantity)
      }
    }
  }

  /**
   * An empty label from the size guide falls back to the default string resource.
   */
  private fun bindSizeGuide(sizeGuide: SizeGuide) {
    val labelText = if (sizeGuide.label.isEmpty()) {
      ResourceStrings.getString(
        R.string.mobile_sales_product_text_size_guide,
        requireContext()
      )
    } else {
      sizeGuide.label
    }
    binding.sizeGuideLabel.show()
    binding.sizeGuideLabel.text = labelText
    binding.sizeGuideLabel.setOnClickListener { v -> onSizeGuideClick(sizeGuide, v) }
  }

  /**
   * Without a seller name, both sold-by views are hidden and the method returns. The seller name
   * is clickable only when a delivery parameter exists and hasDates is true; otherwise the
   * listener is reset to null so one from an earlier binding does not stay attached.
   */
  private fun bindSoldBy(state: ProductView) {
    val info = state.sellerName ?: run {
      binding.productDeliveryInfoLayout.soldAndDeliveredText.hide()
      binding.productDeliveryInfoLayout.soldAndDeliveredSellerName.hide()
      return
    }
    val deliveryInfo = state.deliveryParameter
    binding.productDeliveryInfoLayout.apply {
      soldAndDeliveredText.show()
      val message = ResourceStrings.getString(
        R.string.mobile_marketplace_product_sold_delivered_by_text,
        requireContext()
      )
      val dates = buildString { }
      val formattedString = String.format(message, dates)
      soldAndDeliveredText.text = formattedString
      soldAndDeliveredSellerName.apply {
        show()
        text = info
        if (deliveryInfo != null && deliveryInfo.hasDates) {
          setOnClickListener { onSellerNameClick(deliveryInfo, it) }
        } else {
          setOnClickListener(null)
        }
      }
    }
  }

  /**
   * Hides the other three buttons and shows the price button with the option's new price; the old
   * price is assigned only when non-null. Its click opens product selection with the pricing
   * passed in as a parameter, which is the product-level pricing rather than the option's.
   */
  private fun bindClassicCartButton(
    state: SelectionState.SingleSelection,
    pricing: Pricing,
    featuredImage: String?,
    productTitle: String?,
    saleLogo: String?
  ) {
    val actionArea = binding.addToCartLayout
    actionArea.apply {
      addToCartStickyButtonClassic.hide()
      addToCartStickyButtonWithQuantity.hide()
      chooseProductStickyButtonClassic.hide()
    }
    actionArea.addToCartStickyButtonWithPrice.apply() {
      show()
      this.newPrice = state.option.pricing.formatPrice()
      val oldPrice = state.option.pricing.formatRetailPrice()
      if (oldPrice != null) {
        this.oldPrice = oldPrice
      }
      this.onActionOneButtonClickedListener = {
        addProductToCart(pricing, featuredImage, productTitle, saleLogo)
      }
    }
  }

  /**
   * Shows the cross-sell group together with the brand-alert divider. An item click tracks the
   * item and posts its itemId under navRequestKey.
   */
  private fun bindCrossSell(crossSell: CrossSell) {
    binding.crossSellGroup.show()
    binding.dividerBrandAlert?.show()
    binding.crossSellTitle.text = crossSell.title
    binding.crossSellList.adapter = CrossSellAdapter(crossSell.items) {
      viewModel.trackEvent(ProductTrackingEvent.CrossSellEvent(it))
      openPagerItem(ProductNavigation.Specific(id = it.itemId))
    }
  }

  /**
   * true gives the normal price, retail and discount styles; false, used for out of stock,
   * switches all three to their grey variants.
   */
  private fun applyPriceStyle(active: Boolean) {
    if (active) {
      binding.productPrice.setPriceType(PriceType.PRICE_LARGE)
      binding.productRetailPrice.setRetailType(RetailType.LARGE)
      binding.productDiscountBadge.setBadgeType(BadgeType.DISCOUNT)
    } else {
      binding.productPrice.setPriceType(PriceType.PRICE_LARGE_DARK_GRAY)
      binding.productRetailPrice.setRetailType(RetailType.LARGE_GRAY_MEDIUM_DARK)
      binding.productDiscountBadge.setBadgeType(BadgeType.OUT_OF_STOCK_DISCOUNT)
    }
  }

  private fun showErrorNotification(@StringRes message: Int) {
    binding.productNotification.enqueueResource(message, NotificationType.ERROR, false)
  }

  private fun showProgress(loading: Boolean) {
    if (loading) {
      binding.productProgressBar.show()
    } else {
      binding.productProgressBar.hide()
    }
  }

  /**
   * Sets the logo and the click listener on every call, then sets visibility and button state from
   * info.state: GridMode shows a disabled button with the done text, ListMode shows an enabled add
   * button, and BannerMode hides the block.
   */
  private fun bindBrand(info: BrandAlertInfo) {
    binding.brandAlertContent.apply {
      brandImage.load(info.saleLogoUrl)
      subscribeButton.setOnClickListener(::onAlertClick)
      when (info.state) {
        is SaleDisplayMode.GridMode -> {
          root.show()
          subscribeButton.isEnabled = false
          subscribeButton.setTranslatableRes(R.string.mobile_sales_catalog_button_create_alert_done)
        }

        is SaleDisplayMode.BannerMode -> root.hide()
        is SaleDisplayMode.ListMode -> {
          root.show()
          subscribeButton.isEnabled = true
          subscribeButton.setTranslatableRes(R.string.mobile_sales_catalog_button_add_alert)
        }
      }
    }
  }

  /**
   * atBottom holds isScrollable(). The arrows slide in from the right edge when it is true and
   * slide out when it is false. Checking the current visibility first means a scroll event starts
   * an animation only when the state actually changes.
   */
  private fun updateArrows(parentScroll: NestedScrollView) {
    val arrowsBinding = binding.navArrows
    val atBottom = parentScroll.isScrollable()
    if (!atBottom) {
      if (arrowsBinding.root.visibility == View.VISIBLE) {
        arrowsBinding.root.slideOut(Edge.RIGHT)
      }
    } else {
      if (arrowsBinding.root.visibility != View.VISIBLE) {
        arrowsBinding.root.slideIn(Edge.RIGHT)
      }
    }
  }

  private fun bindNavArrows() {
    binding.navArrows.apply {
      nextPageButton.setOnClickListener(::onNextImageClick)
      prevPageButton.setOnClickListener(::onPreviousImageClick)
    }
  }

  /**
   * Listeners are set through the parent fragment, so they live on that fragment's
   * FragmentManager, and onPause clears them by the same keys. A viewer result passes its last
   * position to setQuantity. A cart result carries an ActiveCart parcelable, and a missing one is
   * ignored. The delivery page result only records the close event.
   */
  private fun registerResultListeners() {
    parentFragment?.let { fragment ->
      fragment.setFragmentResultListener("viewerResultKey") { _, result ->
        viewModel.setQuantity(result.getInt("viewerImageLastPosition"))
      }
      fragment.setFragmentResultListener("product_added_to_cart") { _, result ->
        result.getParcelable<CartStatus.ActiveCart>("active_cart_result_key")?.let {
          binding.addToCartBanner.showCartState(it)
        }
      }
      fragment.setFragmentResultListener("Delivery_info_page") { _, _ ->
        viewModel.trackEvent(ProductTrackingEvent.CloseDeliveryInfoEvent)
      }
    }
  }

  /**
   * Jumps straight to the page without smooth scrolling.
   */
  private fun scrollToPage(position: Int) {
    binding.imagePager.setCurrentItem(position, false)
  }

  /**
   * Runs on every scroll change: the arrows first, then the bottom add-to-cart bar checked against
   * addToCartButton, then the sticky header checked against imagePager. addToCartButton is
   * nullable, so == true treats a missing button like a disabled one and skips the bar.
   */
  private fun onScrollChanged(
    scrollView: NestedScrollView,
    scrollX: Int,
    scrollY: Int,
    oldScrollX: Int,
    oldScrollY: Int
  ) {
    updateArrows(scrollView)
    if (binding.addToCartButton?.isEnabled == true) {
      updateNavigationVisibility(
        view = binding.addToCartLayout.root,
        screen = binding.parentScroll,
        scrollView = binding.addToCartButton,
        direction = Edge.BOTTOM
      )
    }
    updateNavigationVisibility(
      view = binding.productStickyHeader?.root,
      screen = binding.parentScroll,
      scrollView = binding.imagePager,
      direction = Edge.TOP
    )
  }

  /**
   * Unless resources report tablet landscape, the bottom bar gets visibility false while either
   * the inline add-to-cart button or the image pager is visible inside parentScroll. For example,
   * at the top of the page the pager is visible, so visible is true and the bar is hidden. If
   * parentScroll is not laid out yet, the check waits for one layout pass and the listener removes
   * itself after its first call.
   */
  private fun bindAddToCart(success: ProductDetailsState.Success) {
    if (ViewCompat.isLaidOut(binding.parentScroll) && !binding.parentScroll.isLayoutRequested) {
      if (!resources.isTabletLandscape) {
        val visible = isVisibleInScrollView(binding.addToCartButton, binding.parentScroll)
                || isVisibleInScrollView(binding.imagePager, binding.parentScroll)
        binding.addToCartLayout.root.applyVisibility(
          visible = visible.not()
        )
      }
    } else {
      binding.parentScroll.addOnLayoutChangeListener(object : OnLayoutChangeListener {
        override fun onLayoutChange(
          v: View?,
          left: Int,
          top: Int,
          right: Int,
          bottom: Int,
          oldLeft: Int,
          oldTop: Int,
          oldRight: Int,
          oldBottom: Int
        ) {
          v?.removeOnLayoutChangeListener(this)
          if (!resources.isTabletLandscape) {
            val visible = isVisibleInScrollView(binding.addToCartButton, binding.parentScroll)
                    || isVisibleInScrollView(binding.imagePager, binding.parentScroll)
            binding.addToCartLayout.root.applyVisibility(
              visible = visible.not()
            )
          }
        }
      })
    }
    // The click captures this Success state, so each new state rebinds it with fresh product data.
    binding.addToCartButton?.setOnClickListener { onAddToCartClick(it, success) }
  }

}
