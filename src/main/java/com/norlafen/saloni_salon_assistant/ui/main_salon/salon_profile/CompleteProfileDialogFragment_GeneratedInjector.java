/*
 * Injection entry point that fills the dependencies of a CompleteProfileDialogFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

public interface CompleteProfileDialogFragment_GeneratedInjector {
    void injectCompleteProfileDialogFragment(CompleteProfileDialogFragment completeProfileDialogFragment);
}
