/*
 * Hook that Dagger calls to fill a RegisterFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register;

public interface RegisterFragment_GeneratedInjector {
  void injectRegisterFragment(RegisterFragment registerFragment);
}
