/*
 * Routes key-pressed and key-typed events from the search field to SuchenGUI.taste; key releases
 * are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

class SuchenTastenAdapter implements KeyListener
{
	SuchenGUI obj;

	SuchenTastenAdapter(SuchenGUI obj)
	{
		this.obj = obj;
	}

	public void keyReleased(KeyEvent e)
	{
	}

	public void keyTyped(KeyEvent e)
	{
		obj.taste(e);
	}

	public void keyPressed(KeyEvent e)
	{
		obj.taste(e);
	}
}
