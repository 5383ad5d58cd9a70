/*
 * Declares the single hook that injects dependencies into a ContactUsFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.contact_us;

public interface ContactUsFragment_GeneratedInjector {
  void injectContactUsFragment(ContactUsFragment contactUsFragment);
}
