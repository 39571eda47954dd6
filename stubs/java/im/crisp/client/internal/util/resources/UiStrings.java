// Stand-in for the Crisp chat SDK's chat texts: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.util.resources;

import android.content.Context;

import im.crisp.client.R;

/** The texts of the compose bar. */
public final class UiStrings {
    private UiStrings() {
    }

    public static String getInputHint(Context context, boolean isChatOpen) {
        return context.getString(isChatOpen ? R.string.crisp_sdk_ui_input_hint : R.string.crisp_sdk_ui_input_hint_closed);
    }

    public static String getSendDescription(Context context) {
        return context.getString(R.string.crisp_sdk_ui_send);
    }

    public static String getSmileyDescription(Context context) {
        return context.getString(R.string.crisp_sdk_ui_smiley);
    }

    public static String getAttachmentDescription(Context context) {
        return context.getString(R.string.crisp_sdk_ui_attachment);
    }

    public static String getFeedbackDescription(Context context) {
        return context.getString(R.string.crisp_sdk_ui_feedback);
    }

    public static String getUploadingMessage(Context context) {
        return context.getString(R.string.crisp_sdk_ui_uploading);
    }

    public static String getSendingMessage(Context context) {
        return context.getString(R.string.crisp_sdk_ui_sending);
    }

    public static String getAttachmentNotAllowedMessage(Context context) {
        return context.getString(R.string.crisp_sdk_ui_attachment_not_allowed);
    }

    public static String getAttachmentTooLargeMessage(Context context) {
        return context.getString(R.string.crisp_sdk_ui_attachment_too_large);
    }

    public static String getAttachmentUploadFailedMessage(Context context) {
        return context.getString(R.string.crisp_sdk_ui_attachment_upload_failed);
    }

    public static String getSendFailedMessage(Context context) {
        return context.getString(R.string.crisp_sdk_ui_send_failed);
    }
}
