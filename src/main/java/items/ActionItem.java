package items;

/** A list item with a no-argument action. */
public class ActionItem extends BaseActionItem {
    public ActionItem(kotlin.jvm.functions.Function0 onAction) {
        this.onAction = onAction;
    }
}
