/*
 * Holds numeric message codes as shared NodeKey constants, one per code, each created once when
 * the class is initialised, so callers refer to a constant instead of building their own NodeKey.
 */
package messages5;

import app.property.NodeKey;

/**
 * Numeric message codes.
 */
public class MessageCodes { 
	/**
	 * The codes come in two runs, 5000 to 5002 and then 6000 to 6053 with no gaps, for 57
	 * constants in all. Each field name ends in the same number that its NodeKey wraps.
	 */
	public static final NodeKey messageCode5000 = new NodeKey(5000);
	public static final NodeKey messageCode5001 = new NodeKey(5001);
	public static final NodeKey messageCode5002 = new NodeKey(5002);
	/**
	 * The second run starts here. Every constant is public, static and final, so all callers share
	 * the same instance for a given code.
	 */
	public static final NodeKey messageCode6000 = new NodeKey(6000);
	public static final NodeKey messageCode6001 = new NodeKey(6001);
	public static final NodeKey messageCode6002 = new NodeKey(6002);
	public static final NodeKey messageCode6003 = new NodeKey(6003);
	public static final NodeKey messageCode6004 = new NodeKey(6004);
	public static final NodeKey messageCode6005 = new NodeKey(6005);
	public static final NodeKey messageCode6006 = new NodeKey(6006);
	public static final NodeKey messageCode6007 = new NodeKey(6007);
	public static final NodeKey messageCode6008 = new NodeKey(6008);
	public static final NodeKey messageCode6009 = new NodeKey(6009);
	public static final NodeKey messageCode6010 = new NodeKey(6010);
	public static final NodeKey messageCode6011 = new NodeKey(6011);
	public static final NodeKey messageCode6012 = new NodeKey(6012);
	public static final NodeKey messageCode6013 = new NodeKey(6013);
	public static final NodeKey messageCode6014 = new NodeKey(6014);
	public static final NodeKey messageCode6015 = new NodeKey(6015);
	public static final NodeKey messageCode6016 = new NodeKey(6016);
	public static final NodeKey messageCode6017 = new NodeKey(6017);
	public static final NodeKey messageCode6018 = new NodeKey(6018);
	public static final NodeKey messageCode6019 = new NodeKey(6019);
	public static final NodeKey messageCode6020 = new NodeKey(6020);
	public static final NodeKey messageCode6021 = new NodeKey(6021);
	public static final NodeKey messageCode6022 = new NodeKey(6022);
	public static final NodeKey messageCode6023 = new NodeKey(6023);
	public static final NodeKey messageCode6024 = new NodeKey(6024);
	public static final NodeKey messageCode6025 = new NodeKey(6025);
	public static final NodeKey messageCode6026 = new NodeKey(6026);
	public static final NodeKey messageCode6027 = new NodeKey(6027);
	public static final NodeKey messageCode6028 = new NodeKey(6028);
	public static final NodeKey messageCode6029 = new NodeKey(6029);
	public static final NodeKey messageCode6030 = new NodeKey(6030);
	public static final NodeKey messageCode6031 = new NodeKey(6031);
	public static final NodeKey messageCode6032 = new NodeKey(6032);
	public static final NodeKey messageCode6033 = new NodeKey(6033);
	public static final NodeKey messageCode6034 = new NodeKey(6034);
	public static final NodeKey messageCode6035 = new NodeKey(6035);
	public static final NodeKey messageCode6036 = new NodeKey(6036);
	public static final NodeKey messageCode6037 = new NodeKey(6037);
	public static final NodeKey messageCode6038 = new NodeKey(6038);
	public static final NodeKey messageCode6039 = new NodeKey(6039);
	public static final NodeKey messageCode6040 = new NodeKey(6040);
	public static final NodeKey messageCode6041 = new NodeKey(6041);
	public static final NodeKey messageCode6042 = new NodeKey(6042);
	public static final NodeKey messageCode6043 = new NodeKey(6043);
	public static final NodeKey messageCode6044 = new NodeKey(6044);
	public static final NodeKey messageCode6045 = new NodeKey(6045);
	public static final NodeKey messageCode6046 = new NodeKey(6046);
	public static final NodeKey messageCode6047 = new NodeKey(6047);
	public static final NodeKey messageCode6048 = new NodeKey(6048);
	public static final NodeKey messageCode6049 = new NodeKey(6049);
	public static final NodeKey messageCode6050 = new NodeKey(6050);
	public static final NodeKey messageCode6051 = new NodeKey(6051);
	public static final NodeKey messageCode6052 = new NodeKey(6052);
	public static final NodeKey messageCode6053 = new NodeKey(6053);
}
