package lobby.tables;

/**
 * Callback used to select a table by its table number.
 */
public interface TableSelectionListener
{
  public abstract void selectTable(int tableNumber);
}
