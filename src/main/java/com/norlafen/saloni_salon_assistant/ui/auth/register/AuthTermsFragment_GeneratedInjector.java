/*
 * Hook that Dagger calls to fill an AuthTermsFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register;

public interface AuthTermsFragment_GeneratedInjector {
  void injectAuthTermsFragment(AuthTermsFragment authTermsFragment);
}
