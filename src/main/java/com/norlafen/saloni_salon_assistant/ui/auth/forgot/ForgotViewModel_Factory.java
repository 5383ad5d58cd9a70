/*
 * Builds ForgotViewModel objects for Dagger from two held providers, one for Repository and one
 * for WhatsappRepo. The get method reads both providers and hands the results to newInstance,
 * which calls the constructor. The static create and newInstance methods let the dependency graph
 * build either a reusable factory or a single instance directly.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot;

import com.norlafen.saloni_salon_assistant.repository.Repository;
import com.norlafen.saloni_salon_assistant.repository.WhatsappRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotViewModel_Factory implements Factory<ForgotViewModel> {
  private final Provider<Repository> repositoryProvider;

  private final Provider<WhatsappRepo> whatsappRepoProvider;

  public ForgotViewModel_Factory(Provider<Repository> repositoryProvider,
      Provider<WhatsappRepo> whatsappRepoProvider) {
    this.repositoryProvider = repositoryProvider;
    this.whatsappRepoProvider = whatsappRepoProvider;
  }

  @Override
  public ForgotViewModel get() {
    // The providers are read in constructor order on every call, so each get returns a separate
    // ForgotViewModel even when the repositories are shared singletons.
    return newInstance(repositoryProvider.get(), whatsappRepoProvider.get());
  }

  public static ForgotViewModel_Factory create(Provider<Repository> repositoryProvider,
      Provider<WhatsappRepo> whatsappRepoProvider) {
    return new ForgotViewModel_Factory(repositoryProvider, whatsappRepoProvider);
  }

  /**
   * Skips the providers, for callers that already hold both dependencies.
   */
  public static ForgotViewModel newInstance(Repository repository, WhatsappRepo whatsappRepo) {
    return new ForgotViewModel(repository, whatsappRepo);
  }
}
