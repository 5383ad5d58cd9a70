/*
 * Registers EditCatsViewModel with Hilt's view-model lookup through two Dagger modules.
 * BindsModule places the view model in the ViewModel map, and KeyModule adds its key string to the
 * key set. Both modules key on the identical fully qualified class-name string.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditCatsViewModel_HiltModules {
  private EditCatsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats.EditCatsViewModel")
    public abstract ViewModel binds(EditCatsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * IntoSet adds this string as one element of a shared set, alongside the keys from other view
     * models.
     */
    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This value must match the StringKey on binds above, and both strings change together if
      // the class is renamed or moved.
      return "com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats.EditCatsViewModel";
    }
  }
}
