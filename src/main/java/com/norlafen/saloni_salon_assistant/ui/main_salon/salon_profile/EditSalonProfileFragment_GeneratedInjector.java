/*
 * Injection entry point that fills an EditSalonProfileFragment instance's dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

public interface EditSalonProfileFragment_GeneratedInjector {
    void injectEditSalonProfileFragment(EditSalonProfileFragment editSalonProfileFragment);
}
