/*
 * Injection entry point that fills a SalonProfileFragment instance's dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

public interface SalonProfileFragment_GeneratedInjector {
    void injectSalonProfileFragment(SalonProfileFragment salonProfileFragment);
}
