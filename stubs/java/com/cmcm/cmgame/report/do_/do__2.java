// Stand-in for the closed cmgame SDK: the game report callback type (its real names are Java keywords,
// hence "do_" / "do__2"; not the real SDK).
package com.cmcm.cmgame.report.do_;

public interface do__2 {
}
