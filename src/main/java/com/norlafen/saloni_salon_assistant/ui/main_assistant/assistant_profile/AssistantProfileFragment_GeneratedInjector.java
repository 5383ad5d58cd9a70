package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile;

/**
 * Generated entry point for the inject method.
 */
public interface AssistantProfileFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link AssistantProfileFragment} via
   * {@code injectAssistantProfileFragment}.
   */
  void injectAssistantProfileFragment(AssistantProfileFragment fragment);
}
