/*
 * Creates WhatsappRepo objects for Dagger by asking the held InfobipApiService provider for an
 * instance and passing it to the repo's constructor.
 */
package com.norlafen.saloni_salon_assistant.repository;

import com.norlafen.saloni_salon_assistant.api.InfobipApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WhatsappRepo_Factory implements Factory<WhatsappRepo> {
  private final Provider<InfobipApiService> apiProvider;

  public WhatsappRepo_Factory(Provider<InfobipApiService> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public WhatsappRepo get() {
    // A new WhatsappRepo is built on every get; only the provider decides whether the API service
    // is shared.
    return newInstance(apiProvider.get());
  }

  public static WhatsappRepo_Factory create(Provider<InfobipApiService> apiProvider) {
    return new WhatsappRepo_Factory(apiProvider);
  }

  public static WhatsappRepo newInstance(InfobipApiService api) {
    return new WhatsappRepo(api);
  }
}
