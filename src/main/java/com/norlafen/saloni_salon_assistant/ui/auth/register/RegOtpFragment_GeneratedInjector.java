/*
 * Hook that Dagger calls to fill a RegOtpFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth.register;

public interface RegOtpFragment_GeneratedInjector {
  void injectRegOtpFragment(RegOtpFragment regOtpFragment);
}
