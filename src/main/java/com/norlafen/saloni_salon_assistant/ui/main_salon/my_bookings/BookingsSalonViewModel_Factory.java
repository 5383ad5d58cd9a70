/*
 * Creates BookingsSalonViewModel objects for Dagger: the Repository Provider is kept, and on each
 * get() call a Repository is drawn from it and handed to the view model's constructor through
 * newInstance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BookingsSalonViewModel_Factory implements Factory<BookingsSalonViewModel> {
  private final Provider<Repository> repositoryProvider;

  public BookingsSalonViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BookingsSalonViewModel get() {
    // The provider is asked again on every call, so each get() returns a new view model and never
    // caches one.
    return newInstance(repositoryProvider.get());
  }

  public static BookingsSalonViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new BookingsSalonViewModel_Factory(repositoryProvider);
  }

  public static BookingsSalonViewModel newInstance(Repository repository) {
    return new BookingsSalonViewModel(repository);
  }
}
