package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile;

/**
 * Generated entry point for the inject method.
 */
public interface EditAssistantProfileFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link EditAssistantProfileFragment} via
   * {@code injectEditAssistantProfileFragment}.
   */
  void injectEditAssistantProfileFragment(EditAssistantProfileFragment fragment);
}
