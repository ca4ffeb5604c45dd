/*
 * A real-money sit-and-go filter panel for Texas hold'em; it needs no extra node because
 * TEXAS_HOLDEM is fixed.
 */
package app.lobby.filter;

import app.action2.PersistableRegistry;
import app.context.ComponentBuilder;
import app.poker.query.QueryNodeData;

import java.util.Arrays;
import java.util.List;

public class TexasHoldemFilterView
    extends FilterListPanel {


    public TexasHoldemFilterView(FilterViewSpec spec, ComponentBuilder layout, String serializeName, PersistableRegistry persistableListener) {
        super(spec, layout, serializeName, persistableListener);
    }

    /**
     * Four entries with TEXAS_HOLDEM last, where the other views put their stored type node.
     */
    @Override
    List selectRows(final QueryNodeData status) {
        return Arrays.asList(QueryNodeData.SNG_TOURNAMENT,
                status,
                QueryNodeData.REAL_MONEY,
                QueryNodeData.TEXAS_HOLDEM
        );

    }
}
