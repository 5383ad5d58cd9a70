/*
 * Injection entry point that fills the dependencies of a RescheduleReservationDialogFragment
 * instance passed to it.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reschedule_booking;

public interface RescheduleReservationDialogFragment_GeneratedInjector {
    void injectRescheduleReservationDialogFragment(RescheduleReservationDialogFragment rescheduleReservationDialogFragment);
}
