// Stand-in for the closed TaurusX ad SDK: per-network settings handed to an ad (not the real SDK).
package com.taurusx.ads.core.api.ad.networkconfig;

import java.util.ArrayList;
import java.util.List;

public class NetworkConfigs {
    private final List<Object> configs;

    private NetworkConfigs(List<Object> configs) {
        this.configs = configs;
    }

    public static Builder Builder() {
        return new Builder();
    }

    /** The first config of the given type, or null. */
    public <T> T getConfig(Class<T> type) {
        for (Object c : configs) {
            if (type.isInstance(c)) {
                return type.cast(c);
            }
        }
        return null;
    }

    public static class Builder {
        private final List<Object> configs = new ArrayList<>();

        public Builder addConfig(Object config) {
            if (config != null) {
                configs.add(config);
            }
            return this;
        }

        public NetworkConfigs build() {
            return new NetworkConfigs(new ArrayList<>(configs));
        }
    }
}
