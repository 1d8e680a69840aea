import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

/**
 * Mitläufer für die Mausereignisse von NewstickerAuswahl:
 * ein Doppelklick übernimmt den Eintrag wie die Eingabetaste
 */
class NewsAuswahlMouseAdapter extends MouseAdapter {
	NewstickerAuswahl obj = null;

	NewsAuswahlMouseAdapter(NewstickerAuswahl o) {
		obj = o;
	}

	public void mouseClicked(MouseEvent e) {
		if (2 == e.getClickCount()) obj.auswahl();
	}
}
