/*
 * Holds one observable Boolean readiness flag, unset until a value is posted.
 */
package app.model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class ProgressViewModel extends ViewModel {

	public final MutableLiveData<Boolean> ready = new MutableLiveData<>();
}
