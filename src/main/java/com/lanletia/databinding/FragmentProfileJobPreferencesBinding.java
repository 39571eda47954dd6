/*
 * Holds typed references to the job preferences layout: two buttons, two cards, four
 * RecyclerViews, a NestedScrollView, four TextViews and a nested shimmer binding. inflate builds
 * the layout and hands it to bind. bind resolves each child by id in order and stops at the first
 * one not found, throwing with that id's name. The shimmer_layout child is wrapped by
 * FragmentProfileJobPreferencesShimmerBinding.bind, which casts it to ShimmerFrameLayout, so that
 * child must be one.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

public final class FragmentProfileJobPreferencesBinding implements ViewBinding {
    /**
     * Top view of the layout, cast to LinearLayout at the end of bind and returned by getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialButton btnCancel;

    @NonNull
    public final MaterialButton btnSave;

    @NonNull
    public final MaterialCardView cardIndustry;

    @NonNull
    public final MaterialCardView cardSpecialty;

    @NonNull
    public final ImageView ivBack;

    /**
     * The NestedScrollView with id job_preferences; it is a child found under rootView, not the
     * root itself.
     */
    @NonNull
    public final NestedScrollView jobPreferences;

    @NonNull
    public final RecyclerView rvJobTypes;

    @NonNull
    public final RecyclerView rvKeywords;

    @NonNull
    public final RecyclerView rvPositions;

    @NonNull
    public final RecyclerView rvSpecialties;

    /**
     * A binding, not a view: calling getRoot on it yields the ShimmerFrameLayout found under id
     * shimmer_layout.
     */
    @NonNull
    public final FragmentProfileJobPreferencesShimmerBinding shimmerLayout;

    @NonNull
    public final TextView tvIndustry;

    @NonNull
    public final TextView tvIndustryLabel;

    @NonNull
    public final TextView tvPositionLabel;

    @NonNull
    public final TextView tvSpecialtyLabel;

    /**
     * Called only from bind, once every lookup has succeeded.
     */
    private FragmentProfileJobPreferencesBinding(@NonNull LinearLayout rootView, @NonNull MaterialButton btnCancel,
            @NonNull MaterialButton btnSave, @NonNull MaterialCardView cardIndustry,
            @NonNull MaterialCardView cardSpecialty, @NonNull ImageView ivBack,
            @NonNull NestedScrollView jobPreferences, @NonNull RecyclerView rvJobTypes,
            @NonNull RecyclerView rvKeywords, @NonNull RecyclerView rvPositions, @NonNull RecyclerView rvSpecialties,
            @NonNull FragmentProfileJobPreferencesShimmerBinding shimmerLayout, @NonNull TextView tvIndustry,
            @NonNull TextView tvIndustryLabel, @NonNull TextView tvPositionLabel,
            @NonNull TextView tvSpecialtyLabel) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnSave = btnSave;
        this.cardIndustry = cardIndustry;
        this.cardSpecialty = cardSpecialty;
        this.ivBack = ivBack;
        this.jobPreferences = jobPreferences;
        this.rvJobTypes = rvJobTypes;
        this.rvKeywords = rvKeywords;
        this.rvPositions = rvPositions;
        this.rvSpecialties = rvSpecialties;
        this.shimmerLayout = shimmerLayout;
        this.tvIndustry = tvIndustry;
        this.tvIndustryLabel = tvIndustryLabel;
        this.tvPositionLabel = tvPositionLabel;
        this.tvSpecialtyLabel = tvSpecialtyLabel;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProfileJobPreferencesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the root's layout_ attributes wait until
        // it is added to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileJobPreferencesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach set to false, so the inflater returns the layout's own root,
        // and then attaches by hand; a true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_profile_job_preferences, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProfileJobPreferencesBinding bind(@NonNull View rootView) {

        // Tracks the id of the lookup in progress, so the throw after the labeled block can report
        // which view was absent.
        int id;
        // Any break leaves this block before its return and sends control to the error path below.
        missingId:
        {
            id = R.id.btn_cancel;
            MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btn_save;
            MaterialButton btnSave = ViewBindings.findChildViewById(rootView, id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.card_industry;
            MaterialCardView cardIndustry = ViewBindings.findChildViewById(rootView, id);
            if (cardIndustry == null) {
                break missingId;
            }

            id = R.id.card_specialty;
            MaterialCardView cardSpecialty = ViewBindings.findChildViewById(rootView, id);
            if (cardSpecialty == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.job_preferences;
            NestedScrollView jobPreferences = ViewBindings.findChildViewById(rootView, id);
            if (jobPreferences == null) {
                break missingId;
            }

            id = R.id.rv_job_types;
            RecyclerView rvJobTypes = ViewBindings.findChildViewById(rootView, id);
            if (rvJobTypes == null) {
                break missingId;
            }

            id = R.id.rv_keywords;
            RecyclerView rvKeywords = ViewBindings.findChildViewById(rootView, id);
            if (rvKeywords == null) {
                break missingId;
            }

            id = R.id.rv_positions;
            RecyclerView rvPositions = ViewBindings.findChildViewById(rootView, id);
            if (rvPositions == null) {
                break missingId;
            }

            id = R.id.rv_specialties;
            RecyclerView rvSpecialties = ViewBindings.findChildViewById(rootView, id);
            if (rvSpecialties == null) {
                break missingId;
            }

            id = R.id.shimmer_layout;
            // Only checked for presence here; the type check happens inside the nested bind.
            View shimmerLayout = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLayout == null) {
                break missingId;
            }
            // The cast to ShimmerFrameLayout happens in that bind, so a view of a different type
            // under this id throws ClassCastException rather than the missing-view error.
            FragmentProfileJobPreferencesShimmerBinding binding_shimmerLayout = FragmentProfileJobPreferencesShimmerBinding.bind(shimmerLayout);

            id = R.id.tv_industry;
            TextView tvIndustry = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustry == null) {
                break missingId;
            }

            id = R.id.tv_industry_label;
            TextView tvIndustryLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIndustryLabel == null) {
                break missingId;
            }

            id = R.id.tv_position_label;
            TextView tvPositionLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvPositionLabel == null) {
                break missingId;
            }

            id = R.id.tv_specialty_label;
            TextView tvSpecialtyLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvSpecialtyLabel == null) {
                break missingId;
            }

            // The root cast comes last, so a root that is not a LinearLayout is only detected
            // after every child lookup has passed.
            return new FragmentProfileJobPreferencesBinding((LinearLayout) rootView, btnCancel, btnSave,
                    cardIndustry, cardSpecialty, ivBack, jobPreferences, rvJobTypes, rvKeywords, rvPositions,
                    rvSpecialties, binding_shimmerLayout, tvIndustry, tvIndustryLabel, tvPositionLabel,
                    tvSpecialtyLabel);
        }
        // For example, without tv_industry_label in the layout, id still holds
        // R.id.tv_industry_label when the block is left, and the message ends with that entry's
        // name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
