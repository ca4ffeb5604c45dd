package ui.reconnect;

import app.base.ActionHandler;
import app.base.ActionSource;
import app.base.ActionSupport;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import app.frame.TransitionMath;
import app.tabs.buttons.NamedTextArea;
import definitions.ConfigDefinitions;
import lingo.TranslationKey;
import templates.ReconnectDialogTemplate;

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
	private ActionSource listeners = new ActionSupport();
	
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
		
		ReconnectDialogTemplate template = table.dialogs.reconnect; 
		// The panel takes the size of its background image.
		setSize( template.background.image.getWidth( null ), template.background.image.getHeight( null ) );
		setBackgroundImage( template.background.image );

		// if the dialog is anchored to the table we don't need the table control bar
		if (anchoredToTable)
		{
			setLocation( table.tableLayout.reconnectArea.position );
			setSmooth(false);
		}
		else
		{
			// A floating dialog sits above the table area by the bar height plus its margin. For
			// example, bar 30 plus margin 4 with the table at y 100 gives y 66.
			int controlBarHeight = table.controlBar.geometry.bar.getHeight() + table.controlBar.geometry.bar.margin.getHeight(); 
			// Copied so the shared layout point is left unchanged.
			Point tablePosition = new Point( table.controlBar.geometry.tableArea.position );
			tablePosition.setLocation( tablePosition.x, tablePosition.y - controlBarHeight);   
			setLocation( tablePosition );
		}		
		
		// label
		JLabel label = getWidgetFactory().createBoxLabel( template.title );
		label.setText( translate(TranslationKey.RECONNECT_DIALOG_TITLE).format());
		add( label );
		
		// text
		messageLabel = getWidgetFactory().createReadOnlyTextArea( template.message );
		messageLabel.setText(translate(TranslationKey.RECONNECT_DIALOG_TEXT_SPEC_LOBBY).format());
		add( messageLabel );
		
		
		// retry button
		JButton retry = getWidgetFactory().createButton( template.retryButton );
		retry.setActionCommand( "ACTION_RETRY" );
		retry.addActionListener( this );
		add( retry );
		
		// leave table button
		JButton leaveTable = getWidgetFactory().createButton( template.leaveButton );		
		leaveTable.setActionCommand( "ACTION_LEAVE" );
		leaveTable.addActionListener( this );
		add( leaveTable );
	}
	
	
	public void actionPerformed(ActionEvent actionevent)
	{
		// Only the two buttons created in show register this listener, so the source is always a
		// JButton.
		JButton source = (JButton)actionevent.getSource();
		listeners.fire( source.getActionCommand() );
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
			setLocation( TransitionMath.interpolatePoint( table.tableLayout.smallLayout.smallReconnectArea.position, table.tableLayout.reconnectArea.position, table.tableLayout.largeLayout.largeReconnectArea.position, zoom ) );
		}
	}
}
