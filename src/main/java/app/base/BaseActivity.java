/*
 * Builds the screen's data binding in onCreate, sets its root as the content view, then calls
 * setupViews, and records whether the screen sits between onResume and onPause.
 */
package app.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

/**
 * A screen whose layout comes from the binding createBinding makes; setupViews then fills it.
 */
public abstract class BaseActivity<T extends ViewDataBinding> extends AppCompatActivity {
    private T binding;
    private boolean foreground;

    public abstract T createBinding();

    public abstract void setupViews();

    /**
     * Null until onCreate has run createBinding.
     */
    public T getBinding() {
        return binding;
    }

    /** True while the screen is resumed. */
    public boolean isForeground() {
        return foreground;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = createBinding();
        // With a lifecycle owner set, LiveData used in the layout updates the views while the
        // screen is active.
        binding.setLifecycleOwner(this);
        setContentView(binding.getRoot());
        // This runs last, so subclasses can already use getBinding and the attached views.
        setupViews();
    }

    @Override
    protected void onResume() {
        super.onResume();
        foreground = true;
    }

    @Override
    protected void onPause() {
        // The flag is cleared before super.onPause, so work done during the pause already sees the
        // screen as not in the foreground.
        foreground = false;
        super.onPause();
    }
}
