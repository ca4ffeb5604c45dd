/*
 * Sets up a LoginModel over a proxy LobbyConnection that records each logIn call as
 * "user/password", and over a PropertyMap built from an in-memory DOM holding the two prompt
 * texts. Each test submits credentials and then checks the status message, the recorded sends and
 * whether the form still takes input. Incomplete input must produce a prompt and no send; complete
 * input must be sent exactly once.
 */
package app.login2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.lobby5.LobbyConnection;
import app.login.LoginController;
import app.settings2.ClientSettings;
import app.tabs.keys.PropertyMap;
import common.SecureString;
import credentials.NullCredentialsStore;
import lingo.EmptyMessageProvider;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

/** The login form's checks: a missing user name or password is reported and nothing is sent. */
public class LoginFormChecksTest {

	/**
	 * JUnit creates a new instance for each test, so this record starts empty every time.
	 */
	private final List sent = new ArrayList();
	private LoginModel model;

	@Before
	public void setUp() throws Exception {
		// Every method on the proxy returns null. Only logIn is recorded, with its second argument
		// read as a SecureString.
		LobbyConnection connection = (LobbyConnection) Proxy.newProxyInstance(getClass().getClassLoader(),
				new Class[] { LobbyConnection.class }, new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] args) {
						if (method.getName().equals("logIn")) {
							sent.add(args[0] + "/" + new String(((SecureString) args[1]).getChars()));
						}
						return null;
					}
				});
		model = new LoginModel(new NullCredentialsStore(), connection, texts(),
				new LoginController(null, null, null, null, null, null), new EmptyMessageProvider(), new ClientSettings());
	}

	/**
	 * The map is loaded from a "constants" element with one "constant" child per text, each
	 * holding name and value attributes.
	 */
	private static PropertyMap texts() throws Exception {
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
		Element root = doc.createElement("constants");
		root.appendChild(entry(doc, "STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_PLEASE_ENTER_USERNAME", "Enter your user name"));
		root.appendChild(entry(doc, "STRINGKEYMAPPINGS_LOBBY_LOGINDIALOG_PLEASE_ENTER_PASSWORD", "Enter your password"));
		PropertyMap map = new PropertyMap();
		map.load(null, root);
		return map;
	}

	private static Element entry(Document doc, String name, String value) {
		Element e = doc.createElement("constant");
		e.setAttribute("name", name);
		e.setAttribute("value", value);
		return e;
	}

	@Test
	public void missingUserNameIsReportedFirstAndNothingIsSent() {
		// Both fields are empty: the user name is checked first, so only its prompt shows, and the
		// form stays open for another try.
		model.submitCredentials("", new SecureString(""));
		assertEquals("Enter your user name", model.getStatusMessage());
		assertTrue(sent.isEmpty());
		assertTrue(model.isLoginEnabled());
	}

	@Test
	public void missingPasswordIsReported() {
		model.submitCredentials("alice", new SecureString(""));
		assertEquals("Enter your password", model.getStatusMessage());
		assertTrue(sent.isEmpty());
	}

	@Test
	public void completeCredentialsAreSentOnceAndTheFormLocks() {
		// With both fields filled, one send is recorded, the user name is saved, and the form
		// locks until a login outcome arrives.
		model.submitCredentials("alice", new SecureString("secret"));
		assertEquals(1, sent.size());
		assertEquals("alice/secret", sent.get(0));
		assertEquals("alice", model.getSavedUsername());
		assertFalse(model.isLoginEnabled());
	}
}
