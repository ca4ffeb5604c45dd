/*
 * Drives SupervisorResponseParser with hand-built HttpResponse objects and reads the status,
 * reference and details of the session it returns. An OK body splits into two fields, and other
 * response codes decide the status on their own.
 */
package session.supervisor;

import static org.junit.Assert.assertEquals;

import app.http2.HttpResponse;
import app.http2.HttpResponseCode;
import app.session.supervisor.SupervisorResponse;
import app.session.supervisor.SupervisorStatus;

import org.junit.Test;

/** Supervisor session info shown at the table: a 200 body "reference,name" is the answer; other codes map to a status. */
public class SupervisorResponseParserTest {

    private final SupervisorResponseParser parser = new SupervisorResponseParser();

    @Test
    public void okBodyGivesReferenceAndName() {
        // The padding and the doubled comma are in the body on purpose. The expected values show
        // that each field is trimmed and that the empty piece between the commas does not become
        // the name.
        SupervisorResponse r = parser.parseResponse(new HttpResponse(HttpResponseCode.OK, " T1 ,, Ticket 7 ")).getSession();
        assertEquals(SupervisorStatus.OK, r.getStatus());
        assertEquals("T1", r.getSessionReference());
        assertEquals("Ticket 7", r.getDetails());
    }

    @Test
    public void oneTokenIsAWrongFormatAndOtherCodesMapToTheirStatus() {
        // A single token with no comma gives WRONG_RESPONSE_FORMAT even though the code is OK.
        assertEquals(SupervisorStatus.WRONG_RESPONSE_FORMAT,
                parser.parseResponse(new HttpResponse(HttpResponseCode.OK, "T1")).getSession().getStatus());
        // This code is built from the raw number 4 rather than a named constant, and it must still
        // map to NO_SESSION_FOUND.
        assertEquals(SupervisorStatus.NO_SESSION_FOUND,
                parser.parseResponse(new HttpResponse(new HttpResponseCode(4), "")).getSession().getStatus());
        assertEquals(SupervisorStatus.TECHNICAL_ERROR,
                parser.parseResponse(new HttpResponse(HttpResponseCode.SERVICE_UNAVAILABLE, "")).getSession().getStatus());
    }
}
