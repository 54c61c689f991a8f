package app.vpn;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;

/**
 * A dialog button: it runs its block, and the dialog then closes itself. which tells the button
 * apart, 0 for the positive one and 1 for the negative one.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final Function0 block;
    public final int which;

    public DialogClickListener(Function0 block, int which) {
        this.block = block;
        this.which = which;
    }

    @Override
    public void onClick(DialogInterface dialog, int button) {
        // With a null block the button only closes the dialog.
        if (block != null) {
            block.invoke();
        }
    }
}
