/*
 * Declares the single method through which a TermsFragment receives its injected dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.terms;

public interface TermsFragment_GeneratedInjector {
  void injectTermsFragment(TermsFragment termsFragment);
}
