/*
 * Constructs BookingsViewModel for Dagger, taking its one dependency, Repository, from a provider.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingsViewModel_Factory implements Factory<BookingsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public BookingsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingsViewModel get() {
    // Looks up the Repository at call time rather than when the factory is created, and builds a
    // new BookingsViewModel on every get().
    return newInstance(repositoryProvider.get());
  }

  public static BookingsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new BookingsViewModel_Factory(repositoryProvider);
  }

  // Direct construction path for a caller that already has a Repository.
  public static BookingsViewModel newInstance(Repository repository) {
    return new BookingsViewModel(repository);
  }
}
