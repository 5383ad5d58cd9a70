/*
 * Injection entry point that fills an AddMainCategoryFragment instance's dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.salon_profile;

public interface AddMainCategoryFragment_GeneratedInjector {
    void injectAddMainCategoryFragment(AddMainCategoryFragment addMainCategoryFragment);
}
