package items;

/** A list item whose click runs an action (ui2 ClickDispatcher 12). */
public abstract class BaseActionItem {
    public static final int DEFAULT_ID = 0;
    public kotlin.jvm.functions.Function0 onAction;
}
