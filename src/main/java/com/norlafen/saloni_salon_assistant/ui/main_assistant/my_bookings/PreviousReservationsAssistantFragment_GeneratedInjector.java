package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings;

/**
 * Generated entry point for the inject method.
 */
public interface PreviousReservationsAssistantFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link PreviousReservationsAssistantFragment} via
   * {@code injectPreviousReservationsAssistantFragment}.
   */
  void injectPreviousReservationsAssistantFragment(PreviousReservationsAssistantFragment fragment);
}
