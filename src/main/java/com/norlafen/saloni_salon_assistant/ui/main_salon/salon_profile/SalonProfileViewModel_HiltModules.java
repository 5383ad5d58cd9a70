/*
 * Makes SalonProfileViewModel reachable through Hilt's view-model lookup. KeyModule contributes
 * the class's fully qualified name to the key set. BindsModule binds the view model into the
 * ViewModel map under that same string.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SalonProfileViewModel_HiltModules {
  private SalonProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must stay identical to the StringKey on binds below, otherwise the key set names an entry
      // the map does not hold.
      return "com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.SalonProfileViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile.SalonProfileViewModel")
    public abstract ViewModel binds(SalonProfileViewModel vm);
  }
}
