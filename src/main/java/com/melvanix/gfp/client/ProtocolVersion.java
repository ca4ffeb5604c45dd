package com.melvanix.gfp.client;

/**
 * A protocol the client speaks over GFP: its name and version. The client offers a list of these at
 * connect and on GfpClient.subscribe; each goes on the wire as name, major, minor.
 */
public class ProtocolVersion
{
	private final String name;
	private final int major;
	private final int minor;

	public ProtocolVersion(String name, int major, int minor)
	{
		this.name = name;
		this.major = major;
		this.minor = minor;
	}

	public String getName()
	{
		return name;
	}

	public int getMajor()
	{
		return major;
	}

	public int getMinor()
	{
		return minor;
	}

	public String toString()
	{
		return name + " " + major + "." + minor;
	}
}
