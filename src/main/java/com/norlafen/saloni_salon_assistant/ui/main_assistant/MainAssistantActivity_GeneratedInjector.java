/*
 * Hook that Dagger calls to fill a MainAssistantActivity's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant;

public interface MainAssistantActivity_GeneratedInjector {
  void injectMainAssistantActivity(MainAssistantActivity mainAssistantActivity);
}
