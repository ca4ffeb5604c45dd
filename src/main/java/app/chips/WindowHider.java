/*
 * Hides the given chip view when run; ChipAnimator2 sets it as a fade's finish action.
 */
package app.chips;

class WindowHider implements Runnable {

   final ChipView window;
   final ChipAnimator2 owner;

   WindowHider( ChipAnimator2 owner, ChipView window ) {
      this.owner = owner;
      this.window = window;
   }

   public void run() {
      window.setVisible( false );
   }

}
