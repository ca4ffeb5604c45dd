/*
 * Runtime exception that records the failing tag and its name attribute and renders them as a
 * readable report. getFullMessage puts a fixed header before buildDetails. buildDetails recurses
 * through nested SettingsParseException causes, so each level adds its own tag lines. For any
 * other cause it appends the cause's toString and stack frames.
 */
package app.config.xml;

import java.util.HashMap;
import java.util.Map;

public class SettingsParseException extends RuntimeException {
   private Map details = new HashMap();
   private Exception cause;

   public SettingsParseException(String tagName, String nameValue, Exception e) {
      super(e);
      this.details.put("nodeType", tagName);
      this.details.put("nodeName", nameValue);
      this.cause = e;
   }

   public String getFullMessage() {
      return "***** FAILED TO PARSE SETTINGS *****.\nThis is most likely due to a misconfiguration.\n" + this.buildDetails();
   }

   private String buildDetails() {
      String result = "";
      if (this.hasDetail("configurationFile")) {
         result = result + this.fillPlaceholder("The error occured in '%s'\n", "configurationFile");
      }

      if (this.hasDetail("nodeType")) {
         result = result + this.fillPlaceholder("Tag: %s\n", "nodeType");
      }

      if (this.hasDetail("nodeName")) {
         result = result + this.fillPlaceholder("Name of tag: '%s'\n", "nodeName");
      }

      // cause comes from the constructor argument, so it is null only if null was passed in.
      if (this.cause != null) {
         // Example: an outer exception for <a> wrapping an inner one for <b> that wraps an
         // IOException prints the Tag <a> lines, then the Tag <b> lines, then the IOException and
         // its trace.
         if (this.cause instanceof SettingsParseException) {
            SettingsParseException ex = (SettingsParseException) this.cause;
            result = result + ex.buildDetails();
         } else {
            result = result + "Stack trace below:\n\n";
            result = result + this.cause.toString() + "\n";
            String stackTrace = this.stackTraceOf(this.cause);
            result = result + stackTrace;
         }
      }

      return result;
   }

   /**
    * Builds one line per frame from the frame's toString; an exception with no frames yields an
    * empty string.
    */
   private String stackTraceOf(Exception ex) {
      String stackTrace = "";
      StackTraceElement[] stack = ex.getStackTrace();

      for (int i = 0; i < stack.length; ++i) {
         stackTrace = stackTrace + stack[i].toString() + "\n";
      }

      return stackTrace;
   }

   private String fillPlaceholder(String format, String placeholder) {
      // Replaces every %s in the format with the detail text; callers check hasDetail first, so
      // the text is not null here.
      return format.replace("%s", this.getDetail(placeholder));
   }

   private String getDetail(String detailName) {
      return (String) this.details.get(detailName);
   }

   private boolean hasDetail(String detailName) {
      return this.details.get(detailName) != null;
   }
}
