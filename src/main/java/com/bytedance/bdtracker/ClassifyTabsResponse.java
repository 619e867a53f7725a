/*
 * Gson response model that deserializes the JSON "data" object into tabsInfo, alongside the fields
 * BaseResponse maps.
 */
package com.bytedance.bdtracker;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;
import com.google.gson.annotations.SerializedName;

public class ClassifyTabsResponse extends BaseResponse {

    @SerializedName(value = "data")
    public CmGameClassifyTabsInfo tabsInfo;

    public CmGameClassifyTabsInfo getTabsInfo(){
        return this.tabsInfo;
    }

}
