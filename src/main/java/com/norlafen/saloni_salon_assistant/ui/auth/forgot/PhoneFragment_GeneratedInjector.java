/*
 * Hook that Dagger calls to fill a PhoneFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot;

public interface PhoneFragment_GeneratedInjector {
  void injectPhoneFragment(PhoneFragment phoneFragment);
}
