/*
 * SdkPreferences subclass fixed to the "gamemoneysdk_sdk_game_h5_wujin" store name.
 */
package com.bytedance.bdtracker;

public class H5GameStore extends SdkPreferences {
    public H5GameStore() {
        super("gamemoneysdk_sdk_game_h5_wujin");
    }
}
