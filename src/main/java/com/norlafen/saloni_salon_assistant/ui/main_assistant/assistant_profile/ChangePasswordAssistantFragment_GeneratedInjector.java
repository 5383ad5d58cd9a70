package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile;

/**
 * Generated entry point for the inject method.
 */
public interface ChangePasswordAssistantFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link ChangePasswordAssistantFragment} via
   * {@code injectChangePasswordAssistantFragment}.
   */
  void injectChangePasswordAssistantFragment(ChangePasswordAssistantFragment fragment);
}
