/*
 * A real-money sit-and-go filter panel for seven card stud, adding the construction-time type node
 * to its rows.
 */
package app.lobby.filter;

import app.action2.PersistableRegistry;
import app.context.ComponentBuilder;
import app.poker.query.QueryNodeData;

import java.util.Arrays;
import java.util.List;

public class SevenCardStudFilterView
    extends FilterListPanel {
    private QueryNodeData type;

    public SevenCardStudFilterView(FilterViewSpec spec, QueryNodeData type,  ComponentBuilder layout, String serializeName, PersistableRegistry persistableListener) {
        super(spec, layout, serializeName, persistableListener);
        this.type = type;
    }

    /**
     * The same four-entry shape as the Omaha view: tournament, status, REAL_MONEY and the stored
     * type node last.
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
