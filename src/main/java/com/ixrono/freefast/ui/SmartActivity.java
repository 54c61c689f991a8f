/*
 * Screen that lists servers, backed by a ServerInfoViewModel that ViewModelLazy builds on the
 * first getValue using ViewModelStoreGetter and DefaultFactoryGetter. setupViews refreshes
 * ConfigStore, binds the view model, logs a visit and installs a CountryAdapter whose clicks reach
 * ServerClickHandler. When VpnManager reports no connection, that handler calls chooseCountry
 * directly; otherwise it shows a dialog that carries a SelectCountryAction. chooseCountry logs the
 * pick, hands the ProfileConfig to MainActivity's state listener and finishes this activity.
 */
package com.ixrono.freefast.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import app.binding.SmartActivityBinding;
import app.binding.StatusBinding;

import kotlin.Lazy;

import com.ixrono.freefast.MainActivity;
import com.ixrono.freefast.R;

import model.ProfileConfig;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.ui3.ClickListener;
import app.ui3.SmartDataClickListener;

import app.model.ServerInfoViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.net.ConfigStore;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.vpn.Analytics;
import app.vpn.ServerList;
import app.vpn.VpnHelper;
import app.vpn.VpnManager;

public final class SmartActivity extends BaseActivity {

    public final Lazy viewModel;

    public SmartActivity() {
        super();
        // Nothing is built here; the ServerInfoViewModel is obtained on the first
        // viewModel.getValue() call, in setupViews.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(ServerInfoViewModel.class),
                new ViewModelStoreGetter(this),
                new DefaultFactoryGetter(this));
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int index = SmartActivityBinding.DEFAULT_INDEX;
        SmartActivityBinding binding = SmartActivityBinding.inflate(layoutInflater);

        // Throws NullPointerException with this message if inflate returned null.
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void setupViews() {
        ConfigStore.instance.refresh();
        ((SmartActivityBinding) getBinding()).setItem((ServerInfoViewModel) this.viewModel.getValue());

        Analytics.logEvent$default(Analytics.instance, "rapid_ser_visit", null, 2);
        ((SmartActivityBinding) getBinding()).backButton.setOnClickListener(new ClickListener(this));

        // Picks the tapped server, asking first while a connection is active
        final class ServerClickHandler extends Lambda implements Function1 {
            /**
             * Arity 1 matches Function1; invoke receives the clicked item.
             */
            ServerClickHandler() {
                super(1);
            }

            @Override
            public Object invoke(Object item) {
                // An item that is not a ProfileConfig fails this cast, and a null one fails the
                // check below.
                final ProfileConfig country = (ProfileConfig) item;

                Intrinsics.checkNotNullParameter(country, "it");
                Analytics.logEvent$default(Analytics.instance, "rapid_ser_click", null, 2);
                VpnManager vpnManager = VpnManager.instance;
                // While connected, the selection is deferred: a SelectCountryAction holding this
                // activity and country goes to VpnHelper.showDialog$default instead of calling
                // chooseCountry here.
                if (VpnManager.isConnected()) {
                    VpnHelper.showDialog$default(VpnHelper.instance, SmartActivity.this,
                            "Whether to disconnect the current connection",
                            null,
                            null,
                            new SelectCountryAction(SmartActivity.this,
                                    country),
                            null,
                            44);
                } else {
                    chooseCountry(SmartActivity.this, country);
                }

                return Unit.INSTANCE;
            }
        }
        ((SmartActivityBinding) getBinding()).setAdapter(new CountryAdapter(new ServerClickHandler()));
    }

    public static void chooseCountry(SmartActivity activity, ProfileConfig country) {
        // A null activity throws before any logging or state change; country must also be
        // non-null, because its name is read next.
        Objects.requireNonNull(activity);
        Analytics analytics = Analytics.instance;
        Bundle bundle = new Bundle();
        bundle.putString("value", country.name);
        analytics.logEvent("ra_click_which_country", bundle);
        MainActivity.Companion mainActivity = MainActivity.Companion;
        // The listener receives the chosen ProfileConfig before this activity finishes.
        mainActivity.getStateListener().invoke(country);
        activity.finish();
    }

    /**
     * Row adapter over the server list with a default entry at the front; selectedCountry is read
     * once, at construction, so rows are compared against the server that was current at that
     * moment.
     */
    public static final class CountryAdapter extends RecyclerView.Adapter {
        public final ProfileConfig selectedCountry;
        public final Function1<ProfileConfig, Unit> onCountryClick;
        public final List<ProfileConfig> countries;

        public CountryAdapter(Function1<? super ProfileConfig, Unit> onCountryClick) {
            super();
            this.onCountryClick = (Function1<ProfileConfig, Unit>) onCountryClick;
            ServerList serverList = ServerList.instance;
            this.selectedCountry = ServerList.currentServer;
            // getServers must return an ArrayList for the cast below, and the inserted entry moves
            // every server down one position.
            final List lis = ServerList.getServers();
            // Default-valued entry placed first in the list
            ((ArrayList) lis).add(0, new ProfileConfig(null, null, null, null, null, 0, null, null, null, false, 1023));
            this.countries = lis;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int index = StatusBinding.DEFAULT_INDEX;
            StatusBinding binding = StatusBinding.inflate(inflater, parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new CountryViewHolder(binding);
        }

        public static final class CountryViewHolder extends RecyclerView.ViewHolder {
            public final StatusBinding binding;

            public CountryViewHolder(StatusBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            CountryViewHolder viewHolder = (CountryViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            StatusBinding item = viewHolder.binding;
            final ProfileConfig country = this.countries.get(position);
            // selectedCountry must be non-null when rows are bound; each row whose id equals its
            // id is marked as selected.
            final boolean isSelected = Intrinsics.areEqual(this.selectedCountry.id, country.id);
            item.setState(country);
            item.setVisible(isSelected);
            item.getRoot().setOnClickListener(new SmartDataClickListener(isSelected,
                    this, country));
            // Applies the bindings now instead of on the next frame, so a recycled row does not
            // briefly show its previous item.
            item.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            // Includes the inserted default entry, so the count is one more than the number of
            // servers getServers returned.
            return this.countries.size();
        }
    }
}
