/*
 * Declares a binder that registers an encoder for values of a given class and returns itself for
 * chaining.
 */
package app.binding2;

import encoding.TypedObjectEncoder;

public interface TypedBinder<T extends TypedBinder<T>> {

    public abstract <U> T bind(Class<U> clazz, TypedObjectEncoder<? super U> consumer);
}
