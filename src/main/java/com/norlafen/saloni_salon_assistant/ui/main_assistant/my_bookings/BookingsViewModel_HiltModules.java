/*
 * Declares the two Dagger modules Hilt needs for BookingsViewModel: BindsModule enters the view
 * model into the Hilt ViewModel map under its fully qualified class name, and KeyModule adds the
 * same name to the Hilt key set.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookingsViewModel_HiltModules {
  private BookingsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.BookingsViewModel")
    public abstract ViewModel binds(BookingsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same string as the StringKey in BindsModule; change both together or the two registrations
      // no longer match.
      return "com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings.BookingsViewModel";
    }
  }
}
