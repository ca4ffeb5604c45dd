/*
 * Defines a fixed set of NodeKey constants, each wrapping one integer code, so callers share
 * single named instances instead of building keys from literal numbers. Besides NONE, the codes
 * fall in three blocks: 1001 to 1020, 2001 to 2011 plus 2020 to 2023, and 3001 to 3017. Each
 * constant's name ends in the exact integer it wraps.
 */
package app.codes;

import app.property.NodeKey;

public class StatusCodes {

	/**
	 * NONE wraps 0, which lies outside every numbered block, so it stays distinct from all CODE_
	 * constants.
	 */
	public static final NodeKey NONE = new NodeKey(0);

	/**
	 * First block: twenty consecutive codes, 1001 through 1020.
	 */
	public static final NodeKey CODE_1001 = new NodeKey(1001);
	public static final NodeKey CODE_1002 = new NodeKey(1002);
	public static final NodeKey CODE_1003 = new NodeKey(1003);
	public static final NodeKey CODE_1004 = new NodeKey(1004);
	public static final NodeKey CODE_1005 = new NodeKey(1005);
	public static final NodeKey CODE_1006 = new NodeKey(1006);
	public static final NodeKey CODE_1007 = new NodeKey(1007);
	public static final NodeKey CODE_1008 = new NodeKey(1008);
	public static final NodeKey CODE_1009 = new NodeKey(1009);
	public static final NodeKey CODE_1010 = new NodeKey(1010);
	public static final NodeKey CODE_1011 = new NodeKey(1011);
	public static final NodeKey CODE_1012 = new NodeKey(1012);
	public static final NodeKey CODE_1013 = new NodeKey(1013);
	public static final NodeKey CODE_1014 = new NodeKey(1014);
	public static final NodeKey CODE_1015 = new NodeKey(1015);
	public static final NodeKey CODE_1016 = new NodeKey(1016);
	public static final NodeKey CODE_1017 = new NodeKey(1017);
	public static final NodeKey CODE_1018 = new NodeKey(1018);
	public static final NodeKey CODE_1019 = new NodeKey(1019);
	public static final NodeKey CODE_1020 = new NodeKey(1020);
	/**
	 * Second block runs 2001 through 2011 and then jumps to 2020, so codes 2012 to 2019 have no
	 * constant here; a key built from one of those numbers has no named counterpart in this class.
	 */
	public static final NodeKey CODE_2001 = new NodeKey(2001);
	public static final NodeKey CODE_2002 = new NodeKey(2002);
	public static final NodeKey CODE_2003 = new NodeKey(2003);
	public static final NodeKey CODE_2004 = new NodeKey(2004);
	public static final NodeKey CODE_2005 = new NodeKey(2005);
	public static final NodeKey CODE_2006 = new NodeKey(2006);
	public static final NodeKey CODE_2007 = new NodeKey(2007);
	public static final NodeKey CODE_2008 = new NodeKey(2008);
	public static final NodeKey CODE_2009 = new NodeKey(2009);
	public static final NodeKey CODE_2010 = new NodeKey(2010);
	public static final NodeKey CODE_2011 = new NodeKey(2011);
	public static final NodeKey CODE_2020 = new NodeKey(2020);
	public static final NodeKey CODE_2021 = new NodeKey(2021);
	public static final NodeKey CODE_2022 = new NodeKey(2022);
	public static final NodeKey CODE_2023 = new NodeKey(2023);
	/**
	 * Third block: seventeen consecutive codes, 3001 through 3017. Every field is static final and
	 * is created once when the class initialises, so each name refers to one instance for the
	 * whole run.
	 */
	public static final NodeKey CODE_3001 = new NodeKey(3001);
	public static final NodeKey CODE_3002 = new NodeKey(3002);
	public static final NodeKey CODE_3003 = new NodeKey(3003);
	public static final NodeKey CODE_3004 = new NodeKey(3004);
	public static final NodeKey CODE_3005 = new NodeKey(3005);
	public static final NodeKey CODE_3006 = new NodeKey(3006);
	public static final NodeKey CODE_3007 = new NodeKey(3007);
	public static final NodeKey CODE_3008 = new NodeKey(3008);
	public static final NodeKey CODE_3009 = new NodeKey(3009);
	public static final NodeKey CODE_3010 = new NodeKey(3010);
	public static final NodeKey CODE_3011 = new NodeKey(3011);
	public static final NodeKey CODE_3012 = new NodeKey(3012);
	public static final NodeKey CODE_3013 = new NodeKey(3013);
	public static final NodeKey CODE_3014 = new NodeKey(3014);
	public static final NodeKey CODE_3015 = new NodeKey(3015);
	public static final NodeKey CODE_3016 = new NodeKey(3016);
	public static final NodeKey CODE_3017 = new NodeKey(3017);
}
