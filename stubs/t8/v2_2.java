// Stand-in for the Mobile Ads SDK's RequestConfigurationParcel: carries a RequestConfiguration.
package t8;

import n8.q_2;

public final class v2_2 {
    public final q_2 configuration;

    public v2_2(q_2 configuration) {
        this.configuration = configuration;
    }
}
