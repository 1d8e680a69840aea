/*
 * Passes each mouse click from the component it is registered on to the mouse method of its
 * AblaufPlanGUI.
 */
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von AblaufPlanGUI
 */
class AblaufPlanMouseAdapter extends MouseAdapter {
	AblaufPlanGUI obj = null;

	AblaufPlanMouseAdapter(AblaufPlanGUI o) {
		obj = o;
	}

	public void mouseClicked(MouseEvent e) {
		obj.mouse(e);
	}
}
