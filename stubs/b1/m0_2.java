// Stand-in for datastore-core's SingleProcessDataStore as the app's R8-merged code names it
// (b1.m0_2): the store's data state flow (g), its file (c()) and the shared set of files in use
// (j, guarded by k). app.player.flow.UiCallback kind 0 is the store actor's completion handler:
// it publishes the final state and releases the file.
package b1;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public class m0_2 {
    public static final Object k = new Object();
    public static final Set<String> j = new HashSet<>();

    public final MutableStateFlow<Object> g;
    private final File file;

    public m0_2(File file, Object initialState) {
        this.file = file;
        this.g = StateFlowKt.MutableStateFlow(initialState);
        synchronized (k) {
            j.add(file.getAbsolutePath());
        }
    }

    public File c() {
        return file;
    }
}
