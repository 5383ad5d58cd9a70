package com.norlafen.saloni_salon_assistant.ui.main_assistant.assistant_profile;

/**
 * Generated entry point for the inject method.
 */
public interface DeleteAccountAssistantDialogFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link DeleteAccountAssistantDialogFragment} via
   * {@code injectDeleteAccountAssistantDialogFragment}.
   */
  void injectDeleteAccountAssistantDialogFragment(
      DeleteAccountAssistantDialogFragment fragment);
}
