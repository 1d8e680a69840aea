/*
 * Passes pressed and typed keys to AblaufPlanGUI.taste; releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// Nur Key
class AblaufPlanTastenAdapter implements KeyListener{
	AblaufPlanGUI obj;
	
	// Constructor
	AblaufPlanTastenAdapter(AblaufPlanGUI x){
		obj = x;
	}

	// KeyEvent wird weitergegeben
	public void keyTyped(KeyEvent e){
		// Typed events carry VK_UNDEFINED, so taste acts only on keyPressed.
		obj.taste(e);
	}
	
	public void keyPressed(KeyEvent e){
		obj.taste(e);
	}

	public void keyReleased(KeyEvent e){
		
	}
}
