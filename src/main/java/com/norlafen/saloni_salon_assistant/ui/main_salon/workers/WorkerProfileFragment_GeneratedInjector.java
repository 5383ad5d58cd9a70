/*
 * Declares the single method through which a WorkerProfileFragment receives its injected
 * dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers;

public interface WorkerProfileFragment_GeneratedInjector {
  void injectWorkerProfileFragment(WorkerProfileFragment workerProfileFragment);
}
