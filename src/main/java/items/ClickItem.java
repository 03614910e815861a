package items;

/** A clickable list item; onClick receives the clicked view. */
public class ClickItem extends BaseClickItem {
    public ClickItem(kotlin.jvm.functions.Function1 onClick) {
        this.onClick = onClick;
    }
}
