/*
 * Hands Dagger the ReviewsViewModel key string through one shared factory. It forwards to
 * KeyModule.provide() and rejects a null result.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reviews;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ReviewsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ReviewsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException when the @Provides method returns null.
    return Preconditions.checkNotNullFromProvides(ReviewsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The holder class is initialised on first access from create(), which builds the single
     * instance lazily.
     */
    private static final ReviewsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ReviewsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
