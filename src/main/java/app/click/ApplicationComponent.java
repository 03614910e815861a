/*
 * Root component holding only a self reference; every a() call builds a new ActivityComponent with
 * this as parent.
 */
package app.click;

import ff.d_2;

public final class ApplicationComponent implements ColorViewHolder, cf.a_2, d_2, gf.a_2 {

    public final ApplicationComponent self;

    public ApplicationComponent() {
        this.self = this;
    }

    /** Builds the activity-retained component under this one. */
    @Override
    public final Object a() {
        return new ActivityComponent(this);
    }
}
