/*
 * Builds EditCatsViewModel instances for Dagger from a held Repository provider. Each get call
 * fetches a repository from that provider and passes it to newInstance, so repository sharing
 * follows the provider's scope.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditCatsViewModel_Factory implements Factory<EditCatsViewModel> {
  private final Provider<Repository> repositoryProvider;

  public EditCatsViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditCatsViewModel get() {
    // The repository is looked up on every call instead of once at construction, and every call
    // returns a new view model.
    return newInstance(repositoryProvider.get());
  }

  public static EditCatsViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new EditCatsViewModel_Factory(repositoryProvider);
  }

  /**
   * This is the static constructor path that get uses. It also works without a provider when a
   * Repository is already available.
   */
  public static EditCatsViewModel newInstance(Repository repository) {
    return new EditCatsViewModel(repository);
  }
}
