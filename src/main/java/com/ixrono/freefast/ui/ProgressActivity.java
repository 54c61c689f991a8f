package com.ixrono.freefast.ui;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.ad.AdLoader;
import app.base.BaseActivity;
import app.binding.ContentBinding;

import com.ixrono.freefast.RapApp;

import core.Lazy;
import coroutines.CoroutineBuilders;
import jvm.Reflection;
import lifecycle.ViewModelScope;
import app.model.ProgressPrepareCoroutine;
import app.model.ProgressViewModel;
import app.net.ConfigStore;
import app.net.RequestBuilder;

import org.json.JSONObject;

import app.vpn.AdManager;

public final class ProgressActivity extends BaseActivity {
    /**
     * The view model is created lazily and scoped to this activity's ViewModelStore through the
     * two provider objects.
     */
    public final Lazy viewModel$delegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(ProgressViewModel.class), new ProgressViewModelStoreProvider(this), new ProgressViewModelFactoryProvider(this));

    @Override
    public ViewDataBinding createBinding() {
        ContentBinding inflate = ContentBinding.inflate(getLayoutInflater());
        return inflate;
    }

    @Override
    public void onBackPressed() {
    }

    @Override
    public void setupViews() {
        try {
            ConfigStore configStore = ConfigStore.instance;
            // The config is refreshed before the base URL and request body are read from it.
            configStore.refresh();
            ProgressViewModel viewModel = (ProgressViewModel) this.viewModel$delegate.getValue();
            RequestBuilder request = new RequestBuilder();
            request.cacheEnabled = false;
            request.retryEnabled = false;
            request.baseUrl = configStore.getBaseUrl();
            JSONObject body = configStore.odysseus();
            body.put("usage", new JSONObject());
            String payload = body.toString();
            // Sends the request body with caching and retries turned off. Mask 12 leaves the last
            // two arguments at their defaults.
            RequestBuilder.send$default(request, "", payload, null, null, 12);
            // Marks the app as started before ads are preloaded and preparation begins.
            RapApp.started = true;
            AdLoader adLoader = AdLoader.INSTANCE;
            adLoader.preload(AdManager.ScreenState.START);
            adLoader.preload(AdManager.ScreenState.HOME);
            adLoader.preload(AdManager.ScreenState.CONNECT);
            adLoader.preload(AdManager.ScreenState.RESULT);
            CoroutineBuilders.launch(ViewModelScope.of(viewModel), null, 0, new ProgressPrepareCoroutine(viewModel, null), 3, null);
            ((ProgressViewModel) this.viewModel$delegate.getValue()).finished.observe(this, value -> finish());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
