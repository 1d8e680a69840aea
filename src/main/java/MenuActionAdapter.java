import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class MenuActionAdapter extends WindowAdapter implements ActionListener {

    /**
     * The Constructor
     *
     * @param obj The instance of LoBeT
     */
    MenuActionAdapter(LoBeT obj) {
        this.obj = obj;
    }

    LoBeT obj;

    /**
     * Calls the menuEvent-Method in LoBeT.
     */
    public void actionPerformed(ActionEvent e) {
        obj.menuEvent(e);
    }

    /**
     * Calls the ende()-Method in LoBeT, when the window closes.
     */
    public void windowClosing(WindowEvent e) {
        obj.ende();
    }
}
