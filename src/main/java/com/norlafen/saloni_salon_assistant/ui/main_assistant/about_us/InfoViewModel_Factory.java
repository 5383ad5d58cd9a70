/*
 * Builds InfoViewModel objects for Dagger from a single Repository provider. The get method reads
 * the provider and passes the value through newInstance to the constructor.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InfoViewModel_Factory implements Factory<InfoViewModel> {
  private final Provider<Repository> repositoryProvider;

  public InfoViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public InfoViewModel get() {
    // A new InfoViewModel is created on each call; the provider's scope alone decides whether the
    // Repository is shared.
    return newInstance(repositoryProvider.get());
  }

  public static InfoViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new InfoViewModel_Factory(repositoryProvider);
  }

  public static InfoViewModel newInstance(Repository repository) {
    return new InfoViewModel(repository);
  }
}
