/*
 * Exposes the sign-in client builder as API; the static block creates profile and email scopes
 * without storing them.
 */
package signin;

import com.google.android.gms.common.api.Scope;

import signinclient.SignInOptions;

import api.Api;

public final class SignInConstants {

    public static final Api.AbstractClientBuilder<SignInOptions, NoSignInOptions> API = new SignInClientBuilder();

    static {
        new Scope("profile");
        new Scope("email");
    }

}
