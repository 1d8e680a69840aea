/*
 * Forwards button action events to SuchenGUI.menuEvent and window-closing events to its close
 * method.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class SuchenActionAdapter extends WindowAdapter implements ActionListener
{
	SuchenGUI obj;
	
	SuchenActionAdapter(SuchenGUI obj)
	{
		this.obj = obj;
	}
	
	public void actionPerformed(ActionEvent e)
	{
		obj.menuEvent(e);
	}
	
	public void windowClosing(WindowEvent e)
	{
		obj.close();
	}
}
