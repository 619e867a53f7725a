// Stand-in for the record header settings of the closed cm infoc SDK (not the real SDK).
package com.bytedance.bdtracker;

public class ConfigData {
    public final String[] headerTexts = new String[12];
    public final short[] headerShorts = new short[4];
    public int headerValue1;
    public long headerValue2;
    public int requestValue;
    public String requestText;

    public String getHeaderText1() { return headerTexts[1]; }
    public String getHeaderText2() { return headerTexts[2]; }
    public String getHeaderText3() { return headerTexts[3]; }
    public String getHeaderText4() { return headerTexts[4]; }
    public String getHeaderText5() { return headerTexts[5]; }
    public String getHeaderText6() { return headerTexts[6]; }
    public String getHeaderText7() { return headerTexts[7]; }
    public String getHeaderText8() { return headerTexts[8]; }
    public String getHeaderText9() { return headerTexts[9]; }
    public String getHeaderText10() { return headerTexts[10]; }
    public String getHeaderText11() { return headerTexts[11]; }
    public short getHeaderShort1() { return headerShorts[1]; }
    public short getHeaderShort2() { return headerShorts[2]; }
    public short getHeaderShort3() { return headerShorts[3]; }
    public int getHeaderValue1() { return headerValue1; }
    public long getHeaderValue2() { return headerValue2; }
    public int getRequestValue() { return requestValue; }
    public String getRequestText() { return requestText; }
}
