package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the SalonProfileViewModel key string to Dagger through one shared factory. It forwards
 * to KeyModule.provide() and rejects a null value.
 */
public final class SalonProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SalonProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null,
    // and otherwise passes the string through.
    return Preconditions.checkNotNullFromProvides(SalonProfileViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is not initialised until create() first reads INSTANCE, so the sole
     * instance is created lazily.
     */
    private static final SalonProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SalonProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
