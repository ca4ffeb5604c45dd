package config2;

import common.NumberedValueReader;

import java.applet.Applet;

public class AppletConfig extends NumberedValueReader {
	private Applet applet;

	public AppletConfig(Applet applet) {
		this.applet = applet;
	}
	
	@Override
	public String valueAt(String key) {
		// Only this key has a fallback. Any other missing parameter comes back as null.
		if (key.equals("connection.host")) {
			return getConnectionHost();
		}
		else {
			return applet.getParameter(key);
		}
	}

	
	/**
	 * Returns the connection.host parameter, or the host of the code base if it is not set.
	 */
	private String getConnectionHost() {
		String host = applet.getParameter("connection.host");
		String codeBaseHost = applet.getCodeBase().getHost();
	    // A set parameter always wins over the code base host.
	    if(host == null) {
	    	return codeBaseHost;
	    }
	    else {
	    	return host;
	    }
	}
	

}
