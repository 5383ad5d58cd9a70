/*
 * Declares the single hook that injects dependencies into a TermsAssistantFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.terms;

public interface TermsAssistantFragment_GeneratedInjector {
  void injectTermsAssistantFragment(TermsAssistantFragment termsAssistantFragment);
}
