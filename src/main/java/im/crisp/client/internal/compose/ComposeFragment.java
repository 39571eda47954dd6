/*
 * Runs the chat compose bar: the text input, the send button, the smiley and feedback toggles, the
 * attachment button with its upload progress, and the branding link. onCreateView inflates the
 * views, then setupListeners wires behaviour and applyTheme sets colours, texts and the enabled
 * state from the stored settings and session. Between onStart and onStop the eventListener
 * subscribes to the EventBus and reapplies that state as settings, session, message and upload
 * events arrive, posting view work through UiThread. An attachment goes from the dialog result to
 * the camera or file picker launcher, then uploadFile asks for an upload URL and
 * onUploadUrlReceived checks it and starts an UploadTask. onUploadSucceeded or onUploadFailed then
 * sends the file message or shows a snackbar. Sent text is tracked in pendingMessage, and
 * suppressCheckEvents is shared by both checkboxes to tell programmatic toggles from taps.
 */
package im.crisp.client.internal.compose;

import android.Manifest;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.TooltipCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentResultListener;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import im.crisp.client.R;
import im.crisp.client.internal.bus.EventBus;
import im.crisp.client.internal.cache.entry.MessageEntry;
import im.crisp.client.internal.common.ColorUtils;
import im.crisp.client.internal.common.FragmentUtils;
import im.crisp.client.internal.common.IntentUtils;
import im.crisp.client.internal.common.KeyboardUtils;
import im.crisp.client.internal.common.PermissionManager;
import im.crisp.client.internal.common.UiThread;
import im.crisp.client.internal.content.ErrorEvent;
import im.crisp.client.internal.content.NotifyEvent;
import im.crisp.client.internal.content.TextEvent;
import im.crisp.client.internal.contract.AttachmentTypeContract;
import im.crisp.client.internal.contract.TakePictureContract;
import im.crisp.client.internal.data.ChatMessage;
import im.crisp.client.internal.data.update.MessageUpdate;
import im.crisp.client.internal.dialog.AttachmentDialogFragment;
import im.crisp.client.internal.feature.FeatureFlag;
import im.crisp.client.internal.input.ConnectionEvent;
import im.crisp.client.internal.network.events.inbound.SessionJoinedEvent;
import im.crisp.client.internal.network.events.inbound.SettingsEvent;
import im.crisp.client.internal.network.events.outbound.BucketUrlUploadGenerateEvent;
import im.crisp.client.internal.remote.OperatorEvent;
import im.crisp.client.internal.remote.StatusEvent;
import im.crisp.client.internal.remote.TypingEvent;
import im.crisp.client.internal.remote.VisitorEvent;
import im.crisp.client.internal.state.SdkComponents;
import im.crisp.client.internal.upload.UploadTask;
import im.crisp.client.internal.util.BundleUtils;
import im.crisp.client.internal.util.LocaleUtils;
import im.crisp.client.internal.util.SendButtonWatcher;
import im.crisp.client.internal.util.StringUtils;
import im.crisp.client.internal.util.ViewUtils;
import im.crisp.client.internal.util.resources.ThemeColor;
import im.crisp.client.internal.util.resources.UiStrings;

import java.util.Arrays;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

public final class ComposeFragment extends Fragment implements UploadTask.Callback {
    /**
     * Language codes the branding URL accepts, checked in order against the user's languages in
     * openBrandingUrl. The first entry, "en", is the fallback when none of them match.
     */
    private static final List<String> SUPPORTED_LANGUAGES = Arrays.asList("en", "fr", "de", "es", "fi", "nl", "pt", "tr", "pl", "ru", "zh");

    /**
     * Codes passed to showAttachmentSnackbar, which maps each value to one message. These three
     * and the four below form one numbering, so every value must stay distinct; any code not in
     * the switch shows the access message.
     */
    private static final int ERROR_CODE_FILE_TOO_LARGE = 4;
    private static final int ERROR_CODE_UPLOAD_FAILED = 5;
    private static final int ERROR_CODE_SEND_FAILED = 6;

    /**
     * CANCELLED comes from an HTTP 499 upload failure, LAUNCH from a photo Uri that could not be
     * created, ACCESS from showAttachmentError and HTTP 404, and NOT_ALLOWED from a server reply
     * that disallows the upload.
     */
    private static final int ERROR_CODE_CANCELLED = 0;
    private static final int ERROR_CODE_LAUNCH = 1;
    private static final int ERROR_CODE_ACCESS = 2;
    private static final int ERROR_CODE_NOT_ALLOWED = 3;

    private LinearLayout rootLayout;
    private View divider;
    private TextInputLayout inputLayout;
    private TextInputEditText inputEditText;
    private MaterialButton sendButton;
    private MaterialCheckBox smileyButton;
    private LinearLayout attachmentLayout;
    private Button attachmentButton;
    private LinearLayout attachmentProgressLayout;
    private CircularProgressIndicator attachmentProgressIndicator;
    private TextView attachmentProgressText;
    private MaterialCheckBox feedbackButton;
    private Button brandingButton;

    /**
     * Created once, on the first setupListeners call, and updated in place after that. Later
     * settings updates therefore don't stack extra text watchers on the input.
     */
    private SendButtonWatcher sendButtonWatcher;

    /**
     * One-shot flag shared by the smiley and feedback checkboxes. It is set just before a
     * programmatic setChecked, and the next change callback clears it instead of dispatching a
     * user-click event back to the bus.
     */
    private boolean suppressCheckEvents;

    /**
     * Last text message handed to the bus. The input is cleared only when onMessageSent reports an
     * equal message, so the typed text stays in place until that confirmation arrives.
     */
    private ChatMessage pendingMessage;

    /**
     * Non-null while a file transfer runs. onStop cancels it, and both upload callbacks reset it
     * to null.
     */
    private UploadTask uploadTask;

    /**
     * Assigned in onCreateView rather than at construction, because its contract needs the photo
     * Uri restored from saved state after recreation.
     */
    private ActivityResultLauncher<Uri> takePictureLauncher;
    /**
     * Launched with a request code chosen in the dialog listener below. The Uri it returns goes to
     * uploadSelectedFile.
     */
    private final ActivityResultLauncher<Integer> attachmentTypeLauncher = registerForActivityResult(new AttachmentTypeContract(), this::uploadSelectedFile);

    // -1 takes a photo with the camera; the other choices pick a file with their own request code
    private final FragmentResultListener attachmentDialogResultListener = (requestKey, result) -> {
        int requestCode;
        // Reads the choice stored by the attachment dialog. Any value other than -1, -2 or -3
        // falls to default and does nothing.
        switch (result.getInt("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA")) {
            case -1:
                // The camera branch needs a Context for the permission check and the photo Uri, so
                // it stops when the fragment is not attached.
                if (!FragmentUtils.isAttached(this)) {
                    return;
                }
                Context context = requireContext();
                PermissionManager permissionManager = PermissionManager.getInstance();
                // The permission is requested only when it is still needed. The callback opens the
                // camera only when the result map holds TRUE for CAMERA, so a denial or a missing
                // entry does nothing.
                if (permissionManager.needsPermission(context, Manifest.permission.CAMERA)) {
                    permissionManager.requestPermissions(
                            this,
                            new String[] { Manifest.permission.CAMERA },
                            getString(R.string.crisp_sdk_permission_camera_title, LocaleUtils.getAppName(context)),
                            getString(R.string.crisp_sdk_permission_camera_why),
                            ThemeColor.getThemeColor().getRegular(context),
                            (permissionResult) -> {
                                if (Boolean.TRUE.equals(permissionResult.get(Manifest.permission.CAMERA))) {
                                    openCamera();
                                }
                            }
                    );
                } else {
                    openCamera();
                }
                return;
            // Cases -3 and -2 each launch the file picker with their own request code.
            case -3:
                requestCode = 29155;
                break;
            case -2:
                requestCode = 30105;
                break;
            default:
                return;
        }
        // Only the -2 and -3 cases reach this line, because the camera branch and the default
        // branch return first.
        attachmentTypeLauncher.launch(requestCode);
    };

    /**
     * Receives bus events only while subscribed, from onStart to onStop. Most handlers check
     * attachment before calling requireContext and move view changes onto the UI thread through
     * UiThread.post, whichever thread delivers the event.
     */
    private final EventBus.EventListener eventListener = new EventBus.EventListener() {
        @Override
        public void onInputFocusRequested() {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                UiThread.post(() -> inputEditText.requestFocus());
            }
        }

        @Override
        public void onConnectionOpened() {
            // Do nothing
        }

        @Override
        public void onIdsReceived(List<Long> ids) {
            // Do nothing
        }

        @Override
        public void onFailure(Throwable throwable) {
            // Do nothing
        }

        @Override
        public void onReconnecting() {
            // Do nothing
        }

        @Override
        public void onChatReset(ConnectionEvent error) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                UiThread.post(() -> {
                    // Replaces the current selection with the error text padded by spaces. When
                    // start equals end, the text is inserted at the cursor. min and max put the
                    // bounds in order because a selection can run backward; for example, a
                    // selection from 8 to 3 becomes replace(3, 8, " text ").
                    String separator = " " + error.toText() + " ";
                    int selectionStart = inputEditText.getSelectionStart();
                    int selectionEnd = inputEditText.getSelectionEnd();
                    Editable editable = inputEditText.getText();
                    editable.replace(Math.min(selectionStart, selectionEnd), Math.max(selectionStart, selectionEnd), separator);
                    // A chat reset also turns the smiley toggle off, through the suppressing
                    // setter so that no click event is dispatched.
                    setSmileyChecked(false);
                });
            }
        }

        @Override
        public void onSessionJoined(SessionJoinedEvent session) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                // Settings are read from SdkComponents at event time, and the session comes from
                // the event. Both then drive the enabled state, the draft and the feedback
                // visibility.
                SdkComponents sdkComponents = SdkComponents.from(requireContext());
                SettingsEvent settings = sdkComponents.getSettings();
                UiThread.post(() -> applyState(settings, session));
            }
        }

        @Override
        public void onDisconnected() {
            // Do nothing
        }

        @Override
        public void onMessageReceived(ChatMessage message) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                SdkComponents sdkComponents = SdkComponents.from(requireContext());
                // Message received, failed and status-changed events recompute whether input is
                // allowed. That result also depends on hasPendingUpload, which can change between
                // events.
                UiThread.post(() -> setControlsEnabled(isInputEnabled(sdkComponents.getSettings(), sdkComponents.getSession())));
            }
        }

        @Override
        public void onMessageDelivered(ChatMessage message) {
            // Do nothing
        }

        @Override
        public void onMessageRead(ChatMessage message) {
            // Do nothing
        }

        @Override
        public void onMessageFailed(ChatMessage message) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                SdkComponents sdkComponents = SdkComponents.from(requireContext());
                UiThread.post(() -> setControlsEnabled(isInputEnabled(sdkComponents.getSettings(), sdkComponents.getSession())));
            }
        }

        @Override
        public void onMessageSent(ChatMessage message) {
            UiThread.post(() -> {
                // Matched with equals against pendingMessage. Sent messages from elsewhere, such
                // as the file message from onUploadSucceeded, leave the input untouched.
                if (message.equals(pendingMessage)) {
                    pendingMessage = null;
                    inputEditText.setText(null);
                }
            });
        }

        @Override
        public void onMessageStatusChanged(ChatMessage message) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                SdkComponents sdkComponents = SdkComponents.from(requireContext());
                UiThread.post(() -> setControlsEnabled(isInputEnabled(sdkComponents.getSettings(), sdkComponents.getSession())));
            }
        }

        @Override
        public void onMessageUpdated(MessageUpdate data) {
            // Do nothing
        }

        @Override
        public void onStatusChanged(StatusEvent status) {
            // Do nothing
        }

        @Override
        public void onVisitorChanged(VisitorEvent visitor) {
            // Do nothing
        }

        @Override
        public void onOperatorChanged(OperatorEvent operator) {
            // Do nothing
        }

        @Override
        public void onStringsReceived(String region, String message) {
            // Do nothing
        }

        @Override
        public void onSettingsChanged(SettingsEvent settings) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                UiThread.post(() -> {
                    // applyTheme also calls applyState, so a settings change refreshes colours,
                    // texts, visibility and the enabled state before the listeners are rebuilt
                    // with the new send restriction.
                    applyTheme(settings);
                    setupListeners(settings);
                });
            }
        }

        @Override
        public void onNotify(NotifyEvent notify) {
            // Do nothing
        }

        @Override
        public void onFeedbackChanged(boolean clicked) {
            // clicked is true for events this fragment dispatched from its own tap, which are
            // ignored here. Only outside changes flip the box, and they go through
            // setFeedbackChecked so the listener doesn't echo them back to the bus.
            if (!clicked && FragmentUtils.isAttached(ComposeFragment.this)) {
                UiThread.post(() -> setFeedbackChecked(!feedbackButton.isChecked()));
            }
        }

        @Override
        public void onSmileyChanged(boolean clicked) {
            if (!clicked && FragmentUtils.isAttached(ComposeFragment.this)) {
                // The same rule applies to the smiley: only changes from elsewhere toggle it, and
                // setSmileyChecked keeps the listener from re-dispatching.
                UiThread.post(() -> setSmileyChecked(!smileyButton.isChecked()));
            }
        }

        @Override
        public void onError(ErrorEvent error) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                // Any bus error resets the smiley toggle to off.
                UiThread.post(() -> setSmileyChecked(false));
            }
        }

        @Override
        public void onUploadUrlReceived(TypingEvent upload) {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                Context context = requireContext();
                SdkComponents sdkComponents = SdkComponents.from(context);
                BucketUrlUploadGenerateEvent uploadEvent = sdkComponents.getPendingUpload();
                // Drops URL replies for anything but the pending upload, matched by id. A reply
                // that arrives after the pending upload was cleared or replaced is ignored.
                if (uploadEvent == null || !uploadEvent.getId().equals(upload.getId())) {
                    return;
                }

                int maxSize = upload.getSizeLimit();
                int uploadSize = uploadEvent.getSize();
                // Integer division, so a limit of 5,500,000 bytes is logged as 5MB.
                Log.d("UPLOAD", "(limit: " + ((maxSize / 1000/1000) + "MB, resource: " + upload.getResource() + ")"));

                Runnable uiTask;
                // There are three outcomes: the upload is disallowed, the file is over the limit,
                // or the transfer starts. For example, a 12,000,000-byte file with a 10,000,000
                // limit shows the too-large snackbar.
                if (upload.isAllowed()) {
                    if (uploadSize > maxSize) {
                        uiTask = () -> {
                            setUploadProgress(false, false);
                            showAttachmentSnackbar(ERROR_CODE_FILE_TOO_LARGE);
                        };
                    } else {
                        // Records the resource on the pending upload, or returns false, which
                        // leads to the access error. Once a resource is recorded, hasPendingUpload
                        // is true, so the next enabled-state check disables the input controls.
                        if (sdkComponents.setUploadResource(uploadEvent, upload.getResource())) {
                            // Switches the progress text to the uploading message, because a
                            // signed URL is now in hand.
                            UiThread.post(() -> setUploadProgress(true, true));
                            uploadTask = new UploadTask(context, uploadEvent.getUri(), upload.getSignedUrl(), uploadEvent.getContentType(), uploadSize, ComposeFragment.this);
                            uploadTask.execute();
                            // Returns before clearPendingUpload so the pending upload survives.
                            // onUploadSucceeded needs its name, content type and resource URL to
                            // build the file message.
                            return;
                        } else {
                            uiTask = () -> {
                                setUploadProgress(false, false);
                                showAttachmentError();
                            };
                        }
                    }
                } else {
                    uiTask = () -> {
                        setUploadProgress(false, false);
                        showAttachmentSnackbar(ERROR_CODE_NOT_ALLOWED);
                    };
                }
                UiThread.post(uiTask);
                // Every non-starting path resets the progress and clears the pending upload, so a
                // new attachment can be requested.
                sdkComponents.clearPendingUpload();
            }
        }

        @Override
        public void onUploadEvent(StatusEvent.UploadEvent upload) {
            // Do nothing
        }

        @Override
        public void onRefresh() {
            // Do nothing
        }

        @Override
        public void onLoaded() {
            // Do nothing
        }

        @Override
        public void onCleared() {
            // Do nothing
        }

        @Override
        public void onCameraUnavailable() {
            if (FragmentUtils.isAttached(ComposeFragment.this)) {
                // When no camera is available, the send-failed message is shown.
                UiThread.post(() -> showAttachmentSnackbar(ERROR_CODE_SEND_FAILED));
            }
        }

        @Override
        public void onSaved() {
            // Do nothing
        }

        @Override
        public void onEntriesLoaded(List<MessageEntry> entries) {
            // Do nothing
        }

        @Override
        public void onMessageRemoved(ChatMessage message) {
            // Do nothing
        }

        @Override
        public void onSyncStarted() {
            // Do nothing
        }

        @Override
        public void onSyncFinished() {
            // Do nothing
        }

        @Override
        public void onClosed() {
            // Do nothing
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The PermissionManager is tied to this fragment across attach, resume and detach, so that
        // permission prompts can use it.
        PermissionManager.getInstance().attach(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = (LinearLayout) inflater.inflate(R.layout.crisp_sdk_fragment_compose, container, false);
        divider = rootLayout.findViewById(R.id.crisp_sdk_divider);
        inputLayout = rootLayout.findViewById(R.id.crisp_sdk_compose_input_layout);
        inputEditText = rootLayout.findViewById(R.id.crisp_sdk_compose_input_edittext);
        inputEditText.setHintTextColor(getResources().getColor(R.color.crisp_sdk_textfield_placeholder));
        sendButton = rootLayout.findViewById(R.id.crisp_sdk_send);
        smileyButton = rootLayout.findViewById(R.id.crisp_sdk_smiley_button);
        attachmentLayout = rootLayout.findViewById(R.id.crisp_sdk_attachment);
        attachmentButton = rootLayout.findViewById(R.id.crisp_sdk_attachment_button);
        attachmentProgressLayout = rootLayout.findViewById(R.id.crisp_sdk_attachment_progress);
        attachmentProgressIndicator = rootLayout.findViewById(R.id.crisp_sdk_attachment_progress_indicator);
        attachmentProgressText = rootLayout.findViewById(R.id.crisp_sdk_attachment_progress_text);
        feedbackButton = rootLayout.findViewById(R.id.crisp_sdk_feedback_button);
        brandingButton = rootLayout.findViewById(R.id.crisp_sdk_branding);

        // Both setup calls pass null so that each method falls back to the settings stored in
        // SdkComponents.
        setupListeners((SettingsEvent) null);
        applyTheme(null);

        SdkComponents sdkComponents = SdkComponents.from(requireContext());
        // Restores the progress display for an upload still pending when the view is recreated. If
        // a resource URL is already known, the uploading text is shown; otherwise the sending text
        // is.
        BucketUrlUploadGenerateEvent uploadEvent = sdkComponents.getPendingUpload();
        if (uploadEvent != null) {
            setUploadProgress(true, uploadEvent.getResourceUrl() != null);
        }

        if (savedInstanceState == null) {
            // On a fresh start the camera contract has no Uri. After recreation, it receives the
            // Uri saved in onSaveInstanceState, so a photo being taken across recreation can still
            // be uploaded. Registration happens before the fragment starts, as the result API
            // requires.
            takePictureLauncher = registerForActivityResult(new TakePictureContract(), this::uploadCapturedPhoto);
        } else {
            Uri uri = BundleUtils.getParcelable(savedInstanceState, "im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", Uri.class);
            takePictureLauncher = registerForActivityResult(new TakePictureContract(uri), this::uploadCapturedPhoto);
        }
        return rootLayout;
    }

    @Override
    public void onDetach() {
        PermissionManager.getInstance().detach(this);
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
        PermissionManager.getInstance().resume(this);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        TakePictureContract cameraContract = (TakePictureContract) takePictureLauncher.getContract();
        // Saved under the same key that onCreateView reads back.
        outState.putParcelable("im.crisp.client.intent.AttachmentTakeIntent.STATE_URI", cameraContract.getUri());
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Pairs with the unsubscribe in onStop, so bus events only reach a started fragment.
        EventBus.getInstance().subscribe(eventListener);
    }

    @Override
    public void onStop() {
        // Stopping cancels a running transfer, clears the pending upload and restores the
        // attachment button. The transfer does not resume when the fragment starts again.
        if (uploadTask != null) {
            uploadTask.cancel(true);
            uploadTask = null;
            SdkComponents.from(requireContext()).clearPendingUpload();
            setUploadProgress(false, false);
        }
        EventBus.getInstance().unsubscribe(eventListener);
        super.onStop();
    }

    void setDividerVisible(boolean visible) {
        // INVISIBLE rather than GONE, so the divider keeps its space and the layout does not
        // shift.
        divider.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    private void applyTheme(SettingsEvent settings) {
        Context context = requireContext();
        SdkComponents sdkComponents = SdkComponents.getInstance();
        if (settings == null) {
            // With no settings given, the stored settings are used. They may still be null, and
            // each helper below treats null as the closed or disabled case.
            settings = sdkComponents.getSettings();
        }
        ThemeColor themeColor = ThemeColor.getThemeColor();
        // shade300 holds the regular theme colour and shade500 the reverse colour. They are used
        // as the send button's background and icon tint.
        @ColorInt int shade300 = themeColor.getRegular(context);
        @ColorInt int shade100 = themeColor.getShade100(context);
        @ColorInt int shade500 = themeColor.getReverse(context);
        @ColorInt int feedbackCheckedColor = context.getResources().getColor(R.color.crisp_sdk_chat_form_feedback_checked);

        ViewUtils.setTint(inputLayout, shade300);
        ViewUtils.setTint(inputEditText, shade300);
        inputEditText.setHighlightColor(shade100);
        // The hint text depends on whether the chat is open, that is, neither offline nor
        // read-only.
        inputEditText.setHint(UiStrings.getInputHint(context, isChatOpen(settings)));

        sendButton.setBackgroundTintList(ColorUtils.toColorStateList(shade300));
        sendButton.setIconTint(ColorUtils.toColorStateList(shade500));
        String sendDescription = UiStrings.getSendDescription(context);
        sendButton.setContentDescription(sendDescription);
        TooltipCompat.setTooltipText(sendButton, sendDescription);

        String smileyDescription = UiStrings.getSmileyDescription(context);
        smileyButton.setButtonTintList(ThemeColor.getCheckableIconTint(context, shade300));
        smileyButton.setContentDescription(smileyDescription);
        TooltipCompat.setTooltipText(smileyButton, smileyDescription);


        String attachmentDescription = UiStrings.getAttachmentDescription(context);
        attachmentButton.setContentDescription(attachmentDescription);
        TooltipCompat.setTooltipText(attachmentButton, attachmentDescription);
        // The whole attachment area is hidden when settings are missing or file upload is
        // disabled.
        attachmentLayout.setVisibility(isAttachmentEnabled(settings) ? View.VISIBLE : View.GONE);
        attachmentProgressIndicator.setIndicatorColor(shade300);
        attachmentProgressIndicator.setTrackColor(ColorUtils.withAlpha(shade300, 0.2f));
        attachmentProgressText.setTextColor(shade300);

        String feedbackDescription = UiStrings.getFeedbackDescription(context);
        feedbackButton.setButtonTintList(ThemeColor.getCheckableIconTint(context, feedbackCheckedColor));
        feedbackButton.setContentDescription(feedbackDescription);
        TooltipCompat.setTooltipText(feedbackButton, feedbackDescription);

        setupBranding(settings);

        SessionJoinedEvent session = sdkComponents.getSession();
        // Ends with applyState using the stored session, so every theme pass also refreshes the
        // enabled state, the draft and the feedback visibility.
        applyState(settings, session);
    }

    private void setupListeners(SettingsEvent settings) {
        if (settings == null) {
            settings = SdkComponents.from(requireContext()).getSettings();
        }
        // Missing settings count as send-restricted.
        boolean isSendRestricted = settings == null || settings.isSendRestricted();
        if (sendButtonWatcher == null) {
            sendButtonWatcher = new SendButtonWatcher(sendButton, isSendRestricted);
            inputEditText.addTextChangedListener(sendButtonWatcher);
        } else {
            sendButtonWatcher.setEnabled(isSendRestricted);
        }
        inputEditText.setOnKeyListener((v, keyCode, event) -> {
            // Handles Enter on key down only, so one press acts once. In enter-to-send mode, Enter
            // with no modifiers sends and consumes the key if the input has text, and is left
            // unconsumed if the input is empty. Shift+Enter falls through to a newline, and other
            // modifiers are left unconsumed. Outside that mode, every Enter appends a newline and
            // is consumed.
            if (event != null && keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
                if (KeyboardUtils.isEnterToSend(v)) {
                    if (event.hasNoModifiers()) {
                        if (Objects.requireNonNull(inputEditText.getText()).length() > 0) {
                            sendMessage();
                            return true;
                        }
                        return false;
                    }
                    if (!event.isShiftPressed()) {
                        return false;
                    }
                }
                inputEditText.append("\n");
                return true;
            }
            return false;
        });
        sendButton.setOnClickListener((v) -> sendMessage());
        smileyButton.setOnCheckedChangeListener((v, isChecked) -> {
            // A programmatic change consumes the flag and dispatches nothing. A user tap
            // dispatches smileyChanged with clicked set to true.
            if (suppressCheckEvents) {
                suppressCheckEvents = false;
            } else {
                EventBus.getInstance().dispatchSmileyChanged(true);
            }
        });
        attachmentButton.setOnClickListener((v) -> {
            // The result listener is registered on each tap, with this fragment as its lifecycle
            // owner, under the request key the attachment dialog answers to. The dialog is then
            // shown on the same manager.
            if (this.isAdded()) {
                FragmentManager fragmentManager = getParentFragmentManager();
                fragmentManager.setFragmentResultListener("im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE", this, attachmentDialogResultListener);
                AttachmentDialogFragment.newInstance().show(fragmentManager, null);
            }
        });
        feedbackButton.setOnCheckedChangeListener((v, isChecked) -> {
            if (suppressCheckEvents) {
                suppressCheckEvents = false;
            } else {
                EventBus.getInstance().dispatchFeedbackChanged(true);
            }
        });
        brandingButton.setOnClickListener((v) -> openBrandingUrl());
    }

    private void applyState(SettingsEvent settings, SessionJoinedEvent session) {
        // Input is enabled only when the chat is open, the session is not blocked and no upload
        // resource is pending.
        setControlsEnabled(isInputEnabled(settings, session));
        prefillDraft(session);
        feedbackButton.setVisibility(isFeedbackAvailable(session) ? View.VISIBLE : View.GONE);
    }

    private void setControlsEnabled(boolean isEnabled) {
        inputEditText.setEnabled(isEnabled);
        sendButton.setEnabled(isEnabled);
        smileyButton.setEnabled(isEnabled);
        attachmentButton.setEnabled(isEnabled);
        feedbackButton.setEnabled(isEnabled);
        // A disabled bar is faded to a quarter of full opacity.
        rootLayout.setAlpha(isEnabled ? 1 : 0.25f);
    }

    private void sendMessage() {
        // The text is sanitized before it is wrapped. If ChatMessage.create returns null, the
        // send-failed snackbar is shown and pendingMessage is left unchanged.
        String message = StringUtils.sanitize(Objects.requireNonNull(inputEditText.getText()).toString());
        ChatMessage messageData = ChatMessage.create(new TextEvent(message));
        if (messageData != null) {
            pendingMessage = messageData;
            EventBus.getInstance().sendMessage(pendingMessage);
        } else {
            showAttachmentSnackbar(ERROR_CODE_SEND_FAILED);
        }
    }

    private void setSmileyChecked(boolean value) {
        // Sets the flag before setChecked so the listener can tell this change from a user tap. If
        // the box already holds the value, no callback fires, so the flag is not set.
        suppressCheckEvents = smileyButton.isChecked() != value;
        smileyButton.setChecked(value);
    }

    private void setFeedbackChecked(boolean value) {
        // Sets the one-shot flag before changing the box, so the feedback listener swallows this
        // change instead of dispatching it.
        suppressCheckEvents = true;
        feedbackButton.setChecked(value);
    }

    private void setupBranding(SettingsEvent settings) {
        // With the debranding feature, the branding button is hidden. Otherwise it shows the
        // branding string with styled spans.
        if (isDebranding(settings)) {
            brandingButton.setVisibility(View.GONE);
        } else {
            Context context = getContext();
            SpannableStringBuilder spannable = new SpannableStringBuilder(getString(R.string.crisp_sdk_branding));
            // Bolds a fixed character range of the branding string. The logo image replaces the
            // range just before it, but only when a Context is available.
            spannable.setSpan(new StyleSpan(Typeface.BOLD), 15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            if (context != null) {
                Drawable crispLogo = ContextCompat.getDrawable(context, R.drawable.crisp_sdk_branding);
                // The drawable needs bounds before an ImageSpan can draw it, and here it is given
                // its intrinsic size.
                crispLogo.setBounds(0, 0, crispLogo.getIntrinsicWidth(), crispLogo.getIntrinsicHeight());
                spannable.setSpan(new ImageSpan(crispLogo), 10, 15, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            brandingButton.setText(spannable);
            brandingButton.setVisibility(View.VISIBLE);
        }
    }

    private boolean isDebranding(SettingsEvent settings) {
        return settings != null && settings.hasFeature(FeatureFlag.DEBRANDING);
    }

    private boolean isAttachmentEnabled(SettingsEvent settings) {
        return settings != null && settings.options.fileUploadEnabled;
    }

    private boolean isFeedbackAvailable(SessionJoinedEvent session) {
        return session != null && session.getState().isFeedbackEnabled();
    }

    private boolean isChatOpen(SettingsEvent settings) {
        return settings != null && !settings.isOffline() && !settings.isReadOnlyMode();
    }

    private boolean isSessionBlocked(SessionJoinedEvent session) {
        // A null session counts as not blocked, so input can be enabled before a session exists,
        // as long as the chat is open.
        return session != null && session.isBlocked();
    }

    private boolean isInputEnabled(SettingsEvent settings, SessionJoinedEvent session) {
        return isChatOpen(settings) && !isSessionBlocked(session) && !hasPendingUpload();
    }

    private boolean hasPendingUpload() {
        // Reads the global upload resource, which onUploadUrlReceived records and
        // clearPendingUpload is used to reset.
        return SdkComponents.getInstance().getUploadResource() != null;
    }

    private void openCamera() {
        if (FragmentUtils.isAttached(this)) {
            Uri photoUri = TakePictureContract.createUri(requireContext());
            // If no photo Uri can be created, the launch error is shown instead of opening the
            // camera.
            if (photoUri != null) {
                takePictureLauncher.launch(photoUri);
            } else {
                showAttachmentSnackbar(ERROR_CODE_LAUNCH);
            }
        }
    }

    private void uploadCapturedPhoto(Uri uri) {
        uploadFile(uri, true);
    }

    private void uploadSelectedFile(Uri uri) {
        uploadFile(uri, false);
    }

    private void uploadFile(Uri uri, boolean useExternalUri) {
        // An EMPTY Uri returns with no message, while a null Uri or a missing Context shows the
        // access error.
        if (!Uri.EMPTY.equals(uri)) {
            Context context = getContext();
            if (uri == null) {
                showAttachmentError();
            } else if (context != null) {
                // Captured photos and picked files build their upload request through separate
                // factories.
                BucketUrlUploadGenerateEvent upload = useExternalUri ? BucketUrlUploadGenerateEvent.forCapturedFile(context, uri) : BucketUrlUploadGenerateEvent.forSelectedFile(context, uri);
                // A null request or a refusal from the bus shows the access error. Otherwise the
                // sending text is shown until onUploadUrlReceived switches it to uploading.
                if (upload == null || !EventBus.getInstance().requestUpload(upload)) {
                    showAttachmentError();
                } else {
                    setUploadProgress(true, false);
                }
            } else {
                showAttachmentError();
            }
        }
    }

    private void setUploadProgress(boolean show, boolean waitingForSigned) {
        // Calls requireContext, so the fragment must be attached whenever this runs.
        Context context = requireContext();
        String text = waitingForSigned ? UiStrings.getUploadingMessage(context) : UiStrings.getSendingMessage(context);
        View visible;
        View gone;
        // Swaps the attachment button for the progress layout, or the reverse. The text is updated
        // only when the progress is being shown.
        if (show) {
            attachmentProgressText.setText(text);
            visible = attachmentProgressLayout;
            gone = attachmentButton;
        } else {
            visible = attachmentButton;
            gone = attachmentProgressLayout;
        }
        visible.setVisibility(View.VISIBLE);
        gone.setVisibility(View.GONE);
    }

    private void showAttachmentSnackbar(int errorCode) {
        if (FragmentUtils.isAttached(this)) {
            Context context = requireContext();
            Resources resources = getResources();
            ThemeColor themeColor = ThemeColor.getThemeColor();
            int themeColorRegular = themeColor.getRegular(context);
            int themeColorReverse = themeColor.getReverse(context);

            String resourceString;
            switch (errorCode) {
                case ERROR_CODE_CANCELLED:
                    resourceString = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_cancelled);
                    break;
                case ERROR_CODE_LAUNCH:
                    resourceString = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_launch);
                    break;
                case ERROR_CODE_ACCESS:
                    resourceString = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_access);
                    break;
                case ERROR_CODE_NOT_ALLOWED:
                    resourceString = UiStrings.getAttachmentNotAllowedMessage(context);
                    break;
                case ERROR_CODE_FILE_TOO_LARGE:
                    resourceString = UiStrings.getAttachmentTooLargeMessage(context);
                    break;
                case ERROR_CODE_UPLOAD_FAILED:
                    resourceString = UiStrings.getAttachmentUploadFailedMessage(context);
                    break;
                case ERROR_CODE_SEND_FAILED:
                    resourceString = UiStrings.getSendFailedMessage(context);
                    break;
                default:
                    resourceString = resources.getString(R.string.crisp_sdk_attachment_snackbar_error_access);
                    break;
            }

            // The snackbar is anchored to the attachment button and coloured with the theme's
            // regular and reverse colours.
            Snackbar.make(attachmentButton, resourceString, Snackbar.LENGTH_LONG)
                    .setBackgroundTint(themeColorRegular)
                    .setTextColor(themeColorReverse)
                    .show();
        }
    }

    private void showAttachmentError() {
        showAttachmentSnackbar(ERROR_CODE_ACCESS);
    }

    private void prefillDraft(SessionJoinedEvent session) {
        Editable inputEditableText = inputEditText.getText();
        String currentDraft = inputEditableText != null ? inputEditableText.toString() : "";
        String originalDraft = session != null ? session.getState().getDraft() : null;
        // Fills in the saved draft only when the input is empty and the session carries a draft,
        // so typed text is never overwritten. For example, an empty input with the draft "hi"
        // shows "hi", while an input holding "x" keeps "x".
        if (currentDraft.isEmpty() && originalDraft != null && !originalDraft.equals(currentDraft)) {
            inputEditText.setText(originalDraft);
        }
    }

    private void openBrandingUrl() {
        Context context = getContext();
        SdkComponents sdkComponents = SdkComponents.getInstance();
        SettingsEvent settings = sdkComponents.getSettings();
        if (context != null && settings != null) {
            String websiteId = settings.getWebsiteId();
            String path = settings.getBrandingPath();
            String localeStringShort = null;
            // Walks the user's languages in order and stops at the first supported one. For
            // example, ["it", "de"] gives "de", and ["it"] falls back to "en".
            for (ListIterator<String> it = LocaleUtils.getLanguages(true).listIterator(); localeStringShort == null && it.hasNext(); ) {
                String locale = it.next();
                if (SUPPORTED_LANGUAGES.contains(locale)) {
                    localeStringShort = locale;
                }
            }
            if (localeStringShort == null) {
                localeStringShort = SUPPORTED_LANGUAGES.get(0);
            }
            // The branding URL resource is formatted with the language, the website id and the
            // branding path, then opened.
            IntentUtils.openUrl(context, getString(R.string.crisp_sdk_branding_url, localeStringShort, websiteId, path));
        }
    }

    @Override
    public void onUploadSucceeded() {
        SdkComponents sdkComponents = SdkComponents.getInstance();
        // The pending upload supplies the file's name, type and resource URL. If it was cleared
        // before this callback, the upload-failed snackbar is shown instead.
        BucketUrlUploadGenerateEvent uploadEvent = sdkComponents.getPendingUpload();
        if (uploadEvent != null) {
            ChatMessage messageData = ChatMessage.create(new NotifyEvent(uploadEvent.getName(), uploadEvent.getContentType(), uploadEvent.getResourceUrl()));
            if (messageData != null) {
                EventBus.getInstance().sendMessage(messageData);
            } else {
                showAttachmentSnackbar(ERROR_CODE_SEND_FAILED);
            }
        } else {
            showAttachmentSnackbar(ERROR_CODE_UPLOAD_FAILED);
        }
        // On every path, the task reference and the pending upload are cleared and the attachment
        // button is restored.
        uploadTask = null;
        sdkComponents.clearPendingUpload();
        UiThread.post(() -> setUploadProgress(false, false));
    }

    @Override
    public void onUploadFailed(int statusCode) {
        int errorCode;
        // Status 404 maps to the access message, 499 to the cancelled message, and any other
        // status to the upload-failed message.
        switch (statusCode) {
            case 404:
                errorCode = ERROR_CODE_ACCESS;
                break;
            case 499: // Client Closed Request
                errorCode = ERROR_CODE_CANCELLED;
                break;
            default:
                errorCode = ERROR_CODE_UPLOAD_FAILED;
        }
        showAttachmentSnackbar(errorCode);
        Log.d("UPLOAD", "FAILURE: " + statusCode);
        uploadTask = null;
        // As on success, the pending upload is cleared so that a new attachment can be requested
        // and the input can be re-enabled.
        SdkComponents.getInstance().clearPendingUpload();
        UiThread.post(() -> setUploadProgress(false, false));
    }
}
