/*
 * Forwards every hyperlink event from the help view to its Hilfe, which decides which ones to
 * follow.
 */
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

class HtmlViewHyperlinkAdapter implements HyperlinkListener {
  Hilfe adaptee;

  HtmlViewHyperlinkAdapter(Hilfe adaptee) {
	  this.adaptee=adaptee;
  }
  public void hyperlinkUpdate(HyperlinkEvent e) {
    adaptee.htmlViewHyperlink(e);
  }
}
