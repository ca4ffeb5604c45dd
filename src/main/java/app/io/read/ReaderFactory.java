/*
 * Each call returns a new StreamParser, bound to the given message handler, as the ResourceLoader.
 */
package app.io.read;

import app.channel.message.MessageVisitor;

import datastream.StreamParser;

public class ReaderFactory
{
  public static ResourceLoader create(MessageVisitor handler)
    {
      return new StreamParser(handler);
    }
}
