/*
 * Provider whose get() builds a new ef.f_2 on every call.
 */
package app.click;

import ef.f_2;
import if_.a_2;

public final class ProviderFactory implements a_2 {
    @Override
    public final Object get() {
        return new f_2();
    }
}
