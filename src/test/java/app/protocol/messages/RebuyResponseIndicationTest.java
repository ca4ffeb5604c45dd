/*
 * Reads rebuy-response bodies from hand-built byte arrays and checks the optional chip count and
 * how the response code maps to a rebuy result. It then writes a message and reads the written
 * tail back.
 */
package app.protocol.messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import game.rules.RebuyInfo;
import game.rules.RebuyResult;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import org.junit.Test;

/** The answer to a rebuy request (2037) is read and mapped onto the rebuy outcome shown at the table. */
public class RebuyResponseIndicationTest {

    /**
     * Only the body is fed in, with no type prefix, unlike what write produces.
     */
    private static RebuyResponseIndication read(byte[] body) throws IOException {
        RebuyResponseIndication message = new RebuyResponseIndication();
        message.read(new DataInputStream(new ByteArrayInputStream(body)));
        return message;
    }

    @Test
    public void chipsAndCodeAreRead() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        // The body layout as built here is a presence byte 1, then the added chips as an 8-byte
        // long, then the one-byte code 0.
        out.writeByte(1);
        out.writeLong(1500L);
        out.writeByte(0);
        RebuyResponseIndication message = read(bytes.toByteArray());
        assertEquals(Long.valueOf(1500L), message.addedChips);
        assertEquals(RebuyResult.SUCCESS, RebuyInfo.toRebuyResult(message.getRebuyResponseValue()));
    }

    @Test
    public void failureWithoutChips() throws IOException {
        // With presence byte 0, no chip field follows, so the second byte is already the code and
        // addedChips stays null.
        RebuyResponseIndication message = read(new byte[] {0, 2});
        assertNull(message.addedChips);
        assertEquals(RebuyResult.EXCEEDED_QUOTA, RebuyInfo.toRebuyResult(message.getRebuyResponseValue()));
        // Code 7 maps to the general error result.
        assertEquals(RebuyResult.ERROR, RebuyInfo.toRebuyResult(read(new byte[] {0, 7}).getRebuyResponseValue()));
    }

    @Test
    public void writeMirrorsRead() throws IOException {
        RebuyResponseIndication message = read(new byte[] {0, 10});
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        message.write(new DataOutputStream(bytes));
        byte[] written = bytes.toByteArray();
        // type 2037, no chips, code 10
        assertEquals(4, written.length);
        // The four written bytes are two for the type, one presence byte and one code. The last
        // two bytes are re-read as a body to check that code 10 maps to the supervisor-denied
        // result.
        assertEquals(RebuyResult.SUPERVISOR_DENIED,
                RebuyInfo.toRebuyResult(read(new byte[] {written[2], written[3]}).getRebuyResponseValue()));
    }
}
