package eventbus;

import app.proxy.MethodCall;
import app.proxy.PrimitiveTypeMap;
import app.proxy.SerializableBase;

import com.thoughtworks.xstream.XStream;
import com.thoughtworks.xstream.converters.reflection.PureJavaReflectionProvider;
import com.thoughtworks.xstream.io.xml.DomDriver;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;

public class EventStreams {

	/**
	 * Reader and writer both register these aliases; the XML names must match on both sides to
	 * round-trip.
	 */
	private static void registerAliases(XStream xstream) {
		xstream.alias("event", Event.class);
		xstream.alias("action", SerializableBase.class);
		xstream.alias("typeinfo", PrimitiveTypeMap.class);
	}

	private static ObjectOutputStream createOutput(XStream xstream, OutputStream out) {
		try {
			registerAliases(xstream);
			// UTF-8 is fixed on both ends so the stream decodes the same regardless of platform
			// default.
			return xstream.createObjectOutputStream(new OutputStreamWriter(out, "UTF8"));
		} catch (Throwable throwable) {
			// Any failure, checked or not, reaches the caller unwrapped.
			throw rethrow(throwable);
		}
	}

	private static ObjectInputStream createInput(XStream xstream, InputStream in) {
		try {
			registerAliases(xstream);
			// Restrictions are set before the stream is created, so every object read is checked
			// against them.
			restrictTypes(xstream);
			return xstream.createObjectInputStream(new InputStreamReader(in, "UTF8"));
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	private static void restrictTypes(XStream xstream) {
		// Starts from XStream's default deny rules; only the types and packages allowed below can
		// be read, anything else in the input is rejected.
		XStream.setupDefaultSecurity(xstream);
		xstream.allowTypeHierarchy(Event.class);
		xstream.allowTypeHierarchy(MethodCall.class);
		xstream.allowTypeHierarchy(SerializableBase.class);
		xstream.allowTypeHierarchy(PrimitiveTypeMap.class);
		// The ".**" wildcard also admits subpackages of both packages, ".*" the package alone. Besides
		// the events and calls, a recording holds values of the client's own types from the packages
		// listed after them (session ids, lobby nodes and their properties, payloads, the table's,
		// tournaments' and balance values, notes, chat messages ...); no other type that shares the
		// client's bundle is admitted.
		xstream.allowTypesByWildcard(new String[] {
				Event.class.getPackage().getName() + ".**",
				MethodCall.class.getPackage().getName() + ".**",
				"app.i18n.*", "app.interest.*", "app.links.*", "app.lobby3.*", "app.login3.*", "app.model2.*",
				"app.property.*", "app.selection.*", "app.session.supervisor.*", "app.sessions.*",
				"app.tournament.*", "chat.*", "com.melvanix.client.*", "data.history.*", "events.*",
				"game.waitinglist.*", "lingo.*", "lobby4.*", "messaging.*", "net.zalvilix.*", "poker.protocol.*",
				"protocol2.*", "session.supervisor.*", "time.*", "tournament.model.*", "welremex.*"
		});
	}

	public static ObjectOutputStream openWriter(OutputStream out) {
		return createOutput(new XStream(new PureJavaReflectionProvider(), new DomDriver()), out);
	}

	public static ObjectInputStream openReader(InputStream in) {
		return createInput(new XStream(new DomDriver()), in);
	}

	// Rethrows any throwable, checked or not, without declaring it.
	private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
}
}
