// Stand-in for the closed cmgame SDK: an H5 game's description (not the real SDK).
package com.cmcm.cmgame.gamedata.bean;

public class GameInfo {
    public String gameId;
}
