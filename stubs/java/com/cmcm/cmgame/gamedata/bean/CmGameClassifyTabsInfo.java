// Stand-in for the closed cmgame SDK: the game list's tab data (not the real SDK).
package com.cmcm.cmgame.gamedata.bean;

public class CmGameClassifyTabsInfo {
}
