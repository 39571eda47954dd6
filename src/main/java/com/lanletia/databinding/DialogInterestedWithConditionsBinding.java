/*
 * Gives typed access to the dialog_interested_with_conditions layout: a submit button, a title,
 * three question labels, and four inputs for desired rate, start time, finish time, and questions
 * or comments. Each input is held both as its TextInputLayout and as its inner TextInputEditText.
 * inflate builds the view tree and passes it to bind. bind resolves all thirteen children by id
 * and throws on the first one it cannot find. Instances exist only through inflate or bind,
 * because the constructor is private and every field is final.
 */
package com.lanletia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.lanletia.R;

public final class DialogInterestedWithConditionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MaterialButton btnSubmitInterest;

  @NonNull
  public final TextInputEditText etDesiredRate;

  @NonNull
  public final TextInputEditText etFinishTime;

  @NonNull
  public final TextInputEditText etQuestionsOrComments;

  @NonNull
  public final TextInputEditText etStartTime;

  /**
   * The TextInputLayout wrappers are separate required fields from their edit texts. A layout that
   * lacks either the wrapper or its inner field makes bind throw.
   */
  @NonNull
  public final TextInputLayout inputDesiredRate;

  @NonNull
  public final TextInputLayout inputFinishTime;

  @NonNull
  public final TextInputLayout inputQuestionsOrComments;

  @NonNull
  public final TextInputLayout inputStartTime;

  /**
   * Only three question labels exist; the questions-or-comments input has no matching question
   * TextView.
   */
  @NonNull
  public final TextView tvDesiredRateQuestion;

  @NonNull
  public final TextView tvFinishTimeQuestion;

  @NonNull
  public final TextView tvStartTimeQuestion;

  @NonNull
  public final TextView tvTitle;

  private DialogInterestedWithConditionsBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btnSubmitInterest, @NonNull TextInputEditText etDesiredRate,
      @NonNull TextInputEditText etFinishTime, @NonNull TextInputEditText etQuestionsOrComments,
      @NonNull TextInputEditText etStartTime, @NonNull TextInputLayout inputDesiredRate,
      @NonNull TextInputLayout inputFinishTime,
      @NonNull TextInputLayout inputQuestionsOrComments,
      @NonNull TextInputLayout inputStartTime, @NonNull TextView tvDesiredRateQuestion,
      @NonNull TextView tvFinishTimeQuestion, @NonNull TextView tvStartTimeQuestion,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnSubmitInterest = btnSubmitInterest;
    this.etDesiredRate = etDesiredRate;
    this.etFinishTime = etFinishTime;
    this.etQuestionsOrComments = etQuestionsOrComments;
    this.etStartTime = etStartTime;
    this.inputDesiredRate = inputDesiredRate;
    this.inputFinishTime = inputFinishTime;
    this.inputQuestionsOrComments = inputQuestionsOrComments;
    this.inputStartTime = inputStartTime;
    this.tvDesiredRateQuestion = tvDesiredRateQuestion;
    this.tvFinishTimeQuestion = tvFinishTimeQuestion;
    this.tvStartTimeQuestion = tvStartTimeQuestion;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInterestedWithConditionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent returns a detached root with no container layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInterestedWithConditionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. The parent only provides layout params, and addView
    // below runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_interested_with_conditions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInterestedWithConditionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // The thirteen lookups run in alphabetical order of their field names. When several views are
    // missing, the error names the first one in this sequence. For example, with both
    // et_finish_time and tv_title absent, the message names et_finish_time.
    missingId: {
      // Each step sets id before searching. Whichever lookup breaks out, id identifies the view
      // that was not found.
      id = R.id.btn_submit_interest;
      MaterialButton btnSubmitInterest = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmitInterest == null) {
        break missingId;
      }

      id = R.id.et_desired_rate;
      TextInputEditText etDesiredRate = ViewBindings.findChildViewById(rootView, id);
      if (etDesiredRate == null) {
        break missingId;
      }

      id = R.id.et_finish_time;
      TextInputEditText etFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (etFinishTime == null) {
        break missingId;
      }

      id = R.id.et_questions_or_comments;
      TextInputEditText etQuestionsOrComments = ViewBindings.findChildViewById(rootView, id);
      if (etQuestionsOrComments == null) {
        break missingId;
      }

      id = R.id.et_start_time;
      TextInputEditText etStartTime = ViewBindings.findChildViewById(rootView, id);
      if (etStartTime == null) {
        break missingId;
      }

      id = R.id.input_desired_rate;
      TextInputLayout inputDesiredRate = ViewBindings.findChildViewById(rootView, id);
      if (inputDesiredRate == null) {
        break missingId;
      }

      id = R.id.input_finish_time;
      TextInputLayout inputFinishTime = ViewBindings.findChildViewById(rootView, id);
      if (inputFinishTime == null) {
        break missingId;
      }

      id = R.id.input_questions_or_comments;
      TextInputLayout inputQuestionsOrComments = ViewBindings.findChildViewById(rootView, id);
      if (inputQuestionsOrComments == null) {
        break missingId;
      }

      id = R.id.input_start_time;
      TextInputLayout inputStartTime = ViewBindings.findChildViewById(rootView, id);
      if (inputStartTime == null) {
        break missingId;
      }

      id = R.id.tv_desired_rate_question;
      TextView tvDesiredRateQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvDesiredRateQuestion == null) {
        break missingId;
      }

      id = R.id.tv_finish_time_question;
      TextView tvFinishTimeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvFinishTimeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_start_time_question;
      TextView tvStartTimeQuestion = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTimeQuestion == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of another type fails with a ClassCastException
      // after all lookups succeeded.
      return new DialogInterestedWithConditionsBinding((LinearLayout) rootView, btnSubmitInterest,
          etDesiredRate, etFinishTime, etQuestionsOrComments, etStartTime, inputDesiredRate,
          inputFinishTime, inputQuestionsOrComments, inputStartTime, tvDesiredRateQuestion,
          tvFinishTimeQuestion, tvStartTimeQuestion, tvTitle);
    }
    // The name is resolved only on failure, from the id left by the failing step. For example, a
    // missing input_start_time yields a message naming R.id.input_start_time.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
