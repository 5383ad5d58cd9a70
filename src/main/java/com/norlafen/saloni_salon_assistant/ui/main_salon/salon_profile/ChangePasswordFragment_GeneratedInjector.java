/*
 * Injection entry point that fills a ChangePasswordFragment instance's dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

public interface ChangePasswordFragment_GeneratedInjector {
    void injectChangePasswordFragment(ChangePasswordFragment changePasswordFragment);
}
