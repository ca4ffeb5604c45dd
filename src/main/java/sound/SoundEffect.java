/*
 * Each sound effect is tied to a class-path resource path that ClipCache resolves; toString
 * returns that path, not the constant name.
 */
package sound;

public enum SoundEffect
{
   YOUR_TURN("/sounds/your_turn.wav"),
   SLIDE_CHIPS("/sounds/slide_chips.wav"),
   FOLD("/sounds/fold.wav"),
   RAISE("/sounds/raise.wav"),
   CHECK("/sounds/check.wav"),
   BET("/sounds/bet.wav"),
   WIN_POT("/sounds/win_pot.wav"),
   DEAL_CARD("/sounds/deal_card.wav"),
   CLICK("/sounds/click.wav"),
   WAKE_UP("/sounds/wake_up.wav");

   private String path;

   private SoundEffect(String path)
   {
      this.path = path;
   }

   public String getPath()
   {
      return path;
   }

   public String toString()
   {
      return path;
   }
}
