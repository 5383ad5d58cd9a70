/*
 * Exposes the view model's key string from KeyModule as a Dagger Factory; get() and the static
 * provide() both return it after a null check, and create() always hands back one shared instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AssistantProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AssistantProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AssistantProfileViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: the JVM builds INSTANCE lazily and only once, on the first create() call.
  private static final class InstanceHolder {
    private static final AssistantProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AssistantProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
