/*
 * Declares the single method through which an AddNewWorkerFragment receives its injected
 * dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers;

public interface AddNewWorkerFragment_GeneratedInjector {
  void injectAddNewWorkerFragment(AddNewWorkerFragment addNewWorkerFragment);
}
