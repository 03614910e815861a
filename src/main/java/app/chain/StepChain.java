package app.chain;

import app.permission.PermissionStep;

/** The permission steps in the order they were added; head is started first. */
public final class StepChain {
    public PermissionStep head;
    public PermissionStep tail;

    public void add(PermissionStep step) {
        if (head == null) {
            head = step;
        }
        if (tail != null) {
            tail.nextStep = step;
        }
        tail = step;
    }
}
