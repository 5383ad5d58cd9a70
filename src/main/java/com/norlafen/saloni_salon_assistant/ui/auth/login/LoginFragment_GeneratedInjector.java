/*
 * Hook that Dagger calls to fill a LoginFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.login;

public interface LoginFragment_GeneratedInjector {
  void injectLoginFragment(LoginFragment loginFragment);
}
