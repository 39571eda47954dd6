// Stand-in for the Crisp chat SDK's attachment dialog: the SDK is not served by any registry reachable here.
package im.crisp.client.internal.dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import im.crisp.client.R;

/** Lets the visitor choose what to attach: a camera photo (-1), a photo or video (-2) or a file (-3). */
public final class AttachmentDialogFragment extends DialogFragment {
    private static final String REQUEST_KEY = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.ATTACHMENT_REQUEST_CODE";
    private static final String RESULT_EXTRA = "im.crisp.client.internal.ui.fragment.dialog.AttachmentDialogFragment.RESULT_EXTRA";

    public static AttachmentDialogFragment newInstance() {
        return new AttachmentDialogFragment();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setItems(R.array.crisp_sdk_attachment_choices, (dialog, which) -> {
                    Bundle result = new Bundle();
                    result.putInt(RESULT_EXTRA, -1 - which);
                    getParentFragmentManager().setFragmentResult(REQUEST_KEY, result);
                })
                .create();
    }
}
