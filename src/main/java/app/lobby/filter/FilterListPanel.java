/*
 * Builds one combo box per filter selector of its view spec and turns their current choices into
 * query filters. The constructor takes the table category and the default status from the spec.
 * setListener must come before buildRows, because each combo receives the listener when it is
 * built. getFilters puts the rows a subclass picks for the default status first, then each combo's
 * game type, followed by its limit type when there is one.
 */
package app.lobby.filter;

import app.action2.PersistableRegistry;
import app.base.BasePanel;
import app.context.ComponentBuilder;
import app.context.DefaultButtonFactory;
import filter.GameOption;
import app.lobby5.GameType;
import app.model3.NamedComboBox;
import app.poker.query.QueryNodeData;

import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;

public abstract class FilterListPanel extends BasePanel {
    private ActionListener listener;
    private FilterViewSpec source;
    private QueryNodeData defaultFilter;
    private String label;
    /**
     * Holds the NamedComboBox rows that refreshRows and getFilters cast back.
     */
    protected List items;
    private final PersistableRegistry options;
    protected GameType table;

    abstract List selectRows(QueryNodeData defaultFilter);

    public FilterListPanel(FilterViewSpec source, ComponentBuilder builder, String label, PersistableRegistry options) {
        super(builder, new DefaultButtonFactory());
        this.label = label;
        this.options = options;
        this.items = new LinkedList();
        this.source = source;
        setTable(source.getTableCategory());
        defaultFilter = source.getStatus();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void buildRows() {
        setOpaque(false);
        for (FilterSelector selector : (List<FilterSelector>) source.getFilters()) {
            // Each combo is built with the current listener, label and options, then told the
            // login state taken from the same options.
            NamedComboBox item = selector.build(listener, label, options);
            items.add(item);
            add(item);
            item.onLoginStateChanged(options);
        }
        // Bounds are computed only after every combo has been added.
        setBounds(computeExtent(this));
    }

    public void refreshRows() {
        for (Object object : items) {
            ((NamedComboBox) object).refresh();
        }
    }

    public void setTable(GameType table) {
        this.table = table;
    }

    public QueryNodeData[] getFilters() {
        List results = selectRows(defaultFilter);
        List list = new LinkedList();
        list.addAll(results);
        for (Object o : items) {
            NamedComboBox item = (NamedComboBox) o;
            GameOption option = (GameOption) item.getSelectedItem();
            list.add(option.getGameType());
            QueryNodeData type = option.getLimitType();
            // A null limit type adds nothing; with one row from selectRows and two combos, one of
            // them with a limit type, the array holds 1 + 2 + 1 = 4 entries.
            if (type != null) {
                list.add(type);
            }
        }
        return (QueryNodeData[]) list.toArray(new QueryNodeData[list.size()]);
    }

}
