/*
 * Returns a key produced by running a ProcessRunner built with a fixed key, with ConfigLoader
 * supplying its parameters from the resource loader. The run's error log is mapped through
 * ErrorMapper and stored before the result is read.
 */
package config;

import common.Assert;

import app.process.ProcessRunner;
import app.security.ErrorCode;
import app.sysinfo.PropsSource;
import resource.ResourceLoader;

public class ConfigKeyProvider implements KeyProvider {
	private String key;
	private ConfigLoader configLoader;
	@SuppressWarnings("unused")
	private ErrorCode errorCode;

	public static ConfigKeyProvider create(ResourceLoader fileService) {
		return new ConfigKeyProvider(fileService, "DJPC5");
	}

	private ConfigKeyProvider(ResourceLoader fileService, String key)
	{
		this.key = key;
		Assert.notNull(fileService);
		configLoader = new ConfigLoader(fileService);
	}

	private ConfigKeyProvider()
	{	
	}

	public String getKey()
	{
		ProcessRunner runner = new ProcessRunner(key);
		PropsSource result = runner.execute(configLoader);
		ErrorCode code = new ErrorMapper().mapError(runner.getErrorLog().getResult());
		errorCode = code;
		// Takes the second loaded value. If it has two or more characters, the last two are
		// dropped, e.g. "abcdef" gives "abcd".
		String k = result.load()[1];
		if(k.length() >= 2)
			k = k.substring(0, k.length() - 2);
		return k;
	}
}
