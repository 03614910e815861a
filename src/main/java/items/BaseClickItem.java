package items;

/** A list item that reports clicks on its view (ui2 ClickDispatcher 11). */
public abstract class BaseClickItem {
    public static final int DEFAULT_ID = 0;
    public kotlin.jvm.functions.Function1 onClick;
}
