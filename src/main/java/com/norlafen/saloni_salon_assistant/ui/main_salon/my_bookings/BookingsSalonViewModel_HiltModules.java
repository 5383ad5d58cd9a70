/*
 * Registers BookingsSalonViewModel with Hilt's view-model lookup in two parts. KeyModule adds the
 * class's fully qualified name to the key set. BindsModule puts the view model into the ViewModel
 * map under that same string.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BookingsSalonViewModel_HiltModules {
  private BookingsSalonViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value must match the StringKey on binds character for character. Otherwise the key
      // set and the map describe different entries.
      return "com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.BookingsSalonViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings.BookingsSalonViewModel")
    public abstract ViewModel binds(BookingsSalonViewModel vm);
  }
}
