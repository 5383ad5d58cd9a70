/*
 * Declares the single hook that injects dependencies into a MainSalonActivity instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon;

public interface MainSalonActivity_GeneratedInjector {
  void injectMainSalonActivity(MainSalonActivity mainSalonActivity);
}
