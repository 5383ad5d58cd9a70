/*
 * Builds WorkersViewModel instances for Dagger. Each call to get asks the stored provider for a
 * Repository and hands it to the view model's constructor.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class WorkersViewModel_Factory implements Factory<WorkersViewModel> {
  private final Provider<Repository> repositoryProvider;

  public WorkersViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public WorkersViewModel get() {
    // The Repository is looked up again on every call. Whether separate view models share one
    // repository depends on how that provider is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static WorkersViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new WorkersViewModel_Factory(repositoryProvider);
  }

  // A static path that skips the provider, for callers that already hold a Repository.
  public static WorkersViewModel newInstance(Repository repository) {
    return new WorkersViewModel(repository);
  }
}
