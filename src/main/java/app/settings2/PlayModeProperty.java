package app.settings2;

public class PlayModeProperty extends OverridableValue
{
  private ClientSettings settings;

  public PlayModeProperty(Boolean value, ClientSettings settings)
  {
    super(value);

    this.settings = settings;
  }

  /**
   * A null value clears the override.
   */
  public void setValue(Boolean value) {
    super.setOverride(value);

    // Enabling play mode switches the lobby chat suffix to the play placeholder
    if (value != null && value.booleanValue())
      settings.setLobbyChatSuffix("-play");
  }

  /**
   * Routes every override through setValue, so the lobby chat suffix side effect always applies.
   */
  @Override
  public void setOverride(Object value)
  {
    setValue((Boolean)value);
  }
}
