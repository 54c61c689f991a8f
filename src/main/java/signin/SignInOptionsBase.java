/*
 * A marker for option types that adds nothing to Api.ApiOptions.
 */
package signin;

import api.Api;

public interface SignInOptionsBase extends Api.ApiOptions {
}
