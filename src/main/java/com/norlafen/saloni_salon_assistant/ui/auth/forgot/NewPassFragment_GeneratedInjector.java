/*
 * Hook that Dagger calls to fill a NewPassFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot;

public interface NewPassFragment_GeneratedInjector {
  void injectNewPassFragment(NewPassFragment newPassFragment);
}
