/*
 * Declares the app_set_id Feature with number 1L and a one-element array holding it.
 */
package appset;

import feature.Feature;

public final class AppSetIdConstants {
    public static final Feature APP_SET_ID = new Feature("app_set_id", 1L);
    public static final Feature[] APP_SET_ID_SCOPES = {APP_SET_ID};

}
