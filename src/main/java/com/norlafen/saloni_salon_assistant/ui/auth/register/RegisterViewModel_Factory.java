/*
 * Builds RegisterViewModel objects for Dagger from a Repository provider and a WhatsappRepo
 * provider. The get method reads both providers and passes the values to newInstance, which
 * invokes the constructor. The static create wraps existing providers, and newInstance builds
 * directly from ready dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register;

import com.norlafen.saloni_salon_assistant.repository.Repository;
import com.norlafen.saloni_salon_assistant.repository.WhatsappRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<WhatsappRepo> whatsappRepoProvider;

  public RegisterViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<WhatsappRepo> whatsappRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.whatsappRepoProvider = whatsappRepoProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Every call reads both providers and constructs a new RegisterViewModel; whether the
    // repositories are shared depends on the providers' scope.
    return newInstance(repositoryProvider.get(), whatsappRepoProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<WhatsappRepo> whatsappRepoProvider) {
    return new RegisterViewModel_Factory(repositoryProvider, whatsappRepoProvider);
  }

  /**
   * Argument order matches RegisterViewModel's constructor: Repository first, then WhatsappRepo.
   */
  public static RegisterViewModel newInstance(Repository repository, WhatsappRepo whatsappRepo) {
    return new RegisterViewModel(repository, whatsappRepo);
  }
}
