/*
 * A keyed string value with a validity check and a hook that receives an ActionSlot.
 */
package app.action2;

public interface Persistable
{
    public String getKey();

    public String getValue();

    public void setValue(String value);

    public boolean isValid(String value);

    public void onLoginStateChanged(ActionSlot slot);
}
