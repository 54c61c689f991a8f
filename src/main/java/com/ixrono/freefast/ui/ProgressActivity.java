/*
 * Start-up screen whose setupViews refreshes ConfigStore, posts the store's params with an empty
 * "usage" object to its base URL, marks RapApp as started and asks AdLoader to preload ads for the
 * START, HOME, CONNECT and RESULT screens. It then runs prepareProgress in the view model's scope
 * and, whenever ready emits, shows the START ad and passes it a ProgressCheckTask. Back presses do
 * nothing, and any throwable escapes setupViews unwrapped through sneakyThrow.
 */
package com.ixrono.freefast.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import androidx.lifecycle.ViewModelKt;

import app.ad.AdLoader;
import app.ad.MobileReveal;
import app.base.BaseActivity;
import app.binding.ContentBinding;

import com.ixrono.freefast.RapApp;

import kotlin.Lazy;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.model.ProgressPrepareCoroutineKt;
import app.model.ProgressViewModel;
import app.net.ConfigStore;
import app.net.RequestBuilder;
import app.ui3.ProgressCheckTask;

import org.json.JSONObject;

import app.vpn.AdManager;

public final class ProgressActivity extends BaseActivity {
    /**
     * ViewModelLazy builds the ProgressViewModel on the first getValue, taking the store and the
     * factory from this activity through the two provider lambdas.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProgressViewModel.class), new ProgressViewModelStoreProvider(this), new ProgressViewModelFactoryProvider(this));

    @Override
    public ViewDataBinding createBinding() {
        ContentBinding inflate = ContentBinding.inflate(getLayoutInflater());
        return inflate;
    }

    /**
     * Because super is not called, the back key has no effect on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void setupViews() {
        try {
            ConfigStore configStore = ConfigStore.instance;
            configStore.refresh();
            ProgressViewModel viewModel = (ProgressViewModel) this.viewModel$delegate.getValue();
            RequestBuilder request = new RequestBuilder();
            // This request adds no common parameters and skips decrypting the response.
            request.addCommonParams = false;
            request.decryptResponse = false;
            request.baseUrl = configStore.getBaseUrl();
            JSONObject body = configStore.createParams();
            body.put("usage", new JSONObject());
            String payload = body.toString();
            RequestBuilder.post(request, "", payload, null, null, 12);
            RapApp.started = true;
            AdLoader adLoader = AdLoader.INSTANCE;
            adLoader.startLoading(AdManager.ScreenState.START);
            adLoader.startLoading(AdManager.ScreenState.HOME);
            adLoader.startLoading(AdManager.ScreenState.CONNECT);
            adLoader.startLoading(AdManager.ScreenState.RESULT);
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ProgressPrepareCoroutineKt.prepareProgress(viewModel, continuation));
            // Each value observed on ready shows the START ad again, and the value itself is
            // ignored.
            viewModel.ready.observe(this, value -> new MobileReveal(AdManager.ScreenState.START, this).show(new ProgressCheckTask(this)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Generic erasure makes the cast unchecked, so checked exceptions from the JSON calls leave
     * setupViews without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
