/*
 * Routes the dialog's button and checkbox actions to action(ae), and window-close requests to
 * close().
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class TextGUIActionAdapter extends WindowAdapter implements ActionListener  {
  TextEinstellungenGUI obj;
  
  TextGUIActionAdapter(TextEinstellungenGUI obj) {
      this.obj = obj;
  }

  public void actionPerformed(ActionEvent ae) {
    obj.action(ae);
  }
  
  /**
   * The dialog is set to do nothing on close, so this call is what hides and disposes it.
   */
  public void windowClosing(WindowEvent e)	{
    obj.close();
  	}
  }
