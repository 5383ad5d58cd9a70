/*
 * Wraps KeyModule.provide() as a Dagger Factory of String, so the key for
 * ExternalBookingAssistantViewModel can be injected; get() just calls the static provide().
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ExternalBookingAssistantViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ExternalBookingAssistantViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null; the literal returned
    // there never is.
    return Preconditions.checkNotNullFromProvides(ExternalBookingAssistantViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ExternalBookingAssistantViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ExternalBookingAssistantViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
