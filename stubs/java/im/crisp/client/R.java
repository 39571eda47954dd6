// Stand-in for the Crisp chat SDK's R class: the SDK is not served by any registry reachable here.
// Its resources are in stubs/res and linked into the app's table, so each id is the app's.
package im.crisp.client;

/** The chat's resource ids. */
public final class R {
    public static final class array {
        public static final int crisp_sdk_attachment_choices = com.lanletia.R.array.crisp_sdk_attachment_choices;
    }

    public static final class color {
        public static final int crisp_sdk_textfield_placeholder = com.lanletia.R.color.crisp_sdk_textfield_placeholder;
        public static final int crisp_sdk_chat_form_feedback_checked = com.lanletia.R.color.crisp_sdk_chat_form_feedback_checked;
    }

    public static final class drawable {
        public static final int crisp_sdk_branding = com.lanletia.R.drawable.crisp_sdk_branding;
    }

    public static final class id {
        public static final int crisp_sdk_divider = com.lanletia.R.id.crisp_sdk_divider;
        public static final int crisp_sdk_compose_input_layout = com.lanletia.R.id.crisp_sdk_compose_input_layout;
        public static final int crisp_sdk_compose_input_edittext = com.lanletia.R.id.crisp_sdk_compose_input_edittext;
        public static final int crisp_sdk_send = com.lanletia.R.id.crisp_sdk_send;
        public static final int crisp_sdk_smiley_button = com.lanletia.R.id.crisp_sdk_smiley_button;
        public static final int crisp_sdk_attachment = com.lanletia.R.id.crisp_sdk_attachment;
        public static final int crisp_sdk_attachment_button = com.lanletia.R.id.crisp_sdk_attachment_button;
        public static final int crisp_sdk_attachment_progress = com.lanletia.R.id.crisp_sdk_attachment_progress;
        public static final int crisp_sdk_attachment_progress_indicator = com.lanletia.R.id.crisp_sdk_attachment_progress_indicator;
        public static final int crisp_sdk_attachment_progress_text = com.lanletia.R.id.crisp_sdk_attachment_progress_text;
        public static final int crisp_sdk_feedback_button = com.lanletia.R.id.crisp_sdk_feedback_button;
        public static final int crisp_sdk_branding = com.lanletia.R.id.crisp_sdk_branding;
        public static final int crisp_sdk_fragment_messages = com.lanletia.R.id.crisp_sdk_fragment_messages;
    }

    public static final class layout {
        public static final int crisp_sdk_activity_chat = com.lanletia.R.layout.crisp_sdk_activity_chat;
        public static final int crisp_sdk_fragment_compose = com.lanletia.R.layout.crisp_sdk_fragment_compose;
        public static final int crisp_sdk_fragment_messages = com.lanletia.R.layout.crisp_sdk_fragment_messages;
    }

    public static final class string {
        public static final int crisp_sdk_permission_camera_title = com.lanletia.R.string.crisp_sdk_permission_camera_title;
        public static final int crisp_sdk_permission_camera_why = com.lanletia.R.string.crisp_sdk_permission_camera_why;
        public static final int crisp_sdk_branding = com.lanletia.R.string.crisp_sdk_branding;
        public static final int crisp_sdk_branding_url = com.lanletia.R.string.crisp_sdk_branding_url;
        public static final int crisp_sdk_attachment_snackbar_error_cancelled = com.lanletia.R.string.crisp_sdk_attachment_snackbar_error_cancelled;
        public static final int crisp_sdk_attachment_snackbar_error_launch = com.lanletia.R.string.crisp_sdk_attachment_snackbar_error_launch;
        public static final int crisp_sdk_attachment_snackbar_error_access = com.lanletia.R.string.crisp_sdk_attachment_snackbar_error_access;
        public static final int crisp_sdk_ui_input_hint = com.lanletia.R.string.crisp_sdk_ui_input_hint;
        public static final int crisp_sdk_ui_input_hint_closed = com.lanletia.R.string.crisp_sdk_ui_input_hint_closed;
        public static final int crisp_sdk_ui_send = com.lanletia.R.string.crisp_sdk_ui_send;
        public static final int crisp_sdk_ui_smiley = com.lanletia.R.string.crisp_sdk_ui_smiley;
        public static final int crisp_sdk_ui_attachment = com.lanletia.R.string.crisp_sdk_ui_attachment;
        public static final int crisp_sdk_ui_feedback = com.lanletia.R.string.crisp_sdk_ui_feedback;
        public static final int crisp_sdk_ui_uploading = com.lanletia.R.string.crisp_sdk_ui_uploading;
        public static final int crisp_sdk_ui_sending = com.lanletia.R.string.crisp_sdk_ui_sending;
        public static final int crisp_sdk_ui_attachment_not_allowed = com.lanletia.R.string.crisp_sdk_ui_attachment_not_allowed;
        public static final int crisp_sdk_ui_attachment_too_large = com.lanletia.R.string.crisp_sdk_ui_attachment_too_large;
        public static final int crisp_sdk_ui_attachment_upload_failed = com.lanletia.R.string.crisp_sdk_ui_attachment_upload_failed;
        public static final int crisp_sdk_ui_send_failed = com.lanletia.R.string.crisp_sdk_ui_send_failed;
    }
}
