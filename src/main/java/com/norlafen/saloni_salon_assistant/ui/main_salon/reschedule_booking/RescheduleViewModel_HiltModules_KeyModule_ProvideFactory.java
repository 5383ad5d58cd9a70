package com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns the RescheduleViewModel key string to Dagger through a single shared factory. It
 * delegates to KeyModule.provide() and refuses null.
 */
public final class RescheduleViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RescheduleViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(RescheduleViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Initialisation of the holder class defers creating the one instance until create() first
     * runs.
     */
    private static final RescheduleViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RescheduleViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
