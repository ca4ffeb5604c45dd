/*
 * Turns a supervisor HTTP response into a SessionState that wraps a SupervisorResponse of
 * reference, name and status. For a 200 code, the body must hold at least two comma-separated
 * fields, trimmed into reference and name; otherwise the status becomes WRONG_RESPONSE_FORMAT. Any
 * other code is mapped by ResultCodeMapper, and reference and name stay null.
 */
package session.supervisor;

import app.payment2.SessionState;
import app.http2.HttpResponse;
import app.session.supervisor.SupervisorResponse;
import app.session.supervisor.SupervisorStatus;

import java.util.StringTokenizer;

/**
 * The supervisor response parser.
 */
public class SupervisorResponseParser
{

    /**
     * The result code mapper.
     */
    private ResultCodeMapper resultMapper;

    /**
     * Creates a new response parser.
     */
    public SupervisorResponseParser()
    {
        resultMapper = new ResultCodeMapper();
    }

    /**
     * Parses the supervisor http response into a session state.
     * @param response The http response.
     * @return The session state.
     */
    public SessionState parseResponse(HttpResponse response)
    {
        String reference = null;
        String name = null;
        SupervisorStatus status = SupervisorStatus.OK;

        // parse the result code
        if (resultMapper.isSuccess(response.getCode().getCode()))
        {
            // Starts true and is cleared only once a second token is found, so a null body, an
            // empty body or a single field all count as wrong format.
            boolean hasWrongResponseFormat = true;
            String responseContent = response.getBody();

            if (responseContent != null)
            {
                StringTokenizer tokenizer = new StringTokenizer(responseContent,
                        ",");

                if (tokenizer.hasMoreTokens())
                {
                    // Example: body " abc , Table 1 ,x" gives reference "abc" and name "Table 1",
                    // and the third token is ignored. Consecutive commas yield no empty tokens, so
                    // ",,a,b" gives a and b.
                    reference = tokenizer.nextToken().trim();
                }

                if (tokenizer.hasMoreTokens())
                {
                    name = tokenizer.nextToken().trim();
                    hasWrongResponseFormat = false;
                }
            }

            // A one-field body such as "abc" still leaves reference set to "abc" alongside this
            // status.
            if (hasWrongResponseFormat)
            {
                status = SupervisorStatus.WRONG_RESPONSE_FORMAT;
            }
        }
        else
        {
            // Codes 1 to 4 map to specific statuses, and any other code to TECHNICAL_ERROR.
            status = resultMapper.toResultCode(response.getCode().getCode());
        }

        SupervisorResponse resp = new SupervisorResponse(reference, name,
                status);
        return new SessionState(resp);
    }
}
