/*
 * Exposes KeyModule's WorkersViewModel key string as a Dagger Factory. Every caller of create
 * shares one instance that is made lazily.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class WorkersViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static WorkersViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the provides method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(WorkersViewModel_HiltModules.KeyModule.provide());
  }

  // The nested holder delays building the shared factory until create first reads INSTANCE. JVM
  // class initialisation makes that single creation thread-safe.
  private static final class InstanceHolder {
    private static final WorkersViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WorkersViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
