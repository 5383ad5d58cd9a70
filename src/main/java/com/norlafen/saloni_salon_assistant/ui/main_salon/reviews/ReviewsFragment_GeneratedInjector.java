/*
 * Injection entry point that fills a ReviewsFragment instance's dependencies.
 */
package com.norlafen.saloni_salon_assistant.ui.main_salon.reviews;

public interface ReviewsFragment_GeneratedInjector {
    void injectReviewsFragment(ReviewsFragment reviewsFragment);
}
