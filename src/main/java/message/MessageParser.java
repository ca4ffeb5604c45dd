package message;

import messages.Message1001;
import messages.Message1003;
import messages.Message1005;
import messages.Message1007;
import messages.Message1008;
import messages.Message1009;
import messages.Message1010;
import messages.Message1011;
import messages.Message1013;
import messages.Message1015;
import messages.Message1016;
import messages.Message1018;
import messages.Message1020;
import messages.Message1021;
import messages.Message1022;
import messages.Message1023;
import messages.Message1024;
import messages.Message1025;
import messages.Message1027;
import messages.Message1028;
import messages.Message1030;
import messages.Message1031;
import messages.Message1032;
import messages.Message1033;
import messages.Message1034;
import messages.Message1035;
import messages.Message1036;
import messages.Message1037;
import messages.Message1038;
import messages.Message1039;
import messages.Message1040;
import messages.Message1041;
import messages.Message1042;
import messages.Message1043;
import messages.Message1044;
import messages.Message1046;
import messages.Message1047;
import messages.Message1048;
import messages.Message1049;
import messages.Message1051;
import messages.Message1052;
import messages.Message1053;
import messages.Message1054;
import messages.Message1055;
import messages.Message1056;
import messages.Message1058;
import messages.Message1059;
import messages.Message1061;
import messages.Message1063;
import messages.Message1064;
import messages.Message1066;
import messages.Message1067;
import messages.Message1068;
import messages.Message1070;
import messages.Message1071;
import messages.Message1073;
import messages.Message1074;
import messages.Message1075;
import messages.Message1076;
import messages.Message1077;
import messages.Message1079;
import messages.Message1080;
import messages.Message1081;
import messages.Message1082;
import messages.Message1083;
import messages.Message1085;
import messages.Message1087;
import messages.Message1088;
import messages.Message1090;
import messages.Message1091;
import messages.Message1092;
import messages.Message1094;
import messages.Message1095;
import messages.Message1096;
import messages.Message1097;
import messages.Message1098;
import messages.Message1099;
import messages.Message1100;
import messages.Message1101;
import messages.Message1102;
import messages.Message1103;
import messages.Message1104;
import messages.Message1105;
import messages.Message1106;
import messages.Message1107;
import messages.Message1108;
import messages.Message1110;
import messages.Message1111;
import messages.Message1112;
import messages.Message1113;
import messages.Message1114;
import messages.Message1116;
import messages.Message1117;
import messages.Message1118;
import messages.Message1119;
import messages.Message1120;
import messages.Message1121;
import messages.Message1123;
import messages.Message1126;
import messages.Message1127;

import protocol.BaseEvent;
import protocol.DataRecord;
import protocol.UnhandledMessage;

import app.sessions.SessionId;

import app.log.ClientLog;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

/**
 * Parses the incoming message using a tag to determine message type.
 */
public class MessageParser {
    /**
     * Parse a message using tag.
     *
     * @param sessionId session for who this message is designated
     * @param input     the contents of the message
     * @return the {@link BaseEvent} for this message
     */
    public BaseEvent parseMessage(SessionId sessionId, byte[] input) { //NOSONAR

        // Stays -1 if reading fails before a tag is read, so the error text then shows -1 instead
        // of a real tag.
        int tag = -1;

        try {
            // An empty or one-byte input makes readUnsignedShort throw EOFException, which is
            // rethrown below with tag -1. A null input fails here with NullPointerException, which
            // is not caught. The tag is read big-endian as 0 to 65535; for example, bytes 0x03
            // 0xE9 give 3 * 256 + 233 = 1001.
            DataInputStream data = new DataInputStream(new ByteArrayInputStream(input));
            DataRecord message;
            // the first unsigned short of the payload selects the message type
            tag = data.readUnsignedShort();

            // The handled tags are not contiguous, so skipped numbers such as 1002, 1004 and 1045
            // go to the default branch. Each new message type needs its own case here. Every
            // message object is created for this sessionId before any of its body is read.
            switch (tag) {
                case 1001:
                    message = new Message1001(sessionId);
                    break;

                case 1003:
                    message = new Message1003(sessionId);
                    break;

                case 1005:
                    message = new Message1005(sessionId);
                    break;

                case 1007:
                    message = new Message1007(sessionId);
                    break;

                case 1008:
                    message = new Message1008(sessionId);
                    break;

                case 1009:
                    message = new Message1009(sessionId);
                    break;

                case 1010:
                    message = new Message1010(sessionId);
                    break;

                case 1011:
                    message = new Message1011(sessionId);
                    break;

                case 1013:
                    message = new Message1013(sessionId);
                    break;

                case 1015:
                    message = new Message1015(sessionId);
                    break;

                case 1016:
                    message = new Message1016(sessionId);
                    break;

                case 1018:
                    message = new Message1018(sessionId);
                    break;

                case 1020:
                    message = new Message1020(sessionId);
                    break;

                case 1021:
                    message = new Message1021(sessionId);
                    break;

                case 1022:
                    message = new Message1022(sessionId);
                    break;

                case 1023:
                    message = new Message1023(sessionId);
                    break;

                case 1024:
                    message = new Message1024(sessionId);
                    break;

                case 1025:
                    message = new Message1025(sessionId);
                    break;

                case 1027:
                    message = new Message1027(sessionId);
                    break;

                case 1028:
                    message = new Message1028(sessionId);
                    break;

                case 1030:
                    message = new Message1030(sessionId);
                    break;

                case 1031:
                    message = new Message1031(sessionId);
                    break;

                case 1032:
                    message = new Message1032(sessionId);
                    break;

                case 1033:
                    message = new Message1033(sessionId);
                    break;

                case 1034:
                    message = new Message1034(sessionId);
                    break;

                case 1035:
                    message = new Message1035(sessionId);
                    break;

                case 1036:
                    message = new Message1036(sessionId);
                    break;

                case 1037:
                    message = new Message1037(sessionId);
                    break;

                case 1038:
                    message = new Message1038(sessionId);
                    break;

                case 1039:
                    message = new Message1039(sessionId);
                    break;

                case 1040:
                    message = new Message1040(sessionId);
                    break;

                case 1041:
                    message = new Message1041(sessionId);
                    break;

                case 1042:
                    message = new Message1042(sessionId);
                    break;

                case 1043:
                    message = new Message1043(sessionId);
                    break;

                case 1044:
                    message = new Message1044(sessionId);
                    break;

                case 1046:
                    message = new Message1046(sessionId);
                    break;

                case 1047:
                    message = new Message1047(sessionId);
                    break;

                case 1048:
                    message = new Message1048(sessionId);
                    break;

                case 1049:
                    message = new Message1049(sessionId);
                    break;

                case 1051:
                    message = new Message1051(sessionId);
                    break;

                case 1052:
                    message = new Message1052(sessionId);
                    break;

                case 1053:
                    message = new Message1053(sessionId);
                    break;

                case 1054:
                    message = new Message1054(sessionId);
                    break;

                case 1055:
                    message = new Message1055(sessionId);
                    break;

                case 1056:
                    message = new Message1056(sessionId);
                    break;

                case 1058:
                    message = new Message1058(sessionId);
                    break;

                case 1059:
                    message = new Message1059(sessionId);
                    break;

                case 1061:
                    message = new Message1061(sessionId);
                    break;

                case 1063:
                    message = new Message1063(sessionId);
                    break;

                case 1064:
                    message = new Message1064(sessionId);
                    break;

                case 1066:
                    message = new Message1066(sessionId);
                    break;

                case 1067:
                    message = new Message1067(sessionId);
                    break;

                case 1068:
                    message = new Message1068(sessionId);
                    break;

                case 1070:
                    message = new Message1070(sessionId);
                    break;

                case 1071:
                    message = new Message1071(sessionId);
                    break;

                case 1073:
                    message = new Message1073(sessionId);
                    break;

                case 1074:
                    message = new Message1074(sessionId);
                    break;

                case 1075:
                    message = new Message1075(sessionId);
                    break;

                case 1076:
                    message = new Message1076(sessionId);
                    break;

                case 1077:
                    message = new Message1077(sessionId);
                    break;

                case 1079:
                    message = new Message1079(sessionId);
                    break;

                case 1080:
                    message = new Message1080(sessionId);
                    break;

                case 1081:
                    message = new Message1081(sessionId);
                    break;

                case 1082:
                    message = new Message1082(sessionId);
                    break;

                case 1083:
                    message = new Message1083(sessionId);
                    break;

                case 1085:
                    message = new Message1085(sessionId);
                    break;

                case 1087:
                    message = new Message1087(sessionId);
                    break;

                case 1088:
                    message = new Message1088(sessionId);
                    break;

                case 1090:
                    message = new Message1090(sessionId);
                    break;

                case 1091:
                    message = new Message1091(sessionId);
                    break;

                case 1092:
                    message = new Message1092(sessionId);
                    break;

                case 1094:
                    message = new Message1094(sessionId);
                    break;

                case 1095:
                    message = new Message1095(sessionId);
                    break;

                case 1096:
                    message = new Message1096(sessionId);
                    break;

                case 1097:
                    message = new Message1097(sessionId);
                    break;

                case 1098:
                    message = new Message1098(sessionId);
                    break;

                case 1099:
                    message = new Message1099(sessionId);
                    break;

                case 1100:
                    message = new Message1100(sessionId);
                    break;

                case 1101:
                    message = new Message1101(sessionId);
                    break;

                case 1102:
                    message = new Message1102(sessionId);
                    break;

                case 1103:
                    message = new Message1103(sessionId);
                    break;

                case 1104:
                    message = new Message1104(sessionId);
                    break;

                case 1105:
                    message = new Message1105(sessionId);
                    break;

                case 1106:
                    message = new Message1106(sessionId);
                    break;

                case 1107:
                    message = new Message1107(sessionId);
                    break;

                case 1108:
                    message = new Message1108(sessionId);
                    break;

                case 1110:
                    message = new Message1110(sessionId);
                    break;

                case 1111:
                    message = new Message1111(sessionId);
                    break;

                case 1112:
                    message = new Message1112(sessionId);
                    break;

                case 1113:
                    message = new Message1113(sessionId);
                    break;

                case 1114:
                    message = new Message1114(sessionId);
                    break;

                case 1116:
                    message = new Message1116(sessionId);
                    break;

                case 1117:
                    message = new Message1117(sessionId);
                    break;

                case 1118:
                    message = new Message1118(sessionId);
                    break;

                case 1119:
                    message = new Message1119(sessionId);
                    break;

                case 1120:
                    message = new Message1120(sessionId);
                    break;

                case 1121:
                    message = new Message1121(sessionId);
                    break;

                case 1123:
                    message = new Message1123(sessionId);
                    break;

                case 1126:
                    message = new Message1126(sessionId);
                    break;

                case 1127:
                    message = new Message1127(sessionId);
                    break;

                // An unknown tag is not an error. It logs a warning for every such message and
                // still yields an UnhandledMessage, so callers never receive null. The rest of
                // that message's body is then read by UnhandledMessage.readFrom.
                default:
                    ClientLog.getInstance().warn("Server message " + tag + " is not handled");
                    message = new UnhandledMessage(sessionId);
                    break;
            }

            // The stream is positioned just after the two tag bytes, so each message reads only
            // its own body. A body that ends early surfaces as an IOException and is rethrown
            // below.
            message.readFrom(data);
            return message;
        } catch (IOException ex) {
            // IOExceptions, including EOF from short input, are turned into an unchecked exception
            // that carries the tag and the exception's text. The IOException itself is not
            // attached as the cause. Other runtime exceptions pass through unchanged.
            throw new RuntimeException("Did not parse message " + tag + " correctly. " + ex.getMessage()); //NOSONAR
        }
    }
}
