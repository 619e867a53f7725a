/*
 * Carries the outcome of an ad load (the ad, a numeric code, a message, an AdError and the elapsed
 * time), assembled through a fluent Builder and read through the AdResult getters. The result
 * keeps a reference to its Builder instead of copying the fields. Any setter called on that
 * Builder after build() therefore changes what every AdResult built from it returns.
 */
package com.bytedance.bdtracker;

import com.taurusx.ads.core.api.listener.AdError;

public class AdResult {

    public Builder builder;

    public AdResult(Builder builder) {
        this.builder = builder;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public Ad getAd() {
        return Builder.getAd(builder);
    }

    public int getCode() {
        return Builder.getCode(builder);
    }

    public String getMessage() {
        return Builder.getMessage(builder);
    }

    public AdError getError() {
        return Builder.getError(builder);
    }

    public long getTimeCost() {
        return builder.timeCost;
    }

    /**
     * Fields that are never set keep their Java defaults: code and timeCost are 0, and ad, message
     * and error are null.
     */
    public static class Builder {
        public Ad ad;
        public int code;
        public String message;
        public AdError error;
        public long timeCost;

        public Builder() {
        }

        public Builder setAd(Ad ad) {
            this.ad = ad;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        public Builder setError(AdError error) {
            this.error = error;
            return this;
        }

        public Builder setTimeCost(long timeCost) {
            this.timeCost = timeCost;
            return this;
        }

        /**
         * Each call wraps this same Builder, so two results built from one Builder always report
         * identical values.
         */
        public AdResult build() {
            return new AdResult(this);
        }

        public static Ad getAd(Builder builder) {
            return builder.ad;
        }

        public static int getCode(Builder builder) {
            return builder.code;
        }

        public static String getMessage(Builder builder) {
            return builder.message;
        }

        public static AdError getError(Builder builder) {
            return builder.error;
        }
    }
}
