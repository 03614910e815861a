/*
 * Holds one rollout assignment as five final values with value-based equality, hashing and a
 * readable string form. equals, hashCode and toString all read the same five fields, so equal
 * instances hash alike.
 */
package app.rollout;

import helpers.ListTransforms;

public final class RolloutAssignment extends AssignmentBase {
    public final String rolloutId;
    public final String parameterKey;
    public final String parameterValue;
    public final String variantId;
    public final long templateVersion;

    /**
     * The constructor takes the variant id before the parameter key and value, which differs from
     * the order the fields are declared in.
     */
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof AssignmentBase) {
            RolloutAssignment that = (RolloutAssignment) ((AssignmentBase) obj);
            return this.rolloutId.equals(that.rolloutId) && this.variantId.equals(that.variantId) && this.parameterKey.equals(that.parameterKey) && this.parameterValue.equals(that.parameterValue) && this.templateVersion == that.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string hash is XORed into the running value and multiplied by 1000003, in the order
        // rollout, variant, key, value, so reordering the fields changes every hash.
        int hashCode = (((((this.rolloutId.hashCode() ^ 1000003) * 1000003 ^ this.variantId.hashCode()) * 1000003 ^ this.parameterKey.hashCode()) * 1000003 ^ this.parameterValue.hashCode()) * 1000003);
        long j = this.templateVersion;
        // The long version is folded to an int by XORing its upper and lower halves. For example,
        // 0x100000005 gives 5 ^ 1 = 4, which is then XORed with the string part.
        return (((int) (j ^ (j >>> 32))) ^ 0) ^ hashCode;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("RolloutAssignment{rolloutId=");
        sb.append(this.rolloutId);
        sb.append(", variantId=");
        sb.append(this.variantId);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        // ListTransforms.appendAndClose receives the builder, the version and the closing brace,
        // and its result is returned as the string.
        return ListTransforms.appendAndClose(sb, this.templateVersion, "}");
    }
}
