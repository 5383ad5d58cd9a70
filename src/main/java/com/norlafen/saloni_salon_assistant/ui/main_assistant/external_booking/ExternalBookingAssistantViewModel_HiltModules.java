/*
 * Makes ExternalBookingAssistantViewModel available to Hilt's view-model support: BindsModule
 * binds the concrete class as a ViewModel into the Hilt ViewModel map under its fully qualified
 * class name, and KeyModule contributes that same name to the Hilt key set.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking;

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
public final class ExternalBookingAssistantViewModel_HiltModules {
  private ExternalBookingAssistantViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking.ExternalBookingAssistantViewModel")
    public abstract ViewModel binds(ExternalBookingAssistantViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Has to equal the StringKey in BindsModule character for character so both entries name the
      // same view model.
      return "com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking.ExternalBookingAssistantViewModel";
    }
  }
}
