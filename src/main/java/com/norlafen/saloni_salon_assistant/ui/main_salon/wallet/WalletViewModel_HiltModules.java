/*
 * Registers WalletViewModel with Hilt's view-model lookup through two Dagger modules. BindsModule
 * puts the instance into a ViewModel map keyed by the class's fully qualified name. KeyModule adds
 * that same name to a key set.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.wallet;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WalletViewModel_HiltModules {
  private WalletViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Uses the same name string that KeyModule.provide returns, so the map entry and the key-set
     * entry point to one view model.
     */
    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_salon.wallet.WalletViewModel")
    public abstract ViewModel binds(WalletViewModel viewModel);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "com.norlafen.saloni_salon_assistant.ui.main_salon.wallet.WalletViewModel";
    }
  }
}
