package com.norlafen.saloni_salon_assistant.ui.main_assistant.edit_times;

/**
 * Generated entry point for the inject method.
 */
public interface EditAssistantWorkTimesFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link EditAssistantWorkTimesFragment} via
   * {@code injectEditAssistantWorkTimesFragment}.
   */
  void injectEditAssistantWorkTimesFragment(EditAssistantWorkTimesFragment fragment);
}
