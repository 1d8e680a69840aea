/*
 * Routes button clicks to AblaufPlanGUI.menuEvent, which picks the action by the event source;
 * closing hides the frame.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class AblaufPlanActionAdapter extends WindowAdapter implements ActionListener{
	AblaufPlanGUI obj;
	
	// Constructor
	AblaufPlanActionAdapter(AblaufPlanGUI x){
		obj = x;
	}
	
	// gibt den Event weiter
	public void actionPerformed(ActionEvent e){
		obj.menuEvent(e);
	}

	/**
	 * Only hides the frame; unsaved edits are kept.
	 */
	public void windowClosing(WindowEvent e){
		obj.close();
	}
}
