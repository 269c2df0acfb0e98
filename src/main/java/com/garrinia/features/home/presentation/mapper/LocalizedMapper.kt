/*
 * Turns domain home modules into presentation module views, then derives navigation anchors from
 * those views. mapModules sends each module through mapModule, which picks one private builder by
 * runtime type. A builder result of null drops the module. Most builders copy ids, titles and
 * colors, flatten MemberColors into phone and tablet pairs, and hand banner conversion to
 * bannerMapper. mapBannerModules takes a list of already mapped views, so it works on mapModules'
 * output. It keeps the visible, named banner modules and turns each into a ModuleAnchor. The
 * anchor's label is lowercased with localeManager's current locale and its sticky flag comes from
 * a filter id.
 */
package com.garrinia.features.home.presentation.mapper

import com.garrinia.core.utils.kotlinx.lang.normalize
import com.garrinia.features.home.domain.model.BannerGroupModule
import com.garrinia.features.home.domain.model.BannerSection
import com.garrinia.features.home.domain.model.BannersModule
import com.garrinia.features.home.domain.model.DeepLinkModule
import com.garrinia.features.home.domain.model.GroupModule2
import com.garrinia.features.home.domain.model.HomeModule2
import com.garrinia.features.home.domain.model.HomeSectionModel
import com.garrinia.features.home.domain.model.PaginatedSectionModule
import com.garrinia.features.home.domain.model.PremiumBannerModule
import com.garrinia.features.home.domain.model.PremiumMessageModule
import com.garrinia.features.home.domain.model.PremiumSectionModule
import com.garrinia.features.home.domain.model.SectionModule
import com.garrinia.features.home.domain.model.Submodule.BannerSubmodule
import com.garrinia.features.home.domain.model.Submodule.HighlightSubmodule
import com.garrinia.features.home.domain.model.Submodule.PremiumSubmodule
import com.garrinia.features.home.domain.model.Submodule.ProductSubmodule
import com.garrinia.features.home.domain.model.TravelSearchButtonModule
import com.garrinia.features.home.presentation.model.BackgroundColor
import com.garrinia.features.home.presentation.model.BannerModuleData
import com.garrinia.features.home.presentation.model.BannerModuleDelegate
import com.garrinia.features.home.presentation.model.CarouselCategoryModuleView
import com.garrinia.features.home.presentation.model.HighlightModuleView
import com.garrinia.features.home.presentation.model.HomeModuleItem
import com.garrinia.features.home.presentation.model.ModuleAnchor
import com.garrinia.features.home.presentation.model.ModuleView
import com.garrinia.features.home.presentation.model.OneDayModuleView
import com.garrinia.features.home.presentation.model.PaginatedSectionModuleView
import com.garrinia.features.home.presentation.model.PremiumMessageView
import com.garrinia.features.home.presentation.model.SectionModuleView
import com.garrinia.features.home.presentation.model.SubmoduleView.HighlightSubmoduleView
import com.garrinia.features.home.presentation.model.SubmoduleView.ProductSubmoduleView
import com.garrinia.features.home.presentation.model.SubmoduleView.SalesSubmoduleView
import com.garrinia.features.home.presentation.model.SubmoduleView.UniverseSubmoduleView
import com.garrinia.features.home.presentation.model.TagCategoryModuleView
import com.garrinia.features.home.presentation.model.TextColorView
import com.garrinia.features.home.presentation.model.TextModuleView
import com.garrinia.features.home.presentation.model.TopProductsModuleView
import com.garrinia.features.home.presentation.model.TravelSearchButtonView
import com.garrinia.features.home.presentation.model.UniverseModuleView
import com.garrinia.features.premium.member.model.MemberColors
import com.garrinia.locale.LocaleManager

class LocalizedMapper(
  @JvmField
  val bannerMapper: HomeBannerMapper,
  @JvmField
  val localeManager: LocaleManager,
) {
  /**
   * Input order is kept, and modules that map to null are dropped rather than replaced. The result
   * can therefore be shorter than the input: a SectionModule followed by a one-item
   * BannerGroupModule yields a single view.
   */
  fun mapModules(modules: List<HomeModule2>): List<ModuleView> = modules.mapNotNull (::mapModule)

  /**
   * Branches are tested top to bottom, so a module matching several listed types takes the first
   * branch. HomeSectionModel and every unlisted type give null, which mapModules drops.
   */
  private fun mapModule(module: HomeModule2): ModuleView? = when (module) {
    is SectionModule -> mapStandardModule(module)
    is DeepLinkModule -> mapSeparatorModule(module)
    is PremiumSectionModule -> mapContainerModule(module)
    is BannerGroupModule -> mapTabsModule(module)
    is BannerSection -> mapTimerModule(module)
    is PaginatedSectionModule -> mapCollectionModule(module)
    is BannersModule -> mapLinkModule(module)
    is GroupModule2 -> mapSaleModule(module)
    is PremiumBannerModule -> mapPromoModule(module)
    is PremiumMessageModule -> mapTextModule(module)
    is TravelSearchButtonModule -> mapHeaderModule(module)
    is HighlightSubmodule -> mapVideoModule(module)
    is ProductSubmodule -> mapListModule(module)
    is BannerSubmodule -> mapHtmlModule(module)
    is PremiumSubmodule -> mapProductListModule(module)
    is HomeSectionModel -> null
    else -> null
  }

  /**
   * sectionFamily is only filled when the section really is a SectionModule. A
   * PremiumSectionModule routed here by mapContainerModule gets null.
   */
  private fun mapStandardModule(section: HomeSectionModel): SectionModuleView = SectionModuleView(
    moduleDelegate = BannerModuleDelegate(
      id = section.id,
      displayName = section.displayName,
      subtitle = section.subtitle,
      name = section.name,
      isHideOnSubNavigation = section.hideOnSubNavigation,
      textColor = section.colors.toTextColorView(),
      backgroundColor = section.colors.toBackgroundColor(),
      banners = bannerMapper.mapBanners(section.items, section),
    ),
    sectionFamily = (section as? SectionModule)?.sectionFamily,
  )

  /**
   * The delegate is built the same way as in mapStandardModule, and pagination and currentPage are
   * copied as they are.
   */
  private fun mapCollectionModule(module: PaginatedSectionModule): PaginatedSectionModuleView = PaginatedSectionModuleView(
    moduleDelegate = BannerModuleDelegate(
      id = module.id,
      displayName = module.displayName,
      subtitle = module.subtitle,
      name = module.name,
      isHideOnSubNavigation = module.hideOnSubNavigation,
      textColor = module.colors.toTextColorView(),
      backgroundColor = module.colors.toBackgroundColor(),
      banners = bannerMapper.mapBanners(module.items, module),
    ),
    pagination = module.pagination,
    currentPage = module.currentPage,
  )

  // Sections with three or more items are shown as a grid, smaller ones as a standard section.
  private fun mapContainerModule(module: PremiumSectionModule): ModuleView =
    if (module.items.size >= 3) {
      mapGridModule(module)
    } else {
      // With two items, for example, the module becomes a SectionModuleView whose banners come
      // from items and whose sectionFamily is null.
      mapStandardModule(module)
    }

  /**
   * The grid's banners come from module.banners through mapPromoBanners, not from items. The item
   * count only picks this layout; the banners list supplies the content.
   */
  private fun mapGridModule(module: PremiumSectionModule): OneDayModuleView = OneDayModuleView(
    moduleDelegate = BannerModuleDelegate(
      id = module.id,
      displayName = module.displayName,
      subtitle = module.subtitle,
      name = module.name,
      isHideOnSubNavigation = module.hideOnSubNavigation,
      textColor = module.colors.toTextColorView(),
      backgroundColor = module.colors.toBackgroundColor(),
      banners = bannerMapper.mapPromoBanners(module.banners, module),
    ),
  )

  /**
   * Only the id and link data are kept, with target passed on as operation. The view gets no
   * colors, titles or banners.
   */
  private fun mapSeparatorModule(module: DeepLinkModule): TopProductsModuleView = TopProductsModuleView(
    moduleId = module.id,
    deepLink = module.deepLink,
    operation = module.target,
    productFamilies = module.productFamilies,
  )

  /**
   * The module's action is passed on as gradient, and banners go through mapHighlightBanners, the
   * same converter mapVideoModule uses for its items.
   */
  private fun mapLinkModule(module: BannersModule): HighlightModuleView = HighlightModuleView(
    id = module.id,
    displayName = module.displayName,
    subtitle = module.subtitle,
    name = module.name,
    textColor = module.colors.toTextColorView(),
    backgroundColor = module.colors.toBackgroundColor(),
    gradient = module.action,
    banners = bannerMapper.mapHighlightBanners(module.banners),
  )

  /**
   * Only the id, message and color are copied.
   */
  private fun mapTextModule(module: PremiumMessageModule): PremiumMessageView = PremiumMessageView(
    id = module.id,
    message = module.message,
    color = module.color,
  )

  /**
   * No banners are mapped here; the view gets texts, colors and the areSalesOpened flag.
   */
  private fun mapSaleModule(module: GroupModule2): TextModuleView = TextModuleView(
    id = module.id,
    displayName = module.displayName,
    subtitle = module.subtitle,
    name = module.name,
    areSalesOpened = module.areSalesOpened,
    textColor = module.colors.toTextColorView(),
    backgroundColor = module.colors.toBackgroundColor(),
  )

  /**
   * The submodule's items go through mapHighlightBanners; parent ids, title and redirect are
   * copied unchanged.
   */
  private fun mapVideoModule(module: HighlightSubmodule): HighlightSubmoduleView = HighlightSubmoduleView(
    id = module.id,
    parentGroupModuleId = module.parentGroupModuleId,
    parentGroupModuleDisplayName = module.parentGroupModuleDisplayName,
    title = module.title,
    banners = bannerMapper.mapHighlightBanners(module.items),
    redirect = module.redirect,
  )

  /**
   * The delegate is built from parent-group data. Its id is parentGroupModuleId, and its
   * displayName is the title or an empty string when the title is null; an empty name would fail
   * isDisplayable. It has an empty subtitle, empty text colors, no background and is never hidden.
   * Each item is mapped on its own with null, the parent group's display name and areSalesOpened.
   */
  private fun mapListModule(module: ProductSubmodule): SalesSubmoduleView = SalesSubmoduleView(
    id = module.id,
    moduleDelegate = BannerModuleDelegate(
      id = module.parentGroupModuleId,
      displayName = module.title.orEmpty(),
      subtitle = "",
      name = module.parentGroupModuleDisplayName,
      isHideOnSubNavigation = false,
      textColor = TextColorView(
        phone = "",
        tablet = "",
      ),
      backgroundColor = null,
      banners = module.items.map { item ->
        bannerMapper.mapBannerWithModule(item, null, module.parentGroupModuleDisplayName, module.areSalesOpened)
      },
    ),
    parentGroupModuleId = module.parentGroupModuleId,
    parentGroupModuleDisplayName = module.parentGroupModuleDisplayName,
    title = module.title,
    redirect = module.redirect,
  )

  /**
   * Items go through mapProductBanners; the other fields are copied unchanged.
   */
  private fun mapHtmlModule(module: BannerSubmodule): ProductSubmoduleView = ProductSubmoduleView(
    id = module.id,
    parentGroupModuleId = module.parentGroupModuleId,
    parentGroupModuleDisplayName = module.parentGroupModuleDisplayName,
    title = module.title,
    redirect = module.redirect,
    banners = bannerMapper.mapProductBanners(module.items),
  )

  /**
   * colors is used twice: passed whole to mapColoredBanners for the banners, and flattened into
   * the view's background. No text color is kept.
   */
  private fun mapProductListModule(module: PremiumSubmodule): UniverseSubmoduleView = UniverseSubmoduleView(
    id = module.id,
    parentGroupModuleId = module.parentGroupModuleId,
    parentGroupModuleDisplayName = module.parentGroupModuleDisplayName,
    title = module.title,
    redirect = module.redirect,
    banners = bannerMapper.mapColoredBanners(module.items, module.colors),
    backgroundColor = module.colors.toBackgroundColor(),
  )

  /**
   * As in mapProductListModule, banners get the full MemberColors, while the view itself keeps
   * both the flattened text and background colors.
   */
  private fun mapPromoModule(module: PremiumBannerModule): UniverseModuleView = UniverseModuleView(
    id = module.id,
    name = module.name,
    displayName = module.displayName,
    subtitle = module.subtitle,
    textColor = module.colors.toTextColorView(),
    backgroundColor = module.colors.toBackgroundColor(),
    banners = bannerMapper.mapColoredBanners(module.items, module.colors),
  )

  /**
   * Only the id, texts and url are copied.
   */
  private fun mapHeaderModule(module: TravelSearchButtonModule): TravelSearchButtonView = TravelSearchButtonView(
    moduleId = module.id,
    fieldText = module.fieldText,
    buttonText = module.buttonText,
    url = module.url,
  )

  // A tab bar is only shown when there is more than one tab.
  private fun mapTabsModule(module: BannerGroupModule): TagCategoryModuleView? =
    if (module.items.size > 1) {
      // With two or more items, for example 2, the view is built and the items go through
      // mapSliderBanners.
      TagCategoryModuleView(
        id = module.id,
        displayName = module.displayName,
        name = module.name,
        banners = bannerMapper.mapSliderBanners(module.items),
      )
    } else {
      // With zero or one item the result is null, so mapModules leaves the module out.
      null
    }

  /**
   * Items go through mapCategoryBanners; only the id and names are kept.
   */
  private fun mapTimerModule(module: BannerSection): CarouselCategoryModuleView = CarouselCategoryModuleView(
    id = module.id,
    displayName = module.displayName,
    name = module.name,
    banners = bannerMapper.mapCategoryBanners(module.items),
  )

  /**
   * Views that do not implement BannerModuleData are skipped. The type argument is erased at
   * runtime, so filterIsInstance can only check BannerModuleData itself. The survivors keep their
   * order.
   */
  fun mapBannerModules(modules: List<ModuleView>, filterId: Int): List<ModuleAnchor> =
    modules
    .filterIsInstance<BannerModuleData<HomeModuleItem>>()
    .filter(::isDisplayable)
    .map { mapBannerItem(module = it, filterId = filterId) }

  /**
   * A module gets an anchor only when it is not hidden on sub-navigation and its displayName is
   * non-empty. An empty name, as mapListModule produces for a null title, excludes it.
   */
  private fun isDisplayable(module: BannerModuleData<HomeModuleItem>): Boolean =
    !module.isHideOnSubNavigation && module.displayName.isNotEmpty()

  /**
   * The anchor keeps the module id but swaps the display name for its slug, and computes sticky
   * from filterId.
   */
  private fun mapBannerItem(module: BannerModuleData<HomeModuleItem>, filterId: Int): ModuleAnchor =
    ModuleAnchor(
      moduleId = module.id,
      displayName = slugify(module),
      sticky = matchesFilter(filterId = filterId, module = module),
    )

  // A filter id of -1 matches every module.
  private fun matchesFilter(filterId: Int, module: BannerModuleData<HomeModuleItem>): Boolean =
    filterId == -1 || module.containsItemWithId(filterId)

  /**
   * This is true as soon as any banner's bannerViewHolder.categories holds the id. For filterId
   * 12, a banner with categories [3, 12] matches, and a module with no banners never does.
   */
  private fun BannerModuleData<HomeModuleItem>.containsItemWithId(id: Int): Boolean =
    banners.any { it.bannerViewHolder.categories.contains(id) }

  /**
   * Lowercasing uses the locale from localeManager, so the same name can give different slugs per
   * locale, for example Turkish dotted and dotless i. normalize is applied after lowercasing.
   */
  private fun slugify(module: BannerModuleData<HomeModuleItem>): String =
    module.displayName.lowercase(localeManager.getCurrentLocale()).normalize()

  /**
   * Background colors are taken from mobile (as phone) and tablet.
   */
  private fun MemberColors.toBackgroundColor(): BackgroundColor = BackgroundColor(
    phone = mobile.background,
    tablet = tablet.background,
  )

  /**
   * Text colors are taken the same way: mobile becomes phone, tablet stays tablet.
   */
  private fun MemberColors.toTextColorView(): TextColorView = TextColorView(
    phone = mobile.text,
    tablet = tablet.text,
  )
}
