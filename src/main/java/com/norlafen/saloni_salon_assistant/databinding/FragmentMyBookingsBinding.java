/*
 * Binds an inflated fragment_my_bookings layout to an object exposing its ConstraintLayout root
 * and five child views, among them a SwitchCompat, a TabLayout and a ViewPager2. inflate builds
 * the tree and passes it to bind, which returns a binding only when all five IDs are found and
 * otherwise throws.
 */
package com.norlafen.saloni_salon_assistant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.android.library.YLCircleImageView;
import com.google.android.material.tabs.TabLayout;
import com.norlafen.saloni_salon_assistant.R;

public final class FragmentMyBookingsBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final YLCircleImageView bg;

    @NonNull
    public final SwitchCompat online;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TextView title;

    @NonNull
    public final ViewPager2 viewPager;

    /**
     * Private, so only bind creates instances, after checking that each view is non-null.
     */
    private FragmentMyBookingsBinding(@NonNull ConstraintLayout rootView, @NonNull YLCircleImageView bg,
            @NonNull SwitchCompat online, @NonNull TabLayout tabLayout, @NonNull TextView title,
            @NonNull ViewPager2 viewPager) {
        this.rootView = rootView;
        this.bg = bg;
        this.online = online;
        this.tabLayout = tabLayout;
        this.title = title;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMyBookingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout root, not parent; attaching, when
        // requested, is done next with addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_my_bookings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up bg, online, tabLayout, title and viewPager in that order; if title is absent while
     * the first three are found, id is R.id.title when the block is left, and the message names
     * that ID.
     */
    @NonNull
    public static FragmentMyBookingsBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its ID.
        int id;
        missingId: {
            id = R.id.bg;
            YLCircleImageView bg = ViewBindings.findChildViewById(rootView, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.online;
            SwitchCompat online = ViewBindings.findChildViewById(rootView, id);
            if (online == null) {
                break missingId;
            }

            id = R.id.tabLayout;
            TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.viewPager;
            // Declared as ViewPager2, so a view under this ID of another class fails with
            // ClassCastException at the assignment rather than giving a null result.
            ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; the cast throws ClassCastException otherwise,
            // and only once all five lookups have passed.
            return new FragmentMyBookingsBinding((ConstraintLayout) rootView, bg, online, tabLayout, title,
                    viewPager);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
