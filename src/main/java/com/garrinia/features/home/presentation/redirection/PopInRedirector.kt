/*
 * Decides which pop-in to show on the home screen, if any, and records when some pop-ins are
 * dismissed. When isAnonymousUser is true, member session data drives a fixed priority list;
 * otherwise only the lastCartId query parameter is used. Last-cart pop-ins come from fetching a
 * cart and checking it against the requested id or its products. The Lazy interactors are obtained
 * through get() only when a cart fetch or a dismissal needs them.
 */
package com.garrinia.features.home.presentation.redirection

import com.garrinia.core.utils.PermissionChecker
import com.garrinia.features.cart.domain.interactor.LastCartInteractor
import com.garrinia.features.cart.domain.model.LastCart
import com.garrinia.features.home.domain.member.MemberSessionData
import com.garrinia.features.home.domain.member.RetrieveMemberSessionDataInteractor
import com.garrinia.features.home.domain.member.SetPopInSeenInteractor
import com.garrinia.features.popin.ExpiredCartPopin
import com.garrinia.features.popin.GeoBlockage
import com.garrinia.features.popin.MigratedMember
import com.garrinia.features.popin.PopinState
import com.garrinia.features.popin.PrivacyPolicy
import com.garrinia.features.popin.VpassD25
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.Maybe
import timber.log.Timber

class PopInRedirector constructor(
  private val memberInteractor: RetrieveMemberSessionDataInteractor,
  private val popInSeenInteractor: Lazy<SetPopInSeenInteractor>,
  private val lastCartInteractor: Lazy<LastCartInteractor>,
  private val permissionChecker: PermissionChecker
) {
  private fun fetchLastCartPopIn(queryParameters: Map<String, String>): Maybe<PopinState> {
    return if (hasLastCartId(queryParameters)) {
      fetchLastCartPopIns(lastCartId = parseLastCartId(queryParameters))
    } else {
      Maybe.empty()
    }
  }

  fun resolvePopInRedirect(queryParameters: Map<String, String>, isAnonymousUser: Boolean): Maybe<PopinState> {
    return if (isAnonymousUser) {
      memberInteractor.retrieveSessionData()
        .flatMapMaybe { selectPopInForMember(it, queryParameters) }
    } else {
      fetchLastCartPopIn(queryParameters)
    }
  }

  private fun selectPopInForMember(memberData: MemberSessionData, queryParameters: Map<String, String>): Maybe<PopinState> {
    // Order sets priority and the first true condition wins, so a member flagged for both privacy
    // policy and geo blockage sees only the privacy policy pop-in, and an explicit lastCartId is
    // tried before the member's own last cart.
    return when {
      memberData.showPrivacyPolicyPopin -> Maybe.just(PrivacyPolicy)
      memberData.showPopinVpassD25 -> Maybe.just(VpassD25)
      // Without location permission this branch is skipped and the later conditions are checked.
      memberData.showPopinGeoBlockage && permissionChecker.hasLocationPermission() -> {
        Maybe.just(GeoBlockage)
      }
      hasLastCartId(queryParameters) -> fetchLastCartPopIns(lastCartId = parseLastCartId(queryParameters))
      memberData.hasLastCart -> fetchLastCartPopIns()
      memberData.showPopinMigratedMember -> Maybe.just(MigratedMember)
      else -> Maybe.empty()
    }
  }

  private fun matchesLastCart(cart: LastCart, lastCartId: Int?): Boolean {
    // With an id, the fetched cart must carry that exact id; without one, any cart whose
    // operations hold at least one product qualifies.
    return if (lastCartId != null) cart.cartId == lastCartId else hasLastCartProducts(cart)
  }

  // A last cart id of -1 means there is no cart to show
  private fun hasLastCartId(queryParameters: Map<String, String>): Boolean {
    // For example, "42" gives true, while "-1", "abc" or a missing key give false.
    return parseLastCartId(queryParameters)?.let { it.toString() != "-1" } == true
  }

  private fun hasLastCartProducts(cart: LastCart): Boolean {
    return cart.operations
      .orEmpty()
      .flatMap { it.products.orEmpty() }
      .isNotEmpty()
  }

  private fun parseLastCartId(queryParameters: Map<String, String>): Int? {
    return queryParameters["lastCartId"]?.toIntOrNull()
  }

  private fun fetchLastCartPopIns(lastCartId: Int? = null): Maybe<PopinState> {
    // A fetch error is logged and does not reach the caller; the fallback cart goes through the
    // same matching as a real one.
    return lastCartInteractor.get().fetchLastCart(lastCartId)
      .doOnError { error -> Timber.e(error) }
      // Fall back to an empty cart when the last cart cannot be fetched
      .onErrorReturnItem(LastCart.empty())
      .flatMapMaybe { cart -> lastCartPopInFromCart(cart, lastCartId) }
  }

  private fun lastCartPopInFromCart(cart: LastCart, lastCartId: Int?): Maybe<PopinState> {
    return Maybe.fromCallable {
      if (matchesLastCart(cart, lastCartId)) {
        ExpiredCartPopin(cart.cartId, cart.operations.orEmpty())
      } else {
        null
      }
    }
  }

  fun dismissPopIn(popIn: String): Completable {
    // Only the four session-driven pop-in types listed below mark a pop-in as seen; any other type
    // completes without calling the interactor.
    return if (isPopInKnown(popIn)) {
      popInSeenInteractor.get().setPopInSeen()
    } else {
      Completable.complete()
    }
  }

  private fun isPopInKnown(popIn: String): Boolean {
    return popIn == GeoBlockage.type ||
      popIn == VpassD25.type ||
      popIn == PrivacyPolicy.type ||
      popIn == MigratedMember.type
  }
}
