package session.supervisor;

import app.session.supervisor.SupervisorStatus;

import java.net.HttpURLConnection;

/**
 * The result code mapper.
 */
public class ResultCodeMapper
{

    /**
     * Creates a new result code mapper.
     */
    public ResultCodeMapper()
    {

    }

    /**
     * Returns true if the code is a success, false otherwise.
     * @param code The status code.
     * @return True if the code is a success, false otherwise.
     */
    public boolean isSuccess(int code)
    {
        // Only exactly 200 counts as success; other 2xx codes go to toResultCode.
        return HttpURLConnection.HTTP_OK == code;
    }

    /**
     * Converts an return-code to a supervisor result code.
     * @param code The code.
     * @return The result code.
     */
    public SupervisorStatus toResultCode(int code)
    {
        SupervisorStatus value = null;

        switch (code)
        {
        // The parser only calls this for non-200 codes.
        case HttpURLConnection.HTTP_OK:
            value = SupervisorStatus.OK;
            break;
        case 1:
            value = SupervisorStatus.MISSING_PARAMETER;
            break;
        case 2:
            value = SupervisorStatus.INVALID_PARAMETER_FORMAT;
            break;
        case 3:
            value = SupervisorStatus.TECHNICAL_ERROR;
            break;
        case 4:
            value = SupervisorStatus.NO_SESSION_FOUND;
            break;
        default:
            // Unknown codes count as TECHNICAL_ERROR, which the retry policy retries.
            value = SupervisorStatus.TECHNICAL_ERROR;
            break;
        }
        return value;
    }
}
