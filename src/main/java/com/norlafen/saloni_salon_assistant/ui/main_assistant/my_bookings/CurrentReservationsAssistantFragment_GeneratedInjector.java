package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings;

/**
 * Generated entry point for the inject method.
 */
public interface CurrentReservationsAssistantFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link CurrentReservationsAssistantFragment} via
   * {@code injectCurrentReservationsAssistantFragment}.
   */
  void injectCurrentReservationsAssistantFragment(CurrentReservationsAssistantFragment fragment);
}
