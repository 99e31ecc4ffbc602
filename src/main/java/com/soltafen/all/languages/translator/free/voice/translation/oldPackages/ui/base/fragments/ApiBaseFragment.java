package com.soltafen.all.languages.translator.free.voice.translation.oldPackages.ui.base.fragments;

import binding.BindingHolder;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.api.translations.RetrofitApiCalls;
import com.soltafen.all.languages.translator.free.voice.translation.oldPackages.commons.translations.ContextProvider;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import requests.ApiRequest;

public abstract class ApiBaseFragment<T extends BindingHolder> extends BaseFragment<T> {
    public static final int DEFAULT_STATE = 0;

    public ContextProvider translationTask;
    public RetrofitApiCalls retrofitApiCalls;
    public ApiRequest apiRequest;

    public ApiBaseFragment(int layoutID) {
        super(layoutID);
    }

    /**
     * These lifecycle hooks are final, so subclasses cannot skip the release and cancel steps.
     */
    @Override
    public final void onPause() {
        if (translationTask != null) {
            translationTask.release();
        }
        super.onPause();
    }
    @Override
    public final void onStop(){
        super.onStop();
        if (retrofitApiCalls != null){
            retrofitApiCalls.callback = null;
            retrofitApiCalls.call = null;
        }
        // release runs here again after onPause, so it must tolerate being called twice.
        if (translationTask != null) {
            translationTask.release();
        }
        if (apiRequest != null) {
            apiRequest.cancel();
        }
    }
    @Override
    public final void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialize shared components (e.g., Retrofit API calls)
        retrofitApiCalls = new RetrofitApiCalls();
        // Each new view replaces all three helpers with fresh instances.
        Context context = getContext();
        // Stays null when no context is attached; the null checks in onPause and onStop cover that
        // case.
        translationTask = context != null ? new ContextProvider(context, this::getTextFromImage) : null;
        apiRequest = new ApiRequest(requireContext(), this::onConversionSuccess);


    }


    // The steps a screen fills in: the text read from an image, and a conversion's result.
    public void getTextFromImage(String text) {
    }

    public void onConversionSuccess(String result) {
    }

    // The steps and helpers under the names V3's A/B translation tab uses: setUpViews runs once per view, as
    // setupViews; observeViewModels on each view, as initObservers; mBinding is the binding.
    public void setUpViews() {
    }

    public void observeViewModels() {
    }

    @Override
    public void setupViews() {
        setUpViews();
    }

    @Override
    public void initObservers() {
        observeViewModels();
    }

    public T getMBinding() {
        return getBinding();
    }

    public void logEvent(String eventName) {
        utils.LoggingKt.logEvent(eventName);
    }
}
