/*
 * Validates category numbers 0..5. checkCategory maps out-of-range values to -1 and
 * categoryOrDefault maps them to 6. When parsing a string, unparsable text also yields 6.
 */
package app.notes;

public class CategoryParser
{
public int checkCategory(int category) { return category >= 0 && category <= 5 ? category : -1; }
public int categoryOrDefault(int category) { return category >= 0 && category <= 5 ? category : 6; }

public int parseCategory(final String value)
{
try { return categoryOrDefault(Integer.parseInt(value)); }
catch (NumberFormatException e) { return 6; }
}
}
