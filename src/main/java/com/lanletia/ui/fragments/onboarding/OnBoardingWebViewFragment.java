/*
 * Loads one URL from the fragment arguments into a WebView with JavaScript and DOM storage on, and
 * shows a progress bar during each page load.
 */
package com.lanletia.ui.fragments.onboarding;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;

import com.lanletia.databinding.FragmentOnboardingWebviewBinding;

/**
 * Shows an onboarding form (form_url) in a web view; refresh reloads it, done goes back to the
 * packet list, which reloads the packets when it shows again.
 */
public class OnBoardingWebViewFragment extends Fragment {

    private FragmentOnboardingWebviewBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOnboardingWebviewBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.webView.getSettings().setJavaScriptEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        // A WebViewClient keeps link navigation inside this view; its start and finish callbacks
        // toggle the progress bar for every page, including redirects and reloads.
        binding.webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String url, Bitmap favicon) {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                binding.progressBar.setVisibility(View.GONE);
            }
        });
        // requireArguments throws if the fragment was opened without arguments.
        binding.webView.loadUrl(requireArguments().getString("form_url"));
        // reload repeats the current page, which after navigating inside the form may no longer be
        // form_url.
        binding.ivRefresh.setOnClickListener(clicked -> binding.webView.reload());
        // popBackStack removes only this screen, returning to the previous destination in the
        // host's graph.
        binding.btnDone.setOnClickListener(clicked -> Navigation.findNavController(view).popBackStack());
    }
}
