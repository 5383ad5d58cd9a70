/*
 * Declares the single method through which a WorkersFragment receives its injected dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.workers;

public interface WorkersFragment_GeneratedInjector {
  void injectWorkersFragment(WorkersFragment workersFragment);
}
