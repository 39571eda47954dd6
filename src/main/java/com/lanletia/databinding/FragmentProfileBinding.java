/*
 * Holds typed references to the views of the profile screen layout, so callers reach each child
 * without doing their own id lookups. A caller either inflates the layout through inflate, which
 * always ends in bind, or hands an already inflated root straight to bind. bind looks up every
 * required child by id in a fixed order and wraps the shimmer_loading subtree in its own
 * FragmentProfileShimmerBinding. It builds the object only when all lookups succeed; otherwise it
 * throws, naming the first id it could not find. Every field is final, so a binding never points
 * at a different view after construction.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.lanletia.R;

/**
 * Each public field is a child view or nested binding found under rootView, and all of them are
 * set together in the private constructor.
 */
public final class FragmentProfileBinding implements ViewBinding {
    /**
     * The top view of the inflated layout, cast to ConstraintLayout at the end of bind; getRoot
     * exposes it through the ViewBinding interface.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView cardAvailability;

    @NonNull
    public final MaterialCardView cardEducation;

    @NonNull
    public final MaterialCardView cardEmploymentHistoryResume;

    @NonNull
    public final MaterialCardView cardJobPreferences;

    @NonNull
    public final MaterialCardView cardPersonalInfo;

    @NonNull
    public final MaterialCardView cardSettings;

    @NonNull
    public final ImageView ivAvailability;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCamera;

    @NonNull
    public final ImageView ivClose;

    @NonNull
    public final ImageView ivEducation;

    @NonNull
    public final ImageView ivEmploymentHistory;

    @NonNull
    public final ImageView ivJobPreferences;

    @NonNull
    public final ImageView ivPersonalInfo;

    @NonNull
    public final ImageView ivSettings;

    @NonNull
    public final LinearLayout llFields;

    @NonNull
    public final MaterialCardView materialCardView2;

    @NonNull
    public final ScrollView scrollView;

    /**
     * Not a view but a binding of its own, built from the child with id shimmer_loading, so that
     * child's inner views are reached through this object.
     */
    @NonNull
    public final FragmentProfileShimmerBinding shimmerLoading;

    @NonNull
    public final TextView tvName;

    private FragmentProfileBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView cardAvailability,
            @NonNull MaterialCardView cardEducation, @NonNull MaterialCardView cardEmploymentHistoryResume,
            @NonNull MaterialCardView cardJobPreferences, @NonNull MaterialCardView cardPersonalInfo,
            @NonNull MaterialCardView cardSettings, @NonNull ImageView ivAvailability, @NonNull ImageView ivAvatar,
            @NonNull ImageView ivCamera, @NonNull ImageView ivClose, @NonNull ImageView ivEducation,
            @NonNull ImageView ivEmploymentHistory, @NonNull ImageView ivJobPreferences,
            @NonNull ImageView ivPersonalInfo, @NonNull ImageView ivSettings, @NonNull LinearLayout llFields,
            @NonNull MaterialCardView materialCardView2, @NonNull ScrollView scrollView,
            @NonNull FragmentProfileShimmerBinding shimmerLoading, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.cardAvailability = cardAvailability;
        this.cardEducation = cardEducation;
        this.cardEmploymentHistoryResume = cardEmploymentHistoryResume;
        this.cardJobPreferences = cardJobPreferences;
        this.cardPersonalInfo = cardPersonalInfo;
        this.cardSettings = cardSettings;
        this.ivAvailability = ivAvailability;
        this.ivAvatar = ivAvatar;
        this.ivCamera = ivCamera;
        this.ivClose = ivClose;
        this.ivEducation = ivEducation;
        this.ivEmploymentHistory = ivEmploymentHistory;
        this.ivJobPreferences = ivJobPreferences;
        this.ivPersonalInfo = ivPersonalInfo;
        this.ivSettings = ivSettings;
        this.llFields = llFields;
        this.materialCardView2 = materialCardView2;
        this.scrollView = scrollView;
        this.shimmerLoading = shimmerLoading;
        this.tvName = tvName;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        // The same object bind received, so this is the view a caller adds to a hierarchy or
        // returns as the screen content.
        return rootView;
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no ViewGroup to build layout params for the root, so
        // the layout_ attributes on the root element stay unapplied until the view is added
        // somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the root gets matching layout params. Attaching is always
        // false here and is done by hand below, so the returned view is the inflated root and not
        // the parent. A true attachToParent needs a non-null parent, since addView is called on
        // it.
        View root = inflater.inflate(R.layout.fragment_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Lookups run only after inflation, so a layout lacking one of the ids fails here with the
        // exception thrown by bind.
        return bind(root);
    }

    @NonNull
    public static FragmentProfileBinding bind(@NonNull View rootView) {

        // Overwritten before each lookup, so after a break it still holds the id that was not
        // found, and the error message can name it.
        int id;
        // Labeled block: every failed lookup breaks out of it, skipping the return and landing on
        // the throw below; the block itself can only end by returning.
        missingId:
        {
            id = R.id.card_availability;
            // Searches rootView's descendants for the id and returns null when none match. The
            // generic result takes the variable's type, so a view of another class under this id
            // fails with a ClassCastException rather than null.
            MaterialCardView cardAvailability = ViewBindings.findChildViewById(rootView, id);
            if (cardAvailability == null) {
                break missingId;
            }

            id = R.id.card_education;
            MaterialCardView cardEducation = ViewBindings.findChildViewById(rootView, id);
            if (cardEducation == null) {
                break missingId;
            }

            id = R.id.card_employment_history_resume;
            MaterialCardView cardEmploymentHistoryResume = ViewBindings.findChildViewById(rootView, id);
            if (cardEmploymentHistoryResume == null) {
                break missingId;
            }

            id = R.id.card_job_preferences;
            MaterialCardView cardJobPreferences = ViewBindings.findChildViewById(rootView, id);
            if (cardJobPreferences == null) {
                break missingId;
            }

            id = R.id.card_personal_info;
            MaterialCardView cardPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (cardPersonalInfo == null) {
                break missingId;
            }

            id = R.id.card_settings;
            MaterialCardView cardSettings = ViewBindings.findChildViewById(rootView, id);
            if (cardSettings == null) {
                break missingId;
            }

            id = R.id.iv_availability;
            ImageView ivAvailability = ViewBindings.findChildViewById(rootView, id);
            if (ivAvailability == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.iv_camera;
            ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
            if (ivCamera == null) {
                break missingId;
            }

            id = R.id.iv_close;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_education;
            ImageView ivEducation = ViewBindings.findChildViewById(rootView, id);
            if (ivEducation == null) {
                break missingId;
            }

            id = R.id.iv_employment_history;
            ImageView ivEmploymentHistory = ViewBindings.findChildViewById(rootView, id);
            if (ivEmploymentHistory == null) {
                break missingId;
            }

            id = R.id.iv_job_preferences;
            ImageView ivJobPreferences = ViewBindings.findChildViewById(rootView, id);
            if (ivJobPreferences == null) {
                break missingId;
            }

            id = R.id.iv_personal_info;
            ImageView ivPersonalInfo = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonalInfo == null) {
                break missingId;
            }

            id = R.id.iv_settings;
            ImageView ivSettings = ViewBindings.findChildViewById(rootView, id);
            if (ivSettings == null) {
                break missingId;
            }

            id = R.id.ll_fields;
            LinearLayout llFields = ViewBindings.findChildViewById(rootView, id);
            if (llFields == null) {
                break missingId;
            }

            id = R.id.materialCardView2;
            MaterialCardView materialCardView2 = ViewBindings.findChildViewById(rootView, id);
            if (materialCardView2 == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.shimmer_loading;
            // Fetched as a plain View because only its subtree matters here; the nested binding
            // built from it on the next step holds the typed references.
            View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
            if (shimmerLoading == null) {
                break missingId;
            }
            FragmentProfileShimmerBinding binding_shimmerLoading = FragmentProfileShimmerBinding.bind(shimmerLoading);

            id = R.id.tv_name;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // rootView is cast only now, after all children were found, so a root that is not a
            // ConstraintLayout surfaces as a ClassCastException instead of the missing-view
            // message.
            return new FragmentProfileBinding((ConstraintLayout) rootView, cardAvailability, cardEducation,
                    cardEmploymentHistoryResume, cardJobPreferences, cardPersonalInfo, cardSettings,
                    ivAvailability, ivAvatar, ivCamera, ivClose, ivEducation, ivEmploymentHistory,
                    ivJobPreferences, ivPersonalInfo, ivSettings, llFields, materialCardView2, scrollView,
                    binding_shimmerLoading, tvName);
        }
        // Turns the remembered id into its package:type/entry name; if card_education were absent,
        // the message would end in :id/card_education.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown instead of returning a partly filled binding, so no caller ever holds null in a
        // @NonNull field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
