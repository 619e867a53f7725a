/*
 * Maps key strings, decoded by StringDecoder when the class loads, to other keys from the same
 * set. Each lookup switches on the input's hashCode to find a candidate, confirms it with equals
 * against one constant, and records a small index. A second switch then returns the key, or a
 * freshly decoded string, for that index. Inputs matching no case fall through to a default
 * result.
 */
package com.bytedance.bdtracker;

/**
 * Every field is set once during static initialisation and never reassigned, so all calls see the
 * same mapping.
 */
public class KeyMapper {
    /**
     * These constants serve both as accepted inputs and as returned results. Their decoded text
     * decides which hashCode case each one falls under.
     */
    public static final String keyA = StringDecoder.decode("VQ==");
    public static final String keyB = StringDecoder.decode("VA==");
    public static final String keyC = StringDecoder.decode("Vw==");
    public static final String keyD = StringDecoder.decode("Vg==");
    public static final String keyE = StringDecoder.decode("UQ==");
    public static final String keyF = StringDecoder.decode("UA==");
    public static final String keyG = StringDecoder.decode("Uw==");
    public static final String keyH = StringDecoder.decode("Ug==");
    public static final String keyI = StringDecoder.decode("XQ==");
    public static final String keyJ = StringDecoder.decode("XA==");
    public static final String keyK = StringDecoder.decode("VF0=");
    public static final String keyL = StringDecoder.decode("VFw=");
    public static final String keyM = StringDecoder.decode("VF8=");
    public static final String keyN = StringDecoder.decode("VF4=");
    public static final String keyO = StringDecoder.decode("VFk=");
    public static final String keyP = StringDecoder.decode("VFg=");
    public static final String keyQ = StringDecoder.decode("VFs=");
    public static final String keyR = StringDecoder.decode("VFo=");
    public static final String keyS = StringDecoder.decode("VFU=");
    public static final String keyT = StringDecoder.decode("VFQ=");
    public static final String keyU = StringDecoder.decode("V10=");
    public static final String keyV = StringDecoder.decode("V1w=");
    public static final String keyW = StringDecoder.decode("V18=");
    public static final String keyX = StringDecoder.decode("V14=");
    public static final String keyY = StringDecoder.decode("V1k=");
    public static final String keyZ = StringDecoder.decode("V1g=");
    public static final String keyAA = StringDecoder.decode("V1s=");
    public static final String keyAB = StringDecoder.decode("V1o=");
    public static final String keyAC = StringDecoder.decode("V1U=");
    public static final String keyAD = StringDecoder.decode("V1Q=");
    public static final String keyAE = StringDecoder.decode("Vl0=");
    public static final String keyAF = StringDecoder.decode("Vlw=");
    public static final String keyAG = StringDecoder.decode("Vl8=");
    public static final String keyAH = StringDecoder.decode("Vl4=");
    public static final String keyAI = StringDecoder.decode("Vlk=");
    public static final String keyAJ = StringDecoder.decode("Vlg=");
    public static final String keyAK = StringDecoder.decode("Vls=");

    static {
        // These calls discard their results. Static initialisers run in textual order, so this
        // block runs after all the field initialisers above.
        StringDecoder.decode("VQ==");
        StringDecoder.decode("VA==");
        StringDecoder.decode("Vw==");
        StringDecoder.decode("Vg==");
        StringDecoder.decode("UQ==");
        StringDecoder.decode("UA==");
        StringDecoder.decode("Uw==");
        StringDecoder.decode("VQ==");
        StringDecoder.decode("VA==");
        StringDecoder.decode("Vw==");
        StringDecoder.decode("Vg==");
        StringDecoder.decode("UQ==");
        StringDecoder.decode("Ug==");
        StringDecoder.decode("XQ==");
    }

    /**
     * Works in two steps. The first switch sets ch only when keyName both has the listed hash code
     * and equals the expected constant; the second turns ch into the result. A null keyName throws
     * NullPointerException from hashCode.
     */
    public static String resolveKey(String keyName) {
        byte ch = -1;
        // The hash only narrows the candidates and equals makes the match exact, so a different
        // string with the same hash leaves ch at -1.
        switch (keyName.hashCode()) {
            // Example: a keyName with hash 49 that equals keyB gets ch 7, and case 7 below returns
            // keyJ. The indexes do not follow declaration order, so changing one mapping means
            // editing both switches together.
            case 49:
                if (keyName.equals(keyB)) {
                    ch = 7;
                }
                break;
            case 50:
                if (keyName.equals(keyC)) {
                    ch = 2;
                }
                break;
            case 51:
                if (keyName.equals(keyD)) {
                    ch = 4;
                }
                break;
            case 52:
                if (keyName.equals(keyE)) {
                    ch = 8;
                }
                break;
            case 53:
                if (keyName.equals(keyF)) {
                    ch = 3;
                }
                break;
            case 54:
                if (keyName.equals(keyG)) {
                    ch = 6;
                }
                break;
            case 55:
                if (keyName.equals(keyH)) {
                    ch = 0;
                }
                break;
            case 56:
                if (keyName.equals(keyI)) {
                    ch = 5;
                }
                break;
            case 57:
                if (keyName.equals(keyJ)) {
                    ch = 15;
                }
                break;
            // Example: a keyName with hash 1567 that equals keyK gets ch 12, which returns keyS.
            case 1567:
                if (keyName.equals(keyK)) {
                    ch = 12;
                }
                break;
            case 1568:
                if (keyName.equals(keyL)) {
                    ch = 11;
                }
                break;
            case 1569:
                if (keyName.equals(keyM)) {
                    ch = 9;
                }
                break;
            case 1570:
                if (keyName.equals(keyN)) {
                    ch = 1;
                }
                break;
            case 1571:
                if (keyName.equals(keyO)) {
                    ch = 23;
                }
                break;
            case 1572:
                if (keyName.equals(keyP)) {
                    ch = 24;
                }
                break;
            case 1573:
                if (keyName.equals(keyQ)) {
                    ch = 18;
                }
                break;
            case 1574:
                if (keyName.equals(keyR)) {
                    ch = 10;
                }
                break;
            case 1575:
                if (keyName.equals(keyS)) {
                    ch = 13;
                }
                break;
            case 1576:
                if (keyName.equals(keyT)) {
                    ch = 14;
                }
                break;
            case 1598:
                if (keyName.equals(keyU)) {
                    ch = 25;
                }
                break;
            case 1599:
                if (keyName.equals(keyV)) {
                    ch = 26;
                }
                break;
            case 1600:
                if (keyName.equals(keyW)) {
                    ch = 27;
                }
                break;
            case 1601:
                if (keyName.equals(keyX)) {
                    ch = 16;
                }
                break;
            case 1602:
                if (keyName.equals(keyY)) {
                    ch = 22;
                }
                break;
            case 1603:
                if (keyName.equals(keyZ)) {
                    ch = 17;
                }
                break;
            case 1604:
                if (keyName.equals(keyAA)) {
                    ch = 20;
                }
                break;
            case 1605:
                if (keyName.equals(keyAB)) {
                    ch = 21;
                }
                break;
            case 1606:
                if (keyName.equals(keyAC)) {
                    ch = 19;
                }
                break;
            case 1607:
                if (keyName.equals(keyAD)) {
                    ch = 28;
                }
                break;
            case 1629:
                if (keyName.equals(keyAE)) {
                    ch = 29;
                }
                break;
            case 1630:
                if (keyName.equals(keyAF)) {
                    ch = 30;
                }
                break;
            case 1631:
                if (keyName.equals(keyAG)) {
                    ch = 31;
                }
                break;
            case 1632:
                if (keyName.equals(keyAH)) {
                    ch = 32;
                }
                break;
            case 1633:
                if (keyName.equals(keyAI)) {
                    ch = 33;
                }
                break;
            case 1634:
                if (keyName.equals(keyAJ)) {
                    ch = 34;
                }
                break;
            case 1635:
                if (keyName.equals(keyAK)) {
                    ch = 35;
                }
                break;
        }

        // Indexes 0 to 28 return key constants; keyF, keyH, keyN through keyQ, keyV and keyX are
        // never returned. Indexes 29 to 35 and the default return strings decoded anew on each
        // call.
        String result;
        // ch keeps -1 when nothing matched, and -1 reaches the default.
        switch (ch) {
            case 0:
                result = keyA;
                break;
            case 1:
                result = keyB;
                break;
            case 2:
                result = keyC;
                break;
            case 3:
                result = keyD;
                break;
            case 4:
                result = keyE;
                break;
            case 5:
                result = keyG;
                break;
            case 6:
                result = keyI;
                break;
            case 7:
                result = keyJ;
                break;
            case 8:
                result = keyK;
                break;
            case 9:
                result = keyL;
                break;
            case 10:
                result = keyM;
                break;
            case 11:
                result = keyR;
                break;
            case 12:
                result = keyS;
                break;
            case 13:
                result = keyT;
                break;
            case 14:
                result = keyU;
                break;
            case 15:
                result = keyW;
                break;
            case 16:
                result = keyY;
                break;
            case 17:
                result = keyZ;
                break;
            case 18:
                result = keyAA;
                break;
            case 19:
                result = keyAB;
                break;
            case 20:
                result = keyAC;
                break;
            case 21:
                result = keyAD;
                break;
            case 22:
                result = keyAE;
                break;
            case 23:
                result = keyAF;
                break;
            case 24:
                result = keyAG;
                break;
            case 25:
                result = keyAH;
                break;
            case 26:
                result = keyAI;
                break;
            case 27:
                result = keyAJ;
                break;
            case 28:
                result = keyAK;
                break;
            case 29:
                result = StringDecoder.decode("VlU=");
                break;
            case 30:
                result = StringDecoder.decode("VlQ=");
                break;
            case 31:
                result = StringDecoder.decode("UV0=");
                break;
            case 32:
                result = StringDecoder.decode("UVk=");
                break;
            case 33:
                result = StringDecoder.decode("UVg=");
                break;
            case 34:
                result = StringDecoder.decode("UVs=");
                break;
            case 35:
                result = StringDecoder.decode("UVo=");
                break;
            default:
                // No case in the first switch compares against keyA, so keyA, like any unlisted
                // input, ends up at this default.
                result = StringDecoder.decode("Vlo=");
                break;
        }


        return result;
    }

    /**
     * Uses the same two-step scheme over six inputs: keyB, keyC, keyD, keyE, keyH and keyI map to
     * keyA, keyB, keyD, keyC, keyF and keyG. Any other non-null input returns keyE, so keyE is
     * both an accepted input and the fallback result. Null throws from hashCode.
     */
    public static String resolveAlias(String key) {
        byte ch = -1;
        switch (key.hashCode()) {
            case 49:
                if (key.equals(keyB)) {
                    ch = 0;
                }
                break;
            case 50:
                if (key.equals(keyC)) {
                    ch = 1;
                }
                break;
            case 51:
                if (key.equals(keyD)) {
                    ch = 3;
                }
                break;
            case 52:
                if (key.equals(keyE)) {
                    ch = 2;
                }
                break;
            case 55:
                if (key.equals(keyH)) {
                    ch = 4;
                }
                break;
            case 56:
                if (key.equals(keyI)) {
                    ch = 5;
                }
                break;
        }

        String datKey;
        switch (ch) {
            case 0:
                datKey = keyA;
                break;
            case 1:
                datKey = keyB;
                break;
            case 2:
                datKey = keyC;
                break;
            case 3:
                datKey = keyD;
                break;
            case 4:
                datKey = keyF;
                break;
            case 5:
                datKey = keyG;
                break;
            default:
                datKey = keyE;
                break;
        }

        return datKey;
    }
}
