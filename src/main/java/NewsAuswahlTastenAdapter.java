import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class NewsAuswahlTastenAdapter implements KeyListener {

    NewstickerAuswahl obj;

    /**
     * The Constructor
     *
     * @param obj The instance of NewstickerAuswahl
     */
    NewsAuswahlTastenAdapter(NewstickerAuswahl obj) {
        this.obj = obj;
    }

    public void keyReleased(KeyEvent e) {
    }

    /**
     * Calls the taste-Method in NewstickerAuswahl.
     */
    public void keyTyped(KeyEvent e) {
        obj.taste(e);
    }

    /**
     * Calls the taste-Method in NewstickerAuswahl.
     */
    public void keyPressed(KeyEvent e) {
        obj.taste(e);
    }

}
