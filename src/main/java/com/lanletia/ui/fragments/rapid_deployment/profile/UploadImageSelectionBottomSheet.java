package com.lanletia.ui.fragments.rapid_deployment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lanletia.databinding.FragmentCameraStorageSelectionBottomSheetBinding;

/**
 * Bottom sheet asking where a new profile photo comes from: the camera or the device's storage.
 * The listener decides what follows, including dismissing the sheet.
 */
public class UploadImageSelectionBottomSheet extends BottomSheetDialogFragment {

    public interface UploadImageSelectionListener {
        void onSelectCamera();
        void onSelectStorage();
    }

    private final UploadImageSelectionListener listener;

    public UploadImageSelectionBottomSheet(UploadImageSelectionListener listener) {
        this.listener = listener;
    }

    public UploadImageSelectionBottomSheet() {
        this(null);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // re-created by the system without its caller's listener: close instead of showing
        if (listener == null) {
            setShowsDialog(false);
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentCameraStorageSelectionBottomSheetBinding b =
                FragmentCameraStorageSelectionBottomSheetBinding.inflate(inflater, container, false);
        b.tvCamera.setOnClickListener(v -> listener.onSelectCamera());
        b.tvStorage.setOnClickListener(v -> listener.onSelectStorage());
        return b.getRoot();
    }
}
