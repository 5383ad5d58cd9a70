/*
 * Hook that Dagger calls to fill an OtpFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.forgot;

public interface OtpFragment_GeneratedInjector {
  void injectOtpFragment(OtpFragment otpFragment);
}
