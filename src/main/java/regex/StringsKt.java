package regex;

/** Base of the string helper classes of this package (statics only). */
public abstract class StringsKt {
}
