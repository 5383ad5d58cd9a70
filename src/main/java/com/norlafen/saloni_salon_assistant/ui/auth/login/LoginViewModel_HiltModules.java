/*
 * Registers LoginViewModel with Hilt's ViewModel lookup. BindsModule places the instance into a
 * map keyed by its fully qualified class name. KeyModule contributes that same name to the set of
 * known keys. Renaming or moving the class means both strings must change together.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Binds only widens LoginViewModel to ViewModel; LoginViewModel itself is still built by
     * Dagger.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.auth.login.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Kept identical to the StringKey used in BindsModule.
      return "com.norlafen.saloni_salon_assistant.ui.auth.login.LoginViewModel";
    }
  }
}
