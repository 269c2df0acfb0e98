/*
 * Builds MktAddressPresenter for dependency injection from four providers. Each provider is
 * queried on every get(), so each call returns a new presenter. create only wraps the providers,
 * while newInstance is the static path for dependencies that are already resolved. The dialogs
 * manager that is handed over may be null, and the presenter checks for that before each use.
 */
package com.garrinia.marketplace.purchase.address;

import com.garrinia.marketplace.purchase.notification.MktDialogsManager;
import com.garrinia.utils.ResourceStrings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MktAddressPresenterFactory implements Factory<MktAddressPresenter> {
  public final Provider<MktAddress.Interactor> interactorProvider;

  public final Provider<MktAddress.AddressValidator> validatorProvider;

  public final Provider<ResourceStrings> resourcesProvider;

  public final Provider<MktDialogsManager> dialogsManagerProvider;

  public MktAddressPresenterFactory(
      Provider<MktAddress.Interactor> interactorProvider,
      Provider<MktAddress.AddressValidator> validatorProvider,
      Provider<ResourceStrings> resourcesProvider,
      Provider<MktDialogsManager> dialogsManagerProvider) {
    this.interactorProvider = interactorProvider;
    this.validatorProvider = validatorProvider;
    this.resourcesProvider = resourcesProvider;
    this.dialogsManagerProvider = dialogsManagerProvider;
  }

  @Override
  public MktAddressPresenter get() {
    // The arguments follow the presenter constructor's parameter order: interactor, validator,
    // resource strings, dialogs manager.
    return newInstance(
        interactorProvider.get(),
        validatorProvider.get(),
        resourcesProvider.get(),
        dialogsManagerProvider.get());
  }

  public static MktAddressPresenterFactory create(
      Provider<MktAddress.Interactor> interactorProvider,
      Provider<MktAddress.AddressValidator> validatorProvider,
      Provider<ResourceStrings> resourcesProvider,
      Provider<MktDialogsManager> dialogsManagerProvider) {
    return new MktAddressPresenterFactory(
        interactorProvider, validatorProvider, resourcesProvider, dialogsManagerProvider);
  }

  public static MktAddressPresenter newInstance(
      MktAddress.Interactor interactor,
      MktAddress.AddressValidator validator,
      ResourceStrings resourceUtils,
      MktDialogsManager dialogsManager) {
    return new MktAddressPresenter(interactor, validator, resourceUtils, dialogsManager);
  }
}
