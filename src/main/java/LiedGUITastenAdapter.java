/*
 * Forwards key presses and typed keys to taste(); key releases are ignored.
 */
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

// implement the KeyListener
class LiedGUITastenAdapter implements KeyListener{
    LiedEinstellungenGUI obj;
    LiedGUITastenAdapter(LiedEinstellungenGUI obj){this.obj=obj;}
    /**
     * Typed keys report VK_UNDEFINED, which taste() ignores, so only keyPressed has an effect.
     */
    public void keyTyped(KeyEvent e){obj.taste(e);}
    public void keyPressed(KeyEvent e){obj.taste(e);}
    public void keyReleased(KeyEvent e){}
}
