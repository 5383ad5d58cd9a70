package com.norlafen.saloni_salon_assistant.ui.main_assistant.my_bookings;

/**
 * Generated entry point for the inject method.
 */
public interface ReservationInfoAssistantFragment_GeneratedInjector {
  /**
   * Injects the dependencies into {@link ReservationInfoAssistantFragment} via
   * {@code injectReservationInfoAssistantFragment}.
   */
  void injectReservationInfoAssistantFragment(ReservationInfoAssistantFragment fragment);
}
