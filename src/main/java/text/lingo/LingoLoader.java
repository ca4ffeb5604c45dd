/*
 * Loads the localized text file into a MessageStore, then builds the configuration pipeline, loads
 * the link configuration and sets the current locale. The text file is chosen from the language
 * and country in the client settings; if parsing it fails, the default path from Language is used
 * instead. Parsing walks the XML with a MapBuildingHandler and turns it into a key/value map for
 * the store.
 */
package text.lingo;

import app.config.xml.SettingsParseException;
import app.links.LinkConfigLoader;
import app.log.Logger2;
import app.pipeline.DefaultPipeline;
import app.pipeline.Pipeline;
import app.settings2.ClientSettings;
import lingo.Language;
import lingo.MessageStore;
import resource.ResourceLoader;
import xml.dom.XmlTreeWalker;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the Lingo text file, the contents of which are inserted into the message store.
 */
public class LingoLoader {

    private ResourceLoader resourceLoader;    
    private Pipeline configLoader;
    private MessageStore textStore;
    private LinkConfigLoader linkConfigLoader;
    private ClientSettings context;
    

    public LingoLoader(ResourceLoader resourceLoader, ClientSettings context) {
        this.resourceLoader = resourceLoader;
        this.context = context;
        // The strict flag from the settings is passed to the store.
        this.textStore = new MessageStore(context.isStrictLingo());
        // The link loader receives the same store instance that loadStrings later fills.
        this.linkConfigLoader = new LinkConfigLoader(
        		context.getSolneNoUrl(), 
        		context.getLanguage(), 
        		textStore);
    }

    /**
     * Loads the application text, the configuration and the link configuration, then sets the
     * current locale.
     */
    public void load() {
        try {
            // Strings load first, so the store is filled before the pipeline is initialized with
            // it and before the link loader runs.
            loadStrings();
            initConfiguration();
            loadLinks();
            applyCurrentLocale();
        } catch (SettingsParseException error) {
        	// Only SettingsParseException is logged and rethrown here; loadStrings logs its own
        	// failures.
        	Logger2.getInstance().error(error.getFullMessage());
            throw error;
        }
    }
    
    // Makes the locale of the configured language and country the current one.
    void applyCurrentLocale() {
    	// Built from the same language and country as getResourceName.
    	Language.setCurrentLocale(createLocale().getLocale());
    }
    
    public void loadLinks() {
        linkConfigLoader.load(resourceLoader);
    }

    /**
     * Loads the application text.
     */
    public void loadStrings() {
        try {
        	String resourceName = getResourceName();
            
            DefaultItemListFactory strategy = new DefaultItemListFactory();
            Map map = null;
            try {
                // Any exception while reading the localized file, including a missing resource,
                // switches to the default path; a failure there reaches the outer catch.
                map = parseResource(resourceName, strategy);
            } catch (Exception e) {
                map = parseResource(Language.getDefaultConfigPath(), strategy);
            }
            // The parsed map is copied into a new HashMap before it is loaded.
            textStore.load(new HashMap(map));
            // A failed validation is only logged; loading continues.
            if (!textStore.validate()) {
                Logger2.getInstance().error(this, "THE LINGO REPOSITORY HAS UNSOUND STRINGS");
            }
        } catch (Throwable error) {
        	Logger2.getInstance().error(this, "Error in Lingo text-file parsing.");
            error.printStackTrace();            
            throw new RuntimeException(error);
        }
    }

    
    
    private void initConfiguration() {    	
        // Each call creates a new pipeline and replaces the one getConfiguration returns; that
        // value stays null until load reaches this step.
        configLoader = new DefaultPipeline();                
        configLoader.initialize(resourceLoader, textStore, context.getLanguage(), context);
        configLoader.load();        
    }
    
    
    public Pipeline getConfiguration() {
        return configLoader;
    }

    
    public MessageStore getTextStore() {
        return textStore;
    }

    
    public LinkConfigLoader getLinkConfigLoader() {
        return linkConfigLoader;
    }

    /**
     * Retrieves the resource from the resource loader and builds the key/value map. Parses the localized 
     * text file.
     */
    private Map parseResource(String resourceName, ItemListFactory strategy) {    	
    	// Declared outside the try so finally can close it; it stays null if find or getStream
    	// throws.
    	InputStream inputStream = null;
    	try {
    		MapBuildingHandler builder = new MapBuildingHandler();
    		builder.setFactory(strategy);
    		Logger2.getInstance().debug(this, "Retrieving resource '" + resourceName + "'...");
    		inputStream = resourceLoader.find(resourceName).getStream();
    		XmlTreeWalker walker = new XmlTreeWalker(builder);
    		walker.parse(inputStream);
    		Logger2.getInstance().debug(this, "Flatten structure");
    		Map map = builder.buildMap(); 
    		Logger2.getInstance().debug(this, "Return from parseConfigurationXML");
    		return map;
    	} finally {
    		if (inputStream != null) {
    			try {
    				// Close failures are ignored, so they never replace the returned map or the
    				// exception already in flight.
    				inputStream.close();
    			} catch (IOException ignored) {}
    		}
    	}
    }

    /**
     * Retrieves the name of the configuration file to use.
     */
    public String getResourceName() {
    	// The path comes from a Language built with the settings' language and country.
    	return createLocale().getConfigPath();
    }
    
    private Language createLocale() {
    	return new Language(getLanguage(), getCountry());
    }
    
    private String getLanguage() {
    	return context.getLanguage();
    }
    
    private String getCountry() {
    	return context.getCountry();
    }

}
