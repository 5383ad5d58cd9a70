/*
 * Dagger Factory that returns BookingsViewModel's key string, taken from KeyModule.provide() and
 * checked for null.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Always returns the single INSTANCE; the factory holds no fields, so one object serves every
  // caller.
  public static BookingsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookingsViewModel_HiltModules.KeyModule.provide());
  }

  // Class initialization creates INSTANCE once, the first time create() touches the holder.
  private static final class InstanceHolder {
    private static final BookingsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookingsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
