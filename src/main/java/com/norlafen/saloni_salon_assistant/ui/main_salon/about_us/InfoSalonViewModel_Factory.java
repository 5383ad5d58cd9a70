/*
 * Builds InfoSalonViewModel instances for Dagger from a held Repository provider. Each get call
 * asks that provider for a repository and hands it to newInstance, so the provider's own scoping
 * decides whether view models share one repository.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.about_us;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoSalonViewModel_Factory implements Factory<InfoSalonViewModel> {
  private final Provider<Repository> repositoryProvider;

  public InfoSalonViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InfoSalonViewModel get() {
    // The repository is resolved here on each call rather than once in the constructor, and a new
    // view model is created every time.
    return newInstance(repositoryProvider.get());
  }

  public static InfoSalonViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new InfoSalonViewModel_Factory(repositoryProvider);
  }

  /**
   * This is the static construction path that get delegates to, and it can be called directly with
   * a Repository already in hand.
   */
  public static InfoSalonViewModel newInstance(Repository repository) {
    return new InfoSalonViewModel(repository);
  }
}
