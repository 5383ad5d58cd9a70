/*
 * Wraps EditCatsViewModel's KeyModule string as a Dagger Factory kept in one lazily created shared
 * instance. get simply forwards to the static provide.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditCatsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditCatsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This call throws if KeyModule.provide returns null, so a null key cannot enter the set.
    return Preconditions.checkNotNullFromProvides(EditCatsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created the first time create is called, and JVM class initialization ensures it
   * is built only once.
   */
  private static final class InstanceHolder {
    private static final EditCatsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditCatsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
