/*
 * Screen that lists five fixed speed-test web addresses in a RecyclerView. setupViews wires the
 * back button to a ClickListener and installs a UrlAdapter. The adapter inflates an
 * ItemSpeedBinding for each row, binds the URL at that position and attaches a
 * SpeedItemClickListener that receives the adapter, the position and the binding. urls is the
 * adapter's only data, so row positions 0 to 4 index straight into it.
 */
package com.ixrono.freefast.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseActivity;

import app.binding.ItemSpeedBinding;
import app.binding.SpeedActivityBinding;

import kotlin.collections.CollectionsKt;

import com.ixrono.freefast.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.ui3.ClickListener;
import app.ui3.SpeedItemClickListener;

public final class SpeedActivity extends BaseActivity {

    public static final int DEFAULT_INDEX = 0;

    @Override
    public ViewDataBinding createBinding() {
        LayoutInflater layoutInflater = getLayoutInflater();
        int index = SpeedActivityBinding.DEFAULT_INDEX;
        SpeedActivityBinding binding = SpeedActivityBinding.inflate(layoutInflater);

        Intrinsics.checkNotNullExpressionValue(binding, "inflate(layoutInflater)");
        return binding;
    }

    @Override
    public void setupViews() {
        ((SpeedActivityBinding) getBinding()).backButton.setOnClickListener(new ClickListener(this));
        ((SpeedActivityBinding) getBinding()).setAdapter(new UrlAdapter());
    }

    public static final class UrlAdapter extends RecyclerView.Adapter {
        /**
         * The order here is the row order, and getItemCount returns the size of this list.
         */
        public final ArrayList<String> urls = CollectionsKt.arrayListOf(new String[]{"https://fast.com/",
                "https://www.speedtest.net/",
                "http://speed.duhosting.ae/",
                "https://www.speakeasy.net/speedtest/",
                "https://projectstream.google.com/speedtest"});

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            int index = ItemSpeedBinding.DEFAULT_INDEX;
            // attachToParent is false because RecyclerView adds the row view itself.
            ItemSpeedBinding binding = ItemSpeedBinding.inflate(inflater, parent, false);

            Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            return new SpeedViewHolder(binding);
        }

        public static final class SpeedViewHolder extends RecyclerView.ViewHolder {
            public final ItemSpeedBinding binding;

            public SpeedViewHolder(ItemSpeedBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            SpeedViewHolder viewHolder = (SpeedViewHolder) holder;
            Intrinsics.checkNotNullParameter(viewHolder, "holder");
            ItemSpeedBinding item = viewHolder.binding;

            item.setUrl(this.urls.get(position));
            // Each bind creates a new listener that carries this adapter, the bound position and
            // the row binding.
            item.getRoot().setOnClickListener(new SpeedItemClickListener(this, position, item));
            // Applies the bindings at once, so a recycled row shows its new URL at once.
            item.executePendingBindings();
        }

        @Override
        public int getItemCount() {
            return this.urls.size();
        }
    }
}
