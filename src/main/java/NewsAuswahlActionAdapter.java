import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

class NewsAuswahlActionAdapter extends WindowAdapter implements ActionListener {

    NewstickerAuswahl obj;

    /**
     * The Constructor
     *
     * @param obj The instance of NewstickerAuswahl
     */
    NewsAuswahlActionAdapter(NewstickerAuswahl obj) {
        this.obj = obj;
    }

    /**
     * Calls the action-Method in NewstickerAuswahl.
     */
    public void actionPerformed(ActionEvent e) {
        obj.action(e);
    }

    /**
     * Calls the close()-Method in NewstickerAuswahl, when the window closes.
     */
    public void windowClosing(WindowEvent e) {
        obj.close();
    }
}
