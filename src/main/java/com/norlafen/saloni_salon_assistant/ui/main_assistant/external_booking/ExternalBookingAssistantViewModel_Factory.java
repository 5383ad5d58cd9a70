/*
 * Supplies ExternalBookingAssistantViewModel instances to Dagger: get() fetches a Repository from
 * the stored provider on each call and passes it to newInstance, which runs the constructor, so no
 * view model is reused between calls.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalBookingAssistantViewModel_Factory implements Factory<ExternalBookingAssistantViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ExternalBookingAssistantViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ExternalBookingAssistantViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  // Returns a new factory every time it is called; a caller that wants one shared factory must
  // keep the result.
  public static ExternalBookingAssistantViewModel_Factory create(
      Provider<Repository> repositoryProvider) {
    return new ExternalBookingAssistantViewModel_Factory(repositoryProvider);
  }

  public static ExternalBookingAssistantViewModel newInstance(Repository repository) {
    return new ExternalBookingAssistantViewModel(repository);
  }
}
