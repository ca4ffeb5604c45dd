/*
 * Builds small HTML pages of image tiles: either a single tile in one row, or four tiles laid out
 * two per row. Each tile comes from buildCell, which escapes its URLs and picks a linked or a
 * plain image cell. fillTemplate then concatenates cells into a row and rows into the table page
 * by replacing the @DATA@ marker. The finished page is logged at debug level and returned.
 */
package app.startpane;

import app.log.Logger2;

public class HtmlBuilder
{
    private Logger2 log = Logger2.getInstance();

    public String buildHtml(String imageUrl, String linkUrl)
    {
        final String tableTemplate = "<html><head></head><body><table cellpadding='0'  cellspacing='0' border='0'>@DATA@</table></body></html>\n";
        final String rowTemplate = "\n<tr>@DATA@</tr>\n";
        final String linkCellTemplate = "\n<td><a href='@LINK@'><img src='@IMG@' border='0'></a></td>\n";
        final String noLinkCellTemplate = "\n<td><img src='@IMG@' border='0'></td>\n";

        final String tile1 = buildCell(linkCellTemplate, noLinkCellTemplate, imageUrl, linkUrl);
        final String tile1Row = fillTemplate(rowTemplate, new String[] {tile1});
        final String html = fillTemplate(tableTemplate, new String[] {tile1Row});
        // The log string is only concatenated when debug logging is on.
        if (Logger2.isDebugEnabled(this))
        {
            log.debug(this, "Generated ACP-HTML: " + html);
        }
        return html;

    }

    public String buildBigHtml(String tile1ImageUrl, String tile1Url,
                               String tile2ImageUrl, String tile2Url,
                               String tile3ImageUrl, String tile3Url,
                               String tile4ImageUrl, String tile4Url)
    {
        final String tableTemplate = "<html><head></head><body><table cellpadding='0'  cellspacing='0' border='0'>@DATA@</table></body></html>\n";
        final String rowTemplate = "\n<tr>@DATA@</tr>\n";
        final String linkCellTemplate = "\n<td><a href='@LINK@'><img src='@IMG@' border='0'></a></td>\n";
        final String noLinkCellTemplate = "\n<td><img src='@IMG@' border='0'></td>\n";

        final String tile1 = buildCell(linkCellTemplate, noLinkCellTemplate, tile1ImageUrl, tile1Url);
        final String tile2 = buildCell(linkCellTemplate, noLinkCellTemplate, tile2ImageUrl, tile2Url);
        final String tile3 = buildCell(linkCellTemplate, noLinkCellTemplate, tile3ImageUrl, tile3Url);
        final String tile4 = buildCell(linkCellTemplate, noLinkCellTemplate, tile4ImageUrl, tile4Url);

        // Tiles 1 and 2 form the first row and tiles 3 and 4 the second, giving a 2x2 grid.
        final String tile1Row = fillTemplate(rowTemplate, tile1, tile2);
        final String tile2Row = fillTemplate(rowTemplate, tile3, tile4);
        final String html = fillTemplate(tableTemplate, tile1Row, tile2Row);
        if (Logger2.isDebugEnabled(this))
        {
            log.debug(this, "Generated big-HTML: " + html);
        }
        return html;

    }

    private String fillTemplate(String template, String ... parts)
    {
        StringBuffer buffer = new StringBuffer();
        for (String part : parts)
        {
            buffer.append(part);
        }
        // All parts are joined in order and put in place of the @DATA@ marker, and the inserted
        // text is not scanned again. For example, rowTemplate with parts "<td>a</td>" and
        // "<td>b</td>" gives "\n<tr><td>a</td><td>b</td></tr>\n".
        return template.replace("@DATA@", buffer.toString());
    }

    // Cells with an empty link fall back to the plain image template
    private String buildCell(String withLinkTemplate, String withoutLinkTemplate, String imageUrl, String linkUrl)
    {
        // Null URLs become empty, so a null link also selects the no-link template, and a null
        // image yields src=''.
        imageUrl = nullToEmpty(imageUrl);
        linkUrl = nullToEmpty(linkUrl);
        // The link gets a "browser:external:" prefix before escaping, e.g. "a&b" becomes href
        // 'browser:external:a&amp;b'. The no-link template has no @LINK@, so that replace does
        // nothing there.
        return (linkUrl.length() == 0 ? withoutLinkTemplate : withLinkTemplate)
                .replace("@LINK@", escapeAttribute("browser:external:" + linkUrl))
                .replace("@IMG@", escapeAttribute(imageUrl));
    }

    /**
     * Replaces the five HTML-special characters with entities and copies every other character
     * unchanged. For example, "a<b'c" becomes "a&lt;b&#39;c".
     */
    private String escapeAttribute(String value)
    {
        StringBuilder out = new StringBuilder(value.length());
        for (int i = 0; i < value.length(); i++)
        {
            char c = value.charAt(i);
            switch (c)
            {
                case '&': out.append("&amp;"); break;
                case '<': out.append("&lt;"); break;
                case '>': out.append("&gt;"); break;
                case '\'': out.append("&#39;"); break;
                case '"': out.append("&quot;"); break;
                default: out.append(c);
            }
        }
        return out.toString();
    }

    private String nullToEmpty(String value)
    {
        if (value == null)
        {
            value = "";
        }
        return value;
    }

}
