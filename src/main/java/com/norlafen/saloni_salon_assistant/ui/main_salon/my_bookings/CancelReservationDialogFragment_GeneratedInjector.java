/*
 * Injection entry point that fills the dependencies of a CancelReservationDialogFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

public interface CancelReservationDialogFragment_GeneratedInjector {
    void injectCancelReservationDialogFragment(CancelReservationDialogFragment cancelReservationDialogFragment);
}
