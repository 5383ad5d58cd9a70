/*
 * Declares the single hook that injects dependencies into an ExternalBookingFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking;

public interface ExternalBookingFragment_GeneratedInjector {
  void injectExternalBookingFragment(ExternalBookingFragment externalBookingFragment);
}
