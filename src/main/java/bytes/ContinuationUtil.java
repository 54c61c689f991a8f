/*
 * Chooses a w9.k_2 for a continuation: a delegate that is not a z9.e_2 gets a new one built with
 * argument 1, while a z9.e_2 delegate's l() result is reused when E() holds, and a new one built
 * with 2 is made otherwise.
 */
package bytes;

public class ContinuationUtil {

    public static final <T> w9.k_2<T> getOrCreateCancellable(final g9.d_2<? super T> delegate) {
        w9.k_2 result;
        if (!(delegate instanceof z9.e_2)) {
            result = new w9.k_2<>(delegate, 1);
        } else {
            result = ((z9.e_2) delegate).l();
            // A reused continuation is only taken when it can be reset
            if (result != null && !result.E()) {
                result = null;
            }

            if (result == null) {
                result = new w9.k_2<>(delegate, 2);
            }
        }

        return result;
    }
}
