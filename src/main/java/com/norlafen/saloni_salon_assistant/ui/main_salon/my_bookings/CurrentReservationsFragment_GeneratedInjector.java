/*
 * Injection entry point that fills the dependencies of a CurrentReservationsFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

public interface CurrentReservationsFragment_GeneratedInjector {
    void injectCurrentReservationsFragment(CurrentReservationsFragment currentReservationsFragment);
}
