/*
 * Makes RescheduleViewModel reachable through Hilt's view-model lookup. KeyModule contributes the
 * class's fully qualified name to the key set. BindsModule binds the view model into the ViewModel
 * map under that same string key.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RescheduleViewModel_HiltModules {
  private RescheduleViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must stay identical to the StringKey on binds below, or the map entry cannot be found
      // from the key set.
      return "com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking.RescheduleViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking.RescheduleViewModel")
    public abstract ViewModel binds(RescheduleViewModel vm);
  }
}
