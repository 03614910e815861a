/*
 * A node iterator whose direction picks the link it follows: 0 uses next, and any other value uses
 * previous.
 */
package app.util2;

public final class ForwardIterator extends NodeIterator {
    public final int direction;

    /**
     * The first argument becomes the start node and the second becomes the stop node.
     */
    public ForwardIterator(Node backward, Node forward, int direction) {
        this.direction = direction;
        this.stop = forward;
        this.next = backward;
    }
}
