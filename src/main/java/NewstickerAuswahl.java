/*
 * Modal dialog for assembling ticker text from a list of entries. The large text field holds the
 * full ticker text and the small field holds a separator written as a regular expression. The list
 * shows a vector that the caller passes in and that adding, parsing and deleting change in place.
 * Parsing splits the full text into entries at the separator, while adding appends entries back to
 * the full text with the separator unescaped. Clicks reach action and keystrokes reach taste, both
 * dispatching by event source, and getText hands back the full text.
 */
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.Vector;
import java.util.regex.PatternSyntaxException;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;

public class NewstickerAuswahl extends JDialog {

	public static final long serialVersionUID = 1L;

	private JPanel panel = new JPanel();

	private JButton okButton = new JButton("OK");
	private JButton leerenButton = new JButton("Leeren");
	private JButton parseButton = new JButton("Parsen");
	private JButton addButton = new JButton("Hinzufügen");
	private JButton addOneButton = new JButton("Eintrag hinzufügen");
	private JButton allButton = new JButton("Alle hinzufügen");
	private JButton listeLeerenButton = new JButton("Liste leeren");
	private JButton delButton = new JButton("Eintrag löschen");
	private JButton hilfeButton = new JButton("Hilfe");

	private JLabel leer = new JLabel(" ");
	private JLabel leer2 = new JLabel(" ");

	private JTextField allnews = new JTextField(20);
	private JTextField news = new JTextField(10);
	private JTextField parser = new JTextField(5);
	private JList liste;

	private GridBagLayout gridbag;
	private GridBagConstraints constraints;

	private Vector<String> newsVector;
	private String text;
	private String muster;
	private LoBeT lobet;
	private JScrollPane ls;

	/**
	 * @param lobet
	 *            - LoBeT als Master
	 * @param text
	 *            - Text
	 * @param vector
	 *            - Listeninhalt
	 */
	public NewstickerAuswahl(LoBeT lobet, String text, Vector<String> vector) {
		// Modal with the main window as owner; because initGUI ends with setVisible(true), the
		// constructor does not return until the dialog is hidden.
		super(lobet, "Newstickerauswahl", true);
		// Closing the window is left to the window listener added in initGUI, which calls close.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		this.lobet = lobet;
		this.text = text;
		this.newsVector = vector;
		this.initGUI();
	}

	/**
	 * Initialisiert die GUI
	 */
	public void initGUI() {
		this.addWindowListener(new NewsAuswahlActionAdapter(this));
		setTitle("Newstickerauswahl");
		setBounds(100, 100, 400, 275);

		// The list is refilled with setListData after every change to newsVector, because changes
		// made directly to the vector do not notify it.
		liste = new JList<>();
		liste.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		liste.setListData(newsVector);

		gridbag = new GridBagLayout();
		constraints = new GridBagConstraints();
		panel.setLayout(gridbag);

		liste.addMouseListener(new NewsAuswahlMouseAdapter(this));
		// Every button and field gets the key adapter so Enter, Delete and Escape work wherever
		// the focus is; taste tells them apart by source.
		liste.addKeyListener(new NewsAuswahlTastenAdapter(this));
		okButton.addActionListener(new NewsAuswahlActionAdapter(this));
		hilfeButton.addActionListener(new NewsAuswahlActionAdapter(this));
		hilfeButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		parseButton.addActionListener(new NewsAuswahlActionAdapter(this));
		parseButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		parser.addKeyListener(new NewsAuswahlTastenAdapter(this));
		addButton.addActionListener(new NewsAuswahlActionAdapter(this));
		addButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		allButton.addActionListener(new NewsAuswahlActionAdapter(this));
		allButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		leerenButton.addActionListener(new NewsAuswahlActionAdapter(this));
		leerenButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		listeLeerenButton.addActionListener(new NewsAuswahlActionAdapter(this));
		listeLeerenButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		addOneButton.addActionListener(new NewsAuswahlActionAdapter(this));
		addOneButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		delButton.addActionListener(new NewsAuswahlActionAdapter(this));
		delButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		news.addKeyListener(new NewsAuswahlTastenAdapter(this));
		okButton.addKeyListener(new NewsAuswahlTastenAdapter(this));
		allnews.addKeyListener(new NewsAuswahlTastenAdapter(this));

		allnews.setText(this.text);
		news.setText("");
		// The default separator " +++ " has its plus signs escaped because parse uses this field
		// as a regular expression.
		parser.setText(" \\+\\+\\+ ");

		// Row 0 holds the full text across three columns, row 1 clear, parse and separator, row 2
		// the entry field and add; rows 3 to 10 hold the list over two columns with the buttons
		// stacked in column 2.
		this.constr(0, 0, 3, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(allnews, constraints);
		panel.add(allnews);

		this.constr(0, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leerenButton, constraints);
		panel.add(leerenButton);

		this.constr(1, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(parseButton, constraints);
		panel.add(parseButton);

		this.constr(2, 1, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(parser, constraints);
		panel.add(parser);

		this.constr(0, 2, 2, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(news, constraints);
		panel.add(news);

		this.constr(2, 2, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(addButton, constraints);
		panel.add(addButton);

		ls = new JScrollPane(liste);
		// The list area may shrink to 200 by 50 and prefers 400 by 100 pixels.
		Dimension d400_50 = new Dimension(200, 50);
		ls.setMinimumSize(d400_50);
		ls.setPreferredSize(new Dimension(400, 100));

		this.constr(0, 3, 2, 8);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(ls, constraints);
		panel.add(ls);

		this.constr(2, 3, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(addOneButton, constraints);
		panel.add(addOneButton);

		this.constr(2, 4, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(allButton, constraints);
		panel.add(allButton);

		this.constr(2, 5, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leer, constraints);
		panel.add(leer);

		this.constr(2, 6, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(delButton, constraints);
		panel.add(delButton);

		this.constr(2, 7, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(listeLeerenButton, constraints);
		panel.add(listeLeerenButton);

		this.constr(2, 8, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(leer2, constraints);
		panel.add(leer2);

		this.constr(2, 9, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(hilfeButton, constraints);
		panel.add(hilfeButton);

		this.constr(2, 10, 1, 1);
		constraints.fill = GridBagConstraints.BOTH;
		gridbag.setConstraints(okButton, constraints);
		panel.add(okButton);

		setContentPane(panel);
		pack();

		setVisible(true);
	} // public void initGUI()


        /**
         * Sets only cell position and span on the one shared constraints object; each caller sets
         * fill afterwards and applies the object to a single component before the next call.
         */
        private void constr(int x, int y, int width, int height)
        {
            constraints.gridx = x;
            constraints.gridy = y;
            constraints.gridwidth = width;
            constraints.gridheight = height;
        }

	private void parse() {
		this.text = allnews.getText();
		this.muster = parser.getText();
		// An empty separator or text only shows a warning and leaves the list unchanged.
		if (muster.equals("")) {
			JOptionPane.showConfirmDialog(this, "Kein Muster vorhanden",
					"Parserproblem", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
		} else if (text.equals("")) {
			JOptionPane.showConfirmDialog(this, "Kein Text vorhanden",
					"Parserproblem", JOptionPane.DEFAULT_OPTION,
					JOptionPane.WARNING_MESSAGE, null);
		} else {
			try {
				// Example: "A +++ B +++ " split by the default separator gives A and B, since
				// trailing empty pieces are dropped, but a separator at the very start produces a
				// leading empty entry.
				String[] erg = text.split(muster);
				// Parts are appended after the existing entries, and duplicates are kept.
				for (int i = 0; i < erg.length; i++) {
					newsVector.add(erg[i]);
				}
			} catch (PatternSyntaxException pse) {
				JOptionPane.showConfirmDialog(this,
						"Das Muster ist kein regulärer Ausdruck!",
						"Parserproblem", JOptionPane.DEFAULT_OPTION,
						JOptionPane.WARNING_MESSAGE, null);
			}
			// Also reached after an invalid pattern, so the list is redrawn either way.
			liste.setListData(newsVector);
		}
	}

	private void cancel() {
		close();
	}

	public void close() {
		setVisible(false);
	}

	public String getText() {
		return allnews.getText();
	}

	private void OK() {
		close();
	}

	public boolean ok() {
		return true;
	}

	/**
	 * Without a selection nothing is removed and the list is only redrawn.
	 */
	private void del() {
		if (!liste.isSelectionEmpty()) {
			int index = liste.getSelectedIndex();
			newsVector.remove(index);
		}
		liste.setListData(newsVector);
	}

	/**
	 * Appends the selected entry plus the separator to the full text after stripping the regex
	 * escapes, so " \+\+\+ " becomes " +++ "; selecting "Konzert" after "Heute +++ " gives "Heute
	 * +++ Konzert +++ ".
	 */
	public void auswahl() {
		this.text = allnews.getText();
		this.muster = parser.getText().replaceAll("\\\\(.)", "$1"); // der Trenner ohne die Escapes des Musters
		if (!liste.isSelectionEmpty()) {
			int index = liste.getSelectedIndex();
			text += newsVector.get(index) + muster;
		}
		allnews.setText(text);
		liste.setListData(newsVector);
	}

	private void leeren() {
		// Replaces the vector rather than clearing it, so the caller's vector keeps its entries
		// and later changes in this dialog no longer reach it.
		newsVector = new Vector<>(1, 1);
		liste.setListData(newsVector);
	}

	/**
	 * Appends every entry in list order, each followed by the unescaped separator, so the text
	 * then ends with a separator.
	 */
	private void allehinzu() {
		this.text = allnews.getText();
		this.muster = parser.getText().replaceAll("\\\\(.)", "$1");
		for (int i = 0; i < newsVector.size(); i++) {
			this.text += newsVector.get(i) + muster;
		}
		allnews.setText(this.text);
	}

	private void zurListehinzu() {
		String text = news.getText();
		// Empty input is not added, but the field is cleared either way.
		if (text.length() >= 1) {
			newsVector.add(text);
		}
		news.setText("");
		liste.setListData(newsVector);
	}

	/**
	 * Clears the separator as well, so parse warns until a new one is entered.
	 */
	private void felderLeeren() {
		allnews.setText("");
		news.setText("");
		parser.setText("");
	}

	/**
	 * Compares the event source with each button in turn; a source that matches none gets a
	 * warning dialog.
	 */
	public void action(ActionEvent e) {
		Object source = e.getSource();
		if (source == this.okButton)
			OK();
		else if (source == this.leerenButton)
			felderLeeren();
		else if (source == this.parseButton) {
			parse();
		} else if (e.getID() == WindowEvent.WINDOW_CLOSING) // Schliesssymbol
		{
			close();
		} else if (source == allButton) {
			allehinzu();
		} else if (source == listeLeerenButton) {
			leeren();
		} else if (source == addButton) {
			zurListehinzu();
		} else if (source == addOneButton) {
			auswahl();
		} else if (source == delButton) {
			del();
		} else if (source == hilfeButton) {
			lobet.hilfe(Hilfe.S_OPTION_NT_2);
		} else
			JOptionPane.showConfirmDialog(this,
					"Das ist noch nicht eingebaut", "allg. Versionsproblem",
					JOptionPane.DEFAULT_OPTION, JOptionPane.WARNING_MESSAGE,
					null);
	}

	/**
	 * Registriert Tastendrücke
	 * 
	 * @param e
	 *            - KeyEvent der Tastatur
	 */
	public void taste(KeyEvent e) {
		int code = e.getKeyCode();
		Object source = e.getSource();

		// KEY_TYPED events always carry VK_UNDEFINED, so of the two calls the key adapter makes
		// per keystroke, only the key-pressed one acts.
		if (code != KeyEvent.VK_UNDEFINED) // Ereignisse ohne Tastencode werden ignoriert
		{
			// Enter on OK closes the dialog, in the entry field it adds the entry to the list, and
			// anywhere else it appends the selected entry to the full text.
			if (code == KeyEvent.VK_ENTER) {
				if (source == okButton) {
					OK();
				} else if (source == this.news) {
					zurListehinzu();
				} else {
					auswahl();
				}
			} else if (code == KeyEvent.VK_DELETE && !(source instanceof JTextField)) { // in den Textfeldern löscht Entf ein Zeichen
				del();
			} else if (code == KeyEvent.VK_ESCAPE) {
				// Escape only hides the dialog, as OK does, so the full text stays readable
				// through getText.
				close();
			}
		}
	}

} // public class NewstickerAuswahl extends JDialog {
