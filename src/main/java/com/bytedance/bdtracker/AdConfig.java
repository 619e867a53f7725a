/*
 * Holds an ad line item, a rank and a timeout that are set through a fluent Builder. build() wraps
 * the builder itself rather than copying it, so the getters read straight from that builder. Any
 * setter called on the same Builder after build() therefore also changes what the built AdConfig
 * returns.
 */
package com.bytedance.bdtracker;

public class AdConfig {

  public Builder settings;

  public AdConfig(Builder settings) {
    this.settings = settings;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public Ad getLineItem() {
    return settings.lineItem;
  }

  public int getRank() {
    return settings.rank;
  }

  public long getTimeout() {
      return settings.timeout;
  }

  public static class Builder {
    public Ad lineItem;
    public int rank;
    public long timeout;

    public Builder() {}

    public Builder setLineItem(Ad lineItem) {
      this.lineItem = lineItem;
      return this;
    }

    public Builder setRank(int rank) {
      this.rank = rank;
      return this;
    }

    public Builder setTimeout(long timeout) {
        this.timeout = timeout;
        return this;
    }

    public AdConfig build() {
      return new AdConfig(this);
    }
  }
}
