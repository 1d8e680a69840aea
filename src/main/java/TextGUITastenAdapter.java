/*
 * Hands key events to the dialog's taste method, which acts on Escape and Enter.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class TextGUITastenAdapter implements KeyListener  {
  TextEinstellungenGUI obj;
  
  TextGUITastenAdapter(TextEinstellungenGUI obj) {
      this.obj = obj;
  }

  /**
   * Typed events report VK_UNDEFINED, which taste ignores, so only keyPressed triggers OK or
   * cancel.
   */
  public void keyTyped(KeyEvent ke) {
 	obj.taste(ke);
	}
  public void keyPressed(KeyEvent ke) {
 	obj.taste(ke);
	}
  public void keyReleased(KeyEvent arg0) {}

  }
