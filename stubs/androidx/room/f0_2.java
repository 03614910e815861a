// Stand-in for the R8-renamed androidx.room.RoomOpenHelper.ValidationResult (f0_2), arguments (message, valid).
package androidx.room;

public final class f0_2 {
    public final String expectedFoundMsg;
    public final boolean isValid;

    public f0_2(String expectedFoundMsg, boolean isValid) {
        this.expectedFoundMsg = expectedFoundMsg;
        this.isValid = isValid;
    }
}
