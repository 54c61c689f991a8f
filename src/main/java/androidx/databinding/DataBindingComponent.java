package androidx.databinding;

/**
 * The app declares no binding adapters of its own, so its component holds none.
 */
public interface DataBindingComponent {
}
