/*
 * Builds the parameter strings posted to the notes service. Every request carries function,
 * version 1 and token. Saving a note and setting a category both use the saveNote function with an
 * alias, then add either a note or a category parameter.
 */
package app.notes;

import app.http2.UrlBuilder;

import java.util.List;

public class NotesRequestBuilder
{
public String listAllNotesRequest(final String sessionId)
{
final UrlBuilder urlBuilder = new UrlBuilder();
urlBuilder.addParam("function", "listAllNotes");
urlBuilder.addParam("version", "1");
// The sessionId argument is sent under the name token.
urlBuilder.addParam("token", sessionId);
return urlBuilder.buildParams();
}

public String getDetailsRequest(final String sessionId, final List<String> aliases)
{
final UrlBuilder urlBuilder = new UrlBuilder();
urlBuilder.addParam("function", "getDetails");
urlBuilder.addParam("version", "1");
urlBuilder.addParam("token", sessionId);
// All aliases go into a single parameter, joined by commas.
urlBuilder.addParam("aliases", joinAliases(aliases));
return urlBuilder.buildParams();
}

public String saveNoteRequest(final String sessionId, final String alias, final String memo)
{
final UrlBuilder urlBuilder = newSaveRequest(sessionId, alias);
urlBuilder.addParam("note", memo);
return urlBuilder.buildParams();
}

public String setCategoryRequest(final String sessionId, final String alias, final int category)
{
final UrlBuilder urlBuilder = newSaveRequest(sessionId, alias);
// The category is sent as its decimal text, so -1 goes out as "-1".
urlBuilder.addParam("category", String.valueOf(category));
return urlBuilder.buildParams();
}

private UrlBuilder newSaveRequest(final String sessionId, final String alias)
{
final UrlBuilder urlBuilder = new UrlBuilder();
urlBuilder.addParam("function", "saveNote");
urlBuilder.addParam("version", "1");
urlBuilder.addParam("token", sessionId);
urlBuilder.addParam("alias", alias);
return urlBuilder;
}

/**
 * For example, [a, b, c] gives "a,b,c", and an empty list gives an empty string.
 */
private String joinAliases(final List<String> aliases)
{
boolean hasAliases = false;
final StringBuilder aliasBuilder = new StringBuilder();
for (String alias : aliases)
{
// A separator is added before every alias except the first.
if (hasAliases) aliasBuilder.append(",");
aliasBuilder.append(alias);
hasAliases = true;
}
return aliasBuilder.toString();
}
}
