/*
 * Runs one Daten operation on its own thread — open, save, export, import or search — and then
 * hands the result to the matching LoBeT callback. Typ picks the operation. The constructors also
 * set the file, the alsWas code passed to exportieren, the start flag passed to nachLaden, or the
 * Suchen object for a search.
 */
import java.io.File;

public class ProgressBarNeuThread extends Thread{
	private LoBeT           l                  = null;
	private Daten           jdaten             = null;
	private File            file               = null;
	private Suchen          suchen             = null;
	public  final static int  SAVE       = 0;
	public  final static int  OPEN       = 1;
	public  final static int  GO         = 2;
	public  final static int  EXPORT     = 3;
	public  final static int  SUCHEN     = 4;
	public  final static int  IMPORT     = 5;
	/**
	 * The operation run() performs; it defaults to SAVE.
	 */
	private int               Typ        = SAVE;
	/**
	 * Passed to LoBeT.nachLaden after OPEN; only the constructor taking a boolean sets it.
	 */
	private boolean           start      = false;
	/**
	 * Passed to exportieren; it is 0 unless the constructor with five int-typed arguments sets it.
	 */
	private int               alsWas     = 0;
	
	public ProgressBarNeuThread(LoBeT l,Daten jdaten,File file,int Typ){
		this.l=l;
		this.jdaten=jdaten;
		this.file=file;
		this.Typ=Typ;
		alsWas=0;
	}

	public ProgressBarNeuThread(LoBeT l,Daten jdaten,File file,int Typ,int alsWas){
		this.l=l;
		this.jdaten=jdaten;
		this.file=file;
		this.Typ=Typ;
		this.alsWas=alsWas;
	}

	public ProgressBarNeuThread(LoBeT l,Daten jdaten,File file,int Typ,boolean start){
		this.l=l;
		this.jdaten=jdaten;
		this.file=file;
		this.Typ=Typ;
		this.start=start;
		alsWas=0;
	}
	
	public ProgressBarNeuThread(LoBeT l,Daten jdaten, Suchen suchen){
		this.l=l;
		this.jdaten=jdaten;
		this.file=null;
		this.Typ=SUCHEN;
		this.suchen=suchen;
	}
	
	/**
	 * Both the Daten method and the LoBeT callback run on this worker thread, not on the Swing
	 * event thread. With null data, only an error line is written and no callback runs, and a Typ
	 * that has no case here returns without a callback.
	 */
	public void run(){
		if(null!=jdaten){
			switch(Typ){
				case OPEN:
				boolean erfolg=jdaten.oeffnen(file);
				l.nachLaden(erfolg,start);
				break;
			case SAVE:
				erfolg=jdaten.speichern(file);
				l.nachSpeichern(erfolg);
				break;
			case EXPORT:
				erfolg=jdaten.exportieren(file,alsWas);
				l.nachExport(erfolg);
				break;
			case SUCHEN:
				int pos=jdaten.suchen(suchen);
				l.nachSuchen(pos);
				break;
			case IMPORT:
				erfolg=jdaten.importieren(file);
				l.nachImport(erfolg);
				break;
			}
		} else {
			System.err.println("Die Daten sind null");
		}
	}
}
