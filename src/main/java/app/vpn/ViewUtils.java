package app.vpn;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.ixrono.freefast.R;

/**
 * The binding adapters of the app's layouts.
 */
public final class ViewUtils {
    /** Resource 0 clears the image. */
    public static void setImage(ImageView view, int resId) {
        if (resId == 0) {
            view.setImageDrawable(null);
        } else {
            view.setImageResource(resId);
        }
    }

    /** Controls are off while a connection is being made or ended. */
    public static void setEnabledForState(View view, ServerList.ConnectState state) {
        // A null state leaves the control enabled.
        view.setEnabled(state == null || !state.spinning);
    }

    /** The selected mode's text is bold and blue, the others plain and grey. */
    public static void setTextStyle(TextView view, boolean selected) {
        view.setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
        // Unselected text uses a fixed grey rather than a color resource.
        view.setTextColor(selected ? ContextCompat.getColor(view.getContext(), R.color.primary) : 0xFF757575);
    }
}
