/*
 * Declares the single method through which an EditWorkerProfileFragment receives its injected
 * dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers;

public interface EditWorkerProfileFragment_GeneratedInjector {
  void injectEditWorkerProfileFragment(EditWorkerProfileFragment editWorkerProfileFragment);
}
