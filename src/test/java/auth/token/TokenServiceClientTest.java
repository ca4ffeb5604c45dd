/*
 * Tests two string helpers of TokenServiceClient: taking the token out of a reply body and
 * building the authentication request body.
 */
package auth.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import app.settings2.ClientSettings;

import org.junit.Test;

/** The operator token service: the request it posts and the reply it accepts. */
public class TokenServiceClientTest {

    private final TokenServiceClient client =
            new TokenServiceClient("https://tokens.example/auth", "C42", null, new ClientSettings(), null);

    @Test
    public void theTokenIsTakenFromTheReply() throws Exception {
        // The space and newline after the value are not part of the returned token.
        assertEquals("abc123", client.extractToken("token=abc123 \n"));
    }

    @Test
    public void aReplyWithoutTokenIsRefused() {
        try {
            // A reply with no token entry must throw TokenException; fail() catches the case where
            // the call returns normally instead.
            client.extractToken("error=denied");
            fail();
        } catch (TokenException expected) {
        }
    }

    @Test
    public void theRequestCarriesTheCredentialsAndClientCode() {
        String body = client.buildAuthRequest("alice", "p&ss");
        assertEquals(0, body.indexOf("function=authenticate"));
        assertEquals(true, body.contains("version=1"));
        assertEquals(true, body.contains("user=alice"));
        assertEquals(true, body.contains("clientCode=C42"));
        // The raw password must not appear as it is, because in a key=value body joined by '&' its
        // ampersand would split the field.
        assertEquals(false, body.contains("p&ss"));
    }
}
