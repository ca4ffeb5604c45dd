/*
 * Client for a remote notes service. Each call builds a parameter string, POSTs it to one service
 * URL over a new connection, and parses the XML reply with a handler chosen for that call. Listing
 * returns a hash and aliases, loading returns details, and saving a note or a category returns a
 * single value. Transport failures turn into a SERVICE_UNAVAILABLE response; any non-OK response
 * is logged and never parsed, and the result status then comes from the handler's unparsed state.
 */
package app.notes;

import app.http2.HttpConnection;
import app.http2.HttpRequestMethod;
import app.http2.HttpResponse;
import app.http2.HttpResponseCode;
import app.log.Logger2;
import app.selection.AuthToken;
import app.selection.NotesResult;
import app.selection.RequestService;
import app.selection.Response;
import app.selection.Result;
import app.selection.Status;
import app.selection.StatusCode;
import sslhttp.HttpRequestFactory;
import xml.AliasListXmlHandler;
import xml.BaseXmlHandler;
import xml.DetailsXmlHandler;
import xml.ValueXmlHandler;
import xml.XmlParser;

import java.io.IOException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class NotesClient implements RequestService
{
/**
 * Timeout passed to every connection this class opens; it is shared by all instances.
 */
private static int timeoutMillis = 30000;
private HttpRequestFactory httpClient;
private NotesRequestBuilder requestBuilder;
private URL serviceUrl;
/**
 * Passed unchanged to each open call.
 */
private final boolean trustAllCertificates;
/**
 * Parses each reply body into the handler given for that call.
 */
private XmlParser responseDispatcher;

public NotesClient(final URL serviceUrl, boolean trustAllCertificates)
{
this.serviceUrl = serviceUrl;
this.trustAllCertificates = trustAllCertificates;
this.requestBuilder = new NotesRequestBuilder();
this.httpClient = new HttpRequestFactory();
this.responseDispatcher = new XmlParser();
}

/**
 * These do nothing, because each request opens its own connection and the service keeps what it
 * is sent.
 */
public void save() {}
public void disconnect() {}

public NotesResult fetchNotes(final AuthToken token)
{
final String request = this.requestBuilder.listAllNotesRequest(token.getToken());
final AliasListXmlHandler xmlHandler = new AliasListXmlHandler();
dispatch(request, xmlHandler);
final Status status = toStatus(xmlHandler.getStatus());
return new NotesResult(status, xmlHandler.getHash(), xmlHandler.getAliases());
}

public Result loadNotes(final AuthToken token, final List aliases)
{
final String request = this.requestBuilder.getDetailsRequest(token.getToken(), aliases);
final DetailsXmlHandler xmlHandler = new DetailsXmlHandler();
dispatch(request, xmlHandler);
final Status status = toStatus(xmlHandler.getStatus());
return new Result(status, xmlHandler.getDetails());
}

public Response updateNote(final AuthToken token, final String alias, final String note)
{
final String request = this.requestBuilder.saveNoteRequest(token.getToken(), alias, note);
return sendRequest(request);
}

public Response updateClassification(final AuthToken token, final String alias, int category)
{
// Out-of-range categories are sent as -1; for example, 7 becomes -1 and 3 stays 3.
category = new CategoryParser().checkCategory(category);
final String request = this.requestBuilder.setCategoryRequest(token.getToken(), alias, category);
return sendRequest(request);
}

private Response sendRequest(final String request)
{
final ValueXmlHandler xmlHandler = new ValueXmlHandler();
dispatch(request, xmlHandler);
final Status result = toStatus(xmlHandler.getStatus());
return new Response(result, xmlHandler.getValue());
}

private void dispatch(final String request, final BaseXmlHandler xmlHandler)
{
final HttpResponse response = post(request);
if (response.isOk()) deliver(response.getBody(), xmlHandler);
else Logger2.getInstance().error(this, "Failed to communicate with the player notes service '" + this.serviceUrl + "'. response code:" + response.getCode().getCode());
}

private HttpResponse post(final String request)
{
try
{
// Each request opens its own connection; nothing is reused between calls.
final HttpConnection connection = this.httpClient.open(this.serviceUrl, HttpRequestMethod.POST, timeoutMillis, trustAllCertificates);
connection.writeBody(request);
final HttpResponseCode responseCode = connection.execute();
final String body = connection.getResponseBody();
return new HttpResponse(responseCode, body);
}
catch (NoSuchAlgorithmException e) { return new HttpResponse(HttpResponseCode.SERVICE_UNAVAILABLE); }
catch (KeyManagementException e) { return new HttpResponse(HttpResponseCode.SERVICE_UNAVAILABLE); }
catch (IOException ex) { return new HttpResponse(HttpResponseCode.SERVICE_UNAVAILABLE); }
}

private void deliver(final String response, final BaseXmlHandler xmlHandler)
{
this.responseDispatcher.parse(response, xmlHandler);
}

private Status toStatus(final int status)
{
// Only status 1 counts as success; any other value, such as 0 or 2, maps to GENERAL_ERROR.
if (status == 1) return new Status();
return new Status(StatusCode.GENERAL_ERROR);
}
}
