/*
 * Creates SalonProfileViewModel objects for Dagger: each get() draws a Repository from the held
 * Provider and passes it to the view model's constructor through newInstance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SalonProfileViewModel_Factory implements Factory<SalonProfileViewModel> {
  private final Provider<Repository> repositoryProvider;

  public SalonProfileViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SalonProfileViewModel get() {
    // Because the provider is asked on every call, each get() returns a new view model rather than
    // a cached one.
    return newInstance(repositoryProvider.get());
  }

  public static SalonProfileViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new SalonProfileViewModel_Factory(repositoryProvider);
  }

  public static SalonProfileViewModel newInstance(Repository repository) {
    return new SalonProfileViewModel(repository);
  }
}
