/*
 * Injection entry point that fills the dependencies of a PreviousReservationsFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

public interface PreviousReservationsFragment_GeneratedInjector {
    void injectPreviousReservationsFragment(PreviousReservationsFragment previousReservationsFragment);
}
