/*
 * A real-money sit-and-go filter panel for five card draw. Its selectRows returns the fixed query
 * nodes followed by the type node given at construction.
 */
package app.lobby.filter;

import app.action2.PersistableRegistry;
import app.context.ComponentBuilder;
import app.poker.query.QueryNodeData;

import java.util.Arrays;
import java.util.List;

public class FiveCardDrawFilterView
    extends FilterListPanel {
    private QueryNodeData type;

    public FiveCardDrawFilterView(FilterViewSpec spec, QueryNodeData type,  ComponentBuilder layout, String serializeName, PersistableRegistry persistableListener) {
        super(spec, layout, serializeName, persistableListener);
        this.type = type;
    }

    /**
     * Order: SNG_TOURNAMENT, the given status, REAL_MONEY, FIVE_CARD_DRAW, then the stored type
     * node. The list is fixed-size, as Arrays.asList returns.
     */
    @Override
    List selectRows(final QueryNodeData queryNodeData) {
        return Arrays.asList(QueryNodeData.SNG_TOURNAMENT,
                queryNodeData,
                QueryNodeData.REAL_MONEY,
                QueryNodeData.FIVE_CARD_DRAW,
                type
        );
    }
}
