/*
 * Gives Dagger the BookingsSalonViewModel key string through one shared factory. The factory
 * forwards to KeyModule.provide() and rejects a null result.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookingsSalonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookingsSalonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the @Provides method returns null,
    // and otherwise returns the value unchanged.
    return Preconditions.checkNotNullFromProvides(BookingsSalonViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is not initialised until create() first reads INSTANCE, so the single
     * instance is built lazily.
     */
    private static final BookingsSalonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingsSalonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
