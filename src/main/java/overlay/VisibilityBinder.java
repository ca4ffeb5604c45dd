/*
 * Keeps a PageSwitcher in step with a seat: the seat from the IdProvider is applied once when the
 * binder is built, and each later select call applies the new seat.
 */
package overlay;

import app.records.SeatIndex;

public class VisibilityBinder implements IdConsumer {
    private final IdProvider   idSource;
    private final PageSwitcher pageSwitcher;

    public VisibilityBinder(IdProvider idSource, PageSwitcher pageSwitcher )
    {
        this.idSource = idSource;
        this.pageSwitcher = pageSwitcher;
        init();
    }

    @Override
    public void select( SeatIndex seat ) {
        apply( seat );
    }

    private void init()
    {
        apply( idSource.getId() );
    }

    private void apply( SeatIndex id )
    {
        // A seated id shows the page at the seat's index; any other id hides the page, and a null
        // id throws NullPointerException.
        if( id.isSeated() )
        {
            pageSwitcher.showPage( id.getIndex() );
        }
        else
        {
            pageSwitcher.hidePage();
        }
    }
}
