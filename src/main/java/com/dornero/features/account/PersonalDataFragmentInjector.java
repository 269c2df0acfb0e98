/*
 * Single static helper that assigns the registration-info data source straight into
 * PersonalDataFragment.userDataSource.
 */
package com.dornero.features.account;

import com.garrinia.datasource.RegistrationInfoDataSource;


public final class PersonalDataFragmentInjector {
  public static void injectUserDataSource(PersonalDataFragment instance,
      RegistrationInfoDataSource userDataSource) {
    instance.userDataSource = userDataSource;
  }
}
