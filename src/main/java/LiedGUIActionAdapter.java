/*
 * Forwards button and checkbox action events to action(), and the window close box to close(),
 * which leaves the cancel flag untouched and writes no settings.
 */
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

// implement the WindowListener
class LiedGUIActionAdapter extends WindowAdapter implements ActionListener{
    LiedEinstellungenGUI obj;
    LiedGUIActionAdapter( LiedEinstellungenGUI obj){this.obj=obj;}
    public void windowClosing(WindowEvent event){obj.close();}
    public void actionPerformed(ActionEvent e){obj.action(e);}
}
