/*
 * Gives a PaymentOcpConfirmFragment its CartOperationChecker. injectMembers resolves the provider
 * at injection time, and injectSessionDataSource sets the field from a value the caller supplies.
 */
package com.garrinia.features.purchase.payment;

import com.garrinia.datasource.CartOperationChecker;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class PaymentOcpConfirmFragmentMembersInjector implements MembersInjector<PaymentOcpConfirmFragment> {
  public static MembersInjector<PaymentOcpConfirmFragment> create(
      Provider<CartOperationChecker> sessionDataSourceProvider) {
    return new PaymentOcpConfirmFragmentMembersInjector(sessionDataSourceProvider);
  }

  private final Provider<CartOperationChecker> sessionDataSourceProvider;

  private PaymentOcpConfirmFragmentMembersInjector(
      Provider<CartOperationChecker> sessionDataSourceProvider) {
    this.sessionDataSourceProvider = sessionDataSourceProvider;
  }

  @Override
  public void injectMembers(PaymentOcpConfirmFragment instance) {
    // This has to run before the fragment's onViewCreated, which calls refreshNewUser and reads
    // sessionDataSource at once.
    instance.sessionDataSource = sessionDataSourceProvider.get();
  }

  public static void injectSessionDataSource(PaymentOcpConfirmFragment instance,
      CartOperationChecker sessionDataSource) {
    instance.sessionDataSource = sessionDataSource;
  }
}
