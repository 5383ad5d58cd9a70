/*
 * Injection entry point that fills a MyBookingsFragment instance's dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.my_bookings;

public interface MyBookingsFragment_GeneratedInjector {
    void injectMyBookingsFragment(MyBookingsFragment myBookingsFragment);
}
