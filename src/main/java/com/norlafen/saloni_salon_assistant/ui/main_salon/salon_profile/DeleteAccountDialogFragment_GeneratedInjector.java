/*
 * Injection entry point that fills the dependencies of a DeleteAccountDialogFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

public interface DeleteAccountDialogFragment_GeneratedInjector {
    void injectDeleteAccountDialogFragment(DeleteAccountDialogFragment deleteAccountDialogFragment);
}
