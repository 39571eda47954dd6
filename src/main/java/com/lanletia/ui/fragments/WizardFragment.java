/*
 * Builds one wizard page from a position kept in the fragment arguments, which the framework keeps
 * when it recreates the fragment.
 */
package com.lanletia.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.lanletia.R;

/**
 * One page of the first-launch wizard: the title and text of its position.
 */
public class WizardFragment extends Fragment {

    /**
     * Parallel arrays indexed by position: position 1 shows wizard_title_1 over wizard_body_1.
     * Only 0 to 2 exist; any other position throws ArrayIndexOutOfBoundsException in onCreateView.
     */
    private static final int[] TITLES = {R.string.wizard_title_0, R.string.wizard_title_1, R.string.wizard_title_2};
    private static final int[] BODIES = {R.string.wizard_body_0, R.string.wizard_body_1, R.string.wizard_body_2};

    public static WizardFragment newInstance(int position) {
        WizardFragment fragment = new WizardFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_wizard, container, false);
        // requireArguments throws when the fragment was built without newInstance.
        int position = requireArguments().getInt("position");
        ((TextView) view.findViewById(R.id.tv_wizard_title)).setText(TITLES[position]);
        ((TextView) view.findViewById(R.id.tv_wizard_body)).setText(BODIES[position]);
        return view;
    }
}
