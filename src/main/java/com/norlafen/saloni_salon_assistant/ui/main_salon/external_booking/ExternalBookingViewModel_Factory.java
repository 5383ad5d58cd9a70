/*
 * Builds ExternalBookingViewModel instances for Dagger from a held Repository provider. Every get
 * call pulls a repository from the provider and passes it to newInstance, so whether view models
 * share a repository depends on that provider's binding scope.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExternalBookingViewModel_Factory implements Factory<ExternalBookingViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ExternalBookingViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExternalBookingViewModel get() {
    // The repository is resolved at call time, not during construction, and a new view model is
    // returned on each call.
    return newInstance(repositoryProvider.get());
  }

  public static ExternalBookingViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new ExternalBookingViewModel_Factory(repositoryProvider);
  }

  /**
   * This is the static construction path that get delegates to. Callers can use it directly with
   * an existing Repository.
   */
  public static ExternalBookingViewModel newInstance(Repository repository) {
    return new ExternalBookingViewModel(repository);
  }
}
