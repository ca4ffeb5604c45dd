/*
 * A real-money sit-and-go filter panel for Omaha. selectRows lists the fixed nodes and the type
 * node given at construction.
 */
package app.lobby.filter;

import app.action2.PersistableRegistry;
import app.context.ComponentBuilder;
import app.poker.query.QueryNodeData;

import java.util.Arrays;
import java.util.List;

public class OmahaFilterView
    extends FilterListPanel {
    private QueryNodeData type;

    public OmahaFilterView(FilterViewSpec spec, QueryNodeData type,  ComponentBuilder layout, String serializeName, PersistableRegistry persistableListener) {
        super(spec, layout, serializeName, persistableListener);
        this.type = type;
    }

    /**
     * No game node is listed; the stored type node follows REAL_MONEY as the fourth and last
     * entry.
     */
    @Override
    List selectRows(final QueryNodeData queryNodeData) {
        return Arrays.asList(QueryNodeData.SNG_TOURNAMENT,
                queryNodeData,
                QueryNodeData.REAL_MONEY,
                type
        );
    }
}
