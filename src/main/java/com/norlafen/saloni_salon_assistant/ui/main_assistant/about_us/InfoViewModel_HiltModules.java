/*
 * Registers InfoViewModel with Hilt's ViewModel lookup. BindsModule puts the instance into a map
 * keyed by its fully qualified class name. KeyModule adds that same name to the key set. Both
 * literals must change together if the class is renamed or moved.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class InfoViewModel_HiltModules {
  private InfoViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only widens InfoViewModel to ViewModel; InfoViewModel itself is still built by Dagger.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us.InfoViewModel")
    public abstract ViewModel binds(InfoViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must match the StringKey in BindsModule exactly.
      return "com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us.InfoViewModel";
    }
  }
}
