/*
 * Declares the single hook that injects dependencies into an EditServiceFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_service;

public interface EditServiceFragment_GeneratedInjector {
  void injectEditServiceFragment(EditServiceFragment editServiceFragment);
}
