/*
 * An immutable pair of an app set id string and its integer scope.
 */
package appset;

public class AppSetIdInfo {
    public final String appSetId;
    public final int scope;

    public AppSetIdInfo(String appSetId, int scope) {
        this.appSetId = appSetId;
        this.scope = scope;
    }
}
