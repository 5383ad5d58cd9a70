/*
 * Registers ReviewsViewModel with Hilt's view-model lookup. KeyModule adds the class's fully
 * qualified name into the key set. BindsModule maps that identical string to the view model in the
 * ViewModel map.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reviews;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ReviewsViewModel_HiltModules {
  private ReviewsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This must equal the StringKey on binds exactly, or the key set and map entry no longer
      // line up.
      return "com.norlafen.saloni_salon_assistant.ui.main_salon.reviews.ReviewsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @StringKey("com.norlafen.saloni_salon_assistant.ui.main_salon.reviews.ReviewsViewModel")
    public abstract ViewModel binds(ReviewsViewModel vm);
  }
}
