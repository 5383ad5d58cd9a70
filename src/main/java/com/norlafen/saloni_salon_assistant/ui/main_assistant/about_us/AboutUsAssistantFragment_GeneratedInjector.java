/*
 * Hook that Dagger calls to fill an AboutUsAssistantFragment's injected fields.
 */
package com.norlafen.saloni_salon_assistant.ui.main_assistant.about_us;

public interface AboutUsAssistantFragment_GeneratedInjector {
  void injectAboutUsAssistantFragment(AboutUsAssistantFragment aboutUsAssistantFragment);
}
