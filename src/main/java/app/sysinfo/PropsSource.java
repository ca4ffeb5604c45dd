/*
 * Produces report parts as strings; here element 0 is a correlation id and element 1 the text.
 */
package app.sysinfo;

public interface PropsSource {

  public String[] load();

}
