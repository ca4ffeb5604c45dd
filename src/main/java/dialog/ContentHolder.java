/*
 * Holds one BaseComponent as content and activates itself each time content is set.
 */
package dialog;

import app.base.BaseComponent;
import app.base.BaseController;
import app.base.VisibilityListener;

public class ContentHolder extends BaseController
{
    BaseComponent content;

    public ContentHolder( VisibilityListener listener ) {
        super( listener );
    }

    public void setContent( BaseComponent content )
    {
        // Stored before onActivate runs, so activation code that reads getContent sees the new
        // content.
        this.content = content;
        onActivate();
        setActive3( true );
    }

    BaseComponent getContent() {
        return content;
    }
}
