/*
 * Turns a comma-separated list of exactly three lobby filter codes into GameOption filters looked
 * up in a GameRules table. It also checks such a list and joins filters back into codes. isValid
 * and parseCodes apply the same three-token rule, and joinCodes writes the form they read.
 */
package codes;

import filter.GameRules;
import filter.GameOption;
import filter.LobbyFilterType;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class CodeListParser {
   private GameRules filterTable;

   public CodeListParser(GameRules filterTable) {
      this.filterTable = filterTable;
   }

   public List parseCodes(String codeList) {
      List list = new LinkedList();

      // String.split drops trailing empty strings, so "a,b," yields two tokens and an empty
      // result. Unlike isValid, this method does not accept a null list.
      String[] tokens = codeList.split(",");
      if (tokens.length != 3) {
         return list;
      }

      // Unknown codes, and codes with no filter in the table, are skipped, so the result can hold
      // fewer than three entries.
      for (String token : tokens) {
         LobbyFilterType variant = LobbyFilterType.fromValue(token);

         if (variant != null) {
            GameOption filter = filterTable.getFilter(variant);

            if (filter != null) {
               list.add(filter);
            }
         }
      }

      return list;
   }

   public static boolean isValid(String codeList) {
      if (codeList == null) {
         return false;
      }

      String[] tokens = codeList.split(",");
      if (tokens.length != 3) {
         return false;
      }

      for (String token : tokens) {
         LobbyFilterType variant = LobbyFilterType.fromValue(token);

         if (variant == null) {
            return false;
         }
      }

      return true;
   }

   public static String joinCodes(List filters) {
      StringBuffer buffer = new StringBuffer();
      Iterator iterator = filters.iterator();

      while (iterator.hasNext()) {
         GameOption filter = (GameOption) iterator.next();
         LobbyFilterType variant = filter.getVariant();

         buffer.append(variant.getValue());

         // Commas go only between entries: two filters give "x,y", and an empty list gives an
         // empty string.
         if (iterator.hasNext()) {
            buffer.append(",");
         }
      }

      return buffer.toString();
   }
}
