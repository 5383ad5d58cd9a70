/*
 * Hook that Dagger calls to fill an AuthActivity's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity authActivity);
}
