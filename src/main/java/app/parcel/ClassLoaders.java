/*
 * Holds, in one static field, the class loader that loaded this class.
 */
package app.parcel;

public class ClassLoaders {
  public static final ClassLoader CLASS_LOADER = ClassLoaders.class.getClassLoader();
}
