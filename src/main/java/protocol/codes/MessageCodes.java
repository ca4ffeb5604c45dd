/*
 * Declares one shared NodeKey constant per integer message code, each created once when the class
 * is initialized. Each field's name ends with the number it passes to NodeKey, so callers name a
 * code by field instead of repeating the literal. The codes run from 1000 to 1051, but 1006, 1038
 * and 1039 have no constant, which gives 49 fields.
 */
package protocol.codes;

import app.property.NodeKey;

/**
 * Every field is public static final, so the references cannot be reassigned, but code in any
 * package can read them.
 */
public class MessageCodes {
    /**
     * This is the first code of the range, and the numbers climb by one per field from here. No
     * number appears on two fields.
     */
    public static final NodeKey messageCode1000 = new NodeKey(1000);
    public static final NodeKey messageCode1001 = new NodeKey(1001);
    public static final NodeKey messageCode1002 = new NodeKey(1002);
    public static final NodeKey messageCode1003 = new NodeKey(1003);
    public static final NodeKey messageCode1004 = new NodeKey(1004);
    public static final NodeKey messageCode1005 = new NodeKey(1005);
    /**
     * No constant for 1006 is declared, so the sequence resumes here at 1007.
     */
    public static final NodeKey messageCode1007 = new NodeKey(1007);
    public static final NodeKey messageCode1008 = new NodeKey(1008);
    public static final NodeKey messageCode1009 = new NodeKey(1009);
    public static final NodeKey messageCode1010 = new NodeKey(1010);
    public static final NodeKey messageCode1011 = new NodeKey(1011);
    public static final NodeKey messageCode1012 = new NodeKey(1012);
    public static final NodeKey messageCode1013 = new NodeKey(1013);
    public static final NodeKey messageCode1014 = new NodeKey(1014);
    public static final NodeKey messageCode1015 = new NodeKey(1015);
    public static final NodeKey messageCode1016 = new NodeKey(1016);
    public static final NodeKey messageCode1017 = new NodeKey(1017);
    public static final NodeKey messageCode1018 = new NodeKey(1018);
    public static final NodeKey messageCode1019 = new NodeKey(1019);
    public static final NodeKey messageCode1020 = new NodeKey(1020);
    public static final NodeKey messageCode1021 = new NodeKey(1021);
    public static final NodeKey messageCode1022 = new NodeKey(1022);
    public static final NodeKey messageCode1023 = new NodeKey(1023);
    public static final NodeKey messageCode1024 = new NodeKey(1024);
    public static final NodeKey messageCode1025 = new NodeKey(1025);
    public static final NodeKey messageCode1026 = new NodeKey(1026);
    public static final NodeKey messageCode1027 = new NodeKey(1027);
    public static final NodeKey messageCode1028 = new NodeKey(1028);
    public static final NodeKey messageCode1029 = new NodeKey(1029);
    public static final NodeKey messageCode1030 = new NodeKey(1030);
    public static final NodeKey messageCode1031 = new NodeKey(1031);
    public static final NodeKey messageCode1032 = new NodeKey(1032);
    public static final NodeKey messageCode1033 = new NodeKey(1033);
    public static final NodeKey messageCode1034 = new NodeKey(1034);
    public static final NodeKey messageCode1035 = new NodeKey(1035);
    public static final NodeKey messageCode1036 = new NodeKey(1036);
    public static final NodeKey messageCode1037 = new NodeKey(1037);
    /**
     * Codes 1038 and 1039 have no constant. Numbering resumes at 1040 and runs without gaps to
     * 1051.
     */
    public static final NodeKey messageCode1040 = new NodeKey(1040);
    public static final NodeKey messageCode1041 = new NodeKey(1041);
    public static final NodeKey messageCode1042 = new NodeKey(1042);
    public static final NodeKey messageCode1043 = new NodeKey(1043);
    public static final NodeKey messageCode1044 = new NodeKey(1044);
    public static final NodeKey messageCode1045 = new NodeKey(1045);
    public static final NodeKey messageCode1046 = new NodeKey(1046);
    public static final NodeKey messageCode1047 = new NodeKey(1047);
    public static final NodeKey messageCode1048 = new NodeKey(1048);
    public static final NodeKey messageCode1049 = new NodeKey(1049);
    public static final NodeKey messageCode1050 = new NodeKey(1050);
    /**
     * This is the last constant. A new code would follow the same pattern, with a field name
     * ending in the number passed to NodeKey.
     */
    public static final NodeKey messageCode1051 = new NodeKey(1051);
}
