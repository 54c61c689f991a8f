/*
 * Result screen with an ad slot, backed by a StatusViewModel that ViewModelLazy builds with
 * ViewModelStoreGetter and DefaultFactoryGetter. setupViews binds the view model, created on the
 * first getValue, and wires the close button to a ClickListener. The overridden ad hooks supply
 * the binding's adContainer as the ad host, report the RESULT screen state and always return true
 * for loading an ad.
 */
package com.ixrono.freefast.ui;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;

import app.base.BaseNativeActivity;

import app.binding.FrameBinding;

import kotlin.Lazy;

import com.ixrono.freefast.R;

import kotlin.jvm.internal.Intrinsics;

import app.ui3.ClickListener;

import app.model.StatusViewModel;

import kotlin.jvm.internal.Reflection;

import app.vpn.AdManager;

public final class SmartResultActivity extends BaseNativeActivity {

    public final Lazy viewModel;

    public SmartResultActivity() {
        super();
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(StatusViewModel.class),
                new ViewModelStoreGetter(this),
                new DefaultFactoryGetter(this));
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int index = FrameBinding.DEFAULT_INDEX;
        FrameBinding binding = FrameBinding.inflate(layoutInflater);

        // Throws NullPointerException with this message if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void setupViews() {
        ((FrameBinding) getBinding()).setViewState((StatusViewModel) this.viewModel.getValue());
        ((FrameBinding) getBinding()).closeButton.setOnClickListener(new ClickListener(this));
    }

    @Override
    public FrameLayout getAdContainer() {
        final FrameLayout adContainer = ((FrameBinding) getBinding()).adContainer;
        // Throws NullPointerException if the binding's adContainer view is null.
        Intrinsics.checkNotNullExpressionValue(adContainer, "binding.adParent");
        return adContainer;
    }

    @Override
    public AdManager.ScreenState getAdState() {
        return AdManager.ScreenState.RESULT;
    }

    @Override
    public boolean getShouldLoadAd() {
        return true;
    }
}
