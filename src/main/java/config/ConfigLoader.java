/*
 * Builds a parameter table for bundled files: it picks a platform config archive, registers that
 * archive as a resource source, then maps each bundle to a stream of its file under config/sic/.
 */
package config;

import common.Assert;

import lombok.SneakyThrows;

import resource.Resource;
import resource.ResourceLoader;
import resource.ZipResourceSource;

import app.process.BundledFile;
import app.process.ParameterBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Hashtable;
import java.util.List;

public class ConfigLoader implements ParameterBuilder 
{
	private final ResourceLoader fileService;

	public ConfigLoader(ResourceLoader fileService) {
		Assert.notNull(fileService);
		this.fileService = fileService;
	}

	public Hashtable buildParameters(BundledFile[] bundles)
	{
		Hashtable params = new Hashtable();
		String zipName = selectConfigArchive(bundles);
		Resource zip = fileService.load(zipName);
		// The archive is registered before the lookups below, so its entries are among the sources
		// searched. Each call adds one more source to the shared loader.
		fileService.addSource(new ZipResourceSource(zip));

		for(int i = 0; i < bundles.length; i++)
		{
			BundledFile bf = bundles[i];
			params.put(bf, fileService.find("config/sic/" + bf.getFileName()).getStream());
		}

		return params;
	}

	@SneakyThrows
	private static String selectConfigArchive(BundledFile[] bundles)
	{
		List list = new ArrayList(Arrays.asList(bundles));
		if(list.contains(BundledFile.WIN_NATIVE_EXE))
			return "config-win.zip";
		if(list.contains(BundledFile.OSX_NATIVE_EXE))
			return "config-osx.zip";
		if(list.contains(BundledFile.LINUX_NATIVE_EXE))
			return "config-linux.zip";
		throw new Exception("CFMF");
	}
}
