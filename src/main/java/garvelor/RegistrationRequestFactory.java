/*
 * Builds POST requests with an empty body for the pfs-reg service, with one URI per case: register
 * or unregister, for scheduled tournaments or for sit-and-go waiting lists. Scheduled cases send
 * the id as tournament_reference and sit-and-go cases as waiting_list_reference, and the action
 * parameter marks the kind of call. Check requests carry only the id and the action
 * check-response. Register requests add the use-ticket flag and the tournament password, and
 * unregister requests carry only the id.
 */
package garvelor;

import app.http.HttpRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates Http requests that can be sent to GFP.
 */
public class RegistrationRequestFactory {
    /**
     * The four check request methods build check-response requests. The later methods build the
     * actual register or unregister actions.
     */
    public HttpRequest createScheduledRegisterCheckRequest(String tournamentReference) {
        // The scheduled check requests share buildCheckResponseRequest, which differs from
        // buildWaitingListCheckRequest only in the name of the id parameter.
        return buildCheckResponseRequest("pfs-reg", "/asynchronous-registration/register-scheduled", tournamentReference);
    }

    public HttpRequest createScheduledUnregisterCheckRequest(String tournament_reference) {
        return buildCheckResponseRequest("pfs-reg", "/asynchronous-registration/unregister-scheduled", tournament_reference);
    }

    public HttpRequest createSitAndGoRegisterCheckRequest(String waitingListId) {
        // Here the waiting-list id already arrives as a String, while the sit-and-go register and
        // unregister methods take a long.
        return buildWaitingListCheckRequest("pfs-reg", "/asynchronous-registration/register-sitandgo", waitingListId);
    }

    public HttpRequest createSitAndGoUnregisterCheckRequest(String waitingListId) {
        return buildWaitingListCheckRequest("pfs-reg", "/asynchronous-registration/unregister-sitandgo", waitingListId);
    }

    private HttpRequest buildCheckResponseRequest(String service, String uri, String value) {
        // The body stays empty; everything the server reads is in params.
        String data = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("tournament_reference", value);
        // HashMap keeps no insertion order, so the order of these puts does not matter.
        params.put("action", "check-response");
        return HttpRequest.createPost(service, uri, data, params);
    }

    private HttpRequest buildWaitingListCheckRequest(String service, String uri, String value) {
        String data = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("waiting_list_reference", value);
        params.put("action", "check-response");
        return HttpRequest.createPost(service, uri, data, params);
    }

    public HttpRequest createScheduledRegisterRequest(String tournamentReference, boolean useTicket, String password) {
        String service = "pfs-reg";
        String uri = "/asynchronous-registration/register-scheduled";
        String data = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("tournament_reference", tournamentReference);
        // String.valueOf turns the flag into "true" or "false".
        params.put("use-ticket", String.valueOf(useTicket));
        // A null password stays a null map value, which HashMap allows.
        params.put("tournament-password", password);
        params.put("action", "register");
        return HttpRequest.createPost(service, uri, data, params);
    }

    public HttpRequest createScheduledUnregisterRequest(String tournamentReference) {
        String service = "pfs-reg";
        String uri = "/asynchronous-registration/unregister-scheduled";
        String data = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("tournament_reference", tournamentReference);
        params.put("action", "unregister");
        return HttpRequest.createPost(service, uri, data, params);
    }

    public HttpRequest createSitAndGoRegisterRequest(long waitingListId, boolean useTicket, String password) {
        String service = "pfs-reg";
        String uri = "/asynchronous-registration/register-sitandgo";
        String data = "";
        Map<String, String> params = new HashMap<String, String>();
        // The long id is written in decimal, so 1234L becomes "1234".
        params.put("waiting_list_reference", String.valueOf(waitingListId));
        params.put("use-ticket", String.valueOf(useTicket));
        params.put("tournament-password", password);
        params.put("action", "register");
        return HttpRequest.createPost(service, uri, data, params);
    }

    public HttpRequest createSitAndGoUnregisterRequest(long waitingListReference) {
        String service = "pfs-reg";
        String uri = "/asynchronous-registration/unregister-sitandgo";
        String data = "";
        Map<String, String> params = new HashMap<String, String>();
        params.put("waiting_list_reference", String.valueOf(waitingListReference));
        // Unregister requests carry neither the ticket flag nor a password.
        params.put("action", "unregister");
        return HttpRequest.createPost(service, uri, data, params);
    }
}
