/*
 * A single shared options value meaning no sign-in settings. hashCode and equals use only fixed
 * null and false values, so any two instances compare equal and hash the same.
 */
package signin;

import common.Equality;

import java.util.Objects;

import api.Api;

public final class NoSignInOptions implements Api.NotRequiredOptions {

    public static final NoSignInOptions INSTANCE = new NoSignInOptions();

    @Override
    public final int hashCode() {
        return Objects.hash(false, false, null, false, false, null, null, null, null);
    }

    @Override
    public final boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof NoSignInOptions)) {
            return false;
        }
        Objects.requireNonNull((NoSignInOptions) o);
        return Equality.equal(null, null) &&
                Equality.equal(null, null) &&
                Equality.equal(null, null) &&
                Equality.equal(null, null) &&
                Equality.equal(null, null);
    }

}
