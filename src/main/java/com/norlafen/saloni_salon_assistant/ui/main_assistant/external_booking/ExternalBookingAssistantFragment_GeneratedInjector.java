package com.norlafen.saloni_salon_assistant.ui.main_assistant.external_booking;

/**
 * Generated entry point for the inject method.
 */
public interface ExternalBookingAssistantFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link ExternalBookingAssistantFragment} via
   * {@code injectExternalBookingAssistantFragment}.
   */
  void injectExternalBookingAssistantFragment(ExternalBookingAssistantFragment fragment);
}
