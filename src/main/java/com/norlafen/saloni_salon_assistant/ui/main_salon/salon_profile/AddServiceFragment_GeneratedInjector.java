/*
 * Injection entry point that fills the dependencies of an AddServiceFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

public interface AddServiceFragment_GeneratedInjector {
    void injectAddServiceFragment(AddServiceFragment addServiceFragment);
}
