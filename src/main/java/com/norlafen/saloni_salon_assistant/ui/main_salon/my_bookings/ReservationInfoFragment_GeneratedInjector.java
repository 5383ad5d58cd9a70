/*
 * Injection entry point that fills a ReservationInfoFragment instance's dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

public interface ReservationInfoFragment_GeneratedInjector {
    void injectReservationInfoFragment(ReservationInfoFragment reservationInfoFragment);
}
