/*
 * Creates ReviewsViewModel objects for Dagger by taking a Repository from the stored Provider on
 * each get() and passing it to the constructor via newInstance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reviews;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewsViewModel_Factory implements Factory<ReviewsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public ReviewsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ReviewsViewModel get() {
    // The provider is consulted anew each call, so every get() builds a separate view model.
    return newInstance(repositoryProvider.get());
  }

  public static ReviewsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new ReviewsViewModel_Factory(repositoryProvider);
  }

  public static ReviewsViewModel newInstance(Repository repository) {
    return new ReviewsViewModel(repository);
  }
}
