/*
 * Registers RegisterViewModel with Hilt's ViewModel lookup in two halves. BindsModule stores the
 * instance in a map under its fully qualified class name. KeyModule adds the identical name to a
 * key set. The two literals must stay in step.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only widens RegisterViewModel to ViewModel; RegisterViewModel itself is still built by
     * Dagger.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.auth.register.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Same literal as the StringKey in BindsModule.
      return "com.norlafen.saloni_salon_assistant.ui.auth.register.RegisterViewModel";
    }
  }
}
