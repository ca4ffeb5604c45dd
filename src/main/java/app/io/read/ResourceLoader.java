/*
 * Loads content from an input stream tied to an acknowledgement source, reporting failure as
 * StreamException.
 */
package app.io.read;

import com.melvanix.gfp.client.Acknowledgement;

import java.io.InputStream;

public interface ResourceLoader
{
  public void load(Acknowledgement source, InputStream input) throws StreamException;
}
