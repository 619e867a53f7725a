// Stand-in for the closed TaurusX ad SDK: splash settings of one ad network (not the real SDK).
package com.taurusx.ads.mediation.networkconfig;

public class TikTokSplashConfig {
    private final int imageAcceptedWidth;
    private final int imageAcceptedHeight;

    private TikTokSplashConfig(Builder builder) {
        imageAcceptedWidth = builder.width;
        imageAcceptedHeight = builder.height;
    }

    public static Builder Builder() {
        return new Builder();
    }

    public int getImageAcceptedWidth() {
        return imageAcceptedWidth;
    }

    public int getImageAcceptedHeight() {
        return imageAcceptedHeight;
    }

    public static class Builder {
        private int width;
        private int height;

        public Builder setImageAcceptedSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public TikTokSplashConfig build() {
            return new TikTokSplashConfig(this);
        }
    }
}
