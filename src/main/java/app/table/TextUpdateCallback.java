/*
 * When handled, puts the stored text into the owner's text pane and then starts the owner's timer.
 */
package app.table;

import handlers.ChangeHandler;

class TextUpdateCallback implements ChangeHandler
  {

  TextUpdateCallback(MessagePanel owner, String text)
    {
    super();
    this.owner = owner;
    this.text = text;
    }

  public void handle()
    {
    owner.textPane.setText(text);
    owner.timer.start();
    }

  final String text;
  final MessagePanel owner;
  }
