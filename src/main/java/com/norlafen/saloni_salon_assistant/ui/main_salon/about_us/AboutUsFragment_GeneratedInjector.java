/*
 * Declares the single hook that injects dependencies into an AboutUsFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.about_us;

public interface AboutUsFragment_GeneratedInjector {
  void injectAboutUsFragment(AboutUsFragment aboutUsFragment);
}
