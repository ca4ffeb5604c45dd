/*
 * Hosts a CompositeDialog as the window of a BaseComponent and feeds it content through a
 * ContentHolder. The two constructors differ in the superclass call, in whether a HostClickAdapter
 * is attached, and in which anchor widgets reach setup; the short one passes null for all
 * alternate-position widgets. On activation the held content's window is added into the dialog.
 */
package dialog;

import app.base.BaseComponent;
import app.context.ComponentBuilder;
import app.tabs.keys.BaseWidget;

public class CompositeHost extends BaseComponent
{

    /**
     * Initialised before the constructor body runs, so setState receives it; it gets this host as
     * its visibility listener.
     */
    private ContentHolder contentHolder = new ContentHolder( this );
    private CompositeDialog dialog;

    public CompositeHost(
            BaseWidget background, BaseWidget buttonOn,
            BaseWidget buttonOff, ComponentBuilder componentBuilder )
    {
        super( componentBuilder.getResources() );

        setState( contentHolder );

        dialog = new CompositeDialog( componentBuilder );

        dialog.addMouseListener( new HostClickAdapter( this ) );
        dialog.setup(
                background, buttonOn, buttonOff, null, null, null );

        setWindow( dialog );
    }

    public CompositeHost( BaseWidget leftBackground, BaseWidget leftOnButton,
                          BaseWidget leftOffButton, BaseWidget leftOffPoint,
                          BaseWidget rightOnPoint, BaseWidget rightOffPoint, ComponentBuilder componentBuilder )
    {
        super( false, LAYER_TOOLTIP, componentBuilder.getResources() );

        setState( contentHolder );

        dialog = new CompositeDialog( componentBuilder );

        dialog.setup(
                leftBackground, leftOnButton, leftOffButton, leftOffPoint,
                rightOnPoint, rightOffPoint );

        setWindow( dialog );
    }

    @Override
    public void resetState() {
        dialog.getContainer().setVisible( true );
    }

    @Override
    public void onActivate() {
        // ContentHolder.setContent must have been called first, because getContent returns
        // whatever content was last stored.
        dialog.addContent( contentHolder.getContent().getWindow() );
    }
}
