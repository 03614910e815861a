/*
 * Immutable value holding five optional session settings, any of which may be null. equals,
 * hashCode and toString each cover every field, so two instances with the same values compare
 * equal and hash alike.
 */
package app.preferences;

import app.util.CoreUtils;

public final class SessionConfigs {
    public final Boolean sessionEnabled;
    public final Double sessionSamplingRate;
    public final Integer sessionRestartTimeout;
    public final Integer cacheDuration;
    public final Long cacheUpdatedTime;

    public SessionConfigs(Boolean bool, Double d, Integer num, Integer num2, Long l) {
        this.sessionEnabled = bool;
        this.sessionSamplingRate = d;
        this.sessionRestartTimeout = num;
        this.cacheDuration = num2;
        this.cacheUpdatedTime = l;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Fields are compared null-aware, so two nulls match and a null never matches a value.
        return (obj instanceof SessionConfigs) &&
               CoreUtils.equalsNullable(this.sessionEnabled, ((SessionConfigs) obj).sessionEnabled) &&
               CoreUtils.equalsNullable(this.sessionSamplingRate, ((SessionConfigs) obj).sessionSamplingRate) &&
               CoreUtils.equalsNullable(this.sessionRestartTimeout, ((SessionConfigs) obj).sessionRestartTimeout) &&
               CoreUtils.equalsNullable(this.cacheDuration, ((SessionConfigs) obj).cacheDuration) &&
               CoreUtils.equalsNullable(this.cacheUpdatedTime, ((SessionConfigs) obj).cacheUpdatedTime);
    }

    @Override
    public final int hashCode() {
        // Each field's hash is added and the sum multiplied by 31, with null counting as 0.
        // Example: sessionEnabled TRUE (hash 1231), the others null: 1231*31=38161, then 1182991,
        // 36672721, 1136854351, plus 0 for cacheUpdatedTime. Larger values wrap on int overflow.
        int i = 0;
        Boolean bool = this.sessionEnabled;
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        Double d = this.sessionSamplingRate;
        int hashCode2 = (hashCode + (d == null ? 0 : d.hashCode())) * 31;
        Integer num = this.sessionRestartTimeout;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Integer num2 = this.cacheDuration;
        int hashCode4 = (hashCode3 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Long l = this.cacheUpdatedTime;
        if (l != null) {
            i = l.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final String toString() {
        // Lists every field by name; null fields print as null.
        return "SessionConfigs(sessionEnabled=" + this.sessionEnabled + ", sessionSamplingRate=" + this.sessionSamplingRate + ", sessionRestartTimeout=" + this.sessionRestartTimeout + ", cacheDuration=" + this.cacheDuration + ", cacheUpdatedTime=" + this.cacheUpdatedTime + ")";
    }
}
