/*
 * Creates AssistantProfileViewModel objects for Dagger: get() pulls a Repository from the stored
 * provider and hands it to newInstance, which calls the constructor, so each call returns a new
 * view model.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile;

import com.norlafen.saloni_salon_assistant.repository.Repository;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantProfileViewModel_Factory implements Factory<AssistantProfileViewModel> {
  private final Provider<Repository> repositoryProvider;

  public AssistantProfileViewModel_Factory(Provider<Repository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AssistantProfileViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static AssistantProfileViewModel_Factory create(Provider<Repository> repositoryProvider) {
    return new AssistantProfileViewModel_Factory(repositoryProvider);
  }

  // Lets callers that already hold a Repository build the view model without going through a
  // provider.
  public static AssistantProfileViewModel newInstance(Repository repository) {
    return new AssistantProfileViewModel(repository);
  }
}
