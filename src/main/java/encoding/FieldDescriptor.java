/*
 * Names an encoded field and attaches properties keyed by class. Two descriptors are equal only
 * when both the name and the properties match, and the hash code combines the same two parts.
 */
package encoding;

import java.util.Collections;
import java.util.Map;

/** Represents metadata of the field. */
public final class FieldDescriptor {

  public final String name;

  public final Map<Class<?>, Object> properties;

  public FieldDescriptor(String name, Map<Class<?>, Object> properties) {
    this.name = name;
    this.properties = properties;
  }

  /**
   * Gives a descriptor with an empty, immutable property map.
   */
  public static FieldDescriptor of(String name) {
    return new FieldDescriptor(name, Collections.emptyMap());
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof FieldDescriptor)) {
      return false;
    }
    FieldDescriptor that = (FieldDescriptor) o;
    return name.equals(that.name) && properties.equals(that.properties);
  }

  @Override
  public int hashCode() {
    int h = name.hashCode() * 31;
    return properties.hashCode() + h;
  }

  @Override
  public String toString() {
    // Prints only the property values, not their class keys.
    return "FieldDescriptor{"
        + "name="
        + name
        + ", properties="
        + properties.values()
        + "}";
  }
}
