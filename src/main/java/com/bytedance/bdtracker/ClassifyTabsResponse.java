package com.bytedance.bdtracker;

import com.cmcm.cmgame.gamedata.bean.CmGameClassifyTabsInfo;

public class ClassifyTabsResponse extends BaseResponse {

    @JsonField(value = "data")
    public CmGameClassifyTabsInfo tabsInfo;

    public CmGameClassifyTabsInfo getTabsInfo(){
        return this.tabsInfo;
    }

}
