/*
 * A Visitor that writes each visited node to a MessageWriter. A value node is written as the
 * unsigned byte 1 followed by its value as a 32-bit int. A model node is written as the byte 3
 * followed by its model and then its selection, each written by a NetworkMessageHandler that
 * shares the same writer. A WriteException is stored in the error field instead of being thrown.
 */
package app.session2;

import app.io.MessageWriter;
import app.io.WriteException;
import app.visitor.ModelNode;
import app.visitor.ValueNode;
import app.visitor.Visitor;
import net.lorrarix.NetworkMessageHandler;

public final class SessionEventHandler implements Visitor {
  private final MessageWriter onCommandSent;
  private final NetworkMessageHandler handler;
  /**
   * Holds the most recent write failure; a later failure replaces an earlier one.
   */
  private WriteException error;
/*------------------------------------------------------------------------------------------------*/
		public SessionEventHandler(MessageWriter onCommandSent)
/*------------------------------------------------------------------------------------------------*/
			{
				this.onCommandSent = onCommandSent;
				this.handler = new NetworkMessageHandler(onCommandSent);
			}
	  
/*------------------------------------------------------------------------------------------------*/
		public void visitValue(ValueNode nd)
/*------------------------------------------------------------------------------------------------*/
			{
				try
					{
						this.onCommandSent.writeUnsignedByte(1);
						this.onCommandSent.writeInt32(nd.getValue());
					}
				catch
					(WriteException e)
					{
						this.error = e;
					}
			}

/*------------------------------------------------------------------------------------------------*/
		public void visitModel(ModelNode nd)
/*------------------------------------------------------------------------------------------------*/
			{
				try
					{
						this.onCommandSent.writeUnsignedByte(3);
						nd.getModel().accept(this.handler);
						// The model is written before the selection, so readers receive them in
						// that order. If writing the model fails, the selection is not written.
						nd.getSelection().accept(this.handler);
					}
				catch
					(WriteException e)
					{
						this.error = e;
					}
			}
	}
