/*
 * An immutable value that pairs a guide page's image resource id with its title, with equals,
 * hashCode and toString built from both fields.
 */
package app.ui.list;

import app.util.CoreUtils;

public final class GuidePageData {

    public final int imageResId;
    public final String title;

    public GuidePageData(int imageResId, String title) {
        this.imageResId = imageResId;
        this.title = title;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof GuidePageData)) {
            return false;
        }
        GuidePageData guidePageData = (GuidePageData) obj;
        if (this.imageResId != guidePageData.imageResId) {
            return false;
        }
        // Titles are compared in a null-aware way, so two null titles count as equal.
        if (!CoreUtils.equalsNullable(this.title, guidePageData.title)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: id 2 and a title hashing to 10 give 10 + 2 × 31 = 72. A null title throws here
        // even though equals accepts it.
        return this.title.hashCode() + (Integer.hashCode(this.imageResId) * 31);
    }

    @Override
    public final String toString() {
        return "GuidePageData(imageResId=" + this.imageResId + ", title=" + this.title + ")";
    }
}
