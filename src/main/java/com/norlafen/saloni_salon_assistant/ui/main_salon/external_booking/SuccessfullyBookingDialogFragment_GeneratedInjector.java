/*
 * Declares the single hook that injects dependencies into a SuccessfullyBookingDialogFragment
 * instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.external_booking;

public interface SuccessfullyBookingDialogFragment_GeneratedInjector {
  void injectSuccessfullyBookingDialogFragment(
      SuccessfullyBookingDialogFragment successfullyBookingDialogFragment);
}
