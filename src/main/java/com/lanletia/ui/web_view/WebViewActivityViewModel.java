/*
 * Turns a request for an embedded session into observable state for the UI. It raises the progress
 * flag and maps the boolean to one of two experience strings for the repository. It then asks the
 * repository for a session and republishes the listener's result on LiveData as either a URL or an
 * error message.
 */
package com.lanletia.ui.web_view;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.lanletia.ui.web_view.listeners.CreateEmbeddedSessionListener;

public class WebViewActivityViewModel extends AndroidViewModel {

    private WebViewActivityRepository repository;

    public static final String PAYMENT_HISTORY = "PAYMENT_HISTORY";
    public static final String WORKER_HOME = "WORKER_HOME";


    public MutableLiveData<String> embeddedUrlLiveData = new MutableLiveData<>();
    public MutableLiveData<String> errorMessageLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> showProgressBarLiveData = new MutableLiveData<>();

    public WebViewActivityViewModel(@NonNull Application application) {
        super(application);
        repository = new WebViewActivityRepository(application);
    }

    /**
     * On success only the URL is posted and the progress flag stays true, so the observer hides
     * the spinner itself, as the fragment does when a page finishes loading.
     */
    public void createEmbeddedSession(boolean isWorkerHome) {

        showProgressBarLiveData.postValue(true);
        repository.setExperience(isWorkerHome ? WORKER_HOME : PAYMENT_HISTORY);

        // Both listener paths use postValue, so they may run on any thread; observers still
        // receive the values on the main thread.
        repository.createEmbeddedSession(new CreateEmbeddedSessionListener() {
            @Override
            public void onSuccessCreatingEmbeddedSession(String url) {
                embeddedUrlLiveData.postValue(url);
            }

            @Override
            public void onFailedCreatingEmbeddedSession(String errorMessage) {
                showProgressBarLiveData.postValue(false);
                errorMessageLiveData.postValue(errorMessage);
            }
        });
    }
}
