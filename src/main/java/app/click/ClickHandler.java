package app.click;

import android.view.View;

/**
 * A click listener that hands the click to its binding with the id of the view's expression.
 */
public final class ClickHandler implements View.OnClickListener {
    public final Listener listener;
    public final int sourceId;

    public ClickHandler(Listener listener, int sourceId) {
        this.listener = listener;
        this.sourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        // sourceId lets one listener tell apart the views that share it; each view gets its own
        // handler.
        listener._internalCallbackOnClick(sourceId, view);
    }

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }
}
