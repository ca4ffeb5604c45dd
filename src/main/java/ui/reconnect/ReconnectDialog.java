package ui.reconnect;

import app.base.ActionHandler;
import app.base.Broadcaster;
import app.base.CopyOnWriteBroadcaster;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.tabs.buttons.NamedTextArea;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;

/**
 * Panel that is added to the table if it loses the connection. From here the user can choose
 * to retry the connection to the server or leave the table.
 */
public class ReconnectDialog extends BasePanel implements ActionListener
{
	/**
	 * Receives the action command of the pressed button, either ACTION_RETRY or ACTION_LEAVE.
	 */
	private Broadcaster listeners = new CopyOnWriteBroadcaster();
	
	private NamedTextArea messageLabel;
	
	private boolean anchoredToTable;
	
	private ConfigDefinitions table;

	
	public ReconnectDialog(ComponentBuilder builder)
	{
		super( builder, new DefaultButtonFactory() );
	}

	
	public void addListener(ActionHandler actionhandler)
	{
		listeners.addListener( actionhandler );
	}

	
	public void removeListener(ActionHandler actionhandler)
	{
		listeners.removeListener( actionhandler );
	}
	
	
	/**
	 * setMessage needs the label created here, and setZoom needs the table stored here when
	 * anchored.
	 */
	public void show(ConfigDefinitions table, boolean anchoredToTable)
	{
		this.anchoredToTable = anchoredToTable;
		this.table = table;
		
		ui.dialog.ReconnectDialog template = table.commonDefs.reconnectDialog; 
		// The panel takes the size of its background image.
		setSize( template.background.image.getWidth( null ), template.background.image.getHeight( null ) );
		setBackgroundImage( template.background.image );

		// if the dialog is anchored to the table we don't need the table control bar
		if (anchoredToTable)
		{
			setLocation( table.tableDefs.messageDialogLocation.position );
			setSmooth(false);
		}
		else
		{
			// A floating dialog sits at the lobby window's dialog location.
			// Copied so the shared layout point is left unchanged.
			Point tablePosition = new Point( table.lobbyDefs.lobby.dialogLocation.position );
			setLocation( tablePosition );
		}		
		
		// label
		JLabel label = getComponentBuilder().createBoxLabel( template.title );
		label.setText( translate(TranslationKey.RECONNECT_DIALOG_TITLE).format());
		add( label );
		
		// text
		messageLabel = getComponentBuilder().createReadOnlyTextArea( template.text );
		messageLabel.setText(translate(TranslationKey.RECONNECT_DIALOG_TEXT_SPEC_LOBBY).format());
		add( messageLabel );
		
		
		// retry button
		JButton retry = getComponentBuilder().createButton( template.retryButton );
		retry.setActionCommand( "ACTION_RETRY" );
		retry.addActionListener( this );
		add( retry );
		
		// leave table button
		JButton leaveTable = getComponentBuilder().createButton( template.leaveButton );		
		leaveTable.setActionCommand( "ACTION_LEAVE" );
		leaveTable.addActionListener( this );
		add( leaveTable );
	}
	
	
	public void actionPerformed(ActionEvent actionevent)
	{
		// Only the two buttons created in show register this listener, so the source is always a
		// JButton.
		JButton source = (JButton)actionevent.getSource();
		listeners.onAction( source.getActionCommand() );
	}


	public void setMessage(String message)
	{
		messageLabel.setText( message );
	}
	
	
	@Override
	public void setZoom(double zoom)
	{
		super.setZoom( zoom );
		if (anchoredToTable)
		{
			// An anchored dialog moves with the zoom between the small, normal and large reconnect
			// positions. A floating one keeps its place.
			setLocation( TransitionMath.interpolatePoint( table.tableDefs.smallTable.messageDialogLocation.position, table.tableDefs.messageDialogLocation.position, table.tableDefs.largeTable.messageDialogLocation.position, zoom ) );
		}
	}
}
