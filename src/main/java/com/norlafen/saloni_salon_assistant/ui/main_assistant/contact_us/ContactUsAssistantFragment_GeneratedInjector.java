package com.norlafen.saloni_salon_assistant.ui.main_assistant.contact_us;

/**
 * Generated entry point for the inject method.
 */
public interface ContactUsAssistantFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link ContactUsAssistantFragment} via
   * {@code injectContactUsAssistantFragment}.
   */
  void injectContactUsAssistantFragment(ContactUsAssistantFragment fragment);
}
