package app.layout3;

import app.base.BaseController;
import app.base.VisibilityListener;
import app.client2.GameModel;
import app.client2.Table;
import app.records.SeatIndex;

/**
 * Encapsulation of table specific state.
 *
 */
public class TableContext extends BaseController
{
    /**
     * The game specific context.
     */
    private app.game2.TableContext tableContext;

    /**
     * Reference to the game model
     */
    private GameModel gameModel;

    public TableContext(app.game2.TableContext gameTable)
    {
        // No visibility listener is passed to the base controller in this case.
        this(gameTable, null);
    }

    public TableContext(app.game2.TableContext gameTable, VisibilityListener listener)
    {
        super(listener, gameTable.getResources());
        tableContext = gameTable;
    }

    /**
     *
     * @param gameModel the game model
     */
    public void setGameModel(GameModel gameModel)
    {
        // This game model is separate from the visibility listener given to the constructor
        // and stays null until set.
        this.gameModel = gameModel;
    }

    /**
     * Returns the game model previously set by this context.
     * @return a game model if previously set otherwise <code>null</code>.
     */
    public GameModel getGameModel()
    {
        return gameModel;
    }

    /**
     * Returns the associated table context.
     * @return an established <code>TableContext</code>.
     */
    public app.game2.TableContext getTableContext()
    {
        return tableContext;
    }

    /**
     * Returns a reference to the state of the current game table.
     * @return <code>Table</code>.
     */
    public Table getTableState()
    {
        return tableContext.getTable();
    }

    /**
     * Returns an equivalent view seat object for the supplied absolute seat index.
     * @return <code>ViewSeatIndex</code>
     */
    public ViewSeatIndex toViewSeatIndex(SeatIndex physical)
    {
        // NONE is wrapped unchanged and skips the game table's logical seat mapping.
        if (physical == SeatIndex.NONE)
        {
            return new ViewSeatIndex(physical.getIndex());
        }

        // Other seats are mapped to the table's logical seat first, so the view index can differ
        // from the physical one.
        return new ViewSeatIndex(tableContext.toLogicalSeat(physical).getIndex());
    }

    /**
     * Returns the seat index associated with the view seat value supplied.
     * @param viewIndex the presentation seat index.
     * @return the corresponding seat index.
     */
    public SeatIndex getSeat(int viewIndex)
    {
        // Maps a view index back to a seat through the game table's relative seat lookup.
        return tableContext.relativeSeat(viewIndex);
    }
}
