/*
 * Renders profile custom questions in a RecyclerView, one row per ProfileSettingsField. Every
 * answer the user gives is reported to a single listener instead of being stored here.
 * getItemViewType maps each field's type string to one of four row kinds, onCreateViewHolder
 * inflates the matching data-binding layout, and onBindViewHolder passes the field, its position
 * and the listener to that holder's bind. List rows are built in code from the pipe-separated
 * answer. Radio rows restore a yes or no choice. Text rows attach a fresh TextWatcher on each bind
 * and then load the stored answer into the edit box.
 */
package com.lanletia.ui.profile;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.lanletia.R;
import com.lanletia.databinding.ItemProfileCustomQuestionFreeTextBinding;
import com.lanletia.databinding.ItemProfileCustomQuestionListBinding;
import com.lanletia.databinding.ItemProfileCustomQuestionRadioBinding;
import com.lanletia.databinding.ItemProfileCustomQuestionTextFieldBinding;
import com.lanletia.models.ProfileSettingsField;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class CustomQuestionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "CustomQuestionAdapter";

    /* View types */
    public static final int LIST = 0;
    public static final int RADIO = 1;
    /**
     * INPUT_FIELD also covers Number, Letter, Alphanumeric, URL and Date fields. InputFieldView
     * picks the keyboard and filtering from the type string.
     */
    public static final int INPUT_FIELD = 2;
    public static final int NUMBER_FIELD = 3;
    public static final int LETTER = 4;
    public static final int ALPHANUMERIC = 5;
    public static final int URL = 6;
    public static final int DATE = 7;
    public static final int FREE_TEXT = 8;

    /**
     * Backing data for the adapter. The adapter reads it but never adds or removes entries, so the
     * item count follows whatever the owner does to this list.
     */
    private List<ProfileSettingsField> list;
    /**
     * The single receiver of every answer change. Holders get it through bind, not when they are
     * constructed.
     */
    private OnCustomQuestionAdapterListener listener;

    public CustomQuestionAdapter(List<ProfileSettingsField> list,
                                 OnCustomQuestionAdapterListener listener) {
        this.list = list;
        this.listener = listener;
    }

    /**
     * Builds its whole row in code on every bind: the question text first, then one removable row
     * per selected item, then an add row.
     */
    static class ListView extends RecyclerView.ViewHolder {
        ItemProfileCustomQuestionListBinding listBinding;

        public ListView(@NonNull View itemView, ItemProfileCustomQuestionListBinding listBinding) {
            super(itemView);
            this.listBinding = listBinding;
        }

        /**
         * The answer is a pipe-separated list. For example, answer "Red|Blue" produces two
         * removable rows, and tapping Blue's row sends [Red] to onSelectionUpdated.
         */
        public void bind(final ProfileSettingsField field,
                         final int position,
                         final OnCustomQuestionAdapterListener listener) {
            // A recycled holder still has the previous field's views, so every child, including
            // anything the layout inflated, is removed before the row is rebuilt.
            clearExistingViews();
            // Add the question text view
            addQuestionTextView(field.getName());

            if (field.getAnswer() != null && !field.getAnswer().isEmpty()) {
                // split takes a regular expression, so the pipe is escaped. The result is copied
                // into an ArrayList because the remove handlers shrink it, and Arrays.asList
                // returns a fixed-size list that throws on remove.
                List<String> selectedItems = new ArrayList<>(Arrays.asList(field.getAnswer().split("\\|")));
                for (String item : selectedItems) {
                    // All remove handlers from one bind share this list. If a second item is
                    // removed before the next bind, the list that is sent is missing both items.
                    addRemovableItemView(item, v -> {
                        selectedItems.remove(item);
                        listener.onSelectionUpdated(position, field.getSlug(), selectedItems);
                    });
                }
            }

            // Add another item view (click to add new items)
            addActionTextView(field.getName(), v -> {
                // Unselected options are computed when the add row is clicked, from the field's
                // answer at that moment rather than at bind time.
                List<String> unselectedItems = getUnselectedItems(field);
                listener.onItemsAddedToSelection(position, field, unselectedItems);
            });
        }

        private void clearExistingViews() {
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).removeAllViews();
            }
        }

        /**
         * Get the list of items that are not currently selected.
         */
        private List<String> getUnselectedItems(ProfileSettingsField field) {
            // With no answer, every option is offered in a new list, so the receiver can change it
            // without touching field.getList(). With options [A,B,C] and answer "A|C", the result
            // is [B]. An empty answer splits to [""], so all options are kept unless one of them
            // is the empty string.
            if (field.getAnswer() == null) {
                return new ArrayList<>(field.getList());
            } else {
                List<String> selectedItems = Arrays.asList(field.getAnswer().split("\\|"));
                return field.getList().stream()
                        .filter(item -> !selectedItems.contains(item))
                        .collect(Collectors.toList());
            }
        }

        /**
         * Adds the question label as a plain TextView sized to its text. It is appended before any
         * item rows.
         */
        private void addQuestionTextView(String questionText) {
            TextView questionTextView = new TextView(listBinding.getRoot().getContext());
            questionTextView.setText(questionText);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,  // Width
                    LinearLayout.LayoutParams.WRAP_CONTENT   // Height
            );
            questionTextView.setLayoutParams(layoutParams);
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).addView(questionTextView);
            }
        }

        /**
         * Builds the add row. For example, field "Skills" gives the text "Add Skills", with the
         * add icon in the right-hand compound slot, tinted with the accent colour.
         */
        private void addActionTextView(String fieldName, View.OnClickListener onClickListener) {
            Context context = listBinding.getRoot().getContext();
            TextView actionTextView = new TextView(context);
            actionTextView.setText(String.format("Add %s", fieldName));
            // Padding is 12 on every side, in pixels, because setPadding takes pixels rather than
            // dp.
            int padding = (int) (12);
            actionTextView.setPadding(padding, padding, padding, padding);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,  // Width
                    LinearLayout.LayoutParams.WRAP_CONTENT   // Height
            );
            actionTextView.setLayoutParams(layoutParams);
            actionTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            int textColor = ContextCompat.getColor(context, R.color.primary_text);
            actionTextView.setTextColor(textColor);
            actionTextView.setTextAppearance(R.style.TextAppearance_MaterialComponents_Body1);
            setSelectableItemBackground(context, actionTextView);
            ColorStateList backgroundDrawable = ContextCompat.getColorStateList(context, R.color.general_white);
            actionTextView.setBackgroundTintList(backgroundDrawable);
            Drawable startIcon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_add_circle_green);
            actionTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, startIcon, null);
            ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.accent);
            TextViewCompat.setCompoundDrawableTintList(actionTextView, colorStateList);
            actionTextView.setOnClickListener(onClickListener);
            if (itemView instanceof ViewGroup) {
                ((ViewGroup) itemView).addView(actionTextView);
            }
        }

        /**
         * Builds one selected-item row followed by its own divider, which is 1 pixel high. The two
         * are appended together, so every item, including the last, is followed by a divider. The
         * remove icon sits in the right-hand compound slot.
         */
        private void addRemovableItemView(String itemName, View.OnClickListener onClickListener) {
            Context context = listBinding.getRoot().getContext();
            TextView itemTextView = new TextView(context);
            itemTextView.setText(itemName);
            int paddingVertical = (int) (12);
            int paddingHorizontal = (int) (12);
            itemTextView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,  // Width
                    LinearLayout.LayoutParams.WRAP_CONTENT   // Height
            );
            itemTextView.setLayoutParams(layoutParams);
            itemTextView.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            int textColor = ContextCompat.getColor(context, R.color.primary_text);
            itemTextView.setTextColor(textColor);
            itemTextView.setTextAppearance(R.style.TextAppearance_MaterialComponents_Body1);
            setSelectableItemBackground(context, itemTextView);
            ColorStateList backgroundDrawable = ContextCompat.getColorStateList(context, R.color.general_white);
            itemTextView.setBackgroundTintList(backgroundDrawable);
            Drawable removeIcon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_remove_circle_outline_24);
            itemTextView.setCompoundDrawablesWithIntrinsicBounds(null, null, removeIcon, null);
            itemTextView.setOnClickListener(onClickListener);
            View dividerView = new View(context);
            LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,  // Width
                    1
            );
            dividerView.setLayoutParams(dividerParams);
            int dividerColor = ContextCompat.getColor(context, R.color.divider);
            dividerView.setBackgroundColor(dividerColor);
            if (itemView instanceof ViewGroup) {
                ViewGroup rootView = (ViewGroup) itemView;
                rootView.addView(itemTextView);
                rootView.addView(dividerView);
            }
        }

        /**
         * Resolves the theme's selectableItemBackground attribute to a drawable resource id, so
         * tapping the row shows the theme's pressed feedback. Passing true follows attribute
         * references, which makes resourceId usable.
         */
        private void setSelectableItemBackground(Context context, TextView textView) {
            TypedValue outValue = new TypedValue();
            context.getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            textView.setBackgroundResource(outValue.resourceId);
        }
    }


    /**
     * Yes or no question row. The choice is reported through onRadioAction, and the stored answer
     * is restored on bind.
     */
    static class RadioView extends RecyclerView.ViewHolder {
        ItemProfileCustomQuestionRadioBinding radioBinding;

        public RadioView(@NonNull View itemView, ItemProfileCustomQuestionRadioBinding radioBinding) {
            super(itemView);
            this.radioBinding = radioBinding;
        }

        public void bind(final ProfileSettingsField field, final int position,
                         final OnCustomQuestionAdapterListener listener) {
            radioBinding.setQuestion(field.getName());
            // Detaching the listener first stops clearCheck from reporting the recycled row's old
            // choice to the previous field's callback.
            radioBinding.radioGroup.setOnCheckedChangeListener(null);
            radioBinding.radioGroup.clearCheck();
            // The change listener is attached before the stored answer is checked, so restoring
            // the answer also fires onRadioAction once. Any previous choice is cleared first, so
            // a null answer shows no choice.
            radioBinding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> listener.onRadioAction(field, position, checkedId == R.id.radio_yes));
            if (field.getAnswer() != null) {
                // The stored answer is compared with the Yes button's label, ignoring case, using
                // Locale.ROOT so the lower-casing does not depend on the device language. Answer
                // "YES" with label "Yes" checks Yes. Any other non-null answer, such as "maybe",
                // checks No.
                String checkYes = radioBinding.radioYes.getText().toString().toLowerCase(Locale.ROOT);
                if (field.getAnswer().toLowerCase(Locale.ROOT).equals(checkYes)) {
                    radioBinding.radioYes.setChecked(true);
                } else {
                    radioBinding.radioNo.setChecked(true);
                }
            }
        }
    }

    /**
     * Free-text question row. Every edit is sent to the listener unfiltered.
     */
    static class FreeTextFieldView extends RecyclerView.ViewHolder {
        ItemProfileCustomQuestionFreeTextBinding freeTextBinding;
        /**
         * The watcher from the latest bind, kept so that the next bind can detach it. It is null
         * until the first bind.
         */
        TextWatcher textWatcher;

        public FreeTextFieldView(@NonNull View itemView, ItemProfileCustomQuestionFreeTextBinding freeTextBinding) {
            super(itemView);
            this.freeTextBinding = freeTextBinding;
        }

        public void bind(final ProfileSettingsField field, final int position,
                         final OnCustomQuestionAdapterListener listener) {
            freeTextBinding.setTextHint(field.getName());
            // The previous bind's watcher is removed before a new one is added, so edits are
            // reported only for the current field. setText below also fires this watcher.
            freeTextBinding.etItem.removeTextChangedListener(textWatcher);
            freeTextBinding.etItem.addTextChangedListener(textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    listener.inputFieldAction(field, position, charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // A null answer still resets the text to "", so a recycled row does not show the
            // previous field's answer.
            if (field.getAnswer() != null) {
                freeTextBinding.etItem.setText(field.getAnswer());
            } else {
                freeTextBinding.etItem.setText("");
            }
        }
    }

    /**
     * Single-line answer row whose keyboard, filtering and click behaviour depend on the field's
     * type string.
     */
    static class InputFieldView extends RecyclerView.ViewHolder {
        ItemProfileCustomQuestionTextFieldBinding inputFieldBinding;
        TextWatcher textWatcher;

        public InputFieldView(@NonNull View itemView,
                              ItemProfileCustomQuestionTextFieldBinding inputFieldBinding) {
            super(itemView);
            this.inputFieldBinding = inputFieldBinding;
        }

        public void bind(final ProfileSettingsField field, final int position,
                         final OnCustomQuestionAdapterListener listener) {

            // Undoes the Date branch's disabled focus and click handler, which a recycled holder
            // may still carry from an earlier field.
            inputFieldBinding.etItem.setFocusableInTouchMode(true);
            inputFieldBinding.etItem.setOnClickListener(null);
            // The type string must be non-null and is matched case-sensitively. Any type not
            // listed gets a plain text keyboard.
            switch (field.getType()) {
                case "Number":
                    inputFieldBinding.etItem.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case "Letter":
                case "Alphanumeric":
                    inputFieldBinding.etItem.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
                    break;
                case "URL":
                    inputFieldBinding.etItem.setInputType(InputType.TYPE_TEXT_VARIATION_WEB_EDIT_TEXT);
                    break;
                case "Date":
                    inputFieldBinding.etItem.setInputType(InputType.TYPE_DATETIME_VARIATION_DATE);
                    // Disable manual entry
                    inputFieldBinding.etItem.setFocusable(false);
                    // Implement date picker on click
                    // Show date picker
                    inputFieldBinding.etItem.setOnClickListener(v -> {
                        // Clears the field's remove-focus flag and passes the text currently shown
                        // as the date argument. Date rows accept no typing, so the calendar is
                        // their only input.
                        field.setRemoveFocus(false);
                        listener.onShowCalendar(field, position,
                                inputFieldBinding.etItem.getText().toString());
                    });
                    break;
                default:
                    inputFieldBinding.etItem.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }

            // Set the text hint and the listener to capture changes
            inputFieldBinding.setTextHint(field.getName());
            inputFieldBinding.etItem.removeTextChangedListener(textWatcher);
            inputFieldBinding.etItem.addTextChangedListener(textWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                }

                @Override
                public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                    // Only Letter and Alphanumeric fields are filtered. Every other type passes
                    // each change straight through.
                    if (field.getType().equals("Letter") || field.getType().equals("Alphanumeric")) {
                        final String text = charSequence.toString();
                        int textLength = inputFieldBinding.etItem.length();
                        // Define the pattern based on the type
                        String pattern = field.getType().equals("Alphanumeric") ? "[a-zA-Z 0-9 ]+" : "[a-zA-Z ]+";
                        boolean isPatternMatched = Pattern.matches(pattern, text);

                        // Empty text skips the check and is reported as "". setText re-enters this
                        // method, so trimming repeats until the text matches. For example, typing
                        // 1 into the middle of "ab" as "a1b" trims it to "a1" and then to "a".
                        if (textLength > 0 && !isPatternMatched) {
                            // Remove the last character if it does not match the pattern
                            String correctedText = text.substring(0, text.length() - 1);
                            inputFieldBinding.etItem.setText(correctedText);
                            // Replacing the text does not keep the cursor where it was, so it is
                            // moved back to the end for further typing.
                            inputFieldBinding.etItem.setSelection(inputFieldBinding.etItem.length());  // Move cursor to the end
                            return;
                        }
                    }
                    // After a correction this call is skipped, so the listener gets only the
                    // corrected value from the nested call.
                    listener.inputFieldAction(field, position, charSequence.toString());
                }

                @Override
                public void afterTextChanged(Editable editable) {

                }
            });

            // Loading the answer runs the new watcher. A stored Letter answer "ab1" is therefore
            // trimmed and reported back as "ab" during bind.
            if (field.getAnswer() != null) {
                inputFieldBinding.etItem.setText(field.getAnswer());
            } else {
                inputFieldBinding.etItem.setText("");
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than LIST, RADIO or FREE_TEXT gets the text field layout, which
        // matches the default case in getItemViewType.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case LIST:
                // attachToParent is false because RecyclerView adds the row to the parent itself.
                ItemProfileCustomQuestionListBinding listBinding = DataBindingUtil.inflate(inflater, R.layout.item_profile_custom_question_list, parent, false);
                return new ListView(listBinding.getRoot(), listBinding);
            case RADIO:
                ItemProfileCustomQuestionRadioBinding radioBinding = DataBindingUtil.inflate(inflater, R.layout.item_profile_custom_question_radio, parent, false);
                return new RadioView(radioBinding.getRoot(), radioBinding);
            case FREE_TEXT:
                ItemProfileCustomQuestionFreeTextBinding freeTextBinding = DataBindingUtil.inflate(inflater, R.layout.item_profile_custom_question_free_text, parent, false);
                return new FreeTextFieldView(freeTextBinding.getRoot(), freeTextBinding);
            default:
                ItemProfileCustomQuestionTextFieldBinding inputFieldBinding = DataBindingUtil.inflate(inflater, R.layout.item_profile_custom_question_text_field, parent, false);
                return new InputFieldView(inputFieldBinding.getRoot(), inputFieldBinding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder's callbacks capture this position at bind time. Every type that
        // getItemViewType can return has a case below.
        ProfileSettingsField field = list.get(position);

        switch (holder.getItemViewType()) {
            case LIST:
                ((ListView) holder).bind(field, position, listener);
                break;
            case RADIO:
                ((RadioView) holder).bind(field, position, listener);
                break;
            case INPUT_FIELD:
                ((InputFieldView) holder).bind(field, position, listener);
                break;
            case FREE_TEXT:
                ((FreeTextFieldView) holder).bind(field, position, listener);
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type names are case-sensitive and must be non-null, since switching on a null String
        // throws NullPointerException. For example, "multi-select" maps to LIST, while "Number"
        // and "Date" fall through to INPUT_FIELD.
        switch (list.get(position).getType()) {
            case "list":
            case "multi-select":
                return LIST;
            case "radio":
                return RADIO;
            case "Free Text":
                return FREE_TEXT;
            default:
                return INPUT_FIELD;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Receives every answer change. The adapter never writes answers back to the fields, so stored
     * answers change only when the owner updates them.
     */
    public interface OnCustomQuestionAdapterListener {
        /**
         * isSelected is true when the Yes button is the checked one.
         */
        void onRadioAction(ProfileSettingsField field, int position, boolean isSelected);

        void inputFieldAction(ProfileSettingsField field, int position, String value);

        /**
         * Sent from a list row after an item is removed, carrying the remaining selection. The
         * slug identifies the field.
         */
        void onSelectionUpdated(int position, String slug, List<String> updatedSelectionList);

        /**
         * setDate is the text currently shown in the Date field, which is "" when the field has no
         * answer.
         */
        void onShowCalendar(ProfileSettingsField field, int position, String setDate);

        /**
         * Despite its name, updatedSelection holds the options not yet selected, computed when the
         * add row is clicked.
         */
        void onItemsAddedToSelection(int position, ProfileSettingsField field, List<String> updatedSelection);
    }
}
