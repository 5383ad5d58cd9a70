/*
 * Declares the single hook that injects dependencies into an EditCategoriesFragment instance.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.edit_cats;

public interface EditCategoriesFragment_GeneratedInjector {
  void injectEditCategoriesFragment(EditCategoriesFragment editCategoriesFragment);
}
