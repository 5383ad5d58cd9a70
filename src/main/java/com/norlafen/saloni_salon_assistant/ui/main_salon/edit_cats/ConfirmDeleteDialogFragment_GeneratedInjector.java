/*
 * Declares the single hook that injects dependencies into a ConfirmDeleteDialogFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats;

public interface ConfirmDeleteDialogFragment_GeneratedInjector {
  void injectConfirmDeleteDialogFragment(ConfirmDeleteDialogFragment confirmDeleteDialogFragment);
}
