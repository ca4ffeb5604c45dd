/*
 * A play-money sit-and-go filter panel whose selectRows lists the fixed nodes plus the type node
 * given at construction.
 */
package app.lobby.filter;

import app.action2.PersistableRegistry;
import app.context.ComponentBuilder;
import app.poker.query.QueryNodeData;

import java.util.Arrays;
import java.util.List;

public class PlayFilterView
    extends FilterListPanel {
    private QueryNodeData type;

    public PlayFilterView(FilterViewSpec spec, QueryNodeData type,  ComponentBuilder layout, PersistableRegistry persistableListener, String serializeName) {
        super(spec, layout, serializeName, persistableListener);
        this.type = type;
    }

    /**
     * PLAY_MONEY takes the place REAL_MONEY has in the other views. The explicit array gives the
     * same four-element fixed-size list.
     */
    @Override
    List selectRows(final QueryNodeData queryNodeData) {
        return Arrays.asList(new QueryNodeData[]{QueryNodeData.SNG_TOURNAMENT,
                queryNodeData,
                QueryNodeData.PLAY_MONEY,
                type
        });
    }
}
