/*
 * Holds the name, index, component and game info used to show a table as a lobby tab.
 */
package lobby3;

import ui.tabs.BuyInDefaults;

import javax.swing.JComponent;

public class TableDescriptor {
	private String name;
	private int tableIndex;
	private JComponent component;
	protected BuyInDefaults gameInfo;

	/**
	 * The gameType argument is stored as the table index.
	 */
	public TableDescriptor(String name, int gameType, JComponent component, BuyInDefaults cb) {
		gameInfo = cb;
		tableIndex = gameType;
		this.component = component;
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public int getTableIndex() {
		return tableIndex;
	}

	public JComponent getComponent() {
		return component;
	}

	public BuyInDefaults getGameInfo() {
		return gameInfo;
	}
	
    @Override
    public boolean equals(Object obj)
    {
        // Equality depends on the exact class and the name alone, so a TableWindow never equals a
        // plain TableDescriptor. Two null names count as equal, which matches hashCode returning
        // 0.
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;
        TableDescriptor that = (TableDescriptor)obj;
        if(name != null ? !name.equals(that.name) : that.name != null)
        {
            return false;
        } else
        {
            return true;
        }
    }

    @Override
    public int hashCode()
    {
        return name == null ? 0 : name.hashCode();
    }
}
