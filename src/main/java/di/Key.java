/*
 * Identifies a dependency by its type plus an annotation type, with Qualifier standing for no
 * qualifier. Equality and hashing use both parts, so the same type under two annotations gives two
 * distinct keys.
 */
package di;

import java.lang.annotation.Annotation;

public final class Key {
    public final Class<? extends Annotation> annotationType;
    public final Class<?> type;

    public Key(Class<? extends Annotation> annotationType, Class<?> type) {
        this.annotationType = annotationType;
        this.type = type;
    }

    public static Key forType(Class<?> type) {
        return new Key(Qualifier.class, type);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && Key.class == o.getClass()) {
            Key key = (Key)o;
            if (!type.equals(key.type)) {
                return false;
            } else {
                return annotationType.equals(key.annotationType);
            }
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        int temp = type.hashCode();
        // The type's hash times 31, plus the annotation's hash, covering the same two fields that
        // equals compares.
        int result = 31 * temp + annotationType.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        Class<?> holderType = type;
        Class<?> annotationType = this.annotationType;
        // Unqualified keys print just the class name, such as java.lang.String; others print "@",
        // the annotation name, a space, then the type name.
        if (annotationType == Qualifier.class) {
            return holderType.getName();
        } else {
            return "@" + annotationType.getName() + " " + holderType.getName();
        }
    }
}
